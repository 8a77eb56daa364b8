/*
 * Drives QQMsgService through the new-message broadcast and startService intents, while MobileQQ,
 * registered under the com.tencent.mobileqq.openapi authority, answers its queries. The static
 * lists sent and registrations record the send and register calls that reach MobileQQ.
 * MobileQQ.onCreate clears both lists, so once setupContentProvider has created it, a test sees
 * only its own calls. Each test calls Start.runStartedServices after each broadcast or intent, and
 * only then checks what the watch or the lists got.
 */
package com.tencent.tws.phoneside.qq;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.QQBlockReq;
import com.tencent.tws.proto.QQMessageItem;
import com.tencent.tws.proto.QQMessageItemReq;
import com.tencent.tws.proto.SendQQMessageRes;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Mobile QQ's new-message broadcast brings the message (read from QQ's open-API provider) to
 * the watch as cmd 100; the watch's reply (cmd 101) is sent through QQ and its result goes back as
 * cmd 105.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class QQMsgServiceTest {
	/** What QQ was asked to send: uin and text. */
	static final List<String> sent = new CopyOnWriteArrayList<String>();
	/** Each time the app registered with QQ for its messages. */
	static final List<String> registrations = new CopyOnWriteArrayList<String>();

	@Test
	public void newQQMessageReachesTheWatchAndItsReplyGoesOutThroughQQ() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		Application app = RuntimeEnvironment.getApplication();
		// The provider is set up before anything reaches the service, so every query lands in
		// MobileQQ and the lists start empty.
		Robolectric.setupContentProvider(MobileQQ.class, "com.tencent.mobileqq.openapi");

		// The action ends with the app's own package; the extras name sender uin 20002, uin type 1
		// and one unread message.
		app.sendBroadcast(new Intent("com.tencent.mobileqq.openapi.ACTION_NEW_MSG." + app.getPackageName())
				.putExtra("uin", "20002").putExtra("uin_type", 1).putExtra("unreadCount", 1));
		// Runs the services started so far, so the message is read from MobileQQ and sent to the
		// watch.
		Start.runStartedServices(app);
		// The text comes from the /query_msg row and the nickname from /query_nick.
		QQMessageItem in = watch.awaitMessage(MsgCmdDefine.CMD_QQ_NEW_MESSAGE_REQ, WatchLink.TIMEOUT).read(new QQMessageItemReq()).messages.get(0);
		assertEquals("hi from qq", in.msgContent);
		assertEquals("Buddy", in.nickname);
		assertEquals("20002", in.uin);

		QQMessageItem reply = new QQMessageItem();
		reply.id = 7;
		reply.uin = "20002";
		reply.uinType = 1;
		reply.msgType = 1;
		reply.msgContent = "hello back";
		// The reply's id 7 is expected back in the result, so the watch can match the result to
		// its request.
		watch.send(MsgCmdDefine.CMD_QQ_SEND_NEW_MSG_REQ, reply);
		WatchStandIn.Msg result = null;
		// Each pass runs the services started so far and then waits up to 100 ms for cmd 105. This
		// repeats until WatchLink.TIMEOUT, because the reply is handled by a service that may
		// start only after an earlier pass.
		for (long end = System.currentTimeMillis() + WatchLink.TIMEOUT; result == null && System.currentTimeMillis() < end;) {
			Start.runStartedServices(app);
			result = watch.awaitMessage(MsgCmdDefine.CMD_QQ_SEND_NEW_MSG_RES, 100);
		}
		SendQQMessageRes res = result.read(new SendQQMessageRes());
		assertEquals(7, res.id);
		assertEquals(0, res.result);
		// The msgId is the one /send_message returns, and the recorded call shows the uin and text
		// as they were passed in the URI.
		assertEquals("qq-msg-2", res.msgId);
		assertEquals("20002:hello back", sent.get(0));
	}

	@Test
	public void messagesOfAContactUnblockedAgainReachTheWatch() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(MobileQQ.class, "com.tencent.mobileqq.openapi");
		// Blocks and then unblocks uin 20002. The services run after each intent, so the unblock
		// is handled last.
		for (int isBlock : new int[] { QQBlockReq.BLOCK, QQBlockReq.UN_BLOCK }) {
			app.startService(new Intent(app, QQMsgService.class).setAction(QQMsgService.ACTION_BLOCK_UIN)
					.putExtra(QQMsgService.KEY_UIN, "20002").putExtra(QQMsgService.KEY_IS_BLOCK, isBlock));
			Start.runStartedServices(app);
		}

		// The message still reaches the watch, which shows the unblock undid the block.
		app.sendBroadcast(new Intent("com.tencent.mobileqq.openapi.ACTION_NEW_MSG." + app.getPackageName())
				.putExtra("uin", "20002").putExtra("uin_type", 1).putExtra("unreadCount", 1));
		Start.runStartedServices(app);
		QQMessageItem in = watch.awaitMessage(MsgCmdDefine.CMD_QQ_NEW_MESSAGE_REQ, WatchLink.TIMEOUT).read(new QQMessageItemReq()).messages.get(0);
		assertEquals("hi from qq", in.msgContent);
	}

	@Test
	public void aQQLoginRegistersWithQQOnce() throws Exception {
		WatchLink.connect();
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(MobileQQ.class, "com.tencent.mobileqq.openapi");
		PhoneEvents.notifySwitch("com.tencent.mobileqq", true);
		Start.runStartedServices(app);
		// Counted after the switch has been handled, since that step may register too; only the
		// login's own registration is checked.
		int before = registrations.size();

		// A login with KEY_IS_REG_IMMEDIATE true must add exactly one registration.
		app.startService(new Intent(app, QQMsgService.class).setAction(QQMsgService.ACTION_QQ_ACCOUNT_LOGIN)
				.putExtra(QQMsgService.KEY_IS_REG_IMMEDIATE, true));
		Start.runStartedServices(app);
		assertEquals(before + 1, registrations.size());
	}

	/** Mobile QQ's open-API provider: a friend's last message, its nick, and sending. */
	public static class MobileQQ extends ContentProvider {
		@Override
		public boolean onCreate() {
			sent.clear();
			registrations.clear();
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			String path = uri.getPath();
			if ("/query_msg".equals(path)) {
				MatrixCursor c = new MatrixCursor(new String[] { "uin", "uin_type", "sender_uin", "msg_type", "msgid",
						"time", "is_send_from_local", "msgContent", "media_path", "mediaStatus" });
				// The uin column echoes the queried uin; every other column is fixed, with message
				// id qq-msg-1 and text "hi from qq".
				c.addRow(new Object[] { uri.getQueryParameter("uin"), 1, "20002", 1, "qq-msg-1", 1000L, 0, "hi from qq", "", 1007 });
				return c;
			}
			if ("/query_nick".equals(path)) {
				MatrixCursor c = new MatrixCursor(new String[] { "nick" });
				c.addRow(new Object[] { "Buddy" });
				return c;
			}
			// Only op=1 counts as a registration; it records pkgName and returns no cursor.
			if ("/reg_receiver".equals(path) && "1".equals(uri.getQueryParameter("op"))) {
				registrations.add(uri.getQueryParameter("pkgName"));
				return null;
			}
			if ("/send_message".equals(path)) {
				// Records "uin:msgContent" for the test, and returns the new message id qq-msg-2
				// in a one-row cursor.
				sent.add(uri.getQueryParameter("uin") + ":" + uri.getQueryParameter("msgContent"));
				MatrixCursor c = new MatrixCursor(new String[] { "msgid" });
				c.addRow(new Object[] { "qq-msg-2" });
				return c;
			}
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
