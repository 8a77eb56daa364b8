/*
 * Phone-side background service that links a watch to a music player. It drives a QQ Music session
 * through QPlayAutoJNI, whose events arrive as messages on a handler thread, and it sends track,
 * play-state and album-art updates to the watch through MusicSendController. Watch commands arrive
 * through the MusicRecvController callback (updateView, getWatchInfo) and become either QPlay
 * calls or emulated media-button broadcasts to another player. A broadcast receiver follows the
 * watch link: it closes the QPlay session on disconnect and records whether to resume play. Album
 * art and music files go to the watch through FileTransferManager, whose callbacks are matched
 * against the latest request ID.
 */
package com.tencent.tws.phoneside.framework;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.qplayauto.device.QPlayAutoJNI;
import com.tencent.qplayauto.device.SongItem;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.music.GaussianBlurUtil;
import com.tencent.tws.music.MusicAttribute;
import com.tencent.tws.music.MusicCommand;
import com.tencent.tws.music.MusicConstant;
import com.tencent.tws.music.MusicPath;
import com.tencent.tws.music.MusicPathName;
import com.tencent.tws.music.MusicTrackInfo;
import com.tencent.tws.music.WatchInfo;
import com.tencent.tws.phoneside.music.MusicInfo;
import com.tencent.tws.phoneside.music.MusicLoader;
import com.tencent.tws.phoneside.music.MusicRecvController;
import com.tencent.tws.phoneside.music.MusicSendController;
import com.tencent.tws.phoneside.music.MusicSharePreference;
import com.tencent.tws.phoneside.utils.BitmapUtils;
import com.tencent.tws.pipe.utils.SharedPreferenceUtils;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;
import com.tencent.tws.util.StringUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Stack;

import qrom.component.log.QRomLog;

/**
 * Play-state and track fields are written on the DeviceHandler thread by ParseMobileCommand, and
 * isPlay is also read and written by the receiver on the main thread; only the fields with
 * synchronized accessors below are guarded.
 */
public class DaemonService extends Service implements MusicRecvController.MusicRecvCallback,FileTransferListener{
    private static final String TAG = DaemonService.class.getSimpleName();
    /**
     * Watch identity given to QQ Music in Start and in the DeviceInfos reply; getWatchInfo
     * replaces all three with what the watch reports.
     */
    private String WatchName = "Twatch";
    private String WatchVesion = "5.0";
    private String watchDevice = "Twatch 1.0";
    /**
     * Last play state reported by QQ Music. Per the log texts, 0 is play, 1 is pause, 2 is stop
     * and 3 is buffering, so the service starts out as stopped; PlayPause and the radio branch
     * read this value.
     */
    private int PlayState = 2;
    /**
     * Current song list from QQ Music, a raw list of HashMaps read by the keys id, name and
     * artist. Each song-list message replaces it whole, after its leading parent ID has been
     * removed.
     */
    private ArrayList SongItems = new ArrayList();
    /**
     * Parent IDs of the received song lists, pushed only when they differ from the top, so a
     * repeated list does not stack the same ID twice in a row.
     */
    private Stack<String> SongQueue = new Stack<String>();
    /**
     * Album art of the current song, decoded from QQ Music picture data. It is cleared when a new
     * song starts, so a request for art before the picture arrives sends an empty path.
     */
    private static Bitmap mAlbumBitmap;
    /**
     * Set to the QQ Music package on a DeviceInfos request. updateView compares it by reference
     * with the same literal, which matches because Java interns string literals.
     */
    private String mCurrentConnectMusicPackage = "";
    private int mCurrentPlayState = 2;
    private int mNextPlayState = 2;
    /**
     * True while the service treats a song as playing. PlayState reports toggle it, so each play,
     * pause or stop change is sent to the watch once; it is also cleared when the watch link
     * connects.
     */
    private boolean isPlay = false;
    /**
     * A stop report while playing is ignored this many times before the watch is told the music
     * stopped. With the count at 0, the first three reports raise it to 3 and the fourth sends
     * stopMusic.
     */
    private static final int MAX_STOP_COUNT = 3;
    private int mStopStateCount = 0;
    private boolean isActiveDisconnect = false;
    /**
     * Single-byte command sent to the watch when its link connects.
     */
    private byte[] readCommand = {100};
    public static final int FOREGOUND_NOTIFICATION_ID = 2;
    /**
     * Records whether music was playing when the watch link dropped; the next DeviceInfos request
     * resumes play when it is set.
     */
    private boolean isMusicStopWhenDisconnect = false;
    private long startTime = 0;
    private long endTime = 0;
    private String mCurrentMusicName;
    private String mCurrentMusicArtist;
    /**
     * ID of the latest file transfer from transferFileAndType, -1 until the first one. Transfer
     * callbacks act only when their ID matches.
     */
    private long mRequestId = -1;
    private String mCurrentPlayId = "0";
    private static String mCurrentParentId;
    private String mCurrentPlayParentId = "0";
    private ProgressDialog mProgressDialogMusic;
    /**
     * Kind of the latest transfer, which decides how the progress, cancel and completion callbacks
     * react.
     */
    private FileTransferType mCurrentType;
    private String mFilePath;
    private int mCurrentDuration = 0;
    private int mCurrentTime = 0;
    /**
     * Synchronized on the service instance; the disconnect flag is written both by the receiver on
     * the main thread and from the DeviceHandler thread.
     */
    private synchronized void setActiveCloseState(boolean isActive){isActiveDisconnect = isActive;}
    private synchronized boolean getActiveCloseState(){return isActiveDisconnect;}
    private synchronized void setCurrentDuration(int time){mCurrentDuration = time;}
    private synchronized int getCurrentDuration(){return mCurrentDuration;}
    private synchronized void setCurrentPlayTime(int time){mCurrentTime = time;}
    private synchronized int getCurrentPlayTime(){return mCurrentTime;}
    /**
     * Handler on mHandlerThread that receives QPlayAutoJNI events. It is created in onCreate and
     * handed to QPlayAutoJNI.SetHandler, and the receiver also posts disconnect work to it.
     */
    private Handler DeviceHandler = null;
    /**
     * Kind of file being sent to the watch, kept in mCurrentType for the transfer callbacks.
     */
    public enum FileTransferType{
        MUSIC_FILE,
        ALBUM;
    }

