/*
 * Gathers shared constants: one-byte command payloads passed between the watch and the phone,
 * package names of music apps, this app's own intent actions and keys, and the broadcast actions
 * that music players send when their state or track changes. Nothing here is computed; code that
 * handles a message or intent compares it against these values.
 */
package com.tencent.tws.music;

public class MusicConstant {

    // ------------------------------- 手表手机连接和传输数据状态--------------------------------------------------
    public static final byte[] playOrPause = new byte[]{101};// 手机播放或暂停
    public static final byte[] sendCommandToAlbum = new byte[]{102};// 发送命令到相册(暂停或者播放)
    public static final byte[] playMusic = new byte[]{103};// 开始播放
    public static final byte[] pauseMusic = new byte[]{104};// 暂停
    public static final byte[] stopMusic = new byte[]{105};
    public static final byte[] sendAlbumActual = new byte[]{106};

    /**
     * Each payload is a single-byte array, so a received message is matched by its first byte;
     * this group runs from 10 to 15 and the one above from 101 to 106.
     */
    public static final byte[] startMusicPlayer = new byte[]{10};
    public static final byte[] exitMusicPlayer = new byte[]{11};
    public static final byte[] sendMusicOver = new byte[]{12};
    public static final byte[] previousTrack = new byte[]{13};
    public static final byte[] nextTrack = new byte[]{14};
    public static final byte[] sendALBUMOver = new byte[]{15};
    // --------------------------------------------------------------------------

    // ---------------------------系统应用----------------------------------------------------------------
    public static final String SumsungMusicPackage = "com.sec.android.app.music";
    public static final String XiaomiMusicPackage = "com.miui.player";
    public static final String CoolPadMusicPackage = "com.coolpad.music";
    public static final String LauncherPackage = "com.tencent.tws.launcher";
    // ---------------------------------------------------------------------------------------------

    //---------------------- 文件保存目录-------------------------------------- //
    public final static String Music_FILE_DIR = "music";
    /**
     * Keys and actions from here on share this app's own package prefix, which keeps them apart
     * from other apps' actions.
     */
    public final static String Music_Album_Path_name = "com.tencent.tws.music.path.name";
    public final static String Music_Track_Info = "com.tencent.tws.music.trackinfo";
    public final static String actionNext = "com.tencent.tws.music.next";
    public final static String actionPrevious = "com.tencent.tws.music.previous";
    // -----------------------------------------------------------------------------------//

    // -------------------- 监听音乐播放相关意图 -------------------------//
    public static final String MusicPlayOrPause = "com.tencent.tws.music.playstatechanged";
    public final static String MusicStartAction = "com.tencent.tws.music.active";
    public final static String MusicExitAction = "com.tencent.tws.music.exit";
    /**
     * 手机那边发出更改相册播放或暂停滴命令
     */
    public final static String MusicSendPhoneCommand = "com.tencent.tws.music.command";

    // ----------------------------------------------------------------//

    public final static String MusicAlbumPath = "com.tencent.tws.music.albumpath";
    public final static String MusicSendSong = "com.tencent.tws.music.song";
    /**
     * 发送给手机命令
     */
    public static final String SendMessageToPhone = "com.tencent.tws.music.messagerecv";
    /**
     * 相册播放完成
     */
    public static final String actionAlbumOver = "com.tencent.tws.album.over";
    /**
     * 音乐播放器那边发出更改相册播放或暂停滴命令
     */
    public static final String actionCommand = "com.tencent.tws.music.messagerecv";
    /**
     * Differs from SendMessageToPhone only in its last segment.
     */
    public static final String SendMessageToWear = "com.tencent.tws.music.messagesend";

    // ----------------------------------- 手机系统音乐状态改变----------------------------//
    public static final String DefaultMusicPlayStateChange = "com.android.music.playstatechanged";
    public static final String DefaultMusicMeta = "com.android.music.metachanged";
    public static final String DefaultMusicPlayComplete = "com.android.music.playbackcomplete"; // 手机播放完成
    public static final String KuGouMusicPlayStateChange = "com.kugou.android.music.playstatechanged";
    public static final String KuGouMusicMeta = "com.kugou.android.music.metachanged";

    public static final String SumsungMusicPlayStateChange = "com.sec.android.app.music.playstatechanged";
    public static final String MiUiMusicPlayStateChange = "com.miui.player.playstatechanged";
    public static final String MiUiMusicMeta = "com.miui.player.metachanged";
    public static final String MiUiMusicPlaycomplete = "com.android.music.playbackcomplete";
    /**
     * These two follow a different pattern from the playstatechanged and metachanged pair, so
     * matching on those suffixes would miss them.
     */
    public static final String BaiduPlayStateChange = "com.ting.mp3.playing_state_changed";
    public static final String BaiduMusicMeta = "com.ting.mp3.playinfo_changed";

    // ----------------------------------------------------------------------------------------//

    // ----------------------------------音乐应用----------------------------------------------------------------//

    public static final String DuomiMusicPackage = "com.duomi.android";// 多米音乐

    public static final String QQMusicPackage = "com.tencent.qqmusic";// QQ音乐
    public static final String TianTianMusicPackage = "com.sds.android.ttpod";// 天天动听
    public static final String KuWoMusicPackage = "cn.kuwo.player";// 酷我音乐
    public static final String KuGouMusicPackage = "com.kugou.android"; // 酷狗音乐


}
