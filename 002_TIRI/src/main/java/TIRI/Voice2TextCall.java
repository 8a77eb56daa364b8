/*
 * Reports a voice-to-text outcome through util.onVoice2TextResult. onError passes the code and
 * message. onFinished copies the request id, the decoded response and the result code.
 */
package TIRI;

import com.tencent.yiya.utils.YiyaMapUtil;

import qrom.component.wup.apiv2.AsyncWupOption;

final class Voice2TextCall extends Voice2TextBase {

	private YiyaMapUtil util;

	public Voice2TextCall(String appKey, AsyncWupOption wupOption,
			YiyaMapUtil util) {
		super(appKey, wupOption);
		this.util = util;
	}

	@Override
	protected final void onError(int err, String msg) {
		// On this path status stays 0 and response stays null, so only the error fields tell a
		// failure apart.
		Voice2TextResult result = new Voice2TextResult(err, msg);
		result.setRequestId(getRequestId());

		util.onVoice2TextResult(result);
	}

	@Override
	protected final void onFinished() {
		Voice2TextResult result = new Voice2TextResult();
		result.setRequestId(getRequestId());

		result.setRequest(request);
		result.setResponse(response);
		result.setStatus(resultCode);

		util.onVoice2TextResult(result);

	}

}
