/*
 * Carries watch requests through to phone-side actions and network calls. The static
 * handleDevicePacket parses a JSON header. Types 1 to 3 are voice or text queries that go straight
 * to YiyaWupRequestManager on the caller's thread. Every other type, including a missing or
 * unparsable header, is posted to YiyaWearServiceHandler on its own HandlerThread. That handler
 * decodes a YiyaDevicePacket and calls processDevicePacket, which dispatches on the command and
 * argument to place calls, open the browser, contacts or map apps, send SMS, or fetch images and
 * further pages, replying to the watch through YiyaConsole. get() or init() must run first,
 * because packets are dropped while the handler is still null.
 */
package com.tencent.wear.yiya.wearservice;

import TIRI.TiriClient;
import TIRI.Voice2TxtReq;
import TIRI.YiyaCallRsp;
import TIRI.YiyaMeishiShopInfo;
import TIRI.YiyaMsgRsp;
import TIRI.YiyaRsp;
import TIRI.YiyaTermGetTrainDetailReq;
import TIRI.YiyaTerminalGetSubsequentPageReq;
import TIRI.YiyaWeatherReq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.provider.Contacts;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qq.taf.jce.JceOutputStream;
import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tws.yiya.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.wear.yiya.YiyaWearRemote.YiyaDevicePacket;
import com.tencent.wear.yiya.YiyaWearRemote.YiyaWxMessage;
import com.tencent.wear.yiya.scene.impl.YiyaPhoneCallSceneHandler;
import com.tencent.wear.yiya.scene.impl.YiyaPhoneMessageSceneHandler;
import com.tencent.wear.yiya.scene.impl.YiyaPhoneMovieSceneHandler;
import com.tencent.yiya.PluginMgr;
import com.tencent.yiya.utils.YiyaMapUtil;
import com.tencent.yiya.wup.YiyaWupRequestManager;
import com.tencent.yiya.wup.YiyaReqBuilder;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.OutWrapper;
import qrom.component.wup.apiv2.WupOption;

public class YiyaWearService 
{
    /**
     * Log tag that SmsStatusReceiver and YiyaWearServiceHandler also use, so all of this module's
     * logs share one tag.
     */
    static final String TAG = "YiyaWearService";
    /**
     * Set to the application instance in the constructor. Activities are started from it, which is
     * why each launch intent adds FLAG_ACTIVITY_NEW_TASK.
     */
    private static Context mContext;
    private static volatile YiyaWearService mYiyaWearService = null;
    /**
     * Static and created at most once, so the single HandlerThread and its handler stay in place
     * even if a second service instance is ever built.
     */
    private static volatile YiyaWearServiceHandler mDataHandler;
    /**
     * SmsStatusReceiver filters on this action and the delivery action below, and branches on
     * them.
     */
    public static final String ACTION_SMS_SENT = "com.tencent.yiya.sms_sent";
    public static final String ACTION_SMS_DELIVERY = "com.tencent.yiya.sms_delivery";
    /**
     * Created on the first SMS send, so the receiver registers itself only once per service
     * instance.
     */
    private SmsStatusReceiver mSmsBroadcastReceiver = null;

    
    /**
     * Same lazy creation as get(), for callers that want the instance and its handler thread set
     * up early without using the return value.
     */
    public static void init()
    {
        if(mYiyaWearService == null){
            mYiyaWearService = new YiyaWearService();
        }
    }
    
    /**
     * Lazily creates the singleton on first use. Creating it also starts the handler thread that
     * handleDevicePacket needs.
     */
    public static YiyaWearService get()
    {
        if(mYiyaWearService == null){
            mYiyaWearService = new YiyaWearService();
        }
        return  mYiyaWearService;
    }
    
    private YiyaWearService()
    {
        QRomLog.v(TAG, "onCreate");
        mContext = YiyaPhoneApplication.getInstance();
        // Because mDataHandler is static, the thread is started only once. The handler keeps a
        // reference to the instance that created it.
        if (mDataHandler == null) {
            HandlerThread t = new HandlerThread(TAG);
            t.start();
            mDataHandler = new YiyaWearServiceHandler(this,t.getLooper());
        }
    }
    
