// Stand-in for the QQ sign-in SDK's helper. The sign-in servers are not reachable, so no ticket is
// issued from a password or a stored sign-in: those requests report failure to the listener, and a
// refresh always needs a new sign-in. Quick sign-in goes through the mobile QQ app by Intents: when
// it is installed, PrepareQloginIntent gives the Intent that asks it to sign in; its answer (the
// result Intent) carries the account and a signature (extras QLOGIN_EXTRA_UIN, QLOGIN_EXTRA_SIG),
// and the ticket issued for that account is that signature.
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper {
	/** The mobile QQ app's package. */
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	/** The action of the Intent that asks the mobile QQ app for a quick sign-in. */
	public static final String ACTION_QLOGIN = "com.tencent.mobileqq.standin.action.QLOGIN";
	/** Extras of the mobile QQ app's answer: the account (String) and its signature (byte[]). */
	public static final String QLOGIN_EXTRA_UIN = "standin_qlogin_uin";
	public static final String QLOGIN_EXTRA_SIG = "standin_qlogin_sig";

	private static final int E_NO_SERVICE = -1;
	private final Context context;
	private WtloginListener listener;

	public static class SigType {
		public static final int WLOGIN_A2 = 64;
	}

	public WtloginHelper(Context context) {
		this.context = context;
	}

	public void SetImgType(int type) {
	}

	public void SetListener(WtloginListener l) {
		listener = l;
	}

	/** Null when the mobile QQ app is not installed (no app can sign in for this one). */
	public Intent PrepareQloginIntent(long appId, long subAppId, String version) {
		try {
			context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		return new Intent(ACTION_QLOGIN).setPackage(QQ_PACKAGE).putExtra("appid", appId).putExtra("subappid", subAppId);
	}

	/** The account and signature in the mobile QQ app's answer; null when it holds none. */
	public WUserSigInfo ResolveQloginIntent(Intent intent) {
		String uin = intent.getStringExtra(QLOGIN_EXTRA_UIN);
		byte[] sig = intent.getByteArrayExtra(QLOGIN_EXTRA_SIG);
		if (uin == null || sig == null) {
			return null;
		}
		WUserSigInfo info = new WUserSigInfo();
		info.uin = uin;
		info.qloginSig = sig;
		return info;
	}

	/** Succeeds only for the account of a quick sign-in (sigInfo from ResolveQloginIntent). */
	public int GetStWithPasswd(String account, long appId, long subAppId, int mainSigMap,
			String passwd, WUserSigInfo sigInfo) {
		int ret = sigInfo != null && sigInfo.qloginSig != null && account != null && account.equals(sigInfo.uin)
				? 0 : E_NO_SERVICE;
		if (listener != null) {
			listener.OnGetStWithPasswd(account, appId, mainSigMap, subAppId, passwd, sigInfo,
					ret, new ErrMsg(ret == 0 ? "" : "sign-in service unavailable"));
		}
		return ret;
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

	/** The signature of a quick sign-in, else null. */
	public static Ticket GetUserSigInfoTicket(WUserSigInfo sigInfo, int sigType) {
		if (sigInfo == null || sigInfo.qloginSig == null) {
			return null;
		}
		Ticket ticket = new Ticket();
		ticket._sig = sigInfo.qloginSig;
		ticket._create_time = System.currentTimeMillis() / 1000;
		return ticket;
	}
}
