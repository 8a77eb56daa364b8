/*
 * Abstract base that owns a QubeWupBaseManager, built in the constructor with this object as its
 * notify callback, and a UserInfo sent with logins and GUID requests. A subclass fills the
 * UserInfo in updateUserInfo, which runs at the start of startup, startupForSend and
 * startupForBasic. Each of those starts the base manager in its own mode and then copies the base
 * manager's GUID into the UserInfo, using default GUID bytes when that GUID is null. Sending,
 * cancelling, login, GUID, proxy list and trace calls all delegate to the base manager, and
 * release frees it.
 */
package com.tencent.remote.wup;

import OPT.UserInfo;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.remote.wup.model.QubeWupReqExtraData;
import com.tencent.remote.wup.utils.QubeWupConstants;
import com.tencent.remote.wup.utils.QubeWupLog;

import java.util.List;

/**
 * 组件化 WUP 管理器基类. 
 * 此类主要封装请求的发送.<br/>
 * <br/>
 * 使用说明：<br/><br/>
 *   1. 继承此类封装特定组件的请求发送<br/>
 *   2. 实现 {@link #updateUserInfo} 方法，根据不同上层跟新 UserInfo <br/>
 *   3. 调用 {@link #startup} 方法用于系统启动时进行初始化<br/>
 *   4. 调用 {@link #release} 释放相关资源
 */
public abstract class QubeComponentWupManager implements QubeWupBaseManager.IQubeWupNotifyCallback {

	private String TAG = "QubeComponentWupManager";
	
	/** 应用组件级WUP管理通用基类 */
	protected QubeWupBaseManager mWupBaseManager = null;

	/** 用户信息，WUP请求时携带的用户信息，根据不同上层跟新UserInfo */
	protected UserInfo mUserInfo = null;

	/**
	 * The base manager is created before initWupRuntime sets the static log and test flags, and
	 * the UserInfo starts empty. updateUserInfo is not called here, only by the startup methods.
	 */
	public QubeComponentWupManager() {
		mWupBaseManager = new QubeWupBaseManager(this);
		
		this.initWupRuntime();
		
		mUserInfo = new UserInfo();
	}
	
	/**
	 * This runs from the base constructor, so an override runs before the subclass's own field
	 * initializers.
	 */
	public void initWupRuntime() {
		QubeWupBaseManager.setLogMode(QubeWupConstants.DEBUG_MODE);
		QubeWupBaseManager.setRemoteTest(QubeWupConstants.IS_SERVICE_TEST);
	}
	
	public boolean loadWupEtcInfo(Context context) {
		return QubeWupBaseManager.reLoadWupEtcInfo(context);
	}
	
	public int getWupEtcWupEnviFlg() {
		return QubeWupBaseManager.getWupEtcInfo().mWupEnv;	
	}

	/**
	 * 更新 UserInfo，根据不同上层进行更新
	 * 
	 * @param userInfo
	 *            用户信息对象
	 */
	public abstract void updateUserInfo(UserInfo userInfo);

	/**
	 * 初始化操作，系统启动时调用<br/>
	 * 
	 * @param context
	 *            上下文环境，需要 application 的 context
	 */
	public synchronized void startup(Context context) {
		QubeWupLog.d(TAG, " startup -> start");		
		updateUserInfo(mUserInfo);
		
		mWupBaseManager.startup(context);
		// The GUID is read only after the base manager has started, and after updateUserInfo, so a
		// GUID set by the subclass is overwritten here.
		mUserInfo.vGUID = getGUIDBytesForInner();
		// When the stored GUID string fails validation, a null GUID is first replaced by the
		// default bytes so the GUID request still carries a value. The request goes through
		// getUserInfo, which re-reads the GUID from the base manager if the bytes still fail
		// validation.
		if (!QubeWupInfo.isGuidValidate(this.getGUIDStrForInner())) {
			if (mUserInfo.vGUID == null)
				mUserInfo.vGUID = QubeWupConstants.DEFAULT_GUID_BYTES;
			
			QubeWupLog.d(TAG, " startup ->requestGuid  " + this.getGUIDStrForInner());
			mWupBaseManager.requestGuid(this.getUserInfo());
		}
		
		QubeWupLog.d(TAG, " startup -> end");		
	}
	
	/**
	 * This follows the same steps as startup but uses the base manager's send-only start and never
	 * requests a GUID. A missing GUID stays at the default bytes.
	 */
	public synchronized void startupForSend(Context context) {
		updateUserInfo(mUserInfo);
		
		mWupBaseManager.startupForSend(context);
		mUserInfo.vGUID = getGUIDBytesForInner();
		if (mUserInfo.vGUID == null)
			mUserInfo.vGUID = QubeWupConstants.DEFAULT_GUID_BYTES;		
	}
	
	/**
	 * This matches startupForSend except that the base manager is started with
	 * startupForBasicSend.
	 */
	public synchronized void startupForBasic(Context context) {
		updateUserInfo(mUserInfo);
		
		mWupBaseManager.startupForBasicSend(context);
		mUserInfo.vGUID = getGUIDBytesForInner();
		if (mUserInfo.vGUID == null)
			mUserInfo.vGUID = QubeWupConstants.DEFAULT_GUID_BYTES;		
	}
	
