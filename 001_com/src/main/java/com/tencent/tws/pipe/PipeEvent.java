/*
 * Plain holder for an event type and a device address that PipeConnectionCallback attaches to
 * handler messages. The address stays null for failure events of type 8.
 */
package com.tencent.tws.pipe;

/**
 * 
 * 数通道服务对象在服务中的回调
 *
 */
public final class PipeEvent {
	
	/**
	 * 事件消息
	 */
	private int eventType;
	
	/**
	 * 绑定的设备
	 */
	private String address;
	
	/**
	 * 获取设备事件类型
	 */
	public final int getEventType() {
		return eventType;
	}
	
	/**
	 * 设置事件类型
	 */
	public final void setEventType(int eventType) {
		this.eventType = eventType;
	}
	
	/**
	 * 获取绑定的对象的开放地址值
	 */
	public final String getAddress() {
		return address;
	}
	
	/**
	 * 设置绑定的对象的开放地址值
	 */
	public final void setAddress(String address) {
		this.address = address;
	}
}
