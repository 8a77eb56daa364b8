/*
 * A single registry maps plugin package names to PluginLifeController instances. It forwards
 * install, load, start, activity launch, stop and uninstall to them, and queries PluginDao
 * directly for records and the host version. A controller enters the map only after its install or
 * load succeeds. start, startMainActivity, stop and uninstall just look one up and fail when it is
 * missing, so each package must be installed or loaded first. The map is created lazily, and stop
 * and uninstall remove entries.
 */
package com.tencent.tws.plugin.master.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tws.plugin.master.dao.PluginDao;
import com.tencent.tws.plugin.master.model.PluginModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import qrom.component.log.QRomLog;

public class PluginManager {
	/**
	 * 该主机插件框架版本
	 */
	public static final int PLUGIN_FRAMEWORK_VERSION = 2;

	private static final String TAG = "Plugin_Master.PluginManager";

	/**
	 * Created on the first getInstance call; the context passed then is kept, and contexts passed
	 * later are ignored.
	 */
	public static PluginManager instance = null;// 单例模式

	private Context mMasterContext;

	/**
	 * 插件管理类的集合 key为pluginPkgName(插件包名 例如com.tencent.tws.plugin.demo)
	 * 用于区分管理多个插件的生命周期
	 */
	private HashMap<String, PluginLifeController> mPlugins;

	// 构造函数
	private PluginManager(Context context) {
		mMasterContext = context;
	}

	public static PluginManager getInstance(Context context) {
		if (instance == null) {
			instance = new PluginManager(context);
		}
		return instance;
	}
	
	/**
     * 初始化插件管理类集合
     */
    private void initPluginControllers()
    {
        // The map stays null until the first successful install or first load; lookups treat null
        // as "not found".
        if (mPlugins == null) {
            mPlugins = new HashMap<String, PluginLifeController>();
        }
    }
    
    /**
	 * 清除插件管理类集合
	 */
	public void clearController() {
		if (mPlugins != null) {
			mPlugins.clear();
		}
	}

	/**
	 * 删除插件 数据库记录
	 */
	public void deleteAllPluginRecord() {
		QRomLog.d(TAG + ".deletePluginModel()", "deletePluginModel");
		// Clears only database rows; controllers already in the map remain.
		PluginDao.getInstance(mMasterContext).deleteAllPlugin();
	}

	/**
	 * 从数据库获取所有插件的信息
	 * 
	 * @return
	 */
	public List<PluginModel> getAllPlugins() {
		return PluginDao.getInstance(mMasterContext).getAllPlugins();
	}

	/**
	 * 获取插件管理类
	 * 
	 * @param pkgName
	 *            插件包名
	 * @return
	 */

	public PluginLifeController getController(String pkgName) {
		if (pkgName == null) {
			QRomLog.e(TAG + ".getController()", "pkgName == null");
			return null;
		}
		if (mPlugins == null) {
			QRomLog.e(TAG + ".getController()", "mPlugins == null");
			return null;
		}
		return mPlugins.get(pkgName);// 每个插件都有唯一的键值
	}

	/**
	 * 获取主机context
	 * 
	 * @return
	 */
	public Context getMasterContext() {
		return mMasterContext;
	}

	/**
	 * 获取插件信息
	 * 
	 * @param pkgName
	 * @return
	 */
	public PluginModel getPluginModel(String pkgName) {
		return PluginDao.getInstance(mMasterContext).getPluginModel(pkgName);
	}

	/**
	 * 安装插件
	 * 
	 * @param context
	 * @param pluginFile
	 * @param pluginPkgName
	 * @return
	 */
	public boolean install(Context context, File pluginFile, String pluginPkgName, int version) {

		if (pluginFile == null) {// 插件文件不存在

			return false;
		}
		// Uses the caller-supplied package name as the map key. The controller starts with the
		// stored host context, then install replaces it with the given context.
		PluginLifeController controller = new PluginLifeController(pluginPkgName, mMasterContext);
		boolean isInstall = controller.install(context, pluginFile, version);
		if (isInstall) {
			initPluginControllers();
			mPlugins.put(pluginPkgName, controller);
		}
		return isInstall;

	}
	
	/**
	 * 按插件文件名安装插件
	 * 
	 * @param context 主机上下文
	 * @param pluginFileName 插件文件名(例如：com.tencent.tws.plugin.demo.apk)
	 * @return
	 */
	public boolean install(Context context, String pluginFileName, int version) {
		boolean mIsInstalled = false;
		if (pluginFileName == null) {
			mIsInstalled = false;
		} else {
			//插件开始安装时间
			QRomLog.i(TAG + ".install()", "plugin install start:" + System.currentTimeMillis());
			//截取过滤插件包名，去掉.apk 例如com.tencent.tws.plugin.demo.apk --> com.tencent.tws.plugin.demo
			String pluginPkgName = pluginFileName.replace(".apk", "");
			// The package name is the file name with every ".apk" removed: "com.x.demo.apk" gives
			// "com.x.demo".
			PluginLifeController controller = new PluginLifeController(pluginPkgName, mMasterContext);
			mIsInstalled = controller.install(context, pluginFileName, version);
			if (mIsInstalled) {
			    //创建插件生命周期管理中间类的集合
			    initPluginControllers();
			    //添加到插件管理中间类的集合中
			    mPlugins.put(pluginPkgName, controller);
			}
			//插件安装完成时间
			QRomLog.i(TAG + ".install()", "plugin install end:" + System.currentTimeMillis());
		}
		return mIsInstalled;
	}

