/*
 * Watches accessibility notification events and forwards a title, content and icon for each
 * accepted notification to the connected device. onAccessibilityEvent reads the notification's
 * RemoteViews and keeps it only if its package is enabled in AppListDB. It then pulls the view
 * texts through getText and the icon through getIconBitmap; both read the private mActions list of
 * RemoteViews by reflection. A notification is sent through onNotificationShowReq only when it
 * yields exactly three texts with a short time string and an icon. It must also pass the call-text
 * filter and the global notify setting.
 */
package com.tencent.tws.phoneside.notifications;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RemoteViews;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.Settings;
import com.tencent.tws.proto.NotificationPostedNotify;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import qrom.component.log.QRomLog;

public class NotificationFetcherService extends AccessibilityService {

	public static final String SERVICE_NAME = "NotificationFetcherService";

	private static final String TAG = SERVICE_NAME + ": ";

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		QRomLog.v(TAG, "----onAccessibilityEvent : ---- " + event.getEventType());
		// Only notification-state events are acted on; the window events subscribed to in
		// onServiceConnected are logged and then ignored.
		if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
			Notification locationNotification = (Notification) event.getParcelableData();
			if (locationNotification == null) {
				return;
			}

			// The expanded layout is read when the notification has one, otherwise the collapsed
			// layout; with neither there is nothing to parse.
			RemoteViews remoteViews = locationNotification.bigContentView != null ? locationNotification.bigContentView : locationNotification.contentView;
			if (remoteViews == null) {
				return;
			}

			boolean isOpenNotify = false;
			// Per-package switch stored in AppListDB, keyed by the package that built the
			// RemoteViews.
			isOpenNotify = AppListDB.getInstance(this).isOpenNotify(remoteViews.getPackage());

