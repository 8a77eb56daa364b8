/*
 * Drives paged loading over a PagedData that a subclass must assign before any public call;
 * otherwise checkInitialized throws. refresh and loadMore start a load only when the data's
 * loading flag is free. The subclass's load then fetches a page and reports back through
 * onPageLoaded or onLoadFailed, which clear pageLoading and notify the listener.
 */
package com.tencent.tws.phoneside.market.views.adapter;

import java.util.List;

import qrom.component.log.QRomLog;

public abstract class PagedDataModel<T> {
	public interface Listener {
		void onDataLoaded();
		void onItemUpdated();
		void onError(int errorCode, boolean forceReload);
	}

	protected PagedData<T> data;
	private Listener listener;
	private boolean pageLoading;

	public final void setListener(Listener listener) {
		this.listener = listener;
	}

	public final void refresh() {
		checkInitialized();

		data.clear();
		data.reset();
		// This is called without nextPage, so a refresh always asks for offset 0 and skips the
		// hasMore check.
		loadIfNeeded();
	}

	private void checkInitialized() {
		if (data == null) {
			throw new IllegalArgumentException(
					"mListPageInfo has not been initialized.");
		}
	}

	public final void loadMore() {
		checkInitialized();

		if (!pageLoading && data.nextPage()) {
			loadIfNeeded();
		}
	}

	public final void clear() {
		checkInitialized();
		data.clear();
	}

	private void loadIfNeeded() {
		if (data.tryStartLoading()) {
			pageLoading = true;
			load();
		}
	}

	protected abstract void load();

	public final void onItemUpdated(T item) {
		boolean result = data.updateItem(item);
		if (!result) {
			QRomLog.e("PagedDataModel","updateRequestResult  fail !!!!");
		}

		if (listener != null) {
			listener.onItemUpdated();
		}
	}

	public final void onPageLoaded(List<T> items, int total) {
		pageLoading = false;
		this.data.appendPage(items, total);
		if (listener != null) {
			listener.onDataLoaded();
		}
	}

	public final void onLoadFailed(int errorCode) {
		pageLoading = false;
		this.data.commitPage();
		if (listener != null) {
			// forceReload is true when no items are held after the failure.
			listener.onError(errorCode, this.data.isEmpty());
		}
	}

	public final PagedData<T> getData() {
		return data;
	}
}
