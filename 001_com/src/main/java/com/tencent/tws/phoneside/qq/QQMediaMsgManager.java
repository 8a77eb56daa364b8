/*
 * Sends the media file of a stored QQ message to the watch side through FileTransferManager,
 * decoding ".slk" audio to PCM first, and posts cached messages once their media has arrived.
 * sendMediaMsgFile loads the item from QQMsgDao by msg id and stores a new path if one is given.
 * It files the item in mMediaTask under a fresh sequence id, starts the transfer and registers
 * this object as the transfer listener. onTransferComplete finds the item by request id, marks it
 * 1003 and merges it into QQMsgManager.mCacheMsgList through checkWaitMsgPostToWatchSide.
 * onTransferError drops the task and, 500 ms later on mHandler, sends a placeholder file and, for
 * a known task, sends the message's media again.
 */
package com.tencent.tws.phoneside.qq;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Pair;

import com.tencent.mobileqq.openapi.sdk.MobileQQApi;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.proto.QQMessageItem;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import qrom.component.log.QRomLog;

/**
 * Kept as one shared instance that is also the FileTransferManager listener; it re-registers
 * itself after every send so the transfer callbacks below receive the results.
 */
public class QQMediaMsgManager implements FileTransferListener{

    private static final String TAG = "QQ.PHONE_DM.QQMediaMsgManager";
    private static QQMediaMsgManager sInstance;
    /**
     * Static and overwritten on every getInstance call; checkWaitMsgPostToWatchSide uses whichever
     * context was passed last to reach QQMsgManager.
     */
    private static Context mContext;
    private MobileQQApi  mQqApi;
    private QQMsgDao mMsgDao;
    /**
     * Maps transfer request ids to the items being sent; an entry is added just before sendFile
     * and removed when that transfer completes or fails.
     */
    private HashMap<Long , QQMessageItem> mMediaTask;

    public static final String TEMP_MEDIA_FILE_ROOT = "/tencent/tws/";

    /**
     * Not synchronized; only the first call's context reaches the constructor, while later calls
     * only replace mContext.
     */
    public static QQMediaMsgManager getInstance(Context cntext){
        mContext = cntext;
        if(sInstance == null){
            sInstance = new QQMediaMsgManager(mContext);
        }
        return sInstance;
    }

    private QQMediaMsgManager(Context context){
        mQqApi = MobileQQApi.getInstance(context);
        mMsgDao = QQMsgDao.getInstance(context);
    }

    /**
     * 发送媒体文件消息
     * */
    public void sendMediaMsgFile(String msgId, int mediaStatus, String mediaPath){
        QRomLog.d(TAG+".sendMediaMsgFile()" , "msgId:" +msgId+"|mediaStatus:"+mediaStatus+"|mediaPath:"+mediaPath);

        QQMessageItem item = mMsgDao.getByMsgId(msgId);
        if(item != null){
            // This sequence id is the key that lets the transfer callbacks find this item again.
            long reqId = SeqGenerator.getInstance().genSeq();
            if(mMediaTask == null){
                mMediaTask = new HashMap<Long, QQMessageItem>();
            }

            // A non-null path that differs from the stored one replaces it in memory and in the
            // database; a null path keeps the stored one, which is how the retry in
            // onTransferError resends.
            if(mediaPath != null){
                if(!mediaPath.equals(item.mediaPath)){
                    QRomLog.d(TAG+".sendMediaMsgFile()" , "item.mediaPath:"+item.mediaPath+"|mediaPath:"+mediaPath);
                    item.mediaPath = mediaPath;
                    mMsgDao.updateMediaPath(msgId, mediaPath);
                }else {
                    QRomLog.d(TAG+".sendMediaMsgFile()" , "mediaPath equal item.mediaPath");
                }

            }else {
                QRomLog.e(TAG+".sendMediaMsgFile()" , "mediaPath is null");
            }

            // Nothing is queued when the path is null or empty, though the listener is still
            // registered below.
            if (item.mediaPath != null && !item.mediaPath.isEmpty()) {
                // Silk audio is decoded to PCM first. The item then points at the PCM file and
                // takes its sample rate from the second value of the pair. A retry passes no path,
                // so the stored silk path is decoded again and the sample rate is set anew.
                if (isNeedConvertPcm(item.mediaPath)) {
                    String dstPath = buildPcmFilePath(item.msgId);
                     Pair<Integer , Integer> result = mQqApi.decodeSilk(item.uin, item.uinType, item.msgId, item.mediaPath, dstPath);
                    item.mediaPath = dstPath;
                    int sampleRate = result.second;
                    item.sampleRate = sampleRate;
                    QRomLog.d(TAG +".sendMediaMsgFile()", "sampleRate is " + sampleRate);
                } else {
                    QRomLog.d(TAG +".sendMediaMsgFile()", "msgId:" + msgId + " not silk");
                }

                QRomLog.d(TAG + ".sendMediaMsgFile()", "reqId:" + reqId);
                QRomLog.d(TAG + ".sendMediaMsgFile()", "item.mediaPath:" + item.mediaPath);
                // The item is filed before sendFile starts so a callback for this reqId can always
                // find it.
                mMediaTask.put(reqId,item);
                FileTransferManager.getInstance().sendFile(reqId,  item.mediaPath, "qq_media");
            }

            QRomLog.d(TAG + ".sendMediaMsgFile()" ,"all media send ok");
            FileTransferManager.getInstance().setFileTransferListener(this);
        }
    }


