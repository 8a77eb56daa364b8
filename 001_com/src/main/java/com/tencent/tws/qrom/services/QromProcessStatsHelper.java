/*
 * Static front to a single QromProcessStats object. Publish creates that object once and publishes
 * the binder service. After that, the note methods feed it events and the getters read its lists.
 * Every call checks for the object first, so before publish the getters return null and the notes
 * do nothing. Wakelock notes drop uids below 10000, and alarm notes count only wakeup alarms while
 * the screen is off. Audio and location notes are posted to the object's handler as message codes,
 * while the rest call it directly. Two brightness helpers scale values by the
 * SCREEN_BRIGHTNESS_FACTOR setting.
 */
package com.tencent.tws.qrom.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.provider.Settings;
import android.qrom.powersave.ProcStats;

import java.util.List;

public class QromProcessStatsHelper {
    /**
     * Null until publish; every static method here shares it.
     */
    private static QromProcessStats mQromProcessStats = null;
	
    /*发布电量统计服务*/
    public static void publish(Context context) {
		// A second publish keeps the existing stats object but builds a new service object, whose
		// publish returns early because bPublish is static.
		if(mQromProcessStats == null){
	       mQromProcessStats = new QromProcessStats(context);   
		}
		new QromProcStatsService().publish(context);
    }

