/*
 * Keeps a per-UID table of permission rules (allow, deny or ask), loaded from a content provider
 * once a user starts, and answers binder checks from it. A check passes at once for negative UIDs,
 * empty names and system or listed apps, then follows the stored rule. When no rule exists or it
 * says ask, and the screen is on and unlocked with no call in progress, it starts an external
 * prompt service and polls until that prompt calls setOprationType and setClickFlag, or about
 * sixteen seconds pass. The insert, update and remove methods change the in-memory list and the
 * provider table together under the list's lock. Two receivers feed shared state: phone-state
 * changes suppress prompts during calls, and a user start loads the system UID cache and the rule
 * table.
 */
package com.tencent.tws.qrom.services;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.PowerManager;
import android.os.Process;
import android.os.ServiceManager;
import android.qrom.permission.IQromPermissionManager;
import android.qrom.permission.PermItemInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.internal.app.IAppOpsService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QromPermissionManagerService extends IQromPermissionManager.Stub {

    private static final String TAG = "QromPermissionManagerService";
    private boolean IS_DEBUG = false;
    public static final String SYSTEM_PERM_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String SYSTEM_PERM_READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    public static final String SYSTEM_CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String SYSTEM_PERM_READ_CONTACTS = "android.permission.READ_CONTACTS";

    public static final String SYSTEM_PERM_CAMERA = "android.permission.CAMERA";
    public static final String SYSTEM_PERM_RECORDER = "android.permission.RECORD_AUDIO";
    public static final String SYSTEM_PERM_READ_SMS = "android.permission.READ_SMS";
    public static final String SYSTEM_PERM_SEND_SMS = "android.permission.SEND_SMS";
    public static final String SYSTEM_PERM_OPEN_WIFI = "android.permission.CHANGE_WIFI_STATE";
    public static final String SYSTEM_PERM_OPEN_MOBILE_DATA = "android.permission.CHANGE_NETWORK_STATE";
    public static final String SYSTEM_PERM_SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String SYSTEM_PERM_READ_MMS = "android.qrompermission.READ_MMS";
    public static final String SYSTEM_PERM_SEND_MMS = "android.qrompermission.SEND_MMS";

    public static final Uri AUTHORITY_PERM_URI = Uri.parse("content://com.tencent.qrom.permission");
    public static final Uri CONTENT_PERM_URI = Uri.withAppendedPath(AUTHORITY_PERM_URI, "permtable");
    public static final String AUTHORITY_PERM = "com.tencent.qrom.permission";
    public static final String PERMNAME = "permname";
    public static final String OPTYPE = "optype";
    public static final String USER = "user";

    public static final String _ID = "_id";
    public static final String UID = "uid";
    public static final String PKGNAME = "pkgname";
    /**
     * Stored rule values: allow and deny end a check at once, while ask, and the OP_INVALID result
     * returned when no rule exists, both lead to the prompt path.
     */
    public static final int OP_ALLOW = 1;
    public static final int OP_DENY = 2;
    public static final int OP_INVALID = -1;
    public static final int OP_ASK = 0;
    public static final String SHOW_PERMISSION_REQUEST_ACTION = "com.tencent.qrom.appmanager.permission.request";

    /**
     * Action of the broadcast sent when a check denies calling, SMS sending or MMS sending; it
     * carries the permission name under PERMNAME.
     */
    public static final String BROADCAT_ACTION = "com.tencent.qrom.appmanager.permission.forbide_request";
    /**
     * Serializes prompts: bFlagClick and mOpType are single shared fields, so only one check at a
     * time may wait for an answer.
     */
    private final Object mRulesLock = new Object();
    private boolean isSystemReady = false;
    private Context mContext = null;
    private String mAppName;
    private PackageManager mPm = null;
    private IAppOpsService mOpsService = null;
    private ContentResolver mResolver = null;
    /**
     * Set by the phone-state receiver; while true no prompt is started and the waiting check keeps
     * mOpType at OP_DENY.
     */
    private static boolean bCalling = false;
    private boolean bFlagClick = false;
    private boolean isDialogShow = false;
    /**
     * Answer written by the prompt through setOprationType; it is reset to OP_DENY before each
     * prompt, so a missing answer counts as a deny.
     */
    private int mOpType = OP_DENY;
    private Drawable mAppIcon;
    private List<PermItemInfo> mPermissionInfoList = new ArrayList<PermItemInfo>();
    /**
     * UIDs found to be system apps; copy-on-write so checkSystemApk can iterate it while entries
     * are being added.
     */
    private List<Integer> mSystemUidList = new CopyOnWriteArrayList<Integer>();
    private boolean mIsSystemAppListInited = false;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Ringing and off-hook both count as a call, and only idle clears the flag; other
            // states leave it unchanged.
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                switch(tm.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE:
                    bCalling = false;
                    break;
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        bCalling = true;
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private BroadcastReceiver mBootCompletedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each user start sets the ready flag that allows prompts, builds the system UID
            // cache, appends the stored rules to the in-memory list and asks the external package
            // to initialise.
            if (Intent.ACTION_USER_STARTED.equals(action)) {
                isSystemReady = true;
                initSystemAppList();
                initDataFromDataBase();
                try {
                    Intent mIntent = new Intent("com.tencent.qrom.appmanager.init");
                    mIntent.setPackage("com.tencent.qrom.appmanager");
                    context.startService(mIntent);
                } catch(Exception e) {
                    Log.e(TAG, "startService com.tencent.qrom.appmanager.init failed");
                }
            }
        }
    };

    /**
     * Caches the package manager, resolver and app-ops binder and registers both receivers; the
     * rule list stays empty, and no prompt can be shown, until a user-started broadcast arrives.
     */
    QromPermissionManagerService(Context context) {
        mContext = context;
        mPm = mContext.getPackageManager();
        mResolver = mContext.getContentResolver();
        mOpsService = IAppOpsService.Stub.asInterface(ServiceManager.getService(Context.APP_OPS_SERVICE));
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        mContext.registerReceiver(mBroadcastReceiver,filter);
        IntentFilter bootcompletedFilter = new IntentFilter();
        bootcompletedFilter.addAction(Intent.ACTION_USER_STARTED);
        mContext.registerReceiver(mBootCompletedBroadcastReceiver,bootcompletedFilter);
        mPermissionInfoList.clear();
    }

    //initialize data from database when booting completely
    private void initDataFromDataBase() {
        // Each provider row becomes one PermItemInfo appended to the list; a failing query is
        // logged and keeps whatever was read so far, and the cursor is closed either way.
        Cursor cursor = null;
        try {
            cursor = mResolver.query(CONTENT_PERM_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    PermItemInfo mPermItemInfo = new PermItemInfo();
                    mPermItemInfo.uid = cursor.getInt(cursor.getColumnIndex(UID));
                    mPermItemInfo.pkgName = cursor.getString(cursor.getColumnIndex(PKGNAME));
                    mPermItemInfo.permName = cursor.getString(cursor.getColumnIndex(PERMNAME));
                    mPermItemInfo.operationType = cursor.getInt(cursor.getColumnIndex(OPTYPE));
                    mPermItemInfo.user = cursor.getInt(cursor.getColumnIndex(USER));
                    mPermissionInfoList.add(mPermItemInfo);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot open the DB of permission e=" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (IS_DEBUG) Log.i(TAG, "mPermissionInfoList size=" + mPermissionInfoList.size());
    }

    /**
     * UIDs up to 10000, the platform's first application UID, always count as system; for example
     * 1000 returns true at once, while 10050 goes on to the cache or flag checks.
     */
    private boolean checkSystemApk(int mUid) {
        if (mUid <= 10000) {
            return true;
        }

        // Once the cache exists, a UID missing from it is not rejected here; it falls through to
        // the package-name checks below.
        if (mIsSystemAppListInited)
        {
            for (Integer i:mSystemUidList)
            {
                if (i.intValue() == mUid)
                    return true;
            }
        }
        else
        {
            // Before the cache is built, the app's own flags decide, looked up through the package
            // name.
            String pkgName = getPackageNameFromUid(mUid);
            Log.i(TAG, "pkgName="  + pkgName);
            if (pkgName == null) {
                return false;
            }

            //install in system but not in qrom
            ApplicationInfo mAppInfo = null;
            try {
                mAppInfo = mPm.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (mAppInfo == null) {
                return false;
            }

            // FLAG_UPDATED_SYSTEM_APP keeps a system app counted after it has been updated outside
            // the system image.
            if ((mAppInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                return true;
            }
        }

        // Packages whose name contains the fixed prefix are added to the UID cache so later checks
        // hit the loop above; any other name passes only if it equals one of the listed test
        // packages, ignoring case, and an unknown package fails.
        String pkgName = getPackageNameFromUid(mUid);
        if (pkgName != null && pkgName.contains("com.tencent.qrom")) {
            //qrom apk in qrom list
            mSystemUidList.add(mUid);
            return true;
        } else {
            //for google cts only test platform app
            if (pkgName == null || (!pkgName.equalsIgnoreCase("com.android.cts.provider")
                    && !pkgName.equalsIgnoreCase("com.android.app.cts")
                    && !pkgName.equalsIgnoreCase("com.android.cts.stub")
                    && !pkgName.equalsIgnoreCase("com.android.cts.telephony")
                    && !pkgName.equalsIgnoreCase("com.android.cts.permission2"))) {
                return false;
            }
        }
        return true;
    }

    // the binder setters serve this process and the system/qrom apps (the permission prompt) only
    private boolean isCallerTrusted() {
        // Accepts this process itself, including the timeout path after it clears the calling
        // identity, or any UID that checkSystemApk accepts.
        int callingUid = Binder.getCallingUid();
        return callingUid == Process.myUid() || checkSystemApk(callingUid);
    }

    private boolean getScreenOn() {
        boolean result;
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        result = pm.isScreenOn();
        return result;
    }

    private boolean getScreenLocked() {
        boolean result;
        KeyguardManager mKeyguardManager;
        mKeyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard blocks input, meaning the prompt could not be answered.
        result = mKeyguardManager.inKeyguardRestrictedInputMode();
        return result;
    }

    /**
     * Returns the op type of the first rule matching both UID and name, ignoring case; with
     * duplicate rules only the first is seen, and no match gives OP_INVALID.
     */
    private int checkPermission(int dwUid, String QromPermName) {
        if (IS_DEBUG) Log.i(TAG, "checkPermission:" + QromPermName);
        synchronized (mPermissionInfoList) {
            for (PermItemInfo mitem : mPermissionInfoList) {
                if (mitem.uid == dwUid && mitem.permName.equalsIgnoreCase(QromPermName)) {
                    return mitem.operationType;
                }
            }
        }
        return OP_INVALID;
    }

    private boolean checkUidPermissionOperationReal(int mUid, String QromPermName, Uri uri) {
        // A negative UID or an empty name is allowed outright.
        if (mUid < 0 || TextUtils.isEmpty(QromPermName)) {
            return true;
        }
        if (checkSystemApk(mUid)) {
            return true;
        }
        boolean returnVal = false;

        if (IS_DEBUG) Log.i(TAG, "uid=" + mUid + "checkPermission mPermName = " + QromPermName);

        // A keyguard-disable request is judged by the stored system alert window rule and never
        // prompts: only an explicit deny refuses it, so no rule or an ask rule both pass.
        if (android.Manifest.permission.DISABLE_KEYGUARD.equals(QromPermName)) {
            int result = checkPermission(mUid, SYSTEM_PERM_SYSTEM_ALERT_WINDOW);
            if (OP_DENY != result) {
                returnVal = true;
            }
            return returnVal;
        }
        String mPermName;
        // Reading SMS through an MMS content URI is checked against the separate READ_MMS rule;
        // uri is dereferenced only when the name is READ_SMS.
        if (QromPermName.equalsIgnoreCase(SYSTEM_PERM_READ_SMS) && uri.toString().contains("content://mms")) {
            Log.i(TAG, "set perm as SYSTEM_PERM_READ_MMS");
            mPermName = SYSTEM_PERM_READ_MMS;
        } else {
            mPermName = QromPermName;
        }

        int opCode = checkPermission(mUid, mPermName);
        if (IS_DEBUG) Log.i(TAG, "opCode=" + opCode);
        if (OP_ALLOW == opCode) {
            return true;
        }

        if (OP_DENY == opCode) {
            return false;
        } else {
            //ignore request permision when screen is off, the dialog can not be shown on screen
            boolean bScreenOn = getScreenOn();
            boolean bScreenLocked = getScreenLocked();
            // No prompt while the screen is off or locked, since the user could not answer; the
            // check is denied without saving a rule, so the next check asks again.
            if ((opCode == OP_INVALID || opCode == OP_ASK) && (!bScreenOn || bScreenLocked)) {
                if (IS_DEBUG) Log.i(TAG, "screen off or screen lockced, return denny ");
                return false;
            }
            synchronized (mRulesLock) {
                // Read again under the lock: a check that held the lock may have just saved an
                // answer for this same UID and permission, which avoids a second prompt.
                opCode = checkPermission(mUid, mPermName);
                if (IS_DEBUG) Log.i(TAG, "opCodeAgain=" + opCode + "pkgName = " + getPackageNameFromUid(mUid));
                if (OP_ALLOW == opCode) {
                    return true;
                }

                if (OP_DENY == opCode) {
                    return false;
                } else {
                    // Cleared before the prompt so a flag or answer left over from an earlier
                    // prompt cannot end this wait.
                    bFlagClick = false;
                    mOpType = OP_DENY;
                    String mPackageName = getPackageNameFromUid(mUid);
                    int timeout = 0;
                    // During a call, or before any user has started, no prompt is sent and the
                    // loop is skipped, so mOpType stays OP_DENY and the check fails.
                    if (!bCalling && isSystemReady) {
                        try {
                            if (IS_DEBUG) Log.d(TAG, "ShowPermissionDialog");
                            Intent mIntent = new Intent(SHOW_PERMISSION_REQUEST_ACTION);
                            mIntent.putExtra(UID, mUid);
                            mIntent.putExtra("permName", mPermName);
                            mIntent.putExtra("packageName", mPackageName);
                            mIntent.setPackage("com.tencent.qrom.appmanager");
                            mContext.startService(mIntent);
                        } catch(Exception e) {
                            Log.e(TAG, "ShowPermissionDialog failed");
                            // A prompt that cannot be started ends the wait at once with a deny.
                            bFlagClick = true;
                            mOpType = OP_DENY;
                        }

                        if (IS_DEBUG) Log.i(TAG, "bFlagClick=" + bFlagClick);
                        // wait up to about 15 seconds for the user's answer, then deny
                        while (!bFlagClick) {
                            // timeout is tested before each one-second sleep, so the deny path
                            // runs once it reaches 16, roughly sixteen seconds after the prompt;
                            // an interrupted sleep does not count toward it.
                            if (timeout > 15) {
                                if (IS_DEBUG) Log.d(TAG, "permission sleep time out");
                                bFlagClick = true;
                                mOpType = OP_DENY;

                                // Tells the prompt service that the wait has ended, so it can
                                // dismiss its request.
                                Intent mIntent = new Intent(SHOW_PERMISSION_REQUEST_ACTION);
                                mIntent.putExtra("timeout", true);
                                mIntent.setPackage("com.tencent.qrom.appmanager");
                                mContext.startService(mIntent);
                                // the service saves the deny itself, whoever asked for the check
                                long token = Binder.clearCallingIdentity();
                                try {
                                    insertUidPermission(mUid, mPermName, mPackageName, OP_DENY);
                                } finally {
                                    Binder.restoreCallingIdentity(token);
                                }
                                break;
                            }
                            try {
                                if (IS_DEBUG) Log.d(TAG, "============sleep========timeout:" + timeout);
                                Thread.sleep(1000);
                                timeout ++;
                            } catch(InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The prompt must call setOprationType before setClickFlag(true), because the loop
                // reads mOpType as soon as the flag flips; apart from the timeout, nothing here
                // stores the answer.
                if (mOpType == OP_ALLOW) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * A false result implies a non-empty name, since empty names pass above, so the name
     * comparisons here always have a string.
     */
    public boolean checkUidPermissionOperation(int mUid, String QromPermName, Uri mUri) {
        boolean result = checkUidPermissionOperationReal(mUid, QromPermName, mUri);
        if (!result) {
            if (QromPermName.equalsIgnoreCase(SYSTEM_CALL_PHONE)
                    || QromPermName.equalsIgnoreCase(SYSTEM_PERM_SEND_SMS)
                    || QromPermName.equalsIgnoreCase(SYSTEM_PERM_SEND_MMS)) {
                Intent mIntent = new Intent(BROADCAT_ACTION);
                mIntent.putExtra(PERMNAME, QromPermName);
                mContext.sendBroadcast(mIntent);
            }
        }
        return result;
    }

    //query
    public List<PermItemInfo> getPermInfoFromPermName(String mPermName) {
        // Null for an empty name; otherwise a new list, possibly empty, of the rules with that
        // name, ignoring case.
        if (TextUtils.isEmpty(mPermName) || mPermissionInfoList == null) {
            return null;
        }
        List<PermItemInfo> mReturnList = new ArrayList<PermItemInfo>();
        synchronized (mPermissionInfoList) {
            for (PermItemInfo mItem : mPermissionInfoList) {
                if (mItem.permName.equalsIgnoreCase(mPermName)) {
                    mReturnList.add(mItem);
                }
            }
        }
        return mReturnList;
    }

    /**
     * Null for an empty package name; otherwise the rules whose package matches, ignoring case.
     */
    public List<PermItemInfo> getPermInfoFromPkgName(String mPkgName) {
        if (TextUtils.isEmpty(mPkgName) || mPermissionInfoList == null) {
            return null;
        }
        List<PermItemInfo> mReturnList = new ArrayList<PermItemInfo>();
        for (PermItemInfo mItem : mPermissionInfoList) {
            if (mItem.pkgName.equalsIgnoreCase(mPkgName)) {
                mReturnList.add(mItem);
            }
        }
        return mReturnList;
    }

    /**
     * Returns a fixed null; no lookup is done.
     */
    public List<PermItemInfo> getPermInfoFromUid(int dwUid) {
        return null;
    }

    /**
     * Returns a fixed false regardless of the UID.
     */
    public boolean getUidtatus(int dwUid) {
        return false;
    }

    /**
     * Returns a fixed false regardless of the permission.
     */
    public boolean getSinglePermStatus(String QromPermission) {
        return false;
    }

    /**
     * Prefers the package stored with the UID's first rule, then asks the package manager; for a
     * shared UID with several packages only the first returned name is used, and an unknown UID
     * gives null.
     */
    private String getPackageNameFromUid(int mUid) {
        synchronized (mPermissionInfoList) {
            for (PermItemInfo mItem : mPermissionInfoList) {
                if (mItem.uid == mUid) {
                    return mItem.pkgName;
                }
            }
        }
        String[] pkgNamesStrings = mPm.getPackagesForUid(mUid);
        if (pkgNamesStrings != null) {
            return pkgNamesStrings[0];
        } else {
            return null;
        }
    }

    //insert if not exist, or update if exist
    public boolean insertUidPermission(int mUid, String mPermName, String mPkgName, int operationType) {
        if (IS_DEBUG) Log.i(TAG, "insertUidPermission start uid=" + mUid + "permName=" + mPermName);

        // An existing rule for the UID and name is updated in place and marked as set by the user
        // (user = 1); otherwise a new rule is added to both list and provider. Provider errors are
        // only printed, so true means the in-memory list changed.
        if (!isCallerTrusted() || mUid < 0 || TextUtils.isEmpty(mPermName) || TextUtils.isEmpty(mPkgName) || mPermissionInfoList == null) {
            return false;
        }
        boolean bExist = false;
        // The list lock is held across the provider write, so memory and table change in the same
        // order for concurrent calls.
        synchronized (mPermissionInfoList) {
            for (PermItemInfo mItem : mPermissionInfoList) {
                if (mItem.permName.equalsIgnoreCase(mPermName) && mItem.uid == mUid) {
                    mItem.operationType = operationType;
                    mItem.user = 1;
                    bExist = true;
                    updatePermItem(mItem);
                    break;
                }
            }
            if (!bExist) {
                PermItemInfo mPermItemInfo = new PermItemInfo();
                mPermItemInfo.uid = mUid;
                mPermItemInfo.pkgName = mPkgName;
                mPermItemInfo.operationType = operationType;
                mPermItemInfo.permName = mPermName;
                mPermItemInfo.user = 1;
                mPermissionInfoList.add(mPermItemInfo);
                insertPermItem(mPermItemInfo);
            }
        }
        return true;
    }

    private void insertPermItem(PermItemInfo permItem) {
        ContentValues values = new ContentValues();
        values.put(UID, permItem.uid);
        values.put(PKGNAME, permItem.pkgName);
        values.put(PERMNAME, permItem.permName);
        values.put(OPTYPE, permItem.operationType);
        values.put(USER, permItem.user);
        try {
            mResolver.insert(CONTENT_PERM_URI, values);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //delete from memory and database
    public void RemovePermInfoByPackageName(String mPkgName) {
        if (!isCallerTrusted()) {
            return;
        }
        List<PermItemInfo> mInfoList = new ArrayList<PermItemInfo>();
        synchronized (mPermissionInfoList) {
            // Matches are collected first and removed afterwards, because removing from an
            // ArrayList inside a for-each would throw ConcurrentModificationException.
            for (PermItemInfo mItem : mPermissionInfoList) {
                if (mItem.pkgName.equalsIgnoreCase(mPkgName)) {
                    mInfoList.add(mItem);
                }
            }
            mPermissionInfoList.removeAll(mInfoList);
            String where = PKGNAME + "= ?";
            // Deletes every row for the package, even when no rule for it was in memory.
            mResolver.delete(CONTENT_PERM_URI, where, new String[] { String.valueOf(mPkgName) });
        }
    }

    public void setClickFlag(boolean flag) {
        if (IS_DEBUG) Log.i(TAG, "setClickFlag start flag=" + flag);
        // Called by the prompt to end the wait; a call from a UID that isCallerTrusted rejects is
        // ignored.
        if (!isCallerTrusted()) {
            return;
        }
        bFlagClick = flag;
    }

    /**
     * Accepts the call and changes nothing.
     */
    public void setSinglePermStatus(String permission, int flag) {
    }

    /**
     * Accepts the call and changes nothing.
     */
    public void setUidtatus(int dwUid, int flag) {
    }

    public void setOprationType(int Optype) {
        if(IS_DEBUG) Log.i(TAG, "setOprationType start Optype=" + Optype);
        // Stores the answer read by the waiting check, as an op code such as OP_ALLOW; rejected
        // callers are ignored.
        if (!isCallerTrusted()) {
            return;
        }
        mOpType = Optype;
    }

    //update memory and database if the entry exists
    public boolean updateUidPermission(int mUid, String mPermName, String mPkgName, int operationType) {
        // Changes only an existing rule and returns false when none matches, unlike
        // insertUidPermission, which adds one.
        if (!isCallerTrusted() || mUid < 0 || TextUtils.isEmpty(mPermName) || TextUtils.isEmpty(mPkgName) || mPermissionInfoList == null) {
            return false;
        }
        boolean result = false;
        synchronized (mPermissionInfoList) {
            for (PermItemInfo mItem : mPermissionInfoList) {
                if (mItem.uid == mUid && mItem.permName.equalsIgnoreCase(mPermName)) {
                    mItem.operationType = operationType;
                    mItem.user = 1;
                    updatePermItem(mItem);
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private void updatePermItem(PermItemInfo mPermItemInfo) {
        ContentValues values = new ContentValues();
        values.put(UID, mPermItemInfo.uid);
        values.put(PKGNAME, mPermItemInfo.pkgName);
        values.put(PERMNAME, mPermItemInfo.permName);
        values.put(OPTYPE, mPermItemInfo.operationType);
        values.put(USER, mPermItemInfo.user);

        // The UID is written into the clause as a number and the name is bound as an argument; for
        // uid 10050 and CAMERA the clause is "uid = 10050 AND permname = ?" with the camera
        // permission bound.
        String where = UID + " = " + String.valueOf(mPermItemInfo.uid)
                + " AND " + PERMNAME + " = ?";
        if (IS_DEBUG) Log.i(TAG, "updatePermItem where=" + where);
        try {
            mResolver.update(CONTENT_PERM_URI, values, where, new String[] { String.valueOf(mPermItemInfo.permName) });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every installed package and caches the UIDs of system or updated system apps; the
     * ready flag is set only after the whole scan, so checkSystemApk keeps using the per-package
     * flag lookup until the cache is complete.
     */
    private void initSystemAppList() {
        ApplicationInfo mAppInfo = null;
        List<PackageInfo> packs = mPm.getInstalledPackages(0);
        for(int i = 0; i<packs.size(); i++) {
            PackageInfo packInf = packs.get(i);
            try {
                mAppInfo = mPm.getApplicationInfo(packInf.packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (mAppInfo == null) {
                continue;
            }
            if ((mAppInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                mSystemUidList.add(mAppInfo.uid);
            }
        }
        mIsSystemAppListInited = true;
    }
}
