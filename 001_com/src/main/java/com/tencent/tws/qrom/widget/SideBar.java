/*
 * A vertical index bar that draws a list of entries, 27 letters by default, in equal-height slots
 * and maps touches to one of them. Each DOWN or MOVE touch is turned into a slot index, which
 * updates the highlight and is passed to the listener. While the bar is attached and the dialog
 * option is on, the touched letter is also shown in a floating TextView that is added to the
 * WindowManager. That view scales in and out with two AnimatorSets and is hidden through a Handler
 * callback rescheduled on every touch. In custom changer mode, setRealCurrentIndex lets the
 * listener substitute the shown and highlighted index once per touch.
 */
package com.tencent.tws.qrom.widget;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.devicemanager.SpinnerStyleable;
import com.tencent.tws.qrom.animation.ease.QuadEaseIn;
import com.tencent.tws.qrom.animation.ease.QuadEaseOut;

public class SideBar extends View {
    /**
     * Duration in milliseconds shared by the scale-in, scale-out and text alpha animations.
     */
    public static final long ANIMATION_DURATION = 200l;
    
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted entry; it is not bounds checked, so a value outside the entries
     * simply highlights nothing in onDraw.
     */
    private int mCurrentLetterIndex = 0;
    private Paint mNormalPaint = new Paint();
    private Paint mSelectedPaint = new Paint();
    /**
     * A value of -1 means unset; onDraw then fills it from the first measured slot height and
     * keeps that size on later draws.
     */
    private int mTextSize = -1;
    private int mSelectedColor;
    private Drawable mChildCheckedBackground = null;
    private CharSequence[] mSideBarEntries = null;
    private Rect mChildRect = new Rect();
    TextView mDialogText;
    private int mDialogTextLayout;
    WindowManager mWindowManager;
    private AddWindow mAddWindow = new AddWindow();
    private RemoveWindow mRemoveWindow = new RemoveWindow();
    private Handler mHandler = new Handler();

    private ValueAnimator mAlphaAnimator;
    /**
     * Set while attached to a window and cleared on detach; touches only show the floating dialog
     * while it is set.
     */
    private boolean mReady;
    /**
     * True from the start of the show until a hide begins; it keeps the in animation and window
     * add from running twice.
     */
    private boolean mShowing;
    
    private AnimatorSet mInAnimatorSet;
    private  AnimatorSet mOutAnimatorSet;
    private LayoutParams mLayoutParams;
    
    private boolean mHasDialog = true;
    private int DEFAULT_LAYOUT_RESOURCE_ID = R.layout.sidebar_position;
    /**
     * Milliseconds after the latest touch before the dialog starts hiding.
     */
    private int mDelayTime = 800;
    private int mNormalColor;
    private boolean mUpdateEnable = true;
    private boolean mIsCustomChanger = false;
    /**
     * Index shown and highlighted in custom changer mode; it is used as an array index, so it must
     * lie within the entries when a touch reads it.
     */
    private int mRealCurrentIndex = -1;
    
