/*
 * Serves head-icon requests that arrive as TwsMsg packets. getHeadIcon decodes a GetHeadIconReq
 * and checks the caller's package and signature on the calling thread, then posts accepted
 * requests to one worker thread where handleMessage runs them in arrival order. For a local
 * device, avatars are fetched through MMOpenApiCaller, decoded, saved to local storage, and their
 * paths returned in a GetHeadIconResult. For a Bluetooth device, the saved files are also pushed
 * with FileTransferManager, and the worker waits up to five seconds until the transfer callbacks
 * confirm every file before replying with the received paths. reqHeadIconMap, mReqMsgId and the
 * two counters are shared with those callbacks under the reqHeadIconMap lock, while the completion
 * flag is guarded by this object's monitor.
 */
package com.tencent.tws.phoneside.business;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.LongSparseArray;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.mmOpenApi.MMAvatarReader;
import com.tencent.tws.mmOpenApi.MMOpenApiCaller;
import com.tencent.tws.phoneside.framework.AuthenticateCenter;
import com.tencent.tws.proto.GetHeadIconReq;
import com.tencent.tws.proto.GetHeadIconResult;
import com.tencent.tws.proto.HeadIconInfo;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.Const;
import com.tencent.tws.util.FileUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import qrom.component.log.QRomLog;

public class WeChatGetHeadIcon implements Handler.Callback, FileTransferListener{

    private final String TAG = WeChatGetHeadIcon.class.getName();
    
    private final String WORKER_THREAD = "WeChatGetHeadIconThread";
    /**
     * Timeout in milliseconds passed to Object.wait; when it expires, the reply is sent with
     * whatever paths have been confirmed so far.
     */
    private final int WAIT_FILE_TRANSFER_COMPLETE_TIME_OUT = 5 * 1000; // 5 seconds;
    private final String OPEN_ID = "openid";
    private final String AVATAR = "avatar";
    
    /**
     * The only what code handleMessage acts on; any other message is ignored.
     */
    private final int MSG_GET_HEAD_ICON = 0;
    
    /**
     * A single worker thread, so a Bluetooth request blocked in waitSendHeadIconFileWatchFinish
     * delays every request queued behind it.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private String mStrAppid;
    /**
     * Id of the request the worker is currently processing; handleTransferFileResult drops
     * callbacks whose id differs. It stays -1 until the first request is handled.
     */
    private long mReqMsgId = -1;
    /**
     * Size of the send list when sendHeadIconFiles starts; once updateIconCount reaches it, the
     * waiting worker is woken.
     */
    private int reqIconNum = 0;
    private int updateIconCount = 0;
    /**
     * Guarded by this; it lets the worker skip waiting when the finish notification came before it
     * started to wait.
     */
    private boolean mSendHeadIconFinished = false;
    /**
     * Maps a request id to the files queued for it. getAndAddHeadIconToSendList fills the entry,
     * the transfer callbacks update it, and prepareToGetHeadIcon removes it after replying.
     */
    private LongSparseArray<LinkedList<ToFileSendHeadIconMsg>> reqHeadIconMap;
    