			if (isOpenNotify) {
				List<String> values = getText(remoteViews);
				// Expects the texts in action order as title, content, time. For example ["Alice",
				// "Hi", "3:45 PM"] passes because the third entry has 7 characters. Layouts with
				// more or fewer text actions are dropped.
				if (values != null && values.size() == 3 && values.get(2).length() < 10) {
					String strTitle = values.get(0);
					String strContent = values.get(1);
					String strTime = values.get(2);
					// The icon is mandatory: when neither a bitmap nor a decodable resource is
					// found, nothing is sent.
					byte[] btyeBitmap = getIconBitmapString(remoteViews);
					QRomLog.v(TAG, "strTitle : " + strTitle + " , strContent : " + strContent + " , strTime : " + strTime + " btyeBitmap is null : " + (btyeBitmap == null));
					if (btyeBitmap != null) {
						NotificationPostedNotify req = new NotificationPostedNotify();
						req.setStrTitle(strTitle);
						req.setStrContent(strContent);
						req.setByteSmallIcon(btyeBitmap);
						req.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));

						// Notifications whose title or content contains either of these two
						// literal phrases are not forwarded.
						if(!(strTitle.contains("电话") || strContent.contains("来电"))){
							// Global switch checked last, after the request has already been
							// built.
							if(Settings.getInstance(this).isNotify(Settings.KEY_APP_NOTIFY)){
								onNotificationShowReq(req);
							}
						}
					}
				}
			}

		}
	}

	@Override
	protected void onServiceConnected() {
		// Replaces the service info at connect time, so these event types and generic feedback
		// apply from then on.
		AccessibilityServiceInfo info = new AccessibilityServiceInfo();
		// Set type of event
		info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED | AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
				| AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED;
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
		setServiceInfo(info);
	}

	@Override
	public void onInterrupt() {
		System.out.println("onInterrupt");
	}

	/**
	 * Collects the string arguments of text-setting actions, in the order the actions were
	 * recorded. It does this by serializing each action into a Parcel and reading the fields back
	 * in the order the action wrote them: tag, view id, method name, parameter type, value.
	 */
	public static List<String> getText(RemoteViews views) {
		if (views == null) {
			return null;
		}
		List<String> text = new ArrayList<String>();

		try {
			Field field = views.getClass().getDeclaredField("mActions");
			field.setAccessible(true);

			// An unchecked cast of the private list; a different field layout ends in the catch
			// below.
			ArrayList<Parcelable> actions = (ArrayList<Parcelable>) field.get(views);

			for (Parcelable p : actions) {
				Parcel parcel = Parcel.obtain();
				p.writeToParcel(parcel, 0);
				// Rewinds so the reads below start at the tag that writeToParcel put first.
				parcel.setDataPosition(0);

				// The tag tells which type of action it is; only tag 2 is read
				int tag = parcel.readInt();
				if (tag != 2)
					continue;

				// View ID
				parcel.readInt();

				// Method names other than setText and setTime are skipped, so only those two
				// contribute entries.
				String methodName = parcel.readString();
				if (methodName == null) {
					continue;
				}

				else if (methodName.equals("setText")) {
					// Parameter type
					parcel.readInt();

					// Store the actual string
					String t = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim();
					text.add(t);
				} else if (methodName.equals("setTime")) {
					// Parameter type
					parcel.readInt();

					// Store the formatted time
					String t = new SimpleDateFormat("h:mm a").format(new Date(parcel.readLong())).toString();
					// The long is taken as epoch milliseconds and formatted in the default locale,
					// e.g. "3:45 PM".
					text.add(t);
				}

				parcel.recycle();
			}
		} catch (Exception e) {
			// Any reflection or parcel error stops the loop and the entries gathered so far are
			// still returned.
			Log.e(TAG, e.toString());
		}

		QRomLog.v(TAG, "" + text.toString());

		// Null only for null views; otherwise a possibly empty list.
		return text;
	}

	/**
	 * Encodes the chosen icon with BitmapUtil, or returns null when getIconBitmap found none.
	 */
	private byte[] getIconBitmapString(RemoteViews mRemoteViews) {
		Bitmap bitmap = getIconBitmap(mRemoteViews);
		if (bitmap != null) {
			return BitmapUtil.Bitmap2Bytes(bitmap);
		}
		return null;
	}

	/**
	 * Scans the RemoteViews actions for an image set either as a bitmap or as a resource id. A
	 * resource id is decoded from the posting package's resources. Each action's bitmap, value and
	 * methodName fields are read by reflection, whatever the action's class.
	 */
	private Bitmap getIconBitmap(RemoteViews mRemoteViews) {
		Bitmap result = null;
		if(mRemoteViews == null){
			return result;
		}
		Class SecretClass = mRemoteViews.getClass();
		int firstDrawableIdPos = -1;
		int firstBitmapDataPos = -1;
		Bitmap mBitmapData = null;
		try {
			Field[] fields = SecretClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().equals("mActions")) {
					fields[i].setAccessible(true);
					ArrayList<Object> actions = (ArrayList<Object>) fields[i].get(mRemoteViews);
					for (Object action : actions) {
						Class actionClass = action.getClass();
						Field[] innerFields = actionClass.getDeclaredFields();
						Object value = null;
						Bitmap bitmap = null;
						Object methodName = null;
						// Fields an action class lacks stay null, so such actions match neither
						// branch.
						for (Field field : innerFields) {
							field.setAccessible(true);
							if (field.getName().equals("bitmap")) {
								bitmap = (Bitmap) field.get(action);
							} else if (field.getName().equals("value")) {
								value = field.get(action);
							} else if (field.getName().equals("methodName")) {
								methodName = field.get(action);
							}
						}
						// Bitmap actions count only while no resource action has been seen. Each
						// later one overwrites the earlier, so the stored position is that of the
						// latest bitmap before the first resource action.
						if ("setImageBitmap".equals(methodName) && firstDrawableIdPos == -1) {
							result = mBitmapData = bitmap;
							firstBitmapDataPos = actions.indexOf(action);
							QRomLog.v(TAG, "firstBitmapDataPos : " + firstBitmapDataPos);
						} else if ("setImageResource".equals(methodName) && firstDrawableIdPos == -1) {
							// The first resource action is decoded right away; later image actions
							// of either kind are ignored.
							firstDrawableIdPos = actions.indexOf(action);
							result = getRemoteBitmap(mRemoteViews, (Integer) value);
							QRomLog.v(TAG, "firstDrawableIdPos : " + firstDrawableIdPos);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Picks the final result from the two positions. With a bitmap at 0 and a resource at 3,
		// the resource position is not lower, so the bitmap wins. With neither found the result is
		// null.
		if (firstDrawableIdPos != -1 && firstBitmapDataPos == -1) {
		} else if (firstDrawableIdPos == -1 && firstBitmapDataPos == -1) {
			result = null;
		} else if (firstDrawableIdPos == -1 && firstBitmapDataPos != -1) {
			result = mBitmapData;
		} else if (firstDrawableIdPos != -1 && firstBitmapDataPos != -1) {
			if (firstDrawableIdPos < firstBitmapDataPos) {
				// keep the bitmap decoded from the resource
			} else {
				result = mBitmapData;
			}
		}
		
		return result;
	}

	/**
	 * Returns a context for the posting package so its resource ids resolve. It falls back to this
	 * service when the package is null or not installed.
	 */
	private Context getRemoteContext(RemoteViews views) {
		Context remoteContext = this;
		String packageName = views.getPackage();

		QRomLog.v(TAG, "packageName ======== " + packageName);

		if (packageName != null) {
			try {
				// A restricted context is enough here because only resources are read from it.
				remoteContext = createPackageContext(packageName, Context.CONTEXT_RESTRICTED);
				QRomLog.v(TAG, "createPackageContext successfully!");
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG, "Package name " + packageName + " not found");
			}
		}
		return remoteContext;
	}

	/**
	 * BitmapFactory returns null when the id is not a decodable image, which leaves the icon null.
	 */
	private Bitmap getRemoteBitmap(RemoteViews mRemoteViews, int id) {
		Resources resource = getRemoteContext(mRemoteViews).getResources();
		Bitmap bmp = null;
		bmp = BitmapFactory.decodeResource(resource, id);

		return bmp;
	}

	/**
	 * Sends the request to the currently connected device. It returns -1 when none is connected,
	 * otherwise whatever sendCmd returns.
	 */
	public long onNotificationShowReq(NotificationPostedNotify req) {
		QRomLog.v(TAG,"---- onNotificationShowReq ----");
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (null == oConnectedDev) {
			Log.e(TAG, " Error : onNotificationShowReq : INVALID_SEQ");
			return -1L;
		}
		return MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_NOTIFICATION_POSTED, req, null);
	}
}
