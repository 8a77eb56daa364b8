/*
 * Compound view for the ROM download control: it inflates a layout holding an action button and a
 * progress area with a bar and a percentage label, and exposes setters that drive those children.
 * setSubViewVisiable decides which of the two is shown, while setMax and setProgress move the bar
 * and update the label together.
 */
package com.tencent.tws.phoneside.ota;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.utils.QromRippleUtils;

public class OTAProgressButton extends FrameLayout {

	protected ViewGroup root;
	public static final int STATE_INIT = 0;
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_PAUSE = 2;
	
	public Button mOperationButton;
	protected ViewGroup mProgressLayout;
	protected ProgressBar mProgressBar;
	protected TextView mProgressValue;
	
	public OTAProgressButton(Context context) {
		this(context, null);
	}

	public OTAProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Children cannot take focus, so the frame itself is focused as a single unit.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

		setFocusable(true);

		initViewChild(context);
	}

	private void initViewChild(Context context) {
		// Inflated without a parent, then added with match-parent params so it fills this frame.
		root = (ViewGroup) inflate(getContext(), R.layout.ota_download_progress_layout, null);
		LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(root, layoutParams);
		mOperationButton = (Button) root.findViewById(R.id.rom_download_btn);
		mProgressLayout = (ViewGroup) root.findViewById(R.id.rom_progress_layout);
		mProgressBar = (ProgressBar) root.findViewById(R.id.rom_progress_bar);
		mProgressValue = (TextView) root.findViewById(R.id.rom_progress_txt);
		
		mOperationButton.setBackground(QromRippleUtils.getHasContentDrawable(context, R.drawable.btn_default_holo_light));
	}

	public void setMax(int nMax) {
		mProgressBar.setMax(nMax);
	}
	/**
	 * The label shows the raw value plus a percent sign, so it matches the bar when max is 100:
	 * setProgress(42) then fills 42 percent and shows 42%.
	 */
	public void setProgress(int val) {
		mProgressBar.setProgress(val);
		mProgressBar.setSecondaryProgress(0);
		mProgressValue.setText(val + "%");
	}
	
	public void setProgressText(String val) {
		mProgressValue.setText(val);
	}
	
	public void setBtnText(String str) {
		mOperationButton.setText(str);
	}
	
	public void setBtnTextColor(int pixel){
		mOperationButton.setTextColor(pixel);
	}
	
	public boolean isProgressVisiable() {
		return mProgressLayout.getVisibility() == View.VISIBLE;
	}

	/**
	 * Both flags false hides the whole frame; otherwise the button is enabled exactly when
	 * visible, and hidden children use INVISIBLE so they keep their space.
	 */
	public void setSubViewVisiable(boolean btnVisible,boolean progressVisible) {
		if (btnVisible || progressVisible) {
			setVisibility(View.VISIBLE);
			mOperationButton.setEnabled(btnVisible);
			mOperationButton.setVisibility(btnVisible ? View.VISIBLE : View.INVISIBLE);
			mProgressLayout.setVisibility(progressVisible ? View.VISIBLE
					: View.INVISIBLE);
		} else {
			setVisibility(View.INVISIBLE);
		}
	}

	public void setBtnEnable(boolean flag){
		mOperationButton.setEnabled(flag);	
	}
}
