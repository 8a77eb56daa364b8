/*
 * Application entry that loads the native matcher library when running inside a plugin, then
 * starts service setup on a background thread; init repeats both steps for a supplied context.
 */
package com.tencent.tws.yiya.phone;

import android.app.Application;
import android.content.Context;

import com.tencent.tws.plugin.slave.PluginLibrayHelper;
import com.tencent.yiya.PluginMgr;

import qrom.component.log.QRomLog;

public class YiyaPhoneApplication extends Application {

	/**
	 * Set only by init, so getInstance returns null until init has run.
	 */
	public static Context g_appContext = null;
	@Override
	public void onCreate() {
		super.onCreate();
		loadlibrary();
		initService();
	}
	
	public static Context getInstance(){
		return g_appContext;
	}
	
	public static void init(Context ctx){
		g_appContext = ctx;
		// The library load finishes before the service thread starts.
		YiyaPhoneApplication.loadlibrary();
		YiyaPhoneApplication.initService();
	}
	
	// 加载底层SO库
	private static void loadlibrary()
	{
		try 
		{
			// The native library is loaded only inside a plugin. Failures, a missing library
			// (UnsatisfiedLinkError) too, are logged and not rethrown.
			if(PluginMgr.getInstance().isInPlugin()){
				PluginLibrayHelper.loadLibrary(PluginMgr.getInstance().getPluginContext(), "com.tencent.tws.yiya", "libmatch.so");
			}
		}
		catch(Throwable e) 
		{
			QRomLog.e("YiyaPhoneApplication", e);
			e.printStackTrace();
		}
	}
	
	private static void initService(){
		ServiceInitThread thread = new ServiceInitThread();
		thread.start();
	}

}
