/*
 * Forwards to ApnInfo: init hands it the Context, and getApn returns its simple access point name.
 */
package OPT;

import android.content.Context;

import qrom.component.download.network.ApnInfo;

/**
 * The access point name that weather requests report, read through ApnInfo.
 */
public final class ApnHelper {

	public static void init(Context context) {
		ApnInfo.init(context);
	}

	public static String getApn() {
		return ApnInfo.getSimpleApnName();
	}
}
