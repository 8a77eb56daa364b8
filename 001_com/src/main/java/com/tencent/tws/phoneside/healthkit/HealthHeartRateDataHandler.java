/*
 * Takes heart-rate records from the watch as a command handler, saves them to the heart-rate
 * provider and broadcasts ACTION_REFRESH_HEARTRATE_DATA so the UI can reload. Saves,
 * delivery-status moves and clearing are posted to one lazily started HandlerThread, so they run
 * in order off the caller's thread. The reads getAllNotSendHeartRateData and getHeartRateHistory
 * run on the caller's thread instead. History is reduced to one highest and one lowest record per
 * day for charting. Helpers can log records and append a readable dump of them to an hourly text
 * file on external storage.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.healthkit.db.HeartRateDataImpl;
import com.tencent.tws.phoneside.healthkit.db.HeartrateProviderManager;
import com.tencent.tws.proto.HealthDataEx;
import com.tencent.tws.proto.HealthDataExArray;
import com.tencent.tws.util.DateUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import qrom.component.log.QRomLog;

public class HealthHeartRateDataHandler implements ICommandHandler {

    /**
     * Broadcast action sent after each save; receivers reload heart-rate data.
     */
    public static final String ACTION_REFRESH_HEARTRATE_DATA = "action_refesh_heartrate_data";
    public static final String TAG = HealthHeartRateDataHandler.class.getName();
    public static final int HISTORY_COUNT_MIN = 6;
    public static final int HISTORY_COUNT_MAX = 29;
    public static final int AWARENESS_STATIC = 0;
    public static final int AWARENESS_WALK = 1;
    public static final int AWARENESS_RUN = 2;
    public static final int AWARENESS_LONG_STATIC = 3;

    private static HealthHeartRateDataHandler g_instance = null;
    /**
     * Provider manager bound to the application context when the singleton is created; every
     * database read and write goes through it.
     */
    private HeartrateProviderManager mHeartrateStore = HeartrateProviderManager.getInstance(TheApplication.getInstance());
    private static String UPDATE_DB_NAME = "heartrate_update_db_name";
    /**
     * Lock used only by getInstance's double-checked creation.
     */
    private static Object g_lock = new Object();
    private HandlerThread mHandlerDBThread;
    private Handler mWorkerDBHandler;

    public static HealthHeartRateDataHandler getInstance() {
        if (g_instance == null) {
            synchronized(g_lock) {
                if (g_instance == null) {
                    g_instance = new HealthHeartRateDataHandler();
                }
            }
        }
        return g_instance;
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        QRomLog.e(TAG,"*****HealthHeartRateDataHandler  doCommand");
        saveHealthRateData2DB(oMsg);
        return false;
    }

    /**
     * Synchronized so concurrent callers start one thread; the handler is rebuilt on every call,
     * but each one shares the same looper, so posted tasks keep their order.
     */
    private void initUpdateHandler(){
        synchronized (this) {
            if(mHandlerDBThread == null){
                mHandlerDBThread = new HandlerThread(UPDATE_DB_NAME);
                mHandlerDBThread.start();
            }

            if(mHandlerDBThread.getLooper() != null){
                mWorkerDBHandler = new Handler(mHandlerDBThread.getLooper());
            }
        }
    }
    private void saveHealthRateData2DB(final TwsMsg oMsg){

        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable(){
            @Override
            public void run() {
                // Decodes the JCE array from the message body starting at the content offset,
                // saves it synchronously on this thread, then broadcasts the refresh.
                HealthDataExArray healthDataExArray = new HealthDataExArray();
                healthDataExArray.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
                mHeartrateStore.synchronousSaveHeartRate(healthDataExArray, null);
                refreshUIReceiver(GlobalObj.g_appContext);
            }

        });
    }
    /**
     * Changes records in fromStatus to toStatus through the provider on the DB thread, after any
     * saves queued earlier.
     */
    public void updateHeartRateDeliveryStatus(final int fromStatus,final int toStatus) {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable(){
            @Override
            public void run() {
                QRomLog.d(TAG, "updateHeartRateDeliveryStatus from " + fromStatus + " toStatus:" + toStatus + " time:"
                        + DateUtil.getTimeDayString(System.currentTimeMillis()));
                mHeartrateStore.updateHeartRateDataDeliveryStatus(fromStatus, toStatus);
            }
        });
        
    }

    /**
     * Like updateHeartRateDeliveryStatus, but moves only the given records, so records saved after
     * they were read keep their status.
     */
    public void updateHeartRateDeliveryStatus(final HealthDataExArray heartrates, final int fromStatus, final int toStatus) {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable(){
            @Override
            public void run() {
                mHeartrateStore.updateHeartRateDataDeliveryStatus(heartrates, fromStatus, toStatus);
            }
        });
    }

    /**
     * Runs on the caller's thread, so saves still queued on the DB thread may not be reflected.
     */
    public HealthDataExArray getAllNotSendHeartRateData() {
        return mHeartrateStore.getAllNotSendHeartRateData();
    }
    /**
     * Loads the raw records for the day span, then reduces them to a daily maximum and minimum.
     */
    public HeartRateDataImpl getHeartRateHistory(int day) {
        ArrayList<HealthDataEx> array = mHeartrateStore.getHeartRateHistoryForDays(day);
        return heartRateSportDataDeleteSame(day,array);
    }

    public void refreshUIReceiver(Context context){
        QRomLog.d(TAG, "refreshUIReceiver send");
        Intent intent = new Intent(ACTION_REFRESH_HEARTRATE_DATA);
        context.sendBroadcast(intent);
    }

    /**
     * Returns null for null or empty input; otherwise the caller's list loses every record that
     * falls in a counted day.
     */
    private HeartRateDataImpl heartRateSportDataDeleteSame(int day,ArrayList<HealthDataEx> params) {
        if (params == null || params.size() == 0){
            return null;
        }
        QRomLog.w(TAG, "heartRateSportDataDeleteSame params.toString = " + params.toString());
        HeartRateDataImpl heartRateDataImpl = new HeartRateDataImpl();
        ArrayList<HealthDataEx> maxHealth = new ArrayList<>();
        ArrayList<HealthDataEx> minHealth = new ArrayList<>();
        ArrayList<HealthDataEx> healthTmp = new ArrayList<HealthDataEx>();;
        long before,after,timestampTmp;
        HealthDataEx maxHeal,minHeal,heals;
        // Walks from day down to 0, taking each window from getDateBeforeDays(i) inclusive to
        // getDateBeforeDays(i-1) exclusive; day = 6 gives seven entries in each list, one per day.
        for (int i=day;i>=0;i--){
            before = HeartrateProviderManager.getDateBeforeDays(i);
            after = HeartrateProviderManager.getDateBeforeDays(i-1);
            healthTmp.clear();
            for (int j=0;j<params.size();j++){
                timestampTmp = params.get(j).getTimestamp();
                if (timestampTmp>=before && timestampTmp<after){
                    healthTmp.add(params.get(j));
                    // Removing shifts later elements left, so j steps back to check the one that
                    // moved into slot j; each record is counted in one day only.
                    params.remove(j);
                    j--;
                }
            }

            // An empty day gets one placeholder with value -1, the same object placed in both
            // lists, so every day keeps its slot.
            if (healthTmp.size() == 0){
               heals = new HealthDataEx();
                heals.setValue(-1);
                maxHealth.add(heals);
                minHealth.add(heals);
            }else if (healthTmp.size() == 1){
                maxHealth.add(healthTmp.get(0));
                minHealth.add(healthTmp.get(0));
            }else {
                maxHeal = healthTmp.get(0);
                minHeal = healthTmp.get(0);
                // Strict comparisons mean ties keep the earliest record with that value.
                for (int k=0;k<healthTmp.size();k++){
                    if (maxHeal.value<healthTmp.get(k).value){
                        maxHeal = healthTmp.get(k);
                    }
                    if (minHeal.value>healthTmp.get(k).value){
                        minHeal = healthTmp.get(k);
                    }
                }
                maxHealth.add(maxHeal);
                minHealth.add(minHeal);
            }
        }
        heartRateDataImpl.maxHealths = maxHealth;
        heartRateDataImpl.minHealths = minHealth;

        return heartRateDataImpl;
    }

    /**
     * Queued on the DB thread, so it runs after saves already posted there.
     */
    public void clearCurrentAccountHealthData() {
        initUpdateHandler();
        mWorkerDBHandler.post(new Runnable(){
            @Override
            public void run() {
                mHeartrateStore.clearTableData();
            }

        });

    }
    /**
     * Logs each record, then appends the same records to the hourly dump file.
     */
    private void printHealthRateData(HealthDataExArray healthDataArray) {

        if (healthDataArray != null) {
            ArrayList < HealthDataEx > healthDataExs = healthDataArray.getHealthDatasEx();
            for (int i = 0; i < healthDataExs.size(); i++) {
                HealthDataEx healthDataEx = healthDataExs.get(i);
                QRomLog.e(TAG,
                    "HealthDataHandler received : deviceId = " + healthDataEx.getDeviceid() + " ,type = "
                            + healthDataEx.getHealthtype() + " ,time = "
                            + DateUtil.getTimeDayString(healthDataEx.getTimestamp()) + " ,value = "
                            + healthDataEx.getValue()
                            + " ,accuracy = " + healthDataEx.getAccuracy()
                            + ", motiontype = " + healthDataEx.getMotiontype());

            }

            WriteHeartrateData(healthDataExs);
        }
    }
    /**
     * Sorts newest first: the larger timestamp comes before the smaller.
     */
    private class SortByTimeStamp implements Comparator<HealthDataEx>{
        @Override
        public int compare(HealthDataEx lhs, HealthDataEx rhs) {
            return lhs.getTimestamp() > rhs.getTimestamp() ? -1 : (lhs.getTimestamp() < rhs.getTimestamp() ? 1 : 0);
        }
    }


    private  void WriteHeartrateData(ArrayList < HealthDataEx > healthDatas) {
        // One file per hour, named with the yyyy-MM-dd-HH stamp; each call appends a begin marker,
        // one line per record and an end marker, opening the file again for each line.
        String strFile = getSDPath() + "/heartlog/heartrate"+ getTimeDayString(System.currentTimeMillis()) + ".txt";
        String strContent = new String();
        strContent = "\nbegin record \n";
        WriteFileAppend(strFile,strContent);
        if(healthDatas!=null && healthDatas.size()>0){
            for (int i = 0; i < healthDatas.size(); i++) {
                HealthDataEx healthDataEx = healthDatas.get(i);
                strContent =
                    "HealthDataHandler received : deviceId = " + healthDataEx.getDeviceid() + " ,type = "
                            + healthDataEx.getHealthtype() + " ,time = "
                            + DateUtil.getTimeDayString(healthDataEx.getTimestamp()) + " ,value = "
                            + healthDataEx.getValue()
                            + " ,accuracy = " + healthDataEx.getAccuracy()
                            + ", motiontype = " + healthDataEx.getMotiontype()+"\n";
               
                 WriteFileAppend(strFile,strContent);
             

            }
        }
        strContent = "end  record \n";
        WriteFileAppend(strFile,strContent);
    }
    
    /**
     * A new formatter per call, since a SimpleDateFormat holds mutable state while formatting.
     */
    public static String getTimeDayString(long t) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH");
        return sdf.format(new Date(t));
    }

    /**
     * Uses the external storage root when its state is MEDIA_MOUNTED.
     */
    private String getSDPath() {

        File sdDir = null; 
        boolean sdCardExist = Environment.getExternalStorageState()   
                            .equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在   
        if(sdCardExist)   
        {                               
          sdDir = Environment.getExternalStorageDirectory();//获取根目录   
        }   
      return sdDir.toString(); 
    }
    
    /**
     * Append mode lets repeated writes to the same hourly file accumulate; IOException is printed
     * and swallowed, so callers never see write failures.
     */
    private static void WriteFileAppend(String file,String conent) {
        try {

            FileWriter fw = new FileWriter(file, true);
            fw.write(conent);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
