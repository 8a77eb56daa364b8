/*
 * Carries a notification across Binder as a Parcelable: five int settings, an extras Bundle, and
 * an optional array of Action, each holding an icon, a title and a PendingIntent. writeToParcel
 * and the private Parcel constructor must list these in the same order. Action repeats the same
 * pattern inside the typed array.
 */
package com.tencent.tws.api.notification;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A notification posted to the watch through the side channel: the small icon, the extras
 * ("android.title", "android.text", pictures), the actions, and how the watch shows it
 * (cardType, actionShowType, orderBy).
 */
public class Notification implements Parcelable {

    public int icon;
    public int defaults;
    public int cardType;
    public int actionShowType;
    public int orderBy;
    /**
     * Starts as an empty Bundle so callers can put values in at once; the Parcel constructor
     * replaces it with the bundle it reads.
     */
    public Bundle extras = new Bundle();
    /**
     * May stay null; writeTypedArray and createTypedArray carry a null array through as null.
     */
    public Action[] actions;

    public Notification() {
    }

    private Notification(Parcel in) {
        icon = in.readInt();
        defaults = in.readInt();
        cardType = in.readInt();
        actionShowType = in.readInt();
        orderBy = in.readInt();
        // This class's loader is handed to the Bundle for unparcelling the values inside extras.
        extras = in.readBundle(Notification.class.getClassLoader());
        actions = in.createTypedArray(Action.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeInt(defaults);
        dest.writeInt(cardType);
        dest.writeInt(actionShowType);
        dest.writeInt(orderBy);
        dest.writeBundle(extras);
        // The same flags reach each Action's writeToParcel.
        dest.writeTypedArray(actions, flags);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * A button of the notification; the watch shows its icon and title, and a tap fires
     * actionIntent on the phone.
     */
    public static class Action implements Parcelable {
        public int icon;
        public CharSequence title;
        public PendingIntent actionIntent;

        public Action(int icon, CharSequence title, PendingIntent actionIntent) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = actionIntent;
        }

        private Action(Parcel in) {
            icon = in.readInt();
            // TextUtils reads the title back as a CharSequence, in the form that
            // TextUtils.writeToParcel wrote.
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            // The OrNull read and write pair lets an Action without an intent survive the round
            // trip as null.
            actionIntent = PendingIntent.readPendingIntentOrNullFromParcel(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(icon);
            // After the icon come the title and then the intent, the order the Parcel constructor
            // reads.
            TextUtils.writeToParcel(title, dest, flags);
            PendingIntent.writePendingIntentOrNullToParcel(actionIntent, dest);
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel source) {
                return new Action(source);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }
}
