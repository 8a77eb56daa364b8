/*
 * Receives broadcasts to exercise crash reporting and QIMEI lookup: the test action throws an
 * IllegalArgumentException out of onReceive, while any other action fetches the QIMEI through the
 * StatisticImpl singleton and logs it.
 */
package qrom.component.statistic.romSys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qrom.component.statistic.basic.StatisticImpl;
import qrom.component.statistic.basic.log.StatLog;

public class CrashTester extends BroadcastReceiver {
    static String tag = "====CrashTester";
    private static boolean testCrashed = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        StatLog.d(tag, "---- onReceive -> frame---- action = " + action);

        // The exception leaves onReceive uncaught, so no QIMEI is fetched for this action.
        if("com.test.qrom.CrashTester".equals(action)) {
            StatLog.d(tag, "---- onReceive -> TEST_CRASH_ACTION----");
            throw new IllegalArgumentException("=== test crash ===");
        }
        
        String qimei = StatisticImpl.getInstance().getQIMEI();   
        StatLog.w(tag, "onReceive ->QStatisticImplment getQIMEI = " + qimei);
    }
}
