/*
 * Bound service that lets another app switch a process-wide debug flag on or off through an AIDL
 * binder. onCreate builds a token for this app from its own package name and uid. Each binder call
 * builds a token for the caller from the package name it passes and its calling uid, and changes
 * the flag only when the two signatures match. If the own lookup fails, the token stays null and
 * every request is ignored.
 */
package com.tencent.tws.phoneside.logshare;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.proto.TwsCallerToken;

public class DebugSwitchService extends Service{
	/** 调试开关（是否打开调试） */
	public static boolean isOpen = false;
	
	/**
	 * Set once in onCreate; stays null when this app's own package info cannot be found.
	 */
	TwsCallerToken localToken;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		PackageManager pm=getPackageManager();  
		
	    try
	    {   
	        ApplicationInfo ai=pm.getApplicationInfo(getPackageName(), PackageManager.GET_ACTIVITIES);  
	        localToken = TokenHelper.getToken(getPackageName(), ai.uid);
	    }catch(PackageManager.NameNotFoundException e)  
	    {   
	        e.printStackTrace(); 
	        localToken = null;
	    } 
	    
	    
	}
	@Override
	public IBinder onBind(Intent intent) {
		return m_oBinder;
	}

    private final IDebugSwitchAidlInterface.Stub m_oBinder = new IDebugSwitchAidlInterface.Stub() {
        @Override
        public void swicthOpen(String pkgStr) throws RemoteException {
        	// getCallingUid gives the uid of the process making this binder call, so the caller's
        	// token is tied to that uid, not to this app's.
        	TwsCallerToken callToken = TokenHelper.getToken(pkgStr, getCallingUid());
        	//签名检验通过才执行打开操作
        	if(localToken != null && localToken.getStrPkgSignature().equals(callToken.getStrPkgSignature())) {
            	isOpen = true;
            }
        }
        @Override
        public void swicthClose(String pkgStr) throws RemoteException {
        	TwsCallerToken callToken = TokenHelper.getToken(pkgStr, getCallingUid());
        	//签名检验通过才执行关闭操作
        	if(localToken != null && localToken.getStrPkgSignature().equals(callToken.getStrPkgSignature())) {
            	isOpen = false;
            }
        }
    };

}
