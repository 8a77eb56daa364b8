package qrom.component.statistic.rom;

import java.util.ArrayList;

import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.CrashReporter;

public final class CrashProcesser extends CrashReporter
{
  public CrashProcesser(StatisticDataDbProcessor paramStatisticDataDbProcessor){
	  super(paramStatisticDataDbProcessor);
	  this.tag = "QStatRomCrashProcesser";
  }

  /**
   * Checks the oldest stored crash item for the package: true when none is stored or its version
   * equals the given one. Crashes from a different version are not stored.
   */
  public final boolean needsCrashReport(String paramString1, String paramString2)
  {
    boolean bool = false;
    ArrayList localArrayList = this.dataStore.queryCrashItems("app_package=?", new String[] { paramString1 }, "_id ASC LIMIT 1");
    if(localArrayList != null ){
    	String ver = ((CrashItemData2)localArrayList.get(0)).getAppVersion();
    	if(paramString2.equals(ver))
    		bool = true;
    	else
    		bool = false;
    }else
  	  bool = true;

    return bool;
  }

}
