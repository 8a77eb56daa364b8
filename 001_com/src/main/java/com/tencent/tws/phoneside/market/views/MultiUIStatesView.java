/*
 * A FrameLayout that switches among four managed children: content, error, empty and loading,
 * which are states 0, 1, 2 and 3. The error, empty and loading views are inflated during
 * construction from layout resources named in XML attributes. The first other child added through
 * any addView path becomes the content view. When the view is attached it requires a content view
 * and applies the starting state. After that, setState changes visibility only when the state
 * value changes.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tws.devicemanager.SpinnerStyleable;

/**
 * 用于一个模块的多个ui状态的封装，可以通过设置状态显示对应的view
 */
public class MultiUIStatesView extends FrameLayout {

    /**
     * Each of the error, empty and loading fields stays null unless its layout attribute is set.
     */
    private View errorView;
    private View emptyView;
    private View contentView;
    private View loadingView;
    /**
     * 1 is error, 2 is empty, 3 is loading, and 0 or any other value shows the content view.
     */
    private int state = 0;
    private LayoutInflater inflater;

    /**
     * This constructor reads no attributes, so no error, empty or loading view exists, and
     * switching to states 1 to 3 throws.
     */
    public MultiUIStatesView(Context context) {
        super(context);
    }

    public MultiUIStatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public MultiUIStatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs) {
        inflater = LayoutInflater.from(getContext());
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                SpinnerStyleable.multiUIStatesViewAttrs);
        // Attribute index 2 is the error layout, 1 is the empty layout, 0 is the loading layout
        // and 3 is the starting state. The default of -1 marks a missing attribute, and then that
        // view is skipped.
        final int errorViewResId = a.getResourceId(2, -1);
        if (errorViewResId >= 0) {
            // The field is assigned before addView runs, so isContentView rejects this child and
            // it is not taken as the content view. Inflating with attachToRoot false still gives
            // the child FrameLayout layout params.
            errorView = inflater.inflate(errorViewResId, this, false);
            addView(errorView, errorView.getLayoutParams());
        }
        final int emptyViewResId = a.getResourceId(1, -1);
        if (emptyViewResId >= 0) {
            emptyView = inflater.inflate(emptyViewResId, this, false);
            addView(emptyView, emptyView.getLayoutParams());
        }
        final int loadingViewResId = a.getResourceId(0, -1);
        if (loadingViewResId >= 0) {
            loadingView = inflater.inflate(loadingViewResId, this, false);
            addView(loadingView, loadingView.getLayoutParams());
        }
        // A value outside 0 to 3 matches no case, so the state keeps its initial value of 0.
        final int state = a.getResourceId(3, 0);
        switch (state) {
            case 0:
                this.state = 0;
                break;
            case 1:
                this.state = 1;
                break;
            case 2:
                this.state = 2;
                break;
            case 3:
                this.state = 3;
                break;
        }
        a.recycle();
    }

    /**
     * Each addView and addViewInLayout override records the content view before delegating,
     * whichever path the framework or the caller uses.
     */
    @Override
    public void addView(View child) {
        if(isContentView(child)){
            contentView = child;
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(isContentView(child)){
            contentView = child;
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, int index) {
        if(isContentView(child)){
            contentView = child;
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        if(isContentView(child)){
            contentView = child;
        }
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if(isContentView(child)){
            contentView = child;
        }
        super.addView(child, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        if(isContentView(child)){
            contentView = child;
        }
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        if(isContentView(child)){
            contentView = child;
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Returns true only while no content view is set, or when the same view is added again, and
     * never for a state view. For example, after child A becomes the content view, adding B
     * returns false, and B is then left visible and unmanaged.
     */
    private boolean isContentView(View view) {
        return (contentView == null || view == contentView) &&
                view != errorView && view != emptyView && view != loadingView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // By attachment the content child must exist, normally as a child in the XML.
        if(contentView == null){
            throw new IllegalArgumentException("MarketMultiStatesView must configure a contentView via xml (recommended) ");
        }
        // This call is needed because setState skips a value equal to the current one. A starting
        // state of 3 from XML would otherwise never show the loading view.
        updateStateVisibility();
    }

    private void updateStateVisibility() {
        // The requested state's view must exist or a NullPointerException is thrown. Every other
        // existing managed view is set to GONE.
        switch (state) {
            default:
                if(contentView == null) throw new NullPointerException("MarketMultiStatesView must have a ContentView");
                contentView.setVisibility(View.VISIBLE);
                if(errorView != null) errorView.setVisibility(View.GONE);
                if(emptyView != null) emptyView.setVisibility(View.GONE);
                if(loadingView != null) loadingView.setVisibility(View.GONE);
                break;
            case 1:
                if(errorView == null) throw new NullPointerException("MarketMultiStatesView must have a ErrorView");
                errorView.setVisibility(View.VISIBLE);
                if(emptyView != null) emptyView.setVisibility(View.GONE);
                if(loadingView != null) loadingView.setVisibility(View.GONE);
                if(contentView != null) contentView.setVisibility(View.GONE);
                break;
            case 2:
                if(emptyView == null) throw new NullPointerException("MarketMultiStatesView must have a EmptyView");
                emptyView.setVisibility(View.VISIBLE);
                if(errorView != null) errorView.setVisibility(View.GONE);
                if(loadingView != null) loadingView.setVisibility(View.GONE);
                if(contentView != null) contentView.setVisibility(View.GONE);
                break;
            case 3:
                if(loadingView == null) throw new NullPointerException("MarketMultiStatesView must have a LoadingView");
                loadingView.setVisibility(View.VISIBLE);
                if(errorView != null) errorView.setVisibility(View.GONE);
                if(emptyView != null) emptyView.setVisibility(View.GONE);
                if(contentView != null) contentView.setVisibility(View.GONE);
                break;
        }
    }

    @Nullable
    public final View getStateView(int state){
        View view = null;
        switch (state){
            case 0:
                view = contentView;
                break;
            case 1:
                view = errorView;
                break;
            case 2:
                view = emptyView;
                break;
            case 3:
                view = loadingView;
                break;
            default:
                view = contentView;
                break;
        }
        return view;
    }

    public final void setState(int state) {
        // 同一时间只能显示一种状态
        if (state != this.state) {
            this.state = state;
            updateStateVisibility();
        }
    }

    // The names under which the store pages call getStateView and setState.
    @Nullable
    public final View getView(int state) {
        return getStateView(state);
    }

    public final void setViewState(int state) {
        // Delegates to setState, so a call with the current state does nothing.
        setState(state);
    }
}
