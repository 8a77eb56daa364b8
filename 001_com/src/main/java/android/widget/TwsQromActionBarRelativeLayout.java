/*
 * A RelativeLayout that always zeroes the top inset, with no version or brand test, then applies
 * the other insets and reports them consumed.
 */
package android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class TwsQromActionBarRelativeLayout extends RelativeLayout {

	public TwsQromActionBarRelativeLayout(Context context) {
		super(context);
	}

	public TwsQromActionBarRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		insets.top = 0;
		super.fitSystemWindows(insets);
		return true;
	}
}
