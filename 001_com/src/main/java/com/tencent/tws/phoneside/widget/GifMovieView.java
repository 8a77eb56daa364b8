/*
 * A view that plays an android.graphics.Movie, decoded from a raw resource, clipped to a circle
 * centred on the canvas. onMeasure picks a downscale factor so the movie fits the size limits, and
 * onLayout centres the scaled movie. onDraw takes the frame time as elapsed uptime modulo the
 * movie duration, draws that frame and schedules the next one while the view is visible.
 * mCurrentAnimationTime keeps the last frame time, which pause and resume use so playback carries
 * on where it stopped. In one-shot mode, playback pauses near the end and the listener is called.
 */
package com.tencent.tws.phoneside.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.devicemanager.SpinnerStyleable;

//在圆形区域内播放GIF动画的View
public class GifMovieView extends View
{
	private int scaledWidth;
	private int scaledHeight;
	private volatile boolean mPaused = false;
	private boolean isVisibile = true;
	/**
	 * Uptime at which frame time zero would have been shown; 0 means the clock has not started
	 * yet.
	 */
	private long mMovieStart;
	private int mCurrentAnimationTime = 0;
	private boolean mNotifyOnEnd = false;
	private Movie mMovie;
	private float mScale;
	private float mLeft, mTop;
	private int movieResourceId;
	private OnPlayFinishedListener onPlayFinsihedListener;
	private boolean mUseFixedSize;
	private int mFixedSize;
	Path clipPath = null;

	public interface OnPlayFinishedListener
	{
		void onPlayFinished();
	}

	public GifMovieView(Context context) {
		this(context, null);
	}

