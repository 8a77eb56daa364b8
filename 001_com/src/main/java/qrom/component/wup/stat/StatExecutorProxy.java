/*
 * Forwards the StatBridge calls to the static QStatExecutor methods; the constructor initialises
 * QStatExecutor with the given context, so it runs before any forwarded call.
 */
package qrom.component.wup.stat;

import android.content.Context;

import java.util.Map;

import qrom.component.statistic.QStatExecutor;

final class StatExecutorProxy implements StatBridge {
    public StatExecutorProxy(Context context) {
        QStatExecutor.init(context);
    }

    @Override
    public final String getQimei() {
        return QStatExecutor.getQIMEI();
    }

    @Override
    public final void triggerMonitor(Map<String, String> map) {
        QStatExecutor.triggerWupMonitorData(map);
    }
}
