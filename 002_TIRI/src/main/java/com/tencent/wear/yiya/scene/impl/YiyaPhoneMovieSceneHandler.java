/*
 * Handles movie-scene responses. handleScene sorts them by op code into movie queries, combined
 * video-and-movie results and cinema lookups, decodes each payload with YiyaReqBuilder, queues
 * poster downloads and forwards the response through YiyaConsole. Posters are fetched on a
 * HandlerThread started in the constructor: ImageHandler downloads each URL, reshapes the image
 * with getHalfRound and stores it in the static sMovieViews map, which getMovieBitmap reads and
 * recyleBitMap empties. When a payload asks for location (sub-command 3), reportLBS keeps its
 * entity result and op code in fields, and onLocationEnd later sends them with the location; a
 * second reportLBS before that callback overwrites them.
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
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.lbs.YiyaLBSManager.YiyaLBSListener;
import com.tencent.yiya.wup.YiyaReqBuilder;
import com.tencent.yiya.wup.YiyaWupRequestManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import qrom.component.log.QRomLog;

/**
 * 电影场景
 */
@YiyaPhoneSceneDispatcher.YiyaScene(23)
public class YiyaPhoneMovieSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSListener{
    private static final String TAG = "YiyaPhoneMovieSceneHandler";

    /**
     * Recognized text gathered across calls to handleScene and joined with ';'. It is reset to
     * empty only after a movie list, movie info or non-empty cinema list is sent.
     */
    private String inputString = "";

    /** 保存所有获取到的电影海报图片 */
    static Map sMovieViews = Collections.synchronizedMap(new HashMap());
    
    /**
     * Entity result and op code for the pending location upload. reportLBS sets them and
     * onLocationEnd reads them, and the byte array is cleared after each upload.
     */
    private byte[] mLbsUploadNerResult ;
    private int mLbsUploadCmd;
    private ImageHandler mImageHandler;

    /* 获取电影海报的线程 */
    class ImageHandler extends Handler {
        /**
         * Latest poster URL for each movie name. A repeated name replaces the URL, and messages
         * carry only the name, so every queued message for that name downloads the newest URL.
         */
        private Map mImageData = new HashMap();

        /**
         * Starts true and is cleared by each addImageUrl, and handleMessage drops messages while
         * it is true. stopLoad therefore discards queued downloads only until the next
         * addImageUrl, after which messages still in the queue run again.
         */
        private volatile boolean bStop = true;

        public void stopLoad() {
            bStop = true;
        }

        /**
         * Runs on the caller's thread. The URL is stored before the message is posted, so the
         * image thread finds it when the message arrives.
         */
        public void addImageUrl(String movieName, String url) {
            synchronized (mImageData) {
                bStop = false;
                mImageData.put(movieName, url);
                obtainMessage(0, movieName).sendToTarget();
            }
        }

        public ImageHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the image thread: reads the whole body in 4096-byte chunks, decodes it, passes
         * it through getHalfRound and caches the result under the movie name. Any failure, such as
         * a malformed URL, a network error or a name with no stored URL, is printed and nothing is
         * cached, so getMovieBitmap keeps returning null for that name.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (bStop)
                return;

