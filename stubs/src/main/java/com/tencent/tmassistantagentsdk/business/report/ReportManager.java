// Stand-in for the app-store agent SDK's event reporter: there is no report server, so events are dropped.
package com.tencent.tmassistantagentsdk.business.report;

public class ReportManager {
	public static void report(String event, String reportId, String appId, String extra) {
	}
}
