/*
 * Click listener that does nothing; the fragment given to its constructor is not kept.
 */
package com.tencent.tws.phoneside.fragment;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener{
	EmptyClickListener(MyWatchFragment fragment) {
	}
   
	@Override
	public void onClick(View v) {
	}

}
