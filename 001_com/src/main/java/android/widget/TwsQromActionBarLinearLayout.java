/*
 * A LinearLayout with the same inset handling as the frame variant: above API 18, a matching brand
 * property clears the top inset before the parent applies the rest.
 */
package android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemProperties;
import android.util.AttributeSet;

public class TwsQromActionBarLinearLayout extends LinearLayout {

	public TwsQromActionBarLinearLayout(Context context) {
		super(context);
	}

	public TwsQromActionBarLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {

		final String brandName = SystemProperties.get("ro.qrom.build.brand", "tms");
		// Unlike the frame variant, the brand matches regardless of letter case.
		if (Build.VERSION.SDK_INT > 18 //19KITKAT
				&& ("tos".equalsIgnoreCase(brandName))) {
			insets.top = 0;
		}
		super.fitSystemWindows(insets);
		return true;
	}
}
