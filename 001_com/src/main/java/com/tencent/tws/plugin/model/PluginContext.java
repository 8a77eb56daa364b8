/*
 * Gives plugin code a Context whose assets, resources, theme and class loader come from the plugin
 * file instead of the base context. Both constructors store the paths and loader, then call init.
 * init creates a new AssetManager, adds the plugin path to it through the reflected addAssetPath,
 * and adds the host resource path after it when mixing is on. It then wraps that AssetManager in a
 * PluginResource built from the base context's display metrics and configuration, and creates a
 * theme from it. getAssets, getResources and getTheme return those objects. If init hits one of
 * the reflection exceptions it catches, it prints the stack trace, and any field not yet assigned
 * stays null.
 */
package com.tencent.tws.plugin.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.ContextThemeWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import qrom.component.log.QRomLog;

/**
 * 插件使用的替换mBase的Context。
 * 插件UI的创建使用此类mPluginContext来创建
 */
public class PluginContext extends ContextThemeWrapper {
	private Context mBase;
	private Resources mResources;
	private AssetManager mAssetManager;
	private final String mPluginPath;
	private final String mPluginPkg;
	private final int mThemeResId;
	private final String mPluginDexPath;
	private final static String TAG = "PluginContext(master context maker)";
	private Resources.Theme mTheme;
	private ClassLoader mClassLoader;
	private String mBaseResourcePath;
	private static Method sMethodAddAssetPaths = null;
	
	private boolean mResorceMixHost = false;//插件资源是否合并主apk的资源，默认为false

    /**
     * @param base 运行时的基础基础
     * @param pluginPath 插件文件路径
     * @param pluginDexPath 插件dex文件路径
     * @param pluginPackage 插件所在包名
     * @param themeId 主题ID
     * @param parent 插件使用的classLoader
     * @param baseResourcePath 主程序资源路径
     */
    public PluginContext(Context base, String pluginPath, String pluginDexPath, String pluginPackage, int themeId, ClassLoader parent , String baseResourcePath) {
        // Theme resource 0 goes to the wrapper, and getTheme is overridden to return the theme
        // made in init, so mThemeResId is only kept for getThemeId.
        super(base, 0);
        mBase = base;
        mPluginPath = pluginPath;
        mPluginPkg = pluginPackage;
        mThemeResId = themeId;
        mPluginDexPath = pluginDexPath;
        mClassLoader = parent;
        mBaseResourcePath = baseResourcePath;
        // init has to run after every field above is set, because it reads mPluginPath and
        // mBaseResourcePath; mResorceMixHost keeps its default false here, so only the plugin path
        // is added.
        init();
    }
    
    /**
     * @param base 运行时的基础基础
     * @param pluginPath 插件文件路径
     * @param pluginDexPath 插件dex文件路径
     * @param pluginPackage 插件所在包名
     * @param themeId 主题ID
     * @param parent 插件使用的classLoader
     * @param baseResourcePath 主程序资源路径
     * @param resoucreMixHost 是否合并主程序资源路径
     */
    public PluginContext(Context base, String pluginPath, String pluginDexPath, String pluginPackage, int themeId, ClassLoader parent , String baseResourcePath,boolean resoucreMixHost) {
        super(base, 0);
        mBase = base;
        mPluginPath = pluginPath;
        mPluginPkg = pluginPackage;
        mThemeResId = themeId;
        mPluginDexPath = pluginDexPath;
        mClassLoader = parent;
        mBaseResourcePath = baseResourcePath;
        // Set before init so the path array gets its second entry, the host resource path.
        mResorceMixHost = resoucreMixHost;
        init();
    }

    private void init() {
    	Log.i(TAG+".init()", " PluginContext init mResorceMixHost:" + mResorceMixHost);
        try {
            mAssetManager = AssetManager.class.newInstance();
            // addAssetPath is a hidden AssetManager method (addAssetPaths is gone from newer
            // releases). It is looked up by reflection once and cached in a static shared by all
            // instances.
            if (sMethodAddAssetPaths == null) {
                sMethodAddAssetPaths = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
                sMethodAddAssetPaths.setAccessible(true);
            }
            // The array length follows the flag: 2 entries when mixing, 1 otherwise; the plugin
            // path sits at index 0 in both branches.
            String[] paths = new String[mResorceMixHost?2:1];
            if(mResorceMixHost){
            	paths[0] = mPluginPath;
            	paths[1] = mBaseResourcePath;
            	QRomLog.d(TAG+".init()", "paths[0]:"+paths[0]+"|paths[1]"+paths[1]);
            }else{
            	paths[0] = mPluginPath;
            	QRomLog.d(TAG+".init()", "paths[0]:"+paths[0]);
            }
            QRomLog.d(TAG+".init()", "befor invoke");
            for (String path : paths) {
                // Paths are added in array order to the same AssetManager, so with mixing on the
                // plugin path goes in before the host path.
                sMethodAddAssetPaths.invoke(mAssetManager, path);
            }
            QRomLog.d(TAG+".init()", "after invoke");

            // PluginResource keeps the base context so that name lookups missing from these assets
            // can fall back to the host for host-range IDs.
            mResources = new PluginResource(mAssetManager, mBase.getResources().getDisplayMetrics(), mBase.getResources().getConfiguration(),mBase);
            QRomLog.d(TAG+".init()", "after new res");
            // The theme is created empty from the plugin resources; no style is applied to it
            // here.
            mTheme = mResources.newTheme();
            QRomLog.d(TAG+".init()", "after new theme");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AssetManager getAssets() {
        return mAssetManager;
    }

    @Override
    public ClassLoader getClassLoader() {
    	Log.i("PluginContext" + "(master context maker)" , "purple " + "PluginContext" + " is in getClassLoader()");
    	// Falls back to the wrapper's own loader when the constructor was given a null loader.
    	return mClassLoader != null ? mClassLoader : super.getClassLoader();
    }

    public String getPluginDexPath() {
        return mPluginDexPath;
    }

    public String getPluginPath() {
        return mPluginPath;
    }

    public String getPluginPkg() {
        return mPluginPkg;
    }

    @Override
    public Resources getResources() {
    	Log.i("PluginContext" + "(master context maker)" , " PluginContext getResources");
        return mResources;
    }

    @Override
    public Resources.Theme getTheme() {
        return mTheme;
    }

    public int getThemeId() {
        return mThemeResId;
    }

	public void recycle() {
    	// Only the base reference is cleared; the asset manager, resources and theme built in init
    	// are left as they are.
    	QRomLog.d(TAG+".recycle()", "mBase!=null:"+(mBase!=null));
    	if (mBase!=null) {
    		mBase=null;
		}
	}
}
