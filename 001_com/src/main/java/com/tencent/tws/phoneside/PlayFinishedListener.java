/*
 * When the intro animation on the pair screen finishes, switches its GIF view over to the looping
 * boot animation.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.widget.GifMovieView;

import qrom.component.log.QRomLog;

final class PlayFinishedListener implements GifMovieView.OnPlayFinishedListener {
	private LoginOrPairActivity activity;

	PlayFinishedListener(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPlayFinished() {
		QRomLog.v("LoginOrPairActivity", "-----------OnPlayFinishedListener--------");

				// The new resource is set first, then the size and end-notification flags are
				// cleared, and playback resumes last.
				this.activity.loginGifIcon.setMovieResource(R.drawable.boot_animation_loop);
				this.activity.loginGifIcon.setUseFixedSize(false);
				this.activity.loginGifIcon.setNotifyOnEnd(false);
				this.activity.loginGifIcon.resume(false);
	}
}
