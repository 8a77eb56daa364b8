// Stand-in for the ROM icon service's icon holder.
package android.qrom.systemicon;

import android.graphics.Bitmap;

public class QromAppIconParcel {
	private final Bitmap icon;

	public QromAppIconParcel(Bitmap icon) {
		this.icon = icon;
	}

	public Bitmap getIconBitmap() {
		return icon;
	}
}