    /*保持cpu占用统计*/
    public static List<ProcStats> getPartialWakelockStats() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getPartialWakelockStats();
    }

    /*非partial类型占用cpu统计*/
    public static List<ProcStats> getNotPartialWakelockStats() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getNotPartialWakelockStats();
    }

    /*alarm占用cpu唤醒统计*/
    public static List<ProcStats> getAlarmStats() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getAlarmStats();
    }
    
	/*media scan占用cpu统计*/
    public static List<ProcStats> getMediaScanStats(){
	     return mQromProcessStats == null ? null : mQromProcessStats.getMediaScanStats();
    }
    
	public static List<String>  getMediaScanDirTimeouts(){
		return mQromProcessStats == null ? null : mQromProcessStats.getMediaScanDirTimeouts();
	}

    /*获取音频播放者*/
    public static List<String> getAudioClients() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getAudioClients();
    }

    /*暂停播放统计*/
    public static List<ProcStats> getAudioPauseClients() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getAudioPauseClients();
    }

    /*获取位置传感器注册程序*/
    public static List<String> getLocationClients() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getLocationClients();
    }

    /*获取位置传感器耗电数据*/
    public static List<ProcStats> getLocationClientsInfo() {
	    return mQromProcessStats == null ? null : mQromProcessStats.getLocationClientsInfo();
    }

    public static void clearData(){
		if(mQromProcessStats != null){
	       mQromProcessStats.clearData();
		}
	}

    
	/*统计cpu占用各个事件*/
    public static void noteStartWakeLock(int flags,  int uid,  int pid) {
        // Android gives app uids values from 10000 up (Process.FIRST_APPLICATION_UID), so system
        // uids are never counted.
        if(mQromProcessStats == null||uid<10000){
			return;
		}
		mQromProcessStats.noteStartWakeLock(flags, uid, pid);
    }
    
	public static void noteStopWakeLock(int flags,  int uid,  int pid) {
		if(mQromProcessStats == null||uid<10000){
			return;
		}
		mQromProcessStats.noteStopWakeLock(flags, uid, pid);
    }
	
	/*wakelock开始：有WorkSource时按其中每个应用uid计入，否则按持有者uid计入*/
	public static void noteStartWakeLockSource(int flags,  int ownerUid,  int ownerPid, WorkSource workSource) {
		// With a WorkSource, one lock is counted once for each app uid in it, all with the owner's
		// pid, and the owner uid itself is not counted. For example, a source holding uids 1000
		// and 10050 records only 10050.
		if (workSource != null) {
			int N = workSource.size();
			int uid;
			for (int i=0; i<N; i++) {
			    uid = workSource.get(i);
				QromProcessStats.debugLog("noteStartWakeLockSource:(workSource != null) flags = "
						+ flags + ", (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) = "
						+ (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) + ", pid = " + ownerPid
						+ ", uid = " + uid);
				if(mQromProcessStats != null && uid>=10000){
					mQromProcessStats.noteStartWakeLock(flags, uid, ownerPid);
				}
			}
		} else {
			QromProcessStats.debugLog("noteStartWakeLockSource:(workSource == null) flags = "
					+ flags + ", (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) = "
					+ (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) + ", ownerUid = " + ownerUid
					+ ", ownerPid = " + ownerPid);
			if(mQromProcessStats != null && ownerUid>=10000){
	            mQromProcessStats.noteStartWakeLock(flags, ownerUid, ownerPid);
			}
		}
	}

	/*wakelock结束：有WorkSource时按其中每个应用uid计入，否则按持有者uid计入*/
	public static void noteStopWakeLockSource(int flags,  int ownerUid,  int ownerPid, WorkSource workSource) {
		// Uses the same attribution as the start path, so a stop reaches the same uids the
		// matching start counted.
		if (workSource != null) {
			int N = workSource.size();
			int uid;
			for (int i=0; i<N; i++) {
			    uid = workSource.get(i);
				QromProcessStats.debugLog("noteStopWakeLockSource:(workSource != null) flags = "
						+ flags + ", (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) = "
						+ (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) + ", pid = " + ownerPid
						+ ", uid = " + uid);
				if(mQromProcessStats != null && uid>=10000){
	                mQromProcessStats.noteStopWakeLock(flags, uid, ownerPid);
				}
			}
		} else {
			QromProcessStats.debugLog("noteStopWakeLockSource:(workSource == null) flags = "
					+ flags + ", (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) = "
					+ (flags & PowerManager.WAKE_LOCK_LEVEL_MASK) + ", ownerUid = " + ownerUid
					+ ", ownerPid = " + ownerPid);
			if(mQromProcessStats != null && ownerUid>=10000){
				mQromProcessStats.noteStopWakeLock(flags, ownerUid, ownerPid);
			}
		}
	}
    
    public static void noteAlarmRequest(int operation, PendingIntent intent) {
		// ELAPSED_REALTIME and RTC are the non-wakeup alarm types, so only wakeup alarms get past
		// this check.
		if(operation == AlarmManager.ELAPSED_REALTIME || operation == AlarmManager.RTC){
		   return;
		}
        // Alarms are counted only while the stats object sees the screen off, and they are keyed
        // by the PendingIntent's target package.
        if (mQromProcessStats==null || mQromProcessStats.bScreenOn || intent==null) {
            return;
        }
        mQromProcessStats.noteAlarmRequest(operation, intent.getTargetPackage());
    }

    public static void noteAudioStartFromSer(int pid) {
		if(mQromProcessStats != null){
	       // The pid travels as arg1 with arg2 set to -1. Codes 4, 5 and 11 carry start, stop and
	       // pause.
	       mQromProcessStats.mHandler.sendMessage(mQromProcessStats.mHandler.obtainMessage(4, pid, -1));
		}
	}
	
    public static void noteAudioStopFromSer(int pid) {
		if(mQromProcessStats != null){
	       mQromProcessStats.mHandler.sendMessage(mQromProcessStats.mHandler.obtainMessage(5, pid, -1));
		}
	}

    public static void noteAudioPauseFromSer(int pid) {
		if(mQromProcessStats != null){
	       mQromProcessStats.mHandler.sendMessage(mQromProcessStats.mHandler.obtainMessage(11, pid, -1));
		}
	}

    /**
     * Widget add and remove events are only logged and never reach the stats object.
     */
    public static void noteAppWidgetAdd(int appWidgetId,  String pkgName) {
	    QromProcessStats.debugLog("widget add " + pkgName + ":" + appWidgetId);
    }

    public static void noteAppWidgetRemove(int appWidgetId) {
    	QromProcessStats.debugLog("remove widget :" + appWidgetId);
    }

    public static void noteLocationManagerAdd(String provider) {
		if(mQromProcessStats != null){
	       // The provider name travels as the message object, with code 6 for add and 7 for
	       // remove.
	       mQromProcessStats.mHandler.sendMessage(mQromProcessStats.mHandler.obtainMessage(6, provider));
		}
	}

    public static void noteLocationManagerRemove(String provider) {
		if(mQromProcessStats != null){
	       mQromProcessStats.mHandler.sendMessage(mQromProcessStats.mHandler.obtainMessage(7, provider));
		}
	}

    public static int modifyQromTemporaryScreenBrightness(Context aContext, int retval, int min) {
        float qromTemporaryService = Settings.System.getFloat(aContext.getContentResolver(), "SCREEN_BRIGHTNESS_FACTOR", 1.0f);
        // Scales the distance above min by the factor while keeping min fixed. With min 10, retval
        // 110 and factor 0.5, the result is 10 + 100*0.5 = 60. The default factor 1.0 returns
        // retval unchanged, and the cast truncates toward zero.
        retval = (int) (min + (retval - min) * qromTemporaryService);
        return retval;
    }

    static public float modifyQromTemporaryScreenAutoBrightness(Context aContext, float temp) {
        // Scales around -1 rather than 0. With temp 0.2 and factor 0.5 the result is 1.2*0.5-1 =
        // -0.4, and temp -1 stays -1 for any factor.
        temp = (temp + 1.0f) * Settings.System.getFloat(aContext.getContentResolver(), "SCREEN_BRIGHTNESS_FACTOR", 1.0f) - 1.0f;
        return temp;
    }

	/**
	 * Calls the stats object directly rather than through its handler, so the work runs on the
	 * caller's thread.
	 */
	public static void noteMediaScanRequest(int uid,  String direcory){
		if(mQromProcessStats != null){
		    mQromProcessStats.noteMediaScanRequest(uid, direcory);
		}
	}
	
	public static void noteMediaScanDirTimeout(String direcory){
		if(mQromProcessStats != null){
		   mQromProcessStats.noteMediaScanDirTimeout(direcory);
		}
	}
}
