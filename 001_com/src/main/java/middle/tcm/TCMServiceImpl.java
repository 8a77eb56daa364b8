/*
 * Keeps one TCMServiceObserver for the process: init builds it under a class lock, and the
 * constructor registers it with TCMManager's initialized instance and then hands the application
 * context to PushContext. TCMManager must already be initialized, otherwise construction throws
 * RuntimeException.
 */
package middle.tcm;

import android.content.Context;
import android.os.IBinder;

import qrom.component.push.TCMManager;
import qrom.component.push.TCMServiceObserver;
import qrom.component.push.core.PushContext;
import qrom.component.push.base.utils.LogUtil;
import qrom.component.statistic.rom.RomServiceBinder;

public class TCMServiceImpl extends TCMServiceObserver{
	
	private Context mContext = null;
	
	private static TCMServiceImpl sInstance = null;
	
	/**
	 * Once an instance exists, later calls return at once and their context argument is ignored.
	 */
	public static void init(Context context) {
		if( sInstance == null) {
			synchronized (TCMServiceImpl.class) {
				if( sInstance == null ) {
					sInstance = new TCMServiceImpl(context);
				}
			}
		}
	}
	
	public TCMServiceImpl() {
	}
	
	public TCMServiceImpl(Context context) {
		logD("TCMServiceImpl", "TCMServiceImpl create...");
		if (TCMManager.getInitedInstance() != null) {
			TCMManager.getInitedInstance().registerTCMServiceObserver(this);
		} else {
		    throw new RuntimeException("the problem of using TCM SDK about TCMServiceImpl");
		}
		initInternal(context);
	}
	
	public void initInternal(Context context) {
		// The application context is kept rather than the one passed in, so the stored reference
		// outlives any single activity.
		mContext = context.getApplicationContext();
		PushContext.init(mContext);
	}

	@Override
	public boolean onMessage(Context context, String cmdId, int type, int errCode, byte[] data, boolean isOnMainThread) {
		return false;
	}

	@Override
	public IBinder getStatisticBinder() {
		return new RomServiceBinder();
	}

	@Override
	public void onCreate() {
		// Relies on mContext set by initInternal; an instance made with the no-argument
		// constructor still has null here.
		PushContext.init(mContext);
	}
	
	public void logD(String tag, String msg) {
		LogUtil.LogD(tag, msg);
	}
	
}
