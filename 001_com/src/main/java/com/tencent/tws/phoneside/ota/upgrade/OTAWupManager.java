/*
 * Asks a WUP server whether a newer ROM exists for the connected watch and turns the answer into
 * callbacks on OTAManager. doCheckWatchVersion starts a thread that, holding mLocker, reschedules
 * the periodic alarm, reads the watch's device info, builds watch and DM ROM info and sends a
 * no-retry request through checkUpdate. The reply arrives in onReceiveAllData or onReceiveError,
 * which hold the same lock; onReceiveAllData decodes the response and its SoftUpdradeInfo payload,
 * and onNewVersion picks the callback. init must run first, because mContext feeds the alarm,
 * preference and local-info calls.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.ota.modules.OTARomBaseInfo;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.ota.modules.WatchOTARequest;
import com.tencent.tws.ota.modules.WatchOTAResponse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class OTAWupManager extends QRomComponentWupManager
{
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static OTAWupManager sInstance = null;
    /**
     * Server name, function name and request parameter name that createReqUnipackageV3 puts into
     * the request packet.
     */
    private static final String WUP_SERVER_NAME = "romUpgrade";
    private static final String WUP_FUNCTION_NAME = "checkWatchOta";
    private static final String WUP_REQ_NAME = "req";
    
    /**
     * onNewVersion treats this code and EORC_UPGRADE_DM alike as "update available"; the two
     * differ only in the boolean passed on to OTAManager.
     */
    public static final int EORC_SUCC = 0;
    

    //有更新的版本, 提供下载的URL和MD5
    public static final int EORC_UPGRADE_DM  = 2;
    /**
     * Although this code also means an update exists, onNewVersion reports it through
     * OnNoVersionFound.
     */
    public static final int EORC_UPGRADE_MD5 = 3;
    
    public static final int EORC_NOUPGRADE = 1;
    
    /**
     * Also used for local failures such as a disconnected device, an unparsable reply or a failed
     * request build.
     */
    public static final int EORC_SYSERR = -1;
    public static final int EORC_NET_INVALID = -5;
    
    private Context mContext;
    

    /**
     * Both tags are 0. checkUpdate sends the request with them, and onReceiveAllData decodes only
     * replies carrying the same pair.
     */
    private int UPGRADE_MODEL_TYPE = 0;
    private int CHECK_UPGRADE_OPER_TYPE = 0;
    /**
     * Serializes the check thread and the server callbacks so one runs at a time; getLocker
     * exposes it to other code.
     */
    private Object mLocker = new Object();

    OTAManager mOTAManager = OTAManager.getInstance();
    
    public static OTAWupManager getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new OTAWupManager();
        }
        return sInstance;
    }
    
    public void init(Context context)
    {
        mContext = context;
    }
    
    @Override
    public void onGuidChanged(byte[] guid)
    {
    }
    

    /**
     * Maps the server's return code and decoded package info to one OTAManager callback. Codes
     * other than 0 and 2 always end in OnNoVersionFound with that code.
     */
    private void onNewVersion(long id,SoftUpdradeInfo upInfo,Device oConnectedDev)
    {
       
        if (id == EORC_SYSERR)
        {
            //更新失败
            mOTAManager.OnNoVersionFound(id);
            
            return;
        }
        // The patch package is used if its URL is non-empty and its size is positive; otherwise
        // the full package must pass the same test. Example: patch URL "" and full size 0 gives
        // OnNoVersionFound(id).
        if (id == EORC_SUCC || id == EORC_UPGRADE_DM)
        {
            if (upInfo != null)
            {
                OTALogger.e("Get Response from server, info :  " + upInfo.toString());
                
                //有差分包的MD5和URL,做个检查
                long lPackageSize = upInfo.getIPatchPackageSize();
                // The returned MD5 is not stored or checked here.
                upInfo.getSPatchPackageMd5();
                
                String temp = upInfo.getSUpdateDocUrl();
                OTALogger.e("updateDocUrl : " + temp);
                
                if (upInfo.sPatchPackageUrl == null || upInfo.sPatchPackageUrl.equals("") || lPackageSize <= 0)
                {
                    //如果差分包MD5和URL无效,看看全量包有无
                    lPackageSize = upInfo.getIFullPackageSize();
                    upInfo.getSFullPackageMd5();
                    
                    if (upInfo.sFullPackageUrl == null || upInfo.sFullPackageUrl.equals("") || lPackageSize <= 0)
                    {
                        OTALogger.e("Get Response from server, url is invalid or file size is invalid");
                        mOTAManager.OnNoVersionFound(id);
                        return;
                    }
                }
                
                // The product name and vendor name are joined to form the key under which the
                // locally saved upgrade info is looked up.
                WatchDeviceInfo watchInfo = mOTAManager.getWatchDeviceInfo(oConnectedDev);
                if (watchInfo != null)
                {
                    String typeStr = watchInfo.m_strProductName + watchInfo.m_strVendorName;
                    OTALocalInfo localInfo = OTAPreferenceHelper.getLocalInfo(mContext, typeStr);
                    // With saved info, matching build number and version mean the package is
                    // already known, so OnLocalVersionNewest gets the saved downloadId. A mismatch
                    // is a new version. A null build or version gives no version. Without saved
                    // info, any valid reply is a new version.
                    if(localInfo != null && localInfo.upgradeInfo != null)
                    {
                        if(upInfo.sBuildNo != null 
                                && upInfo.sVer != null)
                        {
                            if(upInfo.sBuildNo.equals(localInfo.upgradeInfo.sBuildNo)
                                    && upInfo.sVer.equals(localInfo.upgradeInfo.sVer))
                            {
                                mOTAManager.OnLocalVersionNewest(upInfo,localInfo.downloadId,typeStr,id == EORC_UPGRADE_DM?true:false);
                            }else
                            {
                                mOTAManager.OnNewVersion(upInfo,typeStr,(id == EORC_UPGRADE_DM?true:false));
                            }
                        }
                        else
                        {
                            mOTAManager.OnNoVersionFound(id);
                        }
                    }else
                    {
                        mOTAManager.OnNewVersion(upInfo,typeStr,(id == EORC_UPGRADE_DM?true:false));
                    }
                }
                else
                {
                    mOTAManager.OnNoVersionFound(id);
                }
            }
            else
            {
                mOTAManager.OnNoVersionFound(id);
            }
            return;
        }
        else if (id == EORC_UPGRADE_MD5)
        {
            mOTAManager.OnNoVersionFound(id);
            
            return;
        }
        else if (id == EORC_NOUPGRADE)
        {
            //更新失败
            mOTAManager.OnNoVersionFound(id);
            return;
        }
        else
        {
            mOTAManager.OnNoVersionFound(id);
            
            return;
        }
    }
    
    /**
     * Callback for a finished request. It runs under mLocker, so it waits while a check thread
     * still holds the lock.
     */
    @Override
    public void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData wupReqExtraData,
            QRomWupRspExtraData wupRspExtraData, String serviceName, byte[] response)
    {
        synchronized (mLocker)
        {
            Device oConnectedDev =  DevMgr.getInstance().connectedDev();
            
            // The watch may have disconnected between request and reply; device info needed later
            // would then be missing.
            if(oConnectedDev == null)
            {
                OTALogger.e("new version, but device is not connected");
                mOTAManager.OnNoVersionFound(EORC_SYSERR);
                return;
            }
            
            // Replies with other model or operation tags are reported as a system error, not
            // decoded.
            if(fromModelType == UPGRADE_MODEL_TYPE && operType == CHECK_UPGRADE_OPER_TYPE)
            {
                WatchOTAResponse rsp = new WatchOTAResponse();
                // Unpacks the "rsp" field from the raw bytes; null means the packet could not be
                // parsed.
                rsp = QRomWupDataBuilder.parseWupResponseByFlgV3(response, "rsp", rsp);
                if (rsp == null)
                {
                    OTALogger.e("Get Response from server, invalid resp");
                    mOTAManager.OnNoVersionFound(EORC_SYSERR);
                }
                else
                {
                    final int ret = rsp.getiRet();
                    OTALogger.e("Get Response from server, ret = " + ret);
                    
                    // vData holds the serialized SoftUpdradeInfo. Without it, the server's ret is
                    // passed on directly as the no-version code.
                    byte[] vData = rsp.getvData();
                    
                    // byte[]转成actual jce struct
                    if (vData == null)
                    {
                        mOTAManager.OnNoVersionFound(ret);
                        return;
                    }
                    
                    SoftUpdradeInfo upInfo = new SoftUpdradeInfo();
                    upInfo = (SoftUpdradeInfo) QRomWupDataBuilder.parseBytesToJceStructInUTF_8(vData, upInfo);
                    
                    if(upInfo != null)
                    {
                        // The build number is normalized before onNewVersion compares it with the
                        // locally saved one.
                        String strBuild = OTAManager.getActureBuildNo(upInfo.getSBuildNo());
                        upInfo.setSBuildNo(strBuild);
                    }
                    
                    // 主动通知观察者 刷新UI
                    onNewVersion(ret,upInfo,oConnectedDev);
                }
            }else
            {
                mOTAManager.OnNoVersionFound(EORC_SYSERR);
            }
        }
    }
    
    /**
     * Transport-level failure. The library's error code is passed on as the no-version code.
     */
    @Override
    public void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData wupReqExtraData,
            QRomWupRspExtraData wupRspExtraData, String serviceName, int errorCode, String description)
    {
        synchronized (mLocker)
        {
            OTALogger.e("Get Response from server, error code :" + errorCode + " ; error reasion: " + description);
            
            // 主动通知观察者 刷新UI
            mOTAManager.OnNoVersionFound(errorCode);
        }
    }
    
    /**
     * Returns -1 if either info is null, or requestWupNoRetry's result if the send succeeds.
     * result becomes 0 before the try, so an exception returns 0 after reporting a system error.
     */
    private int checkUpdate(OTARomBaseInfo watchInfo,OTARomBaseInfo dmInfo, String msg, String extra)
    {
        int result = -1;
        if(watchInfo == null || dmInfo == null)
        {
            mOTAManager.OnNoVersionFound(EORC_SYSERR);
            return result;
        }
        result = 0;
        try
        {
            WatchOTARequest req = new WatchOTARequest();
            req.setDmInfo(dmInfo);
            req.setWatchInfo(watchInfo);
            // doCheckVersion passes empty strings for both msg and extra.
            req.setPushCmd(msg);
            req.setMd5(extra);
            
            UniPacket pkg = QRomWupDataBuilder.createReqUnipackageV3(WUP_SERVER_NAME, WUP_FUNCTION_NAME, WUP_REQ_NAME,
                    req);
           
            
            result = requestWupNoRetry(UPGRADE_MODEL_TYPE, CHECK_UPGRADE_OPER_TYPE, pkg);
        }
        catch (Exception e)
        {
            mOTAManager.OnNoVersionFound(EORC_SYSERR);
        }
        return result;
    }
    
    /**
     * Appends the title and a "yyyy-MM-dd HH:mm:ss" timestamp to VersionCheck.txt in the app cache
     * dir. A null context does nothing, and I/O failures are printed and swallowed.
     */
    public static void writeTimeLog(Context context, String title)
    {
        if (context != null)
        {
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sdf.format(now);
            OTALogger.e("do check watch version at time : " + time);
            FileWriter fileWriter = null;
            try
            {
                File cacheDir = context.getCacheDir();
                File verCheckLog = new File(cacheDir, "VersionCheck.txt");
                if (!verCheckLog.exists())
                {
                    verCheckLog.createNewFile();
                }
                // Append mode keeps earlier entries; each entry ends with CRLF.
                fileWriter = new FileWriter(verCheckLog, true);
                OTALogger.e(title + "(" + time + ")");
                fileWriter.write(title + "(" + time + ")" + "\r\n");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Closing in finally releases the file even when the write throws.
                if (null != fileWriter)
                {
                    try
                    {
                        fileWriter.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }
    }
    
    /**
     * Runs on the thread from doCheckWatchVersion while mLocker is held.
     */
    private void doCheckVersion()
    {
        // Cancelling and restarting the alarm puts the next periodic check UPDATE_TIME after this
        // one; the check time is saved right after.
        mOTAManager.cancleAlarm(mContext);
        mOTAManager.setAlarmStart(mContext, OTAManager.UPDATE_TIME);
        PreferencesUtils.putLong(mContext, "TAG_LAST_WATCH_CHECK_TIME", System.currentTimeMillis());
        mOTAManager.OnBeginCheckVersion();
        
        Device oConnectedDev =  DevMgr.getInstance().connectedDev();
        
        if(oConnectedDev == null)
        {
            OTALogger.e("after do check, device is not valid");
            mOTAManager.OnNoVersionFound(EORC_SYSERR);
            return;
        }
        
        try
        {
            // Waits one second before the first read of the watch info.
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
        }
        // retry reading the watch info up to 3 times
        int i = 3;
        // Loop trace: i starts at 3 and drops after each read; a null read sleeps 2 s first. The
        // loop stops on success or when i hits 0, so at most three reads and 6 s of retry sleep.
        WatchDeviceInfo watchInfo = null;
        while (true)
        {
            watchInfo = mOTAManager.getWatchDeviceInfo(oConnectedDev);
            if (watchInfo == null)
            {
                try
                {
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                }
            }
            OTALogger.e("read watch info (" + watchInfo + "), retry " + (i));
            i--;
            if (watchInfo != null || i == 0)
            {
                break;
            }
        }
        if (watchInfo == null)
        {
            OTALogger.e("read watch info failed");
            mOTAManager.OnNoVersionFound(EORC_SYSERR);
        }
        else
        {
            OTALogger.e("read watch info succeed");
            OTARomBaseInfo dmRomInfo = mOTAManager.getDmRomBaseInfo();
            // If getDmRomBaseInfo returns null, no request is sent and no callback is made.
            if (dmRomInfo != null)
            {
                // The watch's ROM info takes QUA and device id from the watch, but reuses the GUID
                // from the DM info.
                OTARomBaseInfo watchRomInfo = new OTARomBaseInfo();
                watchRomInfo.setSQUA(watchInfo.m_strQua);
                watchRomInfo.setSIMEI(watchInfo.m_strDevId);
                watchRomInfo.setVGUID(dmRomInfo.getVGUID());
                OTALogger.e("ready to check update, dm qua : " + dmRomInfo.getSQUA());
                OTALogger.e("ready to check update, rom qua : " + watchRomInfo.getSQUA());
                OTALogger.e("ready to check update, dm imei : " + dmRomInfo.getSIMEI());
                OTALogger.e("ready to check update, rom imei : " + watchRomInfo.getSIMEI());
                checkUpdate(watchRomInfo,dmRomInfo,"", "");
            }
        }
    }
    
    /**
     * Returns at once. The new thread blocks on mLocker, so overlapping checks and incoming
     * replies run one after another.
     */
    public void doCheckWatchVersion()
    {
        Thread threadToCheck = new Thread(new Runnable()
        {
            public void run()
            {
                synchronized (mLocker)
                {
                    doCheckVersion();
                }
            }
        });
        threadToCheck.start();
    }
    
    /**
     * Lets other code synchronize on the same lock as the checks and replies.
     */
    public Object getLocker()
    {
        return mLocker;
    }
}
