/*
 * Watches the call log and mirrors missed calls to the watch when notifications for the dialer
 * package are enabled. On each change, getMissedCalls takes the newest unread missed call. If that
 * call is newer than the stored timestamp, it remembers the call's id and posts a MissedCallNotify
 * that sends it after 3 seconds. getReadedMissedCallsFromPhone then re-queries the remembered ids.
 * For any call the user has since read, it removes the pending task, sends a cancel command to the
 * watch and drops the id. The ids list and mMissedCallTask carry state between these passes.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog.Calls;
import android.util.Log;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class MissedCallObserver extends ContentObserver {

    private Context mContext;
    private String TAG = "CallObserver";
    /**
     * Ids of missed calls scheduled for the watch and not yet seen as read; each id leaves the
     * list once its NEW column is 0.
     */
    private List<Integer> ids = new ArrayList<Integer>();
    /**
     * The same handler given to the ContentObserver, so the delayed show tasks run on its thread.
     */
    private Handler mHandler;
    /**
     * Holds only the most recently scheduled task; a task replaced here stays posted on the
     * handler.
     */
    private MissedCallNotify mMissedCallTask;

    public MissedCallObserver(Context context,Handler handler) {
        super(handler);
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        boolean isOpenNotify = AppListDB.getInstance(mContext).isOpenNotify(
                "com.tencent.dialer");
        QRomLog.v(TAG, "MissedCallObserver isOpenNotify ============== " + isOpenNotify);
        // When the setting is off, neither new missed calls nor reads are handled, and ids is left
        // as it is.
        if (isOpenNotify) {
            getMissedCalls();
            // Runs after getMissedCalls, so an id added during this change is part of the same
            // read check.
            getReadedMissedCallsFromPhone();
        }
    }

    public void getMissedCalls() {
        Cursor CallsCursor = null;
        try {
            // High-water mark of handled missed calls, so repeated onChange calls for the same
            // call schedule it only once.
            long latestMissedCallTime = SharePreferUtil
                    .getLatestMissedCallTime(mContext);

            CallsCursor = mContext
                    .getContentResolver()
                    .query(Calls.CONTENT_URI,
                            new String[] { Calls._ID,
                                    Calls.NUMBER, Calls.DATE },
                            "type = ? and new = ?",
                            new String[] {
                                    String.valueOf(Calls.MISSED_TYPE), "1" },
                            Calls.DEFAULT_SORT_ORDER);//最后的参数设置为按呼叫日期降序排列

            if (null == CallsCursor) {
                QRomLog.v(TAG,
                        "getMissedCalls qurey from database, and cursor is null");
                return;
            }

            //只处理最新的一条未接来电
            while (CallsCursor.moveToFirst()) {
                // moveToFirst together with the break below means at most the first row, the
                // newest unread missed call, is read; an empty cursor skips the body.
                int callLogId = CallsCursor.getInt(
                		CallsCursor.getColumnIndex(Calls._ID));
                long missedCallTime = CallsCursor.getLong(CallsCursor
                        .getColumnIndex(Calls.DATE));
                String missedCallNumber = CallsCursor.getString(CallsCursor
                        .getColumnIndex(Calls.NUMBER));

                QRomLog.v(TAG, "newMissedTime = " + missedCallTime
                        + " , newMissedNumber = " + missedCallNumber);
                QRomLog.v(TAG, "MissedCall : CurrentMissedTime = " + DateUtil.getDateFormatFromLong2FullString(missedCallTime) + " , LastMissedTime = " + DateUtil.getDateFormatFromLong2FullString(latestMissedCallTime));
                // For example, with 1000 stored and a call date of 2000, the value 2000 is stored
                // and the call is scheduled. A later change that sees the same row compares 2000 >
                // 2000 and skips it. Older unread calls below the mark are never sent.
                if (missedCallTime > latestMissedCallTime) {

                    SharePreferUtil.setLatestMissedCallTime(mContext,
                            missedCallTime);

                    ids.add(callLogId);
                    mMissedCallTask = new MissedCallNotify(missedCallNumber, callLogId);
                    // The 3000 ms delay lets a read that is detected before the task fires cancel
                    // the send.
                    mHandler.postDelayed(mMissedCallTask, 3000);
                }
                
                break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != CallsCursor) {
                CallsCursor.close();
                CallsCursor = null;
            }
        }

    }

    private void getReadedMissedCallsFromPhone() {
        long callTime;
        String number;
        int callLogId;
        int callIsNew;
        Cursor CallsCursor = null;

        Log.i(TAG, "getReadedMissedCallsFromPhone  : " + ids.size());
        try {
            // Builds one placeholder per id with matching arguments; for example, ids [5, 9] give
            // _id IN (?,?) with arguments {"5", "9"}.
            String[] paramsIndex = new String[ids.size()];
            StringBuilder inList = new StringBuilder(ids.size() * 2);
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) {
                    inList.append(",");
                }
                inList.append("?");
                paramsIndex[i] = "" + ids.get(i);
            }

            CallsCursor = mContext
                    .getContentResolver()
                    .query(Calls.CONTENT_URI,
                            new String[] { Calls._ID,
                                    Calls.NUMBER, Calls.NEW, Calls.DATE },
                            Calls._ID+ " IN (" + inList.toString() + ")", paramsIndex,
                            Calls.DEFAULT_SORT_ORDER);//最后的参数设置为按呼叫日期降序排列

            if (null == CallsCursor) {
                QRomLog.v(TAG,
                        "getReadedMissedCallsFromPhone qurey from database, and cursor is null");
                return;
            }

            while (CallsCursor.moveToNext()) {
            	callLogId = CallsCursor.getInt(CallsCursor
                        .getColumnIndex(Calls._ID));
                callTime = CallsCursor.getLong(CallsCursor
                        .getColumnIndex(Calls.DATE));
                number = CallsCursor.getString(CallsCursor
                        .getColumnIndex(Calls.NUMBER));
                callIsNew = CallsCursor.getInt(CallsCursor
                        .getColumnIndex(Calls.NEW));

                Log.i(TAG, "MissedCallReaded : callLogId = " +callLogId + " , number = " + number + " , callIsNew = " + callIsNew);
                // NEW set to 0 means the call has been seen on the phone, so the notice on the
                // watch is withdrawn.
                if (0 == callIsNew) {
                	removeCancelTaskIfNedd(number);
                    onCancelMissedCallNotify(number);
                    // The Integer cast selects remove(Object), which removes by value rather than
                    // by index.
                    ids.remove((Integer) callLogId);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != CallsCursor) {
                CallsCursor.close();
                CallsCursor = null;
            }
        }
    }
    
    private void removeCancelTaskIfNedd(String number){
    	// Matches by number rather than id, and only against the latest task.
    	if(mMissedCallTask != null && mMissedCallTask.number.equals(number)){
    		QRomLog.v(TAG, "removeCancelTaskIfNedd :::::: " + number);
    		mHandler.removeCallbacks(mMissedCallTask);
    		mMissedCallTask = null;
    	}
    }

    /**
     * 通知手表显示未接来电
     */
    public long onMissedCallShowReq(String number) {
        Log.i(TAG, "onMissedCallShowReq =================== " + number);
        // Returns whatever sendCallReq returns for code 12 and this number.
        return PhoneCallStateListener.sendCallReq(
                12, number);
    }

    /**
     * 取消手表上的来电通知
     */
    private void onCancelMissedCallNotify(String number) {
        Log.i(TAG, "---- onCancelMissedCallNotify ---- : " + number);
        // Sends command 202 with the number to the last connected device; if there is none,
        // nothing is sent.
        Device dev = DevMgr.getInstance()
						   .lastConnectedDev();
        if (dev != null) {
        	MsgSender.getInstance().sendCmd(
					dev, 202,
					new PhoneCallBackReq(number), null);
	    }

    }

    /**
     * Pairs a phone number with a call log id.
     */
    class CallNotify {
        public String phoneNumber;
        public int callId;

        public CallNotify(String phoneNumber, int callId) {
            this.phoneNumber = phoneNumber;
            this.callId = callId;
        }
    }

    /** 未接来电通知手表的runnable */
    class MissedCallNotify implements Runnable{
        public String number;
        public int callLogID;

        public MissedCallNotify(String number, int callLogID) {
            this.number = number;
            this.callLogID = callLogID;
        }

        @Override
        public void run() {
            // Sends the show request when the 3 s delay ends, unless removeCancelTaskIfNedd
            // removed this task first.
            onMissedCallShowReq(number);
            QRomLog.v(TAG, "MissedCall : Number = " + number + " , callLogId = " + callLogID);
        }
    }

}
