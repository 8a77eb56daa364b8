/*
 * Wraps a native pinyin matcher: startupAsync hands five dictionary file paths to initPath, and
 * getMatchResult lazily builds the candidate list for a type before calling native match. Type 0
 * uses contact names with numbers, type 1 launchable installed apps, and type 2 an always-empty
 * list; each list is newline-separated text with fields split by '|'. mMatchInited records which
 * types were built, so each type is built at most once until destroy clears the flags. The
 * constructor also registers a ContactsObserver on the contacts URI using the session manager's
 * handler.
 */
package com.tencent.yiya.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.utils.CacheControl;
import com.tencent.yiya.session.YiyaSessionManager;
import com.tencent.yiya.utils.ContactUris;
import com.tencent.yiya.utils.YiyaFileUtil;

import java.util.List;

import qrom.component.log.b;

public final class PinYinMatchManager {
    /**
     * Only read here, to label the exceptions thrown from startupAsync and destroy.
     */
    public static boolean loaded = false;

    /**
     * Keyed by match type; a missing key reads as false, meaning that type's list has not been
     * built yet.
     */
    private final SparseBooleanArray mMatchInited = new SparseBooleanArray(3);

    private static final String TAG = "PinYinMatchManager";

    private static final int MSG_SHOW_TOAST = 1;

    /**
     * Default result cap, used by the five-argument getMatchResult and whenever num is negative.
     */
    private static final int MATCH_MAX_RESULT_NUM = 5;

    public PinYinMatchManager() {
        Context appContext = YiyaPhoneApplication.getInstance();
        ContactsObserver mContentObserver = new ContactsObserver(this,
                YiyaSessionManager.getInstance(appContext).getHandler());
        appContext.getContentResolver().registerContentObserver(
                Contacts.CONTENT_URI, false, mContentObserver);
    }

    public final void startupAsync(Context mContext) {
        String pinyinPath = YiyaFileUtil
                .getFile(mContext, "/yiya/pinyin.txt").getAbsolutePath();
        String baiJiaXingPath = YiyaFileUtil.getFile(mContext,
                "/yiya/baijiaxing.txt").getAbsolutePath();
        String duoYinZiPath = YiyaFileUtil.getFile(mContext,
                "/yiya/duoyinzi.txt").getAbsolutePath();
        String pinyinDicPath = YiyaFileUtil.getFile(mContext,
                "/yiya/pinyin_dic.txt").getAbsolutePath();
        String enNamesChPronunciation = YiyaFileUtil.getFile(mContext,
                "/yiya/EnNamesChPronunciation.txt").getAbsolutePath();

        try {
            initPath(pinyinPath, baiJiaXingPath, duoYinZiPath, pinyinDicPath,
                    enNamesChPronunciation);
        } catch (Throwable th) {
            throw new RuntimeException("initPath failed LOADED = " + loaded, th);
        }
    }

    public final void destroy() {
        // Flags are cleared even when CacheControl.enabled is false, so the next getMatchResult
        // for each type rebuilds its list; destroyMatch is called only when caching is enabled.
        mMatchInited.clear();
        if (CacheControl.enabled) {
            try {
                destroyMatch();
            } catch (Throwable th) {
                throw new RuntimeException("destroyMatch failed LOADED = "
                        + loaded, th);
            }
        }
    }

    public final String[] getMatchResult(Context mContext, String name, int type,
            int startIndex, int gap) {
        return getMatchResult(mContext, name, type, startIndex, gap,
                MATCH_MAX_RESULT_NUM);
    }

