/*
 * Relays the outcome of a cancel-order request back to the connected wearable as a response with
 * operation code 4, tagged with the request id the wearable sent. DidiCommandHandler creates one
 * instance per incoming cancel request and hands it to CancelOrderRequest. Whichever of onResult
 * or onCancel fires builds a DidiBusinessResponse and sends it through DidiManager.sendCmd2.
 */
package com.tencent.tws.didi;

import org.json.JSONObject;

import com.tencent.tws.didi.api.BaseRequest.BaseResponse;
import com.tencent.tws.didi.api.BaseRequest.Callback;
import com.tencent.tws.didi.model.DidiBusinessResponse;

import qrom.component.log.Log;
import com.tencent.tws.framework.common.MsgCmdDefine;

final class CancelOrderCallback implements Callback
{
	private DidiCommandHandler commandHandler;
	private long requestId;
	
	CancelOrderCallback(DidiCommandHandler instance, long id)
	{
		super();
		commandHandler = instance;
		requestId = id;
	}
	
	@Override
	public void onResult(BaseResponse response)
	{
		JSONObject json = response.getJson();
		String result = null;
		if (json != null)
		{
			result = json.toString();
		}
		// Any non-zero error number collapses to -1, so the wearable only ever sees 0 or -1, never
		// the server's own code; the JSON body is still attached on failure.
		int ret = (response.getErrNo() == 0) ? 0 : (-1);
		Log.d("DidiCommandHandler", "postResponse2Wearable: " + "requestId = " + requestId + "\t" + "cmd = " + 4 + "\t resultCode = " + ret + "\nparams = " + result);
		DidiBusinessResponse resp = new DidiBusinessResponse(requestId, 4, ret, result);
		DidiManager.getInstance();
		DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, resp, null);
	}
	
	@Override
	public void onCancel()
	{
		int ret = -1;
		Log.d("DidiCommandHandler", "postResponse2Wearable: " + "requestId = " + requestId + "\t" + "cmd = " + 4 + "\t resultCode = " + ret + "\nparams = " + null);
		DidiBusinessResponse resp = new DidiBusinessResponse(requestId, 4, ret, null);
		DidiManager.getInstance();
		DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, resp, null);
	}
}
