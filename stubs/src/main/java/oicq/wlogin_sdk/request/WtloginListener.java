// Stand-in for the QQ sign-in SDK's listener: the results of ticket requests.
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {

	public void OnGetStWithPasswd(String account, long appId, int mainSigMap, long subAppId,
			String passwd, WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
	}

	public void OnGetStWithoutPasswd(String account, long srcAppId, long dstAppId, int mainSigMap,
			long subDstAppId, WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
	}
}
