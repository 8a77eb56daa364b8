/*
 * Holds the items loaded so far for a paged list, the offset of the page being requested, whether
 * more items remain, and a loading flag. A caller advances with nextPage and marks the load with
 * tryStartLoading. It then either appends the result with appendPage or, if the load fails, rolls
 * the offset back with commitPage.
 */
package com.tencent.tws.phoneside.market.views.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import qrom.component.log.QRomLog;

public final class PagedData<T> {
	private List<T> items;
	private int pageSize = 0;
	private int offset = 0;
	private boolean hasMore;
	private int previousOffset = 0;
	private AtomicBoolean loading = new AtomicBoolean(false);

	public PagedData(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public final void appendPage(List<T> newItems, int total) {
		if (newItems != null) {
			// A result for offset 0 replaces the whole list, so a refresh keeps no stale rows;
			// later pages are appended.
			if (offset == 0 || items == null) {
				items = new ArrayList<T>();
			}
			
			items.addAll(newItems);
		}
		
		// For example, holding 20 items with a total of 50 leaves hasMore true; once 50 items are
		// held, it turns false.
		hasMore = items.size() < total;
		loading.set(false);
	}
	
	public final boolean updateItem(T item){
		if (item == null) {
			QRomLog.e("PagedData","update fail , cause item is null !!!");
			return false;
		}

		if (items == null || items.size() <= 0) {
            QRomLog.e("PagedData","update fail , cause mDataSource is null !!!");
            return false;
		}

		int count = items.size();
		for (int i = 0; i < count; i++) {
			T it = items.get(i);
			if (item.equals(it)) {
				items.set(i, item);
				return true;
			}
		}
		
		return false;
	}
	
	
	public final void commitPage() {
		loading.set(false);
        // Restores the offset saved by nextPage. With pageSize 20, a failed load at offset 20 goes
        // back to 0, so the same page is asked for again.
        offset = previousOffset;
	}

	public final boolean tryStartLoading() {
		if (loading.get()) {
			return false;
		}
		loading.set(true);
		return true;
	}

	public final int getOffset() {
		return offset;
	}
	
	public final void reset() {
		offset = 0;
		previousOffset = 0;
	}
	
	public final T getItem(int i) {
		if (items == null || i < 0 || i >= items.size()) {
			return null;
		}
		else {
			return items.get(i);
		}
	}

	public final boolean isEmpty() {
		return items == null || items.size() == 0;
	}

	public final boolean nextPage() {
		if (needsLoad()) {
            previousOffset = offset;
			offset += pageSize;

			return true;
		}
		else return false;
	}

	public final int size() {
		return items == null ? 0 : items.size();
	}
	
	public final boolean needsLoad() {
		// A list that has never been loaded counts as needing a load, whatever hasMore says.
		return items == null || hasMore;
	}
	
	public final void clear() {
		if (items != null && items.size() > 0) {
			items.clear();
			reset();
			loading.set(false);
		}
	}

}
