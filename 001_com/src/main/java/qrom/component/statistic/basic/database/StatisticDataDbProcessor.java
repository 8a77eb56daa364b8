package qrom.component.statistic.basic.database;

import TRom.APPInfo;
import TRom.ModuleData;
import TRom.StatSrcData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.d.AppCache;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.OtherDeviceItemData;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.model.ReportCountBatch;
import qrom.component.statistic.basic.model.ReportKeyedBatch;
import qrom.component.statistic.basic.model.ReportPackageBatch;
import qrom.component.statistic.basic.report.StatWupDataFactory;
import qrom.component.statistic.basic.tms.TmsRecord;

/**
 * One instance owns one StatDatabaseHelper; the package-name lists and the lastKey fields are
 * plain instance state shared by the load and append methods, so a load call and its follow-up
 * query must run on the same instance.
 */
public final class StatisticDataDbProcessor
{
  /**
   * Projection for statis_common and statis_special reads, and also for the other-device follow-up
   * query, which reads no device column.
   */
  private static final String[] commonColumns = { "_id", "key", "data", "type", "base_type", "extra_data", "report_type", "update_time", "statis_time", "app_package", "app_version", "report_base_type" };
  /**
   * Same as commonColumns plus device_id and device_type, which queryOtherDeviceItems and
   * loadOtherDeviceModules read.
   */
  private static final String[] otherDeviceColumns = { "_id", "key", "data", "type", "base_type", "extra_data", "report_type", "update_time", "statis_time", "app_package", "app_version", "report_base_type", "device_id","device_type" };
  /**
   * crash_data is read as a blob and passed unchanged as the data of a crash StatSrcData.
   */
  private static final String[] crashColumns = { "_id", "app_package", "app_version", "crash_data", "update_time" };
  private static final String[] tmsColumns = { "_id", "app_package", "tms_version", "extra_data" };
  /**
   * Packages found by the latest loadCommonModules call that returned rows; the list is replaced
   * only when a query returns rows, so after an empty result the getter still returns the previous
   * call's list, or null before any call.
   */
  private ArrayList commonModulePackages;
  private ArrayList crashModulePackages;
  private ArrayList specialModulePackages;
  private List otherDeviceModulePackages;
  /**
   * Set by loadOtherDeviceModules and read by appendOtherDeviceModuleData, so the follow-up query
   * applies the same report-type filter as the capped query that preceded it.
   */
  private boolean otherDeviceAllReportTypes = true;
  /**
   * Run through countRows with rawQuery; each returns a single count column read at index 0.
   */
  private String crashCountSql = "select count(*) from statis_crash_rqd";
  private String commonCountSql = "select count(*) from statis_common";
  private String specialCountSql = "select count(*) from statis_special";
  private String otherDeviceCountSql = "select count(*) from other_device_statis_common";
  /**
   * Key of the most recent type-2 entry written by appendCommonEntry, so the next type-2 entry
   * with the same key is joined with ';' instead of starting a new key=value pair.
   * buildCommonBytes with true clears it, so joins never cross block boundaries.
   */
  private String lastKey = null;
  /**
   * Same role as lastKey for appendCommonEntryAlt, cleared by buildCommonBytesAlt; kept apart so
   * the other-device builders and the common builders cannot see each other's previous key.
   */
  private String lastKeyAlt = null;
  private StatDatabaseHelper dbHelper;
  /**
   * These three lists grow across load calls, unlike the *ModulePackages lists, and only the clear
   * methods empty them; buildCommonSelection and loadSpecialModules turn them into NOT IN clauses
   * so each later load skips packages already returned.
   */
  private ArrayList commonPackageNames;
  private ArrayList crashPackageNames;
  private ArrayList specialPackageNames;

  public StatisticDataDbProcessor(Context context, String dbName)
  {
    this.dbHelper = new StatDatabaseHelper(context, dbName);
    this.commonPackageNames = new ArrayList();
    this.crashPackageNames = new ArrayList();
    this.specialPackageNames = new ArrayList();
    // Opens the database once up front; a failure is only logged, and each later call tries again
    // through getWritableDb or getReadableDb.
    try
    {
      this.dbHelper.getWritableDatabase();
    }
    catch (Exception ex){
    	 QRomLog.w("QStatisticDataDBProcesser", ex);
    }
  }

  /**
   * After close, dbHelper is null, so getWritableDb and getReadableDb catch the resulting
   * exception and return null, and every database method here returns early or returns null or 0.
   * If getting the database throws, dbHelper stays set.
   */
  public final void close()
  {
    if (this.dbHelper != null)
      try
      {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        if (db != null)
          db.close();
        this.dbHelper = null;
      }
      catch (Exception e)
      {
    	  QRomLog.w("QStatisticDataDBProcesser", e);
      }
  }

  /**
   * Merges in-memory caches into statis_common (isCommon true) or statis_special (false).
   * Cache items are matched against stored rows with the same package, version and statis_time and
   * a base_type of 0 or 2. Matched base type 0 values are added as integers, other matched values
   * replace the stored row, and base types 1 and 3 always become new rows. Updates run before
   * inserts, each in its own transaction.
   */
  public final void saveCaches(List appCaches, boolean isCommon)
  {
    System.currentTimeMillis();
    if ((appCaches == null) || (appCaches.isEmpty()))
    {
        if (isCommon == true) {
        	QRomLog.w("QStatisticDataDBProcesser", "common stat data in cache is null, no need 2 db");
        }else{
        	QRomLog.w("QStatisticDataDBProcesser", "spe stat data in cache is null, no need 2 db");
        }
       return;
    }

    // Items are collected first and written afterwards, so the queries below see only rows stored
    // before this call.
    ArrayList updateItems = new ArrayList();
    ArrayList newItems = new ArrayList();

    // One array is reused for every cache; all three slots are overwritten before each query.
    String[] selectionArgs = new String[3];
    int i = 0;
    while (i < appCaches.size())
    {
      AppCache appCache = (AppCache)appCaches.get(i);
      if(appCache != null){
	      String packageName = appCache.getPackageName();
	      long statisTime = appCache.getStatisTime();
	      List itemList = appCache.getItems();
	      // A cache with an empty package, a statis_time of zero or less, or no items is skipped
	      // whole; none of its items are stored.
	      if((TextUtils.isEmpty(packageName)) || (statisTime <= 0L) || (itemList == null) || (itemList.isEmpty())){
	    	  QRomLog.w("QStatisticDataDBProcesser", "saveCaches2DB -> cache info or time is err");
	      }else{
	    	  selectionArgs[0] = packageName;
	    	  // Only the first item's version goes into the query; every item of the cache is then
	    	  // matched against rows of that version.
	    	  selectionArgs[1] = ((StatisticItemData)itemList.get(0)).getAppVersion();
	    	  selectionArgs[2] = String.valueOf(statisTime);
	    	  ArrayList dbItemList;
	    	  if(isCommon){
	    		  dbItemList = this.queryCommonItems("app_package=? AND app_version=? AND statis_time= ? AND (base_type=0 OR base_type=2)", selectionArgs, null);
	    	  }else{
	    		  dbItemList = this.querySpecialItems("app_package=? AND app_version=? AND statis_time= ? AND (base_type=0 OR base_type=2)", selectionArgs, null);
	    	  }
	    	  // With no stored row of base type 0 or 2 for this package, version and time, every
	    	  // item of the cache is inserted as a new row, whatever its base type.
	    	  if((dbItemList == null) || (dbItemList.isEmpty())){
	    		  newItems.addAll(itemList);
	    	  }else{
	    		  for( int j = 0; j< itemList.size(); j++){
					  StatisticItemData cacheItem = (StatisticItemData)itemList.get(j);
					  int cacheItemBaseType = cacheItem.getBaseType();
					  // Base types 1 and 3 are never merged into stored rows; each such item
					  // becomes its own row.
					  if((cacheItemBaseType == 1) || (cacheItemBaseType == 3)){
						  newItems.add(cacheItem);
					  }else{
						  boolean keyIsExist = false;
						  // The stored rows are scanned in query order and the first match ends
						  // the scan, so with duplicate stored rows only the first is updated.
						  for(int k = 0; k< dbItemList.size();k++){
							  StatisticItemData dbItem = (StatisticItemData)dbItemList.get(k);
							  // A match needs the same key and the same report type; type is
							  // checked separately below.
							  if( (TextUtils.equals(cacheItem.getKey(), dbItem.getKey())) && (cacheItem.getReportType() == dbItem.getReportType()) ){
								  int cacheItemType = cacheItem.getType();
								  int dbItemType = dbItem.getType();
								  // Same key and report type but a different type: keyIsExist is
								  // still set, so the item is neither updated nor inserted and is
								  // dropped after logging.
								  if(cacheItemType != dbItemType){
									  keyIsExist = true;
									  QRomLog.e(	"QStatisticDataDBProcesser","!! save db error --> cache Item type Confict with db Item, discrad Item:"
											  +  cacheItem.getKey() +",cacheType:"+cacheItemType+",dbType:"+dbItemType+",pkgName:" + packageName);
									  break;
								  }else{
									  keyIsExist = true;
									 // Base type 0 adds the counts as integers and writes them
									 // into the stored row object, keeping its id. E.g. stored "5"
									 // plus cached "3" gives "8". A second cache item with the
									 // same key adds again to the same object, so "8" plus "2"
									 // gives "10", and the row is listed twice with the last
									 // update writing 10.
									 if( cacheItemBaseType == 0){
										 try{
											 int tempSum = Integer.parseInt(dbItem.getData()) + Integer.parseInt(cacheItem.getData());
											 dbItem.setData(String.valueOf(tempSum));
											 updateItems.add(dbItem);
										 }catch(NumberFormatException e){
											QRomLog.w("QStatisticDataDBProcesser", e);
										 }
									 }else{
										 // Any other base type replaces the stored row: the cache
										 // item takes the row's id so the update below overwrites
										 // that row with the cached values.
										 cacheItem.setId(dbItem.getId());
										 updateItems.add(cacheItem);
									 }
									 break;
								  }
							  }
						  }
						  if(!keyIsExist){
							  newItems.add(cacheItem);
						  }
					  }
				  }
	    	  }
	      }
      }
      i ++;
    }
    System.currentTimeMillis();

    // Updates run before inserts, each helper in its own transaction, so a failure while inserting
    // does not undo the updates already committed.
    if(!updateItems.isEmpty()){
    	if(isCommon){
    		this.updateCommonItems(updateItems);
    	}else{
    		this.updateSpecialItems(updateItems);
    	}
    }
    if(!newItems.isEmpty()){
    	if(isCommon){
    		this.insertCommonItems(newItems);
    	}else{
    		this.insertSpecialItems(newItems);
    	}
    }
    return;
  }

