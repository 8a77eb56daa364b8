/*
 * Wraps a QromDialog around an AlertController. The constructor picks the theme and creates the
 * controller over this dialog's window, and onCreate asks the controller to build the content. The
 * Builder gathers settings in an AlertParams, and create() applies them to a new dialog's
 * controller before the dialog is created, so everything set reaches installContent. Title changes
 * and key events are passed on to the controller too.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * The kit's alert dialog: title, message, custom view and up to three buttons, built by
 * {@link Builder}.
 */
public class AlertDialog extends QromDialog implements DialogInterface {
    /**
     * Built after the super call, so getWindow returns this dialog's own window.
     */
    private final AlertController mAlert;

    /**
     * @param theme a style resource, or one of Android's AlertDialog.THEME_* numbers (2 and 4 are
     *            dark, any other light)
     */
    protected AlertDialog(Context context, int theme) {
        // resolveDialogTheme is static, so it can run before the super call.
        super(context, resolveDialogTheme(theme));
        mAlert = new AlertController(getContext(), this, getWindow());
    }

    /**
     * Values at or above 0x01000000 pass through as style resource ids. Smaller values map to the
     * device-default alert themes: 2 to the dark one, and the Builder's default 0 to the light
     * one.
     */
    static int resolveDialogTheme(int theme) {
        if (theme >= 0x01000000) {
            return theme;
        }
        return theme == 2 || theme == 4 ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    @Override
    public void setTitle(CharSequence title) {
        // super sets the window title; the controller's copy is read only when installContent
        // builds the title row.
        super.setTitle(title);
        mAlert.setTitle(title);
    }

    /** The button of DialogInterface.BUTTON_*, once the dialog is shown. */
    public Button getButton(int whichButton) {
        // Null until onCreate has built the content.
        return mAlert.getButton(whichButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built once, when the dialog is created.
        mAlert.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scroll view gets the key first; the dialog's default handling runs only when it
        // declines.
        return mAlert.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mAlert.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    public static class Builder {
        /**
         * Holds every setting until create(); each create() builds a new dialog from the same
         * params.
         */
        private final AlertController.AlertParams P;
        private final int mTheme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            P = new AlertController.AlertParams(context);
            mTheme = theme;
        }

        public Builder setTitle(int titleId) {
            // Text resources are resolved right away, through the builder's context.
            P.mTitle = P.mContext.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            P.mMessage = P.mContext.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            P.mOnKeyListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, mTheme);
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            // Touching outside cancels only a cancelable dialog; a dialog that is not cancelable
            // keeps the dialog's default.
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // Passed on even when null.
            dialog.setOnKeyListener(P.mOnKeyListener);
            return dialog;
        }

        public AlertDialog show() {
            // Each call builds and shows a new dialog.
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
