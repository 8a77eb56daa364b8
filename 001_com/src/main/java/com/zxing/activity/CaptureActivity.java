/*
 * Base activity for barcode scanning that opens the camera once a preview surface exists, starts a
 * CaptureActivityHandler on top of it, and stops both on every pause. The hasSurface flag decides
 * the path: onResume opens the camera directly if the surface is alive, otherwise surfaceCreated
 * does it later. A beep player is prepared on resume only in normal ringer mode and released in
 * onDestroy. Subclasses must set viewfinderView and inactivityTimer and implement handleDecode.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.tencent.tws.R;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;

/**
 * 二维码扫描界面的基类：子类设置含 preview_view 和 viewfinder_view 的布局，给 viewfinderView、
 * inactivityTimer 赋值，并在 handleDecode 中处理扫描结果
 */
public abstract class CaptureActivity extends Activity implements SurfaceHolder.Callback {

  private static final String TAG = CaptureActivity.class.getSimpleName();
  /**
   * Applied to both the left and right channels in initBeepSound.
   */
  private static final float BEEP_VOLUME = 0.10f;
  private static final long VIBRATE_DURATION = 200L;

  protected CaptureActivityHandler handler;
  protected ViewfinderView viewfinderView;
  protected boolean hasSurface;
  protected InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  private boolean playBeep;

  @Override
  protected void onResume() {
    super.onResume();
    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    // A surface that survived the pause lets the camera open now; otherwise opening waits for
    // surfaceCreated.
    if (hasSurface) {
      initCamera(surfaceHolder);
    } else {
      surfaceHolder.addCallback(this);
    }
    // 静音或振动模式下不响提示音
    AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
    // When no audio service is available, the beep is allowed.
    playBeep = audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    initBeepSound();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (handler != null) {
      // The handler is stopped and cleared first so the next initCamera builds a fresh one.
      handler.quitSynchronously();
      handler = null;
    }
    // The camera is released on every pause, which is why onResume must reopen it.
    CameraManager.get().closeDriver();
  }

  @Override
  protected void onDestroy() {
    if (inactivityTimer != null) {
      inactivityTimer.shutdown();
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  private void initCamera(SurfaceHolder surfaceHolder) {
    try {
      CameraManager.get().openDriver(surfaceHolder);
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "open camera failed", e);
      // On failure no handler is created, so getHandler returns null and no scanning starts.
      return;
    }
    // Prevents a second handler if initCamera runs twice without a pause in between.
    if (handler == null) {
      handler = new CaptureActivityHandler(this);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // Ensures the camera opens once per surface, even if the callback was registered more than
    // once.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The next onResume then waits for surfaceCreated instead of opening the camera itself.
    hasSurface = false;
  }

  public Handler getHandler() {
    return handler;
  }

  public void drawViewfinder() {
    if (viewfinderView != null) {
      viewfinderView.drawViewfinder();
    }
  }

  /**
   * 扫描到二维码后在主线程调用
   */
  public abstract void handleDecode(Result result, Bitmap barcode);

  private void initBeepSound() {
    // One player is kept across pause and resume and is only released in onDestroy.
    if (playBeep && mediaPlayer == null) {
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
          // Rewinding lets the same prepared player replay on the next start call.
          player.seekTo(0);
        }
      });
      try {
        AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        file.close();
        mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        mediaPlayer.prepare();
      } catch (Exception e) {
        // After any setup failure the player is dropped, so scans only vibrate.
        mediaPlayer.release();
        mediaPlayer = null;
      }
    }
  }

  protected void playBeepSoundAndVibrate() {
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    // Vibration happens even when the beep is muted by ringer mode.
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    if (vibrator != null) {
      vibrator.vibrate(VIBRATE_DURATION);
    }
  }
}
