/*
 * Owns the single Camera used for scanning. init creates the shared instance; openDriver opens the
 * camera, picks a preview size and sets the portrait display; startPreview and stopPreview toggle
 * the previewing flag that frame and focus requests need. Frames arrive one at a time through a
 * one-shot callback posted to a Handler. The on-screen framing square is mapped into preview
 * coordinates, so buildLuminanceSource gives the decoder only that region, and closeDriver clears
 * the cached rectangles.
 */
package com.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 管理摄像头：打开、预览、取帧和自动对焦。预览帧交给 requestPreviewFrame 设定的 Handler 解码。
 */
public final class CameraManager {

  private static final String TAG = CameraManager.class.getSimpleName();

  /**
   * Bounds for the side of the framing square in screen pixels; getFramingRect also caps the side
   * at the screen's short side, and that cap can undo the minimum.
   */
  private static final int MIN_FRAME_SIDE = 240;
  private static final int MAX_FRAME_SIDE = 720;

  /**
   * Set once by init, and get returns null before that; later init calls keep the first instance
   * even when given another context.
   */
  private static CameraManager cameraManager;

  private final Context context;
  private final AutoFocusCallbackHandler autoFocusCallback = new AutoFocusCallbackHandler();
  private final PreviewFrameCallback previewCallback = new PreviewFrameCallback();
  private Camera camera;
  private Point screenResolution;
  private Point cameraResolution;
  private Rect framingRect;
  private Rect framingRectInPreview;
  /**
   * True between startPreview and stopPreview; frame and focus requests are ignored while it is
   * false.
   */
  private boolean previewing;

  /**
   * 必须在 get() 之前调用一次
   */
  public static void init(Context context) {
    if (cameraManager == null) {
      // The application context is kept so the shared instance does not hold on to an activity.
      cameraManager = new CameraManager(context.getApplicationContext());
    }
  }

  public static CameraManager get() {
    return cameraManager;
  }

  private CameraManager(Context context) {
    this.context = context;
  }

  /**
   * 打开摄像头并把预览画面输出到 holder；摄像头打不开时抛出 IOException
   */
  public void openDriver(SurfaceHolder holder) throws IOException {
    // Opening is skipped while a camera is already held, so a second call neither reopens the
    // camera nor moves the preview to a new holder.
    if (camera == null) {
      try {
        camera = Camera.open();
      } catch (RuntimeException e) {
        // Camera.open throws RuntimeException when it cannot connect, for example when the camera
        // is in use; it is rethrown as IOException so callers handle a single checked type.
        throw new IOException(e);
      }
      // Camera.open returns null on a device without a back-facing camera.
      if (camera == null) {
        throw new IOException("no camera");
      }
      camera.setPreviewDisplay(holder);
      Camera.Parameters parameters = camera.getParameters();
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      // The screen size in current-orientation pixels; both framing-rectangle methods compute from
      // this value and return null until it is set here.
      screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
      cameraResolution = findPreviewSize(parameters, screenResolution);
      parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
      camera.setParameters(parameters);
      // 竖屏显示
      camera.setDisplayOrientation(90);
    }
  }

  /**
   * 选与屏幕长宽比最接近的预览尺寸（摄像头的尺寸是横向的）
   */
  private static Point findPreviewSize(Camera.Parameters parameters, Point screen) {
    Camera.Size current = parameters.getPreviewSize();
    // With no current size, the screen is swapped to landscape as the fallback, so 1080x1920
    // becomes 1920x1080.
    Point best = current == null ? new Point(screen.y, screen.x) : new Point(current.width, current.height);
    List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
    if (sizes == null) {
      return best;
    }
    // Sizes are scored landscape-wise by summed differences: for a 1080x1920 screen, 1920x1080
    // scores 0 and 1280x720 scores 640 + 360 = 1000. With no supported list, the fallback above is
    // returned.
    int longSide = Math.max(screen.x, screen.y);
    int shortSide = Math.min(screen.x, screen.y);
    int bestDiff = Integer.MAX_VALUE;
    for (Camera.Size size : sizes) {
      int diff = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
      // Strict less-than keeps the first of equally close sizes in list order.
      if (diff < bestDiff) {
        bestDiff = diff;
        best = new Point(size.width, size.height);
      }
    }
    return best;
  }

  public void closeDriver() {
    if (camera != null) {
      camera.release();
      camera = null;
      // The cached rectangles are dropped so the next open recomputes them from new resolutions.
      framingRect = null;
      framingRectInPreview = null;
    }
  }

  public void startPreview() {
    if (camera != null && !previewing) {
      camera.startPreview();
      previewing = true;
    }
  }

