/*
 * Per-row helper for ListViewDataAdapterBase: createView runs once when the row is made, and
 * showWithData runs on every bind, including the first.
 */
package com.tencent.tws.phoneside.market.views.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One holder per row view of a ListViewDataAdapterBase: it makes the row once and binds every item
 * shown in it.
 */
public abstract class ViewHolderBase<ItemDataType> {

    public abstract View createView(LayoutInflater layoutInflater, int position, ViewGroup parent);

    public abstract void showWithData(int position, ItemDataType itemData);
}
