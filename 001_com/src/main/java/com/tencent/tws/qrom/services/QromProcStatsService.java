/*
 * Binder service for process power statistics. Publish registers one instance under
 * qrom_proc_stat, and getService gives callers a cached proxy to it. Every other method forwards
 * to the matching static method of QromProcessStatsHelper. Queries return whatever the helper
 * returns, including null before the helper has created its stats object. Audio notes are queued
 * there as handler messages rather than applied at once.
 */
package com.tencent.tws.qrom.services;

import android.content.Context;
import android.os.ServiceManager;
import android.qrom.powersave.IQromProcStats;
import android.qrom.powersave.ProcStats;

import java.util.List;

public class QromProcStatsService extends IQromProcStats. Stub{
	static boolean bDebug = true;
	final static String	 TAG = "QromPowerSave";
	/**
	 * bPublish and mContext are static, so only the first publish call across all instances
	 * registers a binder. Later calls return without touching mContext.
	 */
	static boolean bPublish = false;
	static Context mContext;
	static IQromProcStats	sService;
	
	public void publish(Context context){
		if(bPublish){
		   return;
		}
		mContext = context;
		ServiceManager.addService("qrom_proc_stat", asBinder());
		bPublish = true;
	}
	
	/**
	 * Caches the first proxy found. If the lookup finds no service the cache stays null, and the
	 * next call looks it up again.
	 */
	public static IQromProcStats getService(){
	    if(sService != null){
			return sService;
	    }
		sService = Stub.asInterface(ServiceManager.getService("qrom_proc_stat"));
		return sService;
	}
	
	/**
	 * Returns once the message is queued; the stats object's handler applies the audio change
	 * later on its own thread.
	 */
	public void noteAudioStart(int pid){
		QromProcessStatsHelper.noteAudioStartFromSer(pid);
	}
	
	public void noteAudioStop(int pid){
		QromProcessStatsHelper.noteAudioStopFromSer(pid);
	}
	
	public void noteAudioPause(int pid){
		QromProcessStatsHelper.noteAudioPauseFromSer(pid);
	}
	
	public List<ProcStats> getWakelockStats(){
		return QromProcessStatsHelper.getPartialWakelockStats();
	}
	
	/*Wakelock stats of all types other than PARTIAL_WAKE_LOCK*/
	public List<ProcStats> getNotPartialWakelockStats(){
		return QromProcessStatsHelper.getNotPartialWakelockStats();
	}
	
	public List<ProcStats> getAlarmStats(){
		return QromProcessStatsHelper.getAlarmStats();
	}
	
	public List<String> getAudioClients(){
       return QromProcessStatsHelper.getAudioClients();
	}
	
	public List<ProcStats> getAudioPauseClients(){
       return QromProcessStatsHelper.getAudioPauseClients();
	}
	
	public List<String> getLocationClients(){
		return QromProcessStatsHelper.getLocationClients();
	}
	
	public List<ProcStats> getLocationClientsInfo(){
        return QromProcessStatsHelper.getLocationClientsInfo();
	}
	
	/**
	 * Clears the stats object's collected data, and does nothing if the object has not been
	 * created yet.
	 */
	public void clearData(){
		QromProcessStatsHelper.clearData();
	}
	
	public void noteMediaScanRequest(int uid, String direcory){
		QromProcessStatsHelper.noteMediaScanRequest(uid, direcory);
	}
	
	public List<ProcStats> getMediaScanStats(){
		return QromProcessStatsHelper.getMediaScanStats();
	}
	
	public void noteMediaScanDirTimeout(String direcory){
		QromProcessStatsHelper.noteMediaScanDirTimeout(direcory);
	}
	
	public List<String> getMediaScanDirTimeouts(){
		return QromProcessStatsHelper.getMediaScanDirTimeouts();
	}
}
