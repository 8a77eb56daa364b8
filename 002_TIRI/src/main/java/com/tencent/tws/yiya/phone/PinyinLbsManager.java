/*
 * Lazily built singleton. On the first getInstance it copies the pinyin dictionary assets to
 * storage, starts the pinyin matcher in the background and creates the location manager.
 * getPinyinManager and getContactMatcher return the same matcher.
 */
package com.tencent.tws.yiya.phone;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import TIRI.TiriClient;

import com.tencent.yiya.lbs.YiyaLBSManager;
import com.tencent.yiya.manager.PinYinMatchManager;

import java.io.File;

public final class PinyinLbsManager implements Handler.Callback,
        YiyaLBSManager.YiyaLBSListener, MediaPlayer.OnCompletionListener {

    private PinYinMatchManager pinyinManager;
    // 定位
    private YiyaLBSManager lbsManager = null;

    // 支持 单例模式
    private static volatile PinyinLbsManager instance = null;

    private PinyinLbsManager() {

        // Needs YiyaPhoneApplication.init to have set the context first, since getInstance returns
        // that static value.
        Context context = YiyaPhoneApplication.getInstance();

        // 拷贝语音拼音 相应的数据文件
        copyDictFile(context, "pinyin.txt");
        copyDictFile(context, "baijiaxing.txt");
        copyDictFile(context, "duoyinzi.txt");
        copyDictFile(context, "pinyin_dic.txt");
        copyDictFile(context, "EnNamesChPronunciation.txt");

        // 拼音 处理
        pinyinManager = new PinYinMatchManager();
        pinyinManager.startupAsync(context);

        // 定位
        lbsManager = new YiyaLBSManager(context);
    }

    private static void copyDictFile(Context context, String sSrcFileName) {
        // For pinyin.txt the target is /yiya/pinyin.txt, and the asset path is yiya/pinyin.txt,
        // the same name without its leading slash.
        String sDestFileName = "/yiya/" + sSrcFileName;
        File file = TiriClient.prepareFile(context, sDestFileName);
        // An existing file is kept and not overwritten, so each file is copied at most once while
        // it stays on disk.
        if (!file.exists())
            TiriClient.copyAsset(context, sDestFileName.substring(1), file);
    }

    public static PinyinLbsManager getInstance() {
        if (instance == null)
            instance = new PinyinLbsManager();
        return instance;
    }

    public PinYinMatchManager getPinyinManager() {
        return pinyinManager;
    }

    /** The contact matching of the scene handlers is the pinyin matcher. */
    public PinYinMatchManager getContactMatcher() {
        return pinyinManager;
    }

    public YiyaLBSManager getLbsManager() {
        return lbsManager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onLocationEnd(final boolean bSuccess, final byte[] response) {
        return false;
    }

    // 播放声音
    @Override
    public void onCompletion(MediaPlayer mp) {
    }

}
