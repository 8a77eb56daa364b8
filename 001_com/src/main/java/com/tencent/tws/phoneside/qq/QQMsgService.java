/*
 * Android service that turns start intents into QQ message work: each action string selects a
 * branch that reads extras named by the KEY_ constants and passes them to QQMsgManager, or, for
 * finished media files, to QQMediaMsgManager. Intents arrive from QQWatchCallbackHandler for watch
 * commands and from other senders for events such as new messages, read or sent notices and
 * account changes. Both managers are fetched lazily through getInstance and cached in fields, so
 * later intents reuse them. On login, the push setting stored for the QQ package in AppListDB
 * decides whether registration with notifyQQApi runs at once or is posted on the service's Handler
 * to run 10000 ms later.
 */
package com.tencent.tws.phoneside.qq;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.tencent.tws.phoneside.data.AppSettingItem;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.proto.QQMessageItem;
import com.tencent.tws.qq.QQList;

import java.io.Serializable;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

public class QQMsgService extends Service {
    private static final String TAG = "QQ.PHONE_DM.QQMsgService";

    /**
     * Action strings form the contract between senders and onStartCommand; a changed value
     * silently stops the matching sender's intents from reaching any branch.
     */
    public static final String ACTION_NEW_MSG = "action_new_msg";
    public static final String ACTION_SEND_NEW_MSG = "action_send_text_msg";
    public static final String ACTION_GET_FACE = "action_get_face";
    public static final String ACTION_SET_MSG_READ = "action_set_msg_read";
    public static final String ACTION_OPEN_AIO = "action_open_aio";
    public static final String ACTION_BLOCK_UIN = "action_block_uin";
    public static final String ACTION_QQ_MSG_READED_NOTIFY = "action_qq_msg_readed_notify";
    public static final String ACTION_QQ_MEDIA_FILE_CREATED_FINISHED = "action_qq_media_file_created_finished";
    public static final String ACTION_BLOCK_QQ_NOTIFICATION = "action_block_qq_notification";
    public static final String ACTION_QQ_MSG_SENDED_NOTIFY = "action_qq_msg_sended_notify";
    // 当前登录的QQ号变更
    public static final String ACTION_QQ_ACCOUNT_LOGOUT = "action_qq_account_logout";
    public static final String ACTION_QQ_ACCOUNT_LOGIN = "action_qq_account_login";

    /**
     * Extra keys shared with senders; when an extra is missing, onStartCommand falls back to 0 for
     * ints, null for strings, and 1 for KEY_IS_BLOCK.
     */
    public static final String KEY_UIN = "uin";
    public static final String KEY_IS_REG_IMMEDIATE = "is_reg_immediate";
    public static final String KEY_UIN_TYPE = "uin_type";
    public static final String KEY_UNREAD_COUNT = "unread_count";
    public static final String KEY_REQ_ID = "req_id";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_IS_BLOCK = "is_block";
    public static final String KEY_MEDIA_PATH = "media_path";
    public static final String KEY_MEDIA_STATUS = "media_status";
    public static final String KEY_RESULT = "result";

    /**
     * Obtained on the first intent that carries an action, then reused for every later intent.
     */
    private QQMsgManager mQqMgr;
    
    /**
     * Only created when a media-file-finished intent arrives, so other actions never touch it.
     */
    private QQMediaMsgManager mQQMediaMgr;

    /**
     * Created when the service object is built, so posted runnables run on that thread's looper;
     * only the delayed login registration uses it.
     */
    private Handler mHandler = new Handler();
    
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        QRomLog.d(TAG + ".onStartCommand()", "into onStartCommand()");

        // The system can pass a null intent when it restarts a sticky service; such calls, and
        // intents without an action, do no work.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        if (action == null)
            return super.onStartCommand(intent, flags, startId);

        // The manager is fetched only after the intent is known to carry an action.
        if (mQqMgr == null) {
            mQqMgr = QQMsgManager.getInstance(this);
        }

        QRomLog.d(TAG + ".onStartCommand()", "action:" + action);