  private void insertCommonItems(List items)
  {
    if ((items == null) || (items.isEmpty()))
    {
       return;
    }

    SQLiteDatabase sqliteDatabase = this.getWritableDb();
    if(sqliteDatabase == null){
        return;
    }else{
    	// All inserts of the batch share one transaction; an exception other than an insert
    	// failure skips setTransactionSuccessful, so endTransaction rolls back every row of the
    	// batch.
    	sqliteDatabase.beginTransaction();
    	try{
    		// Every item of the batch gets the same update_time.
    		long nowTime = System.currentTimeMillis();
    		Iterator it = items.iterator();
    		while(it.hasNext()){
    			StatisticItemData statisItem = (StatisticItemData)it.next();
    			ContentValues values = new ContentValues();
    			statisItem.setUpdateTime(nowTime);
    			statisItem.fillContentValues(values);
    			// insertRow catches its own errors and returns -1, so a failed row gets id -1
    			// without ending the transaction.
    			statisItem.setId(insertRow(sqliteDatabase, "statis_common", values));
    		}
    		sqliteDatabase.setTransactionSuccessful();
    	}catch(Exception e){
    		QRomLog.w("QStatisticDataDBProcesser", e);
    	}finally{
    		try{
    			sqliteDatabase.endTransaction();
    		}catch(Exception e1){
    			QRomLog.w("QStatisticDataDBProcesser", e1);
    		}
    	}
    }
  }

  /**
   * Single insert outside any transaction; the item's id becomes the new row id, or -1 when the
   * insert fails.
   */
  public final void saveCommonItem(StatisticItemData itemData)
  {
    if (itemData == null)
      return;
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    itemData.setUpdateTime(System.currentTimeMillis());
    ContentValues values = new ContentValues();
    itemData.fillContentValues(values);
    itemData.setId(insertRow(db, "statis_common", values));
  }

  private void updateCommonItems(List statisticItemDatas)
  {
    if ((statisticItemDatas == null) || (statisticItemDatas.isEmpty()))
    {
      return;
    }
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;

    // A negative id throws before anything is committed, so setTransactionSuccessful is skipped
    // and all updates of this batch are rolled back; an id of 0 is still accepted here.
    db.beginTransaction();
    try{
    	String[] selectionArgs = new String[1];
        long now = System.currentTimeMillis();
        for(int i=0;i<statisticItemDatas.size();i++){
        	   StatisticItemData statisticItemData = (StatisticItemData)statisticItemDatas.get(i);
        	   if (statisticItemData.getId() < 0L)
        	   {
        	      throw new Exception();
        	   }
        	   statisticItemData.setUpdateTime(now);
        	   ContentValues values = new ContentValues();
        	   statisticItemData.fillContentValues(values);
               selectionArgs[0] = String.valueOf(statisticItemData.getId());
               // updateRows returns -1 on an error instead of throwing, so a failed row is logged
               // with that count and the batch goes on.
               int updatedRows = updateRows(db, "statis_common",values, "_id = ?", selectionArgs);
               QRomLog.i("QStatisticDataDBProcesser", "updateStatisItemDatas:" + updatedRows);
        }
        db.setTransactionSuccessful();
    }catch(Exception e){
    	QRomLog.w("QStatisticDataDBProcesser", e);
    }finally{
    	try{
    	  db.endTransaction();
    	}catch(Exception e1){
    		QRomLog.w("QStatisticDataDBProcesser", e1);
    	}
    }
  }

  public final void updateCommonItem(StatisticItemData itemData)
  {
    // Ids of zero or less are ignored here; the update runs outside any transaction.
    if ((itemData == null) || (itemData.getId() <= 0L))
      return;
    itemData.setUpdateTime(System.currentTimeMillis());
    ContentValues values = new ContentValues();
    itemData.fillContentValues(values);
    String[] selectionArgs = new String[1];
    selectionArgs[0] = String.valueOf(itemData.getId());
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    updateRows(db, "statis_common", values, "_id = ?", selectionArgs);
  }

  /**
   * The clause and arguments pass straight to SQLiteDatabase.delete, where a null clause deletes
   * every row of statis_common.
   */
  public final void deleteCommon(String whereClause, String[] whereArgs)
  {
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    deleteRows(db, "statis_common", whereClause, whereArgs);
  }

  /**
   * Deletes the rows of each listed package from table tableName. With allReportTypes false, rows
   * with report_type 1 are kept, giving "report_type not in (1) AND app_package  =? ".
   */
  public final void deleteCommonByPackages(String tableName, ArrayList packages, boolean allReportTypes)
  {
    if ((packages == null) || (packages.size() == 0))
      return;
    StringBuffer buffer = new StringBuffer();
    if (!allReportTypes)
    {
      buffer.append("report_type");
      buffer.append(" not in (");
      buffer.append(1);
      buffer.append(") AND ");
    }
    buffer.append("app_package");
    buffer.append("  =? ");
    // The clause is built once and reused for every package.
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    Iterator it = packages.iterator();
    // One delete per package, each outside any transaction, so a failure part-way leaves earlier
    // packages already deleted.
    while (true)
    {
      if (!it.hasNext())
        return;
      String appPackage = (String)it.next();
      String[] selectionArgs = new String[1];
      selectionArgs[0] = appPackage;
      deleteRows(db, tableName, buffer.toString(), selectionArgs);
    }
  }

  /**
   * Deletes rows of table tableName whose statis_time, in seconds, is more than five days before
   * the start of today. E.g. a start of 1,700,000,000 gives a cutoff of 1,699,568,000.
   */
  public final void deleteExpiredCommon(String tableName)
  {
    long todayStart = PhoneUtils.getTodayStartSeconds();
    String[] selectionArgs = new String[1];
    // five days, in seconds
    selectionArgs[0] = String.valueOf(todayStart - 432000L);
    QRomLog.d("QStatisticDataDBProcesser", "time=" + (todayStart - 432000L));
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    deleteRows(db, tableName, "statis_time < ?", selectionArgs);
  }

  /**
   * Keeps only rows of the given version: e.g. package "a" with version "2" deletes rows of "a"
   * with versions "1" or "3". Under SQL rules a NULL app_version does not satisfy "<>", so such
   * rows stay.
   */
  public final void deleteCommonByVersion(String appPackage, String appVersion)
  {
    if ((TextUtils.isEmpty(appPackage)) || (TextUtils.isEmpty(appVersion)))
      return;
    String[] selectionArgs = new String[2];
    selectionArgs[0] = appPackage;
    selectionArgs[1] = appVersion;
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    deleteRows(db, "statis_common", "app_package =? AND app_version <>?", selectionArgs);
  }

  /**
   * Returns null when there is no database, the query fails or no rows match; if reading fails
   * part-way, the rows read so far are returned.
   */
  public final ArrayList queryCommonItems(String selection, String[] selectionArgs, String orderBy)
  {
    SQLiteDatabase db = this.getReadableDb();
    if (db == null)
      return null;
    ArrayList items = null;
    Cursor cursor = queryRows(db, "statis_common", commonColumns, selection, selectionArgs, orderBy);
    if (cursor != null)
    {
      try
      {
        if (cursor.getCount() > 0)
        {
          items = new ArrayList();
          while(cursor.moveToNext()){
          	StatisticItemData itemData = new StatisticItemData();
          	itemData.setId(cursor.getLong(cursor.getColumnIndex("_id")));
          	itemData.setType(cursor.getInt(cursor.getColumnIndex("type")));
          	itemData.setReportType(cursor.getInt(cursor.getColumnIndex("report_type")));
          	itemData.setAppPackage(cursor.getString(cursor.getColumnIndex("app_package")));
          	itemData.setAppVersion(cursor.getString(cursor.getColumnIndex("app_version")));
          	itemData.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
          	itemData.setStatisTime(cursor.getLong(cursor.getColumnIndex("statis_time")));
          	itemData.setKey(cursor.getString(cursor.getColumnIndex("key")));
          	itemData.setData(cursor.getString(cursor.getColumnIndex("data")));
          	itemData.setExtraData(cursor.getString(cursor.getColumnIndex("extra_data")));
          	itemData.setBaseType(cursor.getInt(cursor.getColumnIndex("base_type")));
          	// Items read from statis_common are tagged with source type 1; querySpecialItems tags
          	// its items with 2.
          	itemData.setSourceType(1);
          	itemData.setReportBaseType(cursor.getInt(cursor.getColumnIndex("report_base_type")));
          	items.add(itemData);
          }
        }
      }
      catch (Exception e)
      {
        QRomLog.w("QStatisticDataDBProcesser", e);
      }
      finally
      {
        cursor.close();
      }
    }
    QRomLog.d("QStatisticDataDBProcesser", "DB query getStatisItemDatas size = " + (items == null ? 0 : items.size()));
    return items;
  }

