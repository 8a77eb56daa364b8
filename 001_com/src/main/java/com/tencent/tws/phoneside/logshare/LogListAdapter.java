/*
 * Binds each LogObject to a list row: name, creation time and size, a section label over the first
 * local entry and over the first remote entry in a run, and a blue background for rows the
 * ListView reports as checked. The ListView must be supplied through setListView before any row is
 * bound, since convert reads its check state.
 */
package com.tencent.tws.phoneside.logshare;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.adapter.base.CommonAdapter;
import com.tencent.tws.phoneside.adapter.base.ViewHolder;

import java.util.List;

public class LogListAdapter extends CommonAdapter<LogObject> {
    ListView mListView;
    public LogListAdapter(Context context, List<LogObject> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, LogObject t) {
        // The local-files label shows only when position 0 is local; any other row hides it here.
        if (holder.getmPosition() == 0 && t.logInfo.type == 0) {
            holder.setText(R.id.type, "本地文件");
            holder.setBackgroundColor(R.id.type, Color.BLUE);
            holder.setVisible(R.id.type, true);
            holder.setVisible(R.id.bar, true);
        } else {
            holder.setVisible(R.id.type, false);
            holder.setVisible(R.id.bar, false);
        }
        // For a remote row the choice is remade: position 0, or a local row just before it, starts
        // a remote run and gets the label. Example: types 0,0,1,1 label rows 0 and 2.
        if (t.logInfo.type == 1) {
            int pos = holder.getmPosition();
            if (pos == 0 || (pos > 0 && mDatas.get(pos - 1).logInfo.type == 0)) {
                holder.setText(R.id.type, "远程文件");
                holder.setBackgroundColor(R.id.type, Color.CYAN);
                holder.setVisible(R.id.type, true);
                holder.setVisible(R.id.bar, true);
            } else {
                holder.setVisible(R.id.type, false);
                holder.setVisible(R.id.bar, false);
            }
        }
        holder.setText(R.id.name, "log名称:" + t.getName());
        holder.setText(R.id.createTime, "创建时间:" + t.getFormatTime());
        holder.setText(R.id.size, "文件大小:" + t.getSize());
        // Check state lives in the ListView, not in LogObject, so the background is recomputed
        // each time a row is bound.
        if (mListView.isItemChecked(holder.getmPosition())) {
            holder.setBackgroundColor(R.id.log_list_item_layout, Color.BLUE);
        } else {
            holder.setBackgroundColor(R.id.log_list_item_layout, Color.WHITE);
        }
    }
    public void setListView(ListView mListView) {
        this.mListView = mListView;
    }

}
