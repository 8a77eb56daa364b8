/*
 * Decodes music payloads received from the watch and passes each decoded object to one registered
 * callback. Both decode methods build a stream over the message bytes, starting at the content
 * offset, fill a fresh object through readFrom, and then hand it on. When no callback is set, the
 * decoded value is dropped.
 */
package com.tencent.tws.phoneside.music;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.music.MusicCommand;
import com.tencent.tws.music.WatchInfo;

public class MusicRecvController {

	
	public interface MusicRecvCallback{
		public void updateView(MusicCommand oMusicAttribute);
		public void getWatchInfo(WatchInfo oItem);
	}
	private static volatile MusicRecvController g_Instance = null;
	
	private static final byte[] sync_music = new byte[0];
	
	/**
	 * Only one listener is held: each setMusicRecvCallback call replaces the previous one, and
	 * setting null stops delivery.
	 */
	private MusicRecvCallback  musicRecvCallback = null;
	
	public void setMusicRecvCallback(MusicRecvCallback call){
	    musicRecvCallback = call;
	}
	
	public static MusicRecvController getInstance(){
		if(null ==  g_Instance){
			// Double-checked locking: the volatile field lets the second null check see an
			// instance that another thread has finished creating, so only one controller is ever
			// built.
			synchronized (sync_music) {
				if(null == g_Instance){
					g_Instance = new MusicRecvController();
				}
			}
		}
		
		return g_Instance;
	}
	
	/**
	 * 接收watch发过来的音乐播放命令
	 * */
	public boolean getRecvCommand(TwsMsg oMsg, Device oDeviceFrom){
		boolean isMusicReceiver = false;
		final JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		MusicCommand oReqMusicAttribute = new MusicCommand();
		oReqMusicAttribute.readFrom(oIn);
		if(musicRecvCallback != null){
		    musicRecvCallback.updateView(oReqMusicAttribute);
		}
		return isMusicReceiver;
	}
	
	/**
     * 接收watch发过来的音乐播放信息
     * */
	public boolean getWatchInfo(TwsMsg oMsg, Device oDeviceFrom){
	    boolean is = false;
	    final JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        
        WatchInfo item = new WatchInfo();
        item.readFrom(oIn);
        if (musicRecvCallback != null) {
            musicRecvCallback.getWatchInfo(item);
        }
        return is;
	}
}
