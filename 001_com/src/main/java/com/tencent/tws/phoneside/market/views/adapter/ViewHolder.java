/*
 * Base for list-cell holders. A subclass builds the cell's view once in createView and fills it in
 * bindData for each position. setPosition records the latest position, which starts at -1.
 */
package com.tencent.tws.phoneside.market.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolder<ItemDataType> {
    private int position = -1;

    public abstract View createView(LayoutInflater inflater, ViewGroup rootView);
    public abstract void bindData(int itemPosition, ItemDataType itemData);

	public final void setPosition(int position, View view){
		if (this.position != position) {
        	this.position = position;
    	}
	}

}
