/*
 * A FrameLayout that clears the top system inset on API levels above 18 when the device's brand
 * system property matches a given value, then applies the remaining insets and reports them
 * consumed.
 */
package android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemProperties;
import android.util.AttributeSet;

public class TwsQromActionBarFrameLayout extends FrameLayout {

	public TwsQromActionBarFrameLayout(Context context) {
		super(context);
	}

	public TwsQromActionBarFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {

		// When the property is unset the default value is used, so the test below fails and the
		// top inset is kept.
		final String brandName = SystemProperties.get("ro.qrom.build.brand", "tms");

		// The brand match here is exact and case-sensitive.
		if (Build.VERSION.SDK_INT > 18 //19KITKAT
				&& ("tos".equals(brandName))) {
			insets.top = 0;
		}
		super.fitSystemWindows(insets);
		return true;
	}
}
