// Stand-in for the WeChat SDK's API factory. The API it makes talks to the WeChat app through
// Intents only: a request starts the WeChat app (when it is installed) with the request in the
// extras, and is logged; the WeChat app's answer comes back as the extras of the Intent that
// starts the app's callback activity, and handleIntent reads it from there. Registration succeeds
// when the WeChat app is installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	/** The log tag under which each request sent to the WeChat app is logged. */
	public static final String TAG = "WXAPI";
	/** The WeChat app's package. */
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	/** The action of the Intent that carries a request to the WeChat app. */
	public static final String ACTION_REQ = "com.tencent.mm.standin.action.REQ";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return weChatInstalled(context);
			}

			/** False when the WeChat app is not installed. */
			public boolean sendReq(BaseReq req) {
				if (!weChatInstalled(context)) {
					return false;
				}
				Bundle extras = new Bundle();
				req.toBundle(extras);
				context.startActivity(new Intent(ACTION_REQ).setPackage(WECHAT_PACKAGE).putExtras(extras)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				Log.i(TAG, "request sent to the WeChat app: " + extras);
				return true;
			}

			/** Hands the WeChat app's answer in the intent to the handler; false when it holds none. */
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				// Only a SendAuth answer reaches the handler here and onReq is never called,
				// whereas the SDK's own handleIntent also passes on other kinds of answers and
				// incoming requests.
				Bundle extras = intent == null ? null : intent.getExtras();
				if (extras == null || !SendAuth.Resp.class.getName().equals(extras.getString(BaseReq.KEY_TYPE))) {
					return false;
				}
				handler.onResp(new SendAuth.Resp(extras));
				return true;
			}
		};
	}

	private static boolean weChatInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