    /**
     * Starts the worker thread and registers this object as the FileTransferManager listener, so
     * transfer results reach handleTransferFileResult.
     */
    public WeChatGetHeadIcon(String appId)
    {
        mHandlerThread = new HandlerThread(WORKER_THREAD);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);
        mStrAppid = appId;
        reqHeadIconMap = new LongSparseArray<LinkedList<ToFileSendHeadIconMsg>>();
        FileTransferManager.getInstance();
        FileTransferManager.getInstance().setFileTransferListener(this);
    }
    
    /**
     * Runs on the caller's thread. It decodes the request starting at startPosOfContent and
     * authenticates the caller. A rejected caller gets a CMD_TOKEN_ERR reply and never reaches the
     * worker.
     */
    public void getHeadIcon(TwsMsg oMsg, Device oDeviceFrom)
    {
        JceInputStream jceIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        GetHeadIconReq getHeadIconReq = new GetHeadIconReq();
        getHeadIconReq.readFrom(jceIn);
        TwsCallerToken oToken = getHeadIconReq.getOToken();
        String pkgName = oToken.getStrPkgName();
        boolean bCallerValid = AuthenticateCenter.getInstance().callerValid(pkgName, oToken.getStrPkgSignature());
        if(!bCallerValid)
        {
           QRomLog.d(TAG, "getHeadIcon, Caller invalid, fail, SendTokenErrResult");
           sendTokenErrResult(oMsg,oDeviceFrom);
           return;
        }
        
        // Packs everything the worker needs into a RecvGetHeadIconReq, so the worker never reads
        // the incoming TwsMsg itself.
        Message msg = new Message();
        msg.what = MSG_GET_HEAD_ICON;
        msg.obj = new RecvGetHeadIconReq(pkgName, oMsg.msgId(), getHeadIconReq.getStrSelfOpenId(),
                getHeadIconReq.getVecOpenIds(), oDeviceFrom);
        mHandler.sendMessage(msg);
    }
    
    /**
     * Replies with a TokenErr carrying the original msgId so the sender can match it, and returns
     * whatever sendCmd returns.
     */
    private long sendTokenErrResult(TwsMsg oMsg, Device oDeviceFrom)
    {
        TokenErr oTokenErr = new TokenErr(new RespondHead(oMsg.msgId(), "Invalid Pkg Name"), 0);
        Log.e(TAG, "Token Invalid, MsgId is " + String.valueOf(oMsg.msgId()));
        return MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_TOKEN_ERR, oTokenErr, null);
    }
    
    /**
     * Returns true for every message, marking it handled so the Handler does not dispatch it
     * further.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case MSG_GET_HEAD_ICON:
            handleGetHeadIconMsg(msg);
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * mReqMsgId is recorded before the empty check, so even an empty request makes callbacks for
     * an older id be ignored. A null or empty id list gets no reply at all.
     */
    private void handleGetHeadIconMsg(Message msg)
    {
        RecvGetHeadIconReq recvGetHeadIconReq = (RecvGetHeadIconReq) msg.obj;
        String pkgNameRespondTo = recvGetHeadIconReq.pkgNameRespondTo;
        long reqId = recvGetHeadIconReq.mReqMsgId;
        mReqMsgId = reqId;
        String mReqSelfOpenId = recvGetHeadIconReq.mReqSelfOpenId;
        Device mDeviceFrom = recvGetHeadIconReq.mDevice;
        ArrayList<String> openIdList = recvGetHeadIconReq.openIdList;
        if(openIdList == null || openIdList.size() == 0)
        {
            return;
        }
        
        prepareToGetHeadIcon(pkgNameRespondTo, reqId, mReqSelfOpenId, mDeviceFrom, openIdList);
    }
    
    /**
     * Builds one HeadIconInfo per requested id with no path yet. A request counts as "my head"
     * only when it holds exactly one id equal to the requester's own id: ["a"] with self "a" is
     * true, but ["a","b"] is false even though it includes "a". In that case the WeChat lookup is
     * skipped.
     */
    private void prepareToGetHeadIcon(String pkgNameRespondTo, long reqId,
            String mReqSelfOpenId, Device mDeviceFrom, ArrayList<String> openIdList)
    {
        QRomLog.d(TAG, "reqHeadIconNum : " + openIdList.size());
        boolean hasGeted;
        ArrayList<HeadIconInfo> iconList = convertFromStringsToInfoList(openIdList);
        
        boolean isGetMyHead = false;
        if(iconList.size() == 1)
        {
            HeadIconInfo headIconInfo = iconList.get(0);
            if(headIconInfo.getStrContactOpenId().equals(mReqSelfOpenId))
            {
                isGetMyHead = true;
            }
        }
        
        switch(mDeviceFrom.deviceType()){   
            // Local paths are usable as they are; handleWXResultForLocalDevice fills iconList in
            // place, so its return value is not needed.
            case DEVICE_LOCAL:
                if(!isGetMyHead)
                {
                    handleWXResultForLocalDevice(iconList, openIdList);
                }
                sendResultToThird(pkgNameRespondTo, reqId, mReqSelfOpenId, mDeviceFrom, iconList);
                break;
            // If nothing could be fetched and saved, the reply goes out with the unfilled list and
            // no file transfer is attempted.
            case DEVICE_BLUETOOTH:
                if(!isGetMyHead)
                {
                    hasGeted = prepareToGetAndSendHeadIcon(openIdList, reqId);
                    if(!hasGeted)
                    {
                        sendResultToThird(pkgNameRespondTo, reqId, mReqSelfOpenId, mDeviceFrom, iconList);
                        break;
                    }
                }
                
                // The order matters: queue the sends, wait for completion or timeout, then read
                // and remove the entry under the lock, so late callbacks find no list. For a "my
                // head" request the map has no entry, the wait returns at once, and
                // sendResultToRemote replies with a null list. The wait's return value is ignored,
                // so an interrupt also proceeds straight to the reply.
                sendHeadIconFiles(reqId);
                waitSendHeadIconFileWatchFinish();
                synchronized (reqHeadIconMap) {
                    sendResultToRemote(pkgNameRespondTo, reqId, mReqSelfOpenId, mDeviceFrom, iconList);
                    reqHeadIconMap.remove(reqId);
                }            
                break;
            default:
                break;
        }
    }
    
    /**
     * Wraps the list with a RespondHead of the request id and the package to answer, and sends
     * CMD_WECHATAPI_GET_HEAD_ICON_RESULT to the requesting device. The list may be null.
     */
    private void sendResultToThird(String pkgNameRespondTo, long reqId,
            String mReqSelfOpenId, Device mDeviceFrom, ArrayList<HeadIconInfo> headIconInfoList)
    {
        RespondHead respondHead = new RespondHead(reqId, pkgNameRespondTo);
        GetHeadIconResult getHeadIconResult = new GetHeadIconResult(respondHead, mReqSelfOpenId, headIconInfoList);
        MsgSender.getInstance().sendCmd(mDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_GET_HEAD_ICON_RESULT, getHeadIconResult, null);
    }
    
    /**
     * Expects the caller to hold the reqHeadIconMap lock. It copies each queued entry's
     * destination path into every result entry with the same open id. Entries whose transfer was
     * never confirmed still have no destination path, and ids whose send was refused were removed
     * from the queue, so they keep no path.
     */
    private void sendResultToRemote(String pkgNameRespondTo, long reqId,
            String mReqSelfOpenId, Device mDeviceFrom, ArrayList<HeadIconInfo> headIconInfosResult)
    {
        LinkedList<ToFileSendHeadIconMsg> toSendResultList = reqHeadIconMap.get(reqId);
        if(toSendResultList == null)
        {
            sendResultToThird(pkgNameRespondTo, reqId, mReqSelfOpenId, mDeviceFrom, null);
            QRomLog.d(TAG, "headIconResultList is null");
        }
        else
        {
            int cnt = toSendResultList.size();
            for (int i = 0; i < cnt; i++) {
                ToFileSendHeadIconMsg toFileSendHeadIconMsg = toSendResultList.get(i);
                int reqCnt = headIconInfosResult.size();
                for (int j = 0; j < reqCnt; j++) {
                    HeadIconInfo headIconInfo = headIconInfosResult.get(j);
                    if(headIconInfo.getStrContactOpenId().equals(toFileSendHeadIconMsg.openId))
                    {
                        headIconInfo.setStrHeadIconPath(toFileSendHeadIconMsg.desIconFilePath);
                    }
                }
            }
            QRomLog.d(TAG, "rspHeadIconNum : " + headIconInfosResult.size());
            sendResultToThird(pkgNameRespondTo, reqId, mReqSelfOpenId, mDeviceFrom, headIconInfosResult);
        }
    }
    
    /**
     * Turns a RemoteException from the lookup into false, so the caller falls back to replying
     * without files.
     */
    private boolean prepareToGetAndSendHeadIcon(ArrayList<String> openIdList, long reqId)
    {        
        String[] totalOpenIdStrs = openIdList.toArray(new String[openIdList.size()]);
        boolean hasAdded = false;
        try {
            hasAdded = getAndAddHeadIconToSendList(totalOpenIdStrs, reqId);
        } catch (RemoteException e) {
            hasAdded = false;
            QRomLog.d(TAG, "getIconFileStrFromProvider err");
        }
        return hasAdded;
    }
    
    /**
     * Clears the finish flag first, so a notification left over from an earlier request cannot end
     * this wait early. reqIconNum is set to the list size before any send. Because the loop holds
     * the map lock, callbacks arriving during the sends block until every file has been handed
     * over.
     */
    private void sendHeadIconFiles(long reqId)
    {
        int cnt;
        String resIconFilePath;
        synchronized (this) {
            mSendHeadIconFinished = false;
        }
        synchronized (reqHeadIconMap) {
            LinkedList<ToFileSendHeadIconMsg> toFileSendHeadIconMsgs = reqHeadIconMap.get(reqId);
            if(toFileSendHeadIconMsgs == null)
            {
                // With nothing to send, the finish flag is raised at once so the following wait
                // returns immediately.
                NotifySendHeadIconFinish();
            }
            else
            {
                cnt = toFileSendHeadIconMsgs.size();
                reqIconNum = cnt;
                updateIconCount = 0;
                // iterator removal keeps the walk valid when a send fails
                Iterator<ToFileSendHeadIconMsg> iterator = toFileSendHeadIconMsgs.iterator();
                while (iterator.hasNext()) {
                    resIconFilePath = iterator.next().srcIconFilePath;
                    QRomLog.d(TAG, "send headIconFile, src is : " + resIconFilePath);
                    if(FileTransferManager.getInstance().sendFile(reqId, resIconFilePath, "wechatHeadIcons") == -1)
                    {
                        // A file the manager refuses, shown by a return of -1, is dropped from the
                        // queue, so its open id gets no path in the reply.
                        iterator.remove();
                    }
                }
            }
        }
    }
    
    /**
     * Checks the flag under the same monitor that NotifySendHeadIconFinish uses, so a notify
     * delivered before the wait is not lost. It waits at most once with no loop, so a wake-up or a
     * timeout both return true; only an interrupt returns false.
     */
    private boolean waitSendHeadIconFileWatchFinish()
    {
        synchronized (this) {
            try {
                if(!mSendHeadIconFinished)
                {
                    this.wait(WAIT_FILE_TRANSFER_COMPLETE_TIME_OUT);
                }
            } catch (InterruptedException e) {
                QRomLog.d(TAG, "waitSendHeadIconFileWatchFinish, wait interrupted");
                return false;
            }
        }
        return true;
    }
    
    /**
     * Sets the flag and wakes the worker blocked in waitSendHeadIconFileWatchFinish.
     */
    private void NotifySendHeadIconFinish()
    {
        synchronized (this) {
            mSendHeadIconFinished = true;
            this.notify();
        }
    }
    
    /**
     * Fetches the avatars, saves them locally, and sets each saved path on every request entry
     * with a matching open id, so duplicate ids all get the path. Ids with no saved avatar keep no
     * path, and the list is updated in place.
     */
    private ArrayList<HeadIconInfo> handleWXResultForLocalDevice(ArrayList<HeadIconInfo> iconList, ArrayList<String> openIdList)
    {
        LinkedList<MMOpenApiCaller.AvatarData> mmHeadIcons;
        
        String[] totalOpenIdStrs = openIdList.toArray(new String[openIdList.size()]);
        
        mmHeadIcons = getAvatarFromApi(totalOpenIdStrs);
        if(mmHeadIcons != null && mmHeadIcons.size() > 0)
        {                                 
            ArrayList<LocalHeadIconInfo> localHeadIconInfos = decodeAvatarAndSaveToLocalInfo(mmHeadIcons);
            if(localHeadIconInfos != null && localHeadIconInfos.size() > 0)
            {
                int localCnt = localHeadIconInfos.size();
                for (int i = 0; i < localCnt; i++) {
                    int reqCnt = iconList.size();
                    LocalHeadIconInfo localHeadIconInfo = localHeadIconInfos.get(i);
                    for (int j = 0; j < reqCnt; j++) {
                        HeadIconInfo headIconInfo = iconList.get(j);
                        if(headIconInfo.getStrContactOpenId().equals(localHeadIconInfo.getContactOpenId()))
                        {
                            headIconInfo.setStrHeadIconPath(localHeadIconInfo.getHeadIconPath());
                        }
                    }
                }                    
            }
        }       
        return iconList;
    }
    
    /**
     * Saves each avatar and keeps only those whose save succeeded, so the result can be shorter
     * than the input or empty. It returns null when the input is null or empty.
     */
    private ArrayList<LocalHeadIconInfo> decodeAvatarAndSaveToLocalInfo(LinkedList<MMOpenApiCaller.AvatarData> mmHeadIcons)
    {
        ArrayList<LocalHeadIconInfo> localHeadIconInfos = null;
        if(mmHeadIcons != null && mmHeadIcons.size() > 0)
        {
            localHeadIconInfos = new ArrayList<LocalHeadIconInfo>();
            int resultCntFromWX = mmHeadIcons.size();
            for (int i = 0; i < resultCntFromWX; i++) {
                MMOpenApiCaller.AvatarData avatarData = mmHeadIcons.get(i);
                String localHeadPath = saveToLocalPath(avatarData.avatar);
                if(localHeadPath != null)
                {
                    LocalHeadIconInfo localHeadIconInfo = new LocalHeadIconInfo();
                    localHeadIconInfo.setContactOpenId(avatarData.openid);
                    localHeadIconInfo.setHeadIconPath(localHeadPath);
                    localHeadIconInfos.add(localHeadIconInfo);
                }
            }
        }
        return localHeadIconInfos;
    }
    
    /**
     * Keeps request order and duplicates, one HeadIconInfo per id, with only the open id set.
     */
    private ArrayList<HeadIconInfo> convertFromStringsToInfoList(ArrayList<String> openIdList)
    {
        ArrayList<HeadIconInfo> iconList = new ArrayList<HeadIconInfo>();
        int reqOpenIdCnt = openIdList.size();
        for (int i = 0; i < reqOpenIdCnt; i++) {
            HeadIconInfo headIconInfo = new HeadIconInfo();
            headIconInfo.setStrContactOpenId(openIdList.get(i));
            iconList.add(headIconInfo);
        }
        return iconList;
    }
    
    /**
     * Keeps the data only when retCode is 1. Codes 2, 3 and 4 are logged and any other code is
     * silently turned into null, so callers only need to check for null or empty.
     */
    private LinkedList<MMOpenApiCaller.AvatarData> getAvatarFromApi(String[] totalOpenIdStrs)
    {
        MMOpenApiCaller.MMResult mmResult = MMOpenApiCaller.getAvatar(GlobalObj.g_appContext, mStrAppid, totalOpenIdStrs);
        int retCode = mmResult.retCode;
        LinkedList<MMOpenApiCaller.AvatarData> mmHeadIcons = (LinkedList<MMOpenApiCaller.AvatarData>) mmResult.data;
        switch (retCode) {
        case 1:
            break;
        case 2:
            QRomLog.e(TAG, "wechat wrong args");
            mmHeadIcons = null;
            break;
        case 3:
            QRomLog.e(TAG, "wechat not login");
            mmHeadIcons = null;
            break;
        case 4:
            QRomLog.e(TAG, "wechat get icon failed");
            mmHeadIcons = null;
            break;
        default:
            mmHeadIcons = null;
            break;
        }
        return mmHeadIcons;
    }
    
    /**
     * Reads the avatar bitmap from the WeChat path and writes it under
     * WECHAT_HEAD_ICON_LOCATION_ROOT with the same file name. It returns null if reading or saving
     * fails. handleTransferFileResult matches transfers by this file name.
     */
    private String saveToLocalPath(String wxHeadIconPath) {
        String localPath = null;
        Bitmap headBitmap = MMAvatarReader.getBitmap(wxHeadIconPath);
        if(headBitmap != null)
        {
            String fileName = FileUtils.getFileName(wxHeadIconPath);
            boolean saveSuc = BitmapUtil.saveBitmapToSDcard(headBitmap, Const.WECHAT_HEAD_ICON_LOCATION_ROOT, fileName);
            if(saveSuc)
            {
                localPath = Const.WECHAT_HEAD_ICON_LOCATION_ROOT + fileName;
            }
        }
        return localPath;
    }
    
    /**
     * Stores the send list under the map lock. It returns true only when at least one avatar was
     * saved, which is what lets prepareToGetHeadIcon go ahead with the file transfer.
     */
    private boolean getAndAddHeadIconToSendList(String[] openIdStrs, long reqId) throws RemoteException
    {
        LinkedList<MMOpenApiCaller.AvatarData> mmHeadIcons;
        boolean hasAdded = false;
        
        mmHeadIcons = getAvatarFromApi(openIdStrs);
        if(mmHeadIcons != null && mmHeadIcons.size() > 0)
        {
            LinkedList<ToFileSendHeadIconMsg> toFileSendIconList = convertHeadIconToSendList(mmHeadIcons);
            if(toFileSendIconList != null && toFileSendIconList.size() > 0)
            {
                synchronized (reqHeadIconMap) {
                    reqHeadIconMap.put(reqId, toFileSendIconList);
                    hasAdded = true;
                }
            }
        }
        return hasAdded;
    }
    
    /**
     * Each entry carries the open id and the saved source path. The destination path stays unset
     * until a transfer callback fills it, and the no-argument constructor leaves errCode at 0.
     */
    private LinkedList<ToFileSendHeadIconMsg> convertHeadIconToSendList(LinkedList<MMOpenApiCaller.AvatarData> mmHeadIcons)
    {
        LinkedList<ToFileSendHeadIconMsg> sendList = null;
        if(mmHeadIcons != null && mmHeadIcons.size() > 0)
        {           
            ArrayList<LocalHeadIconInfo> localHeadIconInfos = decodeAvatarAndSaveToLocalInfo(mmHeadIcons);
            if(localHeadIconInfos != null && localHeadIconInfos.size() > 0)
            {
                sendList = new LinkedList<ToFileSendHeadIconMsg>();
                
                int localCnt = localHeadIconInfos.size();
                for (int i = 0; i < localCnt; i++) {
                    LocalHeadIconInfo localHeadIconInfo = localHeadIconInfos.get(i);
                    ToFileSendHeadIconMsg toFileSendHeadIconMsg = new ToFileSendHeadIconMsg();
                    toFileSendHeadIconMsg.setOpenId(localHeadIconInfo.getContactOpenId());
                    toFileSendHeadIconMsg.setSrcIconFilePath(localHeadIconInfo.getHeadIconPath());
                    sendList.add(toFileSendHeadIconMsg);
                }
            }
        }
        return sendList;
    }
    
    /**
     * Forwards an error as an empty path with code 1. handleTransferFileResult never reads the
     * code, and it matches on the file name of the empty path.
     */
    @Override
    public void onTransferError(long requestId, String fileName, int errorCode) {
        handleTransferFileResult(requestId, "", 1);
    }

    @Override
    public void onTransferComplete(long requestId, String filePath) {
        handleTransferFileResult(requestId, filePath, 0);
    }
    
    /**
     * Under the map lock, it ignores results for any request other than mReqMsgId. It matches by
     * file name only and updates the first entry whose source file name is equal. Example: with
     * three files queued, reqIconNum is 3, and the third match raises updateIconCount to 3 and
     * wakes the worker.
     */
    private void handleTransferFileResult(long reqId, String filePath, int errCode)
    {
        String responseFileName;
        String srcFileName;
        
        synchronized (reqHeadIconMap) {
            if(reqId != mReqMsgId)
            {
                return;
            }
            LinkedList<ToFileSendHeadIconMsg> toFileSendHeadIconMsgs = reqHeadIconMap.get(reqId);
            if(toFileSendHeadIconMsgs != null)
            {
                ToFileSendHeadIconMsg toFileSendHeadIconMsg;
                Iterator<ToFileSendHeadIconMsg> iterator = toFileSendHeadIconMsgs.listIterator();
                responseFileName = FileUtils.getFileName(filePath);

                while(iterator.hasNext()){
                    toFileSendHeadIconMsg = iterator.next();
                    srcFileName = FileUtils.getFileName(toFileSendHeadIconMsg.srcIconFilePath);
                    if(responseFileName.equals(srcFileName))
                    {
                        toFileSendHeadIconMsg.setDesIconFilePath(filePath);
                        toFileSendHeadIconMsg.setErrCode(0);
                        updateIconCount++;
                        break;
                    }
                }
                
                QRomLog.d(TAG, "handleTransferFileResult, updateIconCount is : " + updateIconCount + ", reqIconNum is : " + reqIconNum);
                if(updateIconCount < reqIconNum)
                {
                    return;
                }
                NotifySendHeadIconFinish();
            }
        }
    }
    
    /**
     * Does nothing, so a cancelled transfer never wakes the worker, which then waits out the
     * timeout.
     */
    @Override
    public void onTransferCancel(long requestId, int reason) {

    }
    
    @Override
    public void onTransferProgress(long requestId, String fileName, long progress) {

    }
    
    /**
     * Pairs an open id with the path where its avatar was saved on the phone.
     */
    private class LocalHeadIconInfo
    {
        private String contactOpenId;
        private String headIconPath;
        
        public String getContactOpenId() {
            return contactOpenId;
        }
        public void setContactOpenId(String contactOpenId) {
            this.contactOpenId = contactOpenId;
        }
        public String getHeadIconPath() {
            return headIconPath;
        }
        public void setHeadIconPath(String headIconPath) {
            this.headIconPath = headIconPath;
        }
    }
    
    /**
     * One queued file: the source path sent from the phone and the destination path reported by
     * the completion callback, which also sets errCode to 0.
     */
    private class ToFileSendHeadIconMsg{
        private String openId;
        private String srcIconFilePath;
        private String desIconFilePath;
        private int errCode;
        
        /**
         * Starts errCode at 1; only a matched completion sets it to 0.
         */
        public ToFileSendHeadIconMsg(String openId, String iconSrcFileStr)
        {
            this.openId = openId;
            this.srcIconFilePath = iconSrcFileStr;
            this.errCode = 1;
        }
        
        public ToFileSendHeadIconMsg()
        {
            
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setSrcIconFilePath(String srcIconFilePath) {
            this.srcIconFilePath = srcIconFilePath;
        }

        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public void setDesIconFilePath(String desIconFilePath) {
            this.desIconFilePath = desIconFilePath;
        }   
    }
    
    /**
     * Carries a decoded, authenticated request from the caller's thread to the worker thread.
     */
    private class RecvGetHeadIconReq {
        private String pkgNameRespondTo;
        private long mReqMsgId;
        private String mReqSelfOpenId;
        private ArrayList<String> openIdList;
        private Device mDevice;
        
        public RecvGetHeadIconReq(String pkgName, long reqId,
                String reqSelfOpenId, ArrayList<String> openIdList,
                Device deviceFrom) {
            super();
            this.pkgNameRespondTo = pkgName;
            this.mReqMsgId = reqId;
            this.mReqSelfOpenId = reqSelfOpenId;
            this.openIdList = openIdList;
            this.mDevice = deviceFrom;
        }
    }
}