  /**
   * Builds one ModuleData per package from statis_common, sorted so that each package's rows are
   * contiguous. When extraSelection is given, it is used verbatim as an extra where clause and lowers the row
   * cap from 8000 to 4000. Packages seen are recorded in commonPackageNames and excluded from the
   * next call.
   */
  public final ArrayList loadCommonModules(String extraSelection)
  {
      // The query helper takes no separate limit, so LIMIT rides on the ORDER BY text; e.g. with
      // no extraSelection the SQL ends in "key ASC LIMIT 8000". The sort keeps each package's rows
      // together, groups equal type and time, and puts equal keys next to each other for the ';'
      // join.
      String orderBy = "app_package ASC , type ASC , statis_time ASC , base_type ASC , report_base_type ASC, key ASC LIMIT ";
      int limit;
	  if(extraSelection == null){
		  limit = 8000;
	  }else{
		  limit = 4000;
	  }
	  orderBy = orderBy+limit;

      SQLiteDatabase sqliteDatabase = this.getReadableDb();
      if(sqliteDatabase == null){
    	  return null;
      }else{
      ArrayList moduleDatas = null;
      // Names are quoted into the clause itself, so no selection arguments are passed.
      Cursor cursor = queryRows(sqliteDatabase, "statis_common", commonColumns, this.buildCommonSelection(true, extraSelection), null, orderBy);
        if(cursor == null){
    	   return moduleDatas;
        }else{
             ArrayList APPInfoList = null;
             long lastStatisTime = -1;
             StringBuffer buffer = null;
    	  try{
    		String lastPackage = null;
    		int lastType = -1;
    		StatSrcData stateSrcData = null;
    		int count = cursor.getCount();
    		QRomLog.i("QStatisticDataDBProcesser", "stat data count="+count);
    		if(count > 0){
    		moduleDatas = new ArrayList();
    		// Replaced only when rows exist, so an empty result leaves the previous list in place.
    		this.commonModulePackages = new ArrayList();
    		while(cursor.moveToNext()){
    			String pkg= cursor.getString(cursor.getColumnIndex("app_package"));
    			int cType = cursor.getInt(cursor.getColumnIndex("type"));
    			int baseType = cursor.getInt(cursor.getColumnIndex("base_type"));
    			int realBaseType = cursor.getInt(cursor.getColumnIndex("report_base_type"));
    			// A report_base_type of 0 is derived as base_type + 1: e.g. base_type 1 becomes 2,
    			// which appendCommonEntry joins by key.
    			if(realBaseType == 0){
    				realBaseType = baseType +1;
    			}
    			String key = cursor.getString(cursor.getColumnIndex("key"));
    			String data = cursor.getString(cursor.getColumnIndex("data"));
    			long cStatisTime = cursor.getLong(cursor.getColumnIndex("statis_time"));
    			if(pkg.equals(lastPackage)){
    				boolean isTimeEqu = cStatisTime == lastStatisTime;
    				// Within a package a new block starts when type or statis_time changes, or
    				// when the entry is of type 4 or 5. Only that row opens a new block; later
    				// rows with the same type and time are added to it.
    				boolean moreSatToConcat =(cType != lastType || !isTimeEqu||realBaseType == 4||realBaseType == 5);
    				if(moreSatToConcat){
    					// Flushes the previous block; passing true also clears lastKey, so a ';'
    					// join never carries into the new block.
    					stateSrcData.setVData(this.buildCommonBytes(buffer ,true));
    					buffer = new StringBuffer();
    					stateSrcData =StatWupDataFactory.buildStatSrcData(cType, cStatisTime, null);
    					APPInfoList.add(stateSrcData);
    					pkg =  lastPackage;
    				}
    			}else{
    				// First row of a new package: the name is recorded for exclusion from later
    				// loads and for this call's package list, and the previous package's last
    				// block is flushed.
    				commonPackageNames.add(pkg);
    				commonModulePackages.add(pkg);
    				if(buffer != null && buffer.length() != 0){
    					stateSrcData.setVData(this.buildCommonBytes(buffer, true));
    				}
    				buffer = new StringBuffer();
    				stateSrcData = StatWupDataFactory.buildStatSrcData(cType, cStatisTime, null);
    				APPInfoList = new ArrayList();
    				APPInfoList.add(stateSrcData);
    				// The version comes from the package's first row only; rows of other versions
    				// of the same package go into the same ModuleData.
    				APPInfo appMeta =StatWupDataFactory.buildAppInfo(cursor.getString(cursor.getColumnIndex("app_version")), pkg);
    				ModuleData moduleData =StatWupDataFactory.buildModuleData(appMeta, APPInfoList);
    				moduleDatas.add(moduleData);
    			}

    			buffer = this.appendCommonEntry(realBaseType, key, data, buffer);
    			lastPackage = pkg;
    			lastType  = cType;
    			lastStatisTime =cStatisTime;
    		}

    		// count is above zero here, so stateSrcData has been created and the final block can
    		// always be flushed.
    		stateSrcData.setVData(this.buildCommonBytes(buffer, true));
    		// Reaching the cap means the last package may be cut short; its rows from lastType
    		// upward are read again without a limit. When extraSelection was given, the follow-up
    		// filters on report_type 2 instead of extraSelection.
    		if(count >= limit){
    			moduleDatas = appendCommonModuleData(lastPackage, lastType, moduleDatas, extraSelection == null);
    		}
    		}else{
    			moduleDatas = null;
    		}

    	  }catch(Exception e){
    		// On an exception the method returns null, while packages already added to
    		// commonPackageNames stay excluded from later loads.
    		QRomLog.w("QStatisticDataDBProcesser", e);
            moduleDatas = null;
    	  }finally{
    		if(cursor !=null){
    			cursor.close();
    		}
    	  }
        }
      return moduleDatas;
      }
  }

  /**
   * Re-reads, without a limit, the rows of package appPackage whose type is at least type, and rebuilds
   * the tail of the last ModuleData. Entries of that type are removed first because the capped
   * query may have cut them short; then all entries of that type and higher are added again.
   * isWifi false limits the rows to report_type 2. Returns moduDatas unchanged if the query fails,
   * and null if there is no database.
   */
  private ArrayList appendCommonModuleData(String appPackage,int type,ArrayList moduDatas,boolean isWifi)
  {
	  SQLiteDatabase sqliteDatabase = this.getReadableDb();
      if(sqliteDatabase == null){
          return null;
      }else{
    	String selection = null;
    	String[] selectionArgs = null;
    	if(!isWifi){
    		selection = "report_type =? AND app_package =? AND type >=? ";
    		selectionArgs = new String[3];
    		selectionArgs[0] = String.valueOf(2);
    		selectionArgs[1] = appPackage;
    	    selectionArgs[2] = String.valueOf(type);
    	  }else{
    		selection = "app_package =? AND type >=? ";
    		selectionArgs = new String[2];
    		selectionArgs[0] = appPackage;
    	    selectionArgs[1] = String.valueOf(type);
    	}
    	// No LIMIT here, so every matching row of the package is read.
    	String orderBy = "type ASC , statis_time ASC , base_type ASC , report_base_type ASC,key ASC";
        Cursor cursor = queryRows(sqliteDatabase, "statis_common", commonColumns, selection, selectionArgs, orderBy);
        if(cursor == null){
           return moduDatas;
        }else{
        	try{
        		// With no rows the module is left as it was, including its blocks of the cut-short
        		// type.
        		if(cursor.getCount() > 0){
        			ArrayList staleSrcDatas = new ArrayList();
        			// The last module belongs to package appPackage, because loadCommonModules passes its
        			// own last package.
        			int index = moduDatas.size() -1;
        			ModuleData element = (ModuleData)moduDatas.get(index);
        			ArrayList<StatSrcData> srcDataList = element.vcStatSrcData;
        			 for(StatSrcData stateSrcData : srcDataList){
        				 if(stateSrcData.getEStatFunc() == type){
        					 staleSrcDatas.add(stateSrcData);
        				 }
        			 }
        			 srcDataList.removeAll(staleSrcDatas);
        			 // lastType starts at -1, so the first row always opens a new block; rebuilt
        			 // blocks go after the ones that remain.
        			 int lastType = -1;
        			 long lastStatisTime = -1;
        			StringBuffer buffer = null;
        			StatSrcData stateSrcData = null;
        			while(cursor.moveToNext()){
        				int cType = cursor.getInt(cursor.getColumnIndex("type"));
           			    int baseType = cursor.getInt(cursor.getColumnIndex("base_type"));
           			    int realBaseType = cursor.getInt(cursor.getColumnIndex("report_base_type"));
           			    if(realBaseType == 0){
           				   realBaseType = baseType +1;
           			    }
           			    String key = cursor.getString(cursor.getColumnIndex("key"));
           			    String data = cursor.getString(cursor.getColumnIndex("data"));
           			    long cStatisTime = cursor.getLong(cursor.getColumnIndex("statis_time"));
           			    if(lastType != cType || cStatisTime != lastStatisTime||realBaseType == 4 ||realBaseType == 5){
           			    	// The previous block is flushed only if it holds text; the first block
           			    	// has no predecessor.
           			    	if(buffer != null && buffer.length() != 0){
           			    		stateSrcData.setVData(this.buildCommonBytes(buffer, true));
           			    	}
           			    	buffer = new StringBuffer();
           			    	stateSrcData = StatWupDataFactory.buildStatSrcData(cType, cStatisTime, null);
           			    	srcDataList.add(stateSrcData);
           			    }
           			    buffer = this.appendCommonEntry(realBaseType, key, data, buffer);
           			    lastType = cType;
           			    lastStatisTime = cStatisTime;
        			}
        			// Flushes the final block; reached only when rows exist, so stateSrcData is
        			// set. If reading fails part-way, the module keeps what was rebuilt so far.
        			stateSrcData.setVData(this.buildCommonBytes(buffer, true));
        		}
        	}catch(Exception e){
        		   QRomLog.w("QStatisticDataDBProcesser", e);
        	}finally{
        		if(cursor !=null){
        			cursor.close();
        		}
        	}
        }
      }
    return moduDatas;
  }

  /**
   * Builds text of the form key=data&key=data for one block and returns the same buffer it was
   * given. Type 4 appends data alone with no key or separator. The first entry in an empty buffer
   * is written as key=data for any type but 4. For type 2, consecutive entries with the same key
   * are joined by ';': e.g. entries ("a","1"), ("a","2"), ("b","3") give "a=1;2&b=3".
   */
  private StringBuffer appendCommonEntry(int type ,String key,String data,StringBuffer stringBuffer)
  {
	 if(type == 4){
		 stringBuffer.append(data);
	 }else{
		 if(stringBuffer.length() == 0){
			 stringBuffer.append(key);
			 stringBuffer.append("=");
			 stringBuffer.append(data);
			 if(type ==2){
   				lastKey = key;
   			}
		 }else{
			 // On a non-empty buffer, types other than 1 to 5 are dropped, as is type 4 handled
			 // above only by the raw append.
			 switch(type){
			   case 1:
			   case 3:
			   case 5:{
				   stringBuffer.append("&");
				   stringBuffer.append(key);
				   stringBuffer.append("=");
				   stringBuffer.append(data);
				break;
				}
			   case 2:{
				   // consecutive values of the same key are joined with ';'
				   if(!key.equals(lastKey)){
					   stringBuffer.append("&");
					   stringBuffer.append(key);
					   stringBuffer.append("=");
					}else{
					 stringBuffer.append(";");
					}
				   stringBuffer.append(data);
                	lastKey= key;
					break;
				}
			   default:break;
			   }
			}
		}

	 return stringBuffer;
  }

