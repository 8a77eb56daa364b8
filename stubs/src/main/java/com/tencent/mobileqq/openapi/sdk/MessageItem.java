// Stand-in for the QQ open API's message: one chat message as the QQ app's provider returns it.
package com.tencent.mobileqq.openapi.sdk;

import android.database.Cursor;

public class MessageItem {
	public String uin;
	public int uinType;
	public String senderUin;
	public int msgType;
	public String msgId;
	public long time;
	public boolean isSendFromLocal;
	public String msgContent;
	public String mediaPath;
	public int mediaStatus;

	public MessageItem(String uin, int uinType, String senderUin, int msgType, String msgId, long time,
			boolean isSendFromLocal, String msgContent, String mediaPath, int mediaStatus) {
		this.uin = uin;
		this.uinType = uinType;
		this.senderUin = senderUin;
		this.msgType = msgType;
		this.msgId = msgId;
		this.time = time;
		this.isSendFromLocal = isSendFromLocal;
		this.msgContent = msgContent;
		this.mediaPath = mediaPath;
		this.mediaStatus = mediaStatus;
	}

	/** The item of the cursor's current row, or null when a column is missing. */
	public static MessageItem parseFromCursor(Cursor c) {
		try {
			return new MessageItem(c.getString(c.getColumnIndexOrThrow("uin")),
					c.getInt(c.getColumnIndexOrThrow("uin_type")),
					c.getString(c.getColumnIndexOrThrow("sender_uin")),
					c.getInt(c.getColumnIndexOrThrow("msg_type")),
					c.getString(c.getColumnIndexOrThrow("msgid")),
					c.getLong(c.getColumnIndexOrThrow("time")),
					c.getInt(c.getColumnIndexOrThrow("is_send_from_local")) != 0,
					c.getString(c.getColumnIndexOrThrow("msgContent")),
					c.getString(c.getColumnIndexOrThrow("media_path")),
					c.getInt(c.getColumnIndexOrThrow("mediaStatus")));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
