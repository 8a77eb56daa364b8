/*
 * Finds contacts and installed apps that match a typed input through native matching code.
 * startupAsync passes the paths of five dictionary files to the native side. Each match type (0
 * contacts, 1 apps, 2 web apps) is loaded into native code on its first query and recorded in
 * mMatchInited. A ContentObserver on its own HandlerThread reloads contacts when they change, and
 * destroy clears the flags and frees the native data.
 */
package com.tencent.yiya.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.utils.LibraryHelper;
import com.tencent.yiya.utils.ContactUris;

import java.io.File;
import java.util.List;

import TIRI.TiriClient;
import qrom.component.log.QRomLog;

public final class PinYinMatchManager {
	private static final String TAG = "PinYinMatchManager";
	/**
	 * Default cap on results, also used when a caller passes a negative number.
	 */
	private static final int MATCH_MAX_RESULT_NUM = 5;

	/**
	 * Per-type flag that the type's data has been given to native initMatch; a missing key reads
	 * as false, so every type starts unloaded.
	 */
	private final SparseBooleanArray mMatchInited = new SparseBooleanArray(3);

	public PinYinMatchManager() {
		Context context = YiyaPhoneApplication.getInstance();
		HandlerThread ht = new HandlerThread(PinYinMatchManager.class.getSimpleName());
		ht.start();
		final Handler observerHandler = new Handler(ht.getLooper());
		ContactObserver contactObserver = new ContactObserver(this, observerHandler);
		// notifyForDescendants is false, so the observer hears only notifications for this exact
		// URI or an ancestor.
		context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, false, contactObserver);
	}

	public static boolean loaded = false;
	
	public final void startupAsync(Context context) {
		File pinyinFile = TiriClient.prepareFile(context, "/yiya/pinyin.txt");
		File baijiaxing = TiriClient.prepareFile(context, "/yiya/baijiaxing.txt");
		File duoyinzi = TiriClient.prepareFile(context, "/yiya/duoyinzi.txt");
		File pinyin_dic = TiriClient.prepareFile(context, "/yiya/pinyin_dic.txt");
		File zh_en_map = TiriClient.prepareFile(context, "/yiya/EnNamesChPronunciation.txt");
		final String path = pinyinFile.getAbsolutePath();
		final String baijiaxingPath = baijiaxing.getAbsolutePath();
		final String duoyinziPath = duoyinzi.getAbsolutePath();
		final String pinyinSrcFile = pinyin_dic.getAbsolutePath();
		final String zhEnmap = zh_en_map.getAbsolutePath();
			
        try {
			initPath(path, baijiaxingPath, duoyinziPath, pinyinSrcFile,
					zhEnmap);
		} catch (UnsatisfiedLinkError e) {
			// without the native matcher (libmatch.so) no contact matches; the rest goes on
			QRomLog.e(TAG, e);
		} catch (Throwable e) {
			// Any other failure is rethrown unchecked, with the loaded flag in the message.
			throw new RuntimeException("initPath failed LOADED = " + loaded, e);
		}		
    }


    /**
     * Clears the flags first, so the next getMatchResult for each type loads its data again. The
     * native data is freed only when LibraryHelper reports the library loaded, and a failure there
     * is rethrown unchecked.
     */
    public final void destroy() {
        mMatchInited.clear();
        if (LibraryHelper.sPinyinSoLoaded) {
            try {
				destroyMatch();
			} catch (Throwable e) {
				 throw new RuntimeException("destroyMatch failed LOADED = " + loaded, e);
			}
        }
    }
    
    public final String[] getMatchResult(Context context, String input, int type, int fuzzy, int mixing) {
    	return getMatchResult(context, input, type, fuzzy, mixing, MATCH_MAX_RESULT_NUM);
    }

    /**
     * Null or empty input returns null without calling native code. A negative maxResultNum falls
     * back to 5, while 0 is passed on. Example: the first type-1 query loads the app list, marks
     * type 1 and then matches, and later type-1 calls skip the load.
     */
    public final String[] getMatchResult(Context context, String input, int type, int fuzzy, int mixing, int maxResultNum) {
        if (TextUtils.isEmpty(input)) {
        	return null;
        }
        
    	try {
    		if (!mMatchInited.get(type, false)) {
    			initMatch(context, type, -1);
    		}
    		return match(input, type, fuzzy, mixing, maxResultNum >= 0 ? maxResultNum : MATCH_MAX_RESULT_NUM);
    	} catch (UnsatisfiedLinkError e) {
    		// without the native matcher (libmatch.so) nothing matches
    		QRomLog.e(TAG, e);
    		return null;
    	}
    }

    private void initMatch(Context context, int type, int uin) {
    	String contentString = null;
        // A type other than 0, 1 or 2 leaves the content null, so nothing is loaded and match
        // still runs for that type.
        switch(type){
            case 0:
            	contentString = getContactString(context, false);
            	QRomLog.d(TAG, "init contacts : " + contentString);
                break;
            case 1:
            	contentString = getAppListString(true);
                break;
            case 2:
            	contentString = getWebappListString(true);
            	break;
        }
        
        // Blank content is not marked as loaded, so an empty contact list is read again on every
        // query until it has rows.
        if(contentString != null && contentString.trim().length() > 0){
            initMatch(contentString, type, uin);
            mMatchInited.put(type, true);
        }
    }

    /**
     * 联系人变化后重新初始化匹配数据。
     */
    static int reinitMatch(PinYinMatchManager manager, String contacts, int type, int uin) {
    	// Static entry point so that ContactObserver can reach the private native initMatch; it
    	// returns that call's int result unchanged.
    	return manager.initMatch(contacts, type, uin);
    }
    
    /**
     * 初始化webapp列表
     * 
     * @param onlyShowInTwsMode
     * @return
     */
    private String getWebappListString(boolean onlyShowInTwsMode) {
    	StringBuilder result = new StringBuilder();
    	return result.toString();
    }

	/**
     * 初始化应用列表。
     * 
     * @param numFilter
     * @return
     */
    private String getAppListString(boolean numFilter) {
    	if(numFilter){
    		return getAppsStringInFolder(true);
    	}else{
    		return getAppsStringInFolder(false);
    	}
    }

    
    /**
     * Builds one line per installed app that has a launch intent, as label|package,activity class,
     * e.g. Clock|com.example.clock,com.example.clock.Main.
     */
    private String getAppsStringInFolder(boolean needNumFilter) {
    	StringBuilder apsBuilder = new StringBuilder();
        PackageManager pm = YiyaPhoneApplication.getInstance()
                .getPackageManager();
        List<ApplicationInfo> appList = pm.getInstalledApplications(0);
        int length = appList.size();
        for (int i = 0; i < length; i++) {
            ApplicationInfo ai = appList.get(i);
            Intent launchIntentForPackage = pm
                    .getLaunchIntentForPackage(ai.packageName);
            if (launchIntentForPackage != null) {
                apsBuilder.append(pm.getApplicationLabel(ai));
                apsBuilder.append("|");
                apsBuilder.append(ai.packageName);
                apsBuilder.append(",");
                apsBuilder.append(launchIntentForPackage.getComponent()
                        .getClassName());
                apsBuilder.append("\n");
            }
        }
        return apsBuilder.toString() ;
    }
    
	/**
	 * 从系统获取当前联系人列表
	 * */
    static String getContactString(Context context, boolean withEmail) {
    	// A null context gives null, which initMatch treats like blank content.
    	if (context == null) {
			return null;
		}
    	long start = System.currentTimeMillis();
    	// Phone numbers are always read; the second URI is queried only with withEmail, and both
    	// append name|number lines to the same text.
    	StringBuilder temp = new StringBuilder(750);
    	{
    		// get Phone kind contact
    		fetchContactCursorData(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, temp);
    	}
    	
        if(withEmail){
    		fetchContactCursorData(context, ContactUris.CONTACT_URI, temp);
        }
        
        QRomLog.d(TAG , "updateContacts spend " + (System.currentTimeMillis() - start) + "ms");
        return temp.toString();
    }
    
    private static boolean fetchContactCursorData(final Context context, final Uri phoneUri, final StringBuilder sb) {
    	QRomLog.d(TAG, phoneUri + "==========");
    	long start = System.currentTimeMillis();
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = null;
		// false when the cursor is missing or rows were read; true when it was empty or the query failed
		boolean result = true;
		try {
			cursor = cr.query(phoneUri, new String[] { ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },null, null,  null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String phoneName = cursor.getString(0);
					// Rows without a name are skipped, as are names that are exactly 啊 or 阿 after
					// trimming and rows with an empty number.
					if (phoneName == null) {
						continue;
					}
					phoneName = phoneName.trim();
					String phoneNumber = cursor.getString(1);
					if (("啊").equals(phoneName) || ("阿").equals(phoneName)) {
						continue;
					}
					if (!TextUtils.isEmpty(phoneNumber)) {
						// Whitespace, hyphens and underscores are stripped, so 138-0013 8000
						// becomes 13800138000 and the line is name|13800138000.
						phoneNumber = phoneNumber.replaceAll("[\\s-_]+", "");
						sb.append(phoneName).append('|').append(phoneNumber).append('\n');
					}
				}
				QRomLog.d(TAG, "cursor.getCount() : " + cursor.getCount());
				result = false;
			}
			else{
				result = cursor != null;
			}
		} catch (Exception e) {
			QRomLog.e(TAG, e);
		} finally {
			// The cursor is closed on every path, and a failure to close it is only logged.
			if(cursor != null){
                try {
                	cursor.close();
                } catch (Exception e) {
                	QRomLog.e(TAG, e);
                }
			}
			QRomLog.d(TAG, "fetchContactCursorData spend " + (System.currentTimeMillis() - start) + "ms");
			QRomLog.d(TAG, phoneUri + "===========");
		}
		
		return result;
    }
	/**
	 * Calling any of these native methods while the library is not loaded throws
	 * UnsatisfiedLinkError, which startupAsync, getMatchResult and ContactObserver catch.
	 */
	private native String[] match(String input, int type, int priority,    
            int mixed, int maxNum);                 

    final native int destroyMatch();
	private native void initPath(String pinyinPath, String baijiaxingPath, String duoyinziPath, String pinyinSrcPath, String zhEnMap);
	    
    private native int initMatch(String contacts, int type, int uin);	
		
	public native static String getProperlyReadString(String paramString);

}