  /**
   * Same format as appendCommonEntry, but the previous key is kept in lastKeyAlt; used only by the
   * other-device builders.
   */
  private StringBuffer appendCommonEntryAlt(int type ,String key,String data,StringBuffer stringBuffer){
	  if(type == 4){
			 stringBuffer.append(data);
	  }
	  else if(stringBuffer.length() == 0){
			 stringBuffer.append(key);
			 stringBuffer.append("=");
			 stringBuffer.append(data);
			 if(type ==2){
				lastKeyAlt = key;
			  }
	  }
	  else{
			 switch(type){
			   case 1:
			   case 3:
			   case 5:{
				   stringBuffer.append("&");
				   stringBuffer.append(key);
				   stringBuffer.append("=");
				   stringBuffer.append(data);
				break;
				}
			   case 2:{
				   if(!key.equals(lastKeyAlt)){
					   stringBuffer.append("&");
					   stringBuffer.append(key);
					   stringBuffer.append("=");
					}else{
					 stringBuffer.append(";");
					}
				   stringBuffer.append(data);
					lastKeyAlt= key;
					break;
				}
			   default:break;
			   }
	   }

	   return stringBuffer;
  }

  /**
   * Unlike appendCommonEntry, type 2 gets no joining: each entry adds its own pair, e.g.
   * ("a","1"), ("a","2") give "a=1&a=2". Types other than 1 to 5 are dropped when the buffer is
   * not empty.
   */
  private static StringBuffer appendSpecialEntry(int aStatFunc, String sKey, String sVData, StringBuffer buffer)
  {
    if (aStatFunc == 4)
      buffer.append(sVData);
    else if (buffer.length() == 0){
      buffer.append(sKey);
      buffer.append("=");
      buffer.append(sVData);
    }else{
      switch(aStatFunc){
      case  1:
      case  2:
      case  3:
      case  5:{
          buffer.append("&");
          buffer.append(sKey);
          buffer.append("=");
          buffer.append(sVData);
          break;
      }
      default:{
    	  break;
      }
      }
    }
    return buffer;
  }

  /**
   * Entries of these two types each open their own block in the other-device builders.
   */
  private static boolean isRawType(int baseType){
	  return (baseType == 4)||(baseType == 5);
  }

  /**
   * Returns null for a null or empty buffer, so that StatSrcData gets null data; the text is
   * encoded with the platform default charset, which is UTF-8 on Android. The special-table
   * builders pass false because their entries never set lastKey.
   */
  private byte[] buildCommonBytes(StringBuffer buffer,boolean clearLastKey)
  {
    byte[] bytes = null;
    if (buffer == null)
      return null;
    if (buffer.length() == 0)
      return null;
    if (clearLastKey == true)
    {
      this.lastKey = null;
    }
    bytes = buffer.toString().getBytes();
    return bytes;
  }

  /**
   * Clears lastKeyAlt whenever a block with text is built, so the next block starts without a
   * previous key.
   */
  private byte[] buildCommonBytesAlt(StringBuffer sBuf)
  {
    if ((sBuf != null) && (sBuf.length() != 0))
    {
      this.lastKeyAlt = null;
      return sBuf.toString().getBytes();
    }
    return null;
  }

  /**
   * update_time is set to now in milliseconds; deleteExpiredCrash compares against it and crash
   * blocks use it as their time. The new row id is not stored back on the item.
   */
  public final void saveCrashItem(CrashItemData2 crashData)
  {
    if (crashData == null)
      return;
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    crashData.setUpdateTime(System.currentTimeMillis());
    ContentValues values = new ContentValues();
    crashData.fillContentValues(values);
    insertRow(db, "statis_crash_rqd", values);
  }

  /**
   * Returns 0 when there is no database, no row, or reading fails; an exception from rawQuery
   * itself is not caught here and reaches the caller.
   */
  private int countRows(String countSql)
  {
     int count = 0;
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return 0;
    Cursor cursor = db.rawQuery(countSql, null);
    if (cursor != null)
    {
       try{
    	   if(cursor.moveToFirst() && cursor.getCount()>0){
    		   count = cursor.getInt(0);
    	   }
       }catch(Exception e){
    	   QRomLog.w("QStatisticDataDBProcesser", e);
       }finally{
    	   if(cursor!=null){
    		   cursor.close();
    	   }
       }
    }
    return count;
  }

  /**
   * These four counts run the fixed count(*) statements over their whole tables, ignoring the
   * package-exclusion lists.
   */
  public final int getCrashCount()
  {
    return countRows(this.crashCountSql);
  }

  public final int getCommonCount()
  {
    return countRows(this.commonCountSql);
  }

  public final int getOtherDeviceCount()
  {
    return countRows(this.otherDeviceCountSql);
  }

  public final int getSpecialCount()
  {
    return countRows(this.specialCountSql);
  }

  /**
   * The clause and arguments go straight to delete on statis_crash_rqd; a null clause deletes
   * every row.
   */
  public final void deleteCrash(String whereClause, String[] whereArgs)
  {
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    deleteRows(db, "statis_crash_rqd", whereClause, whereArgs);
  }

  public final void deleteCrashByPackages(ArrayList packages)
  {
    if ((packages == null) || (packages.size() == 0))
     return;
    // Each package gets its own delete through deleteCrash, which fetches the database again each
    // time.
    Iterator it = packages.iterator();
    while (true)
    {
      if (!it.hasNext())
        return;
      String appPackage = (String)it.next();
      deleteCrash("app_package =? ", new String[] { appPackage });
    }
  }

  public final void deleteExpiredCrash()
  {
    // Unlike deleteExpiredCommon, this compares update_time in milliseconds: e.g. now
    // 1,000,000,000,000 gives a cutoff of 999,568,000,000.
    long now = System.currentTimeMillis();
    String[] selectionArgs = new String[1];
    // five days, in milliseconds
    selectionArgs[0] = String.valueOf(now - 432000000L);
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
       return;
    deleteRows(db, "statis_crash_rqd", "update_time < ?", selectionArgs);
  }

  /**
   * Deletes crash rows of the package whose version differs from appVersion, keeping the given
   * version.
   */
  public final void deleteCrashByVersion(String appPackage, String appVersion)
  {
     if ((TextUtils.isEmpty(appPackage)) || (TextUtils.isEmpty(appVersion)))
       return;
       String[] selectionArgs = new String[2];
       selectionArgs[0] = appPackage;
       selectionArgs[1] = appVersion;
       SQLiteDatabase db = this.getWritableDb();
       if (db == null)
          return;
       deleteRows(db, "statis_crash_rqd", "app_package =? AND app_version <>?", selectionArgs);
  }

  /**
   * Returns null when there is no database, no row or a failed query; a failure part-way returns
   * the rows read so far.
   */
  public final ArrayList queryCrashItems(String selection, String[] selectionArgs, String orderBy)
  {
    SQLiteDatabase db = this.getReadableDb();
    if (db == null)
      return null;
     ArrayList items = null;
     Cursor cursor =queryRows(db, "statis_crash_rqd", crashColumns, selection, selectionArgs, orderBy);
     if(cursor != null ){
    	 try{
    		 if(cursor.getCount() >0){
    			 items = new ArrayList();
    			 while(cursor.moveToNext()){
    				 CrashItemData2 item = new CrashItemData2();
    				 item.setId(cursor.getLong(cursor.getColumnIndex("_id")));
    				 item.setAppPackage(cursor.getString(cursor.getColumnIndex("app_package")));
    				 item.setAppVersion(cursor.getString(cursor.getColumnIndex("app_version")));
    				 item.setCrashData(cursor.getBlob(cursor.getColumnIndex("crash_data")));
    				 item.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
    				 items.add(item);
    			 }
    		 }else{
    			 items = null;
    		 }
    	 }catch(Exception ex){
    		 QRomLog.w("QStatisticDataDBProcesser", ex);
    	 }finally{
    		 if(cursor!= null){
    			cursor.close();
    		    }
    	 }
     }
     QRomLog.d("QStatisticDataDBProcesser", "DB getCrashItemDatas size = " + (items == null ? 0 : items.size()));
     return items;
  }

  public final ArrayList loadCrashModules()
  {
      SQLiteDatabase sqliteDb = this.getReadableDb();
      if(sqliteDb == null){
    	 return  null;
      }else{
    	  ArrayList moduleDatas = null;
    	  // Excludes crash packages already returned by earlier calls; no extra clause applies to
    	  // crashes.
    	  String selection = this.buildCommonSelection(false, null);
    	  // Sorting by package and then _id keeps each package's crashes together in insertion
    	  // order, so the last _id read marks where the 500-row cap stopped.
    	  String orderBy = "app_package ASC , _id ASC LIMIT 500";
    	  Cursor cursor = queryRows(sqliteDb , "statis_crash_rqd", crashColumns,selection , null, orderBy);
    	  if(cursor != null){
    	     try{
    	    	int count = cursor.getCount();
    	  		QRomLog.d("QStatisticDataDBProcesser", "crash count= "+count);
    	    	if(count > 0){
    	    		moduleDatas = new ArrayList();
    	    		this.crashModulePackages =new ArrayList();
    	    		String lastPkgName = null;
    	    		long lastId = 0;
    	    		ArrayList<StatSrcData> APPInfoList = null;
    	    		StatSrcData stateSrcData;

    	    	  while(cursor.moveToNext()){
    	    		   String pkgName=cursor.getString(cursor.getColumnIndex("app_package"));
    	    		   // Each crash row becomes its own StatSrcData of type 5 carrying update_time
    	    		   // and the crash blob, so no text joining is needed.
    	    		   if(!pkgName.equals(lastPkgName)){
    	    			   this.crashPackageNames.add(pkgName);
    	    			   this.crashModulePackages.add(pkgName);
    	    			   // The version comes from the package's first crash row only.
    	    			   APPInfo appInfo =StatWupDataFactory.buildAppInfo(cursor.getString(cursor.getColumnIndex("app_version")), pkgName);
    	    			   APPInfoList = new ArrayList();
    	    			   stateSrcData = StatWupDataFactory.buildStatSrcData(5, cursor.getLong(cursor.getColumnIndex("update_time")), cursor.getBlob(cursor.getColumnIndex("crash_data")));
    	    			   ModuleData moduleData=StatWupDataFactory.buildModuleData(appInfo, APPInfoList);
    	    			   moduleDatas.add(moduleData);
    	    		   }else{
    	    			   stateSrcData = StatWupDataFactory.buildStatSrcData(5, cursor.getLong(cursor.getColumnIndex("update_time")), cursor.getBlob(cursor.getColumnIndex("crash_data")));
    	    		   }
    	    		   APPInfoList.add(stateSrcData);
    	    		   lastId = cursor.getLong(cursor.getColumnIndex("_id"));
    	    		   lastPkgName = pkgName;
    	    	  }

    	    	  // Reaching the cap may cut the last package short; the rest of its rows, with
    	    	  // _id above lastId, are added by appendCrashModuleData. Nothing needs removing
    	    	  // first, because every row maps to its own block.
    	    	  if(count >= 500){
    	    		 moduleDatas=  this.appendCrashModuleData(lastPkgName, lastId, moduleDatas);
    	    	  }
    	    	}
             }catch(Exception ex){
    	    	 QRomLog.w("QStatisticDataDBProcesser", ex);
    	    	 moduleDatas = null;
    	     }finally{
   	    	   if(cursor != null){
   	    		   cursor.close();
   	    	   }
    	    }
    	  }
       return moduleDatas;
      }
  }

