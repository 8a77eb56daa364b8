/*
 * Wraps the caller's adapter in FixedViewsAdapter, which gives one position to each cell: header
 * rows first, then the wrapped items padded to a whole row, then footer rows. The adapter reads
 * the header and footer lists on every call, so views added after setAdapter appear once
 * notifyDataSetChanged has run. Fixed cells report the header-or-footer view type, so the grid
 * never recycles them.
 */
package com.tencent.tws.phoneside.market.views.loadmore;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView with full-width header rows above the items and footer rows below them. Each header
 * or footer takes a row of its own: its first cell holds the view, stretched over the row, and the
 * other cells hold invisible spacers as high as it.
 */
public class HeaderAndFooterGridView extends GridView {

    private final ArrayList<FullWidthView> mHeaders = new ArrayList<FullWidthView>();
    private final ArrayList<FullWidthView> mFooters = new ArrayList<FullWidthView>();
    /**
     * Null until setAdapter gets a non-null adapter; headers added earlier are picked up when it
     * is built.
     */
    private FixedViewsAdapter mAdapter;

    public HeaderAndFooterGridView(Context context) {
        super(context);
    }

    public HeaderAndFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFooterGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        mHeaders.add(new FullWidthView(view));
        notifyFixedViewsChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(new FullWidthView(view));
        notifyFixedViewsChanged();
    }

    /**
     * Needed because the grid learns of a new fixed row only through the adapter's change notice.
     */
    private void notifyFixedViewsChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregisters from the old wrapped adapter so that its later changes no longer refresh
            // this grid.
            mAdapter.release();
        }
        mAdapter = adapter == null ? null : new FixedViewsAdapter(adapter);
        super.setAdapter(mAdapter);
    }

    private int columns() {
        // getNumColumns gives AUTO_FIT (-1) before the grid is laid out; one column then keeps the
        // division and modulo in FixedViewsAdapter valid.
        return Math.max(1, getNumColumns());
    }

    /** Holds a header or footer and measures it over the grid's whole content width. */
    private class FullWidthView extends FrameLayout {
        FullWidthView(View view) {
            super(view.getContext());
            addView(view);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec the view receives is that of one cell; the grid's measured width less
            // padding spans the row, e.g. 1080 - 24 - 24 = 1032 pixels.
            int width = HeaderAndFooterGridView.this.getMeasuredWidth() - HeaderAndFooterGridView.this.getPaddingLeft()
                    - HeaderAndFooterGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** An invisible cell as high as the cell before it in its row. */
    private static class Spacer extends View {
        Spacer(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The previous child is the cell to the left in the grid's visible order, so a spacer
            // in a header row takes the header's height; with no previous child the height stays
            // 0.
            int height = 0;
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                int index = parent.indexOfChild(this);
                if (index > 0) {
                    height = parent.getChildAt(index - 1).getMeasuredHeight();
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * Lays out header rows, the items (the last item row filled up with spacers) and footer rows.
     */
    private class FixedViewsAdapter extends BaseAdapter {
        private final ListAdapter mWrapped;
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Forwards changes of the wrapped adapter, so the grid recounts items and spacers.
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        FixedViewsAdapter(ListAdapter wrapped) {
            mWrapped = wrapped;
            mWrapped.registerDataSetObserver(mObserver);
        }

        void release() {
            mWrapped.unregisterDataSetObserver(mObserver);
        }

        private int headerCells() {
            return mHeaders.size() * columns();
        }

        /** Items plus the spacers that complete their last row. */
        private int itemCells() {
            int n = columns();
            // Rounds up to whole rows: 7 items in 3 columns give (7 + 2) / 3 * 3 = 9 cells, 2 of
            // them spacers; 0 items give 0.
            return (mWrapped.getCount() + n - 1) / n * n;
        }

        @Override
        public int getCount() {
            // With 2 headers, 7 items, 1 footer and 3 columns: 6 + 9 + 3 = 18 positions.
            return headerCells() + itemCells() + mFooters.size() * columns();
        }

        /** Index into the wrapped adapter, or -1 for a header, footer or spacer cell. */
        private int itemIndex(int position) {
            int index = position - headerCells();
            // Filler spacers after the last item fall at or beyond the wrapped adapter's count and
            // so get -1, like the fixed rows.
            return index >= 0 && index < mWrapped.getCount() ? index : -1;
        }

        /** The header or footer shown at position, or null for an item or spacer cell. */
        private FullWidthView fixedView(int position) {
            int n = columns();
            if (position < headerCells()) {
                // Only a row's first cell holds the view; in 3 columns, position 3 is header 1 and
                // positions 4 and 5 are spacers.
                return position % n == 0 ? mHeaders.get(position / n) : null;
            }
            int footerPos = position - headerCells() - itemCells();
            if (footerPos >= 0) {
                // With 2 headers and 9 item cells in 3 columns, position 15 gives footerPos 0,
                // which is footer 0.
                return footerPos % n == 0 ? mFooters.get(footerPos / n) : null;
            }
            return null;
        }

        @Override
        public Object getItem(int position) {
            int index = itemIndex(position);
            return index >= 0 ? mWrapped.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            int index = itemIndex(position);
            return index >= 0 ? mWrapped.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mWrapped.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because header, footer and spacer cells are disabled, as isEnabled reports per
            // position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = itemIndex(position);
            return index >= 0 && mWrapped.isEnabled(index);
        }

        @Override
        public int getViewTypeCount() {
            return mWrapped.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int index = itemIndex(position);
            // A negative view type keeps these cells out of the grid's recycler, so they are never
            // passed back as convertView.
            return index >= 0 ? mWrapped.getItemViewType(index) : AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = itemIndex(position);
            if (index >= 0) {
                return mWrapped.getView(index, convertView, parent);
            }
            FullWidthView fixed = fixedView(position);
            // The same FullWidthView instance is returned each time its row is shown; spacers are
            // made fresh.
            return fixed != null ? fixed : new Spacer(parent.getContext());
        }
    }
}
