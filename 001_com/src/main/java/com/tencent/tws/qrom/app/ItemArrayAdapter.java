/*
 * Array adapter for plain main-list items. ArrayAdapter fills each row, and getView only sets the
 * row background. The background depends on the position, the size of params.mItems, and whether
 * the dialog has a title and buttons.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.Arrays;
import java.util.List;

// Fact: If hasbutton, no divider between button and last item. So 
    // boolean hasButton can decide if the last item hasDivider;
	class ItemArrayAdapter extends ArrayAdapter<CharSequence> {
		final AlertController.AlertParams params;
		final boolean hasTitle;
		final boolean hasButton;
		final List<CharSequence> mList;

		ItemArrayAdapter(AlertController.AlertParams params, Context context, int resource,
				int textViewResourceId, CharSequence[] objects, boolean hasTitle, boolean hasButton) {
			super(context, resource, textViewResourceId, objects);
			this.params = params;
			this.hasTitle = hasTitle;
			this.hasButton = hasButton;
			// Arrays.asList needs params.mItems to be non-null. Its size, not the objects given to
			// super, drives the backgrounds, so the two should match.
			mList = Arrays.asList(params.mItems);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			AlertController.setListBackground(view, position, mList.size(), hasTitle, hasButton);
			return view;
		}
	}