    public static final String[] DEFALUT_ENTRIES = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N", "O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(int index);
        public void onTouchingLetterChanged(String letter);
        public void onTouchUp();
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.SideBarStyle);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The dialog window is neither focusable nor touchable, so it never takes focus or touches
        // from the views beneath it.
        mLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_APPLICATION,
                LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        // Indices 0, 2, 4, 5, 6 and 7 of the styleable give entries, dialog layout, text size,
        // normal color, selected color and highlight drawable, each with a fallback default.
        TypedArray ta = context.obtainStyledAttributes(attrs, SpinnerStyleable.SideBar, defStyle, 0);
        mChildCheckedBackground = ta.getDrawable(7);
        mDialogTextLayout = ta.getResourceId(2,DEFAULT_LAYOUT_RESOURCE_ID );
        mNormalColor = ta.getColor(5, 0xff8d8d8d);
        mSelectedColor = ta.getColor(6, 0xff000000);
        mSideBarEntries = ta.getTextArray(0);
        if (mSideBarEntries == null) {
            mSideBarEntries = DEFALUT_ENTRIES;
        }
        mTextSize =  ta.getDimensionPixelSize(4, -1);
        ta.recycle();
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setTextAlign(Align.CENTER);
        mNormalPaint.setColor(mNormalColor);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setTextAlign(Align.CENTER);
        mSelectedPaint.setColor(mSelectedColor);
        // The dialog view is inflated without a parent because it is later added straight to the
        // WindowManager rather than to this view's hierarchy.
        mDialogText = (TextView) View.inflate(context, mDialogTextLayout, null);
        mDialogText.setVisibility(View.INVISIBLE);
        mDialogText.setText(DEFALUT_ENTRIES[0]);
        // Must run after mDialogText is inflated, since every animator built there targets that
        // view.
        initAnimator();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mReady = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Starts the out animation while still marked ready; that animation's end listener removes
        // the floating view from the window.
        hideLetterWithAnimation();
        mReady = false;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int length = mSideBarEntries.length;
        // Integer division leaves a remainder that is split above and below the slots, e.g. height
        // 545 with 27 entries gives itemHeight 20 and a 5 px remainder, so margin is 2.
        int itemHeight = height / length;
        float margin = (height - itemHeight * length) / 2;
        // Default text fills five sixths of a slot, e.g. 20 * 5 / 6 = 16 px.
        int size = itemHeight * 5 / 6;
        if (mTextSize == -1) {
            mTextSize = size;
        }
        mNormalPaint.setTextSize(mTextSize);
        FontMetricsInt mNormalFontMetricsInt = mNormalPaint.getFontMetricsInt();
        mSelectedPaint.setTextSize(mTextSize);
        mChildRect.set(0, 0, width, height);
        for (int i = 0; i < length; i++) {
            // Centers the glyph box in its slot: the spare height (itemHeight minus box height) is
            // halved, then subtracting the negative top moves the baseline down to where the box
            // starts.
            float y = margin + i * itemHeight + (itemHeight - mNormalFontMetricsInt.bottom + mNormalFontMetricsInt.top) / 2 - mNormalFontMetricsInt.top;
            if (i == mCurrentLetterIndex && mUpdateEnable) {
                if (mChildCheckedBackground != null) {
                    // The highlight is a square of side itemHeight, centered horizontally over the
                    // slot.
                    mChildRect.set((width - itemHeight) / 2, (int) (margin + i * itemHeight), (width + itemHeight) / 2, (int) (margin + (i + 1) * itemHeight));
                    mChildCheckedBackground.setBounds(mChildRect);
                    mChildCheckedBackground.draw(canvas);
                }
                canvas.drawText(mSideBarEntries[i] + "", width / 2, y, mSelectedPaint);
            } else {
                canvas.drawText(mSideBarEntries[i] + "", width / 2, y, mNormalPaint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The base dispatch still runs, but the result is ignored and true is always returned, so
        // this view keeps receiving the MOVE and UP events of every gesture.
        super.dispatchTouchEvent(event);
        hideSoftKeyboard();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            setPressed(true);
            handleTouchIndex(event);
            break;
        // Lifting the finger does not hide the dialog; that is left to the delayed RemoveWindow
        // callback.
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            setPressed(false);
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchUp();
            }
            break;
        }
        return true;
    }
    
    private void handleTouchIndex(MotionEvent event) {
        int length = mSideBarEntries.length;
        int itemHeight = getHeight() / length;
        float margin = (getHeight() - itemHeight * length) / 2;
        float y = event.getY();
        // Uses the same slot layout as onDraw, e.g. y 65 with margin 2 and itemHeight 20 gives
        // 3.15, truncated to 3 ("D"); y -30 gives -1 and is clamped to 0.
        int sectionIndex = (int) ((y - margin) / itemHeight);
        sectionIndex = Math.max(0, Math.min(sectionIndex, length - 1));
        String sectionName = mSideBarEntries[sectionIndex] + "";
        if (mIsCustomChanger) {
            if (onTouchingLetterChangedListener != null) {
                // The listener is told the touched index before the real index is resolved, so it
                // can call setRealCurrentIndex from inside this callback.
                onTouchingLetterChangedListener.onTouchingLetterChanged(sectionIndex);
                onTouchingLetterChangedListener.onTouchingLetterChanged(sectionName);
            }
            // One-shot flag: a realIndex set during the callback is used for this touch only, and
            // the flag is cleared so the next touch falls back to the touched index.
            if (mCurrentIndexNotExist) {
                mCurrentIndexNotExist = false;
            } else {
                mRealCurrentIndex = sectionIndex;
            }
            String realSectionName = mSideBarEntries[mRealCurrentIndex] + "";
            if (mReady && mHasDialog) {
                showLetterWithAnimation();
                mDialogText.setText(realSectionName);
                // Compared with the old highlight before it is overwritten, so the alpha pulse
                // restarts only when the shown letter changes.
                if (mCurrentLetterIndex != mRealCurrentIndex) {
                    mAlphaAnimator.cancel();
                    mAlphaAnimator.start();
                }
                // Replacing any pending hide means the dialog hides mDelayTime ms after the most
                // recent touch, not the first.
                mHandler.removeCallbacks(mRemoveWindow);
                mHandler.postDelayed(mRemoveWindow, mDelayTime);
            }
            mCurrentLetterIndex = mRealCurrentIndex;
        } else {
            if (mReady && mHasDialog) {
                showLetterWithAnimation();
                mDialogText.setText(sectionName);
                // mCurrentLetterIndex still holds the previous index here, because it is assigned
                // only after this block.
                if (mCurrentLetterIndex != sectionIndex) {
                    mAlphaAnimator.cancel();
                    mAlphaAnimator.start();
                }
                mHandler.removeCallbacks(mRemoveWindow);
                mHandler.postDelayed(mRemoveWindow, mDelayTime);
            }
            mCurrentLetterIndex = sectionIndex;
            // In normal mode the listener is called after the highlight and dialog are updated,
            // which is the reverse of the custom changer order.
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(sectionIndex);
                onTouchingLetterChangedListener.onTouchingLetterChanged(sectionName);
            }
        }
        // Redraws so the new highlight appears.
        invalidate();
    }
    
    private void hideSoftKeyboard() {
        InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs on every touch event and uses this view's window token to close any soft keyboard
        // open in the same window.
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }
    
    public void updateCurrentIndex(int index) {
        // The index is stored as given, with no check against the entry count.
        mCurrentLetterIndex = index;
        invalidate();
    }

    /**
     * Change the highlight point of the sidebar
     * @param letter the highlight letter you want to see
     */
    public void updateCurrentIndex(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        // The first matching entry wins; if none match, the highlight stays unchanged but the view
        // is still redrawn.
        for (int i = 0; i < mSideBarEntries.length; i++) {
            if (TextUtils.equals(mSideBarEntries[i], letter)) {
                mCurrentLetterIndex = i;
                break;
            }
        }
        invalidate();
    }

    /**
     * Set whether to change the color of the text below the finger
     * @param enable true means change the color
     */
    public void setUpdateEnable(boolean enable) {
        mUpdateEnable = enable;
    }

    public void setSideBarEntries(CharSequence[] entries) {
        // The current highlight index is kept as is, so it may point past the end of a shorter
        // entry array and then nothing is highlighted.
        mSideBarEntries = entries;
        invalidate();
    }

    public CharSequence[] getSideBarEntries() {
        return mSideBarEntries;
    }

    /**
     * set whether the sidebar has dialog or not
     */
    public void setHasDialog(boolean hasDialog) {
        mHasDialog = hasDialog;
        if (!hasDialog) {
            // Hides an already showing dialog at once, since later touches will no longer show it.
            hideLetterWithAnimation();
        }
    }

    public boolean getHasDialog() {
        return mHasDialog;
    }

    public int getDialogDelayTime() {
        return mDelayTime;
    }

    /**
     * Set how long the dialog should show on the screen 
     * (if SideBar has dialog)
     * @param time in millisecond
     */
    public void setDialogDelayTime(int time) {
        mDelayTime = time;
    }
    
    private void showLetterWithAnimation() {
        if (!mShowing) {
            mShowing = true;
            mDialogText.setScaleX(0.8f);
            mDialogText.setScaleY(0.8f);
            // If the out set is still running, cancelling it fires its end listener, which removes
            // the view from the window before the add below is posted.
            mOutAnimatorSet.cancel();
            mHandler.removeCallbacks(mAddWindow);
            // The add is posted, not run inline, and any earlier pending add is dropped first, so
            // at most one add waits in the queue.
            mHandler.post(mAddWindow);
            mDialogText.setVisibility(View.VISIBLE);
            mInAnimatorSet.start();
        }
    }

    private void hideLetterWithAnimation() {
        if (mShowing) {
            mShowing = false;
            mInAnimatorSet.cancel();
            mOutAnimatorSet.start();
        }
    }

    /**
     * Set by setRealCurrentIndex and consumed by the next custom-changer touch.
     */
    private boolean mCurrentIndexNotExist = false;
    /**
     * Hides the letter dialog, either with the out animation
     * or at once by removing it from the window.
     */
    public void hideDialog(boolean withAnimation) {
        if (withAnimation) {
            hideLetterWithAnimation();
        } else {
            if (mShowing) {
                mShowing = false;
                // Drops a pending add so the view is not re-added after this removal.
                mHandler.removeCallbacks(mAddWindow);
                if (mDialogText != null) {
                    mDialogText.setVisibility(View.INVISIBLE);
                    // removeView throws if the view is not attached; that case is caught and
                    // printed rather than propagated.
                    try {
                        if (mWindowManager != null) {
                            mWindowManager.removeView(mDialogText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void initAnimator() {
        if (mDialogText != null) {
            // The in set grows the dialog from the 0.8 scale set in showLetterWithAnimation to
            // full size, using QuadEaseIn as its evaluator.
            ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(mDialogText, SCALE_X, 1f);
            ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(mDialogText, SCALE_Y, 1f);
            QuadEaseIn in = new QuadEaseIn(ANIMATION_DURATION);
            scaleXOut.setEvaluator(in);
            scaleYOut.setEvaluator(in);
            mInAnimatorSet = new AnimatorSet();
            mInAnimatorSet.playTogether(scaleXOut, scaleYOut);
            mInAnimatorSet.setDuration(ANIMATION_DURATION);

            // The out set shrinks the dialog back to 0.8 with QuadEaseOut, and its end listener
            // then takes the view out of the window.
            ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(mDialogText, SCALE_X, 0.8f);
            ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(mDialogText, SCALE_Y, 0.8f);
            QuadEaseOut out = new QuadEaseOut(ANIMATION_DURATION);
            scaleXIn.setEvaluator(out);
            scaleYIn.setEvaluator(out);
            mOutAnimatorSet = new AnimatorSet();
            mOutAnimatorSet.playTogether(scaleXIn, scaleYIn);
            mOutAnimatorSet.setDuration(ANIMATION_DURATION);
            mOutAnimatorSet.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
                
                @Override
                public void onAnimationEnd(Animator animation) {
                    mDialogText.setVisibility(View.INVISIBLE);
                    try {
                        if (mDialogText != null && mWindowManager != null) {
                            mWindowManager.removeView(mDialogText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            // The resource color keeps its RGB; only its alpha is animated, from half to full.
            final int color = this.getContext().getResources().getColor(R.color.qrom_light_summary);
            mAlphaAnimator = ValueAnimator.ofFloat(0.5f, 1f);
            mAlphaAnimator.setEvaluator(in);
            mAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Scales the color's own alpha byte, e.g. an opaque color (255) at the start
                    // value 0.5 gives 127 after the int cast; masking with 0xff drops the sign
                    // bits from the arithmetic shift.
                    int alpha = (int) ((Float) animation.getAnimatedValue() * (color >> 24 & 0xff));
                    mDialogText.setTextColor(Color.argb(alpha, color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff));
                }
            });
            mAlphaAnimator.setDuration(ANIMATION_DURATION);
        }
    }
    
    final class AddWindow implements Runnable {
        private AddWindow() {}
        @Override
        public final void run() {
            if (mWindowManager != null && mDialogText != null && mLayoutParams != null) {
                // The dialog window is added only if the window manager, view and params all
                // exist, and mReady is set along with it.
                mReady = true;
                mWindowManager.addView(mDialogText, mLayoutParams);
            }
        }
    }
    
    final class RemoveWindow implements Runnable {
        private RemoveWindow() {}
        @Override
        public final void run() {
            // Runs mDelayTime ms after the latest touch and starts the out animation, which then
            // removes the window.
            hideLetterWithAnimation();
        }
    }
    
    /**
     * When enabled, the dialog shows the letter at the index given by
     * setRealCurrentIndex instead of the touched one, and the highlighted
     * index follows that real index.
     * @param enable true to use the real current index
     */
    public void setCustomChanger(boolean enable) {
        mIsCustomChanger = enable;
    }
    
    /**
     * Make show's letter can different from your need. This function should be used
     * on current index is not valid, like current index is -1 or current index is not exist in SideBar
     * @param realIndex for SideBar to update current index to your need
     */
    public void setRealCurrentIndex(int realIndex) {
        // Marks the next custom-changer touch to use realIndex instead of the touched index; it
        // only has an effect while setCustomChanger(true) is set.
        mCurrentIndexNotExist = true;
        mRealCurrentIndex = realIndex;
    }
}
