/*
 * Wraps the messaging app's content provider in a process-wide singleton. Each public method
 * builds a query URI from an ApiConstants.Provider base, adds appid, the caller's package name and
 * call-specific parameters, then runs ContentResolver.query. It reads the first row, or every row
 * in exchangeUins and getLastMessages, and closes the cursor in a finally block. Exceptions from
 * the query or cursor reads are caught inside the method, so callers only ever see that method's
 * default values. In several methods a row carrying an rs_code column is an error reply, while a
 * row without it carries the data.
 */
package com.tencent.mobileqq.openapi.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import java.util.List;

import qrom.component.log.QRomLog;

public class MobileQQApi {
	final private String TAG = "MobileQQApi";
	/**
	 * Kept for the singleton's lifetime; every request gets its ContentResolver and pkgName from
	 * it.
	 */
	private Context mContext;
	/**
	 * Sent as the appid query parameter on every request.
	 */
	private String mAppId;

	private static MobileQQApi sInstance = null;

	private MobileQQApi(Context context, String appId) {
		mContext = context;
		mAppId = appId;
	}

	/**
	 * Synchronized so concurrent first calls create one instance; the context from the first call
	 * is kept and later context arguments have no effect.
	 */
	public synchronized static MobileQQApi getInstance(Context context) {
		if (sInstance == null) {
			// appId是从OpenAPI网站申请到的.
			sInstance = new MobileQQApi(context, "YOUR_APP_ID");
		}
		return sInstance;
	}

