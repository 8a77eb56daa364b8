/*
 * Sends every button of a dialog to the fragment's onDialogConfirm, because the pressed button is
 * not checked.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener
{
	private MyWatchFragment fragment;
	DialogClickListener(MyWatchFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		fragment.onDialogConfirm();
	}
}
