package com.tencent.tws.qrom.internal.view.menu;

import android.view.MenuItem;

/**
 * The kit's menu item type.
 */
public interface MenuItemImpl extends MenuItem {
}
