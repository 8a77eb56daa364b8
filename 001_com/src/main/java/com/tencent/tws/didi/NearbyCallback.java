/*
 * Turns the result of a nearby-vehicle count request into a response with operation code 6 for the
 * connected wearable. DidiCommandHandler creates one per request and passes the wearable's request
 * id. On success the count is sent as a decimal string; on an error or a cancellation the result
 * is -1 with no body.
 */
package com.tencent.tws.didi;

import com.tencent.tws.didi.api.BaseRequest.BaseResponse;
import com.tencent.tws.didi.api.BaseRequest.Callback;
import com.tencent.tws.didi.api.GetNearbyRequest.GetNearbyResponse;
import com.tencent.tws.didi.model.DidiBusinessResponse;

import qrom.component.log.Log;
import com.tencent.tws.framework.common.MsgCmdDefine;

/**
 * 获取附近的车辆数量的回调。
 */
final class NearbyCallback implements Callback
{
	private DidiCommandHandler commandHandler;
	private long requestId;

	NearbyCallback(DidiCommandHandler instance, long id)
	{
		super();
		commandHandler = instance;
		requestId = id;
	}

	@Override
	public void onResult(BaseResponse baseResponse)
	{
		if (baseResponse.getErrNo() == 0)
		{
			// The cast relies on GetNearbyRequest delivering a GetNearbyResponse. Only the count
			// is forwarded, so 7 nearby vehicles become the string "7", not the response JSON.
			int count = ((GetNearbyResponse) baseResponse).getCount();
			Log.d("DidiCommandHandler", "postResponse2Wearable: " + "requestId = " + requestId + "\t" + "cmd = " + 6 + "\t resultCode = " + 0 + "\nparams = " + String.valueOf(count));
			DidiBusinessResponse resp = new DidiBusinessResponse(requestId, 6, 0, String.valueOf(count));
			DidiManager.getInstance();
			DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, resp, null);
		}
		else
		{
			Log.d("DidiCommandHandler", "postResponse2Wearable: " + "requestId = " + requestId + "\t" + "cmd = " + 6 + "\t resultCode = " + -1 + "\nparams = " + null);
			// A failure sends no body even if JSON came back, which differs from the other
			// callbacks.
			DidiBusinessResponse resp = new DidiBusinessResponse(requestId, 6, -1, null);
			DidiManager.getInstance();
			DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, resp, null);
		}
	}

	@Override
	public void onCancel()
	{
		Log.d("DidiCommandHandler", "postResponse2Wearable: " + "requestId = " + requestId + "\t" + "cmd = " + 6 + "\t resultCode = " + -1 + "\nparams = " + null);
		DidiBusinessResponse resp = new DidiBusinessResponse(requestId, 6, -1, null);
		DidiManager.getInstance();
		DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, resp, null);
	}//end onCancel
}// end NearbyCallback
