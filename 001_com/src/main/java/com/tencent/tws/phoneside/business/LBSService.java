/*
 * Bound service that exposes the location and weather API to other apps over Binder. Each call
 * resolves a caller token from the package name and the calling UID. It then builds a request with
 * a fresh sequence id and sends it to the local device as command 1000 or 1002. The same id is
 * returned at once in the result, alongside the later asynchronous answer.
 */
package com.tencent.tws.phoneside.business;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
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

public class LBSService extends Service {

    private static final String TAG = LBSService.class.getName();

    private final ILbsApiService.Stub m_oBinder = new ILbsApiService.Stub()
    {

	@Override
	public LBSApiResult asyncGetWeatherInfo(String packageName) throws RemoteException
	{
	    // getCallingUid returns the UID of the process making this Binder call, so the token is
	    // looked up from both the claimed package name and the real caller. A null token ends the
	    // call with the error result.
	    TwsCallerToken oToken = TokenHelper.getToken(packageName, getCallingUid());
	    if ( oToken == null )
	    {
		Log.e(TAG, "RegistRecvMsg, cant get caller info, fail");
		return genCantGetCallerInfoResult();
	    }
	    LBSApiResult oResult = genCommonResult(0);
	    // An empty city name is sent here, whereas asyncGetWeatherInfoWithCity passes the caller's
	    // city.
	    GetWeatherReq oReq = new GetWeatherReq(oToken, "", oResult.apiReqId());
	    MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 1002, oReq, null);
	    return oResult;
	}
	
	@Override
	public LBSApiResult asyncGetWeatherInfoWithCity(String packageName, String cityName) throws RemoteException
	{
	    TwsCallerToken oToken = TokenHelper.getToken(packageName, getCallingUid());
	    if ( oToken == null )
	    {
		Log.e(TAG, "RegistRecvMsg, cant get caller info, fail");
		return genCantGetCallerInfoResult();
	    }
	    LBSApiResult oResult = genCommonResult(0);
	    GetWeatherReq oReq = new GetWeatherReq(oToken, cityName, oResult.apiReqId());
	    MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 1002, oReq, null);
	    return oResult;
	}
	

	@Override
	public LBSApiResult asyncGetLocationInfo(String packageName)
		throws RemoteException
	{
	    TwsCallerToken oToken = TokenHelper.getToken(packageName, getCallingUid());
	    if ( oToken == null )
	    {
		Log.e(TAG, "RegistRecvMsg, cant get caller info, fail");
		return genCantGetCallerInfoResult();
	    }
	    LBSApiResult oResult = genCommonResult(0);
	    GetLocationReq oReq = new GetLocationReq(oToken, oResult.apiReqId());
	    MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 1000, oReq, null);
	    return oResult;
	}
	
	
	// Maps a message id of -1 to error code 2 and any other id to 0.
	private LBSApiResult genCommonResult(long lMsgId)
	{
	    int nErrCode = 0;
	    if ( lMsgId == -1 )
	    {
		nErrCode = 2;
	    }
	    return new LBSApiResult(nErrCode, lMsgId);
	}
	
	// The literal 0 used by the API methods is an int, so Java picks this overload, which takes a
	// new sequence number as the request id.
	private LBSApiResult genCommonResult(int errorCode)
	{
	    int nErrCode = errorCode;
	    long lMsgId = SeqGenerator.getInstance().genSeq();
	    return new LBSApiResult(nErrCode, lMsgId);
	}
	
	private LBSApiResult genCantGetCallerInfoResult()
	{
	    // Error code 1 with id -1 tells the caller that no request was sent.
	    return new LBSApiResult(1, -1);
	}
	
	
    };

    
    
    @Override
    public IBinder onBind(Intent intent)
    {
	return this.m_oBinder;
    }

}
