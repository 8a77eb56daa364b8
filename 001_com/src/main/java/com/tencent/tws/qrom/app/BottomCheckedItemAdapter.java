/*
 * Array adapter for checkable bottom-button rows. Each getView call restores the saved checked
 * flag onto the list view and tints the row text when per-row colors are given. It then picks the
 * row background from the position, the item count and the title flag. BottomCheckboxClickListener
 * writes the same mBottomButtonCheckedItems array when rows are tapped.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.widget.ListView;

import java.util.Arrays;
import java.util.List;

class BottomCheckedItemAdapter extends ArrayAdapter<CharSequence> {
    final AlertController.AlertParams params;
    final ListView listView;
    final boolean hasTitle;
    final List<CharSequence> mList;

    BottomCheckedItemAdapter(AlertController.AlertParams params, Context context, int resource,
    		int textViewResourceId, CharSequence[] objects,
    		ListView listView, boolean hasTitle) {
    	super(context, resource, textViewResourceId, objects);
    	this.params = params;
    	this.listView = listView;
    	this.hasTitle = hasTitle;
    	// The list is used only for its size in getView, so params.mBottomButtonItems is expected
    	// to match the objects passed to super in length.
    	mList = Arrays.asList(params.mBottomButtonItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = super.getView(position, convertView, parent);

    	if (params.mBottomButtonCheckedItems != null) {
    		boolean isItemChecked = params.mBottomButtonCheckedItems[position];
    		// Only true flags are pushed to the list view, so a false entry never clears a row
    		// that is already checked there.
    		if (isItemChecked) {
    			listView.setItemChecked(position, true);
    		}
    		
    	}
    	
    	if (params.mBottomButtonColorItems != null) {
        	TextView text = (TextView) view.findViewById(R.id.text1);
        	AlertController.setButtonColor(params.mContext, text, params.mBottomButtonColorItems[position]);
        }
    	
    	// The button flag is always false here, so bottom rows are laid out as if no button
    	// follows the last item.
    	AlertController.setListBackground(view, position, mList.size(), hasTitle, false);
    	
    	return view;
    }
}
