/*
 * Holds a row's inflated view and caches its child views so rows can be rebound cheaply. obtain
 * either inflates a layout and stores the new holder as the view's tag, or recovers the holder
 * from a recycled view's tag and updates its position. The setters find children through a
 * per-holder cache and return the holder so calls can be chained.
 */
package com.tencent.tws.phoneside.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewHolder
{
	private final SparseArray<View>	views;
	private View										convertView;
	private int											position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position)
	{
		this.position = position;
		views = new SparseArray<View>();
		// Passing parent with attachToRoot false lets the layout params be resolved while the list
		// adds the row itself.
		convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is how obtain finds this holder again when the list hands the view back as
		// convertView.
		convertView.setTag(this);
	}

	public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position)
	{
		ViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new ViewHolder(context, parent, layoutId, position);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.position = position;
		}
		return viewHolder;
	}

	public final View getConvertView()
	{
		return convertView;
	}

	public final int getPosition()
	{
		return position;
	}

	/**
	 * 通过viewId获取控件
	 */
	@SuppressWarnings("unchecked")
	private <T extends View> T findView(int viewId)
	{
		// Each child id is searched once per row view, and later calls reuse the cached reference.
		// An id that is not found caches null, so it is searched again on the next call.
		View view = views.get(viewId);
		if (view == null)
		{
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public final ViewHolder setText2(int viewId, String text)
	{
		TextView view = (TextView) findView(viewId);
		view.setText(text);
		return this;
	}

	public final ViewHolder setVisible(int viewId, boolean visible)
	{
		View view = findView(viewId);
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public final ViewHolder setBackgroundColor2(int viewId, int color)
	{
		View view = findView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

}
