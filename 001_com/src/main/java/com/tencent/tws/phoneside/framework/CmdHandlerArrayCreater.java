/*
 * Builds the table that maps integer command codes to CommandHandler objects, each created from
 * the fully qualified name of a handler class. Many codes share one class, for example the WeChat
 * request codes and the six Bluephone codes. A second factory returns an empty table for
 * unsupported commands. Both methods are static and keep no state, so every call returns a
 * brand-new array that the caller alone holds.
 */
package com.tencent.tws.phoneside.framework;

import android.util.SparseArray;

import com.tencent.tws.commonbusiness.FindMyDevHandler;
import com.tencent.tws.commonbusiness.LBSResultHandler;
import com.tencent.tws.commonbusiness.PassThroughDataReceiverMgr;
import com.tencent.tws.commonbusiness.PassThroughDataResultHandler;
import com.tencent.tws.commonbusiness.TokenResultHandler;
import com.tencent.tws.commonbusiness.WeChatMsgNotifier;
import com.tencent.tws.commonbusiness.WeChatResultHandler;
import com.tencent.tws.didi.DidiCommandHandler;
import com.tencent.tws.framework.common.CommandHandler;
import com.tencent.tws.framework.common.UnSupportCmdHandler;
import com.tencent.tws.notification.ExistPackageCommand;
import com.tencent.tws.packagemanager.ApplicationManagerCore;
import com.tencent.tws.phoneside.bluephone.BluephoneCommandHandler;
import com.tencent.tws.phoneside.business.CrashReportHandler;
import com.tencent.tws.phoneside.business.LBSApiModule;
import com.tencent.tws.phoneside.business.LRHandMgr;
import com.tencent.tws.phoneside.business.NotificationApiModule;
import com.tencent.tws.phoneside.business.PhoneCallApiModule;
import com.tencent.tws.phoneside.business.PhoneInvokeHandler;
import com.tencent.tws.phoneside.business.PushAccountModule;
import com.tencent.tws.phoneside.business.QNotificationApiModule;
import com.tencent.tws.phoneside.business.SmsApiModule;
import com.tencent.tws.phoneside.business.SyncResultHandler;
import com.tencent.tws.phoneside.business.WatchPowerChangedListenerHandler;
import com.tencent.tws.phoneside.business.WeChatApiModule;
import com.tencent.tws.phoneside.business.watchface.WatchfaceResultModule;
import com.tencent.tws.phoneside.healthkit.HealthDataGoalValueHandler;
import com.tencent.tws.phoneside.healthkit.HealthDataHandler;
import com.tencent.tws.phoneside.healthkit.HealthHeartRateDataHandler;
import com.tencent.tws.phoneside.healthkit.HealthUpdateDataPhoneHandler;
import com.tencent.tws.phoneside.logshare.LogApiModule;
import com.tencent.tws.phoneside.music.MusicReceiverModule;
import com.tencent.tws.phoneside.ota.OTACallbackHandler;
import com.tencent.tws.phoneside.qq.QQWatchCallbackHandler;
import com.tencent.tws.phoneside.screenshot.ScreenShotRecvModule;
import com.tencent.tws.phoneside.stat.StatReceiverModule;

/**
 * Stateless holder for the two factories; nothing needs to be constructed or initialised before
 * calling them.
 */
