/*
 * Bridges the messenger's MobileQQApi and a Bluetooth-connected device. Incoming messages are
 * pulled from the API, checked against blocked uins and stored message ids, saved through the
 * DAOs, converted to QQMessageItem records and sent with MsgSender to the last connected device.
 * The manager also relays send results, read marks, AIO open results, account (uin) changes and
 * contact face files, which go through FileTransferManager and are matched back by request id in
 * mFaceTask. Caches of contact uins, message ids and blocked uins load from the DAOs on first
 * lookup and grow only after successful inserts. The receiver installed by registerBlBroadcast
 * registers the API message receiver on device connect when push is enabled, and unregisters it on
 * disconnect or connect failure.
 */
package com.tencent.tws.phoneside.qq;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tencent.mobileqq.openapi.sdk.MessageItem;
import com.tencent.mobileqq.openapi.sdk.MobileQQApi;
import com.tencent.mobileqq.openapi.sdk.QQResult;
import com.tencent.mobileqq.openapi.sdk.QQStringResult;
import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.data.AppSettingItem;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.MD5Util;
import com.tencent.tws.proto.GetQQFaceRes;
import com.tencent.tws.proto.QQChangeCurrentUin;
import com.tencent.tws.proto.QQExchangeUinsReq;
import com.tencent.tws.proto.QQMessageItem;
import com.tencent.tws.proto.QQMessageItemReq;
import com.tencent.tws.proto.QQOpenAioRsp;
import com.tencent.tws.proto.SendQQMessageRes;
import com.tencent.tws.proto.SetQQMsgReaded;
import com.tencent.tws.proto.SetQQMsgSender;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

public class QQMsgManager {

	private QQMsgDao mMsgDao;
	private MobileQQApi mQqApi;
	private QQContactDao mContactDao;
	private Context mContext;
	private BlockListDao mBlockDao;
	private static final String TAG = "QQ.PHONE_DM." + "QQMsgManager";
	/**
	 * Maps a file-transfer request id to the contacts whose face files were queued under it.
	 * sendQQFaceToWatch fills it and onTransferComplete reads it.
	 */
	private static HashMap<Long, ArrayList<QQContactModel>> mFaceTask;
	public static final String QQ_BROADCAST_PERMISSION = "com.tencent.tws.devicemanager.qq_service";
	
	private static QQMsgManager sInstance = null;
	
	/**
	 * Nickname value that, together with msgType 1073741824, makes isFriendRequest return true.
	 */
	private static final String FRIEND_REQUEST = "9987";

	/**
	 * Keeps the context for DAO lookups, receiver registration and activity starts. The message
	 * DAO and the API client come from their own getInstance calls, while the contact and block
	 * DAOs are created here.
	 */
	private QQMsgManager(Context context) {
		mContext = context;
		mMsgDao = QQMsgDao.getInstance(context);
		mContactDao = new QQContactDao(context);
		mQqApi = MobileQQApi.getInstance(context);
		mBlockDao = new BlockListDao(context);
	}
	
	/**
	 * Creates the single manager on first call. The context from that first call is the one kept,
	 * and later arguments are ignored.
	 */
	public static QQMsgManager getInstance(Context context){
		if (sInstance == null){
			sInstance = new QQMsgManager(context);
		}
		return sInstance;
	}
	
