/*
 * Manages the life cycle of one plugin package inside the host. install() unpacks the apk through
 * PluginFileManager and records it with PluginDao. load() instead reads a recorded plugin from the
 * database and builds its class loader and PluginContext. start() loads the plugin's application
 * class, requires it to implement IPluginContextController, calls its onCreate once, and may
 * register watch-message receive and send proxies. Activities open through the host's proxy
 * activity, with the plugin package and activity name passed as extras. stop() calls onDestroy,
 * and recycle() drops the model, so this instance needs install or load again before start() can
 * succeed.
 */
package com.tencent.tws.plugin.master.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.plugin.IPluginContextController;
import com.tencent.tws.plugin.IPluginReceiveWatchMsgRegister;
import com.tencent.tws.plugin.master.dao.PluginDao;
import com.tencent.tws.plugin.master.model.PluginDexModel;
import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.tool.PluginClassLoader;
import com.tencent.tws.plugin.model.PluginContext;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * @描述: 插件生命周期管理器
 */
public class PluginLifeController
{
    /**
     * 日志标示
     */
    private static String TAG = "Plugin_Master.PluginLifeController";
    
    /**
     * 主机中代理插件Activity的类名
     */
    private static final String PLUGIN_PROXY_ACTIVITY_CLASS_NAME = "com.tencent.tws.plugin.master.ui.PluginProxyActivity";
    
    /**
     * 插件model类，各种插件属性
     */
    private PluginModel mPluginModel;

    /**
     * 插件context实例对象(插件的上下文实例)
     */
    private PluginContext mPluginContext = null;
    
    /**
     * 用于保存Master应用的上下文
     */
    private Context mMasterContext = null;
    
    /**
     * 插件Application是否已创建完成
     */
    private boolean mIsMgrInit;
    
    /**
     * 插件包名
     */
    private String mPkgName;

    /**
     * 插件Controller的构造函数
     * 
     * @param pkgName 插件包名
     * @param masterContext Master的上下文对象
     */
    public PluginLifeController(String pkgName, Context masterContext)
    {
        // mPluginModel stays null until install or load succeeds, so until then start() returns
        // false and findClass and getClassLoader return null.
        mPkgName = pkgName;
        mMasterContext = masterContext;
    }

    /**
     * 根据包名，查询数据库中的插件信息
     * 
     * @param pkgName 插件包名
     * @return
     */
    private PluginModel getPluginByPkgName(String pkgName)
    {
        // Returns null when the database has no row for the package; load() treats that as
        // failure.
        return PluginDao.getInstance(mMasterContext).getPluginModel(pkgName);
    }

    /**
     * 回收插件的占用资源
     */
    private void recycle()
    {
        // Dereferences mPluginModel without a check. stop() only calls this once a controller
        // exists, and createPluginApplication sets a controller only while a model is present.
        // Resetting mIsMgrInit makes a later start() create the plugin application again.
        mIPluginContextController = null;
        PluginContext pContext = mPluginModel.getContext();
        if (pContext != null) {
            pContext.recycle();
        }
        mPluginContext = null;
        mPluginModel.setContext(null);
        mPluginModel = null;
        mIsMgrInit = false;
    }

    /**
     * 持久化插件信息到数据库
     * 
     * @param pluginModel
     */
    private void saveToDb(PluginModel pluginModel)
    {
        // 持久化插件信息到数据库
        PluginDao.getInstance(mMasterContext).insertMsg(pluginModel);
    }

    /**
     * 更新插件的上下文实例
     */
    private void updatePluginContext()
    {
        // Passes the model's class loader into the context, so load() has to store the
        // DexClassLoader on the model before calling this. The host apk path from sourceDir and
        // the resource-mix flag are handed over as well.
        PluginContext context = new PluginContext(mMasterContext, mPluginModel.getPluginApkPath(),
                mPluginModel.getPluginDexPath(), mPluginModel.getPluginPackageName(), 0,
                mPluginModel.getDexClassLoader(), mMasterContext.getApplicationInfo().sourceDir, mPluginModel.isResourceMixHost());
        mPluginModel.setContext(context);
        this.mPluginContext = context;
    }

