/*
 * Turns a place into a view intent for an installed map app, and relays a voice-to-text result to
 * the connected watch. Each static open method wraps the GeoPoint in a MapCoordinate and builds a
 * URI from its toString or its latitude and longitude fields. It then targets one package and
 * starts the activity with FLAG_ACTIVITY_NEW_TASK, which Android needs when starting from a
 * non-activity Context. An instance keeps only the message id it was made with:
 * YiyaWupRequestManager passes one as the callback of a voice-to-text request, and
 * onVoice2TextResult forwards the recognized bytes under that id.
 */
package com.tencent.yiya.utils;

import TIRI.Voice2TextResult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.yiya.wup.YiyaWupRequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

import qrom.component.log.QRomLog;

public class YiyaMapUtil {

    /**
     * Message id that the voice-to-text result is sent back under; it is set once in the
     * constructor.
     */
    private int messageId;

    public YiyaMapUtil(int messageId) {
        this.messageId = messageId;
    }

    public void onVoice2TextResult(Voice2TextResult result) {
        QRomLog.d("Voice2textCallback","onVoice2textCallback result errorCode:" + result.getErrorCode() + ", requestId:" + result.getRequestId() + ", messageId:" + this.messageId);
        // Two checks gate the forward: errorCode 0 means the call itself went through, and status
        // 0 means the server accepted it. Any other value is only logged, and nothing reaches the
        // watch.
        if (result.getErrorCode() == 0) {
            int iRet = result.getStatus();
            if (iRet == 0) {
                YiyaWupRequestManager.getInstance().sendWxFlowResult2Watch(result.getResponse().VoiceResult.vcResult, this.messageId);
            } else {
                QRomLog.d("Voice2textCallback","onUploadYiyaAudioReqCallback server ret:" + iRet);
            }
        } else {
            QRomLog.d("Voice2textCallback","Voice2textCallback wup fail.");
        }
    }

    public static void openSosoMap(Context context, GeoPoint position, String desc, String detail) {
        // 搜搜详情页
        MapCoordinate coordinate = new MapCoordinate(position);
        Uri uri = null;
        // Name and address are URL-encoded as UTF-8 so spaces, ampersands and non-ASCII text
        // cannot split the query; the coordinate string goes in unencoded.
        try {
            uri = Uri.parse("sosomap://map/detail?coord=" + coordinate.toString()
                    + "&name=" + URLEncoder.encode(desc,"utf8")
                    + "&addr=" + URLEncoder.encode(detail,"utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to that one app, so no chooser is shown, and startActivity
        // throws ActivityNotFoundException if the app is not installed.
        intent.setPackage("com.tencent.map");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void openBaiduMap(Context context, GeoPoint geoPoint, String desc, String detail) {
        // 百度地图
        BaiduServiceType serviceType = BaiduServiceType.MARKER;
        String uri = null;
        // The URI is built only when the point, title and content are all present.
        if (geoPoint != null && desc != null && detail != null) {
            MapCoordinate coordinate = new MapCoordinate(geoPoint);
            uri = "intent://map/marker?location=" + coordinate.toString();
            try {
                uri+=("&title="+URLEncoder.encode(desc, "utf8"));
                uri+=("&content="+URLEncoder.encode(detail, "utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            uri+=("&coord_type=gcj02");
            uri+=("&src=Tencent|YIYA");
            // The #Intent;scheme=...;package=...;end suffix is the intent-URI form that
            // Intent.getIntent parses back into an Intent with that scheme and package set, so the
            // whole target travels in one string.
            uri+=("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        }

        Intent intent = null;
        try {
            // A URISyntaxException from a malformed intent URI is printed, and no activity is
            // started.
            intent = Intent.getIntent(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public static void openGaodeMap(Context context, GeoPoint geoPoint, String detail) {
        //        高德地图
//        由Uri中的lat与lon值确定图标位置，poiname为地图中显示的图标名称，dev表示输入的lat，lon是否是经过加密
        MapCoordinate coordinate = new MapCoordinate(geoPoint);
        // Latitude and longitude come from the MapCoordinate fields rather than its toString, and
        // go in as separate query values.
        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=YIYA&poiname="+detail+"&lat="
                +String.valueOf(coordinate.latitude)+"&lon="+String.valueOf(coordinate.longitude)+"&dev=0");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void openMapApp(Context context, GeoPoint geoPoint, String packageName) {
        MapCoordinate coordinate = new MapCoordinate(geoPoint);

        // A plain geo:lat,lon URI, so any app that handles the standard geo scheme can show the
        // point; packageName picks which one.
        Uri uri = Uri.parse("geo:"+ String.valueOf(coordinate.latitude)
                +","+ String.valueOf(coordinate.longitude));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
