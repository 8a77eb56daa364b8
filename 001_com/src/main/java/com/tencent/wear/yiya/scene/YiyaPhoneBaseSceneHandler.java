/*
 * Shared base for phone-side scene handlers: it keeps the YiyaPhoneContext given at construction
 * and offers static helpers for view attachment, response log text and a click debounce whose
 * timestamp is shared by every caller.
 */
package com.tencent.wear.yiya.scene;

import TIRI.YiyaRsp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.wearservice.WearSceneNames;

public abstract class YiyaPhoneBaseSceneHandler implements Handler.Callback,
		YiyaSceneHandler {

	protected YiyaPhoneContext phoneContext;

	public YiyaPhoneBaseSceneHandler(YiyaPhoneContext context) {
		phoneContext = context;
		// 主线程Handler，以本对象作为回调
		new Handler(Looper.getMainLooper(), this);
	}


	public static boolean isViewShowing(View view) {
		// Showing here means only that the view has a parent; visibility is not checked.
		return view != null && view.getParent() != null;
	}

	/**
	 * remove view from parent 
	 * @return 是否处理移除操作，parent不为空
	 */
	public static boolean removeViewFromParent(View view) {
		boolean result = false;
		if (isViewShowing(view)) {
			((ViewGroup) view.getParent()).removeView(view);
			result = true;
		}
		return result;
	}

	/**
	 * 返回日志描述
	 */
	public static String descResponse(YiyaRsp response){
		String desc = "";
		if(response == null) return desc;

		desc = "response=" + response.iScene +"(" + WearSceneNames.getSceneName(response.iScene) + ")"+ ",ops=" + response.iOpCMD;
		return desc;
	}
	private static long lastClickTime;
	/**
	 * 小于1秒的操作是重复点击
	 */
	public static boolean isRepeatedClick() {
		long currTime = System.currentTimeMillis();
		// The timestamp is updated on every call, so calls 1000 ms apart or closer all count as
		// repeated: at 5000 and then 5600 the second call returns true, and a third call at 6700
		// returns false.
		boolean ret = (currTime - lastClickTime) < 1000;
		lastClickTime = currTime;
		return ret;
	}

}
