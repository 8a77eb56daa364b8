/*
 * A LinearLayout that, on API levels above 18 and when a boolean resource flag is set, clears the
 * top system inset before letting the parent apply the rest.
 */
package android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.tws.devicemanager.R;

public class QromActionBarLinearLayout extends LinearLayout {

	public QromActionBarLinearLayout(Context context) {
		super(context);
	}

	public QromActionBarLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		// Both tests must pass; otherwise the insets go to the parent unchanged.
		if (Build.VERSION.SDK_INT > 18
				&& getResources().getBoolean(R.bool.config_statusbar_state)) {  // 19: Build.VERSION_CODES.KITKAT
			insets.top = 0;
		}
		super.fitSystemWindows(insets);
		// Returning true reports the insets as consumed, so later views in the hierarchy do not
		// get them too.
		return true;
	}
}
