/*
 * Sends music data to the watch. Each static method looks up the connected device and, if one
 * exists, sends its payload through MsgSender under a fixed command code. With no connection, the
 * payload is dropped without notice. Because every sender is static, none of them needs the lazily
 * created singleton.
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
import com.tencent.tws.music.MusicTrackInfo;

public final class MusicSender {
	private static final byte[] LOCK = new byte[0];
	/**
	 * Volatile for the double-checked lock in getInstance. The instance holds no fields.
	 */
	private static volatile MusicSender instance = null;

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

	public static void sendAttribute(MusicAttribute attribute) {
		Device connectedDev = DevMgr.getInstance().connectedDev();
		if (connectedDev != null) {
			// Uses CMD_MUSIC_RECV, the code that MusicCommandHandler routes to
			// dispatchMusicCommand when a message arrives on this side.
			MsgSender.getInstance().sendCmd(connectedDev,
					MsgCmdDefine.CMD_MUSIC_RECV, attribute, null);
		}
	}

	public static void sendTrackInfo(MusicTrackInfo trackInfo) {
		Device connectedDev = DevMgr.getInstance().connectedDev();
		if (connectedDev != null) {
			MsgSender.getInstance().sendCmd(connectedDev,
					MsgCmdDefine.CMD_MUSIC_SEND_TRACKINFO, trackInfo, null);
		}
	}

	public static void sendPath(MusicPath path) {
		Device connectedDev = DevMgr.getInstance().connectedDev();
		if (connectedDev != null) {
			MsgSender.getInstance().sendCmd(connectedDev,
					MsgCmdDefine.CMD_MUSIC_SEND_PATH, path, null);
		}
	}

	public static void sendPathName(MusicPathName pathName) {
		Device connectedDev = DevMgr.getInstance().connectedDev();
		if (connectedDev != null) {
			// A MusicPathName goes out under CMD_MUSIC_SEND_ALBUM.
			MsgSender.getInstance().sendCmd(connectedDev,
					MsgCmdDefine.CMD_MUSIC_SEND_ALBUM, pathName, null);
		}
	}

	  public static void sendCommand(MusicCommand musicCommand)
	  {
	    Device connectedDev = DevMgr.getInstance().connectedDev();
	    if (connectedDev != null)  {
	      // Sent under the literal command code 7052 instead of a MsgCmdDefine constant.
	      MsgSender.getInstance().sendCmd(connectedDev, 7052, musicCommand, null);
	    }
	  }
}
