/*
 * Assembles a Notification for the side channel. Builder writes the icon, defaults, card type and
 * order straight into one Notification's fields, and puts the title and text into its extras
 * Bundle under the keys below. WearableExtender carries the watch-only bitmaps: extend copies them
 * into the same extras, and the reading constructor takes them back out, so both sides depend on
 * the same keys. build returns the very object the setters changed, so calling a setter after
 * build still alters the notification already handed out.
 */
package com.tencent.tws.api.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Builds side-channel Notifications.
 */
public class NotificationCompat {

    /**
     * Keys in the extras Bundle; anything reading the title, text or bitmaps must look them up
     * under exactly these strings.
     */
    static final String EXTRA_TITLE = "android.title";
    static final String EXTRA_TEXT = "android.text";
    static final String EXTRA_CONTENT_ICON = "tws.contentIcon";
    static final String EXTRA_CONTENT_PICTURE = "tws.contentPicture";

    /**
     * Returns the notification's own extras field rather than a copy, so changes made through it
     * show in the notification.
     */
    public static Bundle getExtras(Notification notification) {
        return notification.extras;
    }

    public static class Builder {
        /**
         * Created once per Builder and changed in place by every setter; build hands out this same
         * object.
         */
        private final Notification mNotification = new Notification();

        /**
         * The context is neither kept nor used.
         */
        public Builder(Context context) {
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mNotification.extras.putCharSequence(EXTRA_TITLE, title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mNotification.extras.putCharSequence(EXTRA_TEXT, text);
            return this;
        }

        public Builder setDefaults(int defaults) {
            mNotification.defaults = defaults;
            return this;
        }

        /**
         * How the watch lays out the card, e.g. 2 content icon, 3 icon and picture, 9 picture.
         */
        public Builder setCardType(int cardType) {
            mNotification.cardType = cardType;
            return this;
        }

        public Builder setOrderBy(int orderBy) {
            mNotification.orderBy = orderBy;
            return this;
        }

        /**
         * Copies what the extender holds at this moment; bitmaps set on the extender afterwards
         * reach the notification only if extend is called again.
         */
        public Builder extend(WearableExtender extender) {
            extender.extend(mNotification);
            return this;
        }

        public Notification build() {
            return mNotification;
        }
    }

    /**
     * The watch-only parts of a notification, kept in its extras.
     */
    public static class WearableExtender {
        private Bitmap mContentIcon;
        private Bitmap mContentPicture;

        public WearableExtender() {
        }

        /**
         * Reads the bitmaps back from a notification's extras; with null extras, or a key that is
         * absent, the matching field stays null.
         */
        public WearableExtender(Notification notification) {
            Bundle extras = getExtras(notification);
            if (extras != null) {
                mContentIcon = extras.getParcelable(EXTRA_CONTENT_ICON);
                mContentPicture = extras.getParcelable(EXTRA_CONTENT_PICTURE);
            }
        }

        public Bitmap getContentIcon() {
            return mContentIcon;
        }

        public Bitmap getContentPicture() {
            return mContentPicture;
        }

        public WearableExtender setContentPicture(Bitmap picture) {
            mContentPicture = picture;
            return this;
        }

        /**
         * Only non-null bitmaps are written, so extending never removes a bitmap already present
         * in the extras.
         */
        void extend(Notification notification) {
            if (mContentIcon != null) {
                notification.extras.putParcelable(EXTRA_CONTENT_ICON, mContentIcon);
            }
            if (mContentPicture != null) {
                notification.extras.putParcelable(EXTRA_CONTENT_PICTURE, mContentPicture);
            }
        }
    }
}
