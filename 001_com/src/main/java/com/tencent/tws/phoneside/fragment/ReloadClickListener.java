/*
 * On click, reruns the store fragment's initial load, which brings the spinner back first.
 */
package com.tencent.tws.phoneside.fragment;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	private StoreHomeFragment fragment;
	
	ReloadClickListener(StoreHomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initData2();	
	}
}
