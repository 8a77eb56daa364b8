/*
 * Dialog button handler that only dismisses its dialog. The activity passed to the constructor is
 * not kept.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.DialogInterface;

/**
 * 对话框点击取消，关闭对话框
 *
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
	DialogDismissListener(final AboutTencentHealthDataActivity activity) {
	};

	@Override
    public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
