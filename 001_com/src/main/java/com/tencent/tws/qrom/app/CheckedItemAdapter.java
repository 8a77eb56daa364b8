/*
 * Array adapter for checkable main-list items. getView reapplies each true flag from
 * params.mCheckedItems to the recycle list view. It then sets the row background from the
 * position, the item count, the title flag and the button flag; per the note above, the button
 * flag decides whether the last row draws a divider.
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
	class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
		final AlertController.AlertParams params;
		final List<CharSequence> mList;
		final AlertController.RecycleListView listView;
		final boolean hasTitle;
		final boolean hasButton;

		CheckedItemAdapter(AlertController.AlertParams params, Context context, int resource,
				int textViewResourceId, CharSequence[] objects,
				AlertController.RecycleListView listView, boolean hasTitle, boolean hasButton) {
			super(context, resource, textViewResourceId, objects);
			this.params = params;
			this.listView = listView;
			this.hasTitle = hasTitle;
			this.hasButton = hasButton;
			// The size comes from params.mItems rather than the objects given to super, so the two
			// arrays are expected to match.
			mList = Arrays.asList(params.mItems);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);

			if (params.mCheckedItems != null) {
				boolean isItemChecked = params.mCheckedItems[position];
				// False flags are skipped, so a row the user has just checked is not unchecked
				// when it is redrawn.
				if (isItemChecked) {
					listView.setItemChecked(position, true);
				}
			}
			
			AlertController.setListBackground(view, position, mList.size(), hasTitle, hasButton);
			
			return view;
		}
	}
