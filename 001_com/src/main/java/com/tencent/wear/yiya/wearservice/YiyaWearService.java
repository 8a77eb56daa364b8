/*
 * Bridges voice-assistant traffic between a connected watch and the phone. handleDevicePacket is
 * the entry point for data from the watch: it runs speech-to-text (type 1) and text-to-scene (type
 * 2) network requests synchronously on the caller's thread, and it queues everything else to one
 * background HandlerThread. That thread decodes each YiyaDevicePacket, and processDevicePacket
 * dispatches on its command to fetch details, place calls, open URLs, contacts or map navigation,
 * or return movie images. Results go back to the watch through send, which gzips the packet, or
 * through sendWxFlowResult2Watch, which sends raw bytes. The static handler exists only after the
 * first init() or get() call.
 */
package com.tencent.wear.yiya.wearservice;

import TIRI.TiriWupAgent;
import TIRI.Voice2TxtReq;
import TIRI.Voice2TxtRsp;
import TIRI.VoiceEngine;
import TIRI.WXAudioParm;
import TIRI.YiyaCallRsp;
import TIRI.YiyaMeishiShopInfo;
import TIRI.YiyaRsp;
import TIRI.YiyaTermGetTrainDetailReq;
import TIRI.YiyaWeatherReq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Contacts;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.DeviceManager;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.proto.InvokeItem;
import com.tencent.tws.qrom.widget.Toast;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.debug.DebugConsole;
import com.tencent.wear.yiya.YiyaWearRemote.YiyaDevicePacket;
import com.tencent.wear.yiya.YiyaWearRemote.YiyaWxMessage;
import com.tencent.wear.yiya.scene.impl.YiyaPhoneCallSceneHandler;
import com.tencent.wear.yiya.scene.impl.YiyaPhoneMovieSceneHandler;
import com.tencent.yiya.core.YiyaCallParser;
import com.tencent.yiya.core.YiyaSessionManager;
import com.tencent.yiya.utils.CallHistoryRecorder;
import com.tencent.yiya.utils.YiyaMapUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.WupInfo;
import qrom.component.wup.apiv2.WupOption;
import qrom.component.wup.apiv2.WupResult;

public class YiyaWearService {

    static final String TAG = "YiyaWearService" ;


    /**
     * Set in the constructor from the application instance and shared by the static methods, so it
     * is null until the singleton has been created once.
     */
    private static Context mContext;
    /**
     * Static, so only the first constructor call starts a HandlerThread; every later instance
     * reuses this handler and its looper.
     */
    private static volatile WearMessageHandler mDataHandler;

    /**
     * Lazily created by either init or get, and both use the same null check.
     */
    private static volatile YiyaWearService mYiyaWearService;


    /**
     * Creates the singleton ahead of time so mDataHandler exists before handleDevicePacket is
     * called; if neither this nor get has run, incoming watch packets are dropped.
     */
    public static void init(){
        if(mYiyaWearService == null){
            mYiyaWearService = new YiyaWearService();
        }
    }

    /**
     * Used by the static paths (voice result, movie image) to reach instance methods such as send.
     */
    public static YiyaWearService get(){
        if(mYiyaWearService == null){
            mYiyaWearService = new YiyaWearService();
        }
        return mYiyaWearService;
    }

    /**
     * Private constructor; the data thread started here is never quit, and all default-type
     * packets are handled on it in arrival order.
     */
    private YiyaWearService(){
        QRomLog.i(TAG, "onCreate");
        mContext = TheApplication.getInstance();
        if (mDataHandler == null) {
            HandlerThread dataThread = new HandlerThread(TAG);
            dataThread.start();
            mDataHandler = new WearMessageHandler(dataThread.getLooper());
        }
    }

