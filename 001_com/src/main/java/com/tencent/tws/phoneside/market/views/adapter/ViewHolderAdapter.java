/*
 * Base BaseAdapter that builds rows through a ViewHolder made by the factory set with
 * setViewHolder, which must be called before the first getView. Each new holder's view is tagged
 * with that holder, so a recycled row finds its holder in the tag and is only rebound.
 */
package com.tencent.tws.phoneside.market.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ViewHolderAdapter<ItemDataType> extends BaseAdapter {

	
	private ViewHolderFactory<ItemDataType> holderCreator;
	
	public final void setViewHolder(Object outClass, Class<?> viewHolderClass, Object... args) {
		holderCreator = ViewHolderCreator.create(outClass, viewHolderClass, args);
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder<ItemDataType> viewHolder = null;

		View convertView2 = convertView;
        ItemDataType itemData = getItem(position);
		//如果存在已有View，直接复用
		if (convertView2 != null && convertView2.getTag() instanceof ViewHolder) {
			viewHolder = (ViewHolder<ItemDataType>) convertView2.getTag();
		} else {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

			// Without a factory no row can be built, so this fails at once instead of returning an
			// empty row.
			if (holderCreator == null) {
				throw new RuntimeException("view holder creator is null");
			}
			
			if (holderCreator != null) {
				viewHolder = holderCreator.createHolder();
			}
			
			if (viewHolder != null) {
				convertView2 = viewHolder.createView(layoutInflater, parent);
				
				if (convertView2 != null) {
					convertView2.setTag(viewHolder);
				}
			}
		}

		if (viewHolder != null) {
			viewHolder.setPosition(position, convertView2);
			viewHolder.bindData(position, itemData);
		}

		return convertView2;
	}

	@Override
	public abstract ItemDataType getItem(int position);
}
