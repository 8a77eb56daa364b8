/*
 * Supplies a fresh ViewHolder each time the adapter needs a new row.
 */
package com.tencent.tws.phoneside.market.views.adapter;

public interface ViewHolderFactory<ItemDataType> {
	ViewHolder<ItemDataType> createHolder();
}
