/*
 * Binder that lets another process switch DebugSwitchService's static isOpen flag. A call changes
 * the flag only when the token built from the given package name and the caller's uid has the same
 * package signature as the service's localToken. A null localToken or a mismatch leaves the flag
 * unchanged.
 */
package com.tencent.tws.phoneside.logshare;

import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.phoneside.logshare.IDebugSwitchAidlInterface.DebugSwitchAidlStub;
import com.tencent.tws.proto.TwsCallerToken;

final class DebugSwitchBinder extends DebugSwitchAidlStub {
	private DebugSwitchService service;
	DebugSwitchBinder(DebugSwitchService service) {
		this.service = service;
	}
	
	@Override
	public final void enableDebug(String pkgName) {
		// Read during the incoming transaction, so it is the remote caller's uid.
		int callerUid = getCallingUid();
        TwsCallerToken callerToken = TokenHelper.getToken(pkgName,callerUid);
        if(service.localToken!=null && 
                service.localToken.getStrPkgSignature().equals(callerToken.getStrPkgSignature())){
            DebugSwitchService.isOpen = true;
        }
	}

	@Override
	public final void disableDebug(String pkgName) {
	    int callerUid = getCallingUid();
        TwsCallerToken callerToken = TokenHelper.getToken(pkgName,callerUid);
        if(service.localToken!=null && 
                service.localToken.getStrPkgSignature().equals(callerToken.getStrPkgSignature())){
            DebugSwitchService.isOpen = false;
        }}
}