  /**
   * Adds every crash of package selectionArg with _id above id to the last ModuleData of
   * appInfoList, which must belong to that package. With no database it returns null; the query
   * has no order, so added crashes follow the database's row order.
   */
  private ArrayList appendCrashModuleData(String selectionArg,long id,ArrayList appInfoList)
  {
    String[] selectionArgs=new String[2];
    selectionArgs[0] = selectionArg;
    selectionArgs[1] = String.valueOf(id);

    SQLiteDatabase db = this.getReadableDb();
    if (db == null)
      appInfoList = null;
    else
    {
      Cursor cursor = queryRows(db, "statis_crash_rqd", crashColumns, "app_package =? AND _id >?", selectionArgs, null);
      if (cursor != null)
      {
        try
        {
          if (cursor.getCount() > 0)
          {
            ModuleData moduleData = (ModuleData)appInfoList.get(appInfoList.size() - 1);
            ArrayList srcDataList = moduleData.vcStatSrcData;
            while (cursor.moveToNext())
            {
              StatSrcData srcData = StatWupDataFactory.buildStatSrcData(5, cursor.getLong(cursor.getColumnIndex("update_time")), cursor.getBlob(cursor.getColumnIndex("crash_data")));
              srcDataList.add(srcData);
            }
          }
        }
        catch (Exception ex)
        {
         QRomLog.w("QStatisticDataDBProcesser", ex);
        }finally{
          if (cursor != null)
           cursor.close();
        }
      }
    }
    return appInfoList;
  }

  /**
   * Builds the where clause that excludes packages already loaded, e.g. extraSelection "report_type=2" with
   * names a and b gives "report_type=2 AND app_package NOT IN ('a','b')". extraSelection is used only for the
   * common table. With no names, extraSelection is returned alone; with neither, the clause is empty and
   * every row is selected.
   */
  private String buildCommonSelection(boolean isCommon,String extraSelection)
  {
    ArrayList packageNames;
    if (isCommon)
      packageNames = this.commonPackageNames;
    else
      packageNames = this.crashPackageNames;
    StringBuffer buffer = new StringBuffer();
    // extraSelection is honoured only for the common table; for crashes it is ignored.
    if ((isCommon == true) && (extraSelection != null))
    {
      buffer.append(extraSelection);
      if ((packageNames != null) && (packageNames.size() > 0))
        buffer.append(" AND ");
    }

    if ((packageNames != null) && (packageNames.size() > 0))
    {
      buffer.append("app_package");
      buffer.append(" NOT IN (");
      Iterator it = packageNames.iterator();
      while (true)
      {
        if (!it.hasNext())
        {
          // replace the trailing comma
          buffer.replace(-1 + buffer.length(), buffer.length(), ")");
          break;
        }
        String appPackage = (String)it.next();
        buffer.append("'");
        buffer.append(appPackage);
        buffer.append("'");
        buffer.append(",");
      }
    }
    return buffer.toString();
  }

  /**
   * After clearing, the next load may return packages it returned before.
   */
  public final void clearCommonPackages()
  {
    this.commonPackageNames.clear();
  }

  public final void clearCrashPackages()
  {
    this.crashPackageNames.clear();
  }

  public final void clearSpecialPackages()
  {
    this.specialPackageNames.clear();
  }

  /**
   * Returns the field itself, not a copy, and it is replaced on the next load that finds rows.
   */
  public final ArrayList getCommonModulePackages()
  {
    return this.commonModulePackages;
  }

  public final ArrayList getCrashModulePackages()
  {
    return this.crashModulePackages;
  }

  public final ArrayList getSpecialModulePackages()
  {
    return this.specialModulePackages;
  }

  private void insertSpecialItems(List statisticItemDatas)
  {
      if ((statisticItemDatas == null) || (statisticItemDatas.size() <= 0))
    	  return;
      SQLiteDatabase sqlDb = this.getWritableDb();
      if(sqlDb == null){
    	  return;
      }else{
    	  // Null items are skipped; each item gets its own update time, unlike insertCommonItems
    	  // where the batch shares one.
    	  sqlDb.beginTransaction();
    	  try{
    		  Iterator it = statisticItemDatas.iterator();
    		     while(it.hasNext()){
    		         StatisticItemData statisticItemData = (StatisticItemData)it.next();
    		         if(statisticItemData != null){
    		          SQLiteDatabase itemDb = this.getWritableDb();
    		          if(itemDb != null){
    		            statisticItemData.setUpdateTime(System.currentTimeMillis());
    		            ContentValues values = new ContentValues();
    		            statisticItemData.fillContentValues(values);
    		            statisticItemData.setId(insertRow(itemDb, "statis_special", values));
    		        }
    		      }
    		     }
    	        // Reached only if no exception escaped; insertRow swallows insert errors, so
    	        // failed rows still let the transaction commit.
    	        sqlDb.setTransactionSuccessful();
    	     }catch(Exception e){
    		    QRomLog.w("QStatisticDataDBProcesser", e);
    	     }finally{
    		    QRomLog.d("QStatisticDataDBProcesser", "spe db end");
    		    try{
    			  sqlDb.endTransaction();
    		    }catch(Exception e1){
    			 QRomLog.w("QStatisticDataDBProcesser", e1);
    			 }
    	     }
      }
  }

  /**
   * The clause and arguments go straight to delete on statis_special; a null clause deletes every
   * row.
   */
  public final void deleteSpecial(String Whereclause, String[] whereArgs)
  {
      SQLiteDatabase sqlDb = this.getWritableDb();
      if(sqlDb==null){
    	  return;
      }else{
    	  deleteRows(sqlDb, "statis_special", Whereclause, whereArgs);
      }

    return;
  }

  /**
   * Deletes rows of the package whose version differs from the given one; either argument empty
   * means nothing is deleted.
   */
  public final void deleteSpecialByVersion(String msg_package, String msg_verison)
  {
    if((!TextUtils.isEmpty(msg_package)) && !TextUtils.isEmpty(msg_verison)){

    	String[] selectionArgs = new String[2];
    	selectionArgs[0] = msg_package;
    	selectionArgs[1] = msg_verison;
    	SQLiteDatabase sql = this.getWritableDb();
    	if(sql!=null){
    		deleteRows(sql, "statis_special", "app_package =? AND app_version <>?", selectionArgs);
    	}
    }
  }

  private void updateSpecialItems(List statisticItemDatas)
  {
    if ((statisticItemDatas == null) || (statisticItemDatas.isEmpty()))
      return;
    SQLiteDatabase sqlDb = this.getWritableDb();
    if(sqlDb == null){
    	return;
    }else{
      sqlDb.beginTransaction();
      try{
    	  Iterator elementIte = statisticItemDatas.iterator();
    	  while(elementIte.hasNext()){
                   StatisticItemData statisticItemData = (StatisticItemData)elementIte.next();
                   // Null items and ids of zero or less are skipped silently, unlike
                   // updateCommonItems, which aborts the batch on a negative id.
                   if(statisticItemData != null && statisticItemData.getId() > 0L){
                	   statisticItemData.setUpdateTime(System.currentTimeMillis());
                	   ContentValues values = new ContentValues();
                	   statisticItemData.fillContentValues(values);
                	   String[] selectionArgs=new String[1];
                	   selectionArgs[0] = String.valueOf(statisticItemData.getId());
                	   SQLiteDatabase db = this.getWritableDb();
                	   if (db != null)
                		   updateRows(db, "statis_special", values, "_id = ?", selectionArgs);
                   }
    	  }
    	sqlDb.setTransactionSuccessful();
      }catch(Exception e){
    	   QRomLog.w("QStatisticDataDBProcesser", e);
      }finally{
    	  try{
    	     sqlDb.endTransaction();
    	  }catch(Exception ex){
    	       QRomLog.w("QStatisticDataDBProcesser", ex);
    	  }
      }
    }
  }

  /**
   * Reads statis_special with the common projection; returns null with no database or no rows, and
   * a part-filled list if reading fails part-way.
   */
  public final ArrayList querySpecialItems(String selection, String[] selectionArgs, String orderBy)
  {
    SQLiteDatabase sqlDb = this.getReadableDb();
    if(sqlDb == null){
    	return null;
    }
    ArrayList items = null;
    Cursor cursor = queryRows(sqlDb, "statis_special", commonColumns, selection, selectionArgs, orderBy);
    if(cursor != null){
  	  try{
  		  if(cursor.getCount() > 0){
  			  items = new ArrayList();
  			  while(cursor.moveToNext()){
  				  StatisticItemData statisticItemData = new StatisticItemData();
  				  statisticItemData.setId(cursor.getLong(cursor.getColumnIndex("_id")));
  				  statisticItemData.setType(cursor.getInt(cursor.getColumnIndex("type")));
  				  statisticItemData.setReportType(cursor.getInt(cursor.getColumnIndex("report_type")));
  				  statisticItemData.setAppPackage(cursor.getString(cursor.getColumnIndex("app_package")));
  				  statisticItemData.setAppVersion(cursor.getString(cursor.getColumnIndex("app_version")));
  				  statisticItemData.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
  				  statisticItemData.setStatisTime(cursor.getLong(cursor.getColumnIndex("statis_time")));
  				  statisticItemData.setKey(cursor.getString(cursor.getColumnIndex("key")));
  				  statisticItemData.setData(cursor.getString(cursor.getColumnIndex("data")));
  				  statisticItemData.setExtraData(cursor.getString(cursor.getColumnIndex("extra_data")));
  				  statisticItemData.setBaseType(cursor.getInt(cursor.getColumnIndex("base_type")));
  				  // Items read from statis_special are tagged with source type 2.
  				  statisticItemData.setSourceType(2);
  				  statisticItemData.setReportBaseType(cursor.getInt(cursor.getColumnIndex("report_base_type")));
  				  items.add(statisticItemData);
  			  }
  		  }else{
  			  items = null;
  		  }
  	  }catch(Exception ex){
  		  QRomLog.w("QStatisticDataDBProcesser", ex);
  	  }finally{
  		   if(cursor != null){
  			   cursor.close();
  		}
  	  }
    }
    QRomLog.d("QStatisticDataDBProcesser", "DB getSpeStatisItemDatas size = " + (items == null ? 0 : items.size()));
    return items;
  }

