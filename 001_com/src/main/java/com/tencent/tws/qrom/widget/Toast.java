package com.tencent.tws.qrom.widget;

import android.app.INotificationManager;
import android.app.ITransientNotification;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

/**
 * Toast whose view is queued with the system notification service. The service then calls back
 * into TN to show and later hide it. One TN serves every show() of this Toast.
 */
public class Toast{
    static final String TAG = "Toast";
    static final boolean localLOGV = false;

    /**
     * Show the view or text notification for a short period of time.  This time
     * could be user-definable.  This is the default.
     * @see #setDuration
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * Show the view or text notification for a long period of time.  This time
     * could be user-definable.
     * @see #setDuration
     */
    public static final int LENGTH_LONG = 1;


    final Context mContext;
    final TN mTN;
    // Names this toast to the notification service.
    final IBinder mToken = new Binder();
    int mDuration;
    View mNextView;

    /**
     * Constructs an empty ordinary Toast object.
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     */
    public Toast(Context context) {
      // An onTop of 0 selects the ordinary toast window type.
      this(context, 0);
    }


    /**
     * Construct an empty Toast object.  You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param onTop    0: ordinary toast, otherwise shown on top of other views
     */
    public Toast(Context context, int onTop) {
      // The defaults for y offset and gravity come from resources. A later setGravity overwrites
      // both and also sets x.
      mContext = context;
      mTN = new TN(onTop);
      mTN.mY = context.getResources().getDimensionPixelSize(
              R.dimen.toast_y_offset);
      mTN.mGravity = context.getResources().getInteger(
              R.integer.config_toastDefaultGravity);
    }

    /**
     * Show the view for the specified duration.
     */
    public void show() {
      // makeText and setView are the only ways to set the view, so a bare constructed Toast must
      // get one before show().
      if (mNextView == null) {
        throw new RuntimeException("setView must have been called");
      }

      INotificationManager service = getService();
        String pkg = mContext.getPackageName();
        TN tn = mTN;
        // The view is handed to TN before enqueueing so that handleShow finds it when the service
        // calls back. Each show() replaces it on the same TN.
        tn.mNextView = mNextView;
        try {
          // A failed remote call is ignored: nothing is shown and the caller is not told.
          service.enqueueToast(pkg, mToken, tn, mDuration, mContext.isUiContext(), Display.DEFAULT_DISPLAY);
        } catch (RemoteException e) {
          // Empty
        }
    }

    /**
     * Close the view if it's showing, or don't show it if it isn't showing yet.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    public void cancel() {
        // The local hide is posted first, so the view is taken down even if the service call below
        // fails.
        mTN.hide();

      try {
        getService().cancelToast(mContext.getPackageName(), mToken);
      } catch (RemoteException e) {
        // Empty
      }
    }

    /**
     * Set the view to show.
     * @see #getView
     */
    public void setView(View view) {
      mNextView = view;
    }

    /**
     * Return the view to show.
     * @see #setView
     */
    public View getView() {
      return mNextView;
    }

    /**
     * Set how long to show the view for.
     * @see #LENGTH_SHORT
     * @see #LENGTH_LONG
     */
    public void setDuration(int duration) {
      mDuration = duration;
    }

    /**
     * Return the duration.
     * @see #setDuration
     */
    public int getDuration() {
      return mDuration;
    }

    /**
     * Set the margins of the view.
     *
     * @param horizontalMargin The horizontal margin, in percentage of the
     *        container width, between the container's edges and the
     *        notification
     * @param verticalMargin The vertical margin, in percentage of the
     *        container height, between the container's edges and the
     *        notification
     */
    public void setMargin(float horizontalMargin, float verticalMargin) {
        // Values are fractions of the container, e.g. 0.1f is a tenth of its width. They take
        // effect at the next handleShow that swaps in a new view.
        mTN.mHorizontalMargin = horizontalMargin;
        mTN.mVerticalMargin = verticalMargin;
    }

    /**
     * Return the horizontal margin.
     */
    public float getHorizontalMargin() {
      return mTN.mHorizontalMargin;
    }

