/*
 * String constants naming broadcast actions for an unsupported watch, a shake-hand timeout, and
 * mismatched phone and watch accounts.
 */
package com.tencent.tws.phoneside.framework;

/**
 * 框架发送的广播定义类
 */
public class PSideFrameworkBroadCastDef {
  public final static String DM_CAN_NOT_SUPPORT_WATCH = "Action.tws.DmCanNotSupportWatch";
  public final static String DM_SHAKE_HAND_TIME_OUT = "Action.tws.ShakeHandTimeOut";
  public final static String PHONE_ACC_NOT_EQUAL_TO_WATCH_ACC = "Action.tws.PhoneAccNotEqualToWatchAcc";
}
