/*
 * Turns SMS inbox changes into watch notifications. onSmsDataChange debounces change notices by
 * posting a delayed message to a handler on the manager's own HandlerThread. On that thread,
 * handleReceivedSms queries unread inbox rows dated from the manager's start, skips ids that SmsDB
 * already holds, records the new ones and sends them as one batch. callApiToParse instead submits
 * a ParseTask to a single-thread executor, and callApiToParseScenseSms builds a one-item list for
 * a single message. Both lists end in sendSms, which packs them with the alarm type for the
 * connected device, or drops them when no device is connected.
 */
package com.tencent.tws.scensesms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.notifications.db.SmsDB;
import com.tencent.tws.phoneside.utils.ContactUtils;
import com.tencent.tws.proto.SmsReceivedInfo;
import com.tencent.tws.proto.SmsReceivedNotify;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

/**
 * Forwards SMS received on the phone to the watch (cmd 10). SmsObserver reports inbox changes;
 * each unread message that arrived after this manager started is sent once (SmsDB keeps the ids
 * already sent).
 */
public class SmsParseManager {

    private static final String TAG = "SmsParseManager";
    /**
     * Only the inbox is queried, so sent and draft messages never count.
     */
    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    /**
     * The only message code used; removeMessages on it drops a pending run before a new one is
     * queued.
     */
    private static final int MSG_SMS_CHANGED = 1;
    /** Coalesces the bursts of changes one SMS causes. */
    private static final long CHANGE_DELAY_MS = 500;

    /**
     * Created lazily under the class lock; nothing shown clears it or quits its thread.
     */
    private static SmsParseManager sInstance;

    private final SmsParseHandler mHandler;
    /**
     * A single worker thread, so submitted test messages are handled one at a time in submission
     * order.
     */
    private final ExecutorService mParseExecutor = Executors.newSingleThreadExecutor();
    /**
     * Wall-clock milliseconds at creation. The inbox query keeps only rows dated at or after it,
     * so messages already unread before the manager existed are never forwarded.
     */
    private final long mStartTime;

    public static synchronized SmsParseManager getInstance() {
        if (sInstance == null) {
            sInstance = new SmsParseManager();
        }
        return sInstance;
    }

    private SmsParseManager() {
        mStartTime = System.currentTimeMillis();
        // The thread is started before getLooper so the handler has a live looper to bind to.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        mHandler = new SmsParseHandler(this, thread.getLooper());
    }

    /**
     * The SMS store changed; new messages are looked up shortly after.
     */
    public void onSmsDataChange() {
        // Removing the pending message before re-posting restarts the 500 ms wait. Changes at 0,
        // 200 and 400 ms therefore give a single query at about 900 ms.
        mHandler.removeMessages(MSG_SMS_CHANGED);
        mHandler.sendEmptyMessageDelayed(MSG_SMS_CHANGED, CHANGE_DELAY_MS);
    }

    /**
     * Sends one message as if it had just arrived (test screen); smsCenterNum is the extra info.
     */
    public void callApiToParse(String phone, String smsCenterNum, String content) {
        mParseExecutor.submit(new ParseTask(this, phone, content, smsCenterNum));
    }

    /**
     * The project holds no scene-SMS engine, so the message goes to the watch as a plain SMS.
     */
    void callApiToParseScenseSms(String number, String info, String extra) {
        QRomLog.d(TAG, "parse sms from " + number + ", extra " + extra);
        ArrayList<SmsReceivedInfo> list = new ArrayList<SmsReceivedInfo>();
        // The id sent to the watch is the current time in seconds, cast to int. Milliseconds are
        // dropped, so two calls within the same second share an id.
        long now = System.currentTimeMillis();
        list.add(new SmsReceivedInfo((int) (now / 1000), number, getContactName(number), info,
                DateUtil.getDateFormatFromLong2String(now)));
        sendSms(list);
    }

    /**
     * Runs on the manager's thread: collects the unread inbox messages not yet sent.
     */
    void handleReceivedSms() {
        Context context = GlobalObj.g_appContext;
        SmsDB smsDB = SmsDB.getInstance(context);
        ArrayList<SmsReceivedInfo> list = new ArrayList<SmsReceivedInfo>();
        Cursor cursor = null;
        try {
            // The selection keeps unread rows (read = 0) dated at or after the start time, oldest
            // first, so the list and SmsDB receive them in arrival order.
            cursor = context.getContentResolver().query(SMS_INBOX,
                    new String[] {"_id", "address", "body", "date"}, "read = 0 AND date >= ?",
                    new String[] {String.valueOf(mStartTime)}, "date ASC");
            while (cursor != null && cursor.moveToNext()) {
                // The inbox _id is both the key for de-duplication and the id sent to the watch.
                int id = cursor.getInt(0);
                // A row already in SmsDB was recorded on an earlier pass, for example when one
                // message caused several change notices.
                if (smsDB.hasSms(id)) {
                    continue;
                }
                String address = cursor.getString(1);
                String body = cursor.getString(2);
                // The id is recorded before sendSms runs, so the message counts as handled whether
                // or not a watch is connected at send time.
                smsDB.addSms(id, body);
                list.add(new SmsReceivedInfo(id, address, getContactName(address), body,
                        DateUtil.getDateFormatFromLong2String(cursor.getLong(3))));
            }
        } catch (Exception e) {
            QRomLog.e(TAG, "read sms inbox fail: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!list.isEmpty()) {
            // SmsDB is trimmed only when this pass added something.
            smsDB.delAndOnlyStoreThe50Latest();
            sendSms(list);
        }
    }

    /**
     * Falls back to the number itself when no contact name is found, and to "" for an empty
     * number, so the name field is never null.
     */
    private String getContactName(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String name = ContactUtils.getContactName(GlobalObj.g_appContext, number);
        return TextUtils.isEmpty(name) ? number : name;
    }

    private void sendSms(ArrayList<SmsReceivedInfo> list) {
        Device dev = DevMgr.getInstance().connectedDev();
        // There is no queue: with no connected device the batch is logged and discarded.
        if (dev == null) {
            QRomLog.d(TAG, "no connected watch, " + list.size() + " sms not sent");
            return;
        }
        // The count field is the list size, and the alarm type is read from preferences at send
        // time.
        SmsReceivedNotify notify = new SmsReceivedNotify(list.size(), list,
                SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        MsgSender.getInstance().sendCmd(dev, MsgCmdDefine.CMD_POST_SMS_RECEIVED, notify, null);
    }
}