    /**
     * Return the vertical margin.
     */
    public float getVerticalMargin() {
      return mTN.mVerticalMargin;
    }

    /**
     * Set the location at which the notification should appear on the screen.
     * @see android.view.Gravity
     * @see #getGravity
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        // This replaces the resource default for y set in the constructor.
        mTN.mGravity = gravity;
        mTN.mX = xOffset;
        mTN.mY = yOffset;
    }

    /**
     * Get the location at which the notification should appear on the screen.
     * @see android.view.Gravity
     * @see #getGravity
     */
    public int getGravity() {
      return mTN.mGravity;
    }

    /**
     * Return the X offset in pixels to apply to the gravity's location.
     */
    public int getXOffset() {
      return mTN.mX;
    }

    /**
     * Return the Y offset in pixels to apply to the gravity's location.
     */
    public int getYOffset() {
      return mTN.mY;
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     *
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration, 0);
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     * @param onTop    0: ordinary toast, otherwise shown on top of other views
     *
     */
    public static Toast makeText(Context context, CharSequence text, int duration, int onTop) {
      Toast result = new Toast(context, onTop);

        LayoutInflater inflate = (LayoutInflater)
              context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent. It must hold a TextView with id
        // android.R.id.message, or the setText below throws.
        View v = inflate.inflate(R.layout.transient_notification, null);
        TextView tv = (TextView)v.findViewById(android.R.id.message);
        tv.setText(text);

      result.mNextView = v;
      result.mDuration = duration;

      return result;
    }

    /**
     * Make a standard toast that just contains a text view with the text from a resource.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param resId    The resource id of the string resource to use.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     *
     * @throws android.content.res.Resources.NotFoundException if the resource can't be found.
     */
    public static Toast makeText(Context context, int resId, int duration) {
      // The resource is resolved here, so the toast keeps the text, not the id.
      return makeText(context, context.getResources().getText(resId), duration);
    }

    /**
     * Update the text in a Toast that was previously created using one of the makeText() methods.
     *
     * @param resId The new text for the Toast.
     */
    public void setText(int resId) {
      setText(mContext.getText(resId));
    }

    /**
     * Update the text in a Toast that was previously created using one of the makeText() methods.
     *
     * @param s The new text for the Toast.
     */
    public void setText(CharSequence s) {
      // This works for any view holding a TextView with id android.R.id.message, not only ones
      // built by makeText.
      if (mNextView == null) {
        throw new RuntimeException("This Toast was not created with Toast.makeText()");
      }
      TextView tv = (TextView) mNextView.findViewById(android.R.id.message);
      if (tv == null) {
        throw new RuntimeException("This Toast was not created with Toast.makeText()");
      }
      tv.setText(s);
    }

    static private INotificationManager sService;
    /**
     * The proxy is looked up once and cached in a static for all later calls.
     */
    static private INotificationManager getService() {
        if (sService != null) {
            return sService;
        }
        sService = INotificationManager.Stub.asInterface(ServiceManager.getService("notification"));
        return sService;
    }

    /**
     * Callback object the notification service invokes over binder. show and hide are posted to
     * mHandler, which runs on the thread that built the TN. The no-argument Handler needs a Looper
     * on that thread, so a Toast must be constructed on a looper thread.
     */
    static class TN extends ITransientNotification.Stub {
        final Runnable mShow = new Runnable() {
            @Override
            public void run() {
                handleShow();
            }
        };

        final Runnable mHide = new Runnable() {
            @Override
            public void run() {
                handleHide();
              // Don't do this in handleHide() because it is also invoked by
              // handleShow()
                mNextView = null;
            }
        };

        private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        final Handler mHandler = new Handler();

        int mGravity;
        int mX, mY;
        float mHorizontalMargin;
        float mVerticalMargin;

        View mView;
        View mNextView;
        WindowManager mWM;

        /**
         * 0 ordinary toast, otherwise shown on top of other views
         */
        int mOnTop;

