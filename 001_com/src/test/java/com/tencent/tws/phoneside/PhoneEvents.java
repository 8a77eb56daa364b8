package com.tencent.tws.phoneside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.tencent.tws.api.notification.NotificationManagerCompat;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.notification.NewPreferenceCategory;
import com.tencent.tws.phoneside.bluephone.BluePhoneManager;
import com.tencent.tws.phoneside.business.SyncLogic;
import com.tencent.tws.phoneside.framework.PlatformIniter;
import com.tencent.tws.phoneside.notifications.NotifyApp;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.storage.NotifyDatabaseUtil;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared plumbing of the phone-event tests: the app connected to the
 * watch, a phone app's notification switch, and the phone's call log, SMS store and contacts.
 */
public final class PhoneEvents {

	private PhoneEvents() {
	}

	/**
	 * {@link WatchLink#connect()}. The app's singletons outlive a test (its PlatformIniter inits once
	 * a JVM), so when an earlier test's app holds the phone listeners and receivers that the start
	 * registers on the Application (call state, call log and SMS observers, time changes), the app's
	 * own init code registers them on this test's app, and the side-channel client binds afresh.
	 */
	public static WatchStandIn connect() throws Exception {
		Application app = Start.startApp();
		// No phone-state listener on this test's TelephonyManager means the one-time init ran
		// against an earlier Application.
		if (shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getListener() == null) {
			// The method is called by reflection because it is not public; it registers the
			// notification listeners again on this app.
			ReflectionHelpers.callInstanceMethod(PlatformIniter.getInstance(), "initNoticationsListener");
			SyncLogic.getInstance().init();
			BluePhoneManager.getInstance().init(app);
			// Clearing the cached service and the binding flag makes the next use of
			// NotificationManagerCompat bind again.
			ReflectionHelpers.setStaticField(NotificationManagerCompat.class, "sService", null);
			ReflectionHelpers.setStaticField(NotificationManagerCompat.class, "sBinding", false);
		}
		return WatchLink.connect();
	}

	/**
	 * A phone app's notification switch for the logged-in account ({@link WatchLink#PHONE_ACCOUNT}),
	 * stored as the notification settings store it: the app's row in the notify provider and
	 * the account's "other apps" switch.
	 */
	public static void notifySwitch(String pkg, boolean on) {
		Application app = RuntimeEnvironment.getApplication();
		// The account's "other apps" switch is turned on, so the per-app row decides whether
		// notifications pass.
		NewPreferenceCategory.saveSwitchKey(PreferenceManager.getDefaultSharedPreferences(app), true, WatchLink.PHONE_ACCOUNT);
		NotifyDatabaseUtil.insertDb(app.getContentResolver(), NotifyApp.createDefaulApp(pkg, WatchLink.PHONE_ACCOUNT));
		AppListDB.getInstance(app).setNotifyStatus(pkg, on); // also a row that the app made earlier
	}

	/**
	 * The phone's call log ("call_log"), SMS store ("sms") and contacts: SQLite tables, one a path;
	 * and its SMS service, which SmsManager asks for the subscription to send on.
	 */
	public static void phoneStores() {
		// The deep proxy answers every ISms call with default values instead of failing.
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDeepProxy(ISms.class));
		// Each authority gets its own Store instance, and so its own empty in-memory database.
		Robolectric.setupContentProvider(Store.class, "call_log");
		Robolectric.setupContentProvider(Store.class, "sms");
		Robolectric.setupContentProvider(Store.class, "com.android.contacts");
	}

	/**
	 * A provider whose paths are tables (calls, inbox; no contact matches a lookup); changes are
	 * announced as Android's providers announce them (an SMS also under content://mms-sms/). A
	 * contact's display photo is the file photos/<contact id> under the app's files.
	 */
	public static class Store extends ContentProvider {
		/**
		 * Only these last path segments map to tables; all others are treated as lookups with no
		 * match.
		 */
		private static final List<String> TABLES = Arrays.asList("calls", "inbox");
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			// Passing null creates an in-memory database, which is lost together with the
			// provider.
			db = SQLiteDatabase.create(null);
			db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, type INTEGER, new INTEGER, is_read INTEGER)");
			db.execSQL("CREATE TABLE inbox (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER, read INTEGER, seen INTEGER)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (!TABLES.contains(uri.getLastPathSegment())) {
				return null; // no contact matches
			}
			// The last path segment names the table, so a URI ending in calls reads calls and one
			// ending in inbox reads inbox; there is no grouping.
			return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert(uri.getLastPathSegment(), null, values);
			changed(uri);
			// For example, an insert on a URI ending in inbox that gets row id 5 returns that URI
			// with "/5" appended.
			return Uri.withAppendedPath(uri, String.valueOf(id));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			int n = db.update(uri.getLastPathSegment(), values, selection, args);
			changed(uri);
			return n;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// Segment 1 is the contact id: for a URI whose path is contacts/42/photo, the file
			// read is photos/42. A missing file makes open throw FileNotFoundException.
			File photo = new File(getContext().getFilesDir(), "photos/" + uri.getPathSegments().get(1));
			return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		private void changed(Uri uri) {
			getContext().getContentResolver().notifyChange(uri, null);
			// Only changes to the sms authority are also announced on the combined MMS-SMS URI.
			if ("sms".equals(uri.getAuthority())) {
				getContext().getContentResolver().notifyChange(Telephony.MmsSms.CONTENT_URI, null);
			}
		}
	}
}