    /**
     * Wakes the screen (ACQUIRE_CAUSES_WAKEUP) before an activity is launched for the user. The
     * lock is held at most 10000 ms and is never released explicitly, because the WakeLock object
     * is local; only the timeout ends it.
     */
    private void acquireWackeLock() {
        PowerManager powerManager = (PowerManager)YiyaPhoneApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, TAG);
        mWakelock.acquire(10000);
        mWakelock.setReferenceCounted(false);
    }

    /**
     * Runs on the data thread; only message code 3, posted by handleDevicePacket for packets that
     * are not voice or text requests, is acted on.
     */
    final class WearMessageHandler extends Handler {

        private YiyaWearService service;

        public WearMessageHandler(Looper looper) {
            super(looper);
            // Keeps the enclosing instance so packet processing uses the service that created the
            // handler.
            service = YiyaWearService.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // 手表传来的数据包
                    case 3:
                        // msg.obj is the raw byte array passed to obtainMessage; a null result
                        // from fromBytes means the bytes could not be parsed.
                        YiyaDevicePacket packet = YiyaDevicePacket
                                .fromBytes((byte[]) msg.obj);
                        QRomLog.i(TAG, "handleYiyaWatchData()");
                        if (packet == null) {
                            QRomLog.e(TAG,
                                    "onReceive fromBytes error, packet is null");
                        } else {
                            // Invalid packets are logged with their description and dropped
                            // without a reply to the watch.
                            if (packet.isValid()) {
                                try {
                                    // Wrapped so a failure in any single command does not escape
                                    // handleMessage and stop the data thread's looper.
                                    service.processDevicePacket(packet);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                QRomLog.e(TAG, "onReceive but packet.isValid()"
                                        + packet.toDesc());
                            }

                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dispatches on packet.cmd. "yiyarequest" carries a YiyaWxMessage whose arg chooses the action
     * and whose data holds its payload; the debug commands toggle or feed the debug console; any
     * other cmd is parsed as an integer, where only 1000 (map route) is handled.
     */
    private void processDevicePacket(YiyaDevicePacket packet){
        if ("yiyarequest".equals(packet.cmd)) {
            QRomLog.i("handleDevicePacket", "scene detail request");
            // Session GUID attached to the weather and train requests sent to the server.
            String deviceGuid = YiyaSessionManager.getInstance(mContext).getGUIDStr(); //deviceGuid,
            YiyaWxMessage request = YiyaWxMessage.fromBytes(packet.rawData);
            if (request == null) {
                QRomLog.i("handleDevicePacket", "wxMessage is null , do nothing !!");
            } else if ("weather_detail"
                    .equals(request.arg)) {
                YiyaWeatherReq weatherReq = new YiyaWeatherReq();
                // Fills the empty request struct from the watch's encoded bytes; only stCityInfo
                // is then used for the weather package.
                YiyaCallParser.decode(weatherReq, request.data);
                TiriWupAgent.sendAsync(2, YiyaCallParser.getInstance().generateYiyaWeatherReqOssPackage(weatherReq.stCityInfo, deviceGuid));
            } else if ("train_detail"
                    .equals(request.arg)) {
                YiyaTermGetTrainDetailReq trainReq = new YiyaTermGetTrainDetailReq();
                YiyaCallParser.decode(trainReq, request.data);
                // Train name, from and to cities and time string are taken from the decoded
                // request; the server reply arrives asynchronously and is not handled here.
                TiriWupAgent.sendAsync(2, YiyaCallParser.getInstance().generateYiyaTrainDetailReqOssPackage(trainReq.sTrainName, trainReq.sFromCity,
                        trainReq.sToCity, trainReq.sTimeStr, 1, deviceGuid));
            } else if ("call_req".equals(request.arg)) {
                // The watch sends a YiyaCallRsp; its sName field is used directly as the number in
                // a tel: URI for ACTION_CALL.
                YiyaCallRsp callRsp = new YiyaCallRsp();
                YiyaCallParser.decode(callRsp,request.data) ;
                try {
                    // Any failure to start the dialer, such as a missing call permission, is
                    // swallowed and nothing is sent back.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+callRsp.sName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YiyaPhoneApplication.getInstance().startActivity(intent);
                } catch (Exception e) {
                }
            }else if("broswer_req".equals(request.arg)){
                acquireWackeLock();
                // The payload is decoded with the platform default charset and appended unencoded
                // as the query of a fixed web search URL.
                String url = new String(request.data) ;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.baidu.com/s?wd=" + url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }else if("open_url".equals(request.arg)){
                acquireWackeLock();
                // Here the payload is treated as a complete URL and opened in any browsable
                // activity.
                String url = new String(request.data) ;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }else if ("get_movie_img".endsWith(request.arg)){
                // The payload string is the key used to look up the cached movie bitmap; the reply
                // is sent back to the watch if found.
                processGetImageDate(new String(request.data));
            }else if ("release_movie_img".endsWith(request.arg)){
                // Lets the movie scene handler free its cached bitmaps once the watch no longer
                // needs them.
                YiyaPhoneMovieSceneHandler.recyleBitMap();
            }else if ("open_contacts".endsWith(request.arg)){
                acquireWackeLock();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK is required on all these launches because mContext is
                    // an application context, not an activity.
                    intent.setData(Contacts.People.CONTENT_URI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else if("map".endsWith(request.arg)){
                acquireWackeLock();
                // The payload is an encoded YiyaMeishiShopInfo, not JSON as in the numeric 1000
                // command.
                processMapRequest(request.data);
            } else if ("call_ses_cls".equals(request.arg)) {
                YiyaPhoneCallSceneHandler.cancelSession();
            }
        } else if ("debug_watch".equals(packet.cmd)) {
            QRomLog.i("YiyaConsole", "手表DEBUG状态已激活！");
            // Only enables the console flag; no reply is sent to the watch.
            DebugConsole.setWatchDebug(true);
        } else if ("debug_audio".equals(packet.cmd)) {
            DebugConsole.handleDebugAudio(packet);
        } else if ("debug_time".equals(packet.cmd)) {
            // The raw bytes are logged as text, one entry per line.
            WearResponder.appendLog(new String(packet.rawData) + "\n");
        } else{
            try {
                // Integer.valueOf throws NumberFormatException for non-numeric commands, which the
                // catch below absorbs, so unknown commands are silently ignored.
                switch (Integer.valueOf(packet.cmd)) {
                    case 1000:
                        acquireWackeLock();
                        handleMapRoute(packet.rawData);
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * 根据手表传来的起终点，调起已安装的地图应用进行导航
     * @param rawData
     */
    private void handleMapRoute(byte[] rawData){
        // Expects JSON such as
        // {"start":"A","end":"B","startLatAndLon":"39.9,116.3","endLatAndLon":"31.2,121.4"}; a
        // missing key or a bad number throws, is caught below, and nothing is launched.
        try{
            JSONObject obj = new JSONObject(new String(rawData));
            String startDesc = obj.getString("start") ;
            String endDesc = obj.getString("end") ;
            String startLatAndLon = obj.getString("startLatAndLon") ;
            String endLatAndLon = obj.getString("endLatAndLon") ;
            // Coordinates are "latitude,longitude"; only the end point becomes a GeoPoint, and the
            // start coordinates are used only by the third branch.
            String[] latAndLonSplit = endLatAndLon.split(",");
            double latitude = Double.parseDouble(latAndLonSplit[0]) ;
            double longitude = Double.parseDouble(latAndLonSplit[1]) ;

            // GeoPoint takes integer microdegrees: 31.2 becomes 31200000 and 121.4 becomes
            // 121400000; the cast truncates toward zero.
            GeoPoint endIGeoPoint = new GeoPoint((int)(latitude*1e6),(int)(longitude*1e6));
            Context context = YiyaPhoneApplication.getInstance() ;
            // Tries a fixed list of map and navigation packages in order and launches only the
            // first installed one; if none is installed, a toast tells the user.
            if(TiriWupAgent.isAppInstalled(context,"com.baidu.BaiduMap")){
                String uri = baiduProtocol(startDesc,endDesc,"") ;
                // Intent.getIntent parses the intent: URI built by baiduProtocol, whose #Intent
                // fragment sets scheme and target package.
                Intent intent = Intent.getIntent(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if(TiriWupAgent.isAppInstalled(context,"com.autonavi.minimap")){
		        // Start and end names are concatenated into the route URI without encoding.
		        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://route?sourceApplication=YIYA&sname="+startDesc+"&dname="+endDesc+"&dev=0&m=0&showType=1"));
                intent.setPackage("com.autonavi.minimap");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if(TiriWupAgent.isAppInstalled(context,"com.tencent.map")){
		        String purl = "qqmap://map/routeplan?type=drive&";
		        // An empty start description is replaced by a fixed label, and the start
		        // coordinates are still passed as fromcoord.
		        String s = (TextUtils.isEmpty(startDesc))?"当前位置":startDesc;
		        String spara = "from="+ s +"&fromcoord="+startLatAndLon;
		        String epara = "to="+endDesc+"&tocoord="+endLatAndLon+"&referer=yiya";
		        purl += spara+"&"+epara;
		        Uri uri = Uri.parse(purl);
		        QRomLog.d(TAG, "url:"+uri.toString());
		        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.setPackage("com.tencent.map");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if(TiriWupAgent.isAppInstalled(context,"com.autonavi.xmgd.navigator")){
                        // The remaining apps get only the end point; the start and end
                        // descriptions are not passed.
                        YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.autonavi.xmgd.navigator");
            }else if(TiriWupAgent.isAppInstalled(context,"com.sogou.map.android.maps")){
                        YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.sogou.map.android.maps");
            }else if(TiriWupAgent.isAppInstalled(context,"com.autonavi.cmccmap")){
                        YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.autonavi.cmccmap");
            }else if(TiriWupAgent.isAppInstalled(context,"com.tigerknows")){
                        YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.tigerknows");
            }else if(TiriWupAgent.isAppInstalled(context,"cld.navi.mainframe")){
                        YiyaMapUtil.openMapApp(context, endIGeoPoint, "cld.navi.mainframe");
            }else if(TiriWupAgent.isAppInstalled(context,"com.baidu.navi")){
                        YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.baidu.navi");
            }else{
                Toast.makeText(context, context.getString(R.string.yiya_map_tips), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns null if either address is null, otherwise an intent: URI with origin and destination
     * encoded by Uri.encode. The third argument fills the mode parameter, and the only caller
     * passes an empty string, so mode is empty.
     */
    private static String baiduProtocol(String startAddress, String endAddream, String city){
        if(startAddress == null || endAddream == null){
            return null ;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("intent://map/direction?").append("origin=").append(Uri.encode(startAddress))
                .append("&destination=").append(Uri.encode(endAddream))
                .append("&mode=").append(Uri.encode(city))
                .append("&src=Tencent|YIYA")
                .append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        return sb.toString() ;

    }


    /**
     * Same app preference order as handleMapRoute, but the target comes from a decoded shop
     * record, and the first three apps have dedicated YiyaMapUtil helpers.
     */
    private void processMapRequest(byte[] rawData){

        try{
            YiyaMeishiShopInfo shopInfo = new YiyaMeishiShopInfo();
            // Decoding failures throw and are caught below, so a malformed payload launches
            // nothing.
            YiyaCallParser.decode(shopInfo, rawData) ;

            double latitude = shopInfo.dSosoLatitude ;
            double longitude = shopInfo.dSosoLongitude ;
            GeoPoint endIGeoPoint = new GeoPoint((int)(latitude*1e6),(int)(longitude*1e6));
            // The shop name is passed in the start-description slot and the address in the
            // end-description slot of the helpers.
            String startDesc = shopInfo.sName ;
            String endDesc = shopInfo.sAddress ;
            Context context = YiyaPhoneApplication.getInstance() ;
            if(TiriWupAgent.isAppInstalled(context,"com.baidu.BaiduMap")){
                YiyaMapUtil.openBaiduMap(context, endIGeoPoint, startDesc, endDesc);
            }else if(TiriWupAgent.isAppInstalled(context,"com.autonavi.minimap")){
                YiyaMapUtil.openAmap(context, endIGeoPoint, startDesc);
            }else if(TiriWupAgent.isAppInstalled(context,"com.tencent.map")){
                YiyaMapUtil.openTencentMap(context, endIGeoPoint, startDesc, endDesc);
            }else if(TiriWupAgent.isAppInstalled(context,"com.autonavi.xmgd.navigator")){
                YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.autonavi.xmgd.navigator");
            }else if(TiriWupAgent.isAppInstalled(context,"com.sogou.map.android.maps")){
                YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.sogou.map.android.maps");
            }else if(TiriWupAgent.isAppInstalled(context,"com.autonavi.cmccmap")){
                YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.autonavi.cmccmap");
            }else if(TiriWupAgent.isAppInstalled(context,"com.tigerknows")){
                YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.tigerknows");
            }else if(TiriWupAgent.isAppInstalled(context,"cld.navi.mainframe")){
                YiyaMapUtil.openMapApp(context, endIGeoPoint, "cld.navi.mainframe");
            }else if(TiriWupAgent.isAppInstalled(context,"com.baidu.navi")){
                YiyaMapUtil.openMapApp(context, endIGeoPoint, "com.baidu.navi");
            }else{
                Toast.makeText(context, context.getString(R.string.yiya_map_tips), Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Replies only when the movie handler still holds a bitmap for this key; otherwise the watch
     * gets no response.
     */
    private void processGetImageDate(String data){
        Bitmap bitmap = YiyaPhoneMovieSceneHandler.getMovieBitmap(data);
        if(bitmap != null){

            YiyaRsp rsp = new YiyaRsp() ;
            // Scene code 23 marks the response; the PNG bytes travel in vcOtherOption rather than
            // in a scene-specific field.
            rsp.iScene = 23;
            rsp.vcOtherOption = Bitmap2Bytes(bitmap);

            Log.v("YiyaWearService", "发送电影图片到手机 " +data+","+bitmap.getByteCount());
            byte[] rawData =  rsp.toByteArray();
            YiyaDevicePacket packet = new YiyaDevicePacket();
            packet.cmd = "yiyaMovieImageRsp";
            // The request key is echoed back in verifyString alongside the image.
            packet.verifyString = data ;
            packet.rawData = rawData;
            packet.bringData.sDetail = "" ;
            // Each reply gets a fresh message id from the session manager.
            packet.strMessageId = String.valueOf(YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance()).getMessageId());
            get().send(packet, "handleYiyaSecondPhoneData");

        }

    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect on the output.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 处理手表传过来的语音及数据包
     */
    public static void handleDevicePacket(String jsonStr, byte[] dataBactys) {

        // Null until init or get has run; packets that arrive earlier are dropped.
        if (mDataHandler == null) {
            QRomLog.w(TAG,
                    "process yiya watch packet, but mDataHandler is null! return!");
            return;
        }

        JSONObject jsonObj = null;
        // Stays 0 when jsonStr is empty or unparsable, which routes the bytes to the handler
        // thread as a device packet.
        int type = 0;
        String cmd = "";
        int id = 0;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                jsonObj = new JSONObject(jsonStr);
                type = jsonObj.getInt("type");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        WupResult<Voice2TxtRsp> txtRsp;
        WupOption option;
        WupResult<YiyaRsp> yiyaRsp;
        // Types 1 and 2 block the calling thread for up to the 8000 ms timeout per attempt, with 2
        // retries; only the default case is handed off to the data thread.
        switch (type) {
        // 语音转文字
        case 1: {
            try {
                cmd = jsonObj.getString("cmd");
                id = jsonObj.getInt("id");
                boolean data_null = jsonObj.getBoolean("data_null");
                // When the watch flags the first chunk as having no data, null audio is sent in
                // the speech request instead of the received bytes.
                if (data_null) {
                    dataBactys = null;
                    WearResponder.appendLog("wx flow data null at first package");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            txtRsp = new WupResult<Voice2TxtRsp>();
            option = new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
            option.setRetryCount(2);
            option.setTimeout(8000);
            try {
                // The synchronous result fills txtRsp; a null response or a null VoiceResult makes
                // the lines below throw, which is caught and logged, so the watch receives
                // nothing.
                int ret = new TiriWupAgent("tiriobj").requestSync(
                        createVoiceInputReq(dataBactys, cmd), txtRsp, option);
                QRomLog.d(TAG, "wup woice to word, ret:" + ret + ", rspData:"
                        + txtRsp.getData());
                Voice2TxtRsp txtRspData = txtRsp.getData();
                get().sendWxFlowResult2Watch(
                        txtRspData.VoiceResult.vcResult);

            } catch (Exception e) {
                QRomLog.d(TAG, e);
                Log.e(TAG, e.getMessage());
            }

            break;
        }
        // 文字转场景
        case 2: {

            try {
                cmd = jsonObj.getString("cmd");
                id = jsonObj.getInt("id");
                // Stores the watch's request id before the request so the session manager can tie
                // the server reply to it.
                YiyaSessionManager.getInstance(mContext).setRequestId(id);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            yiyaRsp = new WupResult<YiyaRsp>();
            option = new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
            option.setRetryCount(2);
            // Text-to-scene requests are encoded as GBK, unlike the speech request, which uses the
            // default encoding.
            option.setEncodeName("GBK");
            option.setTimeout(8000);
            try {
                int ret = new TiriWupAgent("tiriobj").requestSync(
                        YiyaCallParser.getInstance().generateYiyaTextReqOssPackage(cmd,
                                WupInfo.getGuid(), 12000, 0), yiyaRsp, option);
                QRomLog.d(TAG, "wup word to scene, ret:" + ret + ", rspData:"
                        + yiyaRsp.getData());

                YiyaRsp rspData = yiyaRsp.getData();
                // The decoded response goes to the session manager along with the watch's request
                // id; it is not sent back from here.
                YiyaSessionManager.getInstance(mContext).handleYiyaRsp(0, rspData, -1, id);

            } catch (Exception e) {
                QRomLog.d(TAG, e);
                Log.e(TAG, e.getMessage());
            }
            break;
        }
        default:
            // Message code 3 must match the only case in WearMessageHandler.handleMessage.
            Message handlerMsg = mDataHandler.obtainMessage(
                    3, dataBactys);
            handlerMsg.sendToTarget();
            break;
        }
    }

    /**
     * 生成微信流水格式的请求
     */
    private static Voice2TxtReq createVoiceInputReq(byte[] dataBytes,
                                                    String strUrlArgs) {
        // The session GUID is both logged and copied into vcGUID; if it is null, getBytes throws,
        // and the request is returned without a GUID.
        String ssid = YiyaSessionManager.getInstance(mContext).getGUIDStr();
        QRomLog.d(TAG, "[createVoiceInputReq] bid:2001"
                + ", voiceData:" + dataBytes + ", strUrlArgs:" + strUrlArgs
                + ", guid=" + ssid);
        WXAudioParm wxAudioParm = new WXAudioParm();
        wxAudioParm.urlArgs = strUrlArgs;
        // The engine type 2 is used with the serialized WXAudioParm carrying the cmd string as URL
        // arguments, and the raw audio bytes.
        VoiceEngine voiceEngine = new VoiceEngine(2,
                wxAudioParm.toByteArray(), dataBytes);
        Voice2TxtReq req = new Voice2TxtReq();
        // The business id comes from CallHistoryRecorder rather than from the bid value written in
        // the log line above.
        req.iBid = CallHistoryRecorder.getBid();
        req.sQUA = "ADRQBX58_B1/581430&X5MTT_3/025801&ADR&6812014& GT-I9500 &0&9503&Android4.4.2 &V3";
        req.stVoiceEngine = voiceEngine;
        try {
            req.vcGUID = ssid.getBytes();
        } catch (Exception e) {
            // guid为null时getBytes会抛异常
            e.printStackTrace();
        }
        return req;
    }

    /**
     * Sends the recognition result uncompressed with "type": 1 in the invoke JSON, while send
     * marks gzipped packets with "type": 2. If no device is connected, the result is logged and
     * dropped.
     */
    public void sendWxFlowResult2Watch(byte[] dataBytes) {

        try {
            // 获取设备连接信息
            Device device = DeviceManager.getInstance().getConnectedDevice();
            if (device == null) {
                QRomLog.e(TAG,
                        "send data to watch agent,driver is disconnected");
            } else {
                QRomLog.i(TAG, "send data to watch agent");
                InvokeItem item = new InvokeItem();
                item.method = "handleYiyaPhoneData";

                JsonObject json = new JsonObject();
                json.addProperty("type", 1);
                item.json = json.toString();

                item.data = dataBytes;
                MsgSender.getInstance().sendCmd(device,
                        MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item, null);
            }
        } catch (Exception e) {
            QRomLog.e(TAG, "send data error!!!");
            e.printStackTrace();
        }

    }

    /**
     * 向设备发送处理结果
     */
    public int send(YiyaDevicePacket packet) {
        // Default remote method used for ordinary scene replies; processGetImageDate calls the
        // two-argument form with a different method.
        return send(packet,"handleYiyaPhoneData");
    }

    /**
     * Returns 0 only when the command was handed to MsgSender, and -1 if compression failed, no
     * device is connected, or sending threw.
     */
    public int send(YiyaDevicePacket packet,String method) {
        // 数据压缩
        byte[] sendBytes = null;
        // packet.toBytes is called before the try, so a failure there propagates to the caller
        // instead of returning -1.
        byte[] sendBytes2 = packet.toBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(sendBytes2);
            // finish writes the gzip trailer; the byte array must be taken only after it, or the
            // stream would be incomplete.
            gzip.finish();
            gzip.close();
            sendBytes = out.toByteArray();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // sendBytes stays null only when compression threw; the original size is logged for
        // debugging.
        if (sendBytes == null) {
            WearResponder.appendLog("压缩前数据大小:" + sendBytes2.length);
            return -1;
        } else {
            try {
                // 获取设备连接信息
                Device device = DeviceManager.getInstance().getConnectedDevice();
                if (device == null) {
                    QRomLog.e(TAG,
                            "send data to watch agent,driver is disconnected");
                } else {
                    QRomLog.i(TAG, "send data to watch agent");
                    InvokeItem item = new InvokeItem();
                    // The caller-chosen method name selects the handler invoked on the watch side.
                    item.method = method;

                    JsonObject json = new JsonObject();
                    json.addProperty("type", 2);
                    item.json = json.toString();

                    item.data = sendBytes;
                    MsgSender.getInstance().sendCmd(device,
                            MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item, null);
                    return 0;
                }

            } catch (Exception e) {
                QRomLog.e(TAG, "send data error!!!");
                e.printStackTrace();
            }
            return -1;
        }
    }


}
