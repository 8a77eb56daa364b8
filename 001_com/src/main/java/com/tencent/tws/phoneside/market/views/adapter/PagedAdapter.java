/*
 * Feeds a PagedData list to the ViewHolderAdapter. The count and the items come straight from the
 * data, and they read as 0 and null until setData is called.
 */
package com.tencent.tws.phoneside.market.views.adapter;

public final class PagedAdapter<ItemDataType> extends ViewHolderAdapter<ItemDataType> {

	private PagedData<ItemDataType> data;
	
	public final void setData(PagedData<ItemDataType> data) {
		this.data = data;
	}
	
	@Override
	public final int getCount() {
		return data == null ? 0 : data.size();
	}


	@Override
	public final ItemDataType getItem(int position) {
		return data == null ? null : data.getItem(position);
	}


	@Override
	public final long getItemId(int position) {
		return position;
	}

}
