/*
 * A vertical text picker: item 0 is drawn at the centre, moved by the drag offset, and the items
 * after it are drawn below at fixed steps. Each item shrinks and fades with its distance from the
 * centre. While dragging, once the offset passes half a step, the list is rotated by one and the
 * offset shifted back a full step, so the text moves smoothly. On release with a nonzero offset, a
 * Timer task sends a message to handler every 10 ms, and handler carries on from there.
 */
package com.tencent.tws.phoneside.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View
{
	private float maxTextSize = 30;
	private float minTextSize = 10;
	private float maxAlpha = 255;
	private float minAlpha = 120;
	private float itemSpacing = 25;
	/**
	 * Has no alpha bits, so text shows only through the setAlpha calls in onDraw.
	 */
	private int textColor = 0x333333;

	private int viewWidth;
	private int viewHeight;
	private Paint paint;

	private boolean measured = false;

	private float lastTouchY;
	float offset = 0;
	private List<String> items;
	private Timer timer;

	public PickerView(Context context) {
		super(context);
		this.init();
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();

		// Text sizes follow the measured height. Example: a height of 200 gives maxTextSize 50 and
		// itemSpacing 25, so one item step (itemSpacing * 2.8) is 70 px.
		maxTextSize = viewHeight / 4.0f;
		itemSpacing = maxTextSize / 2;

		measured = true;
		invalidate();
	}

	private void init()
	{
		timer = new Timer();
		items = new ArrayList<String>();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(textColor);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if(!measured || items.isEmpty()) {
			return;
		}
		int index = 0;
		// Example with a base of 50: offset 0 gives scale 1, so the centre text is (50-25)*1+10 =
		// 35 with alpha 255; offset 25 gives 0.75, and offsets of 50 or more give 0, so the text
		// is 10 with alpha 120.
		float scale = computeScale(viewHeight / 4.0f, offset);

		float size = (maxTextSize - itemSpacing) * scale + minTextSize;
		paint.setTextSize(size);
		paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
		// 掌握FontMetrics属性的含义是关键,既然要保证文字的中心点是文本框的中心,
		// 就要知道drawText传入的Y代表的是什么?既不是top也不是bottom,更不是正中心.
		float y = (float) (viewHeight / 2.0 + offset);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));// 计算了文本框的真正的中心点
		canvas.drawText(items.get(index + 0), (float) (viewWidth / 2.0), y, paint);

		for (int j = 1; j + index < items.size(); j++) {

			// Item j sits j steps below the centre. With the numbers above, j=1 at offset 0 is 70
			// px down, scale 0, so size itemSpacing and the minimum alpha.
			float newoffset = itemSpacing * 2.8f * j + 1 * offset;
			scale = computeScale(viewHeight / 4.0f, newoffset);
			size = (maxTextSize - itemSpacing) * scale + itemSpacing;
			paint.setTextSize(size);
			paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

			y = (float) (viewHeight / 2.0 + newoffset * 1);
			fmi = paint.getFontMetricsInt();
			y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

			canvas.drawText(items.get(j * 1 + index), (float) (viewWidth / 2.0), y, paint);
		}

	}

	/**
	 * 根据当前的偏移量计算缩放比
	 * 
	 * @param base
	 *            偏移基点
	 * @param value
	 *            当前偏移量
	 */
	private static float computeScale(float base, float value)
	{
		// Distance squared relative to base, so the scale falls from 1 at the centre to 0 at base
		// px away; the clamp stops farther items going negative.
		float result = (float) (1 - Math.pow(value / base, 2));
		if(result < 0) {
			result = 0;
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any running settle task, so the finger takes over the position.
			if(scrollTask != null) {
				scrollTask.cancel();
				scrollTask = null;
			}
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastTouchY;

			// Example with a 70 px step: an offset of 40 passes 35, so the last item moves to the
			// front and the offset becomes -30; the text keeps the same place on screen.
			if(offset > (itemSpacing * 2.8f) / 2.0f) {

				String temp = items.get(items.size() - 1);
				items.remove(items.size() - 1);
				items.add(0, temp);

				offset -= (itemSpacing * 2.8f);

			} else if(offset < -(itemSpacing * 2.8f) / 2.0f) {

				String temp = items.get(0);
				items.remove(0);
				items.add(temp);

				offset += (itemSpacing * 2.8f);

			}

			lastTouchY = event.getY();

			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Already centred, so no settle task is started.
			if(Math.abs(offset) < 0.0001) {
				offset = 0;
				break;
			}
			if(scrollTask != null) {
				scrollTask.cancel();
				scrollTask = null;
			}
			scrollTask = new ScrollTask(handler);
			// Runs at once and then every 10 ms on the Timer thread. ScrollTask only posts a
			// message, so the view is not touched from that thread.
			timer.schedule(scrollTask, 0, 10);
			break;
		}
		return true;
	}

	/**
	 * The initializer runs before either constructor body, so handler is set before any touch can
	 * schedule a task.
	 */
	private Handler handler = new PickerHandler(this);

	ScrollTask scrollTask;

	void setScrollTask(ScrollTask scrollTask) {
		this.scrollTask = scrollTask;
	}

	/**
	 * Called once when a settle ends, with the chosen item in the centre. The view keeps no
	 * listener; a subclass reacts here.
	 */
	protected void onScrollStopped() {
	}

	final class ScrollTask extends TimerTask
	{
		private Handler handler;

		public ScrollTask(Handler handler) {
			this.handler = handler;
		}

		public final void run()
		{
			handler.sendMessage(handler.obtainMessage());
		}
	}
}
