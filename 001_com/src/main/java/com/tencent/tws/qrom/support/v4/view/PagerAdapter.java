package com.tencent.tws.qrom.support.v4.view;

/**
 * The kit's pager adapter: the support library's one.
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
