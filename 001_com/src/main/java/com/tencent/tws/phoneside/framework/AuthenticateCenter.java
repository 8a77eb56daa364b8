/*
 * Decides which API permissions a calling app gets over the device link. It does this by matching
 * the app's package name and signature digest against an in-memory map of authorization records.
 * The map starts from a built-in list, is filled from a local database on a worker thread, and is
 * refreshed from a remote service through UniPacket requests named checkUpdates, query, ack and
 * delItem. Register requests that name an unknown package are queued and answered after one
 * batched query. Removed packages are queued and deleted from memory, database and server in one
 * batch. All network and database work runs serially on one HandlerThread through handleMessage,
 * while the map is shared with other threads under its own lock.
 */
package com.tencent.tws.phoneside.framework;

import TRom.AckReq;
import TRom.AppPerm;
import TRom.CheckUpdatesReq;
import TRom.CheckUpdatesRsp;
import TRom.DelReq;
import TRom.DelRsp;
import TRom.EntityItem;
import TRom.QueryReq;
import TRom.QueryRsp;
import TRom.RomBaseInfo;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.tws.api.TwsApiPerm;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.proto.TwsAuthRegAppReq;
import com.tencent.tws.proto.TwsAuthRegAppResult;
import com.tencent.tws.proto.TwsAuthReqAppRespond;
import com.tencent.tws.proto.TwsCallerToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;

/**
 * Singleton that is a device command handler, a package-removal receiver and the Handler.Callback
 * of its own worker thread at once, so all three entry points feed the same map and pending
 * caches.
 */
public class AuthenticateCenter extends BroadcastReceiver implements ICommandHandler, Handler.Callback {
    private static final String TAG = AuthenticateCenter.class.getName();
    /**
     * Created lazily under the class lock in getInstance. Building it starts the worker thread,
     * queues the first database load and server update, and registers the removal receiver.
     */
    private static AuthenticateCenter g_instance = null;
    
    // event
    private static final int EVENT_LOAD_AUTHENTICATE_DATA = 1;
    /**
     * The EVENT_ codes are the Message.what values posted to m_oHandler and dispatched by
     * handleMessage on the worker thread.
     */
    private static final int EVENT_UPDATE_AUTHENTICATE_DATA_FOMR_SERVER = 2;
    private static final int EVENT_INQUIRE_AUTHENTICATE_DATA_FROM_SERVER = 3;
    private static final int EVENT_DEL_AUTHENTICATE_PKG_FROM_SERVER  = 4;
    
    //worker thread
    private static final String WORKER_THREAD = "AuthenticateCenter_WorkerThread"; 
    /**
     * Every posted event runs one at a time on this thread, so the blocking network tasks, each
     * waiting up to REQ_TIME_OUT, never overlap.
     */
    private HandlerThread m_oWorkerThread;
    private Handler m_oHandler;
    
    // authentication db
    private static final String AUTHENTICATION_DB_NAME = "AuthenticateDb.db";
    /**
     * Passed to TwsAuthDbHelper together with the database name when the helper is first created.
     */
    private String m_strKey = "AUTH_DB_KEY_PLACEHOLDER";
    private TwsAuthDbHelper m_oDbHelper = null;
    /**
     * Keyed by package name. Worker-thread code and the receiver synchronize on the map object
     * itself before reading or writing it.
     */
    private HashMap<String, AuthorizationRecord> m_oMapOfAuthorizationInfo;

    // query cache
    private ArrayList<RegAppReq> m_oArrRegReqCached;
    /**
     * The first register request queued for an unknown package schedules one query this many
     * milliseconds later, and requests that arrive within that window join the same batch.
     */
    private static final int INQUIRE_DELAY_MILLISEC = 2000;
    
    // del cache
    private HashSet<String> m_oSetDelPkgCached;
    /**
     * Same batching window for removed packages: one delete request goes out this many
     * milliseconds after the first pending removal.
     */
    private static final int DEL_DELAY_MILLISED = 2000;
    
    
    /**
     * Reached only through getInstance, so init runs once per process.
     */
    private AuthenticateCenter() {
        init();
    }
    
    public static synchronized AuthenticateCenter getInstance() {
        if(g_instance == null) {
            g_instance = new AuthenticateCenter();
        }
        return g_instance;
    }
    
    
    /**
     * True when a record exists and both its package name and digest equal the caller's, ignoring
     * case. An unknown package gives false. isSelfPkgName is consulted only when a record exists
     * but the digest differs. Example: stored digest "AB12..." and caller digest "ab12..." give
     * true.
     */
    public boolean callerValid(String strPkgName, String strSignMd5) {
        boolean bRet = false;
        AuthorizationRecord oInfo = m_oMapOfAuthorizationInfo.get(strPkgName);

        if (oInfo == null) {
            QRomLog.e(TAG, "oInfo is null, pkgName : " + strPkgName 
                    + " , MapSize : " + m_oMapOfAuthorizationInfo.size());
            bRet = false;
        } else if (oInfo.pkgName().equalsIgnoreCase(strPkgName)
                && oInfo.signMd5().equalsIgnoreCase(strSignMd5)){
            bRet = true;
        } else if (isSelfPkgName(strPkgName)) {
            bRet = true;
        }
        return bRet;
    }

    // filter self pkg
    private boolean isSelfPkgName(String strPkgName) {
        return strPkgName.equalsIgnoreCase("com.tencent.tws.wechatagent");
    }
    
    /**
     * Only posts the update event and returns at once; the network call and database write happen
     * later on the worker thread.
     */
    public void updateAuthData() {
        updateAuthDataFromNetwork();
    }
    
