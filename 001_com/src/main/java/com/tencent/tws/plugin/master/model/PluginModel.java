/*
 * Holds one plugin's description and runtime handles: file paths, declared component names,
 * boolean capability flags, and the context and class loader it runs with. Every setter stores the
 * given value or list reference directly without validation. A caller's later change to a list it
 * passed in is therefore seen through the getters. Verification reads the apk path and framework
 * version from this object.
 */
package com.tencent.tws.plugin.master.model;

import com.tencent.tws.plugin.model.PluginContext;

import dalvik.system.DexClassLoader;

import java.util.List;

public class PluginModel {

	private String mPluginApkPath;

	/**
	 * Compared against a supported maximum during verification; it stays 0 until set.
	 */
	private int mPluginFrameworkVersion;

	private String mPluginPackageName;

	private String mPluginDexPath;

	private String mPluginName;

	private List<String> mPluginActivity;

	private String mIPluginApplication;

	private boolean mReceiveWatchMsg;

	private boolean mSendWatchMsg;

	private boolean mWupConnect;

	private String mPluginVersion;

	private List<String> mPluginReceiverAction;

	private List<String> mPluginService;

	private String mPluginReceiver;

	private String mPluginSoPath;

	private PluginContext mContext;

	/**
	 * Exposed through getDexClassLoader and setDexClassLoader, which accept any ClassLoader.
	 */
	private ClassLoader mClassLoader;

	/**
	 * These are instance fields, not static, so they must be read through a model object.
	 * setStatus accepts any int, not only these two values.
	 */
	public final int STATUS_DEFAULT = 0;

	public final int STATUS_INSTALLED = 1;

	/**
	 * Starts at 0, which equals STATUS_DEFAULT, until setStatus is called.
	 */
	private int mStatus;

	private boolean mResourceMixHost;

	public PluginContext getContext() {
		return mContext;
	}

	public ClassLoader getDexClassLoader() {
		return mClassLoader;
	}

	public String getIPluginApplication() {
		return mIPluginApplication;
	}

	public List<String> getPluginActivity() {
		return mPluginActivity;
	}

	public String getPluginApkPath() {
		return mPluginApkPath;
	}

	public String getPluginDexPath() {
		return mPluginDexPath;
	}

	public int getPluginFrameworkVersion() {
		return mPluginFrameworkVersion;
	}

	public String getPluginName() {
		return mPluginName;
	}

	public String getPluginPackageName() {
		return mPluginPackageName;
	}

	public String getPluginReceiver() {
		return mPluginReceiver;
	}

	/**
	 * Returns null when no list was set, as the config parser leaves it when no such elements
	 * exist.
	 */
	public List<String> getPluginReceiverAction() {
		return mPluginReceiverAction;
	}

	public List<String> getPluginService() {
		return mPluginService;
	}

	public String getPluginSoPath() {
		return mPluginSoPath;
	}

	public String getPluginVersion() {
		return mPluginVersion;
	}

	public int getStatus() {
		return mStatus;
	}

	public boolean isReceiveWatchMsg() {
		return mReceiveWatchMsg;
	}

	public boolean isResourceMixHost() {
		return mResourceMixHost;
	}

	public boolean isSendWatchMsg() {
		return mSendWatchMsg;
	}

	public boolean isWupConnect() {
		return mWupConnect;
	}

	public void setContext(PluginContext mContext) {
		this.mContext = mContext;
	}

	public void setDexClassLoader(ClassLoader mClassLoader) {
		this.mClassLoader = mClassLoader;
	}

	public void setIPluginApplication(String pluginApplication) {
		mIPluginApplication = pluginApplication;
	}

	public void setPluginActivity(List<String> pluginActivitys) {
		mPluginActivity = pluginActivitys;
	}

	public void setPluginApkPath(String pluginApkPath) {
		mPluginApkPath = pluginApkPath;
	}

	public void setPluginDexPath(String pluginDexPath) {
		mPluginDexPath = pluginDexPath;
	}

	public void setPluginFrameworkVersion(int pluginFrameworkVersion) {
		mPluginFrameworkVersion = pluginFrameworkVersion;
	}

	public void setPluginName(String pluginName) {
		mPluginName = pluginName;
	}

	public void setPluginPackageName(String pluginPackageName) {
		mPluginPackageName = pluginPackageName;
	}

	public void setPluginReceiver(String pluginReceiver) {
		mPluginReceiver = pluginReceiver;
	}

	public void setPluginReceiverAction(List<String> pluginReceiverAction) {
		mPluginReceiverAction = pluginReceiverAction;
	}

	public void setPluginService(List<String> pluginService) {
		mPluginService = pluginService;
	}

	public void setPluginSoPath(String pluginSoPath) {
		mPluginSoPath = pluginSoPath;
	}

	public void setPluginVersion(String pluginVersion) {
		mPluginVersion = pluginVersion;
	}

	public void setReceiveWatchMsg(boolean receiveWatchMsg) {
		mReceiveWatchMsg = receiveWatchMsg;
	}

	public void setResourceMixHost(boolean resourceMixHost) {
		mResourceMixHost = resourceMixHost;
	}

	public void setSendWatchMsg(boolean sendWatchMsg) {
		mSendWatchMsg = sendWatchMsg;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public void setWupConnect(boolean wupConnect) {
		mWupConnect = wupConnect;
	}

	/**
	 * Builds a one-line summary of only some fields. The apk and so paths, framework version,
	 * plugin version, flags, status, context and class loader are left out.
	 */
	@Override
	public String toString() {

		String activitys = "";
		String receiverAction = "";
		String service = "";
		// A null or empty list produces an empty segment. Each item is prefixed by its index, so
		// activities A and B give "|activity0:A|activity1:B", placed after the "|activity:" label.
		if (mPluginActivity != null && !mPluginActivity.isEmpty()) {
			for (int i1 = 0; i1 < mPluginActivity.size(); i1++) {
				activitys = activitys + "|activity" + i1 + ":" + mPluginActivity.get(i1);
			}
		}

		if (mPluginReceiverAction != null && !mPluginReceiverAction.isEmpty()) {
			for (int i1 = 0; i1 < mPluginReceiverAction.size(); i1++) {
				receiverAction = receiverAction + "|receiverAction" + i1 + ":" + mPluginReceiverAction.get(i1);
			}
		}

		if (mPluginService != null && !mPluginService.isEmpty()) {
			for (int i1 = 0; i1 < mPluginService.size(); i1++) {
				service = service + "|service" + i1 + ":" + mPluginService.get(i1);
			}
		}

		// The receiver actions follow mPluginReceiver directly without a label of their own, for
		// example "|mPluginReceiver:R|receiverAction0:X".
		return "mPluginDexPath:" + mPluginDexPath + "|mPluginName:" + mPluginName + "|mPluginPackageName:"
				+ mPluginPackageName + "|activity:" + activitys + "|mIPluginApplication:" + mIPluginApplication
				+ "|mPluginReceiver:" + mPluginReceiver + receiverAction + "|mPluginService:" + service;
	}

}
