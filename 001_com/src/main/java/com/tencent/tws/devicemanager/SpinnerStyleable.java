/*
 * Holds the attribute-id arrays passed to obtainStyledAttributes. The order of ids in each array
 * fixes the index a view reads an attribute at, so reordering or inserting into an array changes
 * what every reader gets at each index.
 */
package com.tencent.tws.devicemanager;

/**
 * The attribute sets that the app's views read with obtainStyledAttributes; a view reads each
 * attribute at its index in the set.
 */
public final class SpinnerStyleable {

    /** TwsQromMaxHeightLinearLayout: 0 the maximum height. */
    public static final int[] MaxHeightAttrs = {android.R.attr.maxHeight};

    /**
     * SideBar: 0 the entries, 1 the item height, 2 the layout of the letter shown while touching,
     * 3 that letter's text size, 4 the text size, 5 the normal color, 6 the selected color,
     * 7 the background of the checked entry.
     */
    public static final int[] SideBar = {R.attr.sideBarEntries, R.attr.sideBarItemHeight,
            R.attr.sideBarDialogTextLayout, R.attr.sideBarDialogTextSize, R.attr.sideBarTextSize,
            R.attr.sideBarNormalColor, R.attr.sideBarSelectedColor, R.attr.sideBarCheckedBackground};

    /** GifMovieView: 0 the gif resource, 1 whether it starts paused. */
    public static final int[] GifMovieView = {R.attr.gif, R.attr.paused};

    /** MultiUIStatesView: 0 the loading layout, 1 the empty layout, 2 the error layout, 3 the state. */
    public static final int[] multiUIStatesViewAttrs = {R.attr.msv_loadingView, R.attr.msv_emptyView,
            R.attr.msv_errorView, R.attr.msv_viewState};

    /**
     * Never instantiated; only the static arrays are used.
     */
    private SpinnerStyleable() {
    }
}
