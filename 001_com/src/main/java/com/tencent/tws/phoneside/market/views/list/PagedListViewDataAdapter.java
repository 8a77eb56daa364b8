/*
 * Adapts a PagedData to a list adapter: the count and the items come straight from the shared page
 * list, and each item id is its position.
 */
package com.tencent.tws.phoneside.market.views.list;

public class PagedListViewDataAdapter<ItemDataType> extends ListViewDataAdapterBase<ItemDataType> {
    protected PagedData<ItemDataType> mListPageInfo;

    public PagedListViewDataAdapter() {
        super();
    }

    public PagedListViewDataAdapter(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super(viewHolderCreator);
    }

    public void setListPageInfo(PagedData<ItemDataType> mListPageInfo) {
        this.mListPageInfo = mListPageInfo;
    }

    public PagedData<ItemDataType> getListPageInfo() {
        return mListPageInfo;
    }

    @Override
    public int getCount() {
        // Reports zero until a PagedData is set.
        return mListPageInfo == null ? 0 : mListPageInfo.getListLength();
    }

    @Override
    public ItemDataType getItem(int position) {
        return mListPageInfo == null ? null : mListPageInfo.getItem(position);
    }
    
    /**
     * Empties the list shared with PagedData in place; the page offsets stay unchanged.
     */
    public void clearList() {
        if (mListPageInfo != null && mListPageInfo.getDataList() != null) {
            mListPageInfo.getDataList().clear();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
