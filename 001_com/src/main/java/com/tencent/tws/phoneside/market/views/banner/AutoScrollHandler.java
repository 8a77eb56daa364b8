/*
 * Advances a banner's ViewPager by one page every intervalMs (3000 by default), using a delayed
 * message on a UiHandler. start arms the first message, each handled message scrolls and posts the
 * next one, and stop removes the pending message to end the chain.
 */
package com.tencent.tws.phoneside.market.views.banner;

import android.os.Handler;
import android.os.Message;

import com.tencent.tws.handler.UiHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoScrollHandler implements Handler.Callback {

	private static final int MESSAGE_SCROLL_BANNER = 1;

	private BannerHost host;
	private AtomicBoolean running;

	private UiHandler<Handler.Callback> handler;
	private int intervalMs = 3000;
	private int pageCount;
	
	
	public static class BannerHost {
		final Banner banner;
		BannerHost(Banner banner){
			this.banner = banner;
		}
		public void scrollToNext(){
			banner.mViewPager.setCurrentItem(banner.mViewPager.getCurrentItem()+1, true);
		}
		public int getPageCount(){
			return banner.mBannerAdapter.getCount();
		}
	}
	
	public AutoScrollHandler(BannerHost host) {
		this.host = host;
		running = new AtomicBoolean(false);
		handler = new UiHandler<Handler.Callback>(this);
	}
	
	public final void start() {
		pageCount = host.getPageCount();
		// A banner with zero or one page never scrolls, and any pending message is removed.
		if (pageCount <= 1) {
			running.set(false);
			handler.removeMessages(MESSAGE_SCROLL_BANNER);
			return;
		} else {
			// compareAndSet keeps a second start from posting a parallel chain of messages while
			// one is already running.
			if (running.compareAndSet(false, true)) {
				handler.removeMessages(MESSAGE_SCROLL_BANNER);
				handler.sendEmptyMessageDelayed(MESSAGE_SCROLL_BANNER, intervalMs);
			}
		}
	}
	
	public final AutoScrollHandler setIntervalMs(int intervalMs) {
		this.intervalMs = intervalMs;
		return this;
	}
	
	public final void stop() {
		running.set(false);
		handler.removeMessages(MESSAGE_SCROLL_BANNER);
	}
	
	public final void resume() {
		start();
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
		case MESSAGE_SCROLL_BANNER: {
			host.scrollToNext();
			// Rescheduling here keeps the scrolling going; an interval set with setIntervalMs
			// applies from the next post.
			handler.sendEmptyMessageDelayed(MESSAGE_SCROLL_BANNER, intervalMs);
			break;
		}
		default: {
			break;
		}
		}
		return false;
	}
	
}