	public GifMovieView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi") public GifMovieView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		//Android 3.0及以上使用软件层绘制
		if(android.os.Build.VERSION.SDK_INT >= 11) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		final TypedArray typedArray = context
			.obtainStyledAttributes(attrs, SpinnerStyleable.GifMovieView, defStyle, R.style.Widget_GifMoviewView);
		// The fixed size is 48dp, e.g. 96 px at density 2; the attribute set has no size entry.
		mFixedSize = (int) (48 * getResources().getDisplayMetrics().density);
		// Index 0 holds the movie resource and index 1 the starting paused state; -1 means no
		// resource was given.
		movieResourceId = typedArray.getResourceId(0, -1);
		mPaused = typedArray.getBoolean(1, false);
		typedArray.recycle();
		if(movieResourceId != -1) {
			mMovie = Movie.decodeStream(getResources().openRawResource(movieResourceId));
		}
	}

	public final void setMovieResource(int movieResId)
	{
		this.movieResourceId = movieResId;
		// openRawResource throws Resources.NotFoundException for an unknown id. requestLayout
		// makes onMeasure recompute the scale for the new movie size.
		mMovie = Movie.decodeStream(getResources().openRawResource(movieResourceId));
		requestLayout();
	}

	public final void setUseFixedSize(boolean value)
	{
		mUseFixedSize = value;
	}

	public final void resume(boolean reset)
	{
		mPaused = false;
		// Moves the start time back so the next frame continues where playback stopped. Example:
		// stopped at frame time 1200 with uptime now 50000, this sets 48800, and onDraw then
		// computes (50000-48800) % duration = 1200.
		mMovieStart = android.os.SystemClock.uptimeMillis() - mCurrentAnimationTime;

		invalidate();
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if(mMovie != null) {
			int movieWidth = mMovie.width();
			int movieHeight = mMovie.height();
			float maxScaleW = 1f;
			float maxScaleH = 1f;
			// Only EXACTLY and AT_MOST specs limit the size. Each ratio is at least 1, so the
			// movie is shrunk but never enlarged. Example: a 400x300 movie with an AT_MOST 200
			// width and an UNSPECIFIED height gives maxScaleW 2 and maxScaleH 1, so mScale is 0.5
			// and the scaled size is 200x150.
			if(MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				int maxW = MeasureSpec.getSize(widthMeasureSpec);
				if(movieWidth > maxW) {
					maxScaleW = (float) movieWidth / (float) maxW;
				}
			}
			if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				int maxH = MeasureSpec.getSize(heightMeasureSpec);
				if(movieHeight > maxH) {
					maxScaleH = (float) movieHeight / (float) maxH;
				}
			}
			mScale = 1f / Math.max(maxScaleW, maxScaleH);
			scaledWidth = (int) (movieWidth * mScale);
			scaledHeight = (int) (movieHeight * mScale);
			if(mUseFixedSize) {
				// The scale still comes from the specs; onLayout then centres the scaled movie
				// inside this square, with a negative offset if it is larger.
				setMeasuredDimension(mFixedSize, mFixedSize);
			} else {
				setMeasuredDimension(scaledWidth, scaledHeight);
			}
		} else {
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		mLeft = (getWidth() - scaledWidth) / 2f;
		mTop = (getHeight() - scaledHeight) / 2f;
		isVisibile = getVisibility() == View.VISIBLE;
	}

	@Override protected void onDraw(Canvas canvas)
	{
		// Adds anti-aliasing and bitmap filtering to every paint used on this canvas, including
		// the movie's own.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		int valueWidth = canvas.getWidth();
		int valueHeight = canvas.getHeight();
		// The clip circle is built once from the first canvas size and then reused; its radius is
		// half the canvas width.
		if(clipPath == null) {
			clipPath = new Path();
			clipPath.addCircle(valueWidth / 2, valueHeight / 2, valueWidth / 2, Path.Direction.CW);
		}
		canvas.clipPath(clipPath, Region.Op.INTERSECT);

		if(mMovie == null) {
			return;
		}

		if(!mPaused) {
			long now = android.os.SystemClock.uptimeMillis();
			if(mMovieStart == 0) {
				mMovieStart = now;
			}
			int duration = mMovie.duration();
			// A duration of 0 would make the modulo below divide by zero, so single-frame movies
			// loop over a 500 ms period.
			if(duration == 0) {
				duration = 500;
			}
			mCurrentAnimationTime = (int) ((now - mMovieStart) % duration);
			// Stops in the last 50 ms of a loop. Example: with a 1000 ms duration, a frame at 960
			// sets mPaused; that frame is still drawn, and scheduleRedraw below keeps asking for
			// one more redraw, which takes the paused branch and redraws the same frame.
			if(mCurrentAnimationTime >= (duration - 50) && mNotifyOnEnd) {
				mPaused = true;
				if(onPlayFinsihedListener != null) {
					onPlayFinsihedListener.onPlayFinished();
				}
			}

			drawFrame(canvas);

			scheduleRedraw();
		} else {
			drawFrame(canvas);
		}
	}

	@SuppressLint("NewApi") private void scheduleRedraw()
	{
		// Frames are requested only while visible, so the loop stops when hidden. The visibility
		// callbacks restart it through this method.
		if(isVisibile) {
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	private void drawFrame(Canvas canvas)
	{
		mMovie.setTime(mCurrentAnimationTime);
		// The canvas is scaled, so the offsets are divided by mScale to stay in screen pixels.
		// Example: mLeft 10 at mScale 0.5 becomes 20 movie units, which comes out as 10 px.
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.scale(mScale, mScale);

		mMovie.draw(canvas, mLeft / mScale, mTop / mScale);
		canvas.restore();
	}

	@SuppressLint("NewApi") @Override public void onScreenStateChanged(int screenState)
	{
		super.onScreenStateChanged(screenState);
		// NOTE: it's called in the main thread
		isVisibile = screenState == View.SCREEN_STATE_ON;
		scheduleRedraw();
	}

	@SuppressLint("NewApi") @Override
	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		// NOTE: it's called in the main thread
		isVisibile = visibility == View.VISIBLE;
		scheduleRedraw();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
		// NOTE: it's called in the main thread
		isVisibile = visibility == View.VISIBLE;
		scheduleRedraw();
	}

	public final void setNotifyOnEnd(boolean mNotifyOnEnd)
	{
		this.mNotifyOnEnd = mNotifyOnEnd;
	}

	public final void setOnPlayListener(OnPlayFinishedListener onPlayListener)
	{
		this.onPlayFinsihedListener = onPlayListener;
	}

	// The names under which the pairing and login screens call the three setters above.
	public final void setCanvasLimit(boolean value)
	{
		setUseFixedSize(value);
	}

	public final void setOneShot(boolean oneShot)
	{
		setNotifyOnEnd(oneShot);
	}

	public final void setOnPlayFinishedListener(OnPlayFinishedListener listener)
	{
		setOnPlayListener(listener);
	}

	/**
	 * false plays on from the frame it stopped on, as resume does; true stops on the current frame.
	 */
	public final void setPaused(boolean paused)
	{
		if(paused) {
			// Only sets the flag; mCurrentAnimationTime still holds the frame drawn last, so later
			// draws repeat it until resume.
			mPaused = true;
		} else {
			resume(false);
		}
	}
}
