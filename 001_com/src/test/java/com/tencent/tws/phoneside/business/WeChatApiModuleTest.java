/*
 * Exercises the phone's WeChat API module from a connected WatchStandIn. Each test runs on a fresh
 * app with WeChat set up through WeChatApp, sends requests as the watch and waits for the phone's
 * replies by command number. Message delivery is checked on both paths: the SDK broadcast, after
 * which the unread message comes from WeChat's provider, and the notification broadcast used when
 * the server switch is closed. The send path is checked only up to the point where the phone asks
 * the watch's user to authorise. Callers off the whitelist must get token errors and no result
 * messages.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherRetriever;
import com.tencent.tws.proto.GetCurrentAccountReq;
import com.tencent.tws.proto.GetCurrentAccountResult;
import com.tencent.tws.proto.InternalRespondHead;
import com.tencent.tws.proto.NotifyMsgResult;
import com.tencent.tws.proto.RegRecvMsgReq;
import com.tencent.tws.proto.RegRecvMsgResult;
import com.tencent.tws.proto.SendTextMsgReq;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.proto.WeChatMsgInfo;
import com.tencent.tws.proto.WeChatMsgRecvNotify;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The watch's WeChat app registers for WeChat messages and gets them (cmd 4, 5, 8),
 * from WeChat's open API or, with the WeChat SDK switched off, from WeChat's notifications; it
 * sends through the phone (cmd 7, 26), which first needs a WeChat token; callers off the whitelist
 * get a token error (cmd 3).
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class WeChatApiModuleTest {

	@Test
	public void newWeChatMessageReachesTheRegisteredWatch() throws Exception {
		// Returns only after the app holds SELF_OPEN_ID as its account, the watch is linked and
		// WeChat notifications are recorded as on.
		WatchStandIn watch = WeChatApp.startAppWithWeChat();
		watch.send(MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG, new RegRecvMsgReq(WeChatApp.WATCH_CALLER));
		// The registration must be answered with error code 0 before the message broadcast is
		// sent, so the watch is already registered when it arrives.
		assertEquals(0, watch.awaitMessage(MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG_RESULT, WatchLink.TIMEOUT).read(new RegRecvMsgResult()).getEnumErrCode());
		// Answers every incoming notify with a result that echoes its seq, so the phone sees each
		// delivery acknowledged.
		watch.onMessage(MsgCmdDefine.CMD_WECHATAPI_MSGRECV_NOTIFY, (w, msg) -> w.send(MsgCmdDefine.CMD_WECHATAPI_NOTIFY_MSG_RESULT, new NotifyMsgResult(new InternalRespondHead(msg.seq), 0)));

		// Stored before the broadcast because the broadcast carries only the sender and a count;
		// the provider answers the unReadMsgs query from this list.
		WeChatApp.unreadMessage("friend-open-id", "msg-1", "Friend", "hello watch");
		GlobalObj.g_appContext.sendBroadcast(WeChatApp.newMessages("friend-open-id", 1));

		WeChatMsgRecvNotify notify = watch.awaitMessage(MsgCmdDefine.CMD_WECHATAPI_MSGRECV_NOTIFY, WatchLink.TIMEOUT).read(new WeChatMsgRecvNotify());
		// One unread message from the sender yields one entry, and the self open id in it is the
		// account the app took at start.
		WeChatMsgInfo msg = notify.getVecWeChatMsgRecved().get(0);
		assertEquals("hello watch", msg.getStrContent());
		assertEquals("Friend", msg.getStrFromUserNickName());
		assertEquals(WeChatApp.SELF_OPEN_ID, msg.getStrSelfOpenId());
		// The notify also names the watch package to hand it to, here the whitelisted watch
		// caller's package.
		assertEquals("com.tencent.tws.watchside", notify.getVecPkgNameToNotify().get(0));
	}

	@Test
	public void watchSendingTextGetsTheAccountThenIsAskedToAuthoriseOnThePhone() throws Exception {
		WatchStandIn watch = WeChatApp.startAppWithWeChat();

		watch.send(MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT, new GetCurrentAccountReq(WeChatApp.WATCH_CALLER));
		// The account is asked for before any send, and the answer must be the one the app took
		// from the provider.
		assertEquals(WeChatApp.SELF_OPEN_ID,
				watch.awaitMessage(MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT_RESULT, WatchLink.TIMEOUT).read(new GetCurrentAccountResult()).getStrCurrentAccount());

		// no WeChat token yet: the phone asks WeChat for one and the watch tells its user to authorise there
		watch.send(MsgCmdDefine.CMD_WECHATAPI_SEND_TEXTMSG, new SendTextMsgReq(WeChatApp.WATCH_CALLER, "friend-open-id", "hi"));
		// Only the arrival of the authorise request is checked; its content is not read.
		assertNotNull(watch.awaitMessage(MsgCmdDefine.CMD_WECHATAPI_NOTIFY_USER_GETAUTH_ON_PHONE, WatchLink.TIMEOUT));
	}

	@Test
	public void withTheWeChatSdkSwitchedOffWeChatNotificationsReachTheWatch() throws Exception {
		// The closed switch is stored inside the start hook, so the app starts with the WeChat SDK
		// already switched off.
		Start.startApp(app -> {
			WeChatApp.install(app);
			// the server turned the WeChat SDK off
			app.getSharedPreferences(WechatSDKSwitcherRetriever.SP_WECHAT_SWITHER, Context.MODE_PRIVATE).edit()
					.putInt("key_wechat_switcher_value", WechatSDKSwitcherRetriever.WECHAT_SWITCHER_CLOSED).commit();
		});
		// Unlike startAppWithWeChat, this path neither waits for the account nor turns WeChat
		// notifications on.
		WatchStandIn watch = WatchLink.connect();
		watch.send(MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG, new RegRecvMsgReq(WeChatApp.WATCH_CALLER));
		assertEquals(0, watch.awaitMessage(MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG_RESULT, WatchLink.TIMEOUT).read(new RegRecvMsgResult()).getEnumErrCode());

		// WeChat's notification, as the notification listener hands it on
		GlobalObj.g_appContext.sendBroadcast(new Intent(WeChatApiModule.WECHAT_MSG_FROM_NOTIFICATION)
				.putExtra("TAG_WECHAT_TITLE", "Friend").putExtra("TAG_WECHAT_CONTENT", "hello from a notification"));

		WeChatMsgInfo msg = watch.awaitMessage(MsgCmdDefine.CMD_WECHATAPI_MSGRECV_NOTIFY, WatchLink.TIMEOUT).read(new WeChatMsgRecvNotify()).getVecWeChatMsgRecved().get(0);
		assertEquals("hello from a notification", msg.getStrContent());
		assertEquals("Friend", msg.getStrFromUserNickName());
		// The intent carries only a title and a content, which become the nickname and the
		// content; the from-type on this path is expected to be 1.
		assertEquals(1, msg.getNMsgFromType());
	}

	@Test
	public void callersOffTheWhitelistGetATokenError() throws Exception {
		WatchStandIn watch = WeChatApp.startAppWithWeChat();
		// A package the built-in whitelist does not hold.
		TwsCallerToken stranger = new TwsCallerToken("com.example.stranger", "00000000000000000000000000000000");

		watch.send(MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG, new RegRecvMsgReq(stranger));
		watch.send(MsgCmdDefine.CMD_WECHATAPI_SEND_TEXTMSG, new SendTextMsgReq(stranger, "friend-open-id", "hi"));

		// One token error per refused request, in send order.
		assertNotNull(watch.awaitMessage(MsgCmdDefine.CMD_TOKEN_ERR, WatchLink.TIMEOUT).read(new TokenErr()));
		assertNotNull(watch.awaitMessage(MsgCmdDefine.CMD_TOKEN_ERR, WatchLink.TIMEOUT).read(new TokenErr()));
		// Checked after both token errors arrived, so a result message sent for either request
		// would already have been recorded.
		assertTrue(watch.messages(MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG_RESULT).isEmpty());
		assertTrue(watch.messages(MsgCmdDefine.CMD_WECHATAPI_SEND_MSG_RESULT).isEmpty());
	}
}
