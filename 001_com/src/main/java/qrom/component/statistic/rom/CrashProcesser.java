/*
 * Decides whether an incoming crash item for a package should be stored, by comparing its version
 * with the oldest stored crash row for that package.
 */
package qrom.component.statistic.rom;

import java.util.ArrayList;

import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.CrashReporter;

public final class CrashProcesser extends CrashReporter
{
  public CrashProcesser(StatisticDataDbProcessor dbProcessor){
	  super(dbProcessor);
	  this.tag = "QStatRomCrashProcesser";
  }

  public final boolean needsCrashReport(String appPackage, String appVersion)
  {
    boolean needsReport = false;
    // Only the lowest _id row is read: a null result gives true, a matching version gives true,
    // and any other version gives false.
    ArrayList storedItems = this.dataStore.queryCrashItems("app_package=?", new String[] { appPackage }, "_id ASC LIMIT 1");
    if(storedItems != null ){
    	String ver = ((CrashItemData2)storedItems.get(0)).getAppVersion();
    	if(appVersion.equals(ver))
    		needsReport = true;
    	else
    		needsReport = false;
    }else
  	  needsReport = true;

    return needsReport;
  }

}
