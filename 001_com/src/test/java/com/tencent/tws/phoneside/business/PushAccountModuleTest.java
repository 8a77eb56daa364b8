/*
 * Checks that connecting a watch pushes the logged-in account and its avatar, and that the app
 * keeps the watch's receipt in its preferences. The avatar file is written at AccountManager's
 * head image path before the watch connects. The test reads the push, answers with a success
 * result carrying its sequence number, and waits for sp_key_push_headimg_to_watch_suc to turn
 * true.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.proto.TwsPushHeadImg;
import com.tencent.tws.proto.TwsPushHeadImgResult;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** On connect the watch gets the account and its avatar, and the app keeps whether it arrived. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushAccountModuleTest {

	@Test
	public void connectPushesAccountAndAvatar() throws Exception {
		Application app = Start.startApp();
		byte[] avatar = { 1, 2, 3, 4 }; // the avatar that the app fetched at the login
		File file = new File(AccountManager.getInstance().getHeadImgPath());
		// mkdirs creates the head image directory, which a fresh test file system may lack.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(avatar);
		}
		WatchStandIn watch = WatchLink.connect();

		WatchStandIn.Msg sent = watch.awaitMessage(MsgCmdDefine.CMD_PUSH_ACCOUNT_HEADIMG, WatchLink.TIMEOUT);
		assertNotNull("nothing pushed", sent);
		TwsPushHeadImg push = sent.read(new TwsPushHeadImg());
		assertEquals(WatchLink.PHONE_ACCOUNT, push.accountId);
		assertEquals(AccountManager.ACCOUNT_WX, push.accountType);
		// The four bytes on disk must arrive unchanged, so the avatar is sent as stored and not
		// re-encoded.
		assertArrayEquals(avatar, push.vecImgBytes);
		// The receipt echoes sent.seq so that it matches this push.
		watch.send(MsgCmdDefine.CMD_RECV_ACCOUNT_HEADIMG_RESULT, new TwsPushHeadImgResult(true, sent.seq));
		// The default of false means the flag must have been written as true, not merely be
		// present.
		assertTrue("the watch's receipt was not kept", JobGates.await(() -> app.getSharedPreferences("sp_account",
				Context.MODE_PRIVATE).getBoolean("sp_key_push_headimg_to_watch_suc", false)));
	}
}