    /**
     * 唤醒屏幕并持有唤醒锁10秒.
     */
    private void acquireWackeLock()
    {
        PowerManager pm=(PowerManager)YiyaPhoneApplication.getInstance().getSystemService(Context.POWER_SERVICE);

        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on, so the activity about to
        // launch can be seen. ON_AFTER_RELEASE keeps the screen lit briefly after the lock ends.
        PowerManager.WakeLock mWakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE,TAG);
        // The lock is not kept in a field, so only this 10 000 ms timeout releases it.
        mWakeLock.acquire(10*1000);
        mWakeLock.setReferenceCounted(false);
    }
    
    /**
     * Runs on the handler thread. A "yiyarequest" command carries a YiyaWxMessage whose arg
     * selects the action and whose data holds the payload. Any other command is treated as a
     * number. Exceptions that escape are caught by YiyaWearServiceHandler.
     */
    final void processDevicePacket(YiyaDevicePacket devicePacket) 
    {
        String cmd = devicePacket.cmd;
        if("yiyarequest".equals(cmd)) {
            QRomLog.v("handleDevicePacket", "scene detail request");
            // A payload that cannot be decoded returns null. The packet is then ignored and
            // nothing is sent back to the watch.
            YiyaWxMessage wxMessage = YiyaWxMessage.fromBytes(devicePacket.rawData);
            if(wxMessage == null) {
                QRomLog.v("handleDevicePacket", "wxMessage is null , do nothing !!");
                return;
            }
            if("weather_detail".equals(wxMessage.arg)){
                YiyaWeatherReq yiyaWeatherReq = new YiyaWeatherReq();
                YiyaReqBuilder.getInstance().parseFrom(yiyaWeatherReq, wxMessage.data);
                // Detail requests reuse the manager's current message id, which the last text or
                // voice request set, so the reply matches the watch's active conversation.
                YiyaWupRequestManager.getInstance().sendUploadYiyaSlientReq(YiyaReqBuilder.getInstance().buildWeatherReqByCity(yiyaWeatherReq.stCityInfo), 
                                    YiyaWupRequestManager.getInstance().getCurrentMessageId(), YiyaPhoneApplication.getInstance());
            } else if ("train_detail".equals(wxMessage.arg)) {
                YiyaTermGetTrainDetailReq trainDetail = new YiyaTermGetTrainDetailReq();
                YiyaReqBuilder.getInstance().parseFrom(trainDetail, wxMessage.data);
                // The final argument 1 is passed as-is to buildTrainDetailReq.
                YiyaWupRequestManager.getInstance().sendUploadYiyaSlientReq(YiyaReqBuilder.getInstance().buildTrainDetailReq(trainDetail.sTrainName, trainDetail.sFromCity, 
                                    trainDetail.sToCity, trainDetail.sTimeStr, 1), YiyaWupRequestManager.getInstance().getCurrentMessageId(), YiyaPhoneApplication.getInstance());
            } else if("call_req".equals(wxMessage.arg)){
                YiyaCallRsp rsp = new YiyaCallRsp();
                YiyaReqBuilder.getInstance().parseFrom(rsp, wxMessage.data);
                try {
                    // The number to dial comes from the sName field of the decoded YiyaCallRsp.
                    // Any failure to start the call, for example a refused permission, is
                    // swallowed without a reply.
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + rsp.sName));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YiyaPhoneApplication.getInstance().startActivity(phoneIntent);
                } catch (Exception e) {
                }
               
            } else if ("broswer_req".equals(wxMessage.arg)) {
                acquireWackeLock();
                // new String(byte[]) decodes with the platform default charset. The keyword is
                // URI-encoded before it is appended as the search query.
                String keyword = new String(wxMessage.data);
                Intent webSearch = new Intent();
                webSearch.setAction("android.intent.action.VIEW");
                webSearch.setData(Uri.parse("https://www.baidu.com/s?wd=" + Uri.encode(keyword)));
                webSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(webSearch);
            } else if ("open_url".equals(wxMessage.arg)) {
                acquireWackeLock();
                // Unlike the search branch, the payload is used as the URI exactly as received.
                String url = new String(wxMessage.data);
               
                Intent webSearch = new Intent();
                webSearch.setAction("android.intent.action.VIEW");
                webSearch.setData(Uri.parse(url));
                webSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(webSearch);
            } else if("get_movie_img".endsWith(wxMessage.arg)) {
                // The payload is the movie id. processGetImageDate answers only when a cached
                // bitmap exists for it.
                String movieId = new String(wxMessage.data);
                processGetImageDate(movieId);
            
            } else if("release_movie_img".endsWith(wxMessage.arg)) {               
            	YiyaPhoneMovieSceneHandler.recyleBitMap();
            
            } else if("open_contacts".endsWith(wxMessage.arg)) {
                // Opens the contacts list through the legacy Contacts.People URI. A launch failure
                // is only printed.
                acquireWackeLock();  
                try {
                    Intent webSearch = new Intent();
                    webSearch.setAction("android.intent.action.VIEW");
                    webSearch.setData(Contacts.People.CONTENT_URI);
                    webSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(webSearch); 
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            } else if("map".endsWith(wxMessage.arg)) {
                acquireWackeLock();
                processMapRequest(wxMessage.data);
            } else if("call_ses_cls".equals(wxMessage.arg)){
                // 通知电话结束
            	YiyaPhoneCallSceneHandler.cancelSession();
            }else if ("get_more_info".equals(wxMessage.arg)) {
                // 手机的侧的响应,获取后一页
                String sOStr = new String(wxMessage.data);
                // The payload is the paging token. It is sent upstream and also used as the key of
                // the reply.
                processGetMoreInfo(sOStr);
            }else if("req_send_sms".equals(wxMessage.arg)) {
                new String(wxMessage.data);
                
                YiyaMsgRsp req = new YiyaMsgRsp();
                // The decoded YiyaMsgRsp supplies the recipient in sName and the text in sContent.
                YiyaReqBuilder.getInstance().parseFrom(req, wxMessage.data);
                
                processSendSms(req.sName,req.sContent);
                
                // The message session is closed after the send attempt, whether or not it
                // succeeded.
                YiyaPhoneMessageSceneHandler.cancelSession();
                // 通知短信结束
            }else if ("yiya_help_request".equals(wxMessage.arg)) {
                // 帮助卡片中的文案请求
                String helpCmd = new String(wxMessage.data);
                // The packet's message id is passed along, so the help reply takes over the
                // watch's current message id.
                processHelpRequest(helpCmd, devicePacket.strMessageId);
            }
        } else {
            try{
                // Non-request commands must be numeric. A non-numeric cmd throws
                // NumberFormatException, which is caught below, so the packet is dropped. Only
                // 1000 does anything.
                switch (Integer.valueOf(cmd)) {
                    case 1000:// 地图路线
                        acquireWackeLock();
                        handleMapRoute(devicePacket.rawData);
                        break;
                    default:
                        break;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            
        }
    }
    
    
    /**
     * Expects a UTF-8-free JSON object with start, end, startLatAndLon and endLatAndLon. Missing
     * keys throw from getString and are caught at the end. It tries the installed map apps in a
     * fixed order and launches the first one found; if none is installed, it shows a toast.
     */
    private void handleMapRoute(byte[] rawData) {
        try {
            JSONObject object = new JSONObject(new String(rawData));
            String start = object.getString("start");
            String end = object.getString("end");
            String startLatAndLon = object.getString("startLatAndLon");
            String endLatAndLon = object.getString("endLatAndLon");
            // endLatAndLon must be "lat,lon". For example "39.9,116.4" gives split[0]="39.9" and
            // split[1]="116.4". Without a comma, split[1] throws ArrayIndexOutOfBoundsException
            // and the route is dropped.
            String[] split = endLatAndLon.split(",");

            double latitude;
            double longitude;
            latitude = Double.parseDouble(split[0]);
            longitude = Double.parseDouble(split[1]);

            // GeoPoint takes microdegrees. 39.9 becomes 39900000, and the int cast truncates any
            // fraction beyond six decimals.
            GeoPoint geopoint = new GeoPoint((int) (latitude * 1E6),
                    (int) (longitude * 1E6));
            Context appContext = YiyaPhoneApplication.getInstance();

            if (TiriClient.isAppInstalled(appContext, "com.baidu.BaiduMap")) {
                Intent intent = null;

                // The empty mode leaves "&mode=" with no value in the URI.
                String baiduProtocol = baiduProtocol(start, end, "");
                // Intent.getIntent parses the "#Intent;...;end" suffix that baiduProtocol appends
                // into the intent's scheme and target package.
                intent = Intent.getIntent(baiduProtocol);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } else if (TiriClient.isAppInstalled(appContext, "com.autonavi.minimap")) {
                // Start and end are passed by name only. The coordinates are not part of this URI.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW, Uri
                                .parse("androidamap://route?sourceApplication=YIYA"
                                + ("&sname=" + Uri.encode(start))
                                + ("&dname=" + Uri.encode(end))
                                + ("&dev=" + "0") + "&m=0&showType=1"));
                intent.setPackage("com.autonavi.minimap");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } else if (TiriClient.isAppInstalled(appContext, "com.tencent.map")) {
                // An empty or null start is replaced with a fixed label, so the route plan still
                // has a from value. The start coordinates are appended as fromcoord either way.
                String tart = (start == null || start.equals("")) ? "当前位置" : start;
                String startPoint = "&fromcoord=" + startLatAndLon;
                String toKey="&to=";
                String Navi="&referer=yiya";

                Uri uri = Uri
                        .parse("qqmap://map/routeplan?type=drive&from="
                                + Uri.encode(tart)  + startPoint 
                                + toKey
                                + Uri.encode(end)+ "&tocoord=" + endLatAndLon
                                 +Navi );

                QRomLog.d(TAG, "url:" + uri.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.tencent.map");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } else if (TiriClient.isAppInstalled(appContext, "com.autonavi.xmgd.navigator")) {
                // The remaining apps get only the destination GeoPoint, so they show the end point
                // rather than a route.
                YiyaMapUtil.openMapApp(appContext, geopoint, "com.autonavi.xmgd.navigator");
            } else if(TiriClient.isAppInstalled(appContext, "com.sogou.map.android.maps")){
                    YiyaMapUtil.openMapApp(appContext, geopoint, "com.sogou.map.android.maps");
            } else if (TiriClient.isAppInstalled(appContext, "com.autonavi.cmccmap")) {
                YiyaMapUtil.openMapApp(appContext, geopoint, "com.autonavi.cmccmap");
            } else if (TiriClient.isAppInstalled(appContext, "com.tigerknows")) {
                YiyaMapUtil.openMapApp(appContext, geopoint, "com.tigerknows");
            } else if (TiriClient.isAppInstalled(appContext, "cld.navi.mainframe")) {
                YiyaMapUtil.openMapApp(appContext, geopoint, "cld.navi.mainframe");
            } else if (TiriClient.isAppInstalled(appContext, "com.baidu.navi")) {
                YiyaMapUtil.openMapApp(appContext, geopoint, "com.baidu.navi");
            } else{
                // No listed app is installed. The toast uses the plugin host's master context, and
                // its null state is logged first.
                String message = appContext.getString(R.string.yiya_map_tips);
                Context masterContext = PluginMgr.getInstance().getMasterContext();
                QRomLog.d("YiyaWearService.handleMapRoute()", 
                        "(application==null):"+(masterContext==null));
                QRomLog.d("YiyaWearService.handleMapRoute()", "tips:"+message);
                Toast.makeText(masterContext, message, Toast.LENGTH_SHORT).show();  
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成百度地图路线跳转协议.
     * 
     * @param myloc
     *            起点
     * @param place
     *            终点
     * @param mode
     *            出行方式
     * @return 跳转uri, 起点或终点为null时返回null
     */
    static private String baiduProtocol(String myloc, String place, String mode) {
        String origin = myloc;
        String destination = place;

        // Everything after "#Intent" is read by Intent.getIntent as launch metadata. It is not
        // sent to the map app as a query parameter.
        String gen = "&src=Tencent|YIYA#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";

        if (origin == null || destination == null) {
            return null;
        }
        String url = "intent://map/direction?origin=" + Uri.encode(origin);

        url += "&destination=" + Uri.encode(destination);
        url += "&mode=" + mode;
        url += gen;
        return url;
    }

    /**
     * Decodes a YiyaMeishiShopInfo and opens the shop's location in the first installed map app,
     * using the same package order as handleMapRoute. The first three apps also receive the shop
     * name, and some receive its address as well.
     */
    private void processMapRequest(byte[] rawData) {
        try {
            YiyaMeishiShopInfo meishiShopInfo = new YiyaMeishiShopInfo();
            YiyaReqBuilder.getInstance().parseFrom(meishiShopInfo, rawData);

            // The shop's coordinates are converted to microdegrees. For example, a latitude of
            // 22.5 becomes 22500000.
            GeoPoint point = new GeoPoint((int) (meishiShopInfo.dSosoLatitude * 1E6), (int) (meishiShopInfo.dSosoLongitude * 1E6));
            String title = meishiShopInfo.sName;
            String addr = meishiShopInfo.sAddress;
            Context appContext = YiyaPhoneApplication.getInstance();
            if (TiriClient.isAppInstalled(appContext, "com.baidu.BaiduMap")) {
                YiyaMapUtil.openBaiduMap(appContext, point, title, addr);
            } else if (TiriClient.isAppInstalled(appContext, "com.autonavi.minimap")) {
                YiyaMapUtil.openGaodeMap(appContext, point, title);
            } else if (TiriClient.isAppInstalled(appContext, "com.tencent.map")) {
                YiyaMapUtil.openSosoMap(appContext, point, title, addr);
            } else if (TiriClient.isAppInstalled(appContext, "com.autonavi.xmgd.navigator")) {
                YiyaMapUtil.openMapApp(appContext, point, "com.autonavi.xmgd.navigator");
            } else if(TiriClient.isAppInstalled(appContext, "com.sogou.map.android.maps")){
                YiyaMapUtil.openMapApp(appContext, point, "com.sogou.map.android.maps");
            } else if (TiriClient.isAppInstalled(appContext, "com.autonavi.cmccmap")) {
                YiyaMapUtil.openMapApp(appContext, point, "com.autonavi.cmccmap");
            } else if (TiriClient.isAppInstalled(appContext, "com.tigerknows")) {
                YiyaMapUtil.openMapApp(appContext, point, "com.tigerknows");
            } else if (TiriClient.isAppInstalled(appContext, "cld.navi.mainframe")) {
                YiyaMapUtil.openMapApp(appContext, point, "cld.navi.mainframe");
            } else if (TiriClient.isAppInstalled(appContext, "com.baidu.navi")) {
                YiyaMapUtil.openMapApp(appContext, point, "com.baidu.navi");
            }else {
                String message = appContext.getString(R.string.yiya_map_tips);
                Toast.makeText(PluginMgr.getInstance().getMasterContext(), message, Toast.LENGTH_SHORT).show();  
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the SMS, then always reports a text result to the watch with scene 2. The toast from
     * SmsStatusReceiver is separate feedback shown later on the phone.
     */
    private void processSendSms(String name,String content) {

        try {
            // The receiver has to exist before the send so it can catch the sent and delivery
            // broadcasts for this message.
            if(mSmsBroadcastReceiver == null){
                mSmsBroadcastReceiver = new SmsStatusReceiver(this);
            }
            boolean sendSms = YiyaPhoneMessageSceneHandler.sendSmsTextMessage(name,content);

            String sTips = this.getString(R.string.yiya_msg_send_ok);

            // The failure text depends on which input is empty, and an empty recipient is checked
            // first. For example, if both name and content are empty, the reply is the
            // number-failure text.
            if(!sendSms){//发送失败
                if(TextUtils.isEmpty(name)){
                    sTips = this.getString(R.string.yiya_msg_send_fail_number);
                }else if(TextUtils.isEmpty(content)){
                    sTips = this.getString(R.string.yiya_msg_send_fail_content);
                }else{
                    sTips = this.getString(R.string.yiya_msg_send_fail);
                }
            }

            YiyaRsp rsp = new YiyaRsp();
            rsp.iScene = 2; 
            rsp.sPrintStr = sTips;

            // The reply reuses the "yiyaMovieImageRsp" channel and uses "smsResult" as its key.
            YiyaConsole.sendYiyaRawData(rsp.toByteArray(), "yiyaMovieImageRsp", "smsResult", "");
            QRomLog.d(TAG, "发送短信："+sendSms);

        } catch (Throwable e) {
            // Any Throwable, including errors thrown while building the reply, is logged, and no
            // result reaches the watch.
            QRomLog.e(TAG, "发送短信 出现异常");
        }

    }

    /**
     * Resolves resources through the application, so these texts do not depend on any particular
     * context.
     */
    private String getString(int resId) {
        return YiyaPhoneApplication.getInstance().getString(resId);

    }
    /**
     * Looks up the bitmap cached by YiyaPhoneMovieSceneHandler. If it is missing, nothing is sent,
     * and the watch gets no reply for that id.
     */
    private void processGetImageDate(String movieId) {
        Bitmap bitMap = YiyaPhoneMovieSceneHandler.getMovieBitmap(movieId);
        if (bitMap != null) {
            YiyaRsp rsp = new YiyaRsp();
            rsp.iScene = 23;
            // The image travels in vcOtherOption as PNG bytes, scene 23, keyed by the movie id.
            rsp.vcOtherOption = Bitmap2Bytes(bitMap);
            Log.v(TAG, "发送电影图片到手机 " + movieId + "," + bitMap.getByteCount());
            YiyaConsole.sendYiyaRawData(rsp.toByteArray(), "yiyaMovieImageRsp", movieId, "");
        }
    }

    /**
     * Makes a blocking request for the next page of a paged result on the handler thread. Later
     * watch packets wait until it finishes.
     */
    private void processGetMoreInfo(String sOStr) 
    {
        OutWrapper<YiyaRsp> rspData = new OutWrapper<YiyaRsp>();
        WupOption Wupoption = new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
        Wupoption.setRetryTimes(2);
        Wupoption.setCharset("GBK");
        Wupoption.setTimeoutMs(8 * 1000);

        YiyaTerminalGetSubsequentPageReq req = new YiyaTerminalGetSubsequentPageReq();
        req.sOStr = sOStr;
        
        try {
            // 同步请求
            TiriClient cs = new TiriClient("tiriobj");
            // The silent request wraps the serialized paging request. The response is written into
            // rspData.
            int ret = cs.uploadSilentSync(YiyaReqBuilder.getInstance().buildTerminalSilentReq(req.toByteArray()), 
                    rspData, 
                    new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
            
            // getOut() is dereferenced here. A missing response throws NullPointerException, which
            // the catch below handles, so nothing is forwarded.
            QRomLog.d(TAG, "get sub sequent pake, ret:" + ret
            		+ ", rspData:" + rspData.getOut()
            		+ ", bIsPagingRsp:" + rspData.getOut().stYiyaPagingOption.bIsPagingRsp
            		+ ", bIsLastPage:" + rspData.getOut().stYiyaPagingOption.bIsLastPage);
       
            // Forwards the whole YiyaRsp to the watch, keyed by the same paging token it sent.
            YiyaConsole.sendYiyaRawData(rspData.getOut().toByteArray(), "yiyaMovieImageRsp", sOStr, "");
            
        } catch (Exception e) {
            QRomLog.e(TAG, e);
            Log.e(TAG, e.getMessage());
        }
    }

    
    private void processHelpRequest(String helpCmd, String messageIdStr) {
        QRomLog.d(TAG, "processHelpRequest cmd:" + helpCmd + ", messageId:" + messageIdStr);
        
        // The message id arrives as a string. A null or non-numeric value throws
        // NumberFormatException before any request is sent.
        int messageId = Integer.parseInt(messageIdStr);
        // The current id is set before sending, so the detail requests that follow reuse this help
        // request's id.
        YiyaWupRequestManager.getInstance().setCurrentMessageId(messageId);
        
        YiyaWupRequestManager.getInstance().sendUploadYiyaAudioReq(YiyaReqBuilder.getInstance().buildGbkYiyaReq(helpCmd),
        		messageId, mContext);
    }

    /**
     * The entry point for watch data, which can be called before the handler exists. The header is
     * optional: when strJson is empty, type stays 0 and the raw data goes to the handler thread.
     */
    public static void handleDevicePacket(String strJson, byte[] data) 
    {
        if (mDataHandler == null) {
            QRomLog.w(TAG, "process yiya watch packet, but mDataHandler is null! return!");
            return;
        }
        // These defaults matter when parsing stops early. A parse failure after "type" keeps the
        // type but leaves cmd or id at their defaults.
        int type=0;
        String cmd = "";
        int messageId = 0;
        JSONObject json = null;
        if(!TextUtils.isEmpty(strJson))
        {
            try {
                json = new JSONObject(strJson);
                type = json.getInt("type");
                cmd = json.getString("cmd");
                messageId = json.getInt("id");
                // The "is_didi_request" key is read last. If it is missing, type, cmd and id are
                // already set, but the manager's flag is left unchanged.
                boolean isDidiReuqest = json.getBoolean("is_didi_request");
                YiyaWupRequestManager.getInstance().setDidiQuery(isDidiReuqest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Types 1 to 3 can only be reached once new JSONObject succeeded, so json is never null in
        // those branches. A header that cannot be parsed falls to the default branch.
        switch(type)
        {
        case 1:
        {
            byte[] voice_data = data;
            try {
                YiyaWupRequestManager.getInstance().setCurrentMessageId(messageId);
                // If "data_null" is missing, the JSONException is caught and voice_data stays as
                // the received data.
                if(json.getBoolean("data_null")) {
                    QRomLog.d(TAG, "wx flow data null at first package");
                    voice_data = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Type 1 runs on the caller's thread and sends the audio and cmd as a voice-to-text
            // request.
            YiyaWupRequestManager.getInstance().sendVoice2TextReq(YiyaReqBuilder.buildVoice2TxtReq(voice_data, cmd), messageId);
            break;
        }
        // Type 2 treats cmd as the query text itself and sends it as a text request without audio.
        case 2:
            //单文案请求
            YiyaWupRequestManager.getInstance().setCurrentMessageId(messageId);
            QRomLog.d(TAG, "手表发来搜索文案:" + cmd);
            YiyaWupRequestManager.getInstance().sendUploadYiyaAudioReq(YiyaReqBuilder.getInstance().buildGbkYiyaReq(cmd), messageId, mContext);
            break;
        case 3:
            //走对话请求
            try {
                byte[] voice_data = null;
                // Here a missing "data_null" throws into the outer catch, so the whole type 3
                // request is dropped. This differs from type 1.
                if(json.getBoolean("data_null"))
                    QRomLog.d(TAG, "wx flow data null at first package");
                else
                    voice_data = data;
                YiyaWupRequestManager.getInstance().setCurrentMessageId(messageId);
                YiyaReqBuilder reqbuilder = YiyaReqBuilder.getInstance();
                // The Voice2TxtReq is serialized with JCE and then wrapped as the body of a normal
                // text request, so audio and text go to the dialogue request path together.
                Voice2TxtReq voice2TxtReq = YiyaReqBuilder.buildVoice2TxtReq(voice_data, cmd);
                JceOutputStream out = new JceOutputStream();
                voice2TxtReq.writeTo(out);
                byte[] req = out.toByteArray();
                YiyaWupRequestManager.getInstance().sendUploadYiyaAudioReq(reqbuilder.buildGbkYiyaReq(req), messageId, mContext);
            } catch (Exception e) {
                QRomLog.e(TAG, e);
                Log.e(TAG, e.getMessage());
            }
            break;
        default:
            // Message 3 is the only kind YiyaWearServiceHandler acts on. The raw bytes become the
            // message object and are decoded as a YiyaDevicePacket on the handler thread.
            mDataHandler.obtainMessage(3, data).sendToTarget();
            break;
        }
        
    }

    private byte[] Bitmap2Bytes(Bitmap bm) 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored. The output size depends only on
        // the image.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
