// Stand-in for the SMS-scene SDK's text helper: null, empty or blank text counts as null.
package cn.com.xy.sms.sdk.util;

public class StringUtils {
	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0;
	}
}
