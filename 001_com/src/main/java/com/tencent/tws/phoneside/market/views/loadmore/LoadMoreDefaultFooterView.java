/*
 * Footer view that shows the load state at the end of a list, with a spinner for loading and a
 * text line for the end and for errors. The container calls its four callbacks. Only onLoading
 * starts the spinner animation, and only onLoadFinish with more data remaining stops it. In that
 * case the footer turns INVISIBLE, so it keeps its layout space.
 */
package com.tencent.tws.phoneside.market.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.widget.SpinnerView;

import qrom.component.log.QRomLog;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {
	private static final String TAG = "LoadMoreDefaultFooterView";
    private SpinnerView mSpinner;
    private TextView mTextView;
    
    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }
    
    /**
     * The spinner and text fields are found in the inflated layout, so each callback relies on
     * that layout having both ids.
     */
    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.load_more_default_footer, this);
        mTextView = (TextView) findViewById(R.id.load_more_footer_text_view);
        mSpinner = (SpinnerView) findViewById(R.id.load_more_footer_spinner_view);
    }

	@Override
	public void onLoading(LoadMoreContainer container) {
		QRomLog.i(TAG, "onLoading() .....");
		setVisibility(View.VISIBLE);
		mTextView.setVisibility(View.GONE);
		mSpinner.setVisibility(View.VISIBLE);
		mSpinner.startAngleAnimate();
	}
	
	@Override
	public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        QRomLog.i(TAG, "onLoadFinish() .....");
		// With no more pages, the spinner is replaced by the no-more-data text and the footer
		// stays visible.
		if (!hasMore) {
		    setVisibility(View.VISIBLE);
		    mSpinner.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(R.string.store_home_load_more_no_more_data);
		} else {
			mSpinner.stopAngleAnimate();
			// INVISIBLE rather than GONE keeps the footer's height in the list.
			setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onWaitToLoadMore(LoadMoreContainer container) {
	    QRomLog.i(TAG, "onWaitToLoadMore() .....");
	    setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
	    QRomLog.i(TAG, "onLoadError() .....");
	    setVisibility(View.VISIBLE);
	    mSpinner.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(R.string.store_home_load_more_error);
	}

}
