/*
 * Draws the scanner overlay from CameraManager's framing rectangle: four mask strips around it, a
 * 2-pixel border, and a laser line that moves down 8 pixels per draw and wraps back to the top.
 * Redraws of the frame area are scheduled every 50 ms, and drawViewfinder forces a full redraw.
 */
package com.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.R;
import com.zxing.camera.CameraManager;

/**
 * 盖在预览画面上的取景框：框外加半透明遮罩，框内画一条上下移动的扫描线
 */
public final class ViewfinderView extends View {

  private static final long ANIMATION_DELAY = 50L;
  private static final int LASER_STEP = 8;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int maskColor;
  private final int frameColor;
  private final int laserColor;
  private int laserTop;

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources resources = getResources();
    maskColor = resources.getColor(R.color.viewfinder_mask);
    frameColor = resources.getColor(R.color.viewfinder_frame);
    laserColor = resources.getColor(R.color.viewfinder_laser);
  }

  @Override
  public void onDraw(Canvas canvas) {
    CameraManager manager = CameraManager.get();
    Rect frame = manager == null ? null : manager.getFramingRect();
    // Nothing is drawn, and no redraw is scheduled, until CameraManager exists and the framing
    // rectangle is known.
    if (frame == null) {
      return;
    }
    int width = getWidth();
    int height = getHeight();

    paint.setColor(maskColor);
    canvas.drawRect(0, 0, width, frame.top, paint);
    // The +1 on bottom and right treats those edges as inclusive, so the mask meets the border
    // without a gap.
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    paint.setColor(frameColor);
    canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
    canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
    canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
    canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

    // With top 622 and bottom 1297, the line steps 622, 630, … up to 1294; the next value, 1302,
    // exceeds 1295 and restarts at 622.
    if (laserTop < frame.top || laserTop > frame.bottom - 2) {
      laserTop = frame.top;
    }
    paint.setColor(laserColor);
    canvas.drawRect(frame.left + 2, laserTop, frame.right - 1, laserTop + 2, paint);
    laserTop += LASER_STEP;

    // Only the frame region is invalidated, so the mask outside it is redrawn only through
    // drawViewfinder or another invalidation.
    postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
  }

  public void drawViewfinder() {
    invalidate();
  }
}
