/*
 * Wraps a native pinyin matching library that searches contact lists and app lists by keyword.
 * startupAsyn gives the native side the absolute paths of four dictionary files. The init methods
 * load a list string into native memory, the get methods match text against it, and the destroy
 * methods free it. All native list work runs under the shared CacheControl.lock, and a load only
 * happens while CacheControl reports ready. Each list has its own cached flag, set only when the
 * native load returns 1, so lookups return null until a load succeeds and again after a destroy.
 */
package com.tencent.qlauncher.search;

import android.content.Context;

import com.tencent.utils.CacheControl;
import com.tencent.yiya.utils.YiyaFileUtil;

import qrom.component.log.QRomLog;

/**
 * 封装对C++拼音库的拼音搜索，通过拼音搜索联系人或者程序
 */

public class SearchMatchManager {
    private static final String TAG = "SearchMatchManager";
    /**
     * Set only after initContactsList returned 1; getContactsMatchResult reads it under the lock
     * and returns null while it is false.
     */
    private boolean mIsContactsListCached = false;
    private boolean mIsAppsListCached = false;

    public SearchMatchManager() {
    }

    /**
     * 初始化资源路径
     *
     * @param context
     */
    public void startupAsyn(Context context) {
        // Each dictionary is resolved under the yiya directory through YiyaFileUtil, and only its
        // absolute path string is passed to the native side.
        String pinyinFile = YiyaFileUtil.getFile(context, "/yiya/pinyin.txt").getAbsolutePath();
        String xingFile = YiyaFileUtil.getFile(context, "/yiya/baijiaxing.txt").getAbsolutePath();
        String duoyinFile = YiyaFileUtil.getFile(context, "/yiya/duoyinzi.txt").getAbsolutePath();
        String pinyinDicFile = YiyaFileUtil.getFile(context, "/yiya/pinyin_dic.txt").getAbsolutePath();
        initPath(pinyinFile, xingFile, duoyinFile, pinyinDicFile);
    }

    /**
     * 初始化联系人数据大数组
     *
     * @param contacts 联系人列表数据
     */
    public void initContactsMatch(String contacts) {
        int result = 0;
        // Cleared first so that a skipped or failed load leaves lookups returning null rather than
        // matching against earlier native data.
        mIsContactsListCached = false;
        synchronized (CacheControl.lock) {
            // When the cache is not ready nothing is loaded, result stays 0, and the log shows 0.
            if (CacheControl.isReady()) {
                result = initContactsList(contacts);
            }
        }
        if (result == 1) {
            mIsContactsListCached = true;
        }
        QRomLog.i(TAG, "initContactsMatch result = " + result);
    }

    /**
     * 更新联系人大数组数据
     *
     * @param contacts 联系人列表数据
     */
    public void updateContactsMatch(String contacts) {
        synchronized (CacheControl.lock) {
            // destroyContactsMatch always sets ready to false, so the earlier state is captured
            // here and restored before reloading; otherwise initContactsMatch would skip the load.
            // Java monitors are reentrant, so the nested blocks on the same lock keep destroy and
            // reload together against concurrent lookups.
            boolean ready = CacheControl.isReady();
            destroyContactsMatch();
            CacheControl.setReady(ready);
            initContactsMatch(contacts);
        }
    }

    /**
     * 初始化程序大数组数据
     *
     * @param apps 程序列表数据
     */
    public void initAppsMatch(String apps) {
        int result = 0;
        mIsAppsListCached = false;
        synchronized (CacheControl.lock) {
            if (CacheControl.isReady()) {
                result = initAppsList(apps);
            }
        }
        if (result == 1) {
            mIsAppsListCached = true;
        }
        QRomLog.i(TAG, "mIsAppsListCached result = "
                + result);
    }

    /**
     * 获取联系人匹配结果
     *
     * @param text 搜索关键字
     * @return 联系人匹配结果，未缓存时返回null
     */
    public String[] getContactsMatchResult(Context context, final String text) {
        String[] result = null;
        synchronized (CacheControl.lock) {
            if (mIsContactsListCached) {
                result = matchContacts(text);
            }
        }
        return result;
    }

    /**
     * 获取程序匹配结果
     *
     * @param text 搜索关键字
     * @return 程序匹配结果，未缓存时返回null
     */
    public String[] getAppsMatchResult(Context context, final String text) {
        String[] result = null;
        synchronized (CacheControl.lock) {
            if (mIsAppsListCached) {
                result = matchApps(text);
            }
        }
        return result;
    }

    /**
     * 销毁联系人大数组
     */
    public void destroyContactsMatch() {
        // Destroying either list marks the whole cache not ready, which also stops later init
        // calls for both lists until ready is set to true again.
        mIsContactsListCached = false;
        synchronized (CacheControl.lock) {
            destroyContactsList();
            CacheControl.setReady(false);
        }
    }

    /**
     * 销毁程序大数组
     */

    public void destroyAppsMatch() {
        mIsAppsListCached = false;
        synchronized (CacheControl.lock) {
            destroyAppsList();
            CacheControl.setReady(false);
        }
    }

    /**
     * Native entry points; the init callers treat a return value of 1 from the list loaders as
     * success.
     */
    private native void initPath(String pinyinPath, String xingPath, String duoyinPath, String pinyinDicPath);

    private native int initContactsList(String contacts);

    private native int initAppsList(String apps);

    private native String[] matchContacts(String text);

    private native String[] matchApps(String text);

    private native int destroyContactsList();

    private native int destroyAppsList();

}
