// Stand-in for the QQ sign-in SDK's helper. No QQ app and no sign-in server are reachable: quick
// sign-in is unsupported, no ticket is ever issued, and every ticket request reports failure to
// the listener.
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.content.Intent;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper {
	private static final int E_NO_SERVICE = -1;
	private WtloginListener listener;

	public static class SigType {
		public static final int WLOGIN_A2 = 64;
	}

	public WtloginHelper(Context context) {
	}

	public void SetImgType(int type) {
	}

	public void SetListener(WtloginListener l) {
		listener = l;
	}

	/** Null: no app can sign in for this one. */
	public Intent PrepareQloginIntent(long appId, long subAppId, String version) {
		return null;
	}

	public WUserSigInfo ResolveQloginIntent(Intent intent) {
		return null;
	}

	public int GetStWithPasswd(String account, long appId, long subAppId, int mainSigMap,
			String passwd, WUserSigInfo sigInfo) {
		if (listener != null) {
			listener.OnGetStWithPasswd(account, appId, mainSigMap, subAppId, passwd, sigInfo,
					E_NO_SERVICE, new ErrMsg("sign-in service unavailable"));
		}
		return E_NO_SERVICE;
	}

	public int GetStWithoutPasswd(String account, long srcAppId, long dstAppId, long subDstAppId,
			int mainSigMap, WUserSigInfo sigInfo) {
		if (listener != null) {
			listener.OnGetStWithoutPasswd(account, srcAppId, dstAppId, mainSigMap, subDstAppId,
					sigInfo, E_NO_SERVICE, new ErrMsg("sign-in service unavailable"));
		}
		return E_NO_SERVICE;
	}

	/** True: no stored sign-in exists for any account. */
	public boolean IsNeedLoginWithPasswd(String account, long appId) {
		return true;
	}

	/** Leaves info empty: no user is known. */
	public int GetBasicUserInfo(String account, WloginSimpleInfo info) {
		return E_NO_SERVICE;
	}

	public static Ticket GetUserSigInfoTicket(WUserSigInfo sigInfo, int sigType) {
		return null;
	}
}
