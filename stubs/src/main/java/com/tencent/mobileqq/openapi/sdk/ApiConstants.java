// Stand-in for the QQ open API's constants: the addresses of the QQ app's content provider. With
// no QQ app installed no provider answers, so every query on them gives no rows.
package com.tencent.mobileqq.openapi.sdk;

import android.net.Uri;

public class ApiConstants {

	public static class Provider {
		private static final String BASE = "content://com.tencent.mobileqq.openapi/";
		public static final Uri URI_DECODE_SILK = Uri.parse(BASE + "decode_silk");
		public static final Uri URI_DOWNLOAD_MEDIA = Uri.parse(BASE + "download_media");
		public static final Uri URI_EXCHANGE_UIN = Uri.parse(BASE + "exchange_uin");
		public static final Uri URI_QUERY_FACE = Uri.parse(BASE + "query_face");
		public static final Uri URI_QUERY_MSG = Uri.parse(BASE + "query_msg");
		public static final Uri URI_QUERY_NICK = Uri.parse(BASE + "query_nick");
		public static final Uri URI_OPEN_AIO = Uri.parse(BASE + "open_aio");
		public static final Uri URI_REG_RECEIVER = Uri.parse(BASE + "reg_receiver");
		public static final Uri URI_SEND_MESSAGE = Uri.parse(BASE + "send_message");
		public static final Uri URI_SET_READED = Uri.parse(BASE + "set_readed");
	}
}
