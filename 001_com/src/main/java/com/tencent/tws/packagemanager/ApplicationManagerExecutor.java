/*
 * For each install, drives a PackageInstaller session; for each removal, calls
 * PackageInstaller.uninstall. It then blocks the calling thread on a StatusWaiter until the
 * system's status broadcast arrives or five minutes pass. Each waiter registers its own receiver
 * on an action made unique by session id or package name, and gives the system a PendingIntent for
 * that action. await always unregisters the receiver, and toResult maps the final status to 1 or a
 * negative code.
 */
package com.tencent.tws.packagemanager;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

/**
 * Installs and uninstalls apps on the phone for the watch (cmd 3002) through the system
 * PackageInstaller, and waits for the outcome. When the system needs the user to confirm, its
 * screen is shown and the wait goes on. Both calls block, so they run off the UI thread.
 */
public class ApplicationManagerExecutor {

    private static final String TAG = "ApplicationManagerExecutor";
    /**
     * The prefix of each operation's action; the trailing dot joins it to "install.<sessionId>" or
     * "uninstall.<package>".
     */
    private static final String ACTION_RESULT = "com.tencent.tws.packagemanager.ACTION_INSTALL_RESULT.";
    /**
     * Bounds one wait, including the time the user spends on a confirmation screen; when it
     * expires the status is still null and the result is -1.
     */
    private static final long WAIT_MINUTES = 5;

    /** install: 1 installed; uninstall: 1 deleted (PackageManager.DELETE_SUCCEEDED). */
    public static final int RESULT_SUCCEEDED = 1;
    /** Failed before the system gave a status, or no status came in time. */
    public static final int RESULT_FAILED = -1;

    private final Context mContext;
    private final PackageInstaller mInstaller;

    public ApplicationManagerExecutor(Context context) throws SecurityException, NoSuchMethodException {
        mContext = context;
        // Fetched once and shared by every call on this executor.
        mInstaller = context.getPackageManager().getPackageInstaller();
    }

    /**
     * Installs the apk at filePath. Returns 1 on success, otherwise a negative value: minus the
     * PackageInstaller status, or -1.
     */
    public int install(String filePath) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {
        PackageInstaller.Session session = null;
        try {
            // MODE_FULL_INSTALL installs the whole app from the written apk, rather than adding to
            // an existing install.
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            int sessionId = mInstaller.createSession(params);
            session = mInstaller.openSession(sessionId);
            InputStream in = new FileInputStream(filePath);
            // Writes the single base apk; offset 0 and length -1 mean its size is not declared in
            // advance.
            OutputStream out = session.openWrite("base.apk", 0, -1);
            try {
                byte[] buf = new byte[65536];
                int n;
                // Only the n bytes of each read are written, so a short final read copies
                // correctly.
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                // fsync makes the written bytes durable before commit hands the session to the
                // system.
                session.fsync(out);
            } finally {
                in.close();
                out.close();
            }
            // The waiter registers its receiver in its constructor, before commit, so a quick
            // status broadcast is not lost.
            StatusWaiter waiter = new StatusWaiter("install." + sessionId);
            session.commit(waiter.sender());
            return toResult(waiter.await());
        } catch (IOException e) {
            QRomLog.e(TAG, "install " + filePath + " fail: " + e.getMessage());
            if (session != null) {
                session.abandon();
            }
            return RESULT_FAILED;
        } finally {
            if (session != null) {
                // close runs on every path after commit or abandon and releases only this session
                // handle.
                session.close();
            }
        }
    }

    /**
     * Uninstalls the package. Returns 1 on success, otherwise a negative value as for install.
     */
    public int uninstall(String packageName) {
        try {
            // Created before the call for the same reason as in install: the receiver must be
            // listening first.
            StatusWaiter waiter = new StatusWaiter("uninstall." + packageName);
            mInstaller.uninstall(packageName, waiter.sender());
            return toResult(waiter.await());
        } catch (RuntimeException e) {
            QRomLog.e(TAG, "uninstall " + packageName + " fail: " + e.getMessage());
            return RESULT_FAILED;
        }
    }

    private static int toResult(Integer status) {
        if (status == null) {
            return RESULT_FAILED;
        }
        // Success gives 1; any other status s gives -max(s, 1). So STATUS_FAILURE (1) gives -1,
        // STATUS_FAILURE_ABORTED (3) gives -3, and a non-positive status still comes out negative.
        return status == PackageInstaller.STATUS_SUCCESS ? RESULT_SUCCEEDED : -Math.max(status, 1);
    }

    /**
     * Receives the status broadcast of one install or uninstall.
     */
    private final class StatusWaiter extends BroadcastReceiver {
        private final String action;
        private final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Set by onReceive on the main thread and read by the waiting thread after the latch,
         * hence volatile; stays null on timeout.
         */
        private volatile Integer status;

        StatusWaiter(String key) {
            action = ACTION_RESULT + key;
            IntentFilter filter = new IntentFilter(action);
            // From API 33 a runtime receiver must declare whether it is exported; this one is not,
            // so only explicit broadcasts to this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(this, filter);
            }
        }

        android.content.IntentSender sender() {
            // setPackage makes the broadcast explicit to this app, so the unexported receiver can
            // get it.
            Intent intent = new Intent(action).setPackage(mContext.getPackageName());
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 a PendingIntent must declare its mutability; it must be mutable so
                // the system can add the status extras.
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            // The action's hash is the request code, so each operation gets its own PendingIntent
            // and a repeated action updates the existing one.
            return PendingIntent.getBroadcast(mContext, action.hashCode(), intent, flags).getIntentSender();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a status reads as STATUS_FAILURE.
            int result = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (result == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                // The system asks the user first; the final status follows on the same action.
                Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // Without a confirmation intent nothing is shown, and the wait continues until a
                // later status or the timeout.
                if (confirm != null) {
                    // NEW_TASK is needed to start an activity from a context that is not an
                    // activity.
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(confirm);
                }
                return;
            }
            QRomLog.d(TAG, action + " status " + result + " "
                    + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
            status = result;
            latch.countDown();
        }

        Integer await() {
            try {
                // The boolean result is ignored; a timeout shows up as a null status.
                latch.await(WAIT_MINUTES, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller; the status returned below may then
                // be null.
                Thread.currentThread().interrupt();
            } finally {
                // Unregistering in finally means each waiter serves exactly one await.
                mContext.unregisterReceiver(this);
            }
            return status;
        }
    }
}