        if (action.equals(ACTION_NEW_MSG)) {

            String uin = intent.getStringExtra(KEY_UIN);
            int uinType = intent.getIntExtra(KEY_UIN_TYPE, 0);
            int unReadCount = intent.getIntExtra(KEY_UNREAD_COUNT, 0);

            mQqMgr.handleNewMsg(uin, uinType, unReadCount);

        } else if (action.equals(ACTION_SEND_NEW_MSG)) {

            // 用户触发发送qq消息行为统计
            QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_24");

            // The literal key "qq_msg" must match the key QQWatchCallbackHandler.handleSendMsg
            // uses; a Serializable of another type would throw ClassCastException at the cast.
            Serializable obj = intent.getSerializableExtra("qq_msg");
            if (obj != null && obj instanceof Serializable) {
                QQMessageItem qqMsg = (QQMessageItem) obj;
                if (qqMsg != null) {
                    
                    mQqMgr.sendQQMessage(qqMsg);
                    
                }
                
            } else {
                QRomLog.e(TAG + ".onStartCommand() " + ACTION_SEND_NEW_MSG, "QQMessageItem is empty");
            }

        } else if (ACTION_GET_FACE.equals(action)) {

            // "qq_msg_list" matches the key written by QQWatchCallbackHandler.handleGetFace; the
            // list is only forwarded when both it and its items are present.
            Serializable obj = intent.getSerializableExtra("qq_msg_list");
            if (obj != null) {
                QQList qqMsgList = (QQList) obj;
                // The watch message id travels as a long under KEY_REQ_ID and defaults to 0 when
                // absent.
                long msgId = intent.getLongExtra(KEY_REQ_ID, 0);

                if (qqMsgList != null && qqMsgList.items != null)
                    mQqMgr.sendQQFaceToWatch(qqMsgList.items, msgId);

            } else {
                QRomLog.d(TAG + ".onStartCommand() " + ACTION_GET_FACE, "QQList is null");
            }

        } else if (ACTION_SET_MSG_READ.equals(action)) {

            String uin = intent.getStringExtra(KEY_UIN);
            int uinType = intent.getIntExtra(KEY_UIN_TYPE, 0);
            // Unlike KEY_REQ_ID, the message id here is read as a String.
            String msgId = intent.getStringExtra(KEY_MSG_ID);

            mQqMgr.setQQMsgReaded(uin, uinType, msgId);

        } else if (ACTION_OPEN_AIO.equals(action)) {
            String uin = intent.getStringExtra(KEY_UIN);
            int uinType = intent.getIntExtra(KEY_UIN_TYPE, 0);

            mQqMgr.openAIO(uin, uinType);

        } else if (ACTION_QQ_MSG_READED_NOTIFY.equals(action)) {
            String uin = intent.getStringExtra(KEY_UIN);
            int uinType = intent.getIntExtra(KEY_UIN_TYPE, 0);

            mQqMgr.qqMsgReadNotify(uin, uinType);

        } else if (ACTION_QQ_MEDIA_FILE_CREATED_FINISHED.equals(action)) {
            
            // A missing status extra is passed to the media manager as 0.
            int status = intent.getIntExtra(KEY_MEDIA_STATUS, 0);
            String msgId = intent.getStringExtra(KEY_MSG_ID);
            String mediaPath = intent.getStringExtra(KEY_MEDIA_PATH);
            
            if (mQQMediaMgr == null) {
                mQQMediaMgr = QQMediaMsgManager.getInstance(this);
            }
            
            mQQMediaMgr.sendMediaMsgFile(msgId, status, mediaPath);
            
        } else if (ACTION_BLOCK_UIN.equals(action)) {

            String uin = intent.getStringExtra(KEY_UIN);
            // Missing extra means block; only 1 blocks and 0 unblocks, so a value such as 2 is
            // logged and then ignored by both branches.
            int isBlock = intent.getIntExtra(KEY_IS_BLOCK, 1);

            QRomLog.d(TAG + ".onStartCommand() " + ACTION_BLOCK_UIN, "uin:" + uin + "|isBlock:" + isBlock);

            if (isBlock == 1) {
                mQqMgr.insertBlockUin(uin);
            } else if (isBlock == 0) {
                mQqMgr.deleteBlockUin(uin);
            }

        } else if (ACTION_BLOCK_QQ_NOTIFICATION.equals(action)) {

            // Passes (false, true), the reverse of the (true, false) pair used for login
            // registration.
            mQqMgr.notifyQQApi(false, true);

        } else if (ACTION_QQ_MSG_SENDED_NOTIFY.equals(action)) {
            // The result extra defaults to 0 when absent.
            int result = intent.getIntExtra(KEY_RESULT, 0);
            String msgId = intent.getStringExtra(KEY_MSG_ID);
            // 防止msgId为null或空的情况
            if (msgId != null && !msgId.equals("")) {
                mQqMgr.qqMsgSendedNofity(result, msgId);
            } else {
                QRomLog.e(TAG + ".onStartCommand", "msgId is error");
            }

        } else if (ACTION_QQ_ACCOUNT_LOGOUT.equals(action)) {
            // Logout stores the fixed literal "empty_uin" as the current uin rather than clearing
            // it.
            mQqMgr.changeCurrentUin("empty_uin");
        } else if (ACTION_QQ_ACCOUNT_LOGIN.equals(action)) {
            // Registration happens only when a setting record exists for the QQ package and its
            // isOpenPush flag is set; otherwise the login is only logged.
            AppSettingItem item = AppListDB.getInstance(this).getApp("com.tencent.mobileqq");
            if (item != null && item.isOpenPush) {
                Log.d(TAG + ".onStartCommand() " + ACTION_QQ_ACCOUNT_LOGIN, "QQ is isOpenPush");
                // The flag below decides whether registration runs now or 10000 ms later.
                boolean isRegImmediaate = intent.getBooleanExtra(KEY_IS_REG_IMMEDIATE, false);
                // A missing extra reads as false, so intents without it take the delayed path.
                if (isRegImmediaate) {
                    // 直接注册QQ react
                    QQMsgManager.getInstance(this).notifyQQApi(true, false);
                } else {
                    // 延迟10s
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG + ".onStartCommand() " + ACTION_QQ_ACCOUNT_LOGIN, "delay notifyQQApi");
                            // The runnable fetches the manager again through getInstance with the
                            // service as context instead of reading mQqMgr.
                            QQMsgManager.getInstance(QQMsgService.this).notifyQQApi(true, false);
                        }
                    }, 10000);
                }
            } else {
                Log.d(TAG + ".onStartCommand() " + ACTION_QQ_ACCOUNT_LOGIN, "QQ not OpenPush");
            }
        }

        // Every branch, including the early exits, returns the base class result.
        return super.onStartCommand(intent, flags, startId);
    }

}
