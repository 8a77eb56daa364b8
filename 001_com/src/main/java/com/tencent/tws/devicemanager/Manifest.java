/*
 * Declares this package's custom permission name strings as constants, laid out like Android's
 * generated Manifest class.
 */
package com.tencent.tws.devicemanager;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String qq_service = "com.tencent.tws.devicemanager.qq_service";
		public static final java.lang.String POST_NOTIFICATION = "tencent.tws.permission.POST_NOTIFICATION";
	}
}
