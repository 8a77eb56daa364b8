/*
 * Forwards a row button click to the adapter's FileClickHandler with the item's file path and the
 * row view. The item is looked up by the stored position when the click happens.
 */
package com.tencent.tws.phoneside;

import android.view.View;

import qrom.component.log.QRomLog;

final class ApkItemClickListener implements View.OnClickListener {
    private ApkFileListAdapter adapter;
    private int position;
    private View view;

    ApkItemClickListener(ApkFileListAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        QRomLog.d("", "------------ + " + adapter.items.get(position).file.getPath());
        adapter.listener.onClick(adapter.items.get(position).file.getPath(), view);
    }
}
