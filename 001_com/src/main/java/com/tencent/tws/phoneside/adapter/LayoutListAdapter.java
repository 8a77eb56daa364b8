/*
 * Base list adapter that lets each row use one of several layouts. A subclass reports a type index
 * for each position, and getView uses it to pick a layout id. getView then gets a recycled or
 * newly inflated ViewHolder and passes the holder and the item to convert for binding. The item
 * list is held by reference, so changes to it show up in getCount and getItem directly.
 */
package com.tencent.tws.phoneside.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 可以有多种布局类型的Adapter
 */
public abstract class LayoutListAdapter<T> extends BaseAdapter
{
	private Context			context;
	/**
	 * Indexed by the value getItemViewType returns, so types must lie in 0..length-1. The array
	 * length is also the view type count reported to the list.
	 */
	private int[]			layoutIds;
	protected List<T>	items;

	public LayoutListAdapter(Context context, List<T> items, int... layoutIds)
	{
		this.context = context;
		this.items = items;
		this.layoutIds = layoutIds;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public T getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		return layoutIds.length;
	}

	@Override
	public abstract int getItemViewType(int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = ViewHolder.obtain(context, convertView, parent, layoutIds[getItemViewType(position)], position);
		T item = getItem(position);
		getItemViewType(position);
		convert(holder, item);
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder holder, T item);
}
