/*
 * Stand-alone screen showing the particle animation over a progress button fixed at 50 of 100 with
 * the text "50%". The animation starts on every resume and stops on every pause, following
 * ParticleView's start/stop pairing.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.ota.OTAProgressButton;

public class TestActivity extends Activity {
	ParticleView mAnimView;
	OTAProgressButton mOTAProgressButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ota_test);
		mAnimView = (ParticleView) this.findViewById(R.id.anim_view);
		 // Places the surface above the window, so its transparent pixels show the layout under
		 // it.
		 mAnimView.setZOrderOnTop(true);
		 
		
		
		
		 mOTAProgressButton = (OTAProgressButton) this.findViewById(R.id.btn_download_update);
		 mOTAProgressButton.setSubViewVisiable(true, false);
		 mOTAProgressButton.setMax(100);
		 mOTAProgressButton.setProgress(50);
		 mOTAProgressButton.setProgressText("50%");
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAnimView.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAnimView != null) {
			mAnimView.start();
		}
	}

}