	public QubeWupBaseManager getWupBaseManager() {
		return mWupBaseManager;
	}
	
	/**
	 * 发送 WUP 请求<br/>
	 * 发送不重试.<br/><br/>
	 * 
	 * @param businessType
	 *            发送 WUP 时使用的业务类型
	 * @param packReqId
	 *            请求 ID
	 * @param wupUniPacket
	 *            请求数据对象
	 * @return 任务 ID
	 */
	public int requestWupNoRetry(int businessType, final int packReqId,
			final UniPacket wupUniPacket) {
		return mWupBaseManager.requestWupNoRetry(businessType, packReqId, wupUniPacket);
	}
	
	/**
	 * Every requestWupNoRetry overload forwards its arguments unchanged and returns the base
	 * manager's task ID. The overloads differ only in the payload form (UniPacket or bytes), the
	 * extra data, the function name and the delay.
	 */
	public int requestWupNoRetry(int businessType, final int packReqId,final UniPacket wupUniPacket, final long delayTime) {
		return mWupBaseManager.requestWupNoRetry(businessType, packReqId, wupUniPacket, delayTime);
	}
	
	public int requestWupNoRetry(int businessType, final int packReqId,final UniPacket wupUniPacket, final QubeWupReqExtraData extraData, final long delayTime) {
		return mWupBaseManager.requestWupNoRetry(businessType, packReqId, wupUniPacket, extraData, delayTime);
	}

	/**
	 * 发送 WUP 请求<br/>
	 * 发送不重试.<br/><br/>
	 * 
	 * @param businessType
	 *            发送 WUP 时使用的业务类型
	 * @param packReqId
	 *            请求 ID
	 * @param wupPackage
	 *            请求的数据对象
	 * @return 任务 ID
	 */
	public int requestWupNoRetry(int businessType, final int packReqId,
			final byte[] wupPackage, final long delayTime) {
		return mWupBaseManager.requestWupNoRetry(businessType, packReqId, wupPackage, delayTime);
	}

	public int requestWupNoRetry(int businessType, final int packReqId,final byte[] wupPackage, final QubeWupReqExtraData extraData,
			String funcName, final long delayTime) {
		return mWupBaseManager.requestWupNoRetry(businessType, packReqId, wupPackage, extraData, funcName, delayTime);
	}
	
	public boolean cancelTask(int taskId) {
		// The result is true when the base manager returns a non-null object for the task ID, and
		// false when it returns null.
		return mWupBaseManager.cancelTask(taskId) != null;
	}

	// Inner
	private String getGUIDStrForInner() {
		return mWupBaseManager.getGUIDStr();
	}

	private byte[] getGUIDBytesForInner() {
		return mWupBaseManager.getGUIDBytes();
	}
	
	public byte[] getGUIDBytes() {
	    return this.getGUIDBytesForInner();
	}
	
	public String getGUIDStr() {
	    return this.getGUIDStrForInner();
	}

	// IQubeWupNotifyCallback
	@Override
	public void onWupErrCatched(int businessType, Throwable ex, String errInfo) {

	}

	@Override
	public void onLoginRsp(int businessType, byte[] wupPackage,
			QubeWupReqExtraData extraData) {

	}

	@Override
	public UserInfo getUserInfo() {
		// The GUID is re-read from the base manager whenever the held bytes fail validation, so
		// every login and GUID request built from this method carries the latest GUID.
		if (mUserInfo != null && !QubeWupInfo.isGuidValidate(mUserInfo.vGUID))
			mUserInfo.vGUID = getGUIDBytes();

		return mUserInfo;
	}

	@Override
	public void synUserInfo(byte[] oldOrg) {
		// A null argument becomes the default GUID bytes, so vGUID is not null after this call.
		if (oldOrg == null)
			oldOrg = QubeWupConstants.DEFAULT_GUID_BYTES;

		mUserInfo.vGUID = oldOrg;
	}

	public boolean synOrgAppGuid(Context context, byte[] oldOrg) {
		return mWupBaseManager.synOrgAppGuid(context, oldOrg);
	}
	
	public int requestGuid() {
		return this.mWupBaseManager.requestGuid(this.getUserInfo());
	}
	
	public int doLogin() {
		// Same as doLogin with no request extra data.
		return this.doLogin(null);
	}
	
	public int doLogin(QubeWupReqExtraData reqExtraData) {
		return this.mWupBaseManager.doLogin(this.getUserInfo(), reqExtraData);
	}
	
    public List<String> getCurSocketProxyList() {
        return mWupBaseManager.getCurSocketProxyList();
    }
    
    public List<String> getCurApnProxyList() {
        return mWupBaseManager.getCurApnProxyList();
    }

    public void openTraceLog(long accountId) {
        mWupBaseManager.openTraceLog(accountId);
    }
    
    public void closeTraceLog() {
        mWupBaseManager.closeTraceLog();
    }

	public void reloadWupInfo(){
	    mWupBaseManager.reloadWupInfo();
	    // The GUID is re-copied after the reload. Unlike the startup methods, this step has no
	    // default-bytes fallback, so vGUID can be null here.
	    mUserInfo.vGUID = getGUIDBytesForInner();
	}

	/**
	 * Only the base manager is released; mUserInfo keeps its values.
	 */
	public void release() {
	    mWupBaseManager.release();
	}

}