public class CmdHandlerArrayCreater {
	/**
	 * SparseArray keeps its keys sorted, so the order of the put calls below does not affect
	 * lookups. A put with a key that is already present replaces the earlier handler, so reusing a
	 * code here would silently move it to the later class. Every key in this method is currently
	 * distinct.
	 */
	public static SparseArray<CommandHandler> CreateCmdHandlerArray() {
		SparseArray<CommandHandler> oArr = new SparseArray<CommandHandler>();

		// Codes 3 and 2101 both go to TokenResultHandler, while 2100 between them goes to
		// AuthenticateCenter, which is in this package and so needs no import.
		oArr.put(3, new CommandHandler(TokenResultHandler.class.getName())); // qq同步帐号数据
		oArr.put(2100, new CommandHandler(AuthenticateCenter.class.getName())); // 鉴权
		oArr.put(2101, new CommandHandler(TokenResultHandler.class.getName())); // 鉴权返回

		// Per the inline notes, WeChat requests (4, 6, 7, 19, 21, 26, 25) go to WeChatApiModule
		// and the matching replies (5, 9, 16, 17, 18, 22, 27, 20) go to WeChatResultHandler. Codes
		// 8 and 9020 go to WeChatMsgNotifier. The keys are grouped by feature rather than by
		// numeric order.
		oArr.put(4, new CommandHandler(WeChatApiModule.class.getName())); // 微信的连接状态请求
		oArr.put(5, new CommandHandler(WeChatResultHandler.class.getName())); // 微信的连接状态返回
		oArr.put(6, new CommandHandler(WeChatApiModule.class.getName())); // 请求微信个人信息
		oArr.put(9, new CommandHandler(WeChatResultHandler.class.getName())); // 微信个人信息返回
		oArr.put(8, new CommandHandler(WeChatMsgNotifier.class.getName())); // 微信新消息通知
		oArr.put(20, new CommandHandler(WeChatResultHandler.class.getName())); // 获取最新的新公众号的列表的请求的ACK数据
		oArr.put(7, new CommandHandler(WeChatApiModule.class.getName())); // 查询所有联系人
		oArr.put(19, new CommandHandler(WeChatApiModule.class.getName())); // 查询所有群
		oArr.put(16, new CommandHandler(WeChatResultHandler.class.getName())); // 所有联系人包
		oArr.put(17, new CommandHandler(WeChatResultHandler.class.getName())); // 所有群包
		oArr.put(18, new CommandHandler(WeChatResultHandler.class.getName())); // 连接电脑版微信的结果
		oArr.put(21, new CommandHandler(WeChatApiModule.class.getName())); // 请求电脑版微信二维码
		oArr.put(22, new CommandHandler(WeChatResultHandler.class.getName())); // 电脑版微信二维码回复
		oArr.put(26, new CommandHandler(WeChatApiModule.class.getName())); // 请求电脑版微信的图片，大小图
		oArr.put(27, new CommandHandler(WeChatResultHandler.class.getName())); // 请求电脑版微信的图片，大小图后回复
		oArr.put(25, new CommandHandler(WeChatApiModule.class.getName())); // 微信提醒
		oArr.put(9020, new CommandHandler(WeChatMsgNotifier.class.getName())); // 请求同步图片 消息到手机
		oArr.put(9021, new CommandHandler(WeChatResultHandler.class.getName())); // 同步群消息结果

		// 29 and 31 both route to SyncResultHandler, covering both the sync request and its
		// result.
		oArr.put(29, new CommandHandler(SyncResultHandler.class.getName())); // 同步数据请求（从手机列表中选取）
		oArr.put(31, new CommandHandler(SyncResultHandler.class.getName())); // 同步数据请求的结果
		// Code 15 and the two codes after the blank line, 201 and 210, all resolve to
		// SmsApiModule.
		oArr.put(15, new CommandHandler(SmsApiModule.class.getName()));

		oArr.put(201, new CommandHandler(SmsApiModule.class.getName()));
		oArr.put(210, new CommandHandler(SmsApiModule.class.getName()));
		// LBS codes split by parity: the even codes 1000 and 1002 go to LBSApiModule, and the odd
		// codes 1001 and 1003 go to LBSResultHandler.
		oArr.put(1000, new CommandHandler(LBSApiModule.class.getName()));
		oArr.put(1002, new CommandHandler(LBSApiModule.class.getName()));
		oArr.put(1001, new CommandHandler(LBSResultHandler.class.getName()));
		oArr.put(1003, new CommandHandler(LBSResultHandler.class.getName()));
		// 1004, 1005, 1007, 1008 and 1016 share NotificationApiModule, while 1010 goes to the
		// separate QNotificationApiModule.
		oArr.put(1004, new CommandHandler(NotificationApiModule.class.getName())); // 通知栏信息同步
		oArr.put(1005, new CommandHandler(NotificationApiModule.class.getName())); // 设置是否同步手机通知到手表
		oArr.put(1007, new CommandHandler(NotificationApiModule.class.getName())); // 通知栏取消或推送
		oArr.put(1008, new CommandHandler(NotificationApiModule.class.getName())); // 通知栏取消或推送的ack
		oArr.put(1016, new CommandHandler(NotificationApiModule.class.getName()));
		oArr.put(1010, new CommandHandler(QNotificationApiModule.class.getName()));
		oArr.put(23, new CommandHandler(CrashReportHandler.class.getName())); // crash日志上报

		oArr.put(124, new CommandHandler(FindMyDevHandler.class.getName()));
		oArr.put(125, new CommandHandler(FindMyDevHandler.class.getName()));

		// 2000 goes to the receiver manager and 2001 goes to a different class, the result
		// handler.
		oArr.put(2000, new CommandHandler(PassThroughDataReceiverMgr.class.getName()));
		oArr.put(2001, new CommandHandler(PassThroughDataResultHandler.class.getName()));
		// The class name is computed once and reused for 2200–2202 and 2204–2206. Code 2203 is not
		// put, so it has no entry in this table.
		String phohneCallModule = BluephoneCommandHandler.class.getName();
		oArr.put(2200, new CommandHandler(phohneCallModule));
		oArr.put(2201, new CommandHandler(phohneCallModule));
		oArr.put(2202, new CommandHandler(phohneCallModule));
		oArr.put(2204, new CommandHandler(phohneCallModule));
		oArr.put(2205, new CommandHandler(phohneCallModule));
		oArr.put(2206, new CommandHandler(phohneCallModule));
		// 203 is routed to PhoneCallApiModule, apart from the Bluephone group above.
		oArr.put(203, new CommandHandler(PhoneCallApiModule.class.getName()));

		oArr.put(32, new CommandHandler(MusicReceiverModule.class.getName()));
		oArr.put(7053, new CommandHandler(MusicReceiverModule.class.getName()));

		oArr.put(7000, new CommandHandler(OTACallbackHandler.class.getName()));
		oArr.put(7001, new CommandHandler(OTACallbackHandler.class.getName()));

		// Health codes use four different classes: 52 goes to HealthDataHandler and 7200 goes to
		// HealthDataGoalValueHandler. 7201 and 7502, added further down, go to the heart-rate and
		// update handlers.
		oArr.put(52, new CommandHandler(HealthDataHandler.class.getName()));
		oArr.put(7200, new CommandHandler(HealthDataGoalValueHandler.class.getName()));

		// Six non-consecutive codes from 101 to 109 all go to QQWatchCallbackHandler; 103, 105 and
		// 107 are not mapped.
		oArr.put(101, new CommandHandler(QQWatchCallbackHandler.class.getName()));
		oArr.put(102, new CommandHandler(QQWatchCallbackHandler.class.getName()));
		oArr.put(104, new CommandHandler(QQWatchCallbackHandler.class.getName()));
		oArr.put(106, new CommandHandler(QQWatchCallbackHandler.class.getName()));
		oArr.put(108, new CommandHandler(QQWatchCallbackHandler.class.getName()));
		oArr.put(109, new CommandHandler(QQWatchCallbackHandler.class.getName()));

		// The six consecutive codes 3000 through 3005 all resolve to ApplicationManagerCore.
		oArr.put(3000, new CommandHandler(ApplicationManagerCore.class.getName()));// 请求app列表回调接收
		oArr.put(3001, new CommandHandler(ApplicationManagerCore.class.getName()));
		oArr.put(3002, new CommandHandler(ApplicationManagerCore.class.getName()));
		oArr.put(3003, new CommandHandler(ApplicationManagerCore.class.getName()));
		oArr.put(3004, new CommandHandler(ApplicationManagerCore.class.getName()));
		oArr.put(3005, new CommandHandler(ApplicationManagerCore.class.getName()));

		// The watchface module takes the odd codes 43 to 53. These are split across two blocks by
		// the screenshot code 4001, but all six map to the same class.
		oArr.put(43, new CommandHandler(WatchfaceResultModule.class.getName()));
		oArr.put(45, new CommandHandler(WatchfaceResultModule.class.getName()));
		oArr.put(4001, new CommandHandler(ScreenShotRecvModule.class.getName()));

		oArr.put(47, new CommandHandler(WatchfaceResultModule.class.getName()));
		oArr.put(49, new CommandHandler(WatchfaceResultModule.class.getName()));
		oArr.put(51, new CommandHandler(WatchfaceResultModule.class.getName()));
		oArr.put(53, new CommandHandler(WatchfaceResultModule.class.getName()));

		oArr.put(4003, new CommandHandler(PushAccountModule.class.getName()));

		oArr.put(3006, new CommandHandler(StatReceiverModule.class.getName()));
		oArr.put(3007, new CommandHandler(StatReceiverModule.class.getName()));

		oArr.put(2304, new CommandHandler(WatchPowerChangedListenerHandler.class.getName()));

		oArr.put(1013, new CommandHandler(ExistPackageCommand.class.getName()));
		oArr.put(7051, new CommandHandler(PhoneInvokeHandler.class.getName()));

		// 3101 goes to PhoneSideShakeHandLogic, another class from this package.
		oArr.put(3101, new CommandHandler(PhoneSideShakeHandLogic.class.getName()));

		oArr.put(7301, new CommandHandler(DidiCommandHandler.class.getName()));
		oArr.put(7302, new CommandHandler(DidiCommandHandler.class.getName()));

		oArr.put(7201, new CommandHandler(HealthHeartRateDataHandler.class.getName()));

		oArr.put(7502, new CommandHandler(HealthUpdateDataPhoneHandler.class.getName()));

		oArr.put(7601, new CommandHandler(LRHandMgr.class.getName()));

		// The four consecutive codes 5000–5003 all go to LogApiModule.
		oArr.put(5000, new CommandHandler(LogApiModule.class.getName()));
		oArr.put(5001, new CommandHandler(LogApiModule.class.getName()));
		oArr.put(5002, new CommandHandler(LogApiModule.class.getName()));
		oArr.put(5003, new CommandHandler(LogApiModule.class.getName()));

		// Returns the freshly filled array. Modifying it does not affect arrays returned by later
		// calls.
		return oArr;
	}

	/**
	 * Always returns a new, empty array, so any lookup in it finds nothing unless the caller adds
	 * entries itself.
	 */
	public static SparseArray<UnSupportCmdHandler> CreateUnSupportCmdHandlerArray() {
		return new SparseArray<UnSupportCmdHandler>();
	}
}
