/*
 * Callback of the crash reporter: start and end mark one crash handling, and onCrashSaving carries
 * the saved crash's details.
 */
package qrom.component.statistic;

/**
 * Told by the crash reporter when it starts and ends handling a crash, and when it saves one.
 */
public interface QStatCrashListener {
    void onCrashHandleStart();

    void onCrashHandleEnd();

    void onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashDetails,
            int pid, long crashTime, String platformId, String sdkVersion, String userId);
}
