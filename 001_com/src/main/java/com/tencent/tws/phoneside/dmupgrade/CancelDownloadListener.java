/*
 * Dialog button handler that ignores clicks; the manager passed to the constructor is not kept.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnClickListener{
	
	CancelDownloadListener(DmUpgradeWupManager updateWifi){
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		//ignore
	}				

}
