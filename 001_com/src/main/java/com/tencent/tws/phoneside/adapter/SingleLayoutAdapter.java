/*
 * Specialises the multi-layout adapter to a single layout. Every position reports type 0, and
 * subclasses bind rows through convertItem, which the final convert forwards to.
 */
package com.tencent.tws.phoneside.adapter;

import android.content.Context;

import java.util.List;

public abstract class SingleLayoutAdapter<T> extends LayoutListAdapter<T>
{

	public SingleLayoutAdapter(Context context, List<T> items, int layoutId)
	{
		// Wraps the single id in a one-element array so that the base getViewTypeCount returns 1
		// and type 0 always indexes it.
		this(context, items, new int[] { layoutId });
	}

	private SingleLayoutAdapter(Context context, List<T> items, int... layoutIds)
	{
		super(context, items, layoutIds);
	}

	@Override
	public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
	public final void convert(ViewHolder holder, T item)
	{
		convertItem(holder, item);
	}

	public abstract void convertItem(ViewHolder holder, T item);
}
