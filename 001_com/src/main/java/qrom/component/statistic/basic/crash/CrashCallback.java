/*
 * Relays three crash-handling calls from the com.tencent.feedback interface c to the optional
 * QStatCrashListener kept in CrashReporter.crashListener, doing its own logging or counting first.
 * The one-argument a bumps a stored counter and then calls onCrashHandleStart. The no-argument a
 * calls onCrashHandleEnd. The nine-argument a logs a formatted crash report and then calls
 * onCrashSaving. Each step has its own try/catch that logs and swallows exceptions, so a failing
 * step never blocks the next one or reaches the caller.
 */
package qrom.component.statistic.basic.crash;

import com.tencent.feedback.eup.c;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.impl.QStatisticImplement;

final class CrashCallback implements c {
	
	@Override
	public final void a(boolean isUpload) {
		try {
		    // appContext stays null until CrashReporter.initCrashReport has run. Before that the
		    // counter is left alone, but the log line and the listener call still happen.
		    if (CrashReporter.appContext != null) {
                int mCrashStartRQDDBCount = StatisticPrefs.getCrashHandlerStartSdkSelf(CrashReporter.appContext);
                // Read, add one, write back: a stored 4 is saved as 5.
                mCrashStartRQDDBCount++;
                StatisticPrefs.setCrashHandlerStartSdkSelf(CrashReporter.appContext, mCrashStartRQDDBCount);
		    }

            QRomLog.i("QRomStatCrashReport", "Java handle start, mCrashStartRQDDBCount:" + CrashReporter.crashStartRqdDbCount + ", startCrashCount: -100");
		} catch (Exception e) {
			QRomLog.w("QRomStatCrashReport", e);
		}
		
		try {
		    // The listener is optional. init passes none, so every relay in this class is skipped
		    // unless initCrashReport was given one.
		    if (CrashReporter.crashListener != null) {
	            CrashReporter.crashListener.onCrashHandleStart();
		    }
		} catch (Exception e) {
		    QRomLog.w("QRomStatCrashReport", e);
		}
	}

	@Override
	public final boolean a() {
	    try {
	        if (CrashReporter.crashListener != null) {
	            CrashReporter.crashListener.onCrashHandleEnd();
	        }
	    } catch (Exception e) {
	        QRomLog.w("QRomStatCrashReport", e);
	    }
		
		// Returns true whether the listener ran, was absent or threw.
		return true;
	}

	@Override
	public final boolean a(boolean isNativeCrashed, String crashType,
			String crashAddress, String crashDetails, int pid,
			long crashTime, String platformId, String sdkVersion, String userId) {
		
        try {
	        // Any exception while building or logging this message is caught below, including one
	        // from QStatisticImplement. The listener in the next block is still notified.
	        String crashInfoMsg = "\n--> QUA:" + BuildConfig.getQua(QStatisticImplement.getInstance().getContext()) +
		                        "\n--> crashTime: " + crashTime +
		                        ".\n--> isNativeCrashed: false" +
		                        ".\n--> crashtype: " + crashType +
	                            ".\n--> crashAddress: " + crashAddress + 
	                            ".\n--> crashStack: " + crashDetails +
	                            "\n Crash info end! --> The crash not cause by stat!";
	        
	        QRomLog.i("QRomStatCrashReport", crashType +" \n  package :"+ BuildConfig.getAppPackage() +"\n " + crashInfoMsg );
            QRomLog.crash("QRomStatCrashReport", new Exception (crashInfoMsg));
        } catch (Exception e) {
            QRomLog.w("QRomStatCrashReport", e);
        }

        try {
            if (CrashReporter.crashListener != null) {
                CrashReporter.crashListener.onCrashSaving(false, crashType, crashAddress,
                        crashDetails, -10000, crashTime, platformId, sdkVersion, userId);
            }
        } catch (Exception e) {
            QRomLog.w("QRomStatCrashReport", e);
        }
        return true;
	}

}