  public final ArrayList loadSpecialModules()
  {
    SQLiteDatabase sqlDb = this.getReadableDb();
    if (sqlDb == null)
    {
      return null;
    }
    else
    {
      String[] strarray = commonColumns;

      // Builds the same NOT IN exclusion as buildCommonSelection, from specialPackageNames, with
      // no extra clause; with no names the clause is empty and every row is read.
      StringBuffer sbuffer = new StringBuffer();
      if ((this.specialPackageNames != null) && (this.specialPackageNames.size() > 0))
      {
        sbuffer.append("app_package");
        sbuffer.append(" NOT IN (");
        Iterator packageIt = this.specialPackageNames.iterator();
        while(true){
        	if(!packageIt.hasNext()){
        		 sbuffer.replace(sbuffer.length()-1, sbuffer.length(), ")");
            break ;
        	}else{
	          String appPackage = (String)packageIt.next();
	          sbuffer.append("'");
	          sbuffer.append(appPackage);
	          sbuffer.append("'");
	          sbuffer.append(",");
        	}
        }
      }
      // LIMIT rides on the ORDER BY text, as in loadCommonModules; the cap here is always 8000.
      String orderby = "app_package ASC , type ASC , statis_time ASC , base_type ASC , report_base_type ASC,key ASC LIMIT 8000";
      Cursor cursor = queryRows(sqlDb, "statis_special", strarray, sbuffer.toString(), null, orderby);
      ArrayList arrayList  = null;
      String lastPackageNames = null;
      int lastType = -1;
      long lastStatisTime = -1;
      StatSrcData stateSrcData = null;
      ArrayList statSrcDataList = null;
      StringBuffer buffer = null;
      if (cursor != null)
     {
    	try{
    		int count = cursor.getCount();
    	    QRomLog.i("QStatisticDataDBProcesser", "spe data count="+count);
    	    if(count > 0){
    	    	arrayList = new ArrayList();
    	    	this.specialModulePackages = new ArrayList();
    	    	while(cursor.moveToNext()){
    	    		String pkgName = cursor.getString(cursor.getColumnIndex("app_package"));
    	    		int type = cursor.getInt(cursor.getColumnIndex("type"));

    	    		int baseType = cursor.getInt(cursor.getColumnIndex("base_type"));

    	    		int realBasetype = cursor.getInt(cursor.getColumnIndex("report_base_type"));
    	    		// A report_base_type of 0 is derived as base_type + 1, as in the common path.
    	    		if(realBasetype == 0){
    	    			realBasetype = baseType +1;
    	    		}
    	    		String key = cursor.getString(cursor.getColumnIndex("key"));
    	    		String data = cursor.getString(cursor.getColumnIndex("data"));
    	    		long statisTime = cursor.getLong(cursor.getColumnIndex("statis_time"));
    	    		if(pkgName.equals(lastPackageNames)){
    	    			// Same block rules as loadCommonModules; buildCommonBytes gets false
    	    			// because appendSpecialEntry never sets lastKey.
    	    			if(type != lastType|| statisTime != lastStatisTime || realBasetype == 4 || realBasetype == 5){
    	    				 stateSrcData.setVData(buildCommonBytes(buffer,false));
    	    				 buffer = new StringBuffer();
    	    				 stateSrcData = StatWupDataFactory.buildStatSrcData(type, statisTime, null);
    	    				 statSrcDataList.add(stateSrcData);
    	    			}
    	    			pkgName = lastPackageNames;
    	    		}else{
    	    			// First row of a new package: the name is recorded for exclusion and for
    	    			// this call's list, and the previous package's last block is flushed.
    	    			specialPackageNames.add(pkgName);
    	    			specialModulePackages.add(pkgName);
    	    			if(buffer != null && buffer.length()!=0){
    	    				stateSrcData.setVData(this.buildCommonBytes(buffer, false));
    	    			}
    	    			buffer = new StringBuffer();
    	    			stateSrcData = StatWupDataFactory.buildStatSrcData(type, statisTime, null);

    	    			statSrcDataList = new ArrayList();
    	    			statSrcDataList.add(stateSrcData);
    	    			arrayList.add(StatWupDataFactory.buildModuleData(StatWupDataFactory.buildAppInfo(cursor.getString(cursor.getColumnIndex("app_version")), pkgName), statSrcDataList));
    	    		}
    	    		// appendSpecialEntry writes type-2 entries as separate pairs instead of
    	    		// joining equal keys.
    	    		buffer = appendSpecialEntry(realBasetype, key, data, buffer);
    	    		lastPackageNames = pkgName;
    	    		lastType = type;
    	    		lastStatisTime = statisTime;
    	    	}
    	    	stateSrcData.setVData(buildCommonBytes(buffer,false));
    	    }else{
    	    	lastPackageNames = null;
                lastType = -1;
                arrayList = null;
    	    }

    	    // With count 0 this cannot hold; reaching the cap rebuilds the last package's rows
    	    // from lastType upward, with no report-type filter.
    	    if (count >= 8000){
                arrayList = this.appendSpecialModuleData(lastPackageNames, lastType, arrayList);
    	    }
    	}catch(Exception ex){
    	   QRomLog.w("QStatisticDataDBProcesser", ex);
    	   // On an exception the method returns null, while names already added to
    	   // specialPackageNames stay excluded.
    	   arrayList = null;
    	}finally{
    	   if(cursor != null){
    		 cursor.close();
    	   }
    	}
      }
      return arrayList;
    }
  }

  /**
   * Same as appendCommonModuleData but for statis_special, with no report-type filter and no
   * version filter. moduleDatas' last entry must belong to appPackage; blocks of exactly type are
   * removed and every row of that type and higher is rebuilt.
   */
  private ArrayList appendSpecialModuleData(String appPackage, int type, ArrayList moduleDatas)
  {
	  SQLiteDatabase  sqlDb = this.getReadableDb();
	  if(sqlDb == null){
		  return null;
	  }else{
		 String[] selectArgs = new String[2];
		 selectArgs[0] = appPackage;
		 selectArgs[1] = String.valueOf(type);
		 String selection = "app_package =? AND type >=? ";
		 String orderBy = "type ASC , statis_time ASC , base_type ASC , report_base_type ASC, key ASC";
		 Cursor cursor = queryRows(sqlDb, "statis_special", commonColumns, selection, selectArgs, orderBy);
		 QRomLog.d("QStatisticDataDBProcesser" ,"selection=app_package =? AND type >=? , selectionArgs="+selectArgs+", type="+type);
		 if(cursor != null){
			 try{
				 int count = cursor.getCount();
				 if(count > 0){
				     ArrayList staleSrcDatas = new ArrayList();
				     ModuleData moduleData = (ModuleData)moduleDatas.get(moduleDatas.size()-1);
				     ArrayList<StatSrcData> srcDataList = moduleData.vcStatSrcData;
				     for(StatSrcData srcData : srcDataList){
				    	  if(srcData.getEStatFunc() == type){
				    		  staleSrcDatas.add(srcData);
				    	  }
				     }
				     srcDataList.removeAll(staleSrcDatas);
				     long lastStatisTime = -1;
				     int lastType = -1;
				     StatSrcData stateSrcData =null;
				     StringBuffer buffer = null;
                     while(cursor.moveToNext()){
                     	int cType = cursor.getInt(cursor.getColumnIndex("type"));
                     	int baseType = cursor.getInt(cursor.getColumnIndex("base_type"));
                     	int realType = cursor.getInt(cursor.getColumnIndex("report_base_type"));
                     	if(realType == 0){
                     		realType = baseType+1;
                     	}
                     	String key = cursor.getString(cursor.getColumnIndex("key"));
                     	String data = cursor.getString(cursor.getColumnIndex("data"));
                     	long statisTime = cursor.getLong(cursor.getColumnIndex("statis_time"));
                     	// The first row always opens a block because lastType starts at -1.
                     	if(lastType !=cType|| statisTime !=lastStatisTime || realType == 4 || realType == 5){
                     		if(buffer != null && buffer.length()!=0 ){
                     			stateSrcData.setVData(buildCommonBytes(buffer,false));
                     		}
                     		buffer = new StringBuffer();
                     		stateSrcData = StatWupDataFactory.buildStatSrcData(cType, statisTime, null);
                     		srcDataList.add(stateSrcData);
                     	}
                     	buffer = appendSpecialEntry(realType, key, data, buffer);
                     	lastType = cType;
                     	lastStatisTime = statisTime;
                     }
                     // Flushes the final block; reached only when rows exist.
                     stateSrcData.setVData(this.buildCommonBytes(buffer, false));
				 }
			 }catch(Exception ex){
				 QRomLog.w("QStatisticDataDBProcesser", ex);
			 }finally{
			   if(cursor != null){
  	    		   cursor.close();
  	    	   }
			 }
		 }
	  }
	   return moduleDatas;
  }

  /**
   * E.g. (0, 2) gives 3, while a non-zero value such as 5 is returned unchanged.
   */
  private static int resolveReportBaseType(int reportBaseType, int baseType)
  {
    if (reportBaseType == 0)
      reportBaseType = baseType + 1;
    return reportBaseType;
  }

  /**
   * Inserts one tms_version row; the new id is not stored back on the record.
   */
  public final void insertTmsVersion(TmsRecord record)
  {
    if (record == null)
      return;
    SQLiteDatabase db = this.getWritableDb();
    if (db == null)
      return;
    ContentValues values = new ContentValues();
    record.fillContentValues(values);
    insertRow(db, "tms_version", values);
  }

  /**
   * Needs a positive id; the row with that _id is overwritten with the record's values.
   */
  public final void updateTmsVersion(TmsRecord tmsItem)
  {
    if ((tmsItem == null) || (tmsItem.getId() <= 0L))
      return;
    SQLiteDatabase sqlDb = this.getWritableDb();
    if(sqlDb == null){
        return ;
    }else{
      ContentValues contentValues = new ContentValues();
      tmsItem.fillContentValues(contentValues);
      updateRows(sqlDb, "tms_version", contentValues, "_id = ? ", new String[] { String.valueOf(tmsItem.getId()) });
     }
   }

