/*
 * Sends music data from the phone to the watch that is connected at the moment of the call,
 * through a shared singleton. Each send method asks the device manager for the connected device
 * and passes the payload, with its command code, to the message sender. When no device is
 * connected, the call returns without sending or reporting anything. No state is kept between
 * calls apart from the singleton itself.
 */
package com.tencent.tws.phoneside.music;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.music.MusicAttribute;
import com.tencent.tws.music.MusicCommand;
import com.tencent.tws.music.MusicPath;
import com.tencent.tws.music.MusicPathName;
import com.tencent.tws.music.MusicPhoneCmd;
import com.tencent.tws.music.MusicSong;
import com.tencent.tws.music.MusicTrackInfo;

public class MusicSendController {
	
	/**
	 * This lock object is used only to create the singleton; an empty array is enough because only
	 * its monitor is used.
	 */
	private static final byte[] sync_music = new byte[0];
	
	private static volatile MusicSendController g_Instance = null;
	
    /**
     * Double-checked locking over the volatile field, so concurrent first calls still produce a
     * single instance.
     */
    public static MusicSendController getInstance(){
		if(null ==  g_Instance){
			synchronized (sync_music) {
				if(null == g_Instance){
					g_Instance = new MusicSendController();
				}
			}
		}
		
		return g_Instance;
	}
    
    /**
     * 发送命令
     * */
    public void sendCommand(MusicAttribute oMusicAttribute)
    {
    	Device oConnectedDev = DevMgr.getInstance().connectedDev();
    	if(oConnectedDev != null)
    	{
    		MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_MUSIC_RECV, oMusicAttribute, null);
    	}
    }
    
    /**
     * 发送歌曲信息
     * */
    public void sendSong(MusicSong oItem)
    {
    	Device oConnectedDev = DevMgr.getInstance().connectedDev();
    	if(oConnectedDev != null)
    		MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_MUSIC_SEND_SONG, oItem, null);
    }
    
    public void sendPhoneCommand(MusicPhoneCmd oItem)
    {
    	Device oConnectedDev = DevMgr.getInstance().connectedDev();
    	if(oConnectedDev != null)
    		MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_MUSIC_SEND_COMMAND, oItem, null);
    }
    
    public void sendAlbumPath(MusicPhoneCmd  oItem)
    {
    	Device oConnectedDev = DevMgr.getInstance().connectedDev();
    	// Sends with the same command code as sendMusicPath, so the watch receives both under that
    	// one code.
    	if(oConnectedDev != null)
    		MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_MUSIC_SEND_PATH, oItem, null);
    }
    
    public void sendMusicTrackInfo(MusicTrackInfo itemInfo){
    	Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if(oConnectedDev != null)
            MsgSender.getInstance().sendCmd(oConnectedDev,MsgCmdDefine.CMD_MUSIC_SEND_TRACKINFO,
                    itemInfo, null);
    }
    
    public void sendMusicPath(MusicPath item){
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if(oConnectedDev != null)
            MsgSender.getInstance().sendCmd(oConnectedDev,MsgCmdDefine.CMD_MUSIC_SEND_PATH,
                    item, null);
    }
    
    public void sendMusicPathName(MusicPathName item){
          Device oConnectedDev = DevMgr.getInstance().connectedDev();
          // Path names go out under the album command code, not under the path code.
          if(oConnectedDev != null)
              MsgSender.getInstance().sendCmd(oConnectedDev,MsgCmdDefine.CMD_MUSIC_SEND_ALBUM,
                      item, null);
      }
    
    public void sendWatchInfo(MusicCommand command){
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev != null) {
            // The command code here is the literal 7052 rather than a named constant from
            // MsgCmdDefine.
            MsgSender.getInstance().sendCmd(oConnectedDev, 7052,
                    command, null);
        }
    }
}
