/*
 * An image view that paints its bitmap through a shader as a full 360-degree pie, starting at 12
 * o'clock and filling the view bounds, so a square view shows a circle. Every image setter first
 * lets ImageView store the drawable, then turns it into a bitmap, and finally calls updateShader.
 * updateShader builds a scaled BitmapShader on imagePaint and invalidates, and onDraw only paints
 * with it. onSizeChanged also reruns updateShader, because the scale depends on the view size. The
 * initialized and pendingUpdate flags postpone that rebuild until construction ends.
 */
package com.tencent.tws.phoneside.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @Description: 我的应用和我的表盘的圆形图片显示
 */
public class CircleMaskImageForMyAppAndWF extends ImageView
{

	/**
	 * CENTER_CROP is the only scale type this view accepts; setScaleType and setAdjustViewBounds
	 * throw for anything else.
	 */
	private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	private final String tag = this.getClass().getSimpleName();

	private final RectF viewRect = new RectF();
	private final RectF drawRect = new RectF();
	private final Matrix matrix = new Matrix();
	/**
	 * Fixed at 360 by the constructor, so the drawArc in onDraw always covers the whole oval.
	 */
	private float sweepAngle;
	private final Paint imagePaint = new Paint();
	private final Paint borderPaint = new Paint();
	private final int borderColor = Color.BLACK;
	/**
	 * With a zero width, viewRect in updateShader ends up the same size as drawRect.
	 */
	private final int borderWidth = 0;

	private Bitmap bitmap;
	private BitmapShader shader; // 渲染要显示的图像
	private int bitmapWidth, bitmapHeight;

	/**
	 * Field initializers run only after the ImageView constructor returns, so this is still false
	 * if super() calls an image setter while reading attributes.
	 */
	private boolean initialized;
	/**
	 * Has no initializer, so a true value set during super() survives until the constructor body
	 * checks it.
	 */
	private boolean pendingUpdate;

	public CircleMaskImageForMyAppAndWF(Context context)
	{
		this(context, null);
	}

	public CircleMaskImageForMyAppAndWF(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CircleMaskImageForMyAppAndWF(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Calls the superclass directly, because the override below only validates and never
		// forwards.
		super.setScaleType(SCALE_TYPE);
		sweepAngle = 360;
		initialized = true;

		// Replays a shader rebuild that updateShader skipped while super() was still running; the
		// bitmap field also has no initializer, so it keeps what was set then.
		if(pendingUpdate) {
			updateShader();
			pendingUpdate = false;
		}
	}

	@Override
	public ScaleType getScaleType()
	{
		return SCALE_TYPE;
	}

	@Override
	public void setScaleType(ScaleType scaleType)
	{
		if(scaleType != SCALE_TYPE) {
			throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
		}
	}

	@Override
	public void setAdjustViewBounds(boolean adjustViewBounds)
	{
		if(adjustViewBounds) {
			throw new IllegalArgumentException("adjustViewBounds not supported.");
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(getDrawable() == null) {
			return;
		}
		// With useCenter true and a 360-degree sweep, the pie becomes a filled oval of drawRect,
		// textured by the shader set up in updateShader.
		canvas.drawArc(drawRect, -90, sweepAngle, true, imagePaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		updateShader();
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		super.setImageBitmap(bm);
		bitmap = bm;
		updateShader();
	}

	@Override
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
		this.bitmap = drawableToBitmap(drawable);
		updateShader();
	}

	@Override
	public void setImageResource(int resId)
	{
		super.setImageResource(resId);
		this.bitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	@Override
	public void setImageURI(Uri uri)
	{
		super.setImageURI(uri);
		bitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	/**
	 * BitmapDrawables hand back their own bitmap. Other drawables are rendered into a new
	 * ARGB_8888 bitmap at their intrinsic size, and the method returns null for a null drawable or
	 * when allocation runs out of memory.
	 */
	private static Bitmap drawableToBitmap(Drawable drawable)
	{
		if(drawable == null) {
			return null;
		} else if(drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		try {
			Bitmap bitmap;

			if(drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
				// ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to carry its
				// colour. Other drawables without an intrinsic size also get a 2x2 bitmap.
				bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
			}

			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	private void updateShader()
	{
		// Runs when an image setter is called from inside the ImageView constructor; the
		// imagePaint and borderPaint fields are not yet assigned then.
		if(!initialized) {
			pendingUpdate = true;
			return;
		}
		if(null == bitmap) {
			return;
		}

		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Setup paint

		imagePaint.setAntiAlias(true);
		imagePaint.setFilterBitmap(true);
		imagePaint.setShader(shader);

		//Setup Border paint
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		// Setup Bitmap
		bitmapHeight = bitmap.getHeight();
		bitmapWidth = bitmap.getWidth();

		// Before the first layout, getWidth and getHeight return 0 and the scale comes out 0;
		// onSizeChanged calls this again with the real size.
		drawRect.set(0, 0, getWidth(), getHeight());

		// Calculate the size of the view excluding the border.
		viewRect.set(0, 0, drawRect.width() - 2 * borderWidth, drawRect.height() - 2 * borderWidth);

		float drawableRadius = Math.min(viewRect.height() / 2, viewRect.width() / 2);

		// Prepare matrix to scale shader.
		matrix.set(null);

		float scale;
		// Cross-multiplies to compare aspect ratios and fits the tighter side, so the bitmap
		// covers the view. Example: a 200x100 bitmap in a 100x100 view gives 20000 > 10000, so
		// scale = 100/100 = 1 and the extra width spills past the right edge. The matrix sets no
		// translation, so the image is anchored at the top-left.
		if((bitmapWidth * viewRect.height()) > (viewRect.width() * bitmapHeight)) {
			scale = viewRect.height() / (float) bitmapHeight;
		} else {
			scale = viewRect.width() / (float) bitmapWidth;
		}

		matrix.setScale(scale, scale);
		shader.setLocalMatrix(matrix);
		invalidate();
	}
}
