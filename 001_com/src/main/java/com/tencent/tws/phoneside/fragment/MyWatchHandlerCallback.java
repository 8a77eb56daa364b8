/*
 * Dispatches MyWatchFragment handler messages by their what code. Code 1 goes to device handling,
 * 2 to item handling, 3 loads the item array and 4 shows local items; other codes are ignored.
 */
package com.tencent.tws.phoneside.fragment;

import android.os.Handler;
import android.os.Message;

final class MyWatchHandlerCallback implements Handler.Callback {
	private MyWatchFragment fragment;
	
	MyWatchHandlerCallback(MyWatchFragment fragment) {
		 this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
	    switch (msg.what) {
	        case 1:
	        	MyWatchFragment.handleDeviceMessage(fragment, msg);
	            break;
	            
	        case 2:
	            MyWatchFragment.handleItemMessage(fragment, msg);
	            break;
	
	        case 3:
	            MyWatchFragment.loadItemArray(fragment);
	            break;
	
	        case 4:
	            MyWatchFragment.requestShowLocalItems(fragment);
	            break;
	
	        default:
	            break;
	    }
	
	    // Returning false means a Handler that uses this callback still runs its own handleMessage
	    // afterwards.
	    return false;
	}
	
}
