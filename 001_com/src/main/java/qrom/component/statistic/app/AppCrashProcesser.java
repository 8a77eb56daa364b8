/*
 * Crash reporter for the app engine; it only passes the shared data store up and sets its log tag.
 */
package qrom.component.statistic.app;

import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.CrashReporter;

public final class AppCrashProcesser extends CrashReporter {

	public AppCrashProcesser(StatisticDataDbProcessor processor) {
		super(processor);
		this.tag = "QstatAppCrashProcesser";
	}

}
