/*
 * Cursor-backed adapter for bottom-button rows. SimpleCursorAdapter binds the from columns into
 * the to views. getView then tints text1 with the color at the same position, when params supplies
 * colors, and sets the background from the position, the cursor's row count and the title flag.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

class BottomColoredCursorAdapter extends SimpleCursorAdapter {
    final AlertController.AlertParams params;
    final boolean hasTitle;

    BottomColoredCursorAdapter(AlertController.AlertParams params, Context context,
    		int layout, Cursor c, String[] from, int[] to, boolean hasTitle) {
    	super(context, layout, c, from, to);
    	this.params = params;
    	this.hasTitle = hasTitle;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        
        if (params.mBottomButtonColorItems != null) {
        	TextView text = (TextView) view.findViewById(R.id.text1);
        	// The color array is indexed by list position, so it needs at least as many entries as
        	// the cursor has rows.
        	AlertController.setButtonColor(mContext, text, params.mBottomButtonColorItems[position]);
        }
        
        // getCount() is read on every call, so the background always uses the cursor's current row
        // count rather than a cached one.
        AlertController.setListBackground(view, position, getCount(), hasTitle, false);
        
        return view;
    }
}