	// rs_code: 0 表示请求成功, 负值为手Q侧返回的错误码
	// 返回 (rs_code, sampleRate)
	public Pair<Integer, Integer> decodeSilk(String strUin, int uinType,
			String msgId, String filePath, String pcmPath) {
		// -12 and a sample rate of 0 are returned unchanged when the query throws or yields no
		// row.
		int rtnCode = -12;
		int sampleRate = 0;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriDownload = null;
		// Besides appid and pkgName, the provider receives the conversation (uin, uin_type), the
		// message id and both file paths.
		uriDownload = ApiConstants.Provider.URI_DECODE_SILK.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						String.valueOf(uinType))
				.appendQueryParameter("msgid", msgId)
				.appendQueryParameter("media_path",
						filePath)
				.appendQueryParameter("pcm_path",
						pcmPath).build();
		try {
			cursor = resolver.query(uriDownload, null, null, null,
					null);
			// A null cursor makes moveToFirst throw; the catch below absorbs it, so the defaults
			// are returned.
			if (cursor.moveToFirst()) {
				rtnCode = cursor.getInt(cursor
						.getColumnIndex("rs_code"));
				sampleRate = cursor.getInt(cursor
						.getColumnIndex("sampleRate"));
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return new Pair(rtnCode, sampleRate);
	}

	// 返回 (rs_code, mediaStatus)
	public Pair<Integer, Integer> downloadMediaFile(String strUin, int uinType,
			String msgId) {
		// Code 0 and media status 1002 are returned unchanged when no row comes back or the query
		// throws.
		int rtnCode = 0;
		int mediaStatus = 1002;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriDownload = null;
		uriDownload = ApiConstants.Provider.URI_DOWNLOAD_MEDIA.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						String.valueOf(uinType))
				.appendQueryParameter("msgid", msgId)
				.build();
		try {
			cursor = resolver.query(uriDownload, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				// getColumnIndex gives -1 for a missing column. A row without rs_code carries
				// mediaStatus; a row with rs_code carries only an error code, and mediaStatus
				// keeps 1002.
				if (cursor.getColumnIndex("rs_code") == -1)
					mediaStatus = cursor
							.getInt(cursor
									.getColumnIndex("mediaStatus"));
				else {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return new Pair(rtnCode, mediaStatus);
	}

	/**
	 * Passes uins as the query's selection arguments and returns one QQStringResult per returned
	 * row, in cursor order; rsString is filled only for rows whose rs_code is 0.
	 */
	public QQStringResult[] exchangeUins(long sessionKey, long sessionValue,
			String[] uins) {
		QQStringResult[] results = null;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		// sessionKey is sent as lastsessionkey and sessionValue as sessionkey.
		Uri uriRegOut = ApiConstants.Provider.URI_EXCHANGE_UIN.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter(
						"lastsessionkey",
						String.valueOf(sessionKey))
				.appendQueryParameter("sessionkey",
						String.valueOf(sessionValue)).build();
		try {
			cursor = resolver.query(uriRegOut, null, null, uins, null);
			// Sized to the row count, so i stays within the array; with a null cursor this line
			// throws and the method returns null.
			results = new QQStringResult[cursor.getCount()];
			int i = 0;
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				// Created with code 0 and a null string, then overwritten from the current row.
				results[i] = new QQStringResult(0, null);
				results[i].rsCode = cursor
						.getInt(cursor
								.getColumnIndex("rs_code"));
				if (results[i].rsCode == 0) {
					results[i].rsString = cursor.getString(cursor
							.getColumnIndex("uin"));
				}
				i++;
			}
		} catch (Exception e) {
			// If a read fails partway through, the array is still returned, with the slots from
			// the failing row onward left null.
			Log.d("MobileQQApi", e.getMessage());
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Returns code 0 and the face file path on success, or the provider's rs_code with a null
	 * path; a failed or empty query gives code 0 and a null path.
	 */
	public QQStringResult getFacePath(String strUin, int uinType) {
		int rtnCode = 0;
		String mediaPath = null;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriGetFace = null;
		uriGetFace = ApiConstants.Provider.URI_QUERY_FACE.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						"" + uinType).build();
		try {
			cursor = resolver.query(uriGetFace, null, null, null,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getColumnIndex("rs_code") == -1) {
					mediaPath = cursor
							.getString(cursor
									.getColumnIndex("media_path"));
				} else {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return new QQStringResult(rtnCode, mediaPath);
	}

	/**
	 * Asks for up to count messages of the conversation, with only_unread and only_recv both
	 * false, and appends the parsed items to the caller's msgList; returns 0 or the provider's
	 * rs_code.
	 */
	public int getLastMessages(String strUin, int uinType, int count,
			List<MessageItem> msgList) {
		int rtnCode = 0;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriGetMsg = null;
		uriGetMsg = ApiConstants.Provider.URI_QUERY_MSG.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						"" + uinType)
				.appendQueryParameter(
						"only_unread",
						String.valueOf(false))
				.appendQueryParameter("only_recv",
						String.valueOf(false))
				.appendQueryParameter("count",
						String.valueOf(count)).build();
		try {
			cursor = resolver.query(uriGetMsg, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				// A first row with rs_code is an error reply. Otherwise every row is a message, so
				// the do-while starts on the row that moveToFirst already selected.
				if (cursor.getColumnIndex("rs_code") != -1) {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
				} else {
					do {
						MessageItem item = MessageItem.parseFromCursor(cursor);
						// Rows that parseFromCursor returns as null are skipped without ending the
						// loop.
						if (item != null) {
							// If a later row throws, the items already added remain in msgList.
							msgList.add(item);
						}

					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			if (e != null) {
				QRomLog.e("MobileQQApi.unregisterMsgReceiver()", e.getMessage());
			}
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}

		return rtnCode;
	}

	/**
	 * Works like getFacePath but reads the nick column; strType is sent as uin_type.
	 */
	public QQStringResult getNickName(String strUin, int strType) {
		int rtnCode = 0;
		String nick = null;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriGetNick = null;

		uriGetNick = ApiConstants.Provider.URI_QUERY_NICK.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						"" + strType).build();
		try {
			cursor = resolver.query(uriGetNick, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				if (cursor.getColumnIndex("rs_code") == -1) {
					nick = cursor.getString(cursor
							.getColumnIndex("nick"));
				} else {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return new QQStringResult(rtnCode, nick);
	}

	/**
	 * Returns -12 when the resolver gives no cursor, 0 when the cursor is empty or a read throws,
	 * and otherwise the row's rs_code.
	 */
	public int openAIO(String strUin, int uinType) {
		int rtnCode = 0;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uridOpenAio = null;
		uridOpenAio = ApiConstants.Provider.URI_OPEN_AIO.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						"" + uinType).build();
		try {
			cursor = resolver.query(uridOpenAio, null, null, null,
					null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
				}
			} else {
				rtnCode = -12;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return rtnCode;
	}

	/**
	 * Registers with op=1, sending the uin and message type filters, the session key and a
	 * permission string; the reply row supplies the code, a session key and a string read from the
	 * uin column.
	 */
	public QQResult.QQRegResult registerMsgReceiver(Context context,
			int uinTypeFilter, int msgTypeFilter, long sessionKey,
			String permission) {
		// -5, session key 0 and a null string are returned when the cursor is null or empty, or
		// when the first read throws.
		int rtnCode = -5;
		long rtnSessionKey = 0;
		String rtnPermission = null;

		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriRegIn = null;
		uriRegIn = ApiConstants.Provider.URI_REG_RECEIVER.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter(
						"uin_filter", ""
								+ uinTypeFilter)
				.appendQueryParameter(
						"msg_filter", ""
								+ msgTypeFilter)
				.appendQueryParameter("sessionkey",
						String.valueOf(sessionKey))
				.appendQueryParameter("op", "1")// op=1=regin,
				.appendQueryParameter("permission",
						permission)
				.build();

		try {
			cursor = resolver.query(uriRegIn, null, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
					rtnSessionKey = cursor.getLong(cursor
							.getColumnIndex("sessionkey"));
					rtnPermission = cursor.getString(cursor
							.getColumnIndex("uin"));
					QRomLog.d("MobileQQApi.registerMsgReceiver()", "rsCode is :" + rtnCode);
				}
			} else {
				QRomLog.e("MobileQQApi.registerMsgReceiver()", "cursor is null");
			}
		} catch (Exception e) {
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e3) {
			}
		}
		return new QQResult.QQRegResult(rtnCode, rtnSessionKey, rtnPermission);
	}

	/**
	 * Returns null when the query gives no row or throws. On an error reply it returns the
	 * provider's rs_code with a null string; otherwise it returns code 0 with the msgid column.
	 */
	public QQStringResult sendMessage(String strUin, int uinType,
			MessageItem msg) {
		String rtnMsgID = null;
		int rtnCode = 0;
		QQStringResult result = null;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriPostMsg = null;
		// The URI is built outside the try, so a null msg throws NullPointerException to the
		// caller instead of being caught.
		uriPostMsg = ApiConstants.Provider.URI_SEND_MESSAGE.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", ""
						+ strUin)
				.appendQueryParameter("uin_type",
						"" + uinType)
				.appendQueryParameter("msg_type",
						"" + msg.msgType)
				.appendQueryParameter("msgContent",
						msg.msgContent)
				.appendQueryParameter("media_path",
						msg.mediaPath).build();
		try {
			cursor = resolver.query(uriPostMsg, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				if (cursor.getColumnIndex("rs_code") != -1) {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
					// Returning here still runs the finally block, so the cursor is closed.
					return new QQStringResult(rtnCode, null);
				} else {
					rtnMsgID = cursor.getString(cursor
							.getColumnIndex("msgid"));
					result = new QQStringResult(0, rtnMsgID);
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

	/**
	 * Returns -12 when the cursor is null, empty or a read throws, and otherwise the row's
	 * rs_code.
	 */
	public int setReaded(String strUin, int uinType, String msgId) {
		int rtnCode = -12;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriSetReaded = null;
		uriSetReaded = ApiConstants.Provider.URI_SET_READED.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("uin", strUin)
				.appendQueryParameter("uin_type",
						String.valueOf(uinType))
				.appendQueryParameter("msgid", msgId)
				.build();
		try {
			cursor = resolver.query(uriSetReaded, null, null,
					null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
				}
			} else {
				QRomLog.e("MobileQQApi.setReaded()", "cursor is null");
			}
		} catch (Exception e) {
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}
		return rtnCode;
	}

	/**
	 * Sends op=2 to the same URI that registerMsgReceiver uses, with only appid and pkgName added;
	 * returns -6 when no code is read.
	 */
	public int unregisterMsgReceiver(Context context) {
		int rtnCode = -6;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		Uri uriRegOut = null;
		uriRegOut = ApiConstants.Provider.URI_REG_RECEIVER.buildUpon()
				.appendQueryParameter("appid",
						mAppId)
				.appendQueryParameter(
						"pkgName",
						mContext.getPackageName())
				.appendQueryParameter("op", "2")// op=2=unregin,
				.build();
		try {
			cursor = resolver.query(uriRegOut, null, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					rtnCode = cursor.getInt(cursor
							.getColumnIndex("rs_code"));
					QRomLog.d("MobileQQApi", "unregister, rsCode is :" + rtnCode);
				}
			} else {
				QRomLog.e("MobileQQApi.registerMsgReceiver()", "cursor is null");
			}
		} catch (Exception e) {
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}
		return rtnCode;
	}
}