    /**
     * 创建插件的Application
     * 
     * @return
     */
    public boolean createPluginApplication()
    {
        // Each check before onCreate returns false and leaves mIPluginContextController unset.
        // start() then keeps mIsMgrInit false and retries on its next call.
        if (mPluginModel == null) {
            QRomLog.e(TAG + ".createPluginApplication()", "mPluginModel is null");
            return false;
        }
        // 获取插件Application的PluginDexModel
        PluginClassLoader pluginClassLoader = new PluginClassLoader(mPluginModel.getIPluginApplication(),
                mPluginModel.getDexClassLoader());
        // Loads the class named by getIPluginApplication through the plugin's own DexClassLoader;
        // a null result means it could not be loaded.
        PluginDexModel mPluginMrgModel = pluginClassLoader.load();
        // 校验PluginDexModel
        if (mPluginMrgModel == null) {
            QRomLog.e(TAG + ".createPluginApplication()", "mPluginMrgModel is null");
            return false;
        }
        // 校验插件ContextController的实例对象，并初始化ContextController
        Object iPluginContextControllerObj = mPluginMrgModel.getPluginObj();
        if (iPluginContextControllerObj == null) {
            QRomLog.e(TAG + ".createPluginApplication()", "iPluginContextControllerObj is null");
            return false;
        }
        //判定PluginDexModel对象是否符合IPluginContextController
        if (!(iPluginContextControllerObj instanceof IPluginContextController)) {
            QRomLog.e(TAG + ".createPluginApplication()", "iPluginContextControllerObj not IPluginContextController child class");
            return false;
        }
        //获得IPluginContextController实例对象
        mIPluginContextController = (IPluginContextController) iPluginContextControllerObj;
        //执行插件Application的onCreate()方法
        mIPluginContextController.onCreate(mMasterContext, mPluginModel.getContext());
        
        // Runs after onCreate and reuses the same object that passed the IPluginContextController
        // check. If it is not an IPluginReceiveWatchMsgRegister, the exception is logged and
        // swallowed, and the method still returns true.
        if (mPluginModel.isReceiveWatchMsg()) {
            // 插件包含接收watch消息的类，注册到命令代理
            Object iPlugonCommandProcessor = mPluginMrgModel.getPluginObj();
            try {
                PluginCommandProxyManager.registerPluginCommand(
                        (IPluginReceiveWatchMsgRegister) iPlugonCommandProcessor, getPkgName());
            } catch (Exception e) {
                QRomLog.e(TAG + ".createPluginApplication()", "IPluginReceiveWatchMsg conver failed");
            }
        }
        // 插件包含发送watch消息的类
        if (mPluginModel.isSendWatchMsg()) {
            // A fresh manager is created on each call; it loads the plugin's sender class and
            // gives it a host send proxy.
            new PluginSendMsgProxyManager().register(mPluginModel);
        }

        return true;
    }

    /**
     * 加载插件的类
     * 
     * @param clsName
     * @return 
     */
    public PluginDexModel findClass(String clsName)
    {
        // The lookup uses the plugin's DexClassLoader, so classes resolve only after install or
        // load has set up the model.
        if (mPluginModel == null) {
            QRomLog.e(TAG + ".findClass()", "mPluginContext==null");
            return null;
        }
        //加载本插件里面的某个类
        PluginClassLoader loader = new PluginClassLoader(clsName, mPluginModel.getDexClassLoader());
        return loader.load();
    }

    /**
     * 返回插件的ClassLoader
     * 
     * @return
     */
    public ClassLoader getClassLoader()
    {
        if (mPluginModel == null) {
            QRomLog.e(TAG + ".getClassLoader()", "mPluginContext==null");
            return null;
        }
        //返回插件的ClassLoader
        return mPluginModel.getDexClassLoader();
    }
    
    /**
     * 插件ContextController，IPluginContextController的子类对象
     * 作用：管理插件的生命周期和上下文
     */
    private IPluginContextController mIPluginContextController;
    /**
     * Null until createPluginApplication passes its type check, and null again after stop()
     * recycles.
     */
    public IPluginContextController getIPluginContextController()
    {
        return mIPluginContextController;
    }
    
    public Context getMasterContext()
    {
        return mMasterContext;
    }

    /**
     * 返回插件包名
     * 
     * @return
     */
    public String getPkgName()
    {
        return mPkgName;
    }

