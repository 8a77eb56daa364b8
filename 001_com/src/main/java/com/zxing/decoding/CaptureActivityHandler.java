/*
 * Runs the scan loop on the main thread. The constructor starts DecodeThread and the preview, then
 * requests the first frame. Each frame goes to the decode thread: a decode_failed reply asks for
 * the next frame, and a decode_succeeded reply hands the Result to the activity. The state field
 * gates restarts and the auto-focus loop, and quitSynchronously stops the loop.
 */
package com.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.Result;
import com.tencent.tws.R;
import com.zxing.activity.CaptureActivity;
import com.zxing.camera.CameraManager;

/**
 * 扫描界面的主线程 Handler：驱动预览、对焦和解码的循环，把解码结果交给 CaptureActivity
 */
public final class CaptureActivityHandler extends Handler {

  private static final String TAG = CaptureActivityHandler.class.getSimpleName();

  private final CaptureActivity activity;
  private final DecodeThread decodeThread;
  private State state;

  private enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }

  public CaptureActivityHandler(CaptureActivity activity) {
    this.activity = activity;
    decodeThread = new DecodeThread(activity);
    decodeThread.start();
    // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its state check and
    // start the first frame.
    state = State.SUCCESS;
    CameraManager.get().startPreview();
    restartPreviewAndDecode();
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == R.id.auto_focus) {
      // 对焦完成后隔一段时间再次对焦，直到解码成功
      if (state == State.PREVIEW) {
        // Refocus happens only while scanning; after a success or a quit, no new request is made
        // and the loop ends.
        CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
      }
    } else if (message.what == R.id.restart_preview) {
      restartPreviewAndDecode();
    } else if (message.what == R.id.decode_succeeded) {
      Log.d(TAG, "Got decode succeeded message");
      state = State.SUCCESS;
      // After a success no new frame is requested, and scanning resumes only through
      // restartPreviewAndDecode or a restart_preview message.
      activity.handleDecode((Result) message.obj, (Bitmap) null);
    } else if (message.what == R.id.decode_failed) {
      // 本帧没有二维码，马上取下一帧
      state = State.PREVIEW;
      CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }
  }

  public void quitSynchronously() {
    state = State.DONE;
    CameraManager.get().stopPreview();
    Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
    quit.sendToTarget();
    try {
      // Waits at most 500 ms for the decode looper to exit, then carries on regardless.
      decodeThread.join(500L);
    } catch (InterruptedException e) {
      // continue
    }
    // Results that the decode thread posted before it stopped are dropped, so they never reach the
    // activity after quitting.
    removeMessages(R.id.decode_succeeded);
    removeMessages(R.id.decode_failed);
  }

  /**
   * 重新开始取帧解码，扫描结果无效时由界面调用
   */
  public void restartPreviewAndDecode() {
    if (state == State.SUCCESS) {
      state = State.PREVIEW;
      CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
      CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
      activity.drawViewfinder();
    }
  }
}
