/*
 * Tracks, in one process-wide instance, whether the watch is connected and whether the phone has
 * network, using broadcasts. The constructor registers a receiver for the device connection
 * actions and for connectivity changes. Each broadcast is handled on its own thread while the
 * listener-set lock is held. There it updates the flags, calls each registered DmListener, and
 * pushes the phone's network state to the watch on connect and on every connectivity change.
 * Callers read the cached flags through isDmConnect and isPhoneNetworkAvalide.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.PhoneInvokeHandler;
import com.tencent.tws.phoneside.utils.NetworkUitls;

import java.util.HashSet;
import java.util.Set;

import qrom.component.log.QRomLog;

public class DmStatus{
	private static final String TAG = "phone_DmStatus";
	/**
	 * Created by whichever of init or get runs first, and that call's Context registers the
	 * receiver for the life of the instance.
	 */
	private static volatile DmStatus mInstance;

	private Context mContext;
	/**
	 * Locked on itself by add, remove and the broadcast thread, so a broadcast's flag update and
	 * its callbacks are not interleaved with listener changes.
	 */
	private Set<DmListener> mDmListeners;
	/**
	 * Stays false until a connect action arrives, or a device-state broadcast with is_connect set
	 * to true.
	 */
	private boolean isDmConnected = false;
     //手机网络状态
    private boolean isPhoneNetworkOk = true;

	/**
	 * onConnect and onDisconnect are called on a background thread while the listener set is
	 * locked.
	 */
	public interface DmListener{
		void onConnect();
		void onDisconnect();
        //手机网络状态 可用
        void onPhoneNetworkAvalide();
        //手机网络状态　不可用
        void onPhoneNetworkUnavalide();
	}
	
	private DmStatus(Context context) {
		mContext = context;
		mDmListeners = new HashSet<DmStatus.DmListener>();

        IntentFilter intent = new IntentFilter();
		intent.addAction(ResultCode.DEVICE_CONNECTED);
		intent.addAction(ResultCode.DEVICE_ACTIVE_DISCONNECTED);
		intent.addAction(ResultCode.DEVICE_PASSIVE_DISCONNECTED);
		intent.addAction(ResultCode.DEVICE_CURRENT_DEVICE_STATE);
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络状态改变

		mContext.registerReceiver(mReceiverBluetooth, intent);
	}
	
	/**
	 * Does nothing once an instance exists, so a Context passed later is ignored.
	 */
	public static void init(Context context){
		if(mInstance == null)
			mInstance = new DmStatus(context);
	}
	
	/**
	 * Falls back to the application object as the Context when init has not run.
	 */
	public static DmStatus get(){
		if(mInstance == null)
			mInstance = new DmStatus(TheApplication.getInstance());
		return mInstance;
	}
	
	public void addListeners(DmListener dl){
		synchronized (mDmListeners) {
			mDmListeners.add(dl);
		}
 	}
	public void removeListener(DmListener dl){
		synchronized (mDmListeners) {
			mDmListeners.remove(dl);
		}
	}
	
	//--------------------------------------------------------
	private BroadcastReceiver mReceiverBluetooth = new BroadcastReceiver() {
        // Hands the work to a new thread so onReceive returns at once; the synchronized block then
        // serializes the handling of broadcasts.
        public void onReceive(final Context context, final Intent intent) {
            Thread t = new Thread(){
                public void run(){
                    synchronized (mDmListeners) {
                        String str = intent.getAction();
                        QRomLog.v(TAG, "handle br action : "+str);
                        if(str.equals(ResultCode.DEVICE_CONNECTED)){
                            isDmConnected = true;
                            for(DmListener dl : mDmListeners){
                                dl.onConnect();
                            }
                            //设备连接后，通知手表当前手机网络状态
                            processNetStatus(context);
                        }
                        else if(str.equals(ResultCode.DEVICE_ACTIVE_DISCONNECTED) ||
                                str.equals(ResultCode.DEVICE_PASSIVE_DISCONNECTED)){
                            isDmConnected = false;
                            for(DmListener dl : mDmListeners){
                                dl.onDisconnect();
                            }
                        }
                        else if(str.equals(ResultCode.DEVICE_CURRENT_DEVICE_STATE)){
                            // A missing is_connect extra defaults to false and is handled as a
                            // disconnect.
                            boolean flag = intent.getBooleanExtra("is_connect", false);
                            if(flag) {
                                isDmConnected = true;
                                for(DmListener dl : mDmListeners){
                                    dl.onConnect();
                                }
                                //设备连接后，通知手表当前手机网络状态
                                processNetStatus(context);
                            }else{
                                isDmConnected = false;
                                for(DmListener dl : mDmListeners){
                                    dl.onDisconnect();
                                }
                            }
                        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(str)) {
                            //手机网络状态发生改变，通知手表当前网络状态
                            processNetStatus(context);
                        }
                    }
                }
            };
            t.start();
        }
    };

    //把手机网络状态发送给手表
    private void processNetStatus(Context context){
        // Runs on connect and on every connectivity change, and sends the result to the watch
        // whether or not isDmConnected is true.
        if(isNetworkAvailable(context)){
            isPhoneNetworkOk = true;
        }else {
            isPhoneNetworkOk = false;
        }
        //区分具体的网络类型
        int networkType = NetworkUitls.getNetWorkType(context);
        QRomLog.v(TAG, "handle net status "+isPhoneNetworkOk+", type:" + networkType);
        PhoneInvokeHandler.SendToWatchUtil.sendWatchNetStatus(isPhoneNetworkOk, networkType);
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a null service, a null array or an
     * empty array gives false.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo ni : info) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //-------------------------------------------------------------
    public boolean isDmConnect(){
		return isDmConnected;
	}
	
	public boolean isPhoneNetworkAvalide(){
        return isPhoneNetworkOk;
    }

    /**
     * 向手表端发送获取状态信息的广播
     */
    public void sendGetBluetoothStateBroadcast(){
        // setPackage limits delivery to components of the watch-side package.
        Intent intent = new Intent();
        intent.setAction(ResultCode.DEVICE_SEND_COMMAND_INFO);
        intent.setPackage("com.tencent.tws.watchside");
        mContext.sendBroadcast(intent);
    }

    /**
     * Action strings shared by the intent filter above and the outgoing command broadcast;
     * DEVICE_CURRENT_DEVICE_STATE is read together with the boolean extra is_connect.
     */
    private class ResultCode {

        /** 设备连接上 */
        public static final String DEVICE_CONNECTED = "Action.Tws.device_connected";

        public static final String DEVICE_SEND_COMMAND_INFO = "Action.Tws.send.command.info";

        /** 设备断开(主动断开) */
        public static final String DEVICE_ACTIVE_DISCONNECTED = "Action.Tws.device_active_disconnected";

        /** 设备断开（非主动断开） */
        public static final String DEVICE_PASSIVE_DISCONNECTED = "Action.Tws.device_passive_disconnected";

        /** 设备连接状态 */
        public static final String DEVICE_CURRENT_DEVICE_STATE = "Action.Tws.device_connect_state";

    }

}
