/*
 * Declares init, which takes an IPluginContextController, activity lifecycle callbacks from
 * onCreate to onDestroy, and boolean touch dispatch.
 */
package com.tencent.tws.plugin;

import android.os.Bundle;
import android.view.MotionEvent;

/**
 * 插件Activity生命周期的通用接口
 */
public interface IPluginActivityLifecycle {
	void init(IPluginContextController pluginContextController);
	void onCreate(Bundle savedInstanceState);
	void onResume();
	void onDestroy();
	void onPause();
	void onStop();
	void onStart();
	boolean dispatchTouchEvent(MotionEvent ev);
}
