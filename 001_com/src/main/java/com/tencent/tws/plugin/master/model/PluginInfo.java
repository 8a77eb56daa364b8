/*
 * Carries one plugin's metadata: names, version, paths, component class names, status values and
 * flags, and its PluginContext and DexClassLoader. Setters store their arguments as given, without
 * checks. Getters return the stored references, so lists stay shared with whoever passed them in.
 * Until a field is set, objects are null, ints 0 and booleans false. toString joins a subset of
 * the fields into one pipe-separated line.
 */
package com.tencent.tws.plugin.master.model;

import com.tencent.tws.plugin.model.PluginContext;

import dalvik.system.DexClassLoader;

import java.util.List;

/** 
 * 插件信息实体对象
 */
public final class PluginInfo{

	private String name;
	private String version;
	private String packageName;
	private String apkPath;
	private String dexPath;
	private String applicationClassName;
	
	private int status;
	private int frameworkVersion;
	
	/**
	 * These lists are kept by reference; toString reads them in place.
	 */
	private List<String> activityClassNames;
	private List<String> serviceClassNames;
	private String receiverName;
	private List<String> receiverActions;
	private PluginContext pluginContext;
	
	/**
	 * Stored as given; this class neither creates nor releases the loader.
	 */
	private DexClassLoader dexClassLoader;
	private boolean resourceMixHost;
	private String soPath;

	private boolean receiveWatchMsg;
	private boolean sendWatchMsg;
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setVersion(String version) {
		this.version = version;
	}
	
	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public final void setDexPath(String dexPath) {
		this.dexPath = dexPath;
	}
	
	public final void setApplicationClassName(String className){
		this.applicationClassName = className;
	}
	
	public final void setStatus(int status){
		this.status = status;
	}
	
	public final void setFrameworkVersion(int frameworkVersion){
		this.frameworkVersion = frameworkVersion;
	}
	
	public final void setApkPath(String path){
		this.apkPath = path;
	}
	
	/**
	 * Stores the caller's own list, so adding to it later changes what getActivityClassNames and
	 * toString return.
	 */
	public final void setActivityClassNames(List<String> activityNames){
		this.activityClassNames = activityNames;
	}
	
	public final void setServiceClassNames(List<String> serviceClassNames) {
		this.serviceClassNames = serviceClassNames;
	}

	public final void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public final void setReceiverActions(List<String> receiverActions) {
		this.receiverActions = receiverActions;
	}

	public final void setPluginContext(PluginContext pluginContext) {
		this.pluginContext = pluginContext;
	}

	public final void setDexClassLoader(DexClassLoader dexClassLoader) {
		this.dexClassLoader = dexClassLoader;
	}

	public final void setResourceMixHost(boolean resourceMixHost) {
		this.resourceMixHost = resourceMixHost;
	}

	public final void setSoPath(String soPath) {
		this.soPath = soPath;
	}
	
	public final void setReceiveWatchMsg(boolean receiveWatchMsg) {
		this.receiveWatchMsg = receiveWatchMsg;
	}

	public final void setSendWatchMsg(boolean sendWatchMsg) {
		this.sendWatchMsg = sendWatchMsg;
	}

	public final String getName(){
		return this.name;
	}
	
	public final String getVersion(){
		return this.version;
	}
	
	public final String getDexPath(){
		return this.dexPath;
	}
	
	public final String getPackageName(){
		return this.packageName;
	}
	
	public final int getStatus(){
		return this.status;
	}
	
	public final String getApkPath(){
		return this.apkPath;
	}
	
	public final int getFrameworkVersion(){
		return this.frameworkVersion;
	}
	
	public final List<String> getActivityClassNames(){
		return this.activityClassNames;
	}
	
	public final String getApplicationClassName(){
		return this.applicationClassName;
	}

	public final PluginContext getPluginContext() {
		return this.pluginContext;
	}

	public final DexClassLoader getDexClassLoader() {
		return this.dexClassLoader;
	}

	public final boolean isResourceMixHost() {
		return resourceMixHost;
	}

	public final String getSoPath() {
		return soPath;
	}

	public final boolean isReceiveWatchMsg() {
		return receiveWatchMsg;
	}

	public final boolean isSendWatchMsg() {
		return sendWatchMsg;
	}

	@Override
	public final String toString() {
		// Each accumulator stays empty when its list is null or empty, and that section of the
		// output is then blank.
		String mPluginActivityName = "";
		String mPluginReceiverAction = "";
		String mPluginServiceName = "";
		if(null != activityClassNames && !activityClassNames.isEmpty()){
			for(int i = 0; i< activityClassNames.size(); ++i){
				// For activityClassNames [A, B] the loop builds "|activity0:A|activity1:B",
				// numbering entries from 0.
				mPluginActivityName = mPluginActivityName+ "|activity"+ i +":" + activityClassNames.get(i);
			}
		}
		
		if(null != receiverActions && !receiverActions.isEmpty()){
			for(int i = 0; i< receiverActions.size(); ++i){
				mPluginReceiverAction = mPluginReceiverAction + "|receiverAction"+ i +":" + receiverActions.get(i);
			}
		}
		
		if(null != serviceClassNames && !serviceClassNames.isEmpty()){
			for(int i = 0; i < serviceClassNames.size(); ++i){
				// Same scheme as activities: a single entry S gives "|service0:S".
				mPluginServiceName += "|service" + i +":" +serviceClassNames.get(i);
			}
		}
		
		StringBuilder strBuilder = new StringBuilder();
		// Unset fields print as "null". Receiver actions follow receiverName directly. Version,
		// apkPath, status, frameworkVersion, soPath and the flags are left out. With only name X
		// set, the output begins "mPluginDexPath:null|mPluginName:X".
		strBuilder.append("mPluginDexPath:" + dexPath + "|mPluginName:" + name + "|mPluginPackageName:" + packageName
				+ "|activity:" + mPluginActivityName + "|mIPluginApplication:" + applicationClassName+
				"|mPluginReceiver:" + receiverName + mPluginReceiverAction+"|mPluginService:"+mPluginServiceName);
		return strBuilder.toString();
	}

	
}
