/*
 * Acts as a b subclass that receives location results, forwards each one to every registered a_2
 * notification, and turns the latest raw payload into an encoded position request.
 * onLocationDataUpdate keeps the bytes in lastData and then stops location, so each start yields
 * one data result, while onLocationUpdate only forwards. getDeviceData parses that payload as
 * JSON, fills a DeviceData, encodes it with the shared native QLBSJNI and wraps it in a UniPacket.
 */
package com.tencent.yiya.lbs;

import LBSAPIProtocol.Cell;
import LBSAPIProtocol.DeviceData;
import LBSAPIProtocol.GPS;
import LBSAPIProtocol.Measure;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.lbsapi.core.QLBSJNI;
import com.tencent.lbsapi.core.a_2;
import com.tencent.map.a.a.b;
import com.tencent.map.a.a.d;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LbsLocationListener extends b {
    private static QLBSJNI qlbsJni = null;
    /**
     * Latest payload; replaced by onLocationDataUpdate or by a non-null getDeviceData argument,
     * and reused when getDeviceData gets null.
     */
    private byte[] lastData = null;
    private ArrayList<a_2> qlbsNotifications = new ArrayList<a_2>();

    /**
     * YiyaLBSManager passes (0, 1, 3, 4) for cell requests and (1, 1, 0, 1) for map requests; the
     * values go unchanged to the superclass.
     */
    public LbsLocationListener(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super(paramInt1, paramInt2, paramInt3, paramInt4);
    }

    @Override
    public void onLocationDataUpdate(byte[] data, int paramInt) {
        qrom.component.log.b.b("LbsLocationListener", "lbs定位返回");
        this.lastData = data;
        if (this.qlbsNotifications.size() > 0) {
            Iterator it = this.qlbsNotifications.iterator();
            while (it.hasNext()) {
                ((a_2) it.next()).onLocationEndWithData(data);
            }
        }
        // onLocationUpdate has no matching stop, so object results continue until stopLocation or
        // release is called.
        stopLocation();
    }

    @Override
    public void onLocationUpdate(d locResult) {
        qrom.component.log.b.b("LbsLocationListener", "lbs定位返回");
        if (this.qlbsNotifications.size() > 0) {
            Iterator it = this.qlbsNotifications.iterator();
            while (it.hasNext()) {
                ((a_2) it.next()).onLocationEndWithLocresult(locResult);
            }
        }
    }

    public void startLocation(Context context) {
        com.tencent.map.a.a.a_2 locationManager = com.tencent.map.a.a.a_2.a();
        // The listener is handed over only when this registration call returns true; otherwise the
        // method returns without starting anything.
        if (locationManager.a("your_app_name", "YOUR-REG-CODE")) {
            locationManager = com.tencent.map.a.a.a_2.a();
            locationManager.a(context, this);
        }
    }

    public void stopLocation() {
        com.tencent.map.a.a.a_2.a().b();
    }

    public void registerQLBSNotification(a_2 notification) {
        this.qlbsNotifications.add(notification);
    }

    public void unRegisterQLBSNotification(a_2 notification) {
        this.qlbsNotifications.remove(notification);
    }

    public void release() {
        stopLocation();
        this.qlbsNotifications.clear();
    }

    public byte[] getDeviceData(byte[] data) {
        DeviceData deviceData;
        int i;
        JSONObject obj;
        String strCellInfo = "";
        byte[] requestData = null;
        if (qlbsJni == null) {
            qlbsJni = new QLBSJNI();
            qlbsJni.init();
        }
        // When the native side reports LBS disabled, no payload is stored or parsed and null is
        // returned.
        if (!QLBSJNI.lbsEnabled) {
            return null;
        }
        if (data != null) {
            this.lastData = data;
        }
        // A missing or empty payload yields null.
        if (this.lastData != null && this.lastData.length != 0) {
            try {
                strCellInfo = new String(this.lastData);
                qrom.component.log.b.b("LbsLocationListener", "str = " + strCellInfo);
                obj = new JSONObject(strCellInfo);
                JSONArray cells = obj.getJSONArray("cells");
                JSONObject location = (JSONObject) obj.get("location");
                // Both stay at 900000000 when the location object is empty; otherwise the JSON
                // integers are used unchanged.
                int latitude = 900000000;
                int longitude = 900000000;
                if (location.length() > 0) {
                    latitude = location.getInt("latitude");
                    longitude = location.getInt("longitude");
                }

                deviceData = new DeviceData();
                deviceData.setStCurMeasure(new Measure());
                deviceData.getStCurMeasure().setVCells(new ArrayList<Cell>());

                int length = cells.length();
                for (i = 0; i < length; ++i) {
                    JSONObject cell = (JSONObject) cells.get(i);
                    int mcc = cell.getInt("mcc");
                    int mnc = cell.getInt("mnc");
                    int lac = cell.getInt("lac");
                    int cellid = cell.getInt("cellid");
                    deviceData.getStCurMeasure().getVCells().add(new Cell((short) mcc, (short) mnc, lac, cellid));
                }
                deviceData.getStCurMeasure().setStGps(new GPS(latitude, longitude, -1, 0));

                ArrayList<Long> macs = parseWifiMacs(obj.getJSONArray("wifis"));
                deviceData.getStCurMeasure().setVMacs(macs);
                deviceData.getStCurMeasure().setStrExtraInfo("");
                deviceData.setVMeasures(new ArrayList<Measure>());
                deviceData.setStrImei(obj.getJSONObject("attribute").getString("imei"));
                deviceData.setStrAppUA("yiya_android");
                deviceData.setEDeviceType(1);
                UniPacket packet = new UniPacket();
                packet.setRequestId(0);
                packet.setEncodeName("utf-8");
                packet.setServantName("LBS.AddressServer.AddressServantObj");
                packet.setFuncName("ReqGetPositionApi");
                packet.put("AuthName", "your_lbs_auth_name");

                UniPacket devicePacket = new UniPacket();
                devicePacket.setEncodeName("utf-8");
                devicePacket.setServantName("LBS.AddressServer.AddressServantObj");
                devicePacket.setFuncName("DeviceData");
                devicePacket.put("DeviceData", deviceData);
                // The inner DeviceData packet is encoded first and passed with the auth strings
                // through the native encoder; its output becomes DeviceDataStr in the outer
                // ReqGetPositionApi packet, and a null encoder result leaves requestData null.
                byte[] encodeData = qlbsJni.encode(devicePacket.encode(), "your_lbs_auth_name", "your_lbs_auth_key");
                if (encodeData != null) {
                    packet.put("DeviceDataStr", encodeData);
                    requestData = packet.encode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
            }
            return requestData;
        }
        return null;
    }

    /**
     * Returns one long per wifi entry, in array order, holding the MAC as a 48-bit number; returns
     * null if any entry or its mac key cannot be read.
     */
    private static ArrayList<Long> parseWifiMacs(JSONArray wifis) {
        int i;
        ArrayList<Long> macs = new ArrayList<Long>();
        int length = wifis.length();
        for (i = 0; i < length; ++i) {
            JSONObject wifiEntry = null;
            String mac = "";
            try {
                wifiEntry = (JSONObject) wifis.get(i);
                mac = (String) wifiEntry.get("mac");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            String macParts[] = mac.split(":");
            byte[] bts = {0, 0, 0, 0, 0, 0, 0, 0
            };
            // the MAC octets are stored in reverse order, then packed into a long
            for (int j = 0; j < macParts.length; ++j) {
                // For "00:11:22:33:44:55" part 0 lands in bts[5] and part 5 in bts[0], and the
                // packing below puts bts[0] in the lowest byte, giving 0x001122334455; more than
                // six parts would index below zero.
                bts[5 - j] = (byte) Integer.parseInt(macParts[j], 16);
            }
            // bts[6] and bts[7] stay zero, so the top 16 bits are always clear; the 0xff masks
            // stop negative bytes such as (byte) 0xff from sign-extending.
            long macValue = ((bts[0] & 0xff) | ((long) (bts[1] & 0xff) << 8) | ((long) (bts[2] & 0xff) << 16) | ((long) (bts[3] & 0xff) << 24) | ((long) (bts[4] & 0xff) << 32) | ((long) (bts[5] & 0xff) << 40) | ((long) (bts[6] & 0xff) << 48) | ((long) (bts[7] & 0xff) << 56));
            macs.add(Long.valueOf(macValue));
        }
        return macs;
    }
}
