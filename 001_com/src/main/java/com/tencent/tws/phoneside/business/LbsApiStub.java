/*
 * Binder stub that turns a caller's weather or location request into a command sent to the local
 * device. Each method looks up the caller's token from the package name and the Binder calling
 * UID. If there is no token, it returns a result with code 1 and id -1. Otherwise it makes a new
 * sequence id, returns it at once in the result and sends a request carrying the same id, so the
 * caller can match the later answer. Weather uses command 1002 and location uses command 1000.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import com.tencent.tws.api.ILbsApiService;
import com.tencent.tws.api.LBSApiResult;
import com.tencent.tws.framework.common.LocalDevice;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.proto.GetLocationReq;
import com.tencent.tws.proto.GetWeatherReq;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.util.SeqGenerator;

final class LbsApiStub extends ILbsApiService.Stub {
    /**内部构造函数*/
    LbsApiStub(LBSService service) {

    }

    @Override
    public LBSApiResult asyncGetWeatherInfo(String callerName) {
        LBSApiResult ret = null;
        
        // getCallingUid reports the remote caller only while a Binder transaction is being
        // handled, so these methods rely on being called through Binder.
        TwsCallerToken token = TokenHelper.getTokenViaPkgName(callerName, getCallingUid());
        if (null == token) {
            Log.e(LBSService.logTag, "RegistRecvMsg, cant get caller info, fail");
            ret = createFailureResult();
        } else {
            ret = createSuccessResult(0);            
            
            // An empty city name is sent here; asyncGetWeatherInfoWithCity sends the given city
            // instead.
            GetWeatherReq reqData = new GetWeatherReq(token, "", ret.apiReqId());
            
            // No send callback is passed, so a failed send is not reported back;
            // LocationWeatherHandler handles command 1002 when it arrives.
            MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 1002, reqData, null);
        }

        return ret;
    }
    
    @Override
    public LBSApiResult asyncGetWeatherInfoWithCity(String callerName, String city) {
        LBSApiResult ret = null;
        
        TwsCallerToken token = TokenHelper.getTokenViaPkgName(callerName, getCallingUid());
        if (null == token) {
            Log.e(LBSService.logTag, "RegistRecvMsg, cant get caller info, fail");
            ret = createFailureResult();
        } else {
            ret = createSuccessResult(0);            
            
            GetWeatherReq reqData = new GetWeatherReq(token, city, ret.apiReqId());
            
            MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 1002, reqData, null);
        }

        return ret;
    }

    @Override
    public LBSApiResult asyncGetLocationInfo(String callerName) {
        LBSApiResult ret = null;
        
        TwsCallerToken token = TokenHelper.getTokenViaPkgName(callerName, getCallingUid());
        if (null == token) {
            Log.e(LBSService.logTag, "RegistRecvMsg, cant get caller info, fail");
            ret = createFailureResult();
        } else {
            ret = createSuccessResult(0);            
            
            GetLocationReq reqData = new GetLocationReq(token, ret.apiReqId());
            
            MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 1000, reqData, null);
        }

        return ret;
    }

    /**
     * errCode is 0 at every call site here; the new sequence id becomes the request id that the
     * request carries.
     */
    private static LBSApiResult createSuccessResult(final int errCode) {
        long seqId = SeqGenerator.getInstance().genSeq();
        return new LBSApiResult(errCode, seqId);
    }

    private static LBSApiResult createFailureResult() {
        return new LBSApiResult(1, -1);
    }
}
