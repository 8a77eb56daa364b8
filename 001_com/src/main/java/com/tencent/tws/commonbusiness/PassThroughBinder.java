/*
 * Serves the binder calls of the pass-through service: sending a client's data to the connected
 * device, and registering or unregistering data receivers. Each call pairs the package name passed
 * in with the binder's calling uid. sendData looks the caller up in PkgInfoCache and checks for a
 * connected device. It then builds a PassThroughDataReq and hands it to MsgSender, whose
 * completion goes to the service's SendDataCallback.
 */
package com.tencent.tws.commonbusiness;

import android.util.Log;

import com.tencent.tws.api.IPassThroughService;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.PkgInfo2;
import com.tencent.tws.framework.common.PkgInfoCache;
import com.tencent.tws.proto.PassThroughDataReq;
import com.tencent.tws.util.SeqGenerator;

final class PassThroughBinder extends IPassThroughService.Stub
{
    private PassThroughService service;
    
    PassThroughBinder(PassThroughService passThroughService)
    {
        this.service = passThroughService;
    }
    
    @Override
    public final long sendData(String pkgName, byte[] data, 
            String destPkgName) 
    {
        // The calling uid is read at the start of the binder call and used with pkgName in the
        // lookup, so the request is tied to the real caller's uid.
        int uid = getCallingUid();
        //check
        PkgInfo2 pkgInfo = PkgInfoCache.getInstance().getSimplePkgInfo(
                pkgName, uid);
        if (null == pkgInfo)
        {
            Log.e(PassThroughService.TAG, "SendData, cant find pkginf of PkgName " + pkgName);
            // -1 marks a caller with no package info, and in that case no callback is invoked.
            return -1;
        }
        
        //check connected device
        Device device = DevMgr.getInstance().connectedDev();
        if (null == device)
        {
            Log.e(PassThroughService.TAG, "Send Data, fail with no connected dev");
            // With no device, a fresh sequence number is still generated and the service's
            // send-data callback is invoked with it at once. The caller always gets a seq it can
            // match against a callback.
            long seq = SeqGenerator.getInstance().genSeq();
            this.service.invokeSendDataCallback(pkgInfo.getPkgName(), seq);
            return seq;
        }
        
        //build cmd
        if (null == destPkgName)
        {
            // A null destination means the data goes to the same package name as the sender.
            destPkgName = pkgInfo.getPkgName();
        }
        PassThroughDataReq req = new PassThroughDataReq(destPkgName, 
                pkgInfo.getPkgName(), pkgInfo.getSignature(), data);

        //send
        long seq = MsgSender.getInstance().sendCmd(
                device, 2000, req, service.new SendDataCallback(pkgInfo.getPkgName()));
        
        // This sequence number from MsgSender identifies the send in the later SendDataCallback.
        return seq;
    }
    
    @Override
    public final boolean regDataRecver(String pkgName) 
    {
        int uid = getCallingUid();
        // Reports false when the PassThroughHandler singleton does not exist yet.
        return PassThroughHandler.getInstance() != null ? PassThroughHandler
                .getInstance().registerReceiver(pkgName, uid) : false;
    }
    
    @Override
    public final boolean unRegDataRecver(String pkgName) 
    {
        int uid = getCallingUid();
        PassThroughHandler.getInstance().unregisterReceiver(pkgName, uid);
        // Reports true without looking at any result of unregistering.
        return true;
    }
}
