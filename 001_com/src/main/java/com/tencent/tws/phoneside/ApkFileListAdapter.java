/*
 * Binds a list of ApkFileItem entries to rows that show each file's name and path, an action
 * button and a progress bar. getView reads each item's state and progress to pick the row's look.
 * It also gives the button an ApkItemClickListener, which reads items and listener back from this
 * adapter when clicked and passes the file's path to the activity's FileClickHandler. The adapter
 * keeps the caller's list, not a copy, so getCount and getView always read its current contents.
 */
package com.tencent.tws.phoneside;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

import java.util.List;

public final class ApkFileListAdapter extends BaseAdapter {
   /**
    * Package-visible because ApkItemClickListener reads this list and the listener below when a
    * button is clicked, not when the row is bound.
    */
   List<ApkFileItem> items;
    private LayoutInflater inflater;
    private Context context;
    ApkFileListActivity.FileClickHandler listener;

    public ApkFileListAdapter(Context context, List<ApkFileItem> items, ApkFileListActivity.FileClickHandler listener) {
         this.context = context;
        this.items = items;
        this.listener = listener;
       
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * This is one flag for the whole adapter, not one per item. It is set by whichever row was
     * bound last. While it is true, getView leaves the icon of a reused row as it was.
     */
    private boolean transferring =  false;
    @Override
    public final int getCount() {
    	return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so an id names whatever item sits at that index now, not a
        // fixed file.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row has its child views looked up once and stored in a ViewHolder tag. A reused
        // row takes them back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.local_app_list_item, null);
            holder = new ViewHolder();
            holder.icon = ((ImageView) convertView.findViewById(R.id.app_icon));
            holder.name = ((TextView) convertView.findViewById(R.id.app_name));
            holder.version =  ((TextView) convertView.findViewById(R.id.app_version_name));
            holder.action = ((Button) convertView.findViewById(R.id.action));
            holder.progress = ((ProgressBar) convertView.findViewById(R.id.transfer_progress));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        if (!transferring) {
            holder.icon.setImageResource(R.drawable.twatch_ic_launcer);
        }
        holder.name.setText(items.get(position).file.getName());
        holder.version.setText(items.get(position).file.getPath());
        // A fresh listener is made on every bind, so a recycled row reports the position it shows
        // now, not the one it was first built for.
        holder.action.setOnClickListener(new ApkItemClickListener(this, position, convertView));

        int state = items.get(position).state;
        // The cast drops the fraction, so a progress of 42.7 sets the bar to 42.
        int progress = (int) items.get(position).progress;
        
        switch (state) {
        case ApkFileItem.STATE_IN_IDLE:
            holder.version.setVisibility(View.VISIBLE);
        	holder.progress.setVisibility(View.INVISIBLE);
        	holder.action.setText(R.string.btn_app_send);
        	// Idle puts back the drawable background. Rows are reused, so without this a row that
        	// was gray while sending or complete would stay gray.
        	holder.action.setBackground(context.getResources().getDrawable(R.drawable.btn_background));
            transferring = false;
        	break;
        case ApkFileItem.STATE_IN_PROGRESS:
        	// Only a row not yet showing its bar changes its look. Later binds just move the
        	// bar.
        	if (holder.progress.getVisibility() != View.VISIBLE) {
        	    holder.version.setVisibility(View.INVISIBLE);
        		holder.progress.setVisibility(View.VISIBLE);
        		holder.action.setText(R.string.btn_app_transfering);
        		holder.action.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
        	}
        	holder.progress.setProgress(progress);
        	transferring = true;
        	break;
        // Complete hides the bar and shows the path again, but keeps the button gray with the
        // installing label.
        case ApkFileItem.STATE_COMPLETE:
            holder.version.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.INVISIBLE);
        	holder.action.setText(R.string.btn_app_installing);
    		holder.action.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
            transferring = false;
        	break;
        // An unknown state changes only the name, path and click listener, so a reused row keeps
        // the button and bar look of what it last showed.
        default:
        	break;
        }

        return convertView;
    }
    
    static final class ViewHolder {
        ImageView icon;
        TextView name;
        TextView version;
        Button action;
        ProgressBar progress;

        private ViewHolder() {
        }
    }
}
