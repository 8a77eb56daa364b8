/*
 * Base PagerAdapter whose pages are plain views. A subclass builds each page in createItemView;
 * the view is added to the container and returned as the page's key object, and destroyItem
 * removes it again.
 */
package com.tencent.tws.phoneside.market.views.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tws.qrom.support.v4.view.PagerAdapter;

public abstract class ItemPagerAdapter extends PagerAdapter  {
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = createItemView(LayoutInflater.from(container.getContext()), position);
        
        container.addView(itemView);
        
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    public abstract View createItemView(LayoutInflater inflater, int position);
    
}
