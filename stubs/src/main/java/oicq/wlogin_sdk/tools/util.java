// Stand-in for the QQ sign-in SDK's helpers: hex text of a buffer and the MD5 of an installed package's signature.
package oicq.wlogin_sdk.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class util {

	/** Lower-case hex; null gives "". */
	public static String buf_to_string(byte[] buf) {
		StringBuilder sb = new StringBuilder();
		if (buf != null) {
			for (byte b : buf) {
				sb.append(String.format("%02x", b & 0xff));
			}
		}
		return sb.toString();
	}

	/** MD5 of the first signing certificate of the package, or null when it is not installed. */
	public static byte[] getPkgSigFromApkName(Context context, String packageName) {
		try {
			return MessageDigest.getInstance("MD5").digest(context.getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray());
		} catch (Exception e) {
			return null;
		}
	}
}