	/*监听蓝牙连接状态广播*/
	public void registerBlBroadcast(){
		QRomLog.d(TAG + ".registerBlBroadcast()","into registerBlBroadcast");
		// The filter is built once and reused by later registrations.
		if( mFilter == null ){
			mFilter = new IntentFilter();
			mFilter.addAction( "Action.Tws.device_connected" );
			mFilter.addAction( "Action.Tws.device_active_disconnected" );
			mFilter.addAction("Action.Tws.device_connect_fail");
			mFilter.addAction( "Action.Tws.device_passive_disconnected" );
			mFilter.addAction( DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		}
		mContext.registerReceiver(mReceiver, mFilter);
	}
	
	/*取消注册监听广播*/
	public void unregisterBlBroadcast(){
		// Exceptions from unregistering are swallowed, including the one Android throws when the
		// receiver is not registered.
		if( mReceiver != null ){
			try{
				mContext.unregisterReceiver(mReceiver);
			} catch(Exception e){				
			}			
		}		
	}
	
	private IntentFilter mFilter = null;
	
	//判断是否是好友请求
	private boolean isFriendRequest(String nickName,int msgType){
		boolean isFriendRequest = false;
		if(msgType == 1073741824 && nickName.equals(FRIEND_REQUEST)){
			isFriendRequest = true;
		}
		return isFriendRequest; 
	}
	
	/**
	 * Resolves a display name for uin. For a known contact, the stored nickname is used while less
	 * than UPDATE_DELTATIME ms has passed since lastGetNicknameTime; past that window the API is
	 * asked and the answer is written back. Example: last fetch at 1,000,000 and now 2,500,000
	 * gives a gap of 1,500,000, which is above 1,440,000, so the API is called. A null API result
	 * gives "".
	 */
	public String getOrUpdateNickName(boolean hasDuplicateContact,String uin,int uinType){
		String nickname = "";
		
		if(hasDuplicateContact){
			QQContactModel tmpModel = null;
			tmpModel = mContactDao.getContactByUin(uin);
			if(tmpModel != null){
				long lastTime = tmpModel.lastGetNicknameTime;
				long currentTime = System.currentTimeMillis();
				//先判断24分钟更新逻辑，满足则更新。
				if((currentTime - lastTime) > UINLISTS.UPDATE_DELTATIME){
					QRomLog.d(TAG + ".getOrUpdateNickName()", "check nickname logic");
					QQStringResult stringResult = mQqApi.getNickName(uin, uinType);
					
					if (stringResult != null) {
						nickname = stringResult.rsString;
						
					}else{
						nickname = "";
					}
					// Stores the fresh name so calls within the next window read it from the DB.
					// The empty strings fill the face path and MD5 slots, as in the call in
					// sendQQFaceToWatch.
					mContactDao.updateContactInfo(uin, nickname, "", "");
				}else{//24分钟内直接取db中昵称。
					nickname = tmpModel.nickname;
				}
			}else{//查询contact表无记录，从QQ查询
				QQStringResult stringResult = mQqApi.getNickName(uin, uinType);
				
				if (stringResult != null) {
					nickname = stringResult.rsString;
					
				}else{
					nickname = "";
				}
			}
		}else{
			// Unknown contact: the API is always asked and nothing is written, because
			// handleNewMsg inserts the contact itself afterwards.
			QQStringResult stringResult = mQqApi.getNickName(uin, uinType);
			
			if (stringResult != null) {
				nickname = stringResult.rsString;
				
			}else{
				nickname = "";
			}
		}
		
		return nickname;
	}
	
	/**
	 * Holds converted messages kept back because their batch contained a type-2 message. It is
	 * static, so it outlives any one instance, and it is created on first use by addMsgCache.
	 */
	public static Vector<QQMessageItem> mCacheMsgList;
	/**
	 * These three caches start null and load on the first lookup, so each message does not need
	 * its own query. Contact and block uins are limited to the account UinDao reports as current
	 * at load time; message ids cover all accounts.
	 */
	private ArrayList<String> mCacheContactUins;
	private ArrayList<String> mCacheMsgIds;
	private ArrayList<String> mCacheBlockUins;
	
	/**
	 * Loads the cache before adding. add needs a non-null list, and a load that ran after the add
	 * would replace the list and lose the new uin.
	 */
	private void insertBlockUinsCache(String uin){		
		if( mCacheBlockUins == null)
			initBlockUinsCache();
		mCacheBlockUins.add(uin);
	}
	
	private void initBlockUinsCache(){
		if( mCacheBlockUins == null){
			mCacheBlockUins = mBlockDao.getBlockList( UinDao.getInstance(mContext).getCurrentUin() );
		}
	}
	
	/**
	 * Scans the whole cache with no early exit. A null checkUin, or a cache that is still null
	 * after loading, gives false.
	 */
	private boolean hasBlockByUin( String checkUin ){
		boolean isBlock = false;
		
		if( mCacheBlockUins ==  null )
			initBlockUinsCache();
		
		if( mCacheBlockUins != null ){
			for(String uin : mCacheBlockUins){
				if(checkUin != null && checkUin.equals(uin))
					isBlock = true;
			}
		}		
		
		return isBlock;
	}
	
	/**
	 * Takes a message id despite the parameter name; handleNewMsg calls it with item.msgId.
	 */
	private void insertMsgIdsCache(String uin){		
		if( mCacheMsgIds == null)
			initMsgIdsCache();
		mCacheMsgIds.add(uin);
	}
	
	private void initMsgIdsCache(){
		if( mCacheMsgIds == null){
			mCacheMsgIds = mMsgDao.getMsgIds();
		}
	}
	
	/**
	 * Same linear scan as hasBlockByUin. handleNewMsg uses it to skip messages that were saved
	 * earlier.
	 */
	private boolean hasDuplicateMsgId( String checkMsgId ){
		boolean hasDuplicateMsgId = false;
		
		if( mCacheMsgIds ==  null )
			initMsgIdsCache();
		
		if( mCacheMsgIds != null ){
			for(String msgId : mCacheMsgIds){
				if(checkMsgId != null && checkMsgId.equals(msgId))
					hasDuplicateMsgId = true;
			}
		}		
		
		return hasDuplicateMsgId;
	}
	
	private void insertContactUinCache(String uin){		
		if( mCacheContactUins == null)
			initContactUinCache();
		mCacheContactUins.add(uin);
	}
	
	private void initContactUinCache(){
		if( mCacheContactUins == null){
			mCacheContactUins = mContactDao.getUinList( UinDao.getInstance(mContext).getCurrentUin() );
		}
	}
	
	/**
	 * Compares as cacheEntry.equals(checkUin), so null cache entries are skipped and a null
	 * checkUin gives false.
	 */
	private boolean hasDuplicateUin( String checkUin ){
		boolean hasDuplicateUin = false;
		
		if( mCacheContactUins ==  null )
			initContactUinCache();
		
		if( mCacheContactUins != null ){
			for(String uin : mCacheContactUins){
				if(uin != null && uin.equals(checkUin))
					hasDuplicateUin = true;
			}
		}		
		
		return hasDuplicateUin;
	}
	
	/*
	 * 处理新消息：存库后发送到wear，含图片消息时先缓存
	 */
	public void handleNewMsg(String uin, int uinType, int newMsgCount){	
		// newMsgCount only sets the initial capacity, and getLastMessages fills the list. A
		// negative count makes ArrayList throw IllegalArgumentException.
		ArrayList<MessageItem> msgs = new ArrayList<MessageItem>(newMsgCount);
		
		mQqApi.getLastMessages(uin, uinType, newMsgCount, msgs);
		
		ArrayList<QQMessageItem> jceMsgList = new ArrayList<QQMessageItem>();
		int photoNum = 0;
		for(MessageItem item : msgs){
			// The duplicate check uses the message's own uin, while the block check and the
			// nickname lookup use the conversation's uin argument.
			boolean hasDuplicateUin = hasDuplicateUin(item.uin);
			String nickname = "";
			String facePath = ""; //暂不放!
			if(!hasBlockByUin(uin)){ 
				nickname = getOrUpdateNickName(hasDuplicateUin, uin, uinType);
				boolean isFriendRequest = isFriendRequest(nickname, item.msgType);
				if(!hasDuplicateUin){
					// A positive row id means the insert worked. Only then is the cache updated,
					// so a failed insert is tried again on the next message from that uin.
					long contact_id = mContactDao.insertContact(item.uin, item.uinType, nickname, "");
					if(contact_id > 0){
						insertContactUinCache(item.uin);
					}
					QRomLog.d(TAG + ".insertNewMsg()", "Contact id :" + contact_id);
				}
				boolean hasDuplicate = hasDuplicateMsgId(item.msgId);
				QRomLog.d(TAG + ".insertNewMsg()", "msgId:" + item.msgId + "|hasDuplicate:" + hasDuplicate);
				if(!hasDuplicate){
					// Counts only new messages, so one type-2 message among them sends the whole
					// batch to the cache instead of the device.
					if(item.msgType == 2)
						photoNum++;
					long msg_id = mMsgDao.insertMsg(item);
					if(msg_id > 0){
						insertMsgIdsCache(item.msgId);
					}
					// Conversion does not depend on whether the DB insert succeeded.
					QQMessageItem jceItem = this.convertMessagItemToJce(item);
					jceItem.nickname = nickname;
					jceItem.facePath = facePath;
					
					// Friend requests are still stored and their ids cached; they are only left
					// out of the batch.
					if(!isFriendRequest){
						jceMsgList.add(jceItem);
					}
				}
			}else{
				QRomLog.d(TAG + ".insertNewMsg()", "uin :" + uin + " is block" );
			}
		}
		if (jceMsgList.size() > 0 ){
			if(photoNum == 0){
				//没有图片消息，正常发送
				postNewMsgToWatchSide(jceMsgList);
			}else{
				//存在图片消息，先缓存
				addMsgCache(jceMsgList); 
			}
			
		}else{
			QRomLog.e(TAG + ".insertNewMsg()", "jceMsgList is empty");
		}
	}
	
	/**
	 * Appends in order and keeps duplicates.
	 */
	public void addMsgCache(ArrayList<QQMessageItem> jceMsgList){
		if(mCacheMsgList == null){
			mCacheMsgList = new Vector<QQMessageItem>();
		}
		mCacheMsgList.addAll(jceMsgList);
	}
	
	/**
	 * Wraps the list in a QQMessageItemReq for the last connected device. Returns the id from
	 * MsgSender.sendCmd, or 0 when no device is connected, in which case the messages are not
	 * sent.
	 */
	public long postNewMsgToWatchSide(ArrayList<QQMessageItem> jceMsgList){
		Device oConnectedDev = DevMgr.getInstance().lastConnectedDev();
		long bMsgId = 0;
		if (oConnectedDev != null) {
			QQMessageItemReq oReq = new QQMessageItemReq();
			oReq.messages = jceMsgList;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_NEW_MESSAGE_REQ, oReq, null);
		} else {
			QRomLog.e(TAG + ".postNewMsgToWatchSide()", "blue tooth pipe unconnect");
		}
		QRomLog.d(TAG + ".postNewMsgToWatchSide()", "bMsgId is :" + bMsgId);
		return bMsgId;
	}

