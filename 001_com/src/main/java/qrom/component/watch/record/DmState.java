/*
 * Device state codes 1 to 6 in opposite pairs: connection, phone network, and whether a Bluetooth
 * call is in progress.
 */
package qrom.component.watch.record;

public class DmState {

	public static final int DM_STATE_CONNECTED = 1; // 设备已连接
	public static final int DM_STATE_DISCONNECTED = 2; // 设备未连接
	public static final int DM_STATE_PHONE_NET_CONNECTED = 3; // 设备手机网络通
	public static final int DM_STATE_PHONE_NET_DISCONNECTED = 4; // 设备手机网络不通
	public static final int DM_STATE_BLUEPHONE_IS_BUSY = 5; // 蓝牙正在打电话
	public static final int DM_STATE_BLUEPHONE_NOT_BUSY = 6; // 蓝牙没打电话
}
