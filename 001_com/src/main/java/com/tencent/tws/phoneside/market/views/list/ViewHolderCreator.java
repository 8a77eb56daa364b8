/*
 * Creates the view holder for a given item view type.
 */
package com.tencent.tws.phoneside.market.views.list;

public interface ViewHolderCreator<ItemDataType> {
    public ViewHolderBase<ItemDataType> createViewHolder(final int itemViewType);
}
