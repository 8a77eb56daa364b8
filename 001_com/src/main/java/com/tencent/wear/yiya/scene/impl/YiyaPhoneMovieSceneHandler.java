/*
 * Handles movie-scene responses. It parses each response by command (movie, cinema, or
 * video-and-movie), sends the list results on to the wearable, and queues each poster URL for
 * download. Downloads run on a private HandlerThread, and each decoded, cropped poster lands in a
 * static cache keyed by movie name. Callers then read the cache with getMovieBitmap and free it
 * with recyleBitMap. A location request follows a fixed order: requestLocation stores the body and
 * type, and onLocationEnd later reads them to build and send the request.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.CinemaInfo;
import TIRI.MovieInfo;
import TIRI.MovieIntro;
import TIRI.YiyaCinemaRsp;
import TIRI.YiyaMovieRsp;
import TIRI.YiyaRsp;
import TIRI.YiyaVideoAndMovieRsp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;
import com.tencent.yiya.protocol.YiyaSessionManager;
import com.tencent.yiya.lbs.YiyaLBSManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import qrom.component.log.Logger;

@YiyaPhoneSceneDispatcher.YiyaScene(23)
public class YiyaPhoneMovieSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {
    /**
     * Shared by all instances. Keyed by movie name, so a second poster with the same name replaces
     * the first. recyleBitMap empties it.
     */
    private static Map<String, Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap());
    /**
     * Handler on this instance's own background looper, so poster network reads never run on the
     * thread that calls handleScene.
     */
    private ImageHandler imageHandler;
    /**
     * Body saved by requestLocation and read by onLocationEnd, which then clears it; only one
     * pending request fits, so a second requestLocation before the callback replaces the first.
     */
    private byte[] requestBody;
    /**
     * Command number (54, 55 or 71) saved with requestBody and passed to buildPacket when the
     * location arrives.
     */
    private int requestType;
    /**
     * Server text (sOStr) joined with ";" across calls; showCinemaList, showMovieList and
     * showNowMovieList reset it after sending.
     */
    private String pendingText = "";

    // Copies the region bounded by the bitmap's shorter side onto a transparent bitmap of the same size.
    private static Bitmap getHalfRound(Bitmap bitmap) {
        if (bitmap == null) {
            Log.d("YiyaWearMovieSceneHandler", "getHalfRound , but bitmap is null , do nothing !!!");
            return null;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int half;
        int right;
        int bottom;
        // Example: a 200x300 bitmap (width 200) takes this branch, so half=150, right=bottom=200
        // and top=(200-150)/2=25, giving Rect(0,25,200,200); a 300x200 bitmap takes the else
        // branch with the same numbers, and a square one also goes to the else branch.
        if (height > width) {
            half = height / 2;
            right = width;
            bottom = width;
        } else {
            half = width / 2;
            right = height;
            bottom = height;
        }
        int top = (bottom - half) / 2;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(1);
        paint.setColor(-16776961);
        Rect rect = new Rect(0, top, right, bottom);
        Rect rect2 = new Rect(0, top, right, bottom);
        RectF rectF = new RectF(rect);
        // The output starts fully transparent, so pixels outside the rect stay clear; the rect is
        // filled with the paint colour first, and the source pixels are then drawn over that same
        // area.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRect(rect, paint);
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return output;
    }

    /**
     * An empty download yields null without calling the decoder; BitmapFactory also returns null
     * for bytes it cannot decode, and the caller skips caching in both cases.
     */
    private Bitmap decodeBitmap(byte[] imgByte) {
        return imgByte.length != 0 ? BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length) : null;
    }

    /**
     * Each instance starts its own HandlerThread and binds imageHandler to that thread's looper
     * before any scene is handled.
     */
    public YiyaPhoneMovieSceneHandler(YiyaPhoneContext context) {
        super(context);
        HandlerThread imagehandlerThread = new HandlerThread("YiyaWearMovieSceneHandler");
        imagehandlerThread.start();
        this.imageHandler = new ImageHandler(imagehandlerThread.getLooper());
    }

    /**
     * This handler takes no messages itself and reports each one as unhandled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Nothing is sent to the wearable when parsing of the inner response fails, or for command 69
     * and unknown sub-commands; those paths only log or return. Sub-command 3 of commands 54, 55
     * and 71 asks for a location instead of answering.
     */
    @Override
    public void handleScene(int cookie, int bodyBufferType, YiyaRsp parseRes, int seqNo) {
        String data = "reqId = " + cookie + ",bodyType=" + bodyBufferType + descResponse(parseRes);
        // Example: sOStr "a" and then "b" on two calls leave pendingText as "a;b"; an empty sOStr
        // adds nothing, not even a separator.
        if (parseRes.sOStr.length() > 0) {
            if (this.pendingText.length() > 0) {
                this.pendingText += ";";
            }
            this.pendingText += parseRes.sOStr;
        }
        switch (parseRes.iOpCMD) {
            case 54:
                Log.e(toString(), "TIRI_CMD._TIRI_CMD_MOVIE: " + data);
                YiyaMovieRsp wearMovieRsp = new YiyaMovieRsp();
                if (YiyaCallParser.parse(wearMovieRsp, parseRes.vcRes)) {
                    switch (wearMovieRsp.iSubCmd) {
                        case 0:
                            showNowMovieList(parseRes, wearMovieRsp, seqNo);
                            return;
                        case 1:
                            showMovieList(parseRes, wearMovieRsp, seqNo);
                            return;
                        // Sub-command 2 produces the same output as sub-command 0.
                        case 2:
                            int index = wearMovieRsp.getIMovieIndex();
                            showNowMovieList(parseRes, wearMovieRsp, seqNo);
                            return;
                        case 3:
                            requestLocation(wearMovieRsp.vcNerResult, 54);
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 55:
                Log.e(toString(), "TIRI_CMD._TIRI_CMD_CINEMA: " + data);
                YiyaCinemaRsp cinemaRsp = new YiyaCinemaRsp();
                if (YiyaCallParser.parse(cinemaRsp, parseRes.vcRes)) {
                    switch (cinemaRsp.iSubCmd) {
                        case 0:
                            showCinemaList(parseRes, cinemaRsp, seqNo);
                            return;
                        case 1:
                        case 2:
                        case 4:
                        default:
                            return;
                        case 3:
                            requestLocation(cinemaRsp.vcNerResult, 55);
                            return;
                        // Sub-command 5 answers with the tips_cannt_find_any string instead of a
                        // list.
                        case 5:
                            WearResponder.respond(TheApplication.getInstance().getString(R.string.tips_cannt_find_any));
                            return;
                    }
                }
                return;
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 70:
            default:
                Logger.e("YiyaWearMovieSceneHandler", "unhandled cmd in _TIRI_SCENE_MOVIE");
                return;
            case 69:
                Log.e(toString(), "TIRI_CMD._TIRI_CMD_GETMOVIEIMAGE: " + data);
                return;
            case 71:
                Log.e(toString(), "TIRI_CMD._TIRI_CMD_VIDEOANDMOVIE: " + data);
                YiyaVideoAndMovieRsp videoAndMovieRsp = new YiyaVideoAndMovieRsp();
                if (YiyaCallParser.parse(videoAndMovieRsp, parseRes.vcRes)) {
                    switch (videoAndMovieRsp.iSubCmd) {
                        case 0:
                            showVideoMovieList(parseRes, videoAndMovieRsp, seqNo);
                            return;
                        case 1:
                        case 2:
                        default:
                            return;
                        case 3:
                            // The location request is skipped when the nested movie response or
                            // its vcNerResult is missing.
                            if (videoAndMovieRsp.stYiyaMovieRsp != null && videoAndMovieRsp.stYiyaMovieRsp.vcNerResult != null) {
                                requestLocation(videoAndMovieRsp.stYiyaMovieRsp.vcNerResult, 71);
                                return;
                            }
                            return;
                    }
                }
                return;
        }
    }

    /**
     * Builds the packet from the location bytes, the saved body, the saved type and the session
     * GUID, sends it once without retry, and then clears the saved body. The success flag is not
     * checked, so the request goes out even when the location lookup failed.
     */
    @Override
    public boolean onLocationEnd(boolean success, byte[] vcLocation) {
        YiyaSessionManager sessionManager = YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance());
        YiyaCallParser.getInstance();
        UniPacket packet = YiyaCallParser.buildPacket(vcLocation, this.requestBody, this.requestType, sessionManager.getGUIDStr());
        this.phoneContext.getWupRequester().requestWupNoRetry(YiyaSessionManager.getInstance(null).getAccount(), 2, packet);
        this.requestBody = null;
        return true;
    }

    /**
     * Both fields must be set before startLocation, because onLocationEnd reads them when the
     * location result comes back.
     */
    private void requestLocation(byte[] body, int type) {
        this.requestType = type;
        this.requestBody = body;
        this.phoneContext.getLocationManager().startLocation(this);
    }

    /**
     * Downloads posters on the background looper. addImageUrl records the URL under its name and
     * posts a message carrying that name. Clearing the stopped flag in addImageUrl turns
     * processing back on, and stopLoad turns it off again. Messages still queued after stopLoad
     * are dropped when they are handled, because the flag is checked at that point.
     */
    class ImageHandler extends Handler {
        private YiyaPhoneMovieSceneHandler owner;
        private Map<String, String> urlMap = new HashMap();
        private volatile boolean stopped = true;

        public ImageHandler(Looper looper) {
            super(looper);
            this.owner = YiyaPhoneMovieSceneHandler.this;
        }

        public void stopLoad() {
            this.stopped = true;
        }

        /**
         * Posting two URLs under the same name replaces the URL, so both queued messages fetch the
         * later one.
         */
        public void addImageUrl(String name, String url) {
            synchronized (this.urlMap) {
                this.stopped = false;
                this.urlMap.put(name, url);
                obtainMessage(0, name).sendToTarget();
            }
        }

        /**
         * Reads the whole response in 4096-byte chunks, then decodes it, crops it with
         * getHalfRound and caches it under the message's name. Any failure is printed and that
         * poster is skipped. A null URL makes the URL constructor throw MalformedURLException,
         * which is caught the same way. Both streams are closed in finally, even when the
         * connection fails.
         */
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!this.stopped) {
                ByteArrayOutputStream output = null;
                InputStream inputStream = null;
                try {
                    String name = (String) msg.obj;
                    HttpURLConnection connection = (HttpURLConnection) new URL(this.urlMap.get(name)).openConnection();
                    inputStream = connection.getInputStream();
                    output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    Bitmap img = this.owner.decodeBitmap(output.toByteArray());
                    if (img != null) {
                        Bitmap halfRound = getHalfRound(img);
                        YiyaPhoneMovieSceneHandler.bitmapCache.put(name, halfRound);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues the posters of every movie in every cinema, then sends the response with an empty
     * read string. An empty or missing cinema list is only logged, so the wearable gets no reply.
     */
    private void showCinemaList(YiyaRsp rsp, YiyaCinemaRsp cinemaRsp, int sequence) {
        ArrayList<CinemaInfo> cinemaInfos = cinemaRsp.getVcCinemaInfo();
        if (cinemaInfos != null && !cinemaInfos.isEmpty()) {
            for (CinemaInfo cinemaInfo : cinemaInfos) {
                if (cinemaInfo.vcMovieIntro != null && cinemaInfo.vcMovieIntro.size() != 0) {
                    for (MovieIntro movieIntro : cinemaInfo.vcMovieIntro) {
                        this.imageHandler.addImageUrl(movieIntro.sMovieName, movieIntro.sPosterUrl);
                    }
                }
            }
            Logger.log("YiyaConsole", cinemaRsp.toString());
            WearResponder.send(rsp, "", sequence);
            this.pendingText = "";
            return;
        }
        Logger.e("YiyaWearMovieSceneHandler", "cinemaInfos is null in showCinemaListView");
    }

    /**
     * Sends the response with its read string whether or not the nested movie list holds any
     * entries. Unlike the other list methods it has no not-found reply and leaves pendingText
     * unchanged.
     */
    private void showVideoMovieList(YiyaRsp rsp, YiyaVideoAndMovieRsp videoMovieRsp, int sequence) {
        YiyaMovieRsp movieRsp = null;
        if (videoMovieRsp != null) {
            movieRsp = videoMovieRsp.getStYiyaMovieRsp();
        }
        if (videoMovieRsp != null) {
            if (movieRsp != null && movieRsp.getVcNowMovieInfo() != null) {
                for (MovieInfo nowMovieInfo : movieRsp.getVcNowMovieInfo()) {
                    this.imageHandler.addImageUrl(nowMovieInfo.stMovieIntro.sMovieName, nowMovieInfo.stMovieIntro.sPosterUrl);
                }
            }
            Logger.log("YiyaConsole", videoMovieRsp.toString());
            WearResponder.send(rsp, rsp.sReadStr, sequence);
        }
    }

    /**
     * Queues a poster for every current movie; sending does not wait for the downloads, so posters
     * reach bitmapCache later. An empty list answers with the not-found string.
     */
    private void showMovieList(YiyaRsp rsp, YiyaMovieRsp movieRsp, int sequence) {
        ArrayList<MovieInfo> nowMovieInfos = movieRsp.getVcNowMovieInfo();
        if (nowMovieInfos != null && !nowMovieInfos.isEmpty()) {
            for (MovieInfo nowMovieInfo : nowMovieInfos) {
                this.imageHandler.addImageUrl(nowMovieInfo.stMovieIntro.sMovieName, nowMovieInfo.stMovieIntro.sPosterUrl);
            }
            Logger.log("YiyaConsole", movieRsp.toString());
            WearResponder.send(rsp, rsp.sReadStr, sequence);
            this.pendingText = "";
            return;
        }
        Logger.e("YiyaWearMovieSceneHandler", "nowMovieInfo is null in showMovieListView");
        WearResponder.respond(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));
    }

    /**
     * The loop stops at i=5, so at most six posters are queued; a list of ten queues indices 0
     * through 5, and a list of three queues all three.
     */
    private void showNowMovieList(YiyaRsp rsp, YiyaMovieRsp movieRsp, int sequence) {
        ArrayList<MovieInfo> nowMovieInfos = movieRsp.getVcNowMovieInfo();
        if (nowMovieInfos != null && !nowMovieInfos.isEmpty()) {
            for (int i = 0; i < nowMovieInfos.size() && i <= 5; i++) {
                MovieInfo nowMovieInfo = nowMovieInfos.get(i);
                this.imageHandler.addImageUrl(nowMovieInfo.stMovieIntro.sMovieName, nowMovieInfo.stMovieIntro.sPosterUrl);
            }
            Log.e(toString(), "电影信息showMovieListView:" + movieRsp.toString());
            Logger.log("YiyaConsole", movieRsp.toString());
            WearResponder.send(rsp, rsp.sReadStr, sequence);
            this.pendingText = "";
            return;
        }
        Logger.e("YiyaWearMovieSceneHandler", "nowMovieInfo is null in showMovieListView");
        WearResponder.respond(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));
    }

    /**
     * Returns null for a name whose poster has not arrived yet, whose download failed, or that was
     * cleared by recyleBitMap.
     */
    public static Bitmap getMovieBitmap(String name) {
        if (bitmapCache == null) {
            return null;
        }
        return bitmapCache.get(name);
    }

    /**
     * Recycles every cached bitmap and empties the map, so later lookups return null until the
     * poster is fetched again.
     */
    public static void recyleBitMap() {
        // Iterating the key set of a synchronized map requires locking the map itself, which also
        // keeps download threads from adding entries mid-loop.
        synchronized (bitmapCache) {
            Set<String> keySet = bitmapCache.keySet();
            if (keySet != null) {
                for (String key : keySet) {
                    bitmapCache.get(key).recycle();
                }
                bitmapCache.clear();
                Logger.log("YiyaWearMovieSceneHandler", "释放电影图片");
            }
        }
    }
}