  /**
   * Returns null with no database, no rows or a failed query; a failure part-way returns the
   * records read so far.
   */
  public final List queryTmsVersions(String selection, String[] selectionArgs)
  {
    SQLiteDatabase db = this.getReadableDb();
    if (db == null)
      return null;
    List tmsItems = null;
    Cursor cursor = queryRows(db, "tms_version", tmsColumns, selection, selectionArgs, null);
    if (cursor != null)
    {
      try
      {
        if (cursor.getCount() > 0)
        {
          tmsItems = new ArrayList();
          while (cursor.moveToNext())
          {
            TmsRecord tmsItem = new TmsRecord();
            tmsItem.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            tmsItem.setAppPackage(cursor.getString(cursor.getColumnIndex("app_package")));
            tmsItem.setTmsVersion(cursor.getString(cursor.getColumnIndex("tms_version")));
            tmsItem.setExtraData(cursor.getString(cursor.getColumnIndex("extra_data")));
            tmsItems.add(tmsItem);
          }
        }
      }
      catch (Exception e)
      {
       QRomLog.w("QStatisticDataDBProcesser", e);
      }finally{
        if(cursor != null){
      	  cursor.close();
        }
      }
    }
    return tmsItems;
  }

  /**
   * Any failure, including a null helper after close, is logged and yields null, which every
   * caller treats as "do nothing".
   */
  private SQLiteDatabase getWritableDb()
  {
    SQLiteDatabase result = null;
    try
    {
      result = this.dbHelper.getWritableDatabase();
    }
    catch (Exception e)
    {
    	QRomLog.w("QStatisticDataDBProcesser", e);
    }
    return result;
  }

  private SQLiteDatabase getReadableDb()
  {
	SQLiteDatabase result  = null;
    try
    {
      result = this.dbHelper.getReadableDatabase();
    }
    catch (Exception e)
    {
    	QRomLog.w("QStatisticDataDBProcesser", e);
        result = null;
    }
    return result;
  }

  /**
   * These four helpers catch every exception, log only its message and return -1 or null, so an
   * SQL error inside a batch never aborts the surrounding transaction.
   */
  private static int deleteRows(SQLiteDatabase sqlDb, String table, String Whereclause,String[] whereArgs)
  {
	  int ret = -1;
    try
    {
      ret = sqlDb.delete(table, Whereclause, whereArgs);
    }
    catch (Exception e)
    {
    	QRomLog.w("QStatisticDataDBProcesser", e.getMessage());
    }
    return ret;
  }

  private static int updateRows(SQLiteDatabase sqlDb, String table, ContentValues value, String whereClause,String[] whereArgs)
  {
	int ret = -1;
    try
    {
       ret = sqlDb.update(table, value, whereClause, whereArgs);
    }
    catch (Exception e)
    {
    	QRomLog.w("QStatisticDataDBProcesser", e.getMessage());
    }
    return ret;
  }

  private static long insertRow(SQLiteDatabase sqlDb, String table, ContentValues values)
  {
	long ret = -1;
    try
    {
      ret = sqlDb.insert(table, null, values);
    }
    catch (Exception e)
    {
    	QRomLog.w("QStatisticDataDBProcesser", e.getMessage());
    }
    return ret;
  }

  private static Cursor queryRows(SQLiteDatabase sqlDb, String table, String[] coloumns, String selection,String[] selectionArgs, String orderBy)
  {
	Cursor ret = null;
    try
    {
    	// groupBy and having are always null; orderBy may carry a LIMIT suffix.
    	ret = sqlDb.query(table, coloumns, selection, selectionArgs, null, null, orderBy);
    }
    catch (Exception e)
    {
    	QRomLog.w("QStatisticDataDBProcesser", e.getMessage());
        ret = null;
    }
    return ret;
  }

  public final void insertOtherDeviceItems(List statisticOtherDeviceItems)
  {
	  if(statisticOtherDeviceItems == null || statisticOtherDeviceItems.isEmpty()){
			return;
	  }
	  SQLiteDatabase db = this.getWritableDb();
	  if(db ==null){
		 return;
	  }else{
		  // Mirrors insertCommonItems for other_device_statis_common: one transaction, one shared
		  // update time, and every item must be an OtherDeviceItemData.
		  db.beginTransaction();
		  try{
			  long time = System.currentTimeMillis();
			  Iterator statisItemIterator =statisticOtherDeviceItems.iterator();
			  while(statisItemIterator.hasNext()){
				  OtherDeviceItemData statisticItemData = (OtherDeviceItemData)statisItemIterator.next();
				  ContentValues values = new ContentValues();
				  statisticItemData.setUpdateTime(time);
				  statisticItemData.fillContentValues(values);
				  statisticItemData.setId(insertRow(db, "other_device_statis_common", values));
			  }
			  db.setTransactionSuccessful();
		  }catch(Exception e){
			 QRomLog.w("QStatisticDataDBProcesser", e);
		  }finally{
			   try{
				   db.endTransaction();
			   }catch(Exception ex){
				 QRomLog.w("QStatisticDataDBProcesser", ex);
			   }
		  }
	  }
  }

  /**
	 * Updates the given other-device items in one transaction.
	 */
	public final  void updateOtherDeviceItems(List statisOtherDeviceItems) {
		if (statisOtherDeviceItems == null || statisOtherDeviceItems.isEmpty()) {
			return;
		}

		SQLiteDatabase db = this.getWritableDb();
		if (db == null) {
			return;
		}

		db.beginTransaction();
		try {
			String[] selectionArgs = new String[1];
			long now = System.currentTimeMillis();
			for (int i = 0; i < statisOtherDeviceItems.size(); i++) {

				OtherDeviceItemData statisticItemData = (OtherDeviceItemData) statisOtherDeviceItems
						.get(i);

				// A negative id throws before commit, so the whole batch is rolled back; an id of
				// 0 is accepted.
				if (statisticItemData.getId() < 0) {
					throw new Exception();
				}

				statisticItemData.setUpdateTime(now);

				ContentValues values = new ContentValues();
				statisticItemData.fillContentValues(values);

				selectionArgs[0] = String.valueOf(statisticItemData.getId());
				int updatedRows = updateRows(db,
						"other_device_statis_common", values,
						"_id = ?", selectionArgs);
				QRomLog.i("QStatisticDataDBProcesser", "updateStatisItemDatas:"
						+ updatedRows);
			}

			db.setTransactionSuccessful();
		} catch (Exception e1) {
			QRomLog.w("QStatisticDataDBProcesser", e1);

		} finally {
			try {
				db.endTransaction();
			} catch (Exception ex) {
				QRomLog.w("QStatisticDataDBProcesser", ex);
			}
		}
	}

  /**
   * The clause and arguments go straight to delete on other_device_statis_common; a null clause
   * deletes every row.
   */
  public final void deleteOtherDevice(String selection, String[] selectionArgs) {
		SQLiteDatabase db = getWritableDb();
		if (db == null) {
			return;
		} else {
			deleteRows(db, "other_device_statis_common", selection, selectionArgs);
			return;
		}
  }

