/*
 * Receives notify, cancel and cancelAll requests over a raw Binder and hands them to the abstract
 * methods a subclass implements. onBind gives out a SideChannel only for the bind action.
 * onTransact then enforces the interface token, reads the arguments in the order
 * NotificationManagerCompat writes them, and checks that the named package belongs to the calling
 * uid. Only after that does it call the subclass, with the caller's identity cleared. A failed
 * check throws SecurityException before the subclass is reached.
 */
package com.tencent.tws.api.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service that receives the notifications other apps post through NotificationManagerCompat.
 * It is bound with ACTION_BIND_SIDE_CHANNEL; each call names the posting package, which must
 * belong to the calling uid.
 */
public abstract class NotificationCompatSideChannelService extends Service {

    public static final String ACTION_BIND_SIDE_CHANNEL = "com.tencent.tws.api.notification.BIND_SIDE_CHANNEL";

    /**
     * The client writes this as the parcel's interface token, and enforceInterface rejects a
     * parcel whose token differs.
     */
    static final String DESCRIPTOR = "com.tencent.tws.api.notification.INotificationSideChannel";
    /**
     * Transaction codes shared with NotificationManagerCompat; for each code both sides must agree
     * on its value and on the argument order.
     */
    static final int TRANSACTION_notify = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_cancelAll = IBinder.FIRST_CALL_TRANSACTION + 2;

    public abstract void notify(String packageName, int id, String tag, Notification notification);

    public abstract void cancel(String packageName, int id, String tag);

    public abstract void cancelAll(String packageName);

    @Override
    public IBinder onBind(Intent intent) {
        // A null intent or any other action gets no binder.
        if (intent != null && ACTION_BIND_SIDE_CHANNEL.equals(intent.getAction())) {
            return new SideChannel();
        }
        return null;
    }

    /**
     * Returns when packageName is among the packages that share callingUid. With null packages or
     * no match, including a null packageName (equals never matches null), it throws instead.
     */
    private void checkPermission(int callingUid, String packageName) {
        String[] packages = getPackageManager().getPackagesForUid(callingUid);
        if (packages != null) {
            for (String pkg : packages) {
                if (pkg.equals(packageName)) {
                    return;
                }
            }
        }
        throw new SecurityException("NotificationSideChannelService: Uid " + callingUid
                + " is not authorized for package " + packageName);
    }

    private class SideChannel extends Binder {
        SideChannel() {
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case TRANSACTION_notify: {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                int id = data.readInt();
                String tag = data.readString();
                // A leading int says whether a notification follows; 0 means none, and the
                // subclass then receives null.
                Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                // Checked after all arguments are read and before the identity is cleared, so
                // getCallingUid still names the remote caller.
                checkPermission(getCallingUid(), packageName);
                // While the identity is cleared, the subclass's own binder calls run as this
                // process; the finally restores it even if the subclass throws.
                long token = clearCallingIdentity();
                try {
                    NotificationCompatSideChannelService.this.notify(packageName, id, tag, notification);
                } finally {
                    restoreCallingIdentity(token);
                }
                return true;
            }
            case TRANSACTION_cancel: {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                int id = data.readInt();
                String tag = data.readString();
                checkPermission(getCallingUid(), packageName);
                long token = clearCallingIdentity();
                try {
                    NotificationCompatSideChannelService.this.cancel(packageName, id, tag);
                } finally {
                    restoreCallingIdentity(token);
                }
                return true;
            }
            case TRANSACTION_cancelAll: {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                checkPermission(getCallingUid(), packageName);
                long token = clearCallingIdentity();
                try {
                    NotificationCompatSideChannelService.this.cancelAll(packageName);
                } finally {
                    restoreCallingIdentity(token);
                }
                return true;
            }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
