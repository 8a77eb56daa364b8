package com.tencent.tws.phoneside.fragment;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener
{
	private MyWatchFragment fragment;
	DialogClickListener(MyWatchFragment ct_fm)
	{
		this.fragment = ct_fm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		fragment.onDialogConfirm();
	}
}
