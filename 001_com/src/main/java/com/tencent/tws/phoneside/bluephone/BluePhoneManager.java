/*
 * Keeps a process-wide proxy to the Bluetooth headset (HFP) profile and uses it so that the
 * connected watch, taken from DevMgr, serves as the phone's call-audio device. init requests the
 * proxy asynchronously, onServiceConnected stores it and onServiceDisconnected clears it, and
 * every headset operation does nothing while it is null. disconnectOtherBluetoothHeadset drops one
 * other connected headset, turns its priority off and records its address.
 * restoreOtherBluetoothHeadset later turns that device's priority back on and forgets the address,
 * so it only acts after a disconnect has recorded one. The class also holds the current call
 * number and checks the telephony permissions that dialing needs.
 */
package com.tencent.tws.phoneside.bluephone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.tws.framework.common.BluetoothDeviceWraper;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BluePhoneManager implements BluetoothProfile.ServiceListener{
    private static final String TAG = "BluePhoneManager";
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static BluePhoneManager sInstance = null;
    /**
     * Headset profile proxy. It is null until onServiceConnected delivers it and again after
     * onServiceDisconnected, and each headset method checks it before use.
     */
    private BluetoothHeadset mBluetoothHeadset = null;
    private Context mContext = null;
    /**
     * Number of the call in progress as set by setCurrentTelnumber; init resets it to null.
     */
    private String mCurrentNumber = null;
    /**
     * Address of the headset that disconnectOtherBluetoothHeadset dropped; null or empty means
     * restoreOtherBluetoothHeadset has nothing to undo.
     */
    private String mLastDisconnectDevAddr = null;
    
    private BluePhoneManager(){
        
    }
    
    public static BluePhoneManager getInstance(){
        if (null == sInstance) {
            sInstance = new BluePhoneManager();
        }
        return sInstance;
    }
    
    /**
     * A null context leaves the manager uninitialised: no proxy is requested and checkPermission
     * keeps returning false.
     */
    public void init(Context context){
        if (null != context) {
            mContext = context;
            BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
            
            // getProfileProxy answers later through onServiceConnected, so mBluetoothHeadset stays
            // null for a while after init returns, and headset calls made in that window do
            // nothing.
            blueAdapter.getProfileProxy(mContext, this, BluetoothProfile.HEADSET);
            mCurrentNumber = null;
        }
    }
    
    /**
     * Hands the proxy back to the adapter. The field itself is not cleared here; only
     * onServiceDisconnected sets it to null.
     */
    public synchronized void release(){
        if (null != mBluetoothHeadset) {
            BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
            blueAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);           
        }
    }
        
    public synchronized void setCurrentTelnumber(String currentPhoneNumber){
        mCurrentNumber = currentPhoneNumber;
    }
    
    public synchronized String getCurrentTelnumber(){
        return mCurrentNumber;
    }
    
    /**
     * All three permissions must be granted. The && chain stops at the first denied one, so later
     * permissions are neither checked nor logged.
     */
    public boolean isPhonePermissionEnable(){
        return checkPermission("android.permission.PROCESS_OUTGOING_CALLS") &&
                checkPermission("android.permission.CALL_PHONE") && 
                checkPermission("android.permission.READ_PHONE_STATE");
    }
    
    /**
     * Returns false when init has not stored a context, as well as when the permission is denied.
     */
    public boolean checkPermission(String permission){
        boolean result = false;
        if(null != mContext){
            int ret = mContext.checkCallingOrSelfPermission(permission);
            Log.e(TAG,"Permission " + permission + " is " 
                   + (ret == PackageManager.PERMISSION_GRANTED ? "enable" : "disable"));
            if(ret == PackageManager.PERMISSION_GRANTED){
                result = true;
            }
        }
        return result;
    }
        
    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        switch (profile) {
        case BluetoothProfile.HEADSET:{
            Log.e(TAG,"onServiceConnected");
            // The cast holds because the HEADSET case only receives the headset profile proxy.
            mBluetoothHeadset = (BluetoothHeadset)proxy;
            break;
        }
        
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        switch (profile) {
        case BluetoothProfile.HEADSET:{
            Log.e(TAG,"onServiceDisconnected");
            mBluetoothHeadset = null;
            break;
        }
        }
    }
    
    /**
     * BluetoothHeadset.setPriority is a hidden API, so it is reached by reflection; a failure is
     * only logged.
     */
    private void setPriority(BluetoothDevice device, int priority) {
        try {
            BluetoothHeadset.class.getMethod("setPriority", BluetoothDevice.class, int.class)
                    .invoke(mBluetoothHeadset, device, priority);
        } catch (Exception e) {
            Log.e(TAG, "setPriority fail: " + e);
        }
    }

    /**
     * Sets PRIORITY_ON for the watch's BluetoothDevice. Nothing happens without a proxy, when no
     * device is connected, or when the connected device is not a BluetoothDeviceWraper or has no
     * device object.
     */
    public synchronized void setWatchHFPPriority(){
        if (null != mBluetoothHeadset) {
            Device watDev = DevMgr.getInstance().connectedDev();
            if (null == watDev || !(watDev instanceof BluetoothDeviceWraper)) {
                return;
            }
            BluetoothDevice blueWatDev = (BluetoothDevice)watDev.deviceObj();
            if (null == blueWatDev) {
                return;
            }
            Log.e(TAG, "set  watch priority : " + blueWatDev.getName() + " " + blueWatDev.getAddress());
            setPriority(blueWatDev, BluetoothHeadset.PRIORITY_ON);
        }
    }
    
    /**
     * Undoes disconnectOtherBluetoothHeadset by finding the recorded address among the bonded
     * devices and setting that device back to PRIORITY_ON. The headset is not reconnected here.
     */
    public synchronized void restoreOtherBluetoothHeadset(){
        if(null != mBluetoothHeadset){
            if (null == mLastDisconnectDevAddr || mLastDisconnectDevAddr.equals("")) {
                return;
            }
            Log.e(TAG,"restoreOtherBluetoothHeadset");
            BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> bondDevs = blueAdapter.getBondedDevices();
            if (null != bondDevs && bondDevs.size() > 0) {
                Iterator<BluetoothDevice> iterator = bondDevs.iterator();
                while (iterator.hasNext()) {
                    BluetoothDevice bd = iterator.next();
                    if (mLastDisconnectDevAddr.equals(bd.getAddress())) {
                        Log.e(TAG,"restore bonded head set : " + bd.getName() + " " + bd.getAddress());
                        setPriority(bd, BluetoothHeadset.PRIORITY_ON);
                    }
                }
            }
            // Cleared even when the address is no longer bonded, so each recorded disconnect is
            // restored at most once.
            mLastDisconnectDevAddr = null;
        }
    }
    
    /**
     * Drops one headset other than the watch from HFP, records its address and turns its priority
     * off. It returns early without logging the time when no device is connected or the watch has
     * no BluetoothDevice.
     */
    public synchronized void disconnectOtherBluetoothHeadset(){
        if(null != mBluetoothHeadset){
            Log.e(TAG,"disconnectOtherBluetoothHeadset");
            BluetoothDeviceWraper watDevWraper = null; 
            Device watDev = DevMgr.getInstance().connectedDev();
            if (null == watDev) {
                return ;
            }
            long start = System.currentTimeMillis();
            if (watDev instanceof BluetoothDeviceWraper) {
                watDevWraper = (BluetoothDeviceWraper)watDev;
                BluetoothDevice blueWatDev = (BluetoothDevice)watDevWraper.deviceObj();
                if (null == blueWatDev) {
                    return;
                }
                BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
                Set<BluetoothDevice> bondDevs = blueAdapter.getBondedDevices();
                if (null != bondDevs && bondDevs.size() > 0) {
                    Iterator<BluetoothDevice> iterator = bondDevs.iterator();
                    while (iterator.hasNext()) {
                        BluetoothDevice bd = iterator.next();
                        // Only the first bonded non-watch device whose headset state is
                        // STATE_CONNECTED is handled, and the break leaves the rest alone.
                        // Example: with bonded devices iterated as A (connected), B (connected), W
                        // (watch), A is disconnected and recorded while B stays connected.
                        if (!bd.equals(blueWatDev) &&
                                mBluetoothHeadset.getConnectionState(bd) == BluetoothHeadset.STATE_CONNECTED){
                            Log.e(TAG, "disconnect this device");
                            mBluetoothHeadset.disconnect(bd);
                            mLastDisconnectDevAddr = bd.getAddress();
                            // PRIORITY_OFF keeps the dropped headset from auto-connecting until
                            // restoreOtherBluetoothHeadset sets it back to PRIORITY_ON.
                            setPriority(bd, BluetoothHeadset.PRIORITY_OFF);
                            break;
                        }
                    }
                }
            }
            long spend = System.currentTimeMillis() - start;
            Log.e(TAG,"disconnectOtherBluetoothHeadset time : " + spend);
        }
    }
     
    /**
     * Returns true as soon as any HFP-connected device other than the watch is found. If the
     * connected device is not a BluetoothDeviceWraper, blueWatDev stays null and every connected
     * device counts, the watch included.
     */
    public synchronized boolean hasOtherHeasSet(){
        if (null != mBluetoothHeadset) {
            Device watDev = DevMgr.getInstance().connectedDev();
            BluetoothDevice blueWatDev = null;
            if (watDev instanceof BluetoothDeviceWraper) {
                BluetoothDeviceWraper watDevWraper = (BluetoothDeviceWraper) watDev;
                blueWatDev = (BluetoothDevice) watDevWraper.deviceObj();
            }          
            List<BluetoothDevice> linkDevs = mBluetoothHeadset.getConnectedDevices();
            if(null != linkDevs && linkDevs.size() != 0){//当前可能只是连接了一部蓝牙手表，没有其他的设备了。
                Iterator<BluetoothDevice> iterator = linkDevs.iterator();
                while (iterator.hasNext()) {
                    BluetoothDevice bd = iterator.next();
                    if (null != blueWatDev && blueWatDev.equals(bd)) {
                        continue;
                    }
                    Log.e(TAG, "head set is connected : " + bd.getName() + " " + bd.getAddress());
                    return true;
                }
            }
            
        }
        return false;
    }
}
