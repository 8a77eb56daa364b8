/*
 * Relays one camera auto-focus result to a Handler. setHandler arms it; onAutoFocus posts the
 * message with the success flag as its obj and then disarms it, so later callbacks only log until
 * setHandler is called again.
 */
package com.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 封装Handler，在Camera自动对焦后被调用
 */
final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {

  private static final String TAG = AutoFocusCallbackHandler.class.getSimpleName();

  private Handler handler;
  private int message;

  /**
   * 设置Handler，Handler将不会被立刻使用
   */
  final void setHandler(Handler handler, int message) {
    this.handler = handler;
    this.message = message;
  }

  @Override
  public final void onAutoFocus(boolean success, Camera camera) {
    if (handler != null) {
      // success is boxed to a Boolean and carried in the message's obj field.
      Message msg = handler.obtainMessage(message, success);
      // Deliver the focus result after 1500 ms.
      handler.sendMessageDelayed(msg, 1500);
      handler = null;
    } else {
      Log.d(TAG, "Got auto-focus callback, but no handler for it");
    }
  }

}
