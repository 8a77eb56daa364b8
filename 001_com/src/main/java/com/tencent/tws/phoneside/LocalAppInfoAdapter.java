/*
 * Binds a list of LocalFileInfo entries to list rows, showing each file's name and path with an
 * action button that passes the file path and the row view to the supplied click listener. getView
 * inflates a new row or reuses a recycled one, then updateItemDisplay picks the idle, transferring
 * or installing look from the entry's status and progress. The isTransferring flag is shared by
 * all rows and set by whichever row was drawn last.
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

import qrom.component.log.QRomLog;

public class LocalAppInfoAdapter extends BaseAdapter
{
    private List<LocalFileInfo> files;
    private LayoutInflater mInflater;
    ApkFileListActivity.onItemClickListener listener;
    Context mContext;
    /**
     * Not per row: it holds the status of the row most recently passed to updateItemDisplay, and
     * getView reads it before drawing the next row.
     */
    private boolean isTransferring = false;

    public LocalAppInfoAdapter(Context context, List<LocalFileInfo> files, ApkFileListActivity.onItemClickListener listener)
    {
        this.mContext = context;
        this.files = files;
        this.listener = listener;
        this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return files.size();
    }

    @Override
    public Object getItem(int i)
    {
        return files.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Ids are just positions, so they shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        viewHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.local_app_list_item, null);
            // Child views are looked up only for a new row; the holder stored as the tag lets
            // recycled rows skip findViewById.
            holder = new viewHolder();
            holder.appIcon = (ImageView)convertView.findViewById(R.id.app_icon);
            holder.appName = (TextView)convertView.findViewById(R.id.app_name);
            holder.appVerionName = (TextView)convertView.findViewById(R.id.app_version_name);
            holder.btnAction = (Button)convertView.findViewById(R.id.action);
            holder.progressBar = (ProgressBar)convertView.findViewById(R.id.transfer_progress);
            convertView.setTag(holder);
        } else
        {
            holder = (viewHolder)convertView.getTag();
        }


        // The icon is reset only when the previously drawn row was not transferring; otherwise a
        // recycled row keeps whatever icon it had.
        if (!isTransferring)
        {
            holder.appIcon.setImageResource(R.drawable.twatch_ic_launcer);
        }
        holder.appName.setText(files.get(position).getFile().getName());
        // The second text view shows the full file path.
        holder.appVerionName.setText(files.get(position).getFile().getPath());

        // Held in a final local so the click handler can hand this row view to the listener.
        final View test = convertView;
        // A new handler is set on every bind, so a recycled button reports the entry at its
        // current position.
        holder.btnAction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QRomLog.d("", "------------ + " + files.get(position).getFile().getPath());
                listener.onClick(files.get(position).getFile().getPath(), test);
            }
        });
        updateItemDisplay(holder, files.get(position).getStatus(), files.get(position).getProgress());
        return convertView;

    }

    /**
     * Status 0 is idle with a send button, 1 is transferring and 2 is installing; any other value
     * leaves a recycled row looking like its previous entry.
     */
    private void updateItemDisplay(viewHolder holder, int status, int progress)
    {
        switch (status)
        {
            case 0:
            {
                holder.appVerionName.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.btnAction.setText(R.string.btn_app_send);
                holder.btnAction.setBackground(mContext.getResources().getDrawable(R.drawable.btn_background));
                isTransferring = false;
                break;
            }

            case 1:
            {
                //刚开始传输时才切换为传输中的样式
                if (holder.progressBar.getVisibility() != View.VISIBLE)
                {
                    holder.appVerionName.setVisibility(View.INVISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.btnAction.setText(R.string.btn_app_transfering);
                    holder.btnAction.setBackgroundColor(mContext.getResources().getColor(android.R.color.darker_gray));
                }
                // Repeated status-1 updates skip the style switch above and only move the bar,
                // e.g. progress 40 then 55.
                holder.progressBar.setProgress(progress);
                isTransferring = true;
                break;
            }

            case 2:
            {
                // Brings back the path text and hides the bar, but keeps the grey background with
                // an installing label.
                holder.appVerionName.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.btnAction.setText(R.string.btn_app_installing);
                holder.btnAction.setBackgroundColor(mContext.getResources().getColor(android.R.color.darker_gray));
                isTransferring = false;
                break;
            }

        }
    }


    /**
     * Caches one row's child views.
     */
    private static class viewHolder
    {
        ImageView appIcon;
        TextView appName;
        TextView appVerionName;
        Button btnAction;
        ProgressBar progressBar;
    }
}
