/*
 * Stores installed plugin records in one SQLite table and keeps a last version code in shared
 * preferences. A lazily created single instance holds the database helper and the preferences.
 * Callers turn a PluginModel into a row with insertMsg. They read rows back through getAllPlugins
 * or getPluginModel, which both build models with packagePluginModel. Lookups and deletes match on
 * plugin package name, and the table declares no uniqueness on that column. Only the first
 * activity of a model is saved, as the main activity class name.
 */
package com.tencent.tws.plugin.master.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.tencent.tws.plugin.master.model.PluginModel;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 插件客户端数据库操作类
 */
public class PluginDao {

	private static final String TAG = "Plugin_Master.PluginDao";
	/**
	 * Shared helper from PluginDBhelper.getInstance; every insert, delete and query in this class
	 * goes through it.
	 */
	private PluginDBhelper mDbHelper;
	/**
	 * 存储versioncode信息的sp名称及key
	 */
	private final String PLUGIN_DM_VERSION_CODE_SP = "plugin_dm_version_code_sp";
	private final String DM_LAST_VERSION_CODE = "dm_last_version_code";
	/**
	 * Stays null when the instance was built with a null context; the version code methods check
	 * for that.
	 */
	private SharedPreferences mSp;


	/**
	 * Set by the first getInstance call, so the context given to any later call is ignored.
	 */
	public static PluginDao instance = null;


	private PluginDao(Context context){
		mDbHelper = PluginDBhelper.getInstance(context);
		// With a null context only the preferences are skipped; the database helper has already
		// been requested above.
		if(context == null){
			QRomLog.e(TAG + ".PluginDao()", "context=="+null);
		}else{
			//生成一个sp
			mSp = context.getSharedPreferences(PLUGIN_DM_VERSION_CODE_SP, Context.MODE_PRIVATE);
		}

	}

	public static PluginDao getInstance(Context context){
		if( null == instance ){
			instance = new PluginDao(context);
		}
		return instance;
	}

	/**
	 * Column names for the plugin table; the INT columns also hold the boolean flags, stored as
	 * integers.
	 */
	public class PluginMetaData {
		/** 表名 */
		public static final String TABLE_NAME = "plugin";

		/** int/long/boolean */
		public static final String COLUMNS_INT_ID = "_id";
		
		public static final String COLUMNS_INT_PLUGIN_STATUS = "plugin_status";
		
		public static final String COLUMNS_INT_PLUGIN_FRAMEWORK_VERSION = "plugin_framework_version";
		
		public static final String COLUMNS_INT_IS_PLUGIN_RECEIVE_WATCH_MESSAGE = "is_plugin_receive_watch_msg";
		
		public static final String COLUMNS_INT_IS_PLUGIN_SEND_WATCH_MESSAGE = "is_plugin_send_watch_msg";
		
		public static final String COLUMNS_INT_IS_RESOURCE_MIX_HOST = "resource_mix_host";
		

		/** String */
		public static final String COLUMNS_STR_PLUGIN_NAME = "plugin_name";
		
		public static final String COLUMNS_STR_MAIN_ACTIVITY_CLASS_NAME = "main_activity_class_name";

		public static final String COLUMNS_STR_PLUGIN_PACKAGE_NAME = "plugin_package_name";

		public static final String COLUMNS_STR_PLUGIN_VERSION = "plugin_version";
		
		public static final String COLUMNS_STR_PLUGIN_APK_PATH = "plugin_apk_path";
		
		public static final String COLUNNS_STR_PLUGIN_SO_PATH = "plugin_so_path";
		
		public static final String COLUMNS_STR_PLUGIN_DEX_PATH = "plugin_dex_path";
		
		public static final String COLUMNS_STR_PLUGIN_APPLICATION_CLASS_NAME = "plugin_application_class_name";

