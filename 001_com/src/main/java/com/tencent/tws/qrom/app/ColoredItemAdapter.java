/*
 * Array adapter for bottom-button rows built directly from an AlertController instead of params.
 * getView tints text1 with the constructor's color at the row position, when that array is
 * non-null. It then sets the row background from the position, the size of
 * controller.mBottomButtonItems and the title flag, always with no button.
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

class ColoredItemAdapter extends ArrayAdapter<CharSequence> {

    final AlertController controller;
    final boolean hasTitle;
    final int[] bottomButtonColorItems;
    final List<CharSequence> mList;
    
    ColoredItemAdapter(AlertController controller, 
            Context context, int resource, int textViewResourceId,
            CharSequence[] objects, final int[] bottomButtonColorItems, boolean hasTitle) {
        super(context, resource, textViewResourceId, objects);
        this.controller = controller;
        // The color array is the caller's own array held by reference, so changes the caller makes
        // to it show up on the next getView.
        this.bottomButtonColorItems = bottomButtonColorItems;
        this.hasTitle = hasTitle;
        // Only the size of this list is used; the controller's mBottomButtonItems must be non-null
        // and match the displayed objects.
        mList = Arrays.asList(controller.mBottomButtonItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        
        if (bottomButtonColorItems != null) {
        	TextView text = (TextView) view.findViewById(R.id.text1);
        	AlertController.setButtonColor(controller.mContext, text, bottomButtonColorItems[position]);
        }
        
        AlertController.setListBackground(view, position, mList.size(), hasTitle, false);
        
        
        return view;
    }
}
