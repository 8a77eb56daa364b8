/*
 * Mutable holder for one plugin's configuration values: a name, a package name, an application
 * class name, receiver and service lists, two version values and several boolean switches, each
 * with a plain getter and setter. Nothing is checked or computed here, and every field keeps its
 * Java default (null, false or 0) until its setter runs. Callers must therefore expect null
 * strings and lists for anything that was never set.
 */
package com.tencent.tws.plugin.master.manager.config;

import java.util.List;

public class PluginXml {

    private String mName;
    private String mPackageName;
    private String mIPluginApplication;
    private boolean mReceiveWatchMsg;
    private boolean mSendWatchMsg;
    private boolean mWupConnet;
    /**
     * The list setters store the caller's List object itself and the getters return that same
     * object, so a change made through either side is seen by the other.
     */
    private List<String> mActivity;
    private String mReceiverName;
    private List<String> mReceiverAction;
    private List<String> mService;
    /**
     * The plugin version is kept as a free-form string, while the framework version below is an
     * int that reads as 0 if never set.
     */
    private String mPluginVersion;
    private int mPluginFrameworkVersion;
    private boolean mResourceMixHost;

    public List<String> getActivity() {
        return mActivity;
    }

    public String getIPluginApplication() {
        return mIPluginApplication;
    }

    public String getName() {
        return mName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public int getPluginFrameworkVersion() {
        return mPluginFrameworkVersion;
    }

    public String getPluginVersion() {
        return mPluginVersion;
    }

    public List<String> getReceiverAction() {
        return mReceiverAction;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public List<String> getService() {
        return mService;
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

    public boolean isWupConnet() {
        return mWupConnet;
    }

    /**
     * Passing null is accepted and simply clears the stored list.
     */
    public void setActivity(List<String> activity) {
        this.mActivity = activity;
    }

    public void setIPluginApplication(String application) {
        this.mIPluginApplication = application;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * No range check: any int, including negative values, is stored as given.
     */
    public void setPluginFrameworkVersion(int version) {
        this.mPluginFrameworkVersion = version;
    }

    public void setPluginVersion(String version) {
        this.mPluginVersion = version;
    }

    public void setReceiveWatchMsg(boolean receiverWatchMsg) {
        this.mReceiveWatchMsg = receiverWatchMsg;
    }

    public void setReceiverAction(List<String> receiverAction) {
        this.mReceiverAction = receiverAction;
    }

    public void setReceiverName(String receiverName) {
        this.mReceiverName = receiverName;
    }

    /**
     * The boolean setters only overwrite the flag; an unset flag reads as false.
     */
    public void setResourceMixHost(boolean resourceMixHost) {
        this.mResourceMixHost = resourceMixHost;
    }

    public void setSendWatchMsg(boolean sendWatchMsg) {
        this.mSendWatchMsg = sendWatchMsg;
    }

    public void setService(List<String> service) {
        this.mService = service;
    }

    public void setWupConnet(boolean wupConnet) {
        this.mWupConnet = wupConnet;
    }

}
