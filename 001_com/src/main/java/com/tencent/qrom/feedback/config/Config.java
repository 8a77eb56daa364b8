/*
 * Lazily builds one configuration from config.xml and a flag file, then answers web host,
 * environment and URL questions. getInstance reads the XML through ResourceManager and
 * WebConfigProviderImpl. A load failure or a missing host shows a toast and kills the process two
 * seconds later. The environment is "gamma" when /sdcard/feedback/push_wup_test existed when the
 * instance was built, else "idc", and the host is looked up for that name in the parsed
 * environments map. ContextHolder must already hold the application context, since the toasts and
 * preferences use it.
 */
package com.tencent.qrom.feedback.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import com.tencent.qrom.feedback.ContextHolder;
import com.tencent.qrom.feedback.resource.ResourceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;

public class Config {
	public static final String DEFAULT_HOST = "feedback.example";
	public static final String DEFAULT_FEEDBACK_FILENAME = "feedback.html";
	public static final String HOME_PAGE_FILENAME = "home_page.html";
	// 外部浏览器协议头
	public static final String OUT_SIDE_BROWSER_PREFIX = "browser:"; 
	// 静态路径目录名称，协议的头
	public static final String STAITC_PATH_BEGIN = "static";
	// 静态路径目录名称，协议的头
	public static final String STATIC_LOCAL_BEGIN = "local";
	// 特殊的链接地址，用于特殊的用途
	public static final String STATIC_SPECIAL_BEGIN = "special";
	
	//进入debugtool
	public static final String DEGBUGTOOL_START_URL = "debugtool://start";
	
	private static final String SHARED_PREFRENCE_NAME = "config_preference"; 
	private static final String DEBUGTOOL_PRE_KEY= "debug_tool_enabled";
	
	//开发环境 gamma或者idc
	public static final String ENVIRONMENT_IDC_KEY = "idc";
	public static final String ENVIRONMENT_GAMMA_KEY = "gamma";

	/**
	 * volatile so that the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile Config sInstance;
	private IWebConfigProvider mProvider;
	private boolean mIsPushWupTest = false;

	protected Config(IWebConfigProvider provider) {
		mProvider = provider;
		
		// Checked once; creating or removing the file later has no effect on this instance.
		mIsPushWupTest = new File("/sdcard/feedback/push_wup_test").exists();
		QRomLog.d("feedback", "Config detail: feedbackRelativePath=" + getFeedbackRelativePath() + ", push_wup_test="
				+ mIsPushWupTest);
	}

	private static String getConfigXmlName() {
		return "config.xml";
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this needs a Looper thread; the task
	 * runs after 2000 ms.
	 */
	private static void killMySelfDelay() {
		Handler handler = new Handler();
		handler.postDelayed(new KillMySeflTask(), 2000);
	}

	public static Config getInstance() {
		if (sInstance == null) {
			synchronized (Config.class) {
				if (sInstance == null) {
					if(DevelopMode.isOpen()){
						Toast.makeText(ContextHolder.getInstance().getApplicationContext(), "use development mode!!!", Toast.LENGTH_SHORT).show();
					}
					InputStream inputStream = null;
					try {
						inputStream = ResourceManager.getInstance().getStaticResInputStream(getConfigXmlName());
						sInstance = new Config(new WebConfigProviderImpl(inputStream));
						// The instance is still stored and returned; only the process kill is
						// scheduled.
						if (sInstance.getCurrentWebHost() == null || sInstance.getCurrentWebHost().isEmpty()) {
							Toast.makeText(ContextHolder.getInstance().getApplicationContext(),
									"webHost not config ! will existed!", Toast.LENGTH_LONG).show();
							killMySelfDelay();
						}
					} catch (Throwable e) {
						QRomLog.e("feedback", e);
						Toast.makeText(ContextHolder.getInstance().getApplicationContext(),
								getConfigXmlName() + " is not exists! use default! will existed!", Toast.LENGTH_LONG)
								.show();
						killMySelfDelay();
						// This caller gets null while the kill is pending.
						return null;
					} finally {
						if (inputStream != null) {
							try {
								inputStream.close();
							} catch (IOException e1) {
							}
						}
					}
					if(sInstance.getCurrentWebEnvironment().equals(ENVIRONMENT_GAMMA_KEY)){
						Toast.makeText(ContextHolder.getInstance().getApplicationContext(), "web environment is "+ENVIRONMENT_GAMMA_KEY,
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		return sInstance;
	}

	public String getStaticResUrl(String relativePath) {
		StringBuilder builder = new StringBuilder(getStaticResPrefix());
		if (relativePath.startsWith("/")) {
			builder.append(relativePath.substring(1));
		} else {
			builder.append(relativePath);
		}
		return builder.toString();
	}

	public String getStaticResPrefix() {
		StringBuilder builder = new StringBuilder(32);
		builder.append("http://");
		builder.append(getCurrentWebHost());
		builder.append("/");
		builder.append(STAITC_PATH_BEGIN);
		builder.append("/");
		return builder.toString();
	}

	public String getLocalResPrefix() {
		StringBuilder builder = new StringBuilder(32);
		builder.append("http://");
		builder.append(getCurrentWebHost());
		builder.append("/");
		builder.append(STATIC_LOCAL_BEGIN);
		builder.append("/");
		return builder.toString();
	}

	public String getFeedbackRelativePath() {
		return mProvider.getFeedbackRelativePath();
	}

	public List<String> getHomePageRelativePathList() {
		return mProvider.getHomePageRelativePathList();
	}

	public boolean isPushWupTest() {
		return mIsPushWupTest;
	}
	
	public boolean isDebugToolEnabled(){
		// Defaults to false when the preference was never written.
		return ContextHolder.getInstance().getApplicationContext().getSharedPreferences(SHARED_PREFRENCE_NAME, Context.MODE_PRIVATE).getBoolean(DEBUGTOOL_PRE_KEY, false);
	}
	
	public void setDebugToolEnabled(boolean enabled){
		SharedPreferences preferences = ContextHolder.getInstance().getApplicationContext().getSharedPreferences(SHARED_PREFRENCE_NAME,
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(DEBUGTOOL_PRE_KEY, enabled);
		// commit writes synchronously; its boolean result is not checked.
		editor.commit();
	}
	
	/**
	 * Builds {"environment": ..., "webHost": ...}; org.json drops a key whose value is null, so
	 * webHost is absent when no host is configured.
	 */
	public String getConfigJson(){
		JSONObject json = new JSONObject();
		try {
			json.put("environment", getCurrentWebEnvironment());
			json.put("webHost", getCurrentWebHost());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 获取当前开发环境中当前环境的web host
	 */
	public String getCurrentWebHost() {
		// Returns "" only when the provider gives no map; a map without the current environment
		// yields null.
		Map<String, String> envs = mProvider.getWebEnvironmentHosts();
		return envs != null ? envs.get(getCurrentWebEnvironment()) : "";
	}

	/**
	 * 获取当前开发环境配置 idc或者gamma
	 */
	public String getCurrentWebEnvironment() {
		if (isPushWupTest()) {
			return ENVIRONMENT_GAMMA_KEY;
		} else {
			return ENVIRONMENT_IDC_KEY;
		}
	}

	private static class KillMySeflTask implements Runnable {

		@Override
		public void run() {
			Process.killProcess(Process.myPid());
		}

	}

}
