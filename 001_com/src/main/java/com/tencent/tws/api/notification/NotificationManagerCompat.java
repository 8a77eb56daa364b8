package com.tencent.tws.api.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qrom.component.log.QRomLog;

/**
 * Posts and cancels notifications of the calling app on the watch. Each call binds the side-channel
 * service of the companion app, hands over one request (one-way) and unbinds.
 */
public class NotificationManagerCompat {

    private static final String TAG = "NotificationManagerCompat";
    private static final String SIDE_CHANNEL_PACKAGE = "com.tencent.tws.devicemanager";

    private final Context mContext;

    private NotificationManagerCompat(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void notify(int id, Notification notification) {
        notify(null, id, notification);
    }

    public void notify(final String tag, final int id, final Notification notification) {
        final String pkg = mContext.getPackageName();
        send(new Request() {
            @Override
            void write(Parcel data) {
                data.writeString(pkg);
                data.writeInt(id);
                data.writeString(tag);
                if (notification != null) {
                    data.writeInt(1);
                    notification.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        }, NotificationCompatSideChannelService.TRANSACTION_notify);
    }

    public void cancel(final String tag, final int id) {
        final String pkg = mContext.getPackageName();
        send(new Request() {
            @Override
            void write(Parcel data) {
                data.writeString(pkg);
                data.writeInt(id);
                data.writeString(tag);
            }
        }, NotificationCompatSideChannelService.TRANSACTION_cancel);
    }

    /**
     * Cancels everything the given package posted; the service refuses a package that is not the
     * caller's.
     */
    public void cancelAll(final String packageName) {
        send(new Request() {
            @Override
            void write(Parcel data) {
                data.writeString(packageName);
            }
        }, NotificationCompatSideChannelService.TRANSACTION_cancelAll);
    }

    private abstract static class Request {
        abstract void write(Parcel data);
    }

    private void send(final Request request, final int code) {
        Intent intent = new Intent(NotificationCompatSideChannelService.ACTION_BIND_SIDE_CHANNEL);
        intent.setPackage(SIDE_CHANNEL_PACKAGE);
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationCompatSideChannelService.DESCRIPTOR);
                    request.write(data);
                    service.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    QRomLog.e(TAG, "send side channel request fail: " + e.getMessage());
                } finally {
                    data.recycle();
                    mContext.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            QRomLog.e(TAG, "side channel service not found");
            mContext.unbindService(conn);
        }
    }
}