		/** 创建数据表的sql语句 */
		public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
				+ COLUMNS_INT_ID + " INTEGER PRIMARY KEY , "
				+ COLUMNS_STR_PLUGIN_NAME + " TEXT ,"
				+ COLUMNS_STR_PLUGIN_PACKAGE_NAME + " TEXT ,"
				+ COLUMNS_STR_PLUGIN_VERSION + " TEXT , "
				+ COLUMNS_INT_PLUGIN_FRAMEWORK_VERSION + " INTEGER , "
				+ COLUMNS_INT_PLUGIN_STATUS + " INTEGER , "
				+ COLUMNS_STR_PLUGIN_APK_PATH + " TEXT ,"
				+ COLUMNS_STR_PLUGIN_DEX_PATH + " TEXT ,"
				+ COLUNNS_STR_PLUGIN_SO_PATH + " TEXT ,"
				+ COLUMNS_STR_PLUGIN_APPLICATION_CLASS_NAME + " TEXT ,"
				+ COLUMNS_INT_IS_PLUGIN_RECEIVE_WATCH_MESSAGE + " INTEGER ,"
				+ COLUMNS_INT_IS_PLUGIN_SEND_WATCH_MESSAGE + " INTEGER ,"
				+ COLUMNS_STR_MAIN_ACTIVITY_CLASS_NAME + " TEXT ,"
				+ COLUMNS_INT_IS_RESOURCE_MIX_HOST + " INTEGER "
				+ " );";


	}

	/**
	 * 插入插件记录
	 * @param plugin
	 */
	public long insertMsg(PluginModel plugin) {

		// A null model never reaches the database and is reported as -1.
		if (plugin == null) {
			return -1;
		}
		ContentValues values = new ContentValues();
		String pluginName = plugin.getPluginName();
		// A null or empty name is not put, so the column stays NULL for that row; the package name
		// below follows the same rule.
		if (pluginName != null && !pluginName.isEmpty()) {
			values.put(PluginMetaData.COLUMNS_STR_PLUGIN_NAME, pluginName);
		}
		String pluginPackageName = plugin.getPluginPackageName();
		if (pluginPackageName != null && !pluginPackageName.isEmpty()) {
			values.put(PluginMetaData.COLUMNS_STR_PLUGIN_PACKAGE_NAME, pluginPackageName);
		}
		values.put(PluginMetaData.COLUMNS_INT_PLUGIN_STATUS, plugin.getStatus());
		values.put(PluginMetaData.COLUMNS_STR_PLUGIN_VERSION, plugin.getPluginVersion());
		values.put(PluginMetaData.COLUMNS_INT_PLUGIN_FRAMEWORK_VERSION, plugin.getPluginFrameworkVersion());
		values.put(PluginMetaData.COLUMNS_STR_PLUGIN_APK_PATH, plugin.getPluginApkPath());
		values.put(PluginMetaData.COLUMNS_STR_PLUGIN_DEX_PATH, plugin.getPluginDexPath());
		values.put(PluginMetaData.COLUNNS_STR_PLUGIN_SO_PATH, plugin.getPluginSoPath());
		values.put(PluginMetaData.COLUMNS_STR_PLUGIN_APPLICATION_CLASS_NAME, plugin.getIPluginApplication());
		// ContentValues stores these booleans as 1 or 0, which packagePluginModel turns back into
		// booleans with a greater-than-zero test.
		values.put(PluginMetaData.COLUMNS_INT_IS_PLUGIN_RECEIVE_WATCH_MESSAGE, plugin.isReceiveWatchMsg());
		values.put(PluginMetaData.COLUMNS_INT_IS_PLUGIN_SEND_WATCH_MESSAGE, plugin.isSendWatchMsg());
		values.put(PluginMetaData.COLUMNS_INT_IS_RESOURCE_MIX_HOST, plugin.isResourceMixHost());
		List<String> pluginActivitys = plugin.getPluginActivity();
		// Only element 0 is kept as the main activity; a null list, an empty list or a null first
		// entry leaves the column NULL.
		if (pluginActivitys != null && pluginActivitys.size() > 0 && pluginActivitys.get(0) != null) {
			values.put(PluginMetaData.COLUMNS_STR_MAIN_ACTIVITY_CLASS_NAME, pluginActivitys.get(0));
		}
		// Returns whatever the helper's insert returns for this row.
		return mDbHelper.insert(PluginMetaData.TABLE_NAME, null, values);
	}

	
	
