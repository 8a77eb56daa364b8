/*
 * A linear layout that caps its measured height at a limit read from its styled attributes or set
 * later; a limit of zero or less turns the cap off.
 */
package android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.SpinnerStyleable;

/**
 * A {@link TwsQromLinearLayout} that limits its height to the maximum height
 * read from its attributes or set through {@link #qromSetMaxHeight(int)}.
 */
public class TwsQromMaxHeightLinearLayout extends TwsQromLinearLayout {
	/**
	 * Zero means no limit; onMeasure applies the cap only when this is positive.
	 */
	private int mMaxHeight = 0;

	public TwsQromMaxHeightLinearLayout(Context context) {
		super(context);
	}

	public TwsQromMaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		final TypedArray a = context.obtainStyledAttributes(attrs, SpinnerStyleable.MaxHeightAttrs);

		// Reads the first attribute in the array and falls back to the current value, so the limit
		// stays 0 when the attribute is absent.
		final int index = 0;
		mMaxHeight = a.getDimensionPixelSize(index, mMaxHeight);

		a.recycle();
	}

	public TwsQromMaxHeightLinearLayout(Context context, AttributeSet attrs) {
		// Passes defStyle 0 so the attribute is still read here; the one-argument constructor
		// reads none and leaves the cap off.
		this(context, attrs, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent measures first; only the resulting size is overridden afterwards.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (mMaxHeight > 0) {
			final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			final int measuredHeight = getMeasuredHeight();
			// Width becomes the spec's size whatever its mode, so an AT_MOST 500 spec gives width
			// 500 even if the content needed 300.
			final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

			// For example, a limit of 400 with a measured height of 650 gives 400, while 300 stays
			// 300.
			if (measuredHeight > mMaxHeight) {
				setMeasuredDimension(widthSize, mMaxHeight);
			} else {
				setMeasuredDimension(widthSize, measuredHeight);
			}
		}
	}

	/**
	 * Public pass-throughs that let callers run the parent's measuring steps.
	 */
	public void qromMeasureChildBeforeLayout(View child, int childIndex,
			int widthMeasureSpec, int totalWidth, int heightMeasureSpec,
			int totalHeight) {
		super.measureChildBeforeLayout(child, childIndex, widthMeasureSpec, totalWidth,
				heightMeasureSpec, totalHeight);
	}

	public void qromMeasureHorizontal(int widthMeasureSpec, int heightMeasureSpec) {
		super.measureHorizontal(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Takes effect at the next measure pass; it does not request a layout itself.
	 */
	public void qromSetMaxHeight(int maxHeight) {
		mMaxHeight = maxHeight;
	}
}
