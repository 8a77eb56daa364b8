package com.tencent.tws.phoneside.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.music.MusicCommand;
import com.tencent.tws.music.MusicConstant;
import com.tencent.tws.music.MusicPathName;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.standin.WatchStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * On connect the phone asks for the watch's info (7052); the watch's music commands (32) reach
 * the phone's player as media keys, and its album request is answered (41).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MusicRemoteTest {

	@Test
	public void watchControlsThePhonesPlayer() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		// Copy-on-write lists are used because the receiver fills them while the await condition
		// reads them from the test.
		List<KeyEvent> keys = new CopyOnWriteArrayList<KeyEvent>();
		List<String> players = new CopyOnWriteArrayList<String>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				goAsync(); // the app sends both keys at once, each an ordered broadcast
				keys.add((KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
				// String.valueOf turns a null target package into the text "null", which the later
				// assertion compares against.
				players.add(String.valueOf(intent.getPackage()));
			}
		}, new IntentFilter(Intent.ACTION_MEDIA_BUTTON), Context.RECEIVER_EXPORTED);

		// The watch-info message carries a MusicCommand whose command bytes must be exactly {100}.
		// Awaiting it first also shows the link is up before any command is sent.
		assertArrayEquals(new byte[] {100}, watch.awaitMessage(MsgCmdDefine.CDM_PHONE_READ_WATCHINFO, WatchLink.TIMEOUT).read(new MusicCommand()).getCommand());

		watch.send(MsgCmdDefine.CMD_MUSIC_RECV, new MusicCommand(MusicConstant.nextTrack));
		// Exactly two keys are awaited: the first must carry the next-track key code and the
		// second the release action.
		assertTrue("the player got no key", JobGates.await(() -> keys.size() == 2));
		assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());
		assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
		assertEquals("null", players.get(0)); // no player chosen: any player may take the keys

		watch.send(MsgCmdDefine.CMD_MUSIC_RECV, new MusicCommand(MusicConstant.sendCommandToAlbum));
		// In this setup the album reply is expected to carry an empty path name.
		assertEquals("", watch.awaitMessage(MsgCmdDefine.CMD_MUSIC_SEND_ALBUM, WatchLink.TIMEOUT).read(new MusicPathName()).getPathName());
	}
}
