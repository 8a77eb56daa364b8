/*
 * Cursor adapter for the main multi-choice list. The constructor resolves the label and checked
 * column names from params and caches the row count. bindView writes the label and sets the list's
 * checked state, treating 1 as checked. newView inflates the controller's multi-choice layout, and
 * getView sets the background from the position, the cached count, and the title and button flags.
 */
package com.tencent.tws.qrom.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.widget.CheckedTextView;

class MultiChoiceCursorAdapter extends CursorAdapter {
        private final int mLabelIndex;
        private final int mIsCheckedIndex;

        final AlertController.AlertParams params;
        final AlertController.RecycleListView listView;
        final AlertController dialog;
        final boolean hasTitle;
        final boolean hasButton;
        final int count;

        MultiChoiceCursorAdapter(AlertController.AlertParams params, Context context, Cursor cursor,
                boolean autoRequery, AlertController.RecycleListView listView, AlertController dialog, boolean hasTitle, boolean hasButton) {
            super(context, cursor, autoRequery);
            this.params = params;
            this.listView = listView;
            this.dialog = dialog;
            this.hasTitle = hasTitle;
            this.hasButton = hasButton;
            final Cursor cursor1 = getCursor();
            // getColumnIndexOrThrow throws IllegalArgumentException if the column named in params
            // is absent, so construction fails on a wrong name.
            mLabelIndex = cursor1.getColumnIndexOrThrow(params.mLabelColumn);
            mIsCheckedIndex = cursor1.getColumnIndexOrThrow(params.mIsCheckedColumn);
            
            // The count is taken once. If the cursor later requeries to a different size,
            // backgrounds still use this original value.
            count = getCursor().getCount();
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            CheckedTextView text = (CheckedTextView) view.findViewById(R.id.text1);
            text.setText(cursor.getString(mLabelIndex));
            // Any value other than 1 sets the row unchecked, so this both checks and clears rows
            // to match the cursor.
            listView.setItemChecked(cursor.getPosition(), cursor.getInt(mIsCheckedIndex) == 1);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return params.mInflater.inflate(dialog.mMultiChoiceItemLayout, parent, false);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            AlertController.setListBackground(view, position, count, hasTitle, hasButton);
            return view;
        }
        
    }
