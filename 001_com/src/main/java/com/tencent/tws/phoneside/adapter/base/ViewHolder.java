/*
 * Forwards each call to the wrapped holder and returns this, so setters can be chained. The
 * package-private constructor means only code in this package, such as CommonAdapter, can create
 * one.
 */
package com.tencent.tws.phoneside.adapter.base;

/**
 * A row's views under the names that LogListAdapter calls, handed on to the adapter package's
 * ViewHolder.
 */
public final class ViewHolder {
    private final com.tencent.tws.phoneside.adapter.ViewHolder holder;

    ViewHolder(com.tencent.tws.phoneside.adapter.ViewHolder holder) {
        this.holder = holder;
    }

    public int getmPosition() {
        return holder.getPosition();
    }

    public ViewHolder setText(int viewId, String text) {
        // setText goes to setText2, and setBackgroundColor to setBackgroundColor2, on the wrapped
        // holder.
        holder.setText2(viewId, text);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        holder.setBackgroundColor2(viewId, color);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        holder.setVisible(viewId, visible);
        return this;
    }
}