  /**
   * Also reads device_id and device_type; returns null with no database, no rows or a failed
   * query, and a part-filled list if reading fails part-way.
   */
  public final ArrayList queryOtherDeviceItems(String selection,
			String[] selectionArgs, String orderBy) {
		SQLiteDatabase db = getReadableDb();
		if (db == null) {
			return null;
		}
		ArrayList items = null;
		Cursor cursor = queryRows(db, "other_device_statis_common",
				otherDeviceColumns, selection, selectionArgs, orderBy);
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					items = new ArrayList();
					while (cursor.moveToNext()) {
						OtherDeviceItemData itemData = new OtherDeviceItemData();
						itemData.setId(cursor.getLong(cursor.getColumnIndex("_id")));
						itemData.setType(cursor.getInt(cursor.getColumnIndex("type")));
						itemData.setReportType(cursor.getInt(cursor.getColumnIndex("report_type")));
						itemData.setAppPackage(cursor.getString(cursor.getColumnIndex("app_package")));
						itemData.setAppVersion(cursor.getString(cursor.getColumnIndex("app_version")));
						itemData.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
						itemData.setStatisTime(cursor.getLong(cursor.getColumnIndex("statis_time")));
						itemData.setKey(cursor.getString(cursor.getColumnIndex("key")));
						itemData.setData(cursor.getString(cursor.getColumnIndex("data")));
						itemData.setExtraData(cursor.getString(cursor.getColumnIndex("extra_data")));
						itemData.setBaseType(cursor.getInt(cursor.getColumnIndex("base_type")));
						itemData.setSourceType(1);
						itemData.setReportBaseType(cursor.getInt(cursor.getColumnIndex("report_base_type")));
						itemData.setDeviceId(cursor.getString(cursor.getColumnIndex("device_id")));
						itemData.setDeviceType(cursor.getInt(cursor.getColumnIndex("device_type")));
						items.add(itemData);
					}
				} else {
					items = null;
				}
			} else {
				items = null;
			}
		} catch (Exception e) {
			QRomLog.w("QStatisticDataDBProcesser", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		QRomLog.d("QStatisticDataDBProcesser",
				"DB query getOtherDeviceStatItemDatas size = "
						+ (items == null ? 0 : items.size()));
		return items;
	}

  /**
   * Rebuilds the tail of the last ModuleData for one device type, device id, package and version
   * from type startType upward, as appendCommonModuleData does for packages. commonColumns is
   * enough here because no device column is read.
   */
  private ArrayList appendOtherDeviceModuleData(int deviceType, String deviceId, String appPackage, String appVersion, int startType, ArrayList moduleDatas)
  {
    SQLiteDatabase db = getReadableDb();
    if (db == null)
      return null;
    String[] columns = commonColumns;
    String[] selectionArgs = new String[5];
    selectionArgs[0] = String.valueOf(deviceType);
    selectionArgs[1] = deviceId;
    selectionArgs[2] = appPackage;
    selectionArgs[3] = appVersion;
    selectionArgs[4] = String.valueOf(startType);
    // The prefix follows otherDeviceAllReportTypes: with false the clause begins "(report_type=2
    // OR report_type=3) AND device_type =? ...". Unlike the package-only follow-ups, this one also
    // filters on version, matching how the groups are formed.
    Cursor cursor = queryRows(db, "other_device_statis_common", columns, (this.otherDeviceAllReportTypes ? "" : "(report_type=2 OR report_type=3) AND ") + "device_type =? AND device_id =? AND app_package =? AND app_version =? AND type >=? ", selectionArgs, "type ASC , statis_time ASC , base_type ASC , report_base_type ASC, key ASC");
    QRomLog.d("QStatisticDataDBProcesser", "selection=device_type =? AND device_id =? AND app_package =? AND app_version =? AND type >=? , selectionArgs=" + selectionArgs + ", type=" + startType);
    if (cursor == null)
      return moduleDatas;
    try
    {
      if (cursor.getCount() > 0)
      {
        ArrayList staleSrcDatas = new ArrayList();
        ArrayList<StatSrcData> srcDataList = ((ModuleData) moduleDatas.get(moduleDatas.size() - 1)).vcStatSrcData;
        for (StatSrcData oldSrcData : srcDataList)
        {
          // Only blocks of exactly startType are removed, because the capped read was sorted by
          // type and reached no higher type for this group.
          if (oldSrcData.getEStatFunc() == startType)
            staleSrcDatas.add(oldSrcData);
        }
        srcDataList.removeAll(staleSrcDatas);
        long lastStatisTime = -1;
        StringBuffer buffer = null;
        int lastType = -1;
        StatSrcData srcData = null;
        while (cursor.moveToNext())
        {
          int type = cursor.getInt(cursor.getColumnIndex("type"));
          int baseType = cursor.getInt(cursor.getColumnIndex("base_type"));
          int reportBaseType = cursor.getInt(cursor.getColumnIndex("report_base_type"));
          int resolvedBaseType = resolveReportBaseType(reportBaseType, baseType);
          String key = cursor.getString(cursor.getColumnIndex("key"));
          String data = cursor.getString(cursor.getColumnIndex("data"));
          long statisTime = cursor.getLong(cursor.getColumnIndex("statis_time"));
          // Same block rules as loadCommonModules, through the Alt helpers so lastKeyAlt tracks
          // the joining.
          if ((lastType != type) || (statisTime != lastStatisTime) || isRawType(resolvedBaseType))
          {
            if ((buffer != null) && (buffer.length() != 0))
              srcData.setVData(buildCommonBytesAlt(buffer));
            buffer = new StringBuffer();
            srcData = StatWupDataFactory.buildStatSrcData(type, statisTime, null);
            srcDataList.add(srcData);
          }
          buffer = appendCommonEntryAlt(resolvedBaseType, key, data, buffer);
          lastType = type;
          lastStatisTime = statisTime;
        }
        // Flushes the final block; reached only when rows exist.
        srcData.setVData(buildCommonBytesAlt(buffer));
      }
    }
    catch (Exception e)
    {
      QRomLog.w("QStatisticDataDBProcesser", e);
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return moduleDatas;
  }

  /**
   * Builds one ModuleData per device, package and version from other_device_statis_common, each
   * tagged with its device id through setSSpecilKey. allReportTypes false restricts the rows to
   * report types 2 and 3 and lowers the cap from 8000 to 4000 rows. Groups already returned are
   * not excluded from later calls.
   */
  public final ArrayList loadOtherDeviceModules(boolean allReportTypes)
  {
    int rowLimit = 8000;
    String selection = null;
    // Stored before the query so a follow-up from appendOtherDeviceModuleData applies the same
    // filter.
    this.otherDeviceAllReportTypes = allReportTypes;
    if (!allReportTypes)
    {
      // This is the only clause, so the OR needs no parentheses; it is not combined with any
      // package exclusion.
      selection = "report_type=2 OR report_type=3";
      rowLimit =  4000;
    }
    // Sorting by device type, device id, package and version first keeps each group contiguous, so
    // the loop only compares each row with the previous one.
    String orderBy = "device_type ASC , device_id ASC , app_package ASC , app_version ASC , type ASC , statis_time ASC, base_type ASC, report_base_type ASC,key ASC LIMIT " + rowLimit;
    SQLiteDatabase db = this.getReadableDb();
    if (db == null)
    {
      return null;
    }

    ArrayList moduleDatas = null;
    ArrayList resultList = null;
    Cursor cursor = queryRows(db, "other_device_statis_common",
    		otherDeviceColumns, selection,  null, orderBy);
    if (cursor != null)
    {
      int lastDeviceType = -20;
      // With lastDeviceId null, the first row fails the equality test below and opens a new group.
      String lastDeviceId = null;
      String lastAppPackage = null;
      String lastAppVersion = null;
      int lastType = -1;
      // apps of the current device, and versions of the current app
      List apps = null;
      List versions = null;
      try
      {
        int count = cursor.getCount();
        QRomLog.i("QStatisticDataDBProcesser", "getOtherDeviceStatModuleDatas count=" + count);
        if (count > 0)
        {
          moduleDatas = new ArrayList();
          otherDeviceModulePackages = new ArrayList();
          StatSrcData srcData = null;
          StringBuffer buffer = null;
          ArrayList srcDataList = null;
          // devices of the current device type
          List devices = null;
          long lastStatisTime = -1;
          while (cursor.moveToNext())
          {
            int deviceType = cursor.getInt(cursor.getColumnIndex("device_type"));
            String deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
            String appPackage = cursor.getString(cursor.getColumnIndex("app_package"));
            String appVersion = cursor.getString(cursor.getColumnIndex("app_version"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            long statisTime = cursor.getLong(cursor.getColumnIndex("statis_time"));
            int baseType = cursor.getInt(cursor.getColumnIndex("base_type"));
            int reportBaseType = resolveReportBaseType(cursor.getInt(cursor.getColumnIndex("report_base_type")), baseType);
            String key = cursor.getString(cursor.getColumnIndex("key"));
            String data = cursor.getString(cursor.getColumnIndex("data"));

            // A group is one device type, device id, package and version; inside it blocks split
            // as in the common path.
            if ((deviceType == lastDeviceType) && (deviceId.equals(lastDeviceId)) && (appPackage.equals(lastAppPackage)) && (appVersion.equals(lastAppVersion)))
            {
              if ((type != lastType) || (statisTime != lastStatisTime) || isRawType(reportBaseType))
              {
                srcData.setVData(buildCommonBytesAlt(buffer));
                buffer = new StringBuffer();
                srcData = StatWupDataFactory.buildStatSrcData(type, statisTime, null);
                srcDataList.add(srcData);
              }
              appPackage = lastAppPackage;
              deviceId = lastDeviceId;
              deviceType = lastDeviceType;
            }
            else
            {
              // Flushes the previous group's last block before a new group starts.
              if ((buffer != null) && (buffer.length() != 0))
              {
                srcData.setVData(buildCommonBytesAlt(buffer));
              }
              // otherDeviceModulePackages holds one ReportCountBatch per device type, each holding
              // one ReportPackageBatch per device id, each holding one ReportKeyedBatch per
              // package with its versions. Because of the sort order, each branch below only
              // extends the current node of that tree.
              if (deviceType != lastDeviceType)
              {
                versions = new ArrayList();
                apps = new ArrayList();
                devices = new ArrayList();
                versions.add(appVersion);
                ReportKeyedBatch keyedBatch = new ReportKeyedBatch();
                keyedBatch.setAppPackage(appPackage);
                keyedBatch.setVersions(versions);
                apps.add(keyedBatch);
                ReportPackageBatch packageBatch = new ReportPackageBatch();
                packageBatch.setDeviceId(deviceId);
                packageBatch.setApps(apps);
                devices.add(packageBatch);
                ReportCountBatch countBatch = new ReportCountBatch();
                countBatch.setDeviceType(deviceType);
                countBatch.setDevices(devices);
                otherDeviceModulePackages.add(countBatch);
              }
              else if (!deviceId.equals(lastDeviceId))
              {
                versions = new ArrayList();
                versions.add(appVersion);
                ReportKeyedBatch keyedBatch = new ReportKeyedBatch();
                keyedBatch.setAppPackage(appPackage);
                keyedBatch.setVersions(versions);
                apps = new ArrayList();
                apps.add(keyedBatch);
                ReportPackageBatch packageBatch = new ReportPackageBatch();
                packageBatch.setDeviceId(deviceId);
                packageBatch.setApps(apps);
                devices.add(packageBatch);
              }
              else if (!appPackage.equals(lastAppPackage))
              {
                versions = new ArrayList();
                versions.add(appVersion);
                ReportKeyedBatch keyedBatch = new ReportKeyedBatch();
                keyedBatch.setAppPackage(appPackage);
                keyedBatch.setVersions(versions);
                apps.add(keyedBatch);
              }
              else if (!appVersion.equals(lastAppVersion))
              {
                versions.add(appVersion);
              }
              // Every group, whatever changed, gets its own ModuleData whose APPInfo carries the
              // device id as its special key.
              buffer = new StringBuffer();
              srcData = StatWupDataFactory.buildStatSrcData(type, statisTime, null);
              srcDataList = new ArrayList();
              srcDataList.add(srcData);
              APPInfo appInfo = StatWupDataFactory.buildAppInfo(cursor.getString(cursor.getColumnIndex("app_version")), appPackage);
              appInfo.setSSpecilKey(deviceId);
              moduleDatas.add(StatWupDataFactory.buildModuleData(appInfo, srcDataList));
              lastAppVersion = appVersion;
            }
            buffer = appendCommonEntryAlt(reportBaseType, key, data, buffer);
            lastAppPackage = appPackage;
            lastDeviceId = deviceId;
            lastDeviceType = deviceType;
            lastType = type;
            lastStatisTime = statisTime;
          }
          // Flushes the last group's final block; reached only when rows exist.
          srcData.setVData(buildCommonBytesAlt(buffer));
        }

        // With no rows, count is 0 and the result stays null. Reaching the cap rebuilds the last
        // group from lastType upward; on an exception the result is null.
        resultList = count >= rowLimit ? appendOtherDeviceModuleData(lastDeviceType, lastDeviceId, lastAppPackage, lastAppVersion, lastType, moduleDatas) : moduleDatas;
      }
      catch (Exception e)
      {
        QRomLog.w("QStatisticDataDBProcesser", e);
        resultList = null;
      }
      finally
      {
        if (cursor != null)
          cursor.close();
      }
    }
    return resultList;
  }

	/**
	 * Returns the batch tree of the latest call that found rows, not a copy.
	 */
	public final List getOtherDevicePackages() {
		return otherDeviceModulePackages;
	}

	/**
	 * App2RomDataProcesser's names for queryCommonItems and querySpecialItems.
	 */
	public final ArrayList queryStatItems(String selection, String[] selectionArgs, String orderBy) {
		return queryCommonItems(selection, selectionArgs, orderBy);
	}

	/**
	 * Alias of querySpecialItems; results are tagged with source type 2.
	 */
	public final ArrayList querySpeItems(String selection, String[] selectionArgs, String orderBy) {
		return querySpecialItems(selection, selectionArgs, orderBy);
	}
}
