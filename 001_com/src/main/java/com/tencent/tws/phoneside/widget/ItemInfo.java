/*
 * Plain holder that pairs a drag ImageView with an arbitrary attached object.
 */
package com.tencent.tws.phoneside.widget;

import android.widget.ImageView;

public class ItemInfo {

    public ImageView dragImgView;
    public Object obj;

}