	/**
	 * Checks the database only, not the controller map; a null name gives false.
	 */
	public boolean isPluginInstalled(String pkgName) {
		QRomLog.d(TAG + ".isPluginCopyed()", "pkgName:" + pkgName);
		if (pkgName != null) {
			PluginModel pm = PluginDao.getInstance(mMasterContext).getPluginModel(pkgName);
			if (pm != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * 判断更新前后主机的是否版本发生变化
	 * 
	 * @return
	 */
	public boolean isPluginNeedUpdate() {
		// Compares the host's current versionCode (1 if the lookup fails) with the stored code,
		// then stores the current one, so a repeat call returns false. Example: stored 3 and
		// current 4 returns true and stores 4; the next call compares 4 > 4 and returns false.
		boolean isNeed = false;
		if (mMasterContext != null) {
			int preVersion = -1;
			try {
				PackageInfo info = mMasterContext.getPackageManager().getPackageInfo(mMasterContext.getPackageName(), 0);
				preVersion = info.versionCode;
			} catch (PackageManager.NameNotFoundException ex) {
				ex.printStackTrace();
				preVersion = 1;
			}
			// 取出保存在数据库中的前一次主机版本号
			PluginDao pluginDao = PluginDao.getInstance(mMasterContext);
			int preVersionCode = pluginDao.getVersionCode();
			QRomLog.i(TAG + ".isPluginNeedUpdate()", "lastVersionCode:" + preVersionCode + "|currentVersionCode:" + preVersion);
			isNeed = preVersion > preVersionCode;
			pluginDao.setVersionCode(preVersion);
		}
		return isNeed;
	}

	/**
	 * 加载插件，从数据库读取数据到内存
	 * 
	 * @param context
	 * @param pluginPkgName(插件包名如com.tencent.tws.plugin.demo)
	 * @return
	 */

	public boolean load(Context context, String pluginPkgName) {
		QRomLog.i(TAG + ".load", "plugin load start time:" + System.currentTimeMillis());
		// The map is created even if loading fails. On success, an existing controller for the
		// package is replaced without being stopped.
		initPluginControllers();
		PluginLifeController controller = new PluginLifeController(pluginPkgName, context);
		boolean isLoadPackageInfo = controller.load(context, pluginPkgName);
		if (isLoadPackageInfo) {
			mPlugins.put(pluginPkgName, controller);
		}
		QRomLog.i(TAG + ".load", "plugin load end time:" + System.currentTimeMillis());
		return isLoadPackageInfo;
	}

	/**
	 * 启动插件
	 * 
	 * @param pluginPkgName
	 * @return
	 */

	public boolean start(String pluginPkgName) {
		QRomLog.i(TAG + ".start()", "plugin start  start:" + System.currentTimeMillis());
		if (mPlugins == null) {
			QRomLog.e(TAG + ".start()", "mPlugins == null");
			return false;
		}

		PluginLifeController controller = mPlugins.get(pluginPkgName);
		if (controller == null) {
			QRomLog.e(TAG + ".start()", "controller == null");
			return false;
		}
		// The first successful start creates the plugin application; later calls return the cached
		// result.
		return controller.start();
	}

	public void startMainActivity(String pluginPkgName) {
		if (mPlugins == null) {
			QRomLog.e(TAG + ".startMainActivity()", "mPlugins == null");
			return;
		}

		PluginLifeController controller = mPlugins.get(pluginPkgName);
		if (controller == null) {
			QRomLog.e(TAG + ".startMainActivity()", "controller == null");
			return;
		}
		controller.startMainActivity();
	}

	/**
	 * 停止插件
	 * 
	 * @param pkgName
	 * @return
	 */

	public boolean stop(String pkgName) {

		if (mPlugins == null) {
			QRomLog.e(TAG + ".stop()", "mPlugins == null");
			return false;
		}

		PluginLifeController controller = mPlugins.get(pkgName);// 每个插件都有唯一的键值
		if (controller == null) {
			QRomLog.e(TAG + ".stop()", "controller == null");
			return false;
		}
		// Controller stop always reports true, so the entry is always removed and the package must
		// be loaded again before start.
		boolean isStopSuccess = controller.stop();
		if (isStopSuccess) {// 成功
			// 从集合中删除，下次需要重新加载
			mPlugins.remove(pkgName);
		}
		return isStopSuccess;
	}

	/**
	 * 卸载插件
	 * 
	 * @param pluginPkgName
	 * @return
	 */

	public boolean uninstall(String pluginPkgName) {

		if (mPlugins == null) {
			QRomLog.e(TAG + ".uninstall()", "mPlugins == null");
			return false;
		}

		PluginLifeController controller = mPlugins.get(pluginPkgName);// 每个插件都有唯一的键值
		if (controller == null) {
			QRomLog.e(TAG + ".uninstall()", "controller == null");
			return false;
		}

		// If file deletion fails inside the controller, the database row stays while the map entry
		// goes. isPluginInstalled still reports true, and load can rebuild a controller.
		boolean isUninstallSuccess = controller.uninstall();
		QRomLog.e(TAG + ".uninstall()", "mPlugins size:" + mPlugins.size() + "|isUninstallSuccess:" + isUninstallSuccess);
		mPlugins.remove(pluginPkgName);// 无论卸载是否成功都删除这条记录
		QRomLog.e(TAG + ".uninstall()", "mPlugins size:" + mPlugins.size());
		return isUninstallSuccess;

	}

}
