package com.tencent.tws.phoneside.utils;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

/**
 * 提取notification 的远程 RemoteView 的内容。
 * 
 * */
public final class RemoteViewExtractor {

    /**
     * Inflates the contentView of the notification and extracts text from it. Caches the result in the
     * notification's extras. If a cached result is already present, it is returned instead.
     * 
     * @param context The context to use when inflating.
     * @param notification The notification to extract text from. Will be modified with the new result!
     */
    public static CharSequence[] extractRemoteViewText(Context context, Notification notification) {
        // The result is cached in the notification's extras under this key. Later calls return the
        // cached array even if contentView has since changed.
        final Bundle extras = NotificationCompat.getExtras(notification);
    	CharSequence[] result = extras.getCharSequenceArray("com.google.android.wearable.app.extra.extra_cache_extracted_text");
        if (result == null) {
        	result = extractRemoteViewText(context, notification.toString(),
                    notification.contentView);
            extras.putCharSequenceArray("com.google.android.wearable.app.extra.extra_cache_extracted_text", result);
        }
        return result;
    }

    /* package */ static CharSequence[] extractRemoteViewText(Context context, String message,
            RemoteViews rv) {
        // The result always has two entries, title then text. If inflation throws, or rv is null,
        // both entries are empty strings.
        final MutableStringPair sp = new MutableStringPair();
        FrameLayout target = new FrameLayout(context);
        View view = null;
        try {
            view = rv.apply(context, target);
            extractViewText(view, sp);
        } catch (RuntimeException e) {
            // The full stack trace is logged only when DEBUG logging is enabled for this tag.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Could not inflate content view for notification " + message, e);
            } else {
                Log.w(TAG, "Could not inflate content view for notification " + message + ": " + e);
            }
        }
        return sp.toArray();
    }

    /**
     * Extracts the text from a notification's content view and puts the text into the notification's extras,
     * then drops the content view.
     */
    public static void extractRemoteViewTextAndDiscardRemoteViews(Context context, Notification notification) {
        // Extraction inflates contentView, so it must run before the view is dropped. The cached
        // text stays in extras.
        extractRemoteViewText(context, notification);
        notification.contentView = null;
    }

    private static void extractViewGroupText(ViewGroup v, MutableStringPair sp) {
        final int childCount = v.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            extractViewText(v.getChildAt(i), sp);
        }
    }

    /**
     * Depth-first, with children in layout order, so the first TextView found decides the title.
     */
    private static void extractViewText(View v, MutableStringPair sp) {
        if (v instanceof ViewGroup) {
            extractViewGroupText((ViewGroup)v, sp);
        }
        if (isTextView(v)) {
            String text = ((TextView) v).getText().toString();
            // Title text is taken only while the title buffer is empty. The else branch appends a
            // space to it, so a first text of 20 or more characters sends every later text to the
            // text field too. Example: "Bob", "Hi", "See you" gives title "Bob" and text "Hi\nSee
            // you".
            if (android.text.TextUtils.isEmpty(sp.title) && isTitleAppropriateLength(text)) {
                sp.title.append(text);
            } else {
                sp.title.append(" ");
                if (sp.text.length() != 0) {
                    sp.text.append("\n");
                }
                sp.text.append(text);
            }
        }
    }

    /**
     * Buttons and DateTimeView are excluded so action labels and timestamps stay out of the
     * extracted text.
     */
    private static boolean isTextView(View v) {
        return v instanceof TextView
                && !(v instanceof Button)
                // DateTimeView is checked by class name, so the platform version
                // doesn't need to be known.
                && !v.getClass().getName().equals("android.widget.DateTimeView");
    }

    public static boolean isTitleAppropriateLength(CharSequence title) {
        // Strictly under 20: 19 characters qualify, 20 don't.
        return title.length() < 20;
    }

    static class MutableStringPair {
        StringBuilder title = new StringBuilder();
        StringBuilder text = new StringBuilder();
        public CharSequence[] toArray() {
            // Both are trimmed, which drops the spaces added to the title.
            return new CharSequence[] { title.toString().trim(), new SpannableString(text.toString().trim()) };
        }
    }

    private static final String TAG = "RemoteViewExtractor";
}