    public final String[] getMatchResult(Context mContext, String name, int type,
            int startIndex, int gap, int num) {
        if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            if (!mMatchInited.get(type, false)) {
                initMatch(mContext, type, -1);
            }
            // A num of 0 or more is passed as is; for example num = -1 becomes 5.
            return match(name, type, startIndex, gap, num < 0 ? MATCH_MAX_RESULT_NUM : num);
        }
    }

    public native static String getProperlyReadString(String name);

    private native void initPath(String pinPath, String name, String name2,
            String name3, String name4);

    private native int initMatch(String s, int i, int j);

    private native String[] match(String s, int i, int j, int k, int l);

    final native int destroyMatch();

    /**
     * Passes the candidate text to native initMatch only when it contains non-whitespace, yet
     * marks the type built even when the list was empty, so an empty list is not rebuilt until
     * destroy. An unknown type returns before marking, so it is retried on every call.
     */
    private void initMatch(Context mContext, int type, int unused) {
        String initStr = null;
        switch (type) {
        case 0:
            initStr = getContactString(mContext, false);
            b.b(TAG, "init contacts : " + initStr);
            break;
        case 1:
            initStr = getAppListString(true);
            break;
        case 2:
            // Always empty, so type 2 is marked built without any native call.
            initStr = getWebappListString(true);
            break;

        default:
            return;
        }
        if (initStr != null && initStr.trim().length() > 0) {
            initMatch(initStr, type, unused);
        }
        mMatchInited.put(type, true);
    }

    private String getWebappListString(boolean sysAlso) {
        return "";
    }

    private String getAppListString(boolean sysAlso) {
        return getAppsStringInFolder(sysAlso);
    }

    private String getAppsStringInFolder(boolean sysAlso) {
        PackageManager myPackageMgr = YiyaPhoneApplication.getInstance()
                .getPackageManager();
        List<ApplicationInfo> appList = myPackageMgr.getInstalledApplications(0);
        StringBuilder builder = new StringBuilder();
        for (ApplicationInfo appInfo : appList) {
            // Only packages with a launch intent are listed, each as
            // label|packageName,launchActivityClass followed by a newline.
            Intent intent = myPackageMgr.getLaunchIntentForPackage(appInfo.packageName);
            if (intent != null) {
                builder.append(myPackageMgr.getApplicationLabel(appInfo))
                        .append("|").append(appInfo.packageName).append(",")
                        .append(intent.getComponent().getClassName())
                        .append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Returns null for a null context; otherwise rows from Phone.CONTENT_URI, plus
     * ContactUris.EXTRA_URI when writePhone is true, are appended into one builder.
     */
    static String getContactString(Context mContext, boolean writePhone) {
        if (mContext == null)
            return null;
        long t = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(750);
        fetchContactCursorData(mContext, Phone.CONTENT_URI, builder);
        if (writePhone) {
            fetchContactCursorData(mContext, ContactUris.EXTRA_URI, builder);
        }
        b.b(TAG,
                "updateContacts spend " + (System.currentTimeMillis() - t)
                        + "ms");
        return builder.toString();
    }

    /**
     * Appends name|number lines for rows with a non-empty number, and returns true when the cursor
     * is non-null but empty or when the query throws; false means rows were read or the query
     * returned null. The cursor is closed in every case.
     */
    private static boolean fetchContactCursorData(Context mContext,
            Uri contactUri, StringBuilder builder) {
        b.b(TAG, contactUri + "==========");
        long t = System.currentTimeMillis();
        final ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = null;
        boolean flag = false;
        try {
            cursor = cr.query(contactUri, new String[] {
                    Phone.DISPLAY_NAME, Phone.NUMBER
            }, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Rows with a null display name are skipped.
                    String name = cursor.getString(0);
                    if (name == null) {
                        continue;
                    }
                    name = name.trim();

                    String number = cursor.getString(1);
                    // Rows whose trimmed name is exactly one of these two single characters are
                    // skipped.
                    if ("啊".equals(name) || "阿".equals(name)) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(number)) {
                        // Runs of whitespace are stripped from the number before it is written, so
                        // "138 0000 1111" becomes "13800001111".
                        String n = number.replaceAll("[\\s-_]+", "");
                        builder.append(name).append('|').append(n).append('\n');
                    }
                }
                b.b(TAG, "cursor.getCount() : " + cursor.getCount());
            } else if (cursor != null) {
                flag = true;
            }
        } catch (Exception e) {
            b.b(TAG, e);
            flag = true;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    b.b(TAG, e);
                }
            }
            b.b(TAG,
                    "fetchContactCursorData spend "
                            + (System.currentTimeMillis() - t) + "ms");
            b.b(TAG, contactUri + "===========");
        }
        return flag;
    }

    public final void onEvent(Object[] objs) {
        ((Integer) objs[0]).intValue();
    }
}
