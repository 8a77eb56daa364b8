/*
 * Configures the ROM system statistics engine with its own log tag and a database file under
 * PathUtil's base path; all setup work is left to BaseRomEngine.
 */
package qrom.component.statistic.romSys;

import android.content.Context;

import qrom.component.statistic.basic.StatisticImpl;
import qrom.component.statistic.basic.util.PathUtil;
import qrom.component.statistic.rom.BaseRomEngine;

public final class StatRomSysEngine extends BaseRomEngine{
	/**
	 * Computed once when the class loads, so the path reflects PathUtil.getBasePath() at that
	 * moment.
	 */
	private static final String databaseName = PathUtil.getBasePath() + "qstatistic_database.db";
	
	public  StatRomSysEngine(){
		engineTag = "QStatRomSrcEngine";
		databaseFileName = databaseName;
	}
	
	@Override
	public final void init(Context context,
			StatisticImpl imple) {
		super.init(context, imple);
	}
}
