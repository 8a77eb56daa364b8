/*
 * Carries a voice-to-text outcome. The error constructor passes err and msg to WupBaseResult and
 * leaves status 0 and response null. The success path fills response and status through the fluent
 * setters.
 */
package TIRI;

import qrom.component.wup.apiv2.WupBaseResult;

public final class Voice2TextResult extends WupBaseResult {
	private int status;

	private Voice2TxtRsp response;

	public Voice2TextResult() {

	}

	public Voice2TextResult(int err, String msg) {
		super(err, msg);
	}

	public final Voice2TextResult setRequest(Voice2TxtReq request) {

		return this;
	}

	public final Voice2TxtRsp getResponse() {
		return response;
	}

	public final Voice2TextResult setResponse(Voice2TxtRsp response) {

		this.response = response;
		return this;
	}

	public final int getStatus() {
		return status;
	}

	public final Voice2TextResult setStatus(int status) {

		this.status = status;
		return this;
	}
}