	/**
	 * Builds the API message used for sending. The uin fills both the first and the third
	 * constructor slot, and the fixed values "", 0, true and 1007 fill the rest. Only uin,
	 * uinType, msgType, content and media path come from the incoming record.
	 */
	public MessageItem convertJceToMessagItem(QQMessageItem jceItem){
		MessageItem item = new MessageItem(jceItem.uin, jceItem.uinType, jceItem.uin,
				jceItem.msgType, "", 0, true, jceItem.msgContent, jceItem.mediaPath, 1007);
		
		return item;
	}
	
	/**
	 * Null strings become "", the boolean becomes 1 or 0, and ownerUin is taken from UinDao's
	 * current account rather than from the item.
	 */
	public QQMessageItem convertMessagItemToJce(MessageItem item){
		QQMessageItem jceItem = new QQMessageItem();
		jceItem.uin = (item.uin == null) ? "" : item.uin;
		jceItem.uinType = item.uinType;
		jceItem.msgId = (item.msgId == null) ? "" : item.msgId;
		jceItem.msgType = item.msgType;
		jceItem.isSendFromLocal = (item.isSendFromLocal) ? 1 : 0;
		jceItem.msgContent = (item.msgContent == null) ? "" : item.msgContent;
		jceItem.mediaPath = (item.mediaPath == null) ? "" : item.mediaPath;
		jceItem.mediaStatus = item.mediaStatus;
		jceItem.ownerUin = UinDao.getInstance(mContext).getCurrentUin();
		jceItem.time = item.time;
		
		return jceItem;
	}
	