            InputStream is = null;
            ByteArrayOutputStream byteBuffer = null;
            try {
                String movieName = (String) msg.obj;
                String moviePicUrl = (String) mImageData.get(movieName);
                URL url = new URL(moviePicUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                is = connection.getInputStream();
                byteBuffer = new ByteArrayOutputStream();
                byte[] data = new byte[4096];
                int count;
                while ((count = is.read(data)) != -1) {
                    byteBuffer.write(data, 0, count);
                }
                // An empty body makes Bytes2Bitmap return null, and bytes BitmapFactory cannot
                // decode also give null, so nothing is stored in either case.
                Bitmap posterBt = Bytes2Bitmap(byteBuffer.toByteArray());
                QRomLog.d(TAG, "YiyaPhoneMovieSceneHandler get " + movieName + " image:" + (posterBt != null?"true":"false"));
                if (posterBt != null) {
                    Bitmap bitmapHalfRounded = YiyaPhoneMovieSceneHandler.getHalfRound(posterBt);
                    sMovieViews.put(movieName, bitmapHalfRounded);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (byteBuffer != null) {
                    try {
                        byteBuffer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    };

    /**
     * Starts a dedicated thread whose looper serves ImageHandler, so poster downloads never block
     * the thread that handles scenes.
     */
    public YiyaPhoneMovieSceneHandler(PinyinLbsManager manager) {
        super(manager);
        HandlerThread imageThread = new HandlerThread("YiyaPhoneMovieSceneHandler");
        imageThread.start();
        mImageHandler = new ImageHandler(imageThread.getLooper());
    }
    

    /**
     * Returns false for every message without reading it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void handleScene(int sceneCMD, int moduleCMD, YiyaRsp rsp, int sequence) {
        // Appends the recognized text. For example, "a" and then "b" over two calls gives "a;b".
        // An empty sOStr adds nothing, not even a separator.
        if (rsp.sOStr.length() > 0) {
            if (inputString.length() > 0) {
                inputString += ";";
            }
            inputString += rsp.sOStr;
        }
        QRomLog.d(TAG, "YiyaPhoneMovieSceneHandler opCmd:" + rsp.iOpCMD);
        // 54 is a movie query, 71 the combined video-and-movie result and 55 a cinema query. 69 is
        // accepted and ignored, and any other code is only logged.
        switch (rsp.iOpCMD) {
            case 54:
                handMovieDisplay(rsp, sequence);
                break;
            case 71:
                handleVideoAndMovie(rsp,sequence);
                break;                
            case 55:
                handCinemaDisplay(rsp, sequence);
                break;
            case 69:
                break;
            default:
                QRomLog.e(TAG, "unhandled cmd in _TIRI_SCENE_MOVIE");
                break;
        }
    }
    
    /**
     * Sends the stored entity result and op code together with the location as a silent upload
     * under the current message id, whether or not isSucceed is true. It then clears only the
     * entity result and returns true.
     */
    @Override
    public boolean onLocationEnd(boolean isSucceed, byte[] locationInfo) {
        YiyaWupRequestManager.getInstance().sendUploadYiyaSlientReq(YiyaReqBuilder.getInstance().buildMovieReq(locationInfo, mLbsUploadNerResult, mLbsUploadCmd), YiyaWupRequestManager.getInstance().getCurrentMessageId(), YiyaPhoneApplication.getInstance());
        mLbsUploadNerResult = null;
        return true;
    }
    
    /**
     * Saves what onLocationEnd needs before location starts with this handler as listener. The
     * order matters because the callback reads these fields.
     */
    private void reportLBS(YiyaRsp rsp,byte[] nerResult,int vMovieOpCmd){
        mLbsUploadCmd = vMovieOpCmd;
        mLbsUploadNerResult = nerResult;
        mYiyaManager.getLbsManager().startLocation(this);
    }

    /**
     * 处理影院的查询.
     */
    private void handCinemaDisplay(YiyaRsp rsp, int requestCode) {
        YiyaCinemaRsp cinemaRsp = new YiyaCinemaRsp();
        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        // If the payload does not parse, nothing is sent back. Sub-command 0 shows the list, 3
        // requests location with op code 55, 5 sends the print string, and any other value is
        // dropped.
        if (builder.parseFrom(cinemaRsp, rsp.vcRes)) {
            QRomLog.d(TAG, "YiyaPhoneMovieSceneHandler subCmd:" + cinemaRsp.iSubCmd);
            switch (cinemaRsp.iSubCmd) {
                case 0:
                    showCinemaListView(rsp, cinemaRsp, requestCode);
                    break;
                case 3:
                    reportLBS(rsp,cinemaRsp.vcNerResult,55);
                    break;
                case 5:
                    YiyaConsole.sendYiyaResult(rsp.sPrintStr, requestCode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Queues a poster fetch for every movie of every cinema. A movie shown at several cinemas is
     * queued several times but cached once under its name. The response goes out with an empty
     * read string. A null or empty cinema list is only logged, and no response is sent.
     */
    private void showCinemaListView(YiyaRsp rsp, YiyaCinemaRsp cinemaRsp, int requestCode) {
        ArrayList cinemaInfos = cinemaRsp.getVcCinemaInfo();
        if (cinemaInfos != null && !cinemaInfos.isEmpty()) {
            // 将所有沿途影院的电影的 海报 url 保存下来, 并异步分别取海报
            for (Iterator iter = cinemaInfos.iterator(); iter.hasNext();) {
                CinemaInfo eachCinema = (CinemaInfo) iter.next();
                if(eachCinema.vcMovieIntro != null && eachCinema.vcMovieIntro.size() != 0){
                    for (Iterator iter2 = eachCinema.vcMovieIntro.iterator(); iter2.hasNext();)
                    {
                        MovieIntro eachMovie = (MovieIntro) iter2.next();
                        mImageHandler.addImageUrl(eachMovie.sMovieName, eachMovie.sPosterUrl);
                    }
                }
            }  
            QRomLog.d(TAG, cinemaRsp.toString());
            YiyaConsole.sendYiyaResponse(rsp, "", requestCode);
            inputString = "";
        }
        else {
            QRomLog.e(TAG, "cinemaInfos is null in showCinemaListView");
        }
    }

    private void handleVideoAndMovie(YiyaRsp rsp,int requestCode){
        YiyaVideoAndMovieRsp movieRsp = new YiyaVideoAndMovieRsp();
        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        // Sub-command 0 shows the combined view. Sub-command 3 starts location with op code 71
        // only when the nested movie response and its entity result are both present. A parse
        // failure or any other sub-command sends nothing.
        if (builder.parseFrom(movieRsp, rsp.vcRes))
        {
            switch (movieRsp.iSubCmd)
            {
                case 0:
                    showComposeView(rsp, movieRsp, requestCode);
                    break;
                case 3:
                    // 需要获取lbs 的处理
                    if (movieRsp.stYiyaMovieRsp != null && movieRsp.stYiyaMovieRsp.vcNerResult != null) {
                        reportLBS(rsp,movieRsp.stYiyaMovieRsp.vcNerResult, 71);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Queues posters for the movies now showing when that list exists, and always sends the
     * response with its read string. Unlike the other display paths, it leaves inputString
     * unchanged.
     */
    private void showComposeView(YiyaRsp rsp, YiyaVideoAndMovieRsp movieRsp, int sequence) {
        if (movieRsp != null) {
            if (movieRsp.getStYiyaMovieRsp() != null && movieRsp.getStYiyaMovieRsp().getVcNowMovieInfo() != null) {
                for (Iterator iter = movieRsp.getStYiyaMovieRsp().getVcNowMovieInfo().iterator(); iter.hasNext();) {
                    MovieInfo eachMovie = (MovieInfo) iter.next();
                    mImageHandler.addImageUrl(eachMovie.stMovieIntro.sMovieName, eachMovie.stMovieIntro.sPosterUrl);
                }
            }
            QRomLog.d(TAG, movieRsp.toString());
            YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, sequence);
        }
    }

    /**
     * 处理电影信息的简单查询.
     */
    private void handMovieDisplay(YiyaRsp rsp, int sequence) {
        YiyaMovieRsp movieRsp = new YiyaMovieRsp();

        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        if (builder.parseFrom(movieRsp, rsp.vcRes))
        {
            QRomLog.d(TAG, "movieRsp.iSubCmd:" + movieRsp.iSubCmd);
            // 0 lists from the start, 1 shows movie details, 2 lists using the response's movie
            // index and 3 requests location with op code 54. 4 does nothing, and any other value
            // sends the print string. A parse failure sends nothing.
            switch (movieRsp.iSubCmd) {
                case 0:
                    showMovieListView(rsp, movieRsp, 0, sequence);
                    break;
                case 1:
                    showMovieInfoView(rsp, movieRsp, sequence);
                    break;
                case 2:
                    showMovieListView(rsp, movieRsp, movieRsp.getIMovieIndex(), sequence);
                    break;
                case 3:
                    // 需要获取lbs 的处理
                    reportLBS(rsp,movieRsp.vcNerResult, 54);
                    break;
                case 4:
                    break;
                default:
                    YiyaConsole.sendYiyaResult(rsp.sPrintStr, sequence);
                    break;
            }

        }
    }

    /**
     * Queues a poster for each movie now showing, then sends the read string and clears
     * inputString. A null or empty list falls back to sending the print string.
     */
    private void showMovieInfoView(YiyaRsp rsp, YiyaMovieRsp movieRsp, int sequence) {
        ArrayList nowMovieInfos = movieRsp.getVcNowMovieInfo();
        if (nowMovieInfos != null && !nowMovieInfos.isEmpty()) {
            // 有可能会存在重复的key ,这时候, 后面应该和前面一样, 可以覆盖
            for (Iterator iter = nowMovieInfos.iterator(); iter.hasNext();) {
                MovieInfo eachMovie = (MovieInfo) iter.next();
                mImageHandler.addImageUrl(eachMovie.stMovieIntro.sMovieName, eachMovie.stMovieIntro.sPosterUrl);
            }
            QRomLog.d(TAG, movieRsp.toString());
            YiyaConsole.sendYiyaResponse(rsp,rsp.sReadStr,sequence);
            inputString = "";
            
        }
        else {
            QRomLog.e(TAG, "nowMovieInfo is null in showMovieListView");
            YiyaConsole.sendYiyaResult(rsp.sPrintStr,sequence);
        }
    }
    
    private void showMovieListView(YiyaRsp rsp, YiyaMovieRsp movieRsp, int index, int sequence) {
        ArrayList nowMovieInfos = movieRsp.getVcNowMovieInfo();
        if (nowMovieInfos != null && !nowMovieInfos.isEmpty()) {

            int i = 0;
            // The bound i <= 5 queues at most six posters. With ten movies, indices 0 to 5 are
            // fetched and the other four are not requested here.
            for (; i < nowMovieInfos.size() && i <=5; ++i) {
                MovieInfo eachMovie =  (MovieInfo)nowMovieInfos.get(i);
                mImageHandler.addImageUrl(eachMovie.stMovieIntro.sMovieName,
                        eachMovie.stMovieIntro.sPosterUrl);
            }
            Log.e(this.toString(), "电影信息showMovieListView:"+movieRsp.toString());
            QRomLog.d(TAG, movieRsp.toString());
            YiyaConsole.sendYiyaResponse(rsp,rsp.sReadStr,sequence);
            inputString = "";
            
        }
        else {
            QRomLog.e(TAG, "nowMovieInfo is null in showMovieListView");
            YiyaConsole.sendYiyaResult(rsp.sPrintStr,sequence);
        }
    }

    /**
     * Returns the cached poster for the name. It returns null when the poster has not been
     * downloaded yet, its download failed, or recyleBitMap cleared it. Callers may read while the
     * image thread is still filling the map.
     */
    public static Bitmap getMovieBitmap(String MovieName) {
        if (sMovieViews == null)
            return null;

        return (Bitmap) (sMovieViews.get(MovieName));
    }
    
    /**
     * Recycles every cached poster and empties the map, so getMovieBitmap returns null until the
     * poster is fetched again. A bitmap taken from getMovieBitmap before must not be drawn after this.
     */
    public static void recyleBitMap(){
        // Holding the map's own lock keeps the image thread's put from running during the
        // iteration, which a synchronizedMap needs while its key set is iterated.
        synchronized (sMovieViews) {
            Set keys = sMovieViews.keySet();
            if(keys != null){
                Iterator it = keys.iterator();
                while(it.hasNext()){
                    String key = (String) it.next();
                    Bitmap tmp = (Bitmap)sMovieViews.get(key);
                    tmp.recycle();
                }
                sMovieViews.clear();
                QRomLog.v(TAG, "释放电影图片");
            }
        }
    }
    
    /**
     * Returns null for an empty array. Otherwise it decodes the whole array, which yields null
     * when the bytes are not a supported image.
     */
    final Bitmap Bytes2Bitmap(byte[] b) {

        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        else {
            return null;
        }
    }


    /**
     * Returns a new ARGB_8888 bitmap the size of the input. It is transparent except for one band
     * copied from the source at the same position, and the source is left unchanged. A null input
     * returns null.
     */
    static Bitmap getHalfRound(Bitmap bitmap){
    	if (bitmap == null) {
    		Log.d(TAG, "getHalfRound , but bitmap is null , do nothing !!!");
    		return null;
		}
    	
        /** 下面代码将 Bitmap 裁剪成矩形
         * */
        final int HALF_ROUND_HEIGHT_FACTOR = 2;
        // 以较短边为基准
        int shorterBorder = 0;
        int result = 0;
        int heightIndexCorp = 0;
        int heightEnd = 0;
        int rectWidth = 0;
        // For a 200x300 portrait image, shorterBorder is 200 and result is 150, so the band runs
        // from (200-150)/2 = 25 to 200 across the first 200 columns. A 300x200 landscape image
        // gives the same numbers with width and height swapped. When the longer side exceeds twice
        // the shorter, the top goes negative: 100x300 gives (100-150)/2 = -25.
        if(bitmap.getHeight() > bitmap.getWidth()){
            shorterBorder = bitmap.getWidth();
            
            rectWidth = bitmap.getWidth();
            result = bitmap.getHeight()/HALF_ROUND_HEIGHT_FACTOR;
            heightIndexCorp  =  (shorterBorder - result)/2;
            heightEnd = shorterBorder;
        }else{
            shorterBorder = bitmap.getHeight();
            rectWidth = bitmap.getHeight();
            result = bitmap.getWidth()/HALF_ROUND_HEIGHT_FACTOR;
            heightIndexCorp = (shorterBorder - result)/2;
            heightEnd = shorterBorder;
        }        
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                    Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = Color.BLUE;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        final Rect rect = new Rect(0, heightIndexCorp ,rectWidth,heightEnd);
        final Rect rectDst = new Rect(0, heightIndexCorp ,rectWidth,heightEnd);
        final RectF rectF = new RectF(rect);
        // The blue rectangle is painted under the copied band, so it shows only where the source
        // pixels in that band are transparent.
        canvas.drawARGB(0, 0, 0, 0); 
        canvas.drawRect(rect, paint);
        canvas.drawBitmap(bitmap, rect, rectDst, paint);
        return output;        
    }

}
