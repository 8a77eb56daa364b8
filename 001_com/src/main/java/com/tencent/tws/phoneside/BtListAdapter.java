/*
 * Binds a list of BluetoothInfo entries to bt_device_item rows, each showing a device name and an
 * optional icon. setDatas replaces the list's contents. getView reuses recycled rows through a
 * BtViewHolder kept in each view's tag, so the child views are looked up only once per inflated
 * row.
 */
package com.tencent.tws.phoneside;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.util.BluetoothInfo;

import java.util.ArrayList;
import java.util.List;

public class BtListAdapter extends BaseAdapter{
	/**
	 * -1 means no icon; the one-argument constructor keeps this value, so its rows hide the icon
	 * view.
	 */
	private int mIconDawable = -1;
	public List<BluetoothInfo> items = new ArrayList<BluetoothInfo>();
	private Context mContext;
	public BtListAdapter(int dawableId,Context context){
		mContext = context;
		mIconDawable = dawableId;
	}
	
	public BtListAdapter(Context context){
		mContext = context;
	}
	
	/**
	 * The contents are copied into the existing list, so the public items reference stays the same
	 * object.
	 */
	public void setDatas(List<BluetoothInfo> datas) {
		items.clear();
		items.addAll(datas);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		BtViewHolder holder = null;
		// A new row is inflated only when there is no recycled view to reuse.
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.bt_device_item, null);
			holder = BtViewHolder.create(v);
			v.setTag(holder);
		} else {
			holder = (BtViewHolder) v.getTag();
		}
		holder.bindData(items.get(position),mIconDawable);
		return v;
	}
	
	static class BtViewHolder {
		public BluetoothInfo data;
		public ImageView iconImg;
		public TextView devNameTxt;
		public static BtViewHolder create(View v) {
			BtViewHolder holder = new BtViewHolder();
			holder.iconImg = (ImageView) v.findViewById(R.id.icon);	
			holder.devNameTxt = (TextView) v.findViewById(R.id.dev);
			return holder;
		}

		void bindData(BluetoothInfo data,int iconDawable) {
		    this.data = data;
		    // Visibility is set on every bind, so a recycled row never keeps the icon state of the
		    // item it showed before.
		    if(iconDawable!=-1){
		    	iconImg.setVisibility(View.VISIBLE);
		    	iconImg.setImageResource(iconDawable);
		    }else{
		    	iconImg.setVisibility(View.GONE);
		    }
			devNameTxt.setText(data.getDevName());
		}
	}

}