    // impl ICommandHandler
    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        // Only CMD_TWSAUTH_REGAPP is acted on, yet true is returned for every command, including
        // ones that are ignored.
        switch (oMsg.cmd()) {
        case MsgCmdDefine.CMD_TWSAUTH_REGAPP: 
            handleRegApp(oMsg, oDeviceFrom);
            break;
        default: break;
        }
        return true;
    }
    
    
    // impl Callback
    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the worker thread, so each case may block on the database or network without
        // stalling the caller that posted the event.
        switch(msg.what) {
        case EVENT_LOAD_AUTHENTICATE_DATA :
            loadAuthenticationData();
            
        case EVENT_INQUIRE_AUTHENTICATE_DATA_FROM_SERVER :
            inquireAuthDataImpl();
            break;
        case EVENT_UPDATE_AUTHENTICATE_DATA_FOMR_SERVER :
            updateAuthDataImpl();
            break;
        case EVENT_DEL_AUTHENTICATE_PKG_FROM_SERVER :
            delAuthPkgImpl();
            break;
        default: break;
        }
        return true;
    }


    // impl BroadcastReceiver
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reacts only to a full uninstall: during an update EXTRA_REPLACING is true and the
        // package is skipped. This runs on the receiver's thread, so it only checks the map under
        // its lock and defers the real work to the worker.
        if(intent.getAction().equals(android.content.Intent.ACTION_PACKAGE_REMOVED)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)){
            // The package name is the scheme-specific part of the "package:" data URI that the
            // filter requires.
            String strPkgName = intent.getData().getSchemeSpecificPart();
            if(strPkgName == null || "".equals(strPkgName)) return;
            
            boolean bAuthorized;
            synchronized (m_oMapOfAuthorizationInfo) {
                bAuthorized = m_oMapOfAuthorizationInfo.containsKey(strPkgName);
            }
            // Packages with no record are ignored, so the server is only asked to delete entries
            // this map knew about.
            if(bAuthorized){
                delAuthPkgNameFromNetwork(strPkgName);
            }
        }
    }
    
    /**
     * Order matters: the handler must exist before initAuthorizationInfo and
     * updateAuthDataFromNetwork post to it. Because the load event is queued before the update
     * event, rows from the database are in the map before server data is merged over them.
     */
    private void init() {
        m_oWorkerThread = new HandlerThread(WORKER_THREAD);
        m_oWorkerThread.start();
        m_oHandler = new Handler(m_oWorkerThread.getLooper(), this);        
        m_oArrRegReqCached = new ArrayList<RegAppReq>();
        m_oSetDelPkgCached = new HashSet<String>();
        initAuthorizationInfo();
        PushHelper.getInstance().regPush();
        updateAuthDataFromNetwork();
        regApkRemovedBroadcastReceiver();
    }
    
    private void regApkRemovedBroadcastReceiver() {
        IntentFilter oFilter = new IntentFilter();
        oFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        oFilter.addDataScheme("package");
        // Registered on the application context, so removals are received for as long as the
        // singleton lives.
        GlobalObj.g_appContext.registerReceiver(this, oFilter);
    }
    
    /**
     * Built-in records are created with the dirty flag false, so saveAuthDataToDb never writes
     * them. A database row for the same package later replaces the entry, and so does server data.
     */
    private void initAuthorizationInfo() {
        m_oMapOfAuthorizationInfo = new HashMap<String,AuthorizationRecord>();
        m_oMapOfAuthorizationInfo.put("com.example.testgetdata", new AuthorizationRecord("com.example.testgetdata", 
        "54be22c232e03c9ebe886667e6857c71", 
        TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.watchside", new AuthorizationRecord("com.tencent.tws.watchside", 
        "54be22c232e03c9ebe886667e6857c71", 
        TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.launcherui", new AuthorizationRecord("com.tencent.tws.launcherui", 
        "54be22c232e03c9ebe886667e6857c71", 
        TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.launcher", new AuthorizationRecord("com.tencent.tws.launcher", 
                "8ddb342f2da5408402d7568af21e29f9", 
                TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.wechatagent", new AuthorizationRecord("com.tencent.tws.wechatagent", 
                "54be22c232e03c9ebe886667e6857c71", 
                TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.example.androidtest", new AuthorizationRecord("com.example.androidtest", 
                "54be22c232e03c9ebe886667e6857c71", 
                TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.devicemanager", new AuthorizationRecord("com.tencent.tws.devicemanager", 
                "54be22c232e03c9ebe886667e6857c71", 
                TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.example.lbsapitest", new AuthorizationRecord("com.example.lbsapitest", 
                "54be22c232e03c9ebe886667e6857c71", 
                TwsApiPerm.PERM_ALL));
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.api.watch", new AuthorizationRecord("com.tencent.tws.api.watch", 
                "54be22c232e03c9ebe886667e6857c71", 
                TwsApiPerm.PERM_ALL)); 
        m_oMapOfAuthorizationInfo.put("com.tencent.tws.api.phone", new AuthorizationRecord("com.tencent.tws.api.phone", 
                "54be22c232e03c9ebe886667e6857c71", 
                TwsApiPerm.PERM_ALL));
        
        // Loading is deferred to the worker thread, so callerValid may see only the built-in
        // entries until this event has run.
        m_oHandler.sendEmptyMessage(EVENT_LOAD_AUTHENTICATE_DATA);
    }
    
    /**
     * Copies every row of TwsAuthTable into the map. It returns false only when no helper is
     * available; handleMessage ignores the result.
     */
    private boolean loadAuthenticationData() {
        boolean bSuc = false;
        TwsAuthDbHelper oDbHelper = getDbHelper();
        if(oDbHelper == null) {
            Log.e(TAG, "loadAuthenticationData, fail to getDbHelper");
            return bSuc;
        }
        
        bSuc = true;
        SQLiteDatabase db = oDbHelper.getReadableDatabase();
        String strSql = "SELECT * FROM TwsAuthTable";
        Cursor oCr = db.rawQuery(strSql, null);
        recordDataFromCursor(oCr);
        oCr.close();
        db.close();
        return bSuc;
    }
    
    // Lazy Singleton pattern
    private TwsAuthDbHelper getDbHelper() {
        if(m_oDbHelper != null){
            return m_oDbHelper;
        }
        synchronized (this) {
            if(m_oDbHelper == null) {
                m_oDbHelper = new TwsAuthDbHelper(GlobalObj.g_appContext, 
                        AUTHENTICATION_DB_NAME, m_strKey, null, 
                        1, null);
            }
            return m_oDbHelper;
        }
    }
    
    /**
     * Reads the PkgName, SigMd5 and ApiPerm columns. Each row replaces the map entry for its
     * package with a fresh record whose dirty flag is false, taking the map lock once per row. A
     * null cursor leaves the map unchanged.
     */
    private void recordDataFromCursor(Cursor oCr) {
        if (oCr == null) {
            QRomLog.i(TAG, "recordDataFromCursor, cursor is null");
            return;
        }
        
        while (oCr.moveToNext()) {
            // package name
            String strPkgName = oCr.getString(oCr.getColumnIndex("PkgName"));
            // sig md5
            String strSigMd5 = oCr.getString(oCr.getColumnIndex("SigMd5"));
            long lApiPerm = oCr.getLong(oCr.getColumnIndex("ApiPerm"));
            
            synchronized (m_oMapOfAuthorizationInfo) {
                m_oMapOfAuthorizationInfo.put(strPkgName, 
                        new AuthorizationRecord(strPkgName, strSigMd5, lApiPerm));
            }
        }
    }
    
    /**
     * A null or empty list counts as success without touching the database. Otherwise every name
     * is deleted inside one transaction; a name with no row deletes nothing and is not an error.
     */
    private boolean removeAuthDataToDb(ArrayList<String> oArrRemovePkgName) {
        boolean bSuc = false;
        if(oArrRemovePkgName == null || oArrRemovePkgName.isEmpty()){
            Log.e(TAG, "removeAuthDataToDb, oArrRemovePkgName is null or empty");
            bSuc = true;
            return bSuc;
        }
        
        TwsAuthDbHelper oDbHelper = getDbHelper();
        if(oDbHelper == null) {
            Log.e(TAG, "removeAuthDataToDb, fail to getDbHelper");
            return bSuc;
        }
        
        SQLiteDatabase db = oDbHelper.getWritableDatabase();
        db.beginTransaction();
        String nWhereClause = "PkgName =? ";
        for(String strPkgName: oArrRemovePkgName) {
            db.delete("TwsAuthTable", nWhereClause, new String[] { strPkgName });
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        bSuc = true;
        return bSuc;
    }
    
    /**
     * Collects the dirty records under the map lock and writes them outside it, so other threads
     * can use the map while the disk write runs.
     */
    private boolean saveAuthDataToDb() {
        TwsAuthDbHelper oDbHelper = getDbHelper();
        if(oDbHelper == null) {
            Log.e(TAG, "saveAuthDataToDb, fail to getDbHelper");
            return false;
        }
        
        ArrayList<AuthorizationRecord> oArrToSave = new ArrayList<AuthorizationRecord>();
        synchronized (m_oMapOfAuthorizationInfo) {
            for (Map.Entry<String, AuthorizationRecord> oEntry : m_oMapOfAuthorizationInfo
                    .entrySet()) {
                AuthorizationRecord oRecord = oEntry.getValue();
                if (oRecord.isDirty()) {
                    oArrToSave.add(oRecord);
                }
            }
        }

        int nCntOfRecordsNeedToSave = oArrToSave.size();
        // With nothing dirty, it returns true without opening the database.
        if (nCntOfRecordsNeedToSave == 0) {
            Log.i(TAG, "saveAuthDataToDb, no dirty data");
            return true;
        }

        SQLiteDatabase db = oDbHelper.getWritableDatabase();
        db.beginTransaction();
        boolean bSuc = true;
        for (int nIndex = 0; nIndex < nCntOfRecordsNeedToSave; ++nIndex) {
            AuthorizationRecord oRecord = oArrToSave.get(nIndex);
            ContentValues values = new ContentValues();
            values.put("PkgName", oRecord.pkgName());
            values.put("SigMd5", oRecord.signMd5());
            values.put("ApiPerm", oRecord.apiPerm());
            // replace() inserts the row, first deleting any row that conflicts on a unique
            // constraint, and returns -1 on failure.
            long lRet = db.replace("TwsAuthTable", null, values);
            if (lRet == -1) {
                bSuc = false;
                break;
            }
        }
        
        // The transaction is marked successful only if every row was written, so one failure rolls
        // back the whole batch. Example: with three dirty records and a failure on the second, no
        // row is kept and false is returned.
        if(bSuc) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        db.close();
        
        return bSuc;
    }
    
    /**
     * Covers a package that is removed and then registers again before the delayed delete runs:
     * dropping it from the pending set keeps its record in memory, in the database and on the
     * server.
     */
    private void cancelAuthDelApkInCache(String strPkgName) {
        synchronized (m_oSetDelPkgCached) {
            if(m_oSetDelPkgCached.contains(strPkgName)) {
                Log.i(TAG, "cancelAuthDelApkInCache, cancel del pkg " + strPkgName);
                m_oSetDelPkgCached.remove(strPkgName);
            }
        }
    }
    
    /**
     * Decodes a TwsAuthRegAppReq from the message bytes, starting at the content offset. A known
     * package is answered at once. An unknown one is queued, and its reply comes later from
     * notifyInquireResult with the same message id.
     */
    private void handleRegApp(TwsMsg oMsg, Device oDeviceFrom) {
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        TwsAuthRegAppReq oReq = new TwsAuthRegAppReq();
        oReq.readFrom(oIn);
        TwsCallerToken oCallerToken = oReq.getOCallerToken();
        String strPkgName = oCallerToken.getStrPkgName();
        String strSig = oCallerToken.getStrPkgSignature();
        // if apk was deleted, but not delete config in server yet, now onece apk coming, relase from del cache
        cancelAuthDelApkInCache(strPkgName);
        AuthorizationRecord oInfo = null;
        synchronized (m_oMapOfAuthorizationInfo) {
            oInfo = m_oMapOfAuthorizationInfo.get(strPkgName);
        }
        if(oInfo == null) {
            QRomLog.d(TAG, "native m_oMapOfAuthorizationInfo dont have package name : " + strPkgName 
                    + " authorization info, get from network");
            
            // no authorization info, send request to network server
            inquireAuthDataFromNetwork(oMsg.msgId(), oCallerToken, oDeviceFrom);
            
        } else {
            int nRegAppErrCode = 0;
            long lApiPerms = oInfo.apiPerm();
            // A digest mismatch still reports error code 0, but the permission mask is cleared to
            // PERM_NONE.
            if(!oInfo.signMd5().equalsIgnoreCase(strSig)) {
                lApiPerms = TwsApiPerm.PERM_NONE;
            }
            sendRespOfRegApp(oMsg.msgId(), strPkgName, nRegAppErrCode, lApiPerms, oDeviceFrom);
        }
    }
    
    /**
     * The request's message id is carried back in RespondHead, so the device can pair this result
     * with the register request it sent.
     */
    private void sendRespOfRegApp(long lMsgId, String  strPkgName, int nRegAppErrCode, 
            long lApiPerms, Device oTargetDev) {
        RespondHead oHead = new RespondHead(lMsgId, strPkgName);
        TwsAuthRegAppResult oResult = new TwsAuthRegAppResult(nRegAppErrCode, lApiPerms);
        TwsAuthReqAppRespond oRespond = new TwsAuthReqAppRespond(oHead, oResult);
        MsgSender.getInstance().sendCmd(oTargetDev, MsgCmdDefine.CMD_TWSAUTH_REGAPP_RESULT, oRespond, null);
    }
    
    private void updateAuthDataFromNetwork() {
        m_oHandler.sendEmptyMessage(EVENT_UPDATE_AUTHENTICATE_DATA_FOMR_SERVER);
    }

    /**
     * Only the request that finds the cache empty posts the delayed event. inquireAuthDataImpl
     * empties the cache when it runs, so the next request after that starts a new batch. Example:
     * requests at 0, 0.5 and 1.5 seconds lead to a single query at 2 seconds carrying three
     * packages.
     */
    private void inquireAuthDataFromNetwork(long lReqId, TwsCallerToken oCallToken, Device oDevFrom) {
    	synchronized (m_oArrRegReqCached) {
    	    RegAppReq oReq = new RegAppReq(lReqId, oCallToken.getStrPkgName(), oCallToken.getStrPkgSignature(), oDevFrom);
    	    boolean bIsFirstReq = m_oArrRegReqCached.size() == 0 ? true : false;
            m_oArrRegReqCached.add(oReq);
            if(bIsFirstReq) {
                m_oHandler.sendEmptyMessageDelayed(EVENT_INQUIRE_AUTHENTICATE_DATA_FROM_SERVER, INQUIRE_DELAY_MILLISEC);
            }
		}
    }
    
    /**
     * Uses the same batching as register requests. Because the set drops duplicates, a package
     * reported twice before the batch runs is sent once.
     */
    private void delAuthPkgNameFromNetwork(String strPkgName) {
        synchronized (m_oSetDelPkgCached) {
            boolean bIsFirstReq = m_oSetDelPkgCached.size() == 0 ? true : false;
            m_oSetDelPkgCached.add(strPkgName);
            if(bIsFirstReq){
                m_oHandler.sendEmptyMessageDelayed(EVENT_DEL_AUTHENTICATE_PKG_FROM_SERVER, 
                        DEL_DELAY_MILLISED);
            }
        }
    }
    
    /**
     * Each request packet embeds RomBaseInfo, so without it nothing is sent. Nothing here
     * reschedules the update; it runs again only when updateAuthData posts a new event.
     */
    private void updateAuthDataImpl() {
      Log.i(TAG, "updateAuthDataImpl, enter");
      RomBaseInfo oRomBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
      if(oRomBaseInfo == null) {
        Log.e(TAG, "updateAuthDataImpl, getRomBaseInfo fail");
        return;
      }
      
      // update task not check cache,let server check
      AuthUpdateTask oTask = new AuthUpdateTask();
      oTask.syncDoTask();
    }
    
    // cached requests are answered with an error when no rom base info is available
    private void inquireAuthDataImpl() {
        // Copying and clearing the cache under its lock means requests that arrive during the slow
        // network call go to a new batch, so none is lost or answered twice.
        ArrayList<RegAppReq> oArrRegAppReq;
        
        synchronized (m_oArrRegReqCached) {
            if (m_oArrRegReqCached.size() <= 0) {
                return;
            }
            // get req, and cleaer m_oArrRegReqCached
            oArrRegAppReq = new ArrayList<RegAppReq>(m_oArrRegReqCached);
            m_oArrRegReqCached.clear();
        }
        
        RomBaseInfo oRomBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
        if (oRomBaseInfo == null) {
            Log.e(TAG, "inquireAuthDataImpl, getRomBaseInfo fail");
            // Even without base info every queued caller gets a reply. A caller whose package has
            // no matching record receives code 2 and no permissions.
            notifyInquireResult(oArrRegAppReq, AuthConfigBaseTask.ERR_FAIL_WITH_NO_ROMBASE_INFO);
            return;
        }
          
        AuthQueryTask oTask = new AuthQueryTask(oArrRegAppReq);
        oTask.syncDoTask();
    }
    
    /**
     * When base info is missing, it returns before the pending set is touched. Otherwise the set
     * is drained, and the records are removed from memory and the database while the set's lock is
     * held, before the server call.
     */
    private void delAuthPkgImpl() {
        RomBaseInfo oRomBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
        if (oRomBaseInfo == null) {
            Log.e(TAG, "delAuthPkgImpl, getRomBaseInfo fail");
            return;
        }
        
        ArrayList<String> oArrDelPkg = null;
        synchronized (m_oSetDelPkgCached) {
            if(m_oSetDelPkgCached == null || m_oSetDelPkgCached.size() <= 0) {
               return; 
            }
            oArrDelPkg = new ArrayList<String> (m_oSetDelPkgCached);
            m_oSetDelPkgCached.clear();
            delAuthDataRecord(oArrDelPkg);
            removeAuthDataToDb(oArrDelPkg);
        }
        
        Log.i(TAG, "begin do AuthPkgDelTask");
        // Whatever the server returns is not applied back, because the local deletions have
        // already been made.
        AuthPkgDelTask oTask = new AuthPkgDelTask(oArrDelPkg);
        oTask.syncDoTask();
    }

    
    /**
     * Each EntityItem carries a Jce-encoded AppPerm in vDetail. A new package gets a new record;
     * an existing one, including a built-in entry, is updated in place. Both are marked dirty so
     * the next saveAuthDataToDb writes them.
     */
    private void updateAuthRecord(ArrayList<EntityItem> oArrPkgPermItems) {
        for (EntityItem oEntityItem : oArrPkgPermItems) {
            // EntityItem.vDetail is AppPerm
            JceInputStream oIn = new JceInputStream(oEntityItem.getVDetail(), 0);
            AppPerm oAppPerm = new AppPerm();
            oAppPerm.readFrom(oIn);
            
            String strSignMd5 = oAppPerm.getSSigMd5();
            ArrayList<Integer> oArrPerms = oAppPerm.getVtPerms();
            synchronized (m_oMapOfAuthorizationInfo) {
                String strPkgName = oAppPerm.getSPackage();
                AuthorizationRecord oAuthRecord = m_oMapOfAuthorizationInfo
                        .get(strPkgName);
                if (oAuthRecord == null) {
                    oAuthRecord = new AuthorizationRecord(
                            strPkgName, 
                            strSignMd5,
                            convertToApiPermFromPermArr(oArrPerms));
                    m_oMapOfAuthorizationInfo.put(strPkgName, oAuthRecord);
                } else {
                    oAuthRecord.setSignMd5(strSignMd5);
                    oAuthRecord.setApiPerm(convertToApiPermFromPermArr(oArrPerms));
                }
                oAuthRecord.setDirty(true);
            }
        }
    }
    
    // only del from memory cache
    private void delAuthDataRecord(ArrayList<String> oArrPkgName) {
        synchronized (m_oMapOfAuthorizationInfo) {
            for (String strPkgName : oArrPkgName) {
                m_oMapOfAuthorizationInfo.remove(strPkgName);
            }
        }
    }
    
    /**
     * For each batched request, a stored record whose digest matches ignoring case turns the reply
     * into success with that record's permissions, whatever the task error was. Otherwise the
     * reply carries PERM_NONE and the converted task error. Example: the query failed on the
     * network and the package has no record, so the reply is code 2 with PERM_NONE.
     */
    private void notifyInquireResult(ArrayList<RegAppReq> oArr, int nErrOfTask) {
        for(RegAppReq oReq: oArr) {
            AuthorizationRecord oInfo = null;
            synchronized(m_oMapOfAuthorizationInfo) {
                oInfo = m_oMapOfAuthorizationInfo.get(oReq.pkgName());
            }
            
            int nRegAppErrCode = convertToTwsAuthRegAppResultErrCode(nErrOfTask);
            long lApiPerms = TwsApiPerm.PERM_NONE;
            if (oInfo != null && oInfo.signMd5().equalsIgnoreCase(oReq.sigMd5())) {
                lApiPerms = oInfo.apiPerm();
                nRegAppErrCode = 0;    
            }
            sendRespOfRegApp(oReq.reqId(), oReq.pkgName(), 
                    nRegAppErrCode, lApiPerms, oReq.devFrom());
        }
    }
    
    /**
     * Maps task errors to reply codes: ERR_SUC gives 0; network failure or missing base info gives
     * 2; a WUP result error, a decode failure or any other value gives 1.
     */
    private int convertToTwsAuthRegAppResultErrCode(int nErrOfTask) {
        int nResult;
        
        switch(nErrOfTask) {
        case AuthConfigBaseTask.ERR_SUC :
            nResult = 0;
            break;
        case AuthConfigBaseTask.ERR_FAIL_WITH_NETWORK : 
        case AuthConfigBaseTask.ERR_FAIL_WITH_NO_ROMBASE_INFO :
            nResult = 2;
            break;
        default :
            nResult= 1;
        }
        return nResult;
    }
    
    /**
     * convert permission defines in authWup to permition defined in TwsApiPerm
     * 
     * @param  
     *            oArrPerms, permission defines in configWup
     * @return
     *            permission defines in TwsApiPerm
     */
    public static long convertToApiPermFromPermArr(ArrayList<Integer> oArrPerms) {
        // The assert only acts when assertions are enabled; the null check below covers the case
        // when they are not.
        assert oArrPerms != null;
        if (oArrPerms == null) {
            Log.e(TAG, "convertToApiPermFromPermArr, oArrPerms is null");
            return TwsApiPerm.PERM_NONE;
        }
        long lPerm = TwsApiPerm.PERM_NONE;
        int nSize = oArrPerms.size();
        if(nSize > 0){
            lPerm = TwsApiPerm.PERM_NONE;
        } else {
            Log.e(TAG, "convertToApiPermFromPermArr, oArrPerms size is 0");
            return TwsApiPerm.PERM_NONE;
        }
            
        // Code 0 returns PERM_ALL at once, code 2 ORs in one bit, and every other code is ignored.
        // Example: [2, 7] gives PERM_NONE plus the code-2 bit, while [2, 0] gives PERM_ALL because
        // 0 ends the loop.
        for (Integer oPerm : oArrPerms) {
            switch (oPerm) {
            case 0: // 全部
                lPerm = TwsApiPerm.PERM_ALL;
                return lPerm;
            case 2: // 微信
                lPerm |= TwsApiPerm.PERM_WECHAT;
                break;
            default: break;
            }
        }
        return lPerm;
    }
    
    /**
     * Its getters and setters synchronize on the record itself, because the worker thread updates
     * it while callerValid reads it from other threads. The dirty flag starts false.
     */
    private class AuthorizationRecord {
        private String m_strPackageName;
        private String m_strSignMd5;
        // used TwsApiPerm
        private long   m_lApiPerm;
        private boolean m_bDirty;

        public AuthorizationRecord(String strPkgname, String strSignMd5, long lApiPerm) {
            m_strPackageName = strPkgname;
            m_strSignMd5 = strSignMd5;
            m_lApiPerm = lApiPerm;
        }
        
        public synchronized void setDirty(boolean bDirty) {
            m_bDirty = bDirty;
        }
        
        public synchronized void setApiPerm(long lApiPerm){
            m_lApiPerm = lApiPerm;
        }
        
        public synchronized void setSignMd5(String strSignMd5) {
            m_strSignMd5 = strSignMd5;
        }
        
        public synchronized boolean isDirty() {
            return m_bDirty;
        }
        
        public synchronized long apiPerm() {
            return m_lApiPerm;
        }
        
        public synchronized String pkgName() {
            return m_strPackageName;
        }
        
        public synchronized String signMd5() {
            return m_strSignMd5;
        }
    }
    
    /**
     * Holds what a delayed reply needs: the original message id, the package and digest to check,
     * and the device to send the answer to.
     */
    private class RegAppReq {
        private long   m_lReqId;
        private String m_strPkgName;
        private String m_strSigMd5;
        private Device m_oDevFrom;
        
        public RegAppReq(long lReqId, String strPkgName, String strSigMd5, Device oDevFrom) {
            m_lReqId = lReqId;
            m_strPkgName = strPkgName;
            m_strSigMd5 = strSigMd5;
            m_oDevFrom = oDevFrom;
        }
        
        public long reqId() {
            return m_lReqId;
        }
        
        public String pkgName() {
            return m_strPkgName;
        }
        
        public String sigMd5() {
            return m_strSigMd5;
        }
        
        public Device devFrom() {
            return m_oDevFrom;
        }
    }
    
    /**
     * Base for the network tasks. syncDoTask calls sendWupAndGetResp, which builds the packet via
     * createReqPacket and the subclass's putReqIntoUniPacket, blocks for the reply, and sets
     * m_nErrCode. Subclasses must read m_nErrCode before using the returned struct.
     */
    private abstract class AuthConfigBaseTask {
      protected static final String SERVANT_NAME = "twsapp";
      protected static final String REQ_FIELD = "stReq";
      protected static final String RSP_FIELD = "stRsp";
      protected static final String ENCODE = "utf-8";
      protected static final long REQ_TIME_OUT = 10000;

      public static final int ERR_SUC = 0;
      public static final int ERR_FAIL_WITH_NETWORK = 1;
      public static final int ERR_FAIL_WITH_WUP = 2;
      public static final int ERR_FAIL_WITH_DECODE_RSP = 3;
      public static final int ERR_FAIL_WITH_NO_ROMBASE_INFO = 4;

      protected String m_strTag = null;
      protected String m_strFunName = null;
      protected int m_nErrCode;

      public AuthConfigBaseTask(String strTag, String strFunName) {
        m_strTag = strTag;
        m_strFunName = strFunName;
      }

      public int getErr() {
        return m_nErrCode;
      }

      // it is sync method
      public abstract void syncDoTask();

      abstract protected void putReqIntoUniPacket(UniPacket oPacket);

      /**
       * Checks failures in order: no data means ERR_FAIL_WITH_NETWORK, a nonzero packet result
       * means ERR_FAIL_WITH_WUP, and a failed decode means ERR_FAIL_WITH_DECODE_RSP. Every failure
       * returns null.
       */
      protected JceStruct sendWupAndGetResp() {
        // send syn request
        JceStruct oRsp = null;
        byte[] oData = WupMgr.getInstance().sendSynWupRequest(createReqPacket(), REQ_TIME_OUT);
        if (oData == null) {
          Log.e(m_strTag, "syncDoTask, sendSynWupRequest return null");
          m_nErrCode = ERR_FAIL_WITH_NETWORK;
          return oRsp;
        }

        // get response that is inited by request
        int nRetType = QRomWupDataBuilder.getuniPacketResult(oData);
        if (!isWupRetSuc(nRetType)) {
          m_nErrCode = ERR_FAIL_WITH_WUP;
          return oRsp;
        }

        oRsp = parseResponse(oData);
        if (oRsp == null) {
          Log.e(m_strTag, "sendWupAndGetResp, parse Response fail");
          m_nErrCode = ERR_FAIL_WITH_DECODE_RSP;
          return oRsp;
        }
        m_nErrCode = ERR_SUC;

        return oRsp;
      }

      /**
       * Only a result type of 0 counts as success; any other value is logged and rejected.
       */
      protected boolean isWupRetSuc(int nRetType) {
        boolean bSuc = false;
        switch (nRetType) {
        case 0:
          bSuc = true;
          break;
        default: {
          bSuc = false;
          Log.e(m_strTag, "isWupRetSuc, fail, ret type is " + nRetType);
          break;
        }
        }
        return bSuc;
      }

      /**
       * Any exception while decoding or casting the RSP_FIELD entry yields null, which the caller
       * reports as a decode failure.
       */
      protected JceStruct parseResponse(byte[] data) {
        JceStruct jsonObject = null;
        if (data != null) {
          try {
            UniPacket uniPacket = new UniPacket();
            uniPacket.decode(data);
            jsonObject = (JceStruct) uniPacket.get(RSP_FIELD);
          } catch (Exception e) {
            jsonObject = null;
            QRomLog.w(TAG, e);
          }
        }
        return jsonObject;
      }

      /**
       * The servant name, encoding and function name are set before the subclass adds its request
       * under REQ_FIELD; the reply is read back under RSP_FIELD.
       */
      protected UniPacket createReqPacket() {
        UniPacket oPacket = new UniPacket();
        oPacket.setServantName(SERVANT_NAME);
        oPacket.setEncodeName(ENCODE);
        oPacket.setFuncName(m_strFunName);
        putReqIntoUniPacket(oPacket);
        return oPacket;
      }
    }
    
    // query task
    private class AuthQueryTask extends AuthConfigBaseTask {
        private static final String FUNC_NAME = "query";
        private ArrayList<RegAppReq> m_oArrRegAppReq;
        
        public AuthQueryTask(ArrayList<RegAppReq> oArrRegAppReq) {
            super("AuthQueryTask", FUNC_NAME);
            assert oArrRegAppReq != null;
            m_oArrRegAppReq = oArrRegAppReq;
        }

        @Override
        public void syncDoTask() {
            // send syn request
            QueryRsp oRsp = (QueryRsp) sendWupAndGetResp();
            if (m_nErrCode != ERR_SUC) {
                Log.e(TAG, "syncDoTask, AuthQueryTask fail, err code is " + getErr());
                // only notify, do not record err
                notifyInquireResult(m_oArrRegAppReq, m_nErrCode);
                return;
            }

            ArrayList<EntityItem> oArrPkgPermItems = oRsp.getVItem();
            // m_nErrCode is still ERR_SUC here, so a package that has no record is answered with
            // code 0 and PERM_NONE.
            if (oArrPkgPermItems == null || oArrPkgPermItems.isEmpty()) {
                Log.e(m_strTag, "syncDoTask, rsp getVItem no content");
                // only notify, do not record err
                notifyInquireResult(m_oArrRegAppReq, m_nErrCode);
                return;
            }

            updateAuthRecord(oArrPkgPermItems);
            // A failed save is only logged. Replies are still built from the map, which already
            // holds the new data.
            boolean bSaveSuc = saveAuthDataToDb();
            if (!bSaveSuc) {
                Log.e(m_strTag, "syncDoTask, saveAuthDataToDb fail");
            }

            notifyInquireResult(m_oArrRegAppReq, m_nErrCode);
            Log.i(m_strTag, "syncDoTask, suc");
            return;
        }
        
        /**
         * Sends one package name per queued request, in queue order, so duplicates in the batch
         * are sent as duplicates.
         */
        private ArrayList<String> getQueryPkgNameList(){
            ArrayList<String> oArrPkgNameList = new ArrayList<String>();
            for(RegAppReq oReq: m_oArrRegAppReq){
                oArrPkgNameList.add(oReq.pkgName());
            }
            return oArrPkgNameList;
        }
        
        // impl AuthConfigBaseTask
        protected void putReqIntoUniPacket(UniPacket oPacket) {
          QueryReq oReq = new QueryReq(3, RomBaseInfoHelper.getRomBaseInfo(),
                  getQueryPkgNameList());
          oPacket.put(REQ_FIELD, oReq);
        }
    }
    
    // update task
    private class AuthUpdateTask extends AuthConfigBaseTask {
        private static final String FUNC_NAME = "checkUpdates";
        
        public AuthUpdateTask() {
            super("AuthUpdateTask", FUNC_NAME);
        }

        @Override
        public void syncDoTask() {
            // send syn request
            CheckUpdatesRsp oRsp = (CheckUpdatesRsp) sendWupAndGetResp();
            if (m_nErrCode != ERR_SUC) {
                Log.e(m_strTag, "syncDoTask, AuthUpdateTask fail, err code is " + getErr());
                // waiting for do next AuthUpdateTask
                return;
            }

            ArrayList<EntityItem> oArrPkgPermItems = oRsp.getVItem();
            if (oArrPkgPermItems == null || oArrPkgPermItems.isEmpty()) {
                Log.i(m_strTag, "syncDoTask, rsp getVItem no content");
                // waiting for do next AuthUpdateTask
                return;
            }

            updateAuthRecord(oArrPkgPermItems);
            boolean bSaveSuc = saveAuthDataToDb();
            if (!bSaveSuc) {
                Log.e(m_strTag, "syncDoTask, saveAuthDataToDb fail");
                // do not need to do ack, waiting for next AuthUpdateTask to do it 
                return;
            }

            Log.i(m_strTag, "syncDoTask, suc, next to do is ackUpdateComplete");
            ackUpdateComplete(oArrPkgPermItems);
            return;
        }

        // impl AuthConfigBaseTask
        protected void putReqIntoUniPacket(UniPacket oPacket) {
            CheckUpdatesReq oReq = new CheckUpdatesReq(3, RomBaseInfoHelper.getRomBaseInfo());
            oPacket.put(REQ_FIELD, oReq);
        }
        
        private void ackUpdateComplete(ArrayList<EntityItem> oArrPkgPermItems) {
            AuthAckTask oTask = new AuthAckTask(oArrPkgPermItems);
            oTask.syncDoTask();
        }
    }
    
    // ack task
    private class AuthAckTask extends AuthConfigBaseTask {
        private static final String FUNC_NAME = "ack";
        private ArrayList<EntityItem> m_oArrPkgPermItems;
        private HashMap<String, Integer> m_oMapOfAck = null;

        public AuthAckTask(ArrayList<EntityItem> oArrPkgPermItems) {
            super("AuthAckTask", FUNC_NAME);
            m_oArrPkgPermItems = oArrPkgPermItems;
        }

        public void syncDoTask() {
            // The map must be built before sendWupAndGetResp, because putReqIntoUniPacket reads it
            // while the packet is being created.
            genAckMap();
            sendWupAndGetResp();
            if (m_nErrCode != ERR_SUC) {
                Log.e(m_strTag, "syncDoTask, fail, err code is " + getErr());
                return;
            }
            
            Log.i(m_strTag, "syncDoTask, suc");
            return;
        }
        
        // impl AuthConfigBaseTask
        protected void putReqIntoUniPacket(UniPacket oPacket) {
            AckReq oReq = new AckReq(3, RomBaseInfoHelper.getRomBaseInfo(),
                    m_oMapOfAck);
            oPacket.put(REQ_FIELD, oReq);
        }
        
        /**
         * ackUpdateComplete is reached only with a non-empty list, so on that path the map is
         * always filled.
         */
        private void genAckMap() {
            if(m_oArrPkgPermItems != null && m_oArrPkgPermItems.size() > 0){
                m_oMapOfAck = new HashMap<String, Integer>();
                for(EntityItem oItem: m_oArrPkgPermItems) {
                    m_oMapOfAck.put(oItem.sItemKey, 0);
                }
            } else {
                Log.e(m_strTag, "ackUpdateComplete, no need to ack, because no update AppPerms");
            }
        }
    }

    // del task
    private class AuthPkgDelTask extends AuthConfigBaseTask {
        private static final String FUNC_NAME = "delItem";
        private ArrayList<String> m_oArrDelPkg;

        public AuthPkgDelTask(ArrayList<String> oArrDelPkg) {
            super("AuthPkgDelTask", FUNC_NAME);
            m_oArrDelPkg = oArrDelPkg;
        }

        public ArrayList<String> getArrSucDelPkg() {
            return m_oArrDelPkg;
        }

        protected void putReqIntoUniPacket(UniPacket oPacket) {
            DelReq oReq = new DelReq(3, RomBaseInfoHelper.getRomBaseInfo(),
                    m_oArrDelPkg);
            oPacket.put(REQ_FIELD, oReq);
        }

        public void syncDoTask() {
            logDelPkgName();
            DelRsp oRsp = (DelRsp) sendWupAndGetResp();
            if (m_nErrCode != ERR_SUC) {
                Log.e(m_strTag, "syncDoTask, sendWupAndGetResp fail, err code is " + m_nErrCode);
                return;
            }
            
            Map<String, Integer> oMapDelRet = oRsp.getMDelResult();
            if(oMapDelRet == null || oMapDelRet.isEmpty()) {
                Log.e(m_strTag, "syncDoTask, no DelRet");
                return;
            }
            
            Log.i(m_strTag, "syncDoTask, done");
            return;
        }
        
        /**
         * Builds one log line listing the package names, separated by spaces.
         */
        private void logDelPkgName() {
            String strLog = "logDelPkgName:";
            for(String strPkgName: m_oArrDelPkg) {
                strLog += strPkgName;
                strLog += " ";
            }
            Log.i(m_strTag, strLog);
        }
    }
}