    /**
     * 安装插件
     * 
     * @param masterContext
     * @param f
     *            插件apk文件对象
     * @return
     */
    public boolean install(Context masterContext, File f, int version)
    {
        // The returned model is written to the database before it is used. When f is null,
        // mPluginModel is left untouched and false is returned.
        boolean isInstalled = false;
        mMasterContext = masterContext;
        PluginFileManager fileManager = new PluginFileManager(mMasterContext);
        if (f != null) {
            mPluginModel = fileManager.install(f, version);
            if (mPluginModel == null) {
                QRomLog.e(TAG + ".install()", "install error");
                isInstalled = false;
            } else {
                saveToDb(mPluginModel);
                // Openactivity reads the theme id from this context, so it relies on
                // PluginFileManager having set one on the model.
                mPluginContext = mPluginModel.getContext();
                isInstalled = (mPluginModel != null);
            }
        }
        return isInstalled;
    }
    
    /**
     * 安装插件
     * 
     * @param masterContext
     * @param pluginFileName 插件名称
     * @return
     */
    public boolean install(Context masterContext, String pluginFileName, int version)
    {
        // Same flow as the File overload, but PluginFileManager locates the apk by file name.
        boolean isInstalled = false;
        mMasterContext = masterContext;
        PluginFileManager fileManager = new PluginFileManager(mMasterContext);
        if (pluginFileName != null) {
            QRomLog.d(TAG + ".install()", "pluginFileName:" + pluginFileName + " new  plugin");
            mPluginModel = fileManager.install(pluginFileName, version);
            if (mPluginModel == null) {
                QRomLog.e(TAG + ".install()", "install error");
                isInstalled = false;
            } else {
                QRomLog.i(TAG + ".install()", "install success");
                saveToDb(mPluginModel);
                mPluginContext = mPluginModel.getContext();
                isInstalled = (mPluginModel != null);
            }
        }
        return isInstalled;
    }

    /**
     * 加载插件，从数据库读取数据到内存
     * 
     * @param masterContext
     * @param pkgName 插件包名
     * @return
     */
    public boolean load(Context masterContext, String pkgName)
    {
        // Reads the stored row, builds a class loader from the recorded dex and native library
        // paths, then builds the context from it.
        PluginFileManager pluginFileManager = new PluginFileManager(mMasterContext);
        mMasterContext = masterContext;
        mPluginModel = getPluginByPkgName(pkgName);//获取插件信息
        if (mPluginModel == null) {
            QRomLog.e(TAG + ".load()", "mPluginModel == null");
            return false;
        }
        //获取DexClassLoader
        ClassLoader dexClassLoader = pluginFileManager.installDex(mPluginModel, mPluginModel.getPluginDexPath(),
                mPluginModel.getPluginSoPath());
        // Has to come before updatePluginContext, which reads the class loader back from the
        // model.
        mPluginModel.setDexClassLoader(dexClassLoader);
        //更新插件上下文
        updatePluginContext();
        return true;
    }