	/**
	 * 删除插件
	 * @param pkgName
	 */
	public void deletePlugin(String pkgName) {

		// Bound argument, so the package name matches exactly and every row with that name is
		// removed.
		String where = PluginMetaData.COLUMNS_STR_PLUGIN_PACKAGE_NAME + " =?";
		String[] whereValue = { pkgName };
		int effectCount = mDbHelper.delete(PluginMetaData.TABLE_NAME, where, whereValue);
		QRomLog.d(TAG + ".deletePlugin()", "effectCount :" + effectCount);

	}

	/**
	 * 删除所有插件
	 */
	public void deleteAllPlugin() {
		// A null where clause deletes all rows in the table.
		int effectCount = mDbHelper.delete(PluginMetaData.TABLE_NAME, null, null);
		QRomLog.d(TAG + ".deleteAllPlugin()", "effectCount :" + effectCount);
	}
	
	/**
	 * 获取所有插件记录
	 * @return
	 */
	public List<PluginModel> getAllPlugins() {
		List<PluginModel> pluginModels = new ArrayList<PluginModel>();
		// Selects all columns with no ordering, so models come back in the order the database
		// returns them.
		Cursor cursor = mDbHelper.query(PluginMetaData.TABLE_NAME, null, null, null, null, null, null);
		// 判断指针是否为空，以及该指针指向第一行
		if (cursor != null && cursor.moveToFirst()) {
			// 遍历cursor所有数据，并存储于列表中
			do {
				PluginModel plugin = packagePluginModel(cursor);
				// In a do-while, continue jumps to the moveToNext test, so a skipped row does not
				// end the loop.
				if(plugin == null){
					continue;
				}
				pluginModels.add(plugin);
			} while (cursor.moveToNext());
		}
		// Closed even when the table is empty and moveToFirst failed.
		if (cursor != null) {
			cursor.close();
		}
		return pluginModels;

	}
	