	/**
	 * Returns null for a null item, when offline, or when the API gives null. Each non-null item
	 * gets exactly one SendQQMessageRes: the API's rsString and rsCode when there is a result, -1
	 * when the API returned null, and -10000 when NetUtil reports no network. Stat counter 25
	 * records a success; counter 26 records the failure code as text.
	 */
	public QQStringResult sendQQMessage(QQMessageItem jceItem){
	    
        if(jceItem == null){
            return null;
        }

		QRomLog.d(TAG + ".sendQQMessage()", "id:" + jceItem.id);
		QQStringResult stringResult = null;
		if (NetUtil.isNetConnected()) {
			MessageItem item = convertJceToMessagItem(jceItem);
			stringResult = mQqApi.sendMessage(jceItem.uin, jceItem.uinType, item);

            if (stringResult != null) {         
                QRomLog.d(TAG + ".sendQQMessage()", "result.rsCode:" + stringResult.rsCode);
                //send result to watch and modify db.
                sendQQMessageRes(jceItem.id, stringResult.rsString, stringResult.rsCode);
				if (stringResult.rsCode == 0) {
					QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_25");
				} else {
					QStatExecutor.triggerCountContent("TWS_DM_WIFI_COUNT_26", "" + stringResult.rsCode);
				}
            } else {
                sendQQMessageRes(jceItem.id, "", -1);
				QStatExecutor.triggerCountContent("TWS_DM_WIFI_COUNT_26", "-1");
            }
		}else{
		    sendQQMessageRes(jceItem.id, "", -10000);
			QStatExecutor.triggerCountContent("TWS_DM_WIFI_COUNT_26", "-10000");
		}

		return stringResult;
	}
	
