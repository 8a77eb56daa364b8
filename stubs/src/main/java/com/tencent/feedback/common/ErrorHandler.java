// Stand-in for the crash-report SDK's error handler: it takes no error, so callers handle each one themselves.
package com.tencent.feedback.common;

public class ErrorHandler {
	public static boolean handle(Throwable t) {
		return false;
	}
}
