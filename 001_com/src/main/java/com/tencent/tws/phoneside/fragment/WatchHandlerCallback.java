/*
 * Passes messages with what 1 to MyWatchFragment.handleWatchMessage and ignores all others;
 * returning false lets the Handler's own handleMessage run too.
 */
package com.tencent.tws.phoneside.fragment;

import android.os.Handler;
import android.os.Message;

final class WatchHandlerCallback implements Handler.Callback{
	private MyWatchFragment fragment;
	
	WatchHandlerCallback(MyWatchFragment fragment){
		this.fragment = fragment;
	}

	@Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            	MyWatchFragment.handleWatchMessage(fragment, msg);
                break;

            default:
                break;
        }

        return false;
    }
}
