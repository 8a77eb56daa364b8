package com.tencent.tws.qrom.support.v4.app;

/**
 * The kit's fragment pager adapter: the support library's one, over the kit's manager.
 */
public abstract class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
