/*
 * Sends notification requests from this app to the side-channel service in the companion package
 * as one-way Binder transactions. Each public method wraps its arguments in a Request whose write
 * lays them out in the order the service reads them. send either transacts at once, when a binder
 * is already held, or queues the request and starts a bind. The binder, the binding flag and the
 * queue are static and guarded by sLock, so every instance in the process shares one connection.
 */
package com.tencent.tws.api.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * Posts and cancels notifications of the calling app on the watch. The first call binds the
 * side-channel service of the companion app; each request is handed over one-way.
 */
public class NotificationManagerCompat {

    private static final String TAG = "NotificationManagerCompat";
    private static final String SIDE_CHANNEL_PACKAGE = "com.tencent.tws.devicemanager";

    private final Context mContext;

    private NotificationManagerCompat(Context context) {
        // Prefers the application context and falls back to the given one when there is none; the
        // bind is made through this context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void notify(int id, Notification notification) {
        // A null tag is written as a null string and arrives at the service as null.
        notify(null, id, notification);
    }

    public void notify(final String tag, final int id, final Notification notification) {
        // The package name is read on the calling thread and carried into the request; the service
        // checks it against the caller's uid.
        final String pkg = mContext.getPackageName();
        send(new Request(NotificationCompatSideChannelService.TRANSACTION_notify) {
            @Override
            void write(Parcel data) {
                data.writeString(pkg);
                data.writeInt(id);
                data.writeString(tag);
                // The 1/0 marker before the parcelled notification matches the check in the
                // service's onTransact.
                if (notification != null) {
                    data.writeInt(1);
                    notification.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        });
    }

    public void cancel(final String tag, final int id) {
        final String pkg = mContext.getPackageName();
        send(new Request(NotificationCompatSideChannelService.TRANSACTION_cancel) {
            @Override
            void write(Parcel data) {
                data.writeString(pkg);
                data.writeInt(id);
                data.writeString(tag);
            }
        });
    }

    /**
     * Cancels everything the given package posted; the service refuses a package that is not the
     * caller's.
     */
    public void cancelAll(final String packageName) {
        // Unlike notify and cancel, the package written here is the caller's argument, not this
        // app's own name.
        send(new Request(NotificationCompatSideChannelService.TRANSACTION_cancelAll) {
            @Override
            void write(Parcel data) {
                data.writeString(packageName);
            }
        });
    }

    /**
     * One call waiting to be sent: the transaction code plus a write that fills the parcel after
     * the interface token.
     */
    private abstract static class Request {
        final int code;

        Request(int code) {
            this.code = code;
        }

        abstract void write(Parcel data);
    }

    /** One binding per process, kept open: the service hears the watch only while it is bound. */
    private static final Object sLock = new Object();
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; null while no binder is
     * held.
     */
    private static IBinder sService;
    /**
     * Turned on by the send that starts a bind, so later sends only queue. Only a failed
     * bindService turns it off again.
     */
    private static boolean sBinding;
    /**
     * Requests made before the binder arrives, kept in call order until onServiceConnected flushes
     * them.
     */
    private static final ArrayList<Request> sPending = new ArrayList<Request>();

    private void send(final Request request) {
        IBinder service;
        // Under the lock, either the binder is taken or the request is queued. Only the caller
        // that turns sBinding on goes on to bind, so simultaneous first calls start a single bind.
        synchronized (sLock) {
            service = sService;
            if (service == null) {
                sPending.add(request);
                if (sBinding) {
                    return;
                }
                sBinding = true;
            }
        }
        // The transaction runs outside the lock, so a slow call does not hold up other senders.
        if (service != null) {
            transact(service, request);
            return;
        }
        Intent intent = new Intent(NotificationCompatSideChannelService.ACTION_BIND_SIDE_CHANNEL);
        intent.setPackage(SIDE_CHANNEL_PACKAGE);
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ArrayList<Request> pending;
                synchronized (sLock) {
                    sService = service;
                    // The queue is copied and cleared under the lock, then sent outside it in call
                    // order.
                    pending = new ArrayList<Request>(sPending);
                    sPending.clear();
                }
                for (Request p : pending) {
                    transact(service, p);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (sLock) {
                    // Only the binder is dropped and sBinding stays set, so later sends queue
                    // until onServiceConnected runs again.
                    sService = null;
                }
            }
        };
        // When no service matches, the queued requests are dropped and sBinding is cleared, so the
        // next send tries to bind again.
        if (!mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            QRomLog.e(TAG, "side channel service not found");
            mContext.unbindService(conn);
            synchronized (sLock) {
                sBinding = false;
                sPending.clear();
            }
        }
    }

    private static void transact(IBinder service, Request request) {
        // Each parcel starts with the interface token that the service enforces, followed by the
        // request's own arguments.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(NotificationCompatSideChannelService.DESCRIPTOR);
            request.write(data);
            // FLAG_ONEWAY returns without waiting for the service, so there is no reply parcel.
            // Only a RemoteException from the transport reaches the catch.
            service.transact(request.code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            QRomLog.e(TAG, "send side channel request fail: " + e.getMessage());
        } finally {
            data.recycle();
        }
    }
}
