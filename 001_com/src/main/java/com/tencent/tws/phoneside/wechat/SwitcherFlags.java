/*
 * Holds the enabled and changed flags, set once by the constructor; the activity argument is not
 * stored.
 */
package com.tencent.tws.phoneside.wechat;

class SwitcherFlags {
	boolean enabled;
	boolean changed;

	SwitcherFlags(WechatSDKSwitcherSettingTestActivity activity, boolean enabled, boolean changed) {
		this.enabled = enabled;
		this.changed = changed;

	}
}
