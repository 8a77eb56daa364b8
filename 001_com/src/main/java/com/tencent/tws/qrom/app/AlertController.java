/*
 * Turns a set of dialog settings into a view tree and runs the dialog's buttons. AlertParams
 * collects what a builder sets, and apply() pushes it into a controller through the setters,
 * creating the item list and the bottom list on the way. installContent() then builds a vertical
 * panel from whatever was set and puts it into the window, so every setter and apply() must run
 * before it. Button clicks travel as Messages to the controller's ButtonHandler, which calls the
 * listener with the dialog. Key events go to the message's scroll view once installContent has
 * created it.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.widget.ListView;

import java.lang.ref.WeakReference;

/**
 * Builds and runs the content of an {@link AlertDialog} or an {@link AlertActivity}: title,
 * message, custom view, item list, bottom-button list and the three buttons.
 */
public class AlertController {
    final Context mContext;
    final DialogInterface mDialogInterface;
    private final Window mWindow;
    /**
     * When true, installContent stretches the window to full width and wraps its height.
     */
    private final boolean mBottom;
    /**
     * Receives the button-click messages; one handler per controller, bound to the same dialog
     * interface.
     */
    final Handler mHandler;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mView;
    private ListView mListView;
    private ListView mBottomListView;
    /**
     * Index of the row that installContent checks and scrolls to; -1, or any negative value, means
     * none.
     */
    private int mCheckedItem = -1;
    /**
     * Holds the message text; it stays null when no message was set, and then key events are not
     * forwarded.
     */
    private ScrollView mScrollView;

    private CharSequence mButtonPositiveText;
    private CharSequence mButtonNegativeText;
    private CharSequence mButtonNeutralText;
    /**
     * Click messages built ahead of time, with what set to the button constant and obj to the
     * listener; null when a button has no listener.
     */
    Message mButtonPositiveMessage;
    Message mButtonNegativeMessage;
    Message mButtonNeutralMessage;
    /**
     * Created only by installContent, and left null for a button whose text is null.
     */
    Button mButtonPositive;
    Button mButtonNegative;
    Button mButtonNeutral;

    /**
     * Labels of the bottom list, copied here by AlertParams.
     */
    CharSequence[] mBottomButtonItems;

    final int mListItemLayout = R.layout.select_dialog_item;
    final int mSingleChoiceItemLayout = R.layout.select_dialog_singlechoice;
    final int mMultiChoiceItemLayout = R.layout.select_dialog_multichoice;
    final int mBottomButtonMultiChoiceItemLayout = R.layout.select_dialog_multichoice;

    private static final class ButtonHandler extends Handler {
        // Button clicks post what = DialogInterface.BUTTON_*; 1 dismisses the dialog.
        private final WeakReference<DialogInterface> mDialog;

        ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
                    break;
                case 1:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }

    public AlertController(Context context, DialogInterface di, Window window) {
        this(context, di, window, false);
    }

    /**
     * @param bottom true for a dialog at the bottom of the screen, whose buttons are a list
     */
    public AlertController(Context context, DialogInterface di, Window window, boolean bottom) {
        mContext = context;
        mDialogInterface = di;
        mWindow = window;
        mBottom = bottom;
        mHandler = new ButtonHandler(di);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    public void setView(View view) {
        mView = view;
    }

    /**
     * Sets the text and the click listener of a button; which is one of DialogInterface.BUTTON_*.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // A null listener gives no message, but the text alone still makes the button appear,
        // because hasButton and button() look only at the text.
        Message msg = listener != null ? mHandler.obtainMessage(which, listener) : null;
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                mButtonPositiveText = text;
                mButtonPositiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                mButtonNegativeText = text;
                mButtonNegativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                mButtonNeutralText = text;
                mButtonNeutralMessage = msg;
                break;
            default:
                // Anything other than the three BUTTON_* constants is rejected rather than
                // ignored.
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Returns null before installContent has run, for an unknown which, and for any button without
     * text.
     */
    public Button getButton(int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                return mButtonPositive;
            case DialogInterface.BUTTON_NEGATIVE:
                return mButtonNegative;
            case DialogInterface.BUTTON_NEUTRAL:
                return mButtonNeutral;
            default:
                return null;
        }
    }

    boolean hasTitle() {
        // Null and empty titles both count as no title: no title row is added, and list rows may
        // round their top corners.
        return !TextUtils.isEmpty(mTitle);
    }

    boolean hasButton() {
        // Only the text matters here, so a button with text and no listener still counts.
        return mButtonPositiveText != null || mButtonNegativeText != null || mButtonNeutralText != null;
    }

