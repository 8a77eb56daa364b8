/*
 * List adapter that shows each Msginfo as a phone line over a content line. Rows are recycled
 * through a ViewHolder kept in each row's tag. The content text of the row whose index equals the
 * static pos gets the highlight colour, and every other row gets the plain colour.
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

public class MyAdapter extends BaseAdapter {
	private Context ctx;
	private LayoutInflater Inflater;
	private ArrayList<Msginfo> items = new ArrayList<Msginfo>();
	
	/**
	 * Static, so one highlighted index is shared by every MyAdapter instance; changing it does not
	 * redraw, so the list must be refreshed afterwards.
	 */
	public static int pos = 0;

	public MyAdapter(Context ctx) {
		this.ctx = ctx;
		Inflater = LayoutInflater.from(ctx);
	}

	/**
	 * Keeps the caller's list itself and does not notify, so the caller must call
	 * notifyDataSetChanged.
	 */
	public void setItems(ArrayList<Msginfo> items) {
		this.items = items;
	}

	public ArrayList<Msginfo> getItems() {
		return items;
	}
	
	/**
	 * Copies into the current list after clearing it, so passing the adapter's own list leaves it
	 * empty.
	 */
	public void addAll(ArrayList<Msginfo> item){	
		Log.i("addAll", "items::" + item.size());
		items.clear();
		items.addAll(item);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Msginfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hodler;
		Log.i("addAll", "position::" + position);
		if (convertView == null) {
			hodler = new ViewHolder();
			convertView = Inflater.inflate(R.layout.list_item, null);
			hodler.title = (TextView) convertView.findViewById(R.id.item_title);
			hodler.desc = (TextView) convertView.findViewById(R.id.item_desc);
			convertView.setTag(hodler);
		} else
			hodler = (ViewHolder) convertView.getTag();
		hodler.title.setText(items.get(position).phone);
		hodler.desc.setText(items.get(position).content);
		
		// 高亮当前选中的条目
		if(position == pos){
			hodler.desc.setTextColor(Color.parseColor("#00a8e2"));
		}
		else {
			hodler.desc.setTextColor(Color.parseColor("#626262"));
		}

		return convertView;
	}

	class ViewHolder {
		public TextView desc;
		public TextView title;
	}
}
