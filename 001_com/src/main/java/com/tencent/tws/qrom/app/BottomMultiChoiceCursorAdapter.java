/*
 * Cursor adapter for a multi-choice bottom-button list. The constructor resolves the label and
 * checked column names from params once. bindView writes the label and sets the list's checked
 * state from the checked column. newView inflates the controller's bottom multi-choice layout, and
 * getView adds per-row text color plus the position-based background.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.widget.CheckedTextView;
import com.tencent.tws.qrom.widget.ListView;

class BottomMultiChoiceCursorAdapter extends CursorAdapter {
    private final int mLabelIndex;
    private final int mIsCheckedIndex;

    final AlertController.AlertParams params;
    final ListView listView;
    final AlertController dialog;
    final boolean hasTitle;
    final int count;

    BottomMultiChoiceCursorAdapter(AlertController.AlertParams params, Context context,
    		Cursor cursor, boolean autoRequery, ListView listView,
    		AlertController dialog, boolean hasTitle) {
    	super(context, cursor, autoRequery);
    	this.params = params;
    	this.listView = listView;
    	this.dialog = dialog;
    	this.hasTitle = hasTitle;
    	final Cursor cursor1 = getCursor();
    	// getColumnIndexOrThrow throws IllegalArgumentException if either named column is missing,
    	// so a bad column name fails when the adapter is built.
    	mLabelIndex = cursor1.getColumnIndexOrThrow(params.mBottomButtonLabelColumn);
    	mIsCheckedIndex = cursor1.getColumnIndexOrThrow(params.mIsBottomButtonCheckedColumn);

    	// The row count is captured once here. Later cursor changes, such as an auto-requery, do
    	// not update it, so backgrounds keep using the count seen at construction.
    	count = getCursor().getCount();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    	CheckedTextView text = (CheckedTextView) view.findViewById(R.id.text1);
    	text.setText(cursor.getString(mLabelIndex));
    	// Only the value 1 marks a row as checked; 0, 2 or any other value sets it unchecked.
    	// Unlike the array adapters, this therefore also clears rows.
    	listView.setItemChecked(cursor.getPosition(), cursor.getInt(mIsCheckedIndex) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
    	return params.mInflater.inflate(dialog.mBottomButtonMultiChoiceItemLayout, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = super.getView(position, convertView, parent);
    	if (params.mBottomButtonColorItems != null) {
    		TextView text = (TextView) view.findViewById(R.id.text1);
    		// Colors are indexed by list position, so the array needs an entry for every cursor
    		// row.
    		AlertController.setButtonColor(mContext, text, params.mBottomButtonColorItems[position]);
    	}
    	
    	AlertController.setListBackground(view, position, count, hasTitle, false);
    	return view;
    }
    
}