    /**
     * 打开插件的Activity界面
     * 
     * @param context 主机上下文
     * @param pluginLocation 插件包名
     * @param launchActivity 插件入口
     * @param intent 传递参数
     */
    public void openActivity(Context context, String pluginLocation, String launchActivity, Intent intent)
    {
        //启动主机包名下的代理Activity，通过intent传入插件包名和要启动的插件Activity
        ComponentName cn = new ComponentName(context.getPackageName(), PLUGIN_PROXY_ACTIVITY_CLASS_NAME);
        // Extras from the caller's intent are copied last with putExtras. Keys named
        // pluginLocation, launchActivity or themeId in that intent therefore replace the values
        // set here.
        Intent proxyIntent = new Intent();
        // Starting an activity from a non-Activity context, such as the host context used by
        // startMainActivity, requires FLAG_ACTIVITY_NEW_TASK.
        proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        proxyIntent.setComponent(cn);
        proxyIntent.putExtra("pluginLocation", pluginLocation);// 插件包名
        proxyIntent.putExtra("launchActivity", launchActivity);// 要启动的插件Activity
        proxyIntent.putExtra("themeId", mPluginContext.getThemeId()); //当前插件的theme主题ID
        proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null) {
            proxyIntent.putExtras(intent);
        }
        context.startActivity(proxyIntent);
    }

    /**
     * 设置插件的上下文实例
     * 
     * @param master 主机Context
     * @param context 插件的Context
     */
    public void setContext(Context master, PluginContext context)
    {
        // Forwards only once the plugin application exists; before that the call is logged and
        // ignored.
        if (mIPluginContextController == null) {
            QRomLog.e(TAG + ".setContext()", "mIPluginContextController==null");
            return;
        }
        
        //保存插件上下文
        this.mIPluginContextController.setContext(master, context);
    }

    /**
     * 设置主机的上下文实例
     * 
     * @param masterContext
     */
    public void setMasterContext(Context masterContext)
    {
        // Rebuilds the PluginContext with the new host context and hands it to the plugin
        // controller. This expects createPluginApplication to have succeeded whenever a model is
        // present.
        mMasterContext = masterContext;
        if (mPluginModel == null) {
            QRomLog.e(TAG + ".setMasterContext", "mPluginModel == null");
        } else {
            if (mPluginModel != null) {
                QRomLog.d(TAG + ".setMasterContext()",
                        "mMasterContext.getApplicationInfo().sourceDir:" + mMasterContext.getApplicationInfo().sourceDir);
                QRomLog.d(TAG + ".setMasterContext()", "mPluginModel.getPluginApkPath():" + mPluginModel.getPluginApkPath());
                PluginContext context = new PluginContext(mMasterContext, mPluginModel.getPluginApkPath(),
                        mPluginModel.getPluginDexPath(), mPluginModel.getPluginPackageName(), 0,
                        mPluginModel.getDexClassLoader(), mMasterContext.getApplicationInfo().sourceDir, mPluginModel.isResourceMixHost());
                mPluginModel.setContext(context);

                mIPluginContextController.setContext(mMasterContext, context);
            }
        }
    }

    /**
     * 启动本插件，首次启动时创建插件Application
     * 
     * @return
     */
    public boolean start()
    {
        // Creates the plugin application only on the first successful call. A failed attempt
        // leaves mIsMgrInit false so the next call retries, and later calls return true without a
        // second onCreate.
        QRomLog.d(TAG + ".start()", "mIsMgrInit:" + mIsMgrInit);
        if (mPluginModel == null) {
            QRomLog.e(TAG + ".start()", "mPluginModel == null");
            return false;
        }
        /**
         * 尚未初始化时创建插件Application
         */
        if (mIsMgrInit == false) {
            mIsMgrInit = createPluginApplication();
        }

        QRomLog.i(TAG + ".start()", "plugin start  end:" + System.currentTimeMillis());
        return mIsMgrInit;
    }

    /**
     * 启动插件的第一个Activity
     */
    public void startMainActivity()
    {
        // Does nothing before start() succeeds. The first entry of the activity list is the one
        // opened: with [A, B], A is launched under this plugin's package name.
        if (mIsMgrInit) {
            List<String> str = mPluginModel.getPluginActivity();
            if(str == null) {
                return ;
            }
            if (str != null && str.size() > 0) {
                String str_actinit = str.get(0);
                QRomLog.d(TAG + ".startMainActivity() ", "str_actinit" + str_actinit);
                openActivity(mMasterContext, mPkgName, str_actinit, null);
            } else {
                QRomLog.i(TAG + ".startMainActivity()", "activity list is empty");
            }
        }
    }

    /**
     * 停止插件，执行IPluginContextController的onDestroy()并回收资源
     * 
     * @return
     */
    boolean stop()
    {
        // Returns true even when no controller exists, so PluginManager.stop always drops its map
        // entry.
        if (mIPluginContextController == null) {
            QRomLog.d(TAG + ".stop()", "mIPluginContextController==null");
        } else {
            mIPluginContextController.onDestroy();
            recycle();
            QRomLog.d(TAG + ".stop()", "stop ok");
        }
        return true;
    }
    
    /**
     * 卸载本插件
     * 
     * @return
     */
    boolean uninstall()
    {
        // Stops first so onDestroy runs before the files are deleted. The database row and host
        // context are cleared only when file removal succeeds; on failure the row remains.
        boolean isUninstalled = false;
        stop();//停止插件
        PluginFileManager fileManager = new PluginFileManager(mMasterContext);
        isUninstalled = fileManager.removePlugin(mPkgName);//删除插件文件
        if(!isUninstalled) {//插件删除不成功
            QRomLog.e(TAG + ".uninstall()", "removePlugin failed");
        } else {//删除插件成功
            PluginDao.getInstance(mMasterContext).deletePlugin(mPkgName);//从数据库删除插件信息
            mMasterContext = null;
            QRomLog.d(TAG + ".uninstall()", "uninstall ok");
        }
        return isUninstalled;
    }

}
