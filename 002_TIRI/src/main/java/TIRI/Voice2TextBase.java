/*
 * Holds the packet handling for voice-to-text requests under the remote method name voice2text.
 * The request goes out under stReq. The reply fills resultCode and a Voice2TxtRsp, which
 * Voice2TextCall reads in onFinished.
 */
package TIRI;

import com.qq.jce.wup.UniPacket;

import qrom.component.wup.apiv2.AsyncWupMethod;
import qrom.component.wup.apiv2.AsyncWupOption;

abstract class Voice2TextBase extends AsyncWupMethod {

	Voice2TxtReq request;

	Voice2TxtRsp response;

	int resultCode;

	public Voice2TextBase(String appKey, AsyncWupOption wupOption) {
		super(appKey, "voice2text", wupOption);
	}

	public final void setRequest(Voice2TxtReq request) {

		this.request = request;
	}

	@Override
	protected void fillReqUniPacket(UniPacket uni) {
		uni.put("stReq", request);
	}

	@Override
	protected void fillFieldsByUniPacket(UniPacket uni) {
		// V3 packets decode by class using fresh prototype objects. Otherwise the values are cast,
		// and a missing result-code entry makes the unboxing throw NullPointerException.
		if (mWupOption.isUseUniPacketV3()) {
			resultCode = uni.getByClass("", Integer.valueOf(0));
			response = uni.getByClass("stRsp",
					new Voice2TxtRsp());
		} else {
			resultCode = (Integer) uni.get("");
			response = (Voice2TxtRsp) uni.get("stRsp");
		}
	}
}
