package com.tencent.tws.phoneside.music;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.music.MusicAttribute;
import com.tencent.tws.music.MusicCommand;
import com.tencent.tws.music.MusicPath;
import com.tencent.tws.music.MusicPathName;
import com.tencent.tws.music.MusicTrackInfo;

public final class MusicSender {
	private static final byte[] LOCK = new byte[0];
	private static volatile MusicSender instance = null;

	/**
	 * All send methods are static, so sending never needs this instance.
	 */
	public static MusicSender getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new MusicSender();
				}
			}
		}
		return instance;
	}

	/**
	 * Every send here does nothing when no device is connected, and the message is not kept for
	 * later. The null callback means no reply is tracked.
	 */
	public static void sendAttribute(MusicAttribute paramMusicAttribute) {
		Device localDevice = DevMgr.getInstance().connectedDev();
		if (localDevice != null) {
			// Attributes go out under 32, the same value MusicCommandHandler treats as an incoming
			// music command.
			MsgSender.getInstance().sendCmd(localDevice,
					MsgCmdDefine.CMD_MUSIC_RECV, paramMusicAttribute, null);
		}
	}

	public static void sendTrackInfo(MusicTrackInfo paramMusicTrackInfo) {
		Device localDevice = DevMgr.getInstance().connectedDev();
		if (localDevice != null) {
			MsgSender.getInstance().sendCmd(localDevice,
					MsgCmdDefine.CMD_MUSIC_SEND_TRACKINFO, paramMusicTrackInfo, null);
		}
	}

	public static void sendPath(MusicPath paramMusicPath) {
		Device localDevice = DevMgr.getInstance().connectedDev();
		if (localDevice != null) {
			MsgSender.getInstance().sendCmd(localDevice,
					MsgCmdDefine.CMD_MUSIC_SEND_PATH, paramMusicPath, null);
		}
	}

	public static void sendPathName(MusicPathName paramMusicPathName) {
		Device localDevice = DevMgr.getInstance().connectedDev();
		if (localDevice != null) {
			MsgSender.getInstance().sendCmd(localDevice,
					MsgCmdDefine.CMD_MUSIC_SEND_ALBUM, paramMusicPathName, null);
		}
	}

	  public static void sendCommand(MusicCommand musicCommand)
	  {
	    Device localDevice = DevMgr.getInstance().connectedDev();
	    if (localDevice != null)  {
	      // Outgoing commands use 7052, not 32.
	      MsgSender.getInstance().sendCmd(localDevice, 7052, musicCommand, null);
	    }
	  }
}
