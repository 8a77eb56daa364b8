/*
 * Page adapter for the banner: subclasses supply page views and the indicator position each page
 * maps to.
 */
package com.tencent.tws.phoneside.market.views.banner;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The banner's pages: getView makes the page view that ItemPagerAdapter adds, and
 * getPositionForIndicator maps a page to the banner it shows.
 */
public abstract class BannerAdapter extends ItemPagerAdapter {

    public abstract View getView(LayoutInflater layoutInflater, int position);

    public abstract int getPositionForIndicator(int position);

    /**
     * Routes the base class's view creation to the subclass's getView with the same position.
     */
    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return getView(inflater, position);
    }
}