	/**
	 * Returns the model from the first row matching the package name, or null when no row matches
	 * or the query throws.
	 */
	public PluginModel getPluginModel(String pkgName) {
		QRomLog.d(TAG + ".getPluginModel()", "pkgName:" + pkgName);

		Cursor cursor = null;
		PluginModel pluginModel = null;

		String selection = PluginMetaData.COLUMNS_STR_PLUGIN_PACKAGE_NAME + " =?";
		String[] selectionArgs = { pkgName };
		try {
			cursor = mDbHelper.query(PluginMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			// 判断指针是否为空，以及该指针指向第一行
			if (cursor != null && cursor.moveToFirst()) {
				// 读取第一条数据
				pluginModel = packagePluginModel(cursor);

			}
		} catch (Exception e) {
			// 查询失败时返回null
			pluginModel = null;
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return pluginModel;
	}
	
	
	
	/**
	 * Reads the row the cursor already points at and does not move it, so callers position it
	 * first. Each column is looked up by name, so column order in the table does not matter.
	 */
	private PluginModel packagePluginModel(Cursor cursor){
		
		String pluginName = cursor.getString(cursor.getColumnIndex(PluginMetaData.COLUMNS_STR_PLUGIN_NAME));
		String pluginVersion = cursor.getString(cursor
				.getColumnIndex(PluginMetaData.COLUMNS_STR_PLUGIN_VERSION));
		int pluginFrameworkVersion = cursor.getInt(cursor
				.getColumnIndex(PluginMetaData.COLUMNS_INT_PLUGIN_FRAMEWORK_VERSION));
		String pluginPackageName = cursor.getString(cursor
				.getColumnIndex(PluginMetaData.COLUMNS_STR_PLUGIN_PACKAGE_NAME));
		String pluginApkPath = cursor.getString(cursor
				.getColumnIndex(PluginMetaData.COLUMNS_STR_PLUGIN_APK_PATH));
		String pluginDexPath = cursor.getString(cursor
				.getColumnIndex(PluginMetaData.COLUMNS_STR_PLUGIN_DEX_PATH));
		String pluginSoPath = cursor.getString(cursor
				.getColumnIndex(PluginMetaData.COLUNNS_STR_PLUGIN_SO_PATH));
		int status = cursor.getInt(cursor.getColumnIndex(
				PluginMetaData.COLUMNS_INT_PLUGIN_STATUS));
		String iPluginApplication = cursor.getString(cursor.getColumnIndex(
				PluginMetaData.COLUMNS_STR_PLUGIN_APPLICATION_CLASS_NAME));

		// Any stored value above zero means true; for example, 1 gives true and 0 gives false.
		boolean isPluginReceiveMsg = cursor
				.getInt(cursor.getColumnIndex(PluginMetaData.COLUMNS_INT_IS_PLUGIN_RECEIVE_WATCH_MESSAGE)) > 0;
		boolean isPluginSendMsg = cursor.getInt(cursor.getColumnIndex(PluginMetaData.COLUMNS_INT_IS_PLUGIN_SEND_WATCH_MESSAGE)) > 0;
		String mainActivityClassName = cursor.getString(cursor.getColumnIndex(PluginMetaData.COLUMNS_STR_MAIN_ACTIVITY_CLASS_NAME));

		boolean isResMixHost = cursor.getInt(cursor.getColumnIndex(PluginMetaData.COLUMNS_INT_IS_RESOURCE_MIX_HOST)) > 0;

		PluginModel pluginModel = new PluginModel();
		pluginModel.setPluginName(pluginName);
		pluginModel.setPluginVersion(pluginVersion);
		pluginModel.setPluginFrameworkVersion(pluginFrameworkVersion);
		pluginModel.setPluginPackageName(pluginPackageName);
		
		pluginModel.setPluginApkPath(pluginApkPath);
		pluginModel.setPluginDexPath(pluginDexPath);
		pluginModel.setPluginSoPath(pluginSoPath);
		
		pluginModel.setStatus(status);
		
		pluginModel.setIPluginApplication(iPluginApplication);
		pluginModel.setReceiveWatchMsg(isPluginReceiveMsg);
		pluginModel.setSendWatchMsg(isPluginSendMsg);
		pluginModel.setResourceMixHost(isResMixHost);
		
		// Rebuilds the activity list with exactly one entry, the stored main activity, which
		// matches insertMsg keeping only the first.
		List<String> pluginActivitys = new ArrayList<String>();
		pluginActivitys.add(mainActivityClassName);
		pluginModel.setPluginActivity(pluginActivitys);

		return pluginModel;
	}


	/**
	 * commit writes synchronously; when mSp is null only an error is logged and nothing is saved.
	 */
	public void setVersionCode(int versionCode){
		if(mSp == null){
			QRomLog.e(TAG + ".setVersionCode()", "mSp=="+null);
		}else{
			//获取sp的编辑器
			SharedPreferences.Editor spEditor = mSp.edit();
			spEditor.putInt(DM_LAST_VERSION_CODE, versionCode);
			spEditor.commit();

		}
	}

	/**
	 * Returns 1 both when the preferences are unavailable and when no version code was ever saved.
	 */
	public int getVersionCode(){
		if(mSp == null){
			QRomLog.e(TAG + ".setVersionCode()", "mSp=="+null);
			return 1;
		}else{
			return mSp.getInt(DM_LAST_VERSION_CODE,1);

		}
	}
}