        TN(int onTop) {
      final WindowManager.LayoutParams params = mParams;
          params.height = WindowManager.LayoutParams.WRAP_CONTENT;
          params.width = WindowManager.LayoutParams.WRAP_CONTENT;
          // Translucent format so the toast background can be partly transparent.
          params.format = PixelFormat.TRANSLUCENT | PixelFormat.RGBA_8888;
          params.windowAnimations = R.style.Animation_Toast_qrom;
            mOnTop = onTop;
            // Any nonzero onTop selects the secure system overlay type instead of TYPE_TOAST.
            if (onTop == 0) {
                params.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SECURE_SYSTEM_OVERLAY;
            }
          params.setTitle("Toast");
            // Keeps the screen on while visible. Not focusable and not touchable, so input goes to
            // the windows beneath.
            params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                 | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                 | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        /**
         * schedule handleShow into the right thread
         */
        public void show() {
          // The service calls this on a binder thread. Posting moves the window work onto the
          // handler's thread.
          mHandler.post(mShow);
        }

        @Override
        public void show(IBinder windowToken) {
          show();
        }

        /**
         * schedule handleHide into the right thread
         */
        @Override
        public void hide() {
          mHandler.post(mHide);
        }

        public void handleShow() {
          // Work happens only when the view changed. A repeated show with the same view does
          // nothing, so gravity, offset or margin changes do not reach a view already on screen.
          if (mView != mNextView) {
              // remove the old view if necessary
            handleHide();
            mView = mNextView;
            // The WindowManager comes from the application context when there is one, else from
            // the view's own context.
            Context context = mView.getContext().getApplicationContext();
              if (context == null) {
                context = mView.getContext();
              }
            mWM = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                int gravity = mGravity;
                // getAbsoluteGravity and getLayoutDirection need API 17 or later. On older
                // versions relative gravity passes through unchanged. Example: START becomes LEFT
                // in left-to-right layouts and RIGHT in right-to-left ones.
                if (Build.VERSION.SDK_INT > 16) {
                    final Configuration configuration = mView.getContext().getResources().getConfiguration();
                    gravity = Gravity.getAbsoluteGravity(gravity, configuration.getLayoutDirection());
                }
                mParams.gravity = gravity;
                // A weight of 1.0f lets the window stretch across for FILL gravity. mParams is
                // reused and weights are never reset, so once set they persist for later shows
                // from this TN.
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
                  mParams.horizontalWeight = 1.0f;
                }
                if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
                  mParams.verticalWeight = 1.0f;
                }
                mParams.x = mX;
                mParams.y = mY;
                mParams.verticalMargin = mVerticalMargin;
                mParams.horizontalMargin = mHorizontalMargin;
              // A view still attached elsewhere is detached first, since adding an already-added
              // view fails.
              if (mView.getParent() != null) {
                mWM.removeView(mView);
              }
              mWM.addView(mView, mParams);
                // The announcement is sent only after the view is in the window, so its content is
                // populated.
                trySendAccessibilityEvent();
            }
        }

        /**
         * Send an accessibility event to announce the current toast's content
         * if accessibility is enabled.
         */
        private void trySendAccessibilityEvent() {
            Context context = mView.getContext();
            AccessibilityManager accessibilityManager = AccessibilityManager
                    .getInstance(context);
            if (!accessibilityManager.isEnabled()) {
                return;
            }
            // treat toasts as notifications since they are used to
            // announce a transient piece of information to the user
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
            // The event carries TN's class name and the view's package name.
            event.setClassName(getClass().getName());
            event.setPackageName(mView.getContext().getPackageName());
            mView.dispatchPopulateAccessibilityEvent(event);
            accessibilityManager.sendAccessibilityEvent(event);
        }

        /**
         * Also called by handleShow before switching views. It leaves mNextView alone. A second
         * call does nothing because mView is cleared.
         */
        public void handleHide() {
          if (mView != null) {
            // the view may not have been added yet, so only remove it
            // when it has a parent
            if (mView.getParent() != null) {
              // mWM is assigned in handleShow whenever mView is, so it is set here.
              mWM.removeView(mView);
            }
            mView = null;
          }
        }
    }
}
