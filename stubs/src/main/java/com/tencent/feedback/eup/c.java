// Stand-in for the crash-report SDK's crash-handling callback (obfuscated name).
package com.tencent.feedback.eup;

public interface c {
	void a(boolean isUpload);

	boolean a();

	boolean a(boolean isNativeCrashed, String crashType, String crashAddress, String crashDetails, int pid,
			long crashTime, String platformId, String sdkVersion, String userId);
}
