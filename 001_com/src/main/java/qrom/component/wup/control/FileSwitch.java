/*
 * Keeps the closed state as the presence of a flag file and announces each change with a broadcast
 * whose action is the package name plus ".wup.switchChanged". The constructor registers the inner
 * receiver for that action, so a FileSwitch in any process of the app hears changes made
 * elsewhere; on receipt the receiver notifies its listeners, passing this switch so they can
 * re-read isAllClosed(). Reads go straight to the file, so there is no cached state to keep in
 * step.
 */
package qrom.component.wup.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;

import qrom.component.log.QRomLog;
import qrom.component.wup.base.utils.ListenerList;

public class FileSwitch
        implements
        SwitchController {
    private static final String logTag = FileSwitch.class.getSimpleName();
    private Context context;
    private File closedFlagFile;
    private SwitchReceiver switchReceiver;
    public FileSwitch(Context context) {
        this.context = context;
        // The flag lives under getFilesDir(), so the closed state survives restarts and is shared
        // by every process of the same package.
        this.closedFlagFile = new File(this.context.getFilesDir().getAbsoluteFile() + "/wup_all_closed");
        this.switchReceiver = new SwitchReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is built first because the action name comes from it.
        intentFilter.addAction(this.switchReceiver.getActionName());
        this.context.registerReceiver(this.switchReceiver, intentFilter);
    }

    @Override
    public final boolean isAllClosed() {
        return this.closedFlagFile.exists();
    }

    @Override
    public final void setAllClosed(boolean closed) {
        // Only an actual change touches the file and broadcasts; setting the current value again
        // does nothing.
        if (closed != this.closedFlagFile.exists()) {
            try {
                if (closed) {
                    if (!this.closedFlagFile.exists()) {
                        this.closedFlagFile.createNewFile();
                    }
                } else if (this.closedFlagFile.exists()) {
                    this.closedFlagFile.delete();
                }
            } catch (Exception e) {
                QRomLog.e(logTag, e);
            }
            Intent intent = new Intent();
            intent.setAction(this.switchReceiver.getActionName());
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public final void addListener(SwitchListener switchListener) {
        this.switchReceiver.addListener(switchListener);
    }

    @Override
    public final void removeListener(SwitchListener switchListener) {
        this.switchReceiver.removeListener(switchListener);
    }

    final class SwitchReceiver extends BroadcastReceiver {
        private String actionName;
        private ListenerList<SwitchListener> listeners;

        public SwitchReceiver() {
            this.actionName = FileSwitch.this.context.getPackageName() + ".wup.switchChanged";
            this.listeners = new ListenerList<SwitchListener>(FileSwitch.this) {
                final protected void onNotifyListener(SwitchListener switchListener, Object[] args) {
                    switchListener.onChanged(FileSwitch.this);
                }

                final protected boolean checkNotifyTime() {
                    return true;
                }
            };
        }

        public final void addListener(SwitchListener switchListener) {
            this.listeners.registerListener(switchListener);
        }

        public final void removeListener(SwitchListener switchListener) {
            this.listeners.unregisterListener(switchListener);
        }

        public final String getActionName() {
            return this.actionName;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Matches the action case-insensitively; any other intent is ignored.
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(this.actionName)) {
                this.listeners.notifyListeners();
            }
        }
    }
}