    /**
     * 判断是否需要进行PCM转码
     * */
    public boolean isNeedConvertPcm(String mediaPath){
        boolean result = false;
        // Decided by the case-sensitive suffix alone: "voice.slk" is decoded, "voice.SLK" and
        // "voice.amr" are not; a null path would throw here.
        if(mediaPath.endsWith(".slk")){
            result = true;
        }
        return result;
    }
    /**
     * 构建pcm的路径，转码后生成pcm文件要保存到这个路径下
     * */
    public String buildPcmFilePath(String msgId){
        // When external storage is not mounted the result is an empty string rather than null.
        String sdCardRoot = getSDCardPath();
        String pcmPath = "";
        if(sdCardRoot != null){
            // For example, a root of /storage/emulated/0 and msgId 42 give
            // /storage/emulated/0/tencent/tws/stream_42.pcm.
            pcmPath = sdCardRoot+"/tencent/tws/"+"stream_"+msgId+".pcm";
        }
        return pcmPath;
    }

    private static String getSDCardPath(){
        String sdcardPath = null;
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if(sdCardExist){
            sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sdcardPath;
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created the singleton; it only schedules the delayed error handling.
     */
    private Handler mHandler = new Handler(){


    };
    @Override
    public void onTransferProgress(long requestId, String fileName, long progress) {
        QRomLog.d(TAG+"onTransferProgress", "fileName:" +fileName+"|progress:"+progress+"|requestId:"+requestId);
    }

    @Override
    public void onTransferCancel(long requestId, int reason) {
        QRomLog.d(TAG+"onTransferCancel", "reason:" +reason);

    }

    @Override
    public void onTransferComplete(long requestId, String filePath) {
        QRomLog.d(TAG+".onTransferComplete()", "requestId:"+requestId+"|filePath:"+filePath);
        // Transfers this class did not file, such as the "qq_fake" placeholder, find no item and
        // are only logged.
        QQMessageItem item = mMediaTask.get(requestId);

        if(item != null){
            QRomLog.d(TAG+".onTransferComplete()", "item is not null filePath："+filePath);
            // The path reported by the transfer replaces the local one, and 1003 is the status
            // copied onto the matching cached message.
            item.mediaPath = filePath;
            item.mediaStatus = 1003;
            mMediaTask.remove(requestId);
            checkWaitMsgPostToWatchSide(item);
        }else {
            QRomLog.d(TAG+".onTransferComplete()", "item is null " );
        }
    }

    /**
     * Walks the shared cache and moves ready messages into one batch: entries whose msgType is not
     * 2 go out as they are, and type-2 entries go out only if their msgId matches item. For
     * example, a cache of [text A, voice B, voice C] with item C posts [A, C] and leaves B
     * waiting.
     */
    public void checkWaitMsgPostToWatchSide(QQMessageItem item){
        QRomLog.d(TAG+".checkWaitMsgPostToWatchSide()" , "into checkWaitMsgPostToWatchSide");
        Vector<QQMessageItem> cache = QQMsgManager.mCacheMsgList;
        ArrayList<QQMessageItem> postList = new ArrayList<QQMessageItem>();

        if(cache != null){
            Iterator<QQMessageItem> it = cache.iterator();
            while (it.hasNext()){
                QQMessageItem qqMessageItem = it.next();
                if(qqMessageItem != null){
                    boolean isPostAll = true;
                    QRomLog.d(TAG+".checkWaitMsgPostToWatchSide()" , "sampleRate:"+item.sampleRate+"|mediaPath:"+item.mediaPath);
                    if(qqMessageItem.msgType == 2 ){
                        if(qqMessageItem.msgId.equals(item.msgId)){
                            // The cached copy takes the path, status and sample rate of the
                            // finished transfer, because the cached entry is the one that is
                            // posted.
                            qqMessageItem.mediaPath = item.mediaPath;
                            qqMessageItem.mediaStatus = 1003;
                            qqMessageItem.sampleRate = item.sampleRate;
                            QRomLog.d(TAG+".checkWaitMsgPostToWatchSide()", "match cache msgid:"+ qqMessageItem.msgId);
                        }else {
                            QRomLog.d(TAG+".checkWaitMsgPostToWatchSide()" , "msgId not equal");
                            isPostAll = false;
                        }
                    }else {
                        QRomLog.e(TAG+".checkWaitMsgPostToWatchSide()" , "msgType is not ptt");
                    }

                    if(isPostAll){
                        postList.add(qqMessageItem);
                        // Removed through the iterator so the Vector is not modified behind the
                        // loop.
                        it.remove();
                    }else {
                        QRomLog.e(TAG+".checkWaitMsgPostToWatchSide()" , "other media task wait ");
                    }

                    QRomLog.d(TAG+".checkWaitMsgPostToWatchSide()", "postList.add qqMessageItem.msgId:"+qqMessageItem.msgId);
                }else {
                    QRomLog.e(TAG+".checkWaitMsgPostToWatchSide()", "qqMessageItem is null");
                }
            }
        }else {
            QRomLog.e(TAG+".checkWaitMsgPostToWatchSide()", "cache is null");
        }
        // Called even when the batch is empty or the cache is null.
        QQMsgManager.getInstance(mContext).postNewMsgToWatchSide(postList);

    }

    @Override
    public void onTransferError(long requestId , String fileName, int errorCode) {

        QRomLog.d(TAG+".onTransferError()" , "fileName:"+ fileName + "|requestId:"+requestId+"|errorCode:"+errorCode);
        final QQMessageItem item = mMediaTask.get(requestId);
        /* After a short delay send an empty file; media tasks are also resent */
        if(item != null){
            QRomLog.d(TAG +".onTransferError()","send mission , ingore");
            mMediaTask.remove(requestId);
            // After 500 ms a placeholder is sent and then the message is sent again with a null
            // path, so sendMediaMsgFile reloads the stored path from the database and decodes silk
            // again; mediaStatus there is only logged. Each further failure schedules another
            // attempt.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    translateEmpty();
                    sendMediaMsgFile(item.msgId,item.mediaStatus,null);
                }
            } , 500);

        }else {
            QRomLog.d(TAG+".onTransferError()","other mission , ingore");
            // Unknown ids, including a failed placeholder, only get another placeholder after 500
            // ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    translateEmpty();
                }
            } , 500);
        }
    }



    /**
     * The placeholder's sequence id is never put into mMediaTask, so its completion is ignored and
     * its failure takes the unknown-id branch of onTransferError.
     */
    public void translateEmpty(){
        String emptyFile = makeEmptyFile();
        long reqId = SeqGenerator.getInstance().genSeq();
        QRomLog.d(TAG+".translateEmpty()", "reqId is :"+reqId+"|emptyFile:"+emptyFile);
        FileTransferManager.getInstance().sendFile(reqId, emptyFile, "qq_fake");
        FileTransferManager.getInstance().setFileTransferListener(this);
    }

    private String makeEmptyFile(){

        // The name is a yyyyMMddHHmmss timestamp, so calls within the same second reuse one file
        // under the "tws" folder of external storage.
        String emptyFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "tws";
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = sdf.format(date);
        String emptyFilePath = emptyFolderPath +
               File.separator + dateStr
                + ".amr";

        File emptyFolder = new File(emptyFolderPath);
        File emptyFile = new File(emptyFilePath);

        // The folder and file are created before FileUtils writes the fixed text; a failed
        // createNewFile is only printed.
        if (!emptyFolder.exists()) {
            emptyFolder.mkdirs();
        }

        if (!emptyFile.exists()){
            try {
                emptyFile.createNewFile();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
        FileUtils.writeFile(emptyFilePath,"just for test");
        QRomLog.d(TAG+".makeEmptyFile()" , "make file ok");
        return emptyFilePath;
    }

}