    /** Builds the content from what was set and puts it in the window. */
    public void installContent() {
        // Children are added in this order: title, message, item list, custom view, bottom list,
        // button row.
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 that is 32 px, and the title's bottom padding and the
        // message's top padding use half of it, 16 px.
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        if (hasTitle()) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(18);
            title.setPadding(pad, pad, pad, pad / 2);
            panel.addView(title);
        }
        if (mMessage != null) {
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setPadding(pad, pad / 2, pad, pad);
            // The message scrolls; with height 0 and weight 1 it takes the space left over,
            // sharing it with the item list when both exist.
            mScrollView = new ScrollView(mContext);
            mScrollView.addView(message);
            panel.addView(mScrollView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (mListView != null) {
            panel.addView(mListView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            // AlertParams has already set the adapter and choice mode, so the row can be checked
            // here; setSelection also scrolls to it.
            if (mCheckedItem > -1) {
                mListView.setItemChecked(mCheckedItem, true);
                mListView.setSelection(mCheckedItem);
            }
        }
        if (mView != null) {
            panel.addView(mView);
        }
        if (mBottomListView != null) {
            panel.addView(mBottomListView);
        }
        // Buttons are laid out negative, neutral, positive from left to right; a missing button
        // adds nothing, so the others share the width.
        if (hasButton()) {
            LinearLayout buttons = new LinearLayout(mContext);
            ButtonClickListener click = new ButtonClickListener(this);
            mButtonNegative = button(buttons, mButtonNegativeText, click);
            mButtonNeutral = button(buttons, mButtonNeutralText, click);
            mButtonPositive = button(buttons, mButtonPositiveText, click);
            panel.addView(buttons);
        }
        // Values set after this call are not shown, since the views were built from the fields as
        // they stood.
        mWindow.setContentView(panel);
        // Bottom dialogs fill the screen width and take only the height their content needs.
        if (mBottom) {
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each button gets width 0 and weight 1, so the buttons present split the row evenly; with two
     * buttons, each takes half.
     */
    private Button button(LinearLayout row, CharSequence text, View.OnClickListener click) {
        if (text == null) {
            return null;
        }
        Button b = new Button(mContext);
        b.setText(text);
        b.setOnClickListener(click);
        row.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }

    /**
     * Key events reach the scroll view only when there is a message; true means it used the event,
     * and AlertDialog then skips its own handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    /** Sets a list text's color from a color resource; 0 keeps it. */
    static void setButtonColor(Context context, TextView text, int colorRes) {
        // A null view or a 0 resource leaves the text color as it is.
        if (text != null && colorRes != 0) {
            text.setTextColor(context.getResources().getColorStateList(colorRes));
        }
    }

    /**
     * Gives a list row its background: the first row has round top corners unless a title is
     * above it, the last row round bottom corners unless buttons are below it.
     */
    static void setListBackground(View view, int position, int count, boolean hasTitle, boolean hasButton) {
        // The corner radius is 4 dp, which is 12 px at density 3.
        float r = 4 * view.getResources().getDisplayMetrics().density;
        float top = position == 0 && !hasTitle ? r : 0;
        // With a single row and neither title nor buttons, position 0 is also count - 1, so all
        // four corners are rounded.
        float bottom = position == count - 1 && !hasButton ? r : 0;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The x,y pairs run top-left, top-right, bottom-right, bottom-left, so the first four
        // values round the top corners and the last four the bottom corners.
        bg.setCornerRadii(new float[] {top, top, top, top, bottom, bottom, bottom, bottom});
        view.setBackground(bg);
    }

    /** The list of a dialog; it draws its pressed state over the rows' backgrounds. */
    public static class RecycleListView extends ListView {

        public RecycleListView(Context context) {
            super(context);
            // Both constructors set this, so a list inflated from XML draws the same way.
            setDrawSelectorOnTop(true);
        }

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setDrawSelectorOnTop(true);
        }
    }

    /** What a builder or an AlertActivity sets, applied to a controller at once. */
    public static class AlertParams {
        public final Context mContext;
        public final LayoutInflater mInflater;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        /**
         * True by default; create() then also cancels the dialog on a touch outside it.
         */
        public boolean mCancelable = true;
        public DialogInterface.OnKeyListener mOnKeyListener;

        public CharSequence[] mItems;
        public ListAdapter mAdapter;
        public Cursor mCursor;
        public String mLabelColumn;
        public String mIsCheckedColumn;
        public boolean[] mCheckedItems;
        /**
         * -1 means no row starts checked.
         */
        public int mCheckedItem = -1;
        public boolean mIsMultiChoice;
        public boolean mIsSingleChoice;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;

        public CharSequence[] mBottomButtonItems;
        public int[] mBottomButtonColorItems;
        public Cursor mBottomButtonCursor;
        public String mBottomButtonLabelColumn;
        public String mIsBottomButtonCheckedColumn;
        public boolean[] mBottomButtonCheckedItems;
        public boolean mIsBottomButtonMultiChoice;
        public DialogInterface.OnClickListener mBottomButtonOnClickListener;
        public DialogInterface.OnMultiChoiceClickListener mBottomButtonOnCheckboxClickListener;

        public AlertParams(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * The buttons are set before createListView reads hasButton, so the row backgrounds know
         * about them. A null button text leaves any button the controller already has unchanged.
         */
        public void apply(AlertController dialog) {
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setView(mView);
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
            if (mNeutralButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener);
            }
            // Any one of the three sources is enough to make a list.
            if (mItems != null || mCursor != null || mAdapter != null) {
                createListView(dialog);
            }
            if (mBottomButtonItems != null || mBottomButtonCursor != null) {
                createBottomListView(dialog);
            }
        }

        private void createListView(AlertController dialog) {
            RecycleListView listView = new RecycleListView(mContext);
            boolean hasTitle = dialog.hasTitle();
            boolean hasButton = dialog.hasButton();
            ListAdapter adapter;
            // In multi-choice mode mAdapter is not used: an array goes to a checked-item adapter
            // and a cursor to a cursor adapter, with the cursor winning when both are set.
            if (mIsMultiChoice) {
                adapter = mCursor == null
                        ? new CheckedItemAdapter(this, mContext, dialog.mMultiChoiceItemLayout, R.id.text1,
                                mItems, listView, hasTitle, hasButton)
                        : new MultiChoiceCursorAdapter(this, mContext, mCursor, false, listView, dialog,
                                hasTitle, hasButton);
                listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_MULTIPLE);
                if (mOnCheckboxClickListener != null) {
                    listView.setOnItemClickListener(new MultiChoiceClickListener(this, listView, dialog));
                }
            } else {
                // In other modes the source is chosen in this order: mAdapter, then the cursor
                // shown through mLabelColumn, then the item array.
                int layout = mIsSingleChoice ? dialog.mSingleChoiceItemLayout : dialog.mListItemLayout;
                if (mAdapter != null) {
                    adapter = mAdapter;
                } else if (mCursor != null) {
                    adapter = new ItemCursorAdapter(this, mContext, layout, mCursor, new String[] {mLabelColumn},
                            new int[] {R.id.text1}, hasTitle, hasButton);
                } else {
                    adapter = new ItemArrayAdapter(this, mContext, layout, R.id.text1, mItems, hasTitle, hasButton);
                }
                if (mIsSingleChoice) {
                    listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
                }
                // No item click listener is set when mOnClickListener is null; single-choice lists
                // and plain lists get different listeners.
                if (mOnClickListener != null) {
                    listView.setOnItemClickListener(mIsSingleChoice
                            ? new SingleChoiceClickListener(this, dialog)
                            : new DialogItemClickListener(dialog, mOnClickListener));
                }
            }
            listView.setAdapter(adapter);
            dialog.mListView = listView;
            // Only copied here; installContent checks the row and scrolls to it later.
            dialog.mCheckedItem = mCheckedItem;
        }

        private void createBottomListView(AlertController dialog) {
            RecycleListView listView = new RecycleListView(mContext);
            boolean hasTitle = dialog.hasTitle();
            // The labels are kept on the controller even when a cursor feeds the list.
            dialog.mBottomButtonItems = mBottomButtonItems;
            ListAdapter adapter;
            // The bottom adapters get only hasTitle, not hasButton.
            if (mIsBottomButtonMultiChoice) {
                adapter = mBottomButtonCursor == null
                        ? new BottomCheckedItemAdapter(this, mContext, dialog.mBottomButtonMultiChoiceItemLayout,
                                R.id.text1, mBottomButtonItems, listView, hasTitle)
                        : new BottomMultiChoiceCursorAdapter(this, mContext, mBottomButtonCursor, false,
                                listView, dialog, hasTitle);
                listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_MULTIPLE);
                if (mBottomButtonOnCheckboxClickListener != null) {
                    listView.setOnItemClickListener(new BottomCheckboxClickListener(this, listView, dialog));
                }
            } else {
                // Rows that are not multi-choice use the plain item layout, filled from the label
                // array or from the cursor's mBottomButtonLabelColumn.
                adapter = mBottomButtonCursor == null
                        ? new BottomColoredItemAdapter(this, mContext, dialog.mListItemLayout, R.id.text1,
                                mBottomButtonItems, hasTitle)
                        : new BottomColoredCursorAdapter(this, mContext, dialog.mListItemLayout,
                                mBottomButtonCursor, new String[] {mBottomButtonLabelColumn},
                                new int[] {R.id.text1}, hasTitle);
                if (mBottomButtonOnClickListener != null) {
                    listView.setOnItemClickListener(new BottomItemClickListener(this, dialog));
                }
            }
            listView.setAdapter(adapter);
            dialog.mBottomListView = listView;
        }
    }
}
