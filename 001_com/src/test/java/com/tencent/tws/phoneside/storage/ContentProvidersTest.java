/*
 * Works each content provider through the app's ContentResolver after Start.startApp, as a client
 * would. ShadowBinder's calling pid decides which process a whitelist call appears to come from.
 * applyBatch shows that the heart-rate provider takes a batch whole or not at all. column drains a
 * cursor into strings for the comparisons.
 */
package com.tencent.tws.phoneside.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import com.tencent.tws.phoneside.healthkit.db.HeartrateContentProvider;
import com.tencent.tws.phoneside.market.download.WarpDownloadProvider;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProvider;
import com.tencent.tws.start.Start;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBinder;

import qrom.component.download.db.DownloadProvider;

/**
 * The content providers that store the notification whitelist, the heart
 * rates, the installations and the downloads, reached by their authorities as their users reach them.
 * The API-version provider is in TwsApiVersionTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContentProvidersTest {
	@Test
	public void notificationWhitelistIsWrittenOnlyByThisAppsProcess() throws Exception {
		ContentResolver cr = Start.startApp().getContentResolver();
		Uri list = NotificationProvider.WHITE_LIST_URI;
		ContentValues chat = new ContentValues();
		chat.put(NotificationTable.PKG, "com.example.chat");
		ContentValues other = new ContentValues();
		other.put(NotificationTable.PKG, "com.example.other");

		// A pid one above this process stands for another app, whose insert must return null.
		ShadowBinder.setCallingPid(Process.myPid() + 1); // another app's process
		assertNull(cr.insert(list, other));
		ShadowBinder.setCallingPid(Process.myPid());
		assertNotNull(cr.insert(list, chat));
		// Back as the other process, update and delete by package must report 0 rows changed.
		ShadowBinder.setCallingPid(Process.myPid() + 1);
		assertEquals(0, cr.update(list, other, NotificationTable.PKG + "=?", new String[] { "com.example.chat" }));
		assertEquals(0, cr.delete(list, NotificationTable.PKG + "=?", new String[] { "com.example.chat" }));

		// Reading is still allowed from the other pid, and the LIKE over com.example.% finds only
		// the row this process wrote.
		assertEquals(Arrays.asList("com.example.chat"), column(cr.query(list, null, NotificationTable.PKG + " LIKE ?",
				new String[] { "com.example.%" }, null), NotificationTable.PKG));
	}

	@Test
	public void notificationWhitelistItemUriDeletesOnlyItsRow() throws Exception {
		ContentResolver cr = Start.startApp().getContentResolver();
		// Calls must come from this process for the inserts to be taken.
		ShadowBinder.setCallingPid(Process.myPid());
		ContentValues chat = new ContentValues();
		chat.put(NotificationTable.PKG, "com.example.chat");
		ContentValues other = new ContentValues();
		other.put(NotificationTable.PKG, "com.example.other");
		Uri chatRow = cr.insert(NotificationProvider.WHITE_LIST_URI, chat);
		cr.insert(NotificationProvider.WHITE_LIST_URI, other);

		// The row URI returned by insert addresses only that row, so one delete removes exactly
		// one.
		assertEquals(1, cr.delete(chatRow, null, null));
		assertEquals(Arrays.asList("com.example.other"),
				column(cr.query(NotificationProvider.WHITE_LIST_URI, null, null, null, null), NotificationTable.PKG));
	}

	@Test
	public void heartRateBatchIsStoredWholeOrNotAtAll() throws Exception {
		ContentResolver cr = Start.startApp().getContentResolver();
		ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
		long now = System.currentTimeMillis();
		batch.add(heartRate(now - 1000, 72, "none"));
		batch.add(heartRate(now, 75, null)); // a row without its location is refused

		// The refused second insert must make applyBatch throw and undo the first, so the table
		// stays empty.
		try {
			cr.applyBatch(HeartrateContentProvider.AUTHORITY, batch);
			fail("the batch was taken");
		} catch (OperationApplicationException expected) {
		}
		assertEquals(0, column(cr.query(HeartrateContentProvider.CONTENT_URI, null, null, null, null), "value").size());

		// Without the bad row the same batch is taken, leaving only the value 72.
		batch.remove(1);
		cr.applyBatch(HeartrateContentProvider.AUTHORITY, batch);
		assertEquals(Arrays.asList("72"), column(cr.query(HeartrateContentProvider.CONTENT_URI, null, null, null, null), "value"));
	}

	@Test
	public void installationRowOfTheSameIdIsReplaced() throws Exception {
		ContentResolver cr = Start.startApp().getContentResolver();
		ContentValues task = new ContentValues();
		task.put("id", 5);
		task.put("packagename", "com.example.watchapp");
		task.put("state", 1);
		cr.insert(InstallationProvider.CONTENT_URI, task);

		task.put("state", 3);
		// The second insert carries the same id 5, so the row is replaced and its state becomes 3
		// rather than a second row appearing.
		cr.insert(InstallationProvider.CONTENT_URI, task);

		assertEquals(Arrays.asList("3"), column(cr.query(InstallationProvider.CONTENT_URI, null, "packagename=?",
				new String[] { "com.example.watchapp" }, null), "state"));
	}

	@Test
	public void downloadsLeftRunningAreCanceledWhenTheProcessStartsAgain() throws Exception {
		ContentResolver cr = Start.startApp().getContentResolver();
		for (int status : new int[] { 2, 3 }) { // in progress, completed
			ContentValues download = new ContentValues();
			download.put("url", "http://store.example/" + status + ".apk");
			download.put("status", status);
			cr.insert(DownloadProvider.CONTENT_URI, download);
		}

		// Setting up the provider again creates it anew, as a restart of the process would.
		Robolectric.setupContentProvider(WarpDownloadProvider.class, DownloadProvider.AUTHORITY);

		// Sorted by url, 2.apk comes before 3.apk: the in-progress download now has status 5,
		// while the completed one keeps 3.
		assertEquals(Arrays.asList("5", "3"), column(cr.query(DownloadProvider.CONTENT_URI, null, "url LIKE ?",
				new String[] { "http://store.example/%" }, "url"), "status"));
	}

	/**
	 * Builds one insert with every heart-rate column set; location may be null, which the provider
	 * refuses when the batch is applied.
	 */
	private static ContentProviderOperation heartRate(long timestamp, int value, String location) {
		return ContentProviderOperation.newInsert(HeartrateContentProvider.CONTENT_URI)
				.withValue("timestamp", timestamp).withValue("accuracy", 1).withValue("value", value)
				.withValue("type", 1).withValue("motionType", 0).withValue("deliverystatus", 0)
				.withValue("deviceid", "standin-device-id").withValue("location", location).withValue("valuetype", 0).build();
	}

	/**
	 * Reads the named column of every row as a string, in cursor order; the cursor is closed even
	 * when the column is missing and getColumnIndexOrThrow throws.
	 */
	private static List<String> column(Cursor cursor, String name) {
		List<String> values = new ArrayList<String>();
		try {
			while (cursor.moveToNext()) {
				values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
			}
		} finally {
			cursor.close();
		}
		return values;
	}
}