    /**
     * Live service instance, set in onCreate and cleared in onDestroy; ForegroundProxyService
     * reads it to reach the daemon.
     */
    private static DaemonService mDaemonService = null;
    public static final String SERVICE_NAME = "com.tencent.tws.phoneside.framework.DaemonService";
    public static Queue<SongItem> RadioQueue = new LinkedList<SongItem>(); //将歌曲加入到待播放的播放序列
    private static boolean isQQMusicOpen = false;
    /**
     * Thread whose looper runs DeviceHandler, which keeps QPlay message handling, including its
     * Thread.sleep, off the main thread.
     */
    private HandlerThread mHandlerThread;
    private static SongItem mSongItem;

    /**
     * Message codes for mHandler: transfer finished, transfer cancelled, and send album art to the
     * watch.
     */
    private final int SEND_MESSAGE_OVER = 0;
    private final int SEND_MESSAGE_CANCEL = 1;
    private final int SEND_ALBULM_WATCH = 2;
    /**
     * Created during field initialization, so it binds to the looper of the thread that creates
     * the service, which for an Android service is the main thread; dialog and Toast work runs
     * there.
     */
    private Handler mHandler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                case SEND_MESSAGE_OVER:
                    // Dismisses the progress dialog if it is shown, then tells the watch the music
                    // file transfer is over, with empty artist, track and path.
                    if (mProgressDialogMusic != null && mProgressDialogMusic.isShowing()){
                        mProgressDialogMusic.dismiss();
                    }
                    sendFileOver("", "", "", false, MusicConstant.sendMusicOver);
                    break;
                case SEND_MESSAGE_CANCEL:
                    if (mProgressDialogMusic != null && mProgressDialogMusic.isShowing()){
                        mProgressDialogMusic.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "send file cancel ", Toast.LENGTH_SHORT).show();
                    break;
                // Album-art request from the watch, delayed 1 s by updateView. The stored art is
                // resized with a 400 argument, blurred, saved under a timestamp name and sent as
                // an ALBUM transfer; its completion then sends the path.
                case SEND_ALBULM_WATCH:
                    if (mAlbumBitmap != null){
                        Bitmap bitmap = BitmapUtils.transferBitmap(mAlbumBitmap, 400);
                        try {
                            String path;
                            //blur the album art; fall back to the plain bitmap when blurring fails
                            Bitmap gausssbmp = GaussianBlurUtil.blurBitmap(bitmap, getApplicationContext());
                            if (gausssbmp == null){
                                path = BitmapUtils.saveMyBitmap(bitmap, getCurrentTime(System.currentTimeMillis()));
                            }else{
                                path = BitmapUtils.saveMyBitmap(gausssbmp, getCurrentTime(System.currentTimeMillis()));
                            }
                            Log.d(TAG, "send file:" + path);
                            // Sent with the dir argument "music"; onTransferComplete pairs the
                            // result with this request's ID.
                            transferFileAndType(path, "music", FileTransferType.ALBUM);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // With no picture stored, the watch gets an empty path name instead of a
                        // transfer.
                        MusicPathName name = new MusicPathName("");
                        QQMusicSendPhoneAlbumPath(name);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * These helpers forward each message to the watch through the MusicSendController singleton.
     */
    private void QQMusicSendPhoneAlbumPath(MusicPathName name){
        MusicSendController.getInstance().sendMusicPathName(name);
    }

    private void QQMusicSendMusicPath(MusicPath path){
        MusicSendController.getInstance().sendMusicPath(path);
    }

    private void sendMusicTrackInfo(MusicTrackInfo info){
        MusicSendController.getInstance().sendMusicTrackInfo(info);
    }

    private void sendWatchInfo(MusicCommand command) {
        MusicSendController.getInstance().sendWatchInfo(command);
    }
    private void sendCommand(MusicAttribute attribute){
        MusicSendController.getInstance().sendCommand(attribute);
    }

    //-----------------QQ音乐SDK-----------------------
    //播放歌曲
    private void PlaySong(int Type,String ParentID,SongItem si)
    {
        // The radio branch calls with type 2, which skips the detail log; song requests pass the
        // type taken from the message.
        if(Type != 2)
        {
            Log.d(TAG,"\n歌曲:" + si.Name
                    + "\n歌手:" + si.Artist
                    + "\n专辑:" + si.Album);
        }
        // Stores the track and artist so that PlayState reports for a song missing from SongItems
        // can still name it.
        MusicSharePreference.setArtistName(DaemonService.this, si.Artist);
        MusicSharePreference.setTrackName(DaemonService.this, si.Name);

        String artist = si.Artist;
        String name = si.Name;
        // The watch gets a play update only when both artist and name are present; duration and
        // time are 0 here and come later with the PlayState report.
        if(!TextUtils.isEmpty(artist) && !TextUtils.isEmpty(name)){
            MusicTrackInfo info = new MusicTrackInfo(artist, name, MusicConstant.playMusic, 0, 0);
            Log.d(TAG,"QQMusic - send msg to DMA, PlaySong.");
            sendMusicTrackInfo(info);
        }
        // Asks QQ Music for the cover; the picture comes back as a data message with arg1 2, which
        // fills mAlbumBitmap.
        QPlayAutoJNI.GetSongPicture(si.ID);
    }

    public void PlayNext()
    {
        QPlayAutoJNI.SendPlayNext();
    }

    private void PlayPre()
    {
        QPlayAutoJNI.SendPlayPre();
    }
    private void PlayPause()
    {
        // Pause is sent only while the last reported state is 0 (playing); in any other state the
        // request is dropped.
        if (PlayState == 0) {
            QPlayAutoJNI.SendPlayPause();
        }

    }
    private void PlayPlay()
    {
        QPlayAutoJNI.SendPlayPlay();
    }

    private void StopPlay()
    {
        QPlayAutoJNI.SendPlayStop();
    }
    public DaemonService(){

    }

    /**
     * Stops any running session first, so Start always begins from a stopped state. A negative
     * result from Start stops it again, which leaves QPlay off until the next call.
     */
    private void startQPlay(){
        Log.d(TAG, "QQMusic - call startQPlay to detection.");
        QPlayAutoJNI.Stop();
        int flag = QPlayAutoJNI.Start(2, 4,WatchName, watchDevice);
        if (flag < 0) {
            QPlayAutoJNI.Stop();
        }
    }

    /**
     * Used on destroy: tells the phone side to disconnect, then stops QPlay.
     */
    private void clearQPlay(){
        QPlayAutoJNI.SendDisconnect();
        QPlayAutoJNI.Stop();
    }
    /**
     * 获取当前播放列表的位置
     */
    private int getCurrentPos(HashMap hm)
    {
        int i = -1;
        if(SongItems != null && SongItems.size() != 0){
            for(i=0;i<SongItems.size();i++)
            {
                if(hm.get("songid").toString().equals(((HashMap)SongItems.get(i)).get("id").toString())){
                    break;
                }
            }
            // The loop leaves i equal to the size when no entry matched.
            if(i >= SongItems.size())
            {
                i = -1;
            }
        }
        return i;
    }

    /**
     * Handles one QQ Music request map on the DeviceHandler thread, dispatching on its request
     * value. A missing key makes get return null and the toString throw; the catch at the end
     * absorbs that, so the rest of that message is skipped.
     */
    private void ParseMobileCommand(HashMap hm)
    {
        if(hm == null || hm.size() < 1)
            return;
        try {
            //根据后台所发送的消息做出响应
            if(hm.get("request").toString().equalsIgnoreCase("DeviceInfos"))
            {
                // Replies with the watch identity, then asks for the phone's info, registers for
                // play-state reports and requests the song list.
                QPlayAutoJNI.SendDeviceInfos(WatchName, watchDevice, "Android", WatchVesion, 1048576);

                //取到手机信息
                QPlayAutoJNI.GetMobileDeviceInfos();
                //向Mobile发送Play Request请求
                QPlayAutoJNI.SendRegisterPlayState(1);
                //播放器打开时到获取信息，获取所有播放列表
                QPlayAutoJNI.GetSongList("-1", 2);
                Log.d(TAG, "QQMusic - connect to the Music");
                mCurrentConnectMusicPackage = "com.tencent.qqmusic";
                //设置音乐状态为暂停
                isPlay = false;
                // Resumes playback that was running when the watch link dropped.
                if(isMusicStopWhenDisconnect){
                    PlayPlay();
                }
            }else if(hm.get("request").toString().equalsIgnoreCase("Disconnect"))
            {
                Log.d(TAG,"QQMusic - disconnect to the QQ Music");
                // Marks the close as deliberate, stops QPlay, tells the watch the player exited,
                // then restarts QPlay so it can detect the next connection.
                setActiveCloseState(true);

                QPlayAutoJNI.SendDisconnect();
                QPlayAutoJNI.Stop();
                MusicTrackInfo info = new MusicTrackInfo("", "", MusicConstant.exitMusicPlayer, 0, 0);
                sendMusicTrackInfo(info);
                startQPlay();
            }else if(hm.get("request").toString().equalsIgnoreCase("PlaySong"))
            {
                SongItem si = new SongItem(hm.get("songid").toString(),
                        hm.get("name").toString(),
                        hm.get("artist").toString(),
                        hm.get("album").toString(),
                        1);
                // Name and artist are kept for the MusicPath sent a second later and for the path
                // sent after an album transfer.
                mCurrentMusicName = si.Name;
                mCurrentMusicArtist = si.Artist;
                // mCurrentPlayId ends up as the song ID, which PlaySong receives as its ParentID.
                mCurrentPlayId = hm.get("parentid").toString();
                mCurrentPlayId = si.ID;
                // Drops the previous cover so that a request for art before this song's picture
                // arrives does not send the old one.
                mAlbumBitmap = null;
                PlaySong(Integer.parseInt(hm.get("type").toString()),mCurrentPlayId,si);

                // startTime pairs with endTime at the next play report to log how long the song
                // took to start.
                startTime = System.currentTimeMillis();
                QRomLog.d(TAG, "QQMusic --- > play start");
                isPlay = true;
                // One second later the watch gets this song's name and artist with an empty path
                // and false, before any album transfer.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicPath path = new MusicPath(mCurrentMusicName, mCurrentMusicArtist, "", false);
                        QQMusicSendMusicPath(path);
                    }
                }, 1000);
                Log.d(TAG, "PlaySong,music:"+mCurrentMusicName + ",artist:" +mCurrentMusicArtist);
            }else if(hm.get("request").toString().equalsIgnoreCase("PlayState"))
            {
                // State, duration and times are parsed as ints; a non-numeric value throws, and
                // the catch below absorbs it.
                PlayState  = Integer.parseInt(hm.get("state").toString());
                int PlayDuration = Integer.parseInt(hm.get("duration").toString());
                int PlayTimes = Integer.parseInt(hm.get("times").toString());
                setCurrentDuration(PlayDuration);
                setCurrentPlayTime(PlayTimes);
                // While playing, stop reports are debounced by MAX_STOP_COUNT before stopMusic is
                // sent. The counter is reset when play resumes or buffering is reported.
                if (isPlay && PlayState == 2) {
                    if (mStopStateCount < MAX_STOP_COUNT) {
                        Log.d(TAG, "QQMusic - PLAY_STATE_STOP, mStopStateCount=" + mStopStateCount);
                        mStopStateCount++;
                    }else{
                        isPlay = false;
                        // Name and artist come from the song list when the song is in it, and
                        // otherwise from the values PlaySong stored.
                        int pos = getCurrentPos(hm);
                        String name = null;
                        String artist = null;
                        if(pos == -1){
                            name = MusicSharePreference.getTrackName(this);
                            artist = MusicSharePreference.getArtistName(this);
                        }else{
                            name = ((HashMap)SongItems.get(pos)).get("name").toString();
                            artist = ((HashMap)SongItems.get(pos)).get("artist").toString();
                        }
                        Log.d(TAG,"name:" + name + ",artist:" + artist);
                        MusicTrackInfo info = new MusicTrackInfo(artist, name, MusicConstant.stopMusic, 0, 0);
                        sendMusicTrackInfo(info);
                        Log.d(TAG,"QQMusic - send msg to DMA, PLAY_STATE_STOP, exceed MAX_STOP_COUNT, stopMusic");
                    }
                } else if (!isPlay && PlayState == 0) {
                    mStopStateCount = 0;
                    isPlay = true;
                    endTime = System.currentTimeMillis();
                    QRomLog.d(TAG, "diff time:" + (endTime - startTime));
                    int pos = getCurrentPos(hm);
                    String name = null;
                    String artist = null;
                    if(pos == -1){
                        name = MusicSharePreference.getTrackName(this);
                        artist = MusicSharePreference.getArtistName(this);
                    }else{
                        name = ((HashMap)SongItems.get(pos)).get("name").toString();
                        artist = ((HashMap)SongItems.get(pos)).get("artist").toString();
                    }
                    Log.d(TAG,"name:" + name + ",artist:" + artist);
                    MusicTrackInfo info = new MusicTrackInfo(artist, name, MusicConstant.playMusic, PlayDuration, PlayTimes);
                    sendMusicTrackInfo(info);
                    Log.d(TAG,"QQMusic - send msg to DMA, PLAY_STATE_PLAY, playMusic");
                } else if(isPlay && PlayState == 1){
                    isPlay = false;
                    int pos = getCurrentPos(hm);
                    String name = null;
                    String artist = null;
                    if(pos == -1){
                        name = MusicSharePreference.getTrackName(this);
                        artist = MusicSharePreference.getArtistName(this);
                    }else{
                        name = ((HashMap)SongItems.get(pos)).get("name").toString();
                        artist = ((HashMap)SongItems.get(pos)).get("artist").toString();
                    }
                    Log.d(TAG,"name:" + name + ",artist:" + artist);
                    MusicTrackInfo info = new MusicTrackInfo(artist, name, MusicConstant.pauseMusic, PlayDuration, PlayTimes);
                    sendMusicTrackInfo(info);
                    Log.d(TAG,"QQMusic - send msg to DMA, PLAY_STATE_PAUSE, pauseMusic");
                } else if (PlayState == 3) {
                    QRomLog.d(TAG,"QQMusic - PlayState = " + PlayState);
                    QPlayAutoJNI.SendInfo(1, TAG,"正在缓冲数据...");
                    if (isPlay && mStopStateCount > 0) {
                        Log.d(TAG, "QQMusic - after stop, return PLAY_STATE_BUFFER, set mStopStateCount 0");
                        mStopStateCount = 0;
                    }
                } else {
                    // Reached only for repeated play reports while already playing (isPlay true,
                    // state 0); these clear any pending stop count.
                    if (isPlay && PlayState == 0 && mStopStateCount > 0) {
                        Log.d(TAG, "QQMusic - after stop, return PLAY_STATE_PLAY, set mStopStateCount 0");
                        mStopStateCount = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        QRomLog.d(TAG, "DaemonService onCreate");

        // The instance is published before the proxy is started, so the proxy's onStartCommand can
        // reach it.
        mDaemonService = this;
        stopForegroundProxyService();
        startForegroundProxyService();
        MusicRecvController.getInstance().setMusicRecvCallback(DaemonService.this);
        FileTransferManager.getInstance().setFileTransferListener(DaemonService.this);
        MusicLoader.getInstance().setContext(this);
        registerDMAConnectBroadcast();
        // The handler thread must be started before initDeviceHandler reads its looper, and
        // DeviceHandler must exist before it goes to QPlayAutoJNI. The receiver registered above
        // runs on the main thread, so it cannot fire before onCreate returns and DeviceHandler is
        // set.
        mHandlerThread = new HandlerThread("connect qqmusic");
        mHandlerThread.start();

        initDeviceHandler();
        QPlayAutoJNI.SetHandler(DeviceHandler);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Tears down the platform and the QPlay session, releases the receiver and the handler
        // thread that onCreate set up, then clears the static instance, so a later proxy start
        // does nothing.
        super.onDestroy();
        PlatformIniter.getInstance().unInit();
        clearQPlay();
        unregisterReceiver(mDMAConnectReceiver);
        mHandlerThread.quit();
        mDaemonService = null;
    }

    /**
     * Appends each HashMap in the list to the static RadioQueue as a SongItem; a null or empty
     * list adds nothing.
     */
    private void addSongToRadio(ArrayList al)
    {
        if(al == null || al.size() <= 0)
        {
            return ;
        }
        else
        {
            for(int i=0;i<al.size();i++)
            {
                RadioQueue.add(new SongItem((HashMap)al.get(i)));
            }
        }
    }


    /**
     * Builds DeviceHandler on mHandlerThread's looper to handle QQ Music events by message code.
     * The log texts name the codes as command (1), data (2), song items (3), connect state (4),
     * infos (5) and error (6); 11 is handled as a play result and 12 as buffering.
     */
    private void initDeviceHandler(){

        DeviceHandler = new Handler(mHandlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what)
                {
                    case 1:
                    {
                        //command sent by the phone-side QQ Music
                        msg.obj.toString();
                        ParseMobileCommand((HashMap)msg.obj);
                    }
                    break;
                    case 2:
                    {
                        Log.d(TAG, "QQMusic - handleMessage MESSAGE_RECEIVE_DATA");
                        // arg1 2 marks picture data. It is decoded into mAlbumBitmap, or
                        // mAlbumBitmap is cleared when decoding yields null.
                        if(msg.arg1 == 2)
                        {
                            byte[] tmp = (byte[])msg.obj;
                            Bitmap bmp = Bytes2Bitmap(tmp);
                            if(bmp == null){
                                mAlbumBitmap = null;
                            }else{
                                mAlbumBitmap = bmp;
                                Log.d(TAG, "get the picture:width:" + bmp.getWidth() + ",height:" + bmp.getHeight());
                            }
                        }
                    }
                    break;
                    case 4:
                        // On success this thread pauses 500 ms, holding back the next queued QQ
                        // Music event.
                        if(msg.arg1 == 0)
                        {
                            Log.d(TAG, "QQMusic -CONNECT_STATE_SUCCESS- 与手机QQ音乐连接成功，正在获取移动设备信息...");
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        else if(msg.arg1 == 1)
                        {
                            Log.d(TAG, "QQMusic -CONNECT_STATE_FAIL- 与手机连接失败!");
                            QPlayAutoJNI.Stop();

                        }else if(msg.arg1 == 2)
                        {
                            // On interruption, QPlay is restarted to wait for a new connection and
                            // the watch is told the player exited.
                            Log.d(TAG, "QQMusic -CONNECT_STATE_INTERRUPT- 与手机连接中断!");
                            isQQMusicOpen = false;
                            DaemonService.this.startQPlay();
                            MusicTrackInfo info = new MusicTrackInfo("", "", MusicConstant.exitMusicPlayer, 0, 0);
                            DaemonService.this.sendMusicTrackInfo(info);
                        }
                        break;
                    case 3:
                    {
                        Log.d(TAG, "QQMusic - handleMessage MESSAGE_RECEIVE_SONG_ITEMS");
                        // The list replaces SongItems before the empty check, so a null or empty
                        // list is stored as it is and the handler returns.
                        SongItems = (ArrayList)msg.obj;
                        if(SongItems == null || SongItems.size() == 0)
                            return;
                        // For list types 2 and 3 the first element is the parent ID, which is
                        // removed before the list is used as songs.
                        if(msg.arg1 == 2)
                        {
                            String ParentID = SongItems.get(0).toString();
                            SongItems.remove(0);
                            if(SongQueue.empty() || !SongQueue.peek().equals(ParentID)){
                                SongQueue.push(ParentID);
                            }
                        }else
                            if(msg.arg1 == 3)
                            {
                                String ParentID = SongItems.get(0).toString();
                                SongItems.remove(0);

                                if(SongQueue.empty() || !SongQueue.peek().equals(ParentID))
                                {
                                    SongQueue.push(ParentID);
                                }

                                // Type 3 lists feed the radio queue. If playback is stopped (state
                                // 2), the head of the queue plays at once; for example, an empty
                                // queue given 5 new songs polls one and keeps 4.
                                addSongToRadio(SongItems);

                                if (PlayState == 2 && RadioQueue.size() > 0)
                                {
                                    QPlayAutoJNI.SendInfo(1, TAG, "Play radio rueue size:" + RadioQueue.size());

                                    PlaySong(2, ParentID, RadioQueue.poll());
                                }
                            }
                    }

                    break;
                    case 6:
                    {
                        Log.d(TAG, "QQMusic - handleMessage MESSAGE_RECEIVE_ERROR");
                        QPlayAutoJNI.SendInfo(1, TAG,"出现错误:" + msg.obj.toString());
                    }
                    break;
                    case 5:
                        if(msg.arg1 == 1){
                            if(msg.obj != null)
                                Log.d(TAG, "MESSAGE_RECEIVE_INFOS:" + msg.obj.toString());
                        }else if(msg.arg1 == 2){
                            Log.d(TAG, "MESSAGE_INFOS_TYPE_PLAY_BUFF_SIZE:" + msg.arg2);
                        }
                        break;
                    // Play result. With arg1 0, a known arg2 code sends its text and stops (arg2 2
                    // stops silently); arg1 1 with arg2 1 does nothing. Every other pair reports
                    // completion (arg1 1) or failure and plays the next song; for example, arg1 0
                    // with arg2 1 falls through to the failure text and PlayNext.
                    case 11:

                        if(msg.arg1 == 0){
                            if(msg.arg2 == 0){
                                QPlayAutoJNI.SendInfo(1, TAG,"无法播放，读取PCM数据错误!");
                                break;
                            }else if(msg.arg2 == 1){
                            }else if(msg.arg2 == 2){
                                break;
                            }else if(msg.arg2 == 105){
                                QPlayAutoJNI.SendInfo(1, TAG,"无法播放，歌曲不存在!");
                                break;
                            }else if(msg.arg2 == 106){
                                QPlayAutoJNI.SendInfo(1, TAG,"无法播放，读取数据错误!");
                                break;
                            }else if(msg.arg2 == 109){
                                QPlayAutoJNI.SendInfo(1, TAG,"无法播放，没有版权!");
                                break;
                            }else if(msg.arg2 == 110){
                                QPlayAutoJNI.SendInfo(1, TAG,"QQ音乐没有登录，请先登陆!");
                                break;
                            }
                        }else{
                            if(msg.arg1 == 1 && msg.arg2 == 1){
                                break;
                            }
                        }

                        QPlayAutoJNI.SendInfo(1, TAG,msg.arg1 == 1 ? "播放完成!":"播放失败!");
                        PlayNext();
                        break;
                    case 12:
                        QPlayAutoJNI.SendInfo(1, TAG,"正在缓冲数据...");
                        break;

                    default:
                        break;
                }
            }
        };
    }
    //byte[]转bitmap
    public static Bitmap Bytes2Bitmap(byte[] b)
    {
        if (b.length != 0)         {            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        else         {

            return null;
        }
    }

    /**
     * Listens for the watch-link connect, disconnect and connect-fail broadcasts handled by
     * mDMAConnectReceiver; onDestroy unregisters it.
     */
    private void registerDMAConnectBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action.Tws.device_connected");
        intentFilter.addAction("Action.Tws.device_passive_disconnected");
        intentFilter.addAction("Action.Tws.device_active_disconnected");
        intentFilter.addAction("Action.Tws.device_connect_fail");
        registerReceiver(mDMAConnectReceiver, intentFilter);
    }

    private BroadcastReceiver mDMAConnectReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // On connect, the play flag and the deliberate-close flag are cleared and readCommand
            // is sent to the watch.
            if(action.equals("Action.Tws.device_connected")){
                QRomLog.d(TAG, "mDMAConnectReceiver --- device connect.");
                if(isPlay){
                    isPlay = false;
                }
                setActiveCloseState(false);
                MusicCommand command = new MusicCommand(readCommand);
                sendWatchInfo(command);
            }else if(action.equals("Action.Tws.device_active_disconnected") ||
                    action.equals("Action.Tws.device_connect_fail") ||
                    action.equals("Action.Tws.device_passive_disconnected")){
                QRomLog.d(TAG, "mDMAConnectReceiver --- device disconnect.");
                // Every kind of drop records whether music was playing, so the next DeviceInfos
                // request can resume it.
                if(isPlay){
                    isMusicStopWhenDisconnect = true;
                }else{
                    isMusicStopWhenDisconnect = false;
                }
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        setActiveCloseState(true);
                        QPlayAutoJNI.SendDisconnect();
                        QPlayAutoJNI.Stop();
                    }
                };
                // The QPlay shutdown runs on DeviceHandler's thread, in order with the QQ Music
                // events it handles.
                DeviceHandler.post(task);
            }
        }
    };

    /**
     * Reloads the local music data on every call before returning the list.
     */
    private List<MusicInfo> getMusicItems(){
        MusicLoader.getInstance().setMusicData();
        return MusicLoader.getInstance().getMusicList();
    }

    /**
     * Returns the URL of the first local music entry, or null when there is none, and logs every
     * entry's URL. onTransferProgress calls it on each progress event, so the list is reloaded
     * each time.
     */
    private String getCurrentMusic(){
        String current = null;
        List<MusicInfo> list = getMusicItems();
        if(list.size() > 0){
            current = list.get(0).getUrl();
            for(MusicInfo info : list){
                Log.d(TAG, "current:" + info.getUrl());
            }
        }
        return current;
    }

    private void initDialog(){
        // Made from the service, the dialog has no activity window token: it is shown as a system
        // alert window, which the manifest's SYSTEM_ALERT_WINDOW permission allows.
        mProgressDialogMusic.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // Progress is shown on a 0 to 100 scale.
        mProgressDialogMusic.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialogMusic.setMax(100);
    }

    @Override
    public void onTransferError(long requestId, String fileName, int errorCode) {

    }
    @Override
    public void onTransferComplete(long requestId, String filePath) {
        // Only the latest transfer's ID is accepted. An album result sends the watch the song's
        // name, artist and received path, or an empty path name when no path came back; a
        // music-file result goes to mHandler to close the dialog and signal the end.
        if (mCurrentType == FileTransferType.ALBUM && mRequestId == requestId){
            if (!TextUtils.isEmpty(filePath)){
                MusicPath path = new MusicPath(mCurrentMusicName, mCurrentMusicArtist, filePath, true);
                Log.d(TAG, "mCurrentMusicName:" +mCurrentMusicName
                        +",mCurrentMusicArtist:"+mCurrentMusicArtist+
                        ",filePath:"+filePath);
                QQMusicSendMusicPath(path);
            }else{
                MusicPathName name = new MusicPathName("");
                QQMusicSendPhoneAlbumPath(name);
            }

        }else if (mCurrentType == FileTransferType.MUSIC_FILE && mRequestId == requestId){
            mHandler.sendEmptyMessage(SEND_MESSAGE_OVER);
        }else{
            Log.e(TAG, "invalid requestID");
        }
    }


    @Override
    public void onTransferCancel(long requestId, int reason) {
        // Cancel checks only the type, not the request ID; album cancels are ignored.
        if(mCurrentType == FileTransferType.ALBUM) {
        }else if(mCurrentType == FileTransferType.MUSIC_FILE) {
            mHandler.sendEmptyMessage(SEND_MESSAGE_CANCEL);
        }
    }

    @Override
    public void onTransferProgress(long requestId, String fileName, long progress) {
        if(mCurrentType == FileTransferType.ALBUM) {

        }else if(mCurrentType == FileTransferType.MUSIC_FILE) {
            String currentMusic = getCurrentMusic();
            if (StringUtils.isEmpty(FileUtils.getFileName(currentMusic))){
                Log.d(TAG, "onTransferProgress , but currentMusic : "+currentMusic+" -- name is null , do nothing");
                return;
            }
            if (StringUtils.isEmpty(FileUtils.getFileName(fileName))){
                Log.d(TAG, "onTransferProgress , but fileName : "+fileName+"-- name is null , do nothing");
                return;
            }
            if (FileUtils.getFileName(currentMusic).equalsIgnoreCase(FileUtils.getFileName(fileName))) {
                if (mProgressDialogMusic == null) {
                    mProgressDialogMusic = new ProgressDialog(this);
                    initDialog();
                }
                if (!mProgressDialogMusic.isShowing()) {
                    mProgressDialogMusic.show();
                }
                mProgressDialogMusic.setProgress((int) progress);
            }
        }
    }

    @Override
    public void updateView(MusicCommand attribute) {
        // Dispatches a watch command by its byte content. Play/pause always goes out as a
        // headset-hook key to the saved player package, while previous and next go to QQ Music
        // through QPlay when connected to it and as media keys otherwise.
        byte[] command = attribute.getCommand();
        if(Arrays.equals(command, MusicConstant.playOrPause)){
            QRomLog.d(TAG, "updateView ---> playOrPause.");
            String packageNameString = SharedPreferenceUtils.getMusicPackage(getApplicationContext());
            Log.d(TAG, "packageNameString:"+packageNameString);
            long eventtime = SystemClock.uptimeMillis();
            Intent freshIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            // A null saved package leaves the broadcast unrestricted, so any registered
            // media-button receiver may get it.
            if(packageNameString!=null)
                freshIntent.setPackage(packageNameString);
            // Action 0 is KeyEvent.ACTION_DOWN; the same intent is then re-sent with the up event
            // to complete the key press.
            KeyEvent keyEventDown = new KeyEvent(eventtime, eventtime,
                    0, KeyEvent.KEYCODE_HEADSETHOOK, 0);
            freshIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventDown);
            sendOrderedBroadcast(freshIntent, null);

            KeyEvent keyEventUp = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_HEADSETHOOK, 0);
            if(packageNameString!=null)
                freshIntent.setPackage(packageNameString);
            freshIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventUp);
            sendOrderedBroadcast(freshIntent, null);
        }else if(Arrays.equals(command, MusicConstant.previousTrack)){
            QRomLog.d(TAG, "updateView ---> previousTrack.");
            if(mCurrentConnectMusicPackage == "com.tencent.qqmusic"){
                PlayPre();
            }else{
                String packageNameString = SharedPreferenceUtils.getMusicPackage(getApplicationContext());
                Log.d(TAG, "packageNameString:"+packageNameString);
                long eventtime = SystemClock.uptimeMillis();
                Intent freshIntent = new Intent("android.intent.action.MEDIA_BUTTON");
                if(packageNameString != null)
                    freshIntent.setPackage(packageNameString);
                KeyEvent keyEventDown = new KeyEvent(eventtime, eventtime,
			        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                freshIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventDown);
                sendOrderedBroadcast(freshIntent, null);

                KeyEvent keyEventUp = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                if(packageNameString != null)
                    freshIntent.setPackage(packageNameString);
                freshIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventUp);
                sendOrderedBroadcast(freshIntent, null);
            }
        }else if(Arrays.equals(command, MusicConstant.nextTrack)){
            QRomLog.d(TAG, "updateView ---> nextTrack.");
            if(mCurrentConnectMusicPackage == "com.tencent.qqmusic"){
                PlayNext();
            }else{
                String packageNameString = SharedPreferenceUtils.getMusicPackage(getApplicationContext());
                Log.d(TAG, "packageNameString:" + packageNameString);
                long eventtime = SystemClock.uptimeMillis();
                Intent freshIntent = new Intent("android.intent.action.MEDIA_BUTTON");
                if(packageNameString!=null)
                    freshIntent.setPackage(packageNameString);
                KeyEvent keyEventDown = new KeyEvent(eventtime, eventtime, 0, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                freshIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventDown);
                sendOrderedBroadcast(freshIntent, null);

                KeyEvent keyEventUp = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                if(packageNameString != null)
                    freshIntent.setPackage(packageNameString);
                freshIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventUp);
                sendOrderedBroadcast(freshIntent, null);
            }
        }else if(Arrays.equals(command, MusicConstant.sendCommandToAlbum)){
            QRomLog.d(TAG, "updateView ---> sendCommandToAlbum.");
            // Album art is sent after 1 s through SEND_ALBULM_WATCH on mHandler.
            mHandler.sendEmptyMessageDelayed(SEND_ALBULM_WATCH, 1000);
        }else if(Arrays.equals(command, MusicConstant.playMusic)){
            QRomLog.d(TAG, "updateView ---> playMusic.");
            PlayPlay();
        }else if(Arrays.equals(command, MusicConstant.pauseMusic)){
            QRomLog.d(TAG, "updateView ---> pauseMusic.");
            PlayPause();
        }
    }

    @Override
    public void getWatchInfo(WatchInfo info) {
        // A null info keeps the current identity; QPlay is restarted either way, so Start uses the
        // values now held.
        if(info != null){
            WatchName = info.getWatchBrand();
            WatchVesion = info.getTosVersion();
            watchDevice = info.getWatchDevice();
        }
        Log.d(TAG, "WatchName:" + WatchName + ",WatchVesion:" + WatchVesion + ",watchDevice:" + watchDevice);
        startQPlay();
    }

    @SuppressLint("SimpleDateFormat")
    private static String getCurrentTime(long date){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(date));
    }

    /**
     * Records the type and a fresh sequence ID before starting the send, so the callbacks can
     * match them. A newer call replaces both, and results for older requests then fall into the
     * invalid-ID branch.
     */
    private synchronized void transferFileAndType(String path, String dir, FileTransferType type){
        mCurrentType = type;
        mRequestId = SeqGenerator.getInstance().genSeq();
        FileTransferManager.getInstance().sendFile(mRequestId,path,dir);
    }

    /**
     * Wraps the fields into a MusicAttribute with both numeric fields 0 and the second flag false,
     * and sends it to the watch as a command.
     */
    private void sendFileOver(String artistName, String trackName, String albumPath, boolean isPlaying, byte[] sendCommand){
        MusicAttribute musicAttribute = new MusicAttribute(artistName, trackName, albumPath, 0, 0, isPlaying, false, sendCommand);
        sendCommand(musicAttribute);
    }


    /**
     * Static, so the daemon can call them without an instance; they use the global app context,
     * and any exception is only logged.
     */
    public static void startForegroundProxyService() {
        Intent intent = new Intent(GlobalObj.g_appContext, ForegroundProxyService.class);
        try {
            GlobalObj.g_appContext.startService(intent);
        } catch (Exception e) {
            QRomLog.e(TAG, "startForegroundProxyService " + e);
        }
    }

    public static void stopForegroundProxyService() {
        Intent intent = new Intent(GlobalObj.g_appContext, ForegroundProxyService.class);
        try {
            GlobalObj.g_appContext.stopService(intent);
        } catch (Exception e) {
            QRomLog.e(TAG, "stopForegroundProxyService " + e);
        }
    }

    /**
     * Helper service started from DaemonService.onCreate. On start it puts the daemon and itself
     * into the foreground with the same notification ID, then takes the daemon out of the
     * foreground and removes its notification, so this service stays in the foreground until it is
     * destroyed.
     */
    public static class ForegroundProxyService extends Service
    {
        @Override
        public void onCreate()
        {
            QRomLog.i(TAG, "ForegroundProxyService - onCreate ");
            super.onCreate();
        }

        @Override
        public IBinder onBind(Intent arg0)
        {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId)
        {
            QRomLog.i(TAG, "ForegroundProxyService - onStartCommand mDaemonService = " + String.valueOf(mDaemonService));
            // Does nothing when no DaemonService instance is live.
            if (mDaemonService != null)
            {
                QRomLog.i(TAG, "ForegroundProxyService - onStartCommand");
                try
                {
                    mDaemonService.startForeground(FOREGOUND_NOTIFICATION_ID, new Notification());
                    super.startForeground(FOREGOUND_NOTIFICATION_ID, new Notification());
                    mDaemonService.stopForeground(true);
                } catch(Exception e)
                {
                    QRomLog.e(TAG, "onStartCommand " + e);
                }
            }
            // Not sticky: if the system kills the proxy, it is not restarted on its own.
            return  Service.START_NOT_STICKY;
        }

        @Override
        public void onDestroy()
        {
            // Leaves the foreground and removes its notification before the service ends.
            super.stopForeground(true);
            super.onDestroy();
        }
    }
}
