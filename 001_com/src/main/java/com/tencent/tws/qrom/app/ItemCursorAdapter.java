/*
 * Cursor version of the plain item adapter. SimpleCursorAdapter maps the from columns to views,
 * and getView sets each row's background from its position, the current getCount(), and the title
 * and button flags.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

class ItemCursorAdapter extends SimpleCursorAdapter {
		final AlertController.AlertParams params;
		final boolean hasTitle;
		final boolean hasButton;

		ItemCursorAdapter(AlertController.AlertParams params, Context context, int layout, Cursor c,
				String[] from, int[] to, boolean hasTitle, boolean hasButton) {
			super(context, layout, c, from, to);
			this.params = params;
			this.hasTitle = hasTitle;
			this.hasButton = hasButton;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// The count is read on each call, so backgrounds follow the cursor's current size.
			AlertController.setListBackground(view, position, getCount(), hasTitle, hasButton);
			return view;
		}
	}
