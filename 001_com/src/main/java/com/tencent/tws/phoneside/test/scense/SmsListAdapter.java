/*
 * Backs the sample SMS ListView with its own copy of the messages, showing phone as the title and
 * content as the description. replaceItems swaps the copy and requests a redraw. getView recycles
 * row views through a ViewHolder tag and colors the description of the row matching
 * selectedPosition differently.
 */
package com.tencent.tws.phoneside.test.scense;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

import java.util.ArrayList;

public final class SmsListAdapter extends BaseAdapter 
{

	/**
	 * Starts at 0, so the first row is highlighted before any tap. ItemClickListener sets it on
	 * every click.
	 */
	public static int selectedPosition = 0;
	
	private LayoutInflater inflater;
	private ArrayList<SmsInfo> items;
	
	class ViewHolder{
		public TextView titleView;
		public TextView descView;
	}

	public SmsListAdapter(Context context) {
		items = new ArrayList<SmsInfo>();
		inflater = LayoutInflater.from(context);
	}
	
	public final void replaceItems(ArrayList<SmsInfo> items) {
		Log.i("addAll", "items::" + items.size());
		// The elements are copied rather than the caller's list being kept, so later edits to that
		// list show only after another replaceItems call.
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		
		// Every row reports id 0, so click handling relies on position instead.
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		
		Log.i("addAll", "position::" + position);
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.descView = (TextView) convertView.findViewById(R.id.item_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleView.setText(items.get(position).phone);
		holder.descView.setText(items.get(position).content);

		// Both branches set a color because a recycled view may still carry the highlight from the
		// row it showed before.
		if (position == selectedPosition) {
			holder.descView.setTextColor(Color.parseColor("#00a8e2"));
		} else {
			holder.descView.setTextColor(Color.parseColor("#626262"));
		}

		return convertView;
	}
}
