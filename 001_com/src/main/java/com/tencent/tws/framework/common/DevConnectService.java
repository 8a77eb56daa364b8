/*
 * Bound Android service that exposes device connection control to other components through the
 * IConnectService binder. Each binder call works through the DevMgr singleton: it reports the
 * current or last connected Bluetooth address, starts a connection to a bonded device found by
 * address, or disconnects.
 */
package com.tencent.tws.framework.common;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.tws.pipe.factory.PipeHelperFactory;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class DevConnectService extends Service{
    
    public  static  final    String      SERVICE_NAME = "com.tencent.tws.framework.common.DevConnectService";
    
    private final   String      TAG = "DevConnectService";
    
    /**
     * Returned from every onBind call, so all clients share this one stub.
     */
    public  IConnectService.Stub m_oBinder = new IConnectService.Stub(){

        @Override
        public List<String> getConnectedBtDevs() throws RemoteException {

            // Null, not an empty list, when nothing is connected or the device is not Bluetooth;
            // otherwise a one-element list holding its address.
            List<String> oBtDevList = null;
            
            Device oDev = DevMgr.getInstance().connectedDev();
            if( null != oDev && oDev.deviceType() == Device.enumDeviceType.DEVICE_BLUETOOTH ){
                
                oBtDevList = new ArrayList<String>();
                
                BluetoothDevice oBtDev = (BluetoothDevice)oDev.deviceObj();
                oBtDevList.add( oBtDev.getAddress() );
            }
            
            return    oBtDevList;
        }

        @Override
        public String getLastConnectedBtDevs() throws RemoteException
        {
            // Stays null when there is no last connected Bluetooth device.
            String strBtDevAddress = null;
            
            Device oDev = DevMgr.getInstance().lastConnectedDev();
            if( null != oDev && oDev.deviceType() == Device.enumDeviceType.DEVICE_BLUETOOTH ){
                
                BluetoothDevice oBtDev = (BluetoothDevice)oDev.deviceObj();
                strBtDevAddress = oBtDev.getAddress();
            }
            
            return    strBtDevAddress;
        }

        @Override
        public int asyncStartConnectBtDev(String strAddress) throws RemoteException {
            
            // 4 stays the result for an empty address or one absent from the bonded list;
            // otherwise the device is wrapped and DevMgr's result is returned.
            int errorCode = 4;
            
            if(TextUtils.isEmpty(strAddress)){
                QRomLog.e(TAG, "strAddress is empty");
            } else {
                BluetoothDevice oBtDev = getBtDevWithAddr(strAddress);
                if(null != oBtDev){
                    BluetoothDeviceWraper oDev = new BluetoothDeviceWraper( oBtDev );
                    errorCode  = DevMgr.getInstance().asyncConnectDev(oDev);
                }
            }
            return errorCode;
        }

        @Override
        public int asyncDisConnecteBtDev(String strAddress) throws RemoteException {
            // Whatever address is passed, the last connected device is cleared before the
            // disconnect is started.
            DevMgr.getInstance().clearLastConnectedDev();
            return    DevMgr.getInstance().asyncDisconnectDev();
        }
        
    };

    /*
     *  @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) 
    {
        return m_oBinder;
    }
    
    /**
     * Case-insensitive address match over PipeHelperFactory's bonded list; null when nothing
     * matches.
     */
    private BluetoothDevice getBtDevWithAddr(String strAddr)
    {
        ArrayList<BluetoothDevice> oArr = PipeHelperFactory.getInstance().getBondedDevices();
        int    nDevCnt = oArr.size();
        for( int nIndex = 0; nIndex < nDevCnt; ++nIndex )
        {
            BluetoothDevice oBTDev = oArr.get( nIndex );
            if( strAddr.equalsIgnoreCase(oBTDev.getAddress()) )
            {
                return   oBTDev;
            }
        }
        
        return   null;
    }
}