	/**
	 * id echoes the record id from the device so the reply can be matched to it. A null msgId is
	 * sent as "". Returns 0 when no device is connected.
	 */
	public long sendQQMessageRes(long id,String msgId, int result){
		Device oConnectedDev = DevMgr.getInstance().lastConnectedDev();
		long bMsgId = 0;
		if (oConnectedDev != null) {			
			SendQQMessageRes oReq = new SendQQMessageRes();
			oReq.id = id;
			oReq.msgId = msgId == null ? "" : msgId;
			oReq.result = result;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_SEND_NEW_MSG_RES, oReq, null);
		}
		QRomLog.d(TAG + ".sendQQMessageRes()", "bMsgId is :" + bMsgId);
		return bMsgId;
	}

	/**
	 * For each stored contact of the current account whose face was fetched more than
	 * UPDATE_DELTATIME ago, asks the API for the face file, hashes it and queues the contact when
	 * the MD5 differs from the stored faceMd5. All queued contacts go out in one batch under a new
	 * request id. Returns that batch's result, or 0 when nothing changed.
	 */
	public int checkFaceUpdateAndSendQQFaceToWatch(){
		QRomLog.d(TAG + ".checkFaceUpdateAndSendQQFaceToWatch", "into sendQQFaceToWatch");
		int result = 0;
		ArrayList<QQContactModel> models = mContactDao.getContacts(UinDao.getInstance(mContext).getCurrentUin());
		ArrayList<QQMessageItem> jceMsgList = new ArrayList<QQMessageItem>();
		if(models != null && models.size() > 0){
			
			//遍历models，对超过24分钟的头像数据进行重新获取和校验
			for(QQContactModel contact: models){
				if(contact != null){
					long lastTime = contact.lastGetFaceTime;
					// Zero is skipped rather than counted as very old; otherwise now minus 0 would
					// always be past the window.
					if(lastTime == 0){
						QRomLog.d(TAG + ".checkFaceUpdateAndSendQQFaceToWatch()", "uin: " + contact.uin + " lasttime is 0 ");
						continue;
					}
					long currentTime = System.currentTimeMillis();
					if((currentTime - lastTime) > UINLISTS.UPDATE_DELTATIME){
						QRomLog.d(TAG + ".checkFaceUpdateAndSendQQFaceToWatch()", "check facePath logic");
						QQStringResult result2 = mQqApi.getFacePath(contact.uin, contact.uinType);
						
						if(result2.rsCode == 0 && result2.rsString != null){ //MD5值存db，重新计算重新下发
							String facePath = result2.rsString;
							File oldFile = new File(facePath);

							String oldFileMd5 = MD5Util.getMd5ByFile(oldFile);
							// A null hash leaves the contact out. Only a hash that differs from
							// the stored one triggers a resend.
							if(oldFileMd5 != null && !oldFileMd5.equals(contact.faceMd5)){
								// Only uin and uinType are filled, because sendQQFaceToWatch reads
								// nothing else.
								QQMessageItem item = new QQMessageItem();
								item.uin = contact.uin;
								item.uinType = contact.uinType;
								jceMsgList.add(item);
							}
						}
					}
				}
			}

			//遍历需要发送头像的信息
			if(jceMsgList.size() > 0){	
				long requestId = SeqGenerator.getInstance().genSeq();
				result = sendQQFaceToWatch(jceMsgList,requestId);
			}
		}else{
			QRomLog.d(TAG + ".sendQQFaceToWatch", "models is empty");
		}
		return result;
	}
	
	/**
	 * Fetches each face path again and saves the new path and MD5 through updateContactInfo,
	 * passing a null nickname. Contacts with rsCode 0 and a non-null path are collected. The list
	 * is stored under requestId before any file is queued, so a completion callback can always
	 * find it. Always returns 0.
	 */
	public int sendQQFaceToWatch(ArrayList<QQMessageItem> jceMsgList,long requestId){
		QRomLog.d(TAG + ".sendQQFaceToWatch()", "into sendQQFaceToWatch()");
		ArrayList<QQContactModel> models = new ArrayList<QQContactModel>();
		if(mFaceTask == null){
			mFaceTask = new HashMap<Long,ArrayList<QQContactModel>>();
		}
		for(QQMessageItem item : jceMsgList){
			QQContactModel model = new QQContactModel();
			model.uin = item.uin;
			QQStringResult stringResult = mQqApi.getFacePath(item.uin, item.uinType);
			if(stringResult.rsCode == 0){
				QRomLog.d(TAG + ".sendQQFaceToWatch()", "result.rsString:" + stringResult.rsString);
				model.facePath = stringResult.rsString;
				// Skips a null path before new File, which would throw NullPointerException on it.
				if(model.facePath == null){
					QRomLog.e(TAG + ".sendQQFaceToWatch()", "get path from mobile qq failed");
					continue;
				}	
				File tmpFile = new File(stringResult.rsString);
				String md5 = MD5Util.getMd5ByFile(tmpFile);
				if(mContactDao != null)
					mContactDao.updateContactInfo(item.uin,null,model.facePath,md5);
				
				models.add(model);
			}
		}
		
		//返回的reqId需要配对
		mFaceTask.put(Long.valueOf(requestId),models);
		for(QQContactModel model : models){
			FileTransferManager.getInstance().sendFile(requestId, model.facePath, "qq_face");
		}
		// Each call installs the same inner listener instance.
		FileTransferManager.getInstance().setFileTransferListener(mFileTransferListenerImpl);
		return 0;
	}
	
	/**
	 * Only onTransferComplete acts; the other callbacks just log.
	 */
	public class FileTransferListenerImpl implements FileTransferListener{

		@Override
		public void onTransferError(long requestId, String fileName, int errorCode) {
			QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onError()", "requestId:" + requestId + "|errorCode:" + errorCode);
		}

		@Override
		public void onTransferComplete(long requestId, String filePath) {
			QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onTransferComplete()", "filePath:" + filePath);	
			// requestId autoboxes to Long, which matches the keys put by sendQQFaceToWatch.
			ArrayList<QQContactModel> models = mFaceTask.get(requestId);
			if(models != null){
				String responseFileName = FileUtils.getFileName(filePath);
				QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onTransferComplete()", "responseFileName:" + responseFileName);
				//按文件名匹配联系人，通知wear头像已送达
				for(QQContactModel model : models){
					if (model.facePath.endsWith(responseFileName)){
						QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onTransferComplete()", "responseFileName:" + responseFileName + " is match"); 
						pushGetFaceRes(model.uin, filePath);
					}
					QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onTransferComplete()", "qq model.facePath:" + model.facePath);
				}
			}
		}

		@Override
		public void onTransferCancel(long requestId, int reason) {
			QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onTransferCancel()", "reason:" + reason);			
		}

		@Override
		public void onTransferProgress(long requestId, String fileName, long size) {
			QRomLog.d(TAG + "_FileTransferListenerImpl" + ".onTransferProgress()", "fileName:" + fileName + "|progress:" + size);	
		}
		
	}
	
	
	/**
	 * The single listener that every face send installs.
	 */
	private FileTransferListenerImpl mFileTransferListenerImpl = new FileTransferListenerImpl();
	
	//下载头像res通知
	public void pushGetFaceRes(String uin,String facePath){
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		long bMsgId = 0;
		if (oConnectedDev != null) {
			GetQQFaceRes oReq = new GetQQFaceRes();
			oReq.uin = uin;
			oReq.facePath = facePath;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_SEND_GET_FACE_RES, oReq, null);
		}
		QRomLog.d(TAG + ".pushGetFaceRes()", "bMsgId is :" + bMsgId);
	}
	
	/**
	 * Forwards the read mark to the API only; nothing is sent to the device.
	 */
	public void setQQMsgReaded(String uin, int uinType, String msgId){
		QRomLog.d(TAG + ".setQQMsgReaded()", "uin:" + uin + "|msgId:" + msgId);
		mQqApi.setReaded(uin, uinType, msgId);
	}
	
	/**
	 * The API result is sent back in a QQOpenAioRsp whatever its value, but only when a device is
	 * connected.
	 */
	public void openAIO(String uin, int uinType){
		int result = mQqApi.openAIO(uin, uinType);
		QRomLog.d(TAG + ".openAIO", "result:" + result);
		
		QQOpenAioRsp rsp = new QQOpenAioRsp();
		rsp.result = result;

		Device connectedDev = DevMgr.getInstance().lastConnectedDev();
		if(connectedDev != null){
			MsgSender.getInstance().sendCmd(connectedDev, MsgCmdDefine.CMD_QQ_OPEN_AIO_RESPONSE, rsp, null);
		}
	}
	
	public void qqMsgReadNotify(String uin,int uinType){
		QRomLog.d(TAG + ".qqMsgReadNotify()", "uin:" + uin);
		// A null or empty uin returns before any device lookup.
		if (uin == null || uin.equals("")) {
			QRomLog.d(TAG + ".qqMsgReadNotify()", "uin is null");
			return;
		}
		Device oConnectedDev = DevMgr.getInstance().lastConnectedDev();
		long bMsgId = 0;
		if (oConnectedDev != null) {
			SetQQMsgReaded oReq = new SetQQMsgReaded();
			oReq.uin = uin;
			oReq.uinType = uinType;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_MSG_READED_RES, oReq, null);
		} else {
			// 蓝牙断开，任务丢弃
			QRomLog.e(TAG + ".qqMsgReadNotify()", "蓝牙断开，任务丢弃");
		}
		QRomLog.d(TAG + ".qqMsgReadNotify()", "bMsgId is :" + bMsgId);
	}
	
	/**
	 * Adds to the cache only on a positive row id, which keeps the cache and the DB in step.
	 */
	public void insertBlockUin(String uin){
		long block_id = mBlockDao.insertBlock(uin, UinDao.getInstance(mContext).getCurrentUin());		
		if(block_id > 0){
			QRomLog.d(TAG + ".insertBlockUin()", "uin:" + uin);
			insertBlockUinsCache(uin);
		}
	}
	
	/**
	 * Deletes from the DB regardless of outcome, then removes every copy from the cache. remove
	 * returns true while a copy remains, so the empty loop repeats until none is left. A null
	 * cache stays null and loads fresh at the next lookup.
	 */
	public void deleteBlockUin(String uin){
		mBlockDao.deleteBlock(uin,UinDao.getInstance(mContext).getCurrentUin());
		if(mCacheBlockUins != null){
			while(mCacheBlockUins.remove(uin)){
			}
		}
	}
	
	/**
	 * Saves the push switch on the app settings row. The connect broadcast reads this flag to
	 * decide whether to register.
	 */
	private void updateNotifyManagerDb(boolean open){
		AppSettingItem settingItem = AppListDB.getInstance(mContext).getApp("com.tencent.mobileqq");
		//刷新状态至db
		if(settingItem != null){
			settingItem.isOpenPush = open;
			AppListDB.getInstance(mContext).updateApp("com.tencent.mobileqq", settingItem);
		}else{
			QRomLog.d(TAG + ".notifyQQApi()", "settingItem is null");
		}
	}
	
	//打开时注册QQ消息服务，关闭时注销
	public int notifyQQApi(boolean open, boolean updateDb){
		QRomLog.d(TAG + ".notifyQQApi()", "open:" + open);
		int result = 0;
		
		if(updateDb)
			updateNotifyManagerDb(open);
		
		if(open){	
			result = registMsgService();
		}else{
			result = unregistMsgService();
		}		
		
		return result;
	}
	
	
	/*
	 * QQ隐藏接口注销QQ服务
	 */
	private int unregistMsgService(){
		return mQqApi.unregisterMsgReceiver(mContext);
	}
	
	/*
	 * QQ隐藏接口注册QQ消息服务
	 */
	private QQResult.QQRegResult registerMsgReceiver(Context context,long sessionId){
		QQResult.QQRegResult result = mQqApi.registerMsgReceiver(context, 1,
				1073741951,
				sessionId, QQ_BROADCAST_PERMISSION);
		return result;
	}
	
	
	/*
	 * QQ隐藏接口SessionID过期处理
	 */
	private int handleSessionExpired(long oldSessionId,long newSessionId,String oldUin){
		UinObj obj = exchangeUin(oldSessionId, newSessionId, oldUin);
		QQResult.QQRegResult result2 = registerMsgReceiver(mContext, newSessionId);
		int resultCode = result2.rsCode;
		QRomLog.d(TAG + ".notifyQQApi()", "result2.resultCode:" + result2.rsCode);
		if (result2.rsCode == 0) {
			String uinAfterExchange = result2.currentUin;
			UinDao.getInstance(mContext).setSessionId(newSessionId);
			UinDao.getInstance(mContext).setCurrentUin(uinAfterExchange);
			changeCurrentUin(uinAfterExchange);
			if (obj != null) {
				postExchangeUinsReq(obj.oldUins, obj.newUins ,uinAfterExchange);
			} else {
				QRomLog.d(TAG + ".notifyQQApi()", "obj is null");
			}
			return resultCode;
		}
		return resultCode;
	}

	
	/*
	 * QQ消息服务注册
	 */
	private int registMsgService(){
		long sessionId = UinDao.getInstance(mContext).getSessionId();
		String oldUin = UinDao.getInstance(mContext).getCurrentUin();
		QRomLog.d(TAG + ".notifyQQApi()", "sessionId:" + sessionId + "|oldUin:" + oldUin);
		QQResult.QQRegResult result1 = registerMsgReceiver(mContext, sessionId);
		int resultCode = result1.rsCode;
		QRomLog.d(TAG + ".notifyQQApi()", "resultCode:" + resultCode);
		switch (result1.rsCode) {
		case 0:
			QRomLog.d(TAG + ".notifyQQApi()", "register first time ok");
			// Saved even when null, but the device is told only when the uin is non-null.
			UinDao.getInstance(mContext).setCurrentUin(result1.currentUin);
			if(result1.currentUin != null)
				changeCurrentUin(result1.currentUin);
			break;
		case -18:
			//SessionID过期，换取新uin后重新注册
			long newSessionId = result1.newSessionKey;
			resultCode = handleSessionExpired(sessionId,newSessionId,oldUin);
			break;
		default:
			QRomLog.d(TAG + ".notifyQQApi()", "其他注册返回值");
			break;

		}
		return resultCode;
	}
	
	
	/**
	 * Uin切换obj
	 */
	public class UinObj{
		String[] oldUins;
		String[] newUins;
		
		public UinObj(String[] oldUins, String[] newUins) {
			super();
			this.oldUins = oldUins;
			this.newUins = newUins;
		}

	}
	
	private class UINLISTS{
		/**
		 * Compared against elapsed milliseconds from System.currentTimeMillis.
		 */
		public static final int UPDATE_DELTATIME = 1440000; //24分钟更新一次，一天60次
	}
	
	/*
	 * QQ隐藏接口uin转换
	 */
	public UinObj exchangeUin(long oldSessionId, long newSessionId, String oldUin){
		QRomLog.d(TAG + ".exchangeUin()", "into exchangeUin");
		String[] oldUins = mContactDao.getUins(oldUin);
		String[] newUins = null;
		if(oldUins != null && oldUins.length > 0){
			QRomLog.d(TAG + ".exchangeUin()", "oldUins not empty");
			
			QQStringResult[] results = mQqApi.exchangeUins(oldSessionId, newSessionId, oldUins);
			if(results != null && results.length > 0){
				QRomLog.d(TAG + ".exchangeUin()", "newUins not empty" + " results.length:" + results.length);
				newUins = new String[results.length];
				for (int i = 0; i < results.length; i ++) {
					QQStringResult tmpResult = results[i];
					if (tmpResult != null) {
						if (tmpResult.rsCode == 0) {
							newUins[i] = tmpResult.rsString;
						}else{
							newUins[i] = "";
						}
					}
				}
				mBlockDao.updateUins(oldUins,newUins);
				mContactDao.updateContactUins(oldUins, newUins);
			}
			
		}
		return new UinObj(oldUins,newUins);
	}
	
	/*
	 * uin转换推送给wear
	 */
	public long postExchangeUinsReq(String[] oldUins,String[] newUins,String currentUin){
		long bMsgId = 0;
		QRomLog.d(TAG + ".postExchangeUinsReq()", "currentUin:" + currentUin);
		if (oldUins == null || newUins == null || oldUins.length <= 0 || newUins.length <= 0 || 
				currentUin == null || currentUin.isEmpty()) {
			return bMsgId;
		}
		Device oConnectedDev = DevMgr.getInstance().lastConnectedDev();
		if (oConnectedDev != null) {	
			QQExchangeUinsReq oReq = new QQExchangeUinsReq();
			for(int i = 0; i < oldUins.length; i++){
				if(oldUins[i] == null){
					oldUins[i] = "";
				}
			}
			for(int j = 0; j < newUins.length; j++){
				if(newUins[j] == null){
					newUins[j] = "";
				}
			}
			oReq.oldUins = oldUins;
			oReq.newUins = newUins;
			oReq.ownerUin = currentUin;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_EXCHANGE_UIN, oReq, null);
		} else {
			// 蓝牙断开，任务丢弃
			QRomLog.e(TAG + ".postExchangeUinsReq()", "蓝牙断开，任务丢弃");
		}
		QRomLog.d(TAG + ".postExchangeUinsReq()", "bMsgId is :" + bMsgId);
		return bMsgId;
	}
	
	/**
	 * Sends msgId as given, unlike sendQQMessageRes, which maps null to "".
	 */
	public long qqMsgSendedNofity(int result, String msgId){
		QRomLog.d(TAG + ".qqMsgSendedNofity()", "msgId is :" + msgId);
		long bMsgId = 0;
		Device oConnectedDev = DevMgr.getInstance().lastConnectedDev();
		if (oConnectedDev != null) {
			SetQQMsgSender oReq = new SetQQMsgSender();
			oReq.result = result;
			oReq.msgId = msgId;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_MSG_SENDED, oReq, null);
		} else {
			// 蓝牙断开，任务丢弃
			QRomLog.e(TAG + ".qqMsgSendedNofity()", "蓝牙断开，任务丢弃");
		}
		QRomLog.d(TAG + ".qqMsgSendedNofity()", "bMsgId is :" + bMsgId);
		return bMsgId;
	}
	
	/**
	 * Tells the device which account is now current. When no device is connected, the update is
	 * only logged.
	 */
	public long changeCurrentUin(String uin){
		long bMsgId = 0;
		QRomLog.d(TAG + ".changeCurrentUin()", "uin is :" + uin);
		Device oConnectedDev = DevMgr.getInstance().lastConnectedDev();
		if (oConnectedDev != null) {
			QQChangeCurrentUin oReq = new QQChangeCurrentUin();
			oReq.uin = uin;
			bMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_QQ_CHANGE_UIN, oReq, null);
		} else {
			// 蓝牙断开，任务丢弃
			QRomLog.e(TAG + ".changeCurrentUin()", "蓝牙断开，任务丢弃");
		}
		QRomLog.d(TAG + ".changeCurrentUin()", "bMsgId is :" + bMsgId);
		return bMsgId;
	}
	
	/*
	 * 拉起QQ应用
	 */
	public void pullQQLauncher(){
		PackageManager manager = mContext.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);

		for (ResolveInfo app : apps) {
			if ("com.tencent.mobileqq".equals(app.activityInfo.packageName)) {
				String pkg = app.activityInfo.packageName;
				String cls = app.activityInfo.name;
				ComponentName componet = new ComponentName(pkg, cls);

				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(componet);
				mContext.startActivity(intent);
				break;
			}
		}
	}
	
	
	/**
	 * On connect, registers with the API only if the settings row exists with isOpenPush set. On
	 * an active or passive disconnect, or a connect failure, it unregisters. Neither path changes
	 * the saved setting.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			QRomLog.d(TAG + ".mReceiver.onReceive()", "action:" + action );

			if( action.equals( "Action.Tws.device_connected" )){
				QRomLog.d(TAG + ".mReceiver.onReceive()", "BroadcastDef.DEVICE_CONNECTED" );

				//已开启QQ消息提醒时注册QQ消息服务
				AppSettingItem settingItem = AppListDB.getInstance(context).getApp("com.tencent.mobileqq");
			    if(settingItem != null && settingItem.isOpenPush){
			    	notifyQQApi(true, false);
			    }else{
			    	QRomLog.d(TAG + ".mReceiver.onReceive()", "settingItem==null or not open" );
			    }
			}
			else if(action.equals("Action.Tws.device_active_disconnected") ||
					action.equals("Action.Tws.device_connect_fail") ||
					action.equals("Action.Tws.device_passive_disconnected")){
				QRomLog.d(TAG + ".mReceiver.onReceive()", "BroadcastDef.DEVICE_ACTIVE_DISCONNECTED" );
				notifyQQApi(false, false);
			}
		}
	};
}
