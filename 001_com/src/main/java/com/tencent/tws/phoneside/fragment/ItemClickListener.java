/*
 * Click listener bound to one item, forwarding its id, label and detail to
 * MyWatchFragment.scheduleAction with the fixed code 2 on each click.
 */
package com.tencent.tws.phoneside.fragment;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private MyWatchFragment fragment;
	private String label;
	private String detail;
	private int itemId;
	
	ItemClickListener(MyWatchFragment fragment, int itemId, String itemLabel,
			String itemDetail) {
		this.fragment = fragment;
		this.itemId = itemId;
		this.label = itemLabel;
		this.detail = itemDetail;
	}

	@Override
	public void onClick(View v) {
		MyWatchFragment.scheduleAction(fragment, itemId, 2, label, detail);
	}
}