  public void stopPreview() {
    if (camera != null && previewing) {
      // The pending one-shot callback is cleared before stopping, and both callbacks get a null
      // handler, so no frame is forwarded after the stop.
      camera.setOneShotPreviewCallback(null);
      camera.stopPreview();
      previewCallback.setHandler(null, 0);
      autoFocusCallback.setHandler(null, 0);
      previewing = false;
    }
  }

  /**
   * 取一帧预览，数据以 message 为 what、byte[] 为 obj、宽高为 arg1/arg2 发给 handler
   */
  public void requestPreviewFrame(Handler handler, int message) {
    if (camera != null && previewing) {
      // The handler is set before the callback is registered, so a frame arriving right away finds
      // it. Each request yields at most one frame, so the decode loop must ask again for every
      // frame.
      previewCallback.setHandler(handler, message);
      camera.setOneShotPreviewCallback(previewCallback);
    }
  }

  public void requestAutoFocus(Handler handler, int message) {
    if (camera != null && previewing) {
      autoFocusCallback.setHandler(handler, message);
      try {
        camera.autoFocus(autoFocusCallback);
      } catch (RuntimeException e) {
        // The failure is only logged, so no focus message comes from this request and the caller's
        // refocus loop stops.
        Log.w(TAG, "autoFocus failed", e);
      }
    }
  }

  /**
   * 屏幕上取景框的位置：居中，边长为屏幕短边的 5/8
   */
  public Rect getFramingRect() {
    if (framingRect == null) {
      if (screenResolution == null) {
        // Null before openDriver has set the screen size, and callers such as the overlay view
        // must handle that.
        return null;
      }
      int shortSide = Math.min(screenResolution.x, screenResolution.y);
      // On a 1080x1920 screen: short side 1080, 1080*5/8 = 675, which lies within 240..720, so the
      // side is 675 with left (1080-675)/2 = 202 and top (1920-675)/2 = 622.
      int side = Math.max(MIN_FRAME_SIDE, Math.min(shortSide * 5 / 8, MAX_FRAME_SIDE));
      // On a screen whose short side is under 240, the clamp above would exceed it, so the side is
      // cut back to the short side.
      side = Math.min(side, shortSide);
      int left = (screenResolution.x - side) / 2;
      int top = (screenResolution.y - side) / 2;
      framingRect = new Rect(left, top, left + side, top + side);
    }
    return framingRect;
  }

  /**
   * 取景框换算到预览帧的坐标：帧是横向的，屏幕是竖向的，所以 x 与 y 对调
   */
  public Rect getFramingRectInPreview() {
    if (framingRectInPreview == null) {
      Rect rect = getFramingRect();
      if (rect == null || cameraResolution == null) {
        return null;
      }
      int frameW = cameraResolution.x;
      int frameH = cameraResolution.y;
      // Screen y maps to frame x and screen x to frame y. With a 1920x1080 frame, a 1080x1920
      // screen and rect (202,622,877,1297), the result is (622,202,1297,877); multiplying before
      // dividing keeps integer precision.
      framingRectInPreview = new Rect(rect.top * frameW / screenResolution.y,
          rect.left * frameH / screenResolution.x,
          rect.bottom * frameW / screenResolution.y,
          rect.right * frameH / screenResolution.x);
    }
    return framingRectInPreview;
  }

  /**
   * 只取取景框内的亮度数据交给解码器
   */
  public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
    Rect rect = getFramingRectInPreview();
    if (rect == null) {
      // Without a framing rectangle the whole frame is decoded.
      return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
    // The rectangle is clamped into the frame, so a size mismatch cannot read past the data: left
    // 1900 with width 675 on a 1920-wide frame gives w = 20.
    int left = Math.max(0, Math.min(rect.left, width - 1));
    int top = Math.max(0, Math.min(rect.top, height - 1));
    int w = Math.min(rect.width(), width - left);
    int h = Math.min(rect.height(), height - top);
    return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
  }

  /**
   * Forwards one frame to the handler set by requestPreviewFrame and then forgets it, so a stray
   * extra callback is logged instead of sent.
   */
  private final class PreviewFrameCallback implements Camera.PreviewCallback {
    private Handler handler;
    private int message;

    void setHandler(Handler handler, int message) {
      this.handler = handler;
      this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
      if (handler != null && cameraResolution != null) {
        // arg1 and arg2 carry the preview size chosen in openDriver, and obj is the camera's frame
        // buffer.
        Message msg = handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data);
        msg.sendToTarget();
        handler = null;
      } else {
        Log.d(TAG, "Got preview callback, but no handler for it");
      }
    }
  }
}
