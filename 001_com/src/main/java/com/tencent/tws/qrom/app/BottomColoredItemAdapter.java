/*
 * Array adapter for plain bottom-button rows. ArrayAdapter fills in each row's text, and getView
 * tints text1 with the per-position color when mBottomButtonColorItems is set. It then chooses the
 * row background from the position, the size of params.mBottomButtonItems and the title flag. No
 * checked state is kept here.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

import java.util.Arrays;
import java.util.List;

class BottomColoredItemAdapter extends ArrayAdapter<CharSequence> {
    final AlertController.AlertParams params;
    final boolean hasTitle;
    final List<CharSequence> mList;
    
    BottomColoredItemAdapter(AlertController.AlertParams params,
            Context context, int resource, int textViewResourceId,
            CharSequence[] objects, boolean hasTitle) {
        super(context, resource, textViewResourceId, objects);
        this.params = params;
        this.hasTitle = hasTitle;
        // Arrays.asList throws NullPointerException on a null array, so mBottomButtonItems must be
        // set before this adapter is built; the list is used only for its size.
        mList = Arrays.asList(params.mBottomButtonItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
 
        if (params.mBottomButtonColorItems != null) {
        	TextView text = (TextView) view.findViewById(R.id.text1);
        	AlertController.setButtonColor(params.mContext, text, params.mBottomButtonColorItems[position]);
        }
        
        // The button flag is always false, since these rows sit in the bottom list rather than
        // above dialog buttons.
        AlertController.setListBackground(view, position, mList.size(), hasTitle, false);
        return view;
    }
}
