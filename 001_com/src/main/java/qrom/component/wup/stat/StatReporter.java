/*
 * Sends wup usage statistics through a StatBridge that exists only when the QStatExecutor class
 * can be loaded; otherwise every report method does nothing and getQimei returns a fixed fallback
 * string. Request reports are sampled by the last payload byte and the current day, while the
 * long-event, account and rk reports are sent on each call as small maps sharing the same VER
 * value.
 */
package qrom.component.wup.stat;

import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;
import qrom.component.wup.base.ContextHolder;
import qrom.component.wup.monitor.event.UsageStatListener;

public class StatReporter implements UsageStatListener {
    private static final String logTag = StatReporter.class.getSimpleName();
    private static StatReporter instance;
    private StatBridge statProxy;

    public static StatReporter getInstance() {
        if (instance == null) {
            synchronized (StatReporter.class) {
                if (instance == null) {
                    instance = new StatReporter();
                }
            }
        }
        return instance;
    }
    private StatReporter() {
        try {
            // Probes for the class so a missing statistics library leaves statProxy null instead
            // of failing the reporter; any other error while building the proxy is logged the same
            // way.
            Class.forName("qrom.component.statistic.QStatExecutor");
            statProxy = new StatExecutorProxy(ContextHolder.getApplicationContextForSure());
        } catch (ClassNotFoundException e) {
            QRomLog.e(logTag, "init StatProxy failed, not found for " + e.getMessage());
        } catch (Throwable e2) {
            QRomLog.e(logTag, e2.getMessage(), e2);
        }
    }

    public final String getQimei() {
        return statProxy == null ? "-20003" : statProxy.getQimei();
    }

    public final void reportRequest(RequestReport requestReport) {
        if (statProxy != null) {
            int lastByte = 0;
            if (requestReport.payload != null && requestReport.payload.length > 0) {
                // Masked with 255 so the byte reads as 0..255; with no payload the key stays 0.
                lastByte = requestReport.payload[requestReport.payload.length - 1] & 255;
            }
            // For example a last byte of 0xE7 (231) gives key 31, so the request is sent only on
            // days whose index modulo 100 is 31.
            int key = lastByte % 100;
            // Sampling: a request is only reported on days whose index matches its payload key
            int currentDay = (int) (System.currentTimeMillis() / 86400000L);
            // Besides the day match, a report is skipped only when both connections are present
            // and both disconnected.
            if (currentDay % 100 == key
                    && (requestReport.primaryConnection == null || requestReport.primaryConnection
                    .isConnected() || requestReport.secondaryConnection == null
                    || requestReport.secondaryConnection.isConnected())) {
                this.statProxy.triggerMonitor(requestReport.buildReportParams());
            }
        }
    }

    @Override
    public final void reportLongEvent(String packageName, long time) {
        if (this.statProxy != null) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("VER", "150826.09.39");
            hashMap.put("AP", packageName);
            hashMap.put("PSD", String.valueOf(time));
            this.statProxy.triggerMonitor(hashMap);
        }
    }

    @Override
    public final void reportAccountFlag(String packageName, boolean hasAddAccount) {
        if (this.statProxy != null) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("VER", "150826.09.39");
            hashMap.put("AP", packageName);
            hashMap.put("AK", hasAddAccount ? "1" : "0");
            this.statProxy.triggerMonitor(hashMap);
        }
    }

    @Override
    public final void reportRkFlag(String packageName, boolean hasSetRk) {
        if (this.statProxy != null) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("VER", "150826.09.39");
            hashMap.put("AP", packageName);
            hashMap.put("RK", hasSetRk ? "1" : "0");
            this.statProxy.triggerMonitor(hashMap);
        }
    }
}
