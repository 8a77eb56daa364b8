/*
 * Runnable that loads imageUrl into the fragment's watchBgView with Volley. The default watch
 * drawable shows while the image loads and again on error, and any exception is printed and
 * swallowed.
 */
package com.tencent.tws.phoneside.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.TheApplication;

final class ImageLoadTask implements Runnable{
	private MyWatchFragment fragment;
	 private String imageUrl;
	
	ImageLoadTask(MyWatchFragment fragment, String imageUrl) {
		 this.fragment = fragment;
         this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		 try {
             RequestQueue mRequestQueue = Volley.newRequestQueue(
                     TheApplication.getInstance());
             ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(
            		 fragment.watchBgView, R.drawable.twatch_dm_png_default_watch,
                     R.drawable.twatch_dm_png_default_watch);
             // The ImageLoader is stored on the fragment, so its BitmapCache persists across runs;
             // the queue built on this run is used only when the loader is new.
             if (fragment.imageLoader == null) {
            	 fragment.imageLoader = new ImageLoader(mRequestQueue,
                         fragment.new BitmapCache());
             }
             fragment.imageLoader.get(imageUrl, imageListener);
         } catch (Exception e) {
             e.printStackTrace();
         }
	}
	
}
