/*
 * Decodes incoming music commands and watch info and passes each decoded object to the single
 * listener held by a lazily created, process-wide instance. Set the listener before messages
 * arrive. With no listener set, each message is still decoded but then dropped.
 */
package com.tencent.tws.phoneside.music;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.music.MusicCommand;
import com.tencent.tws.music.WatchInfo;

public final class MusicCommandDispatcher {
	private static final byte[] LOCK = new byte[0];
	/**
	 * Volatile, so the double-checked lock in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile MusicCommandDispatcher instance = null;
	private Listener listener = null;

	public final void setListener(Listener listener) {
		this.listener = listener;
	}

	public static MusicCommandDispatcher getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new MusicCommandDispatcher();
				}
			}
		}
		return instance;
	}

	public final boolean dispatchMusicCommand(TwsMsg msg) {
		JceInputStream jceIn = new JceInputStream(
				msg.msgByte(), msg.startPosOfContent());
		MusicCommand musicCommand = new MusicCommand();
		musicCommand.readFrom(jceIn);
		if (this.listener != null) {
			this.listener.onMusicCommand(musicCommand);
		}
		// Returns false whether or not a listener received the command.
		return false;
	}

	public final boolean dispatchWatchInfo(TwsMsg msg) {
		JceInputStream jceIn = new JceInputStream(
				msg.msgByte(), msg.startPosOfContent());
		WatchInfo watchInfo = new WatchInfo();
		watchInfo.readFrom(jceIn);
		if (this.listener != null) {
			this.listener.onWatchInfo(watchInfo);
		}
		// As with music commands, the result is false even when a listener exists.
		return false;
	}

	public static abstract interface Listener {
		public abstract void onMusicCommand(MusicCommand musicCommand);

		public abstract void onWatchInfo(WatchInfo watchInfo);
	}
}
