/*
 * Runs a looper thread that decodes QR codes only. Each decode message carries a frame in obj and
 * its size in arg1/arg2. The frame is cropped through CameraManager.buildLuminanceSource, and the
 * outcome goes to the activity's handler as decode_succeeded with the Result, or as decode_failed.
 * A quit message ends the looper.
 */
package com.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.tws.R;
import com.zxing.activity.CaptureActivity;
import com.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上用 zxing 解码预览帧，结果发回 CaptureActivityHandler
 */
final class DecodeThread extends Thread {

  private final CaptureActivity activity;
  /**
   * Counted down once run has created the handler, so getHandler blocks until one exists instead
   * of returning null.
   */
  private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
  private Handler handler;

  DecodeThread(CaptureActivity activity) {
    this.activity = activity;
  }

  Handler getHandler() {
    try {
      handlerInitLatch.await();
    } catch (InterruptedException ie) {
      // continue
    }
    // If the wait was interrupted, this can still be null.
    return handler;
  }

  @Override
  public void run() {
    Looper.prepare();
    final MultiFormatReader reader = new MultiFormatReader();
    Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
    // Only QR_CODE is allowed, so other barcode formats are never reported.
    hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
    reader.setHints(hints);
    handler = new Handler() {
      @Override
      public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
          decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
          Looper.myLooper().quit();
        }
      }
    };
    handlerInitLatch.countDown();
    Looper.loop();
  }

  private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
    Result rawResult = null;
    try {
      BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
          CameraManager.get().buildLuminanceSource(data, width, height)));
      // decodeWithState keeps the hints set above instead of resetting them on each call.
      rawResult = reader.decodeWithState(bitmap);
    } catch (ReaderException re) {
      // 本帧没有找到二维码
    } finally {
      // Reader state is cleared after every frame, whether or not a code was found.
      reader.reset();
    }
    Handler target = activity.getHandler();
    // With no live activity handler, the result is discarded.
    if (target == null) {
      return;
    }
    if (rawResult != null) {
      Message.obtain(target, R.id.decode_succeeded, rawResult).sendToTarget();
    } else {
      Message.obtain(target, R.id.decode_failed).sendToTarget();
    }
  }
}
