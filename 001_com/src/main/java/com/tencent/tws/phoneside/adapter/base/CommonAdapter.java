/*
 * Turns the adapter package's convertItem hook into convert(ViewHolder, T) by wrapping each holder
 * in this package's ViewHolder. mDatas refers to the same list that was passed to the superclass.
 */
package com.tencent.tws.phoneside.adapter.base;

import android.content.Context;

import com.tencent.tws.phoneside.adapter.SingleLayoutAdapter;

import java.util.List;

/**
 * A list adapter of one row layout under the names that LogListAdapter builds on: mDatas are the
 * rows, and convert binds one through the holder below.
 */
public abstract class CommonAdapter<T> extends SingleLayoutAdapter<T> {
    protected List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
        mDatas = datas;
    }

    @Override
    public final void convertItem(com.tencent.tws.phoneside.adapter.ViewHolder holder, T item) {
        convert(new ViewHolder(holder), item);
    }

    public abstract void convert(ViewHolder holder, T t);
}
