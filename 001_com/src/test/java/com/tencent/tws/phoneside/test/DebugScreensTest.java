/*
 * Drives the debug screen under Robolectric: each test opens NotificationActivity with Start.open,
 * and open() taps one of its buttons and builds the sub-screen that the tap started. The first
 * test connects a WatchStandIn before the screen opens, then awaits on it, in turn, the tapped
 * file's bytes, a Didi order message and an SMS message. The second test calls the file list's
 * adapter directly and passes one row view back in for another position, as ListView recycling
 * does. Files are written into external storage before the screen opens so the file list can find
 * them.
 */
package com.tencent.tws.phoneside.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.didi.model.DidiBusinessRequest;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.ApkFileListActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.LocalFileInfo;
import com.tencent.tws.phoneside.NotificationActivity;
import com.tencent.tws.proto.SmsReceivedInfo;
import com.tencent.tws.proto.SmsReceivedNotify;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The debug screen's rows: a tapped file of the file list goes to the watch, the Didi screen's
 * "Post order info" sends an order (cmd 7301), and a tapped sample SMS goes to the watch (cmd 10).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DebugScreensTest {

	@Test
	public void debugRowsSendAFileAnOrderAndASampleSms() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		Files.write(new File(Environment.getExternalStorageDirectory(), "notes.txt").toPath(), "watch notes".getBytes());
		Activity debug = Start.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));

		ListView files = (ListView) open(debug, R.id.file_transfile).findViewById(R.id.app_list);
		// Right after the screen opens the adapter can still be null; JobGates.await polls until
		// it is set, and the assert fails if it never is.
		assertTrue("no files listed", JobGates.await(() -> files.getAdapter() != null));
		// The test does not assume a listing order, so it scans rows until the item's file is
		// notes.txt.
		int row = 0;
		while (!"notes.txt".equals(((LocalFileInfo) files.getAdapter().getItem(row)).getFile().getName())) {
			row++;
		}
		// No row view is passed; the position and the id are both the found index.
		files.performItemClick(null, row, row);
		// The watch must hold exactly the bytes written above, at the root path under the same
		// name.
		assertArrayEquals("watch notes".getBytes(), watch.awaitFile("/notes.txt", WatchLink.TIMEOUT));

		open(debug, R.id.didi_test).findViewById(R.id.btn_post_orderinfo).performClick();
		// The message's payload is decoded into a fresh DidiBusinessRequest.
		DidiBusinessRequest order = watch.awaitMessage(MsgCmdDefine.CMD_DIDI_OPR_REQ, WatchLink.TIMEOUT).read(new DidiBusinessRequest());
		// Both fields are compared in one assertion as a two-element list.
		assertEquals(Arrays.asList(13, "this is a test."), Arrays.asList(order.getCmd(), order.getRequestInfo()));

		ListView sms = (ListView) open(debug, R.id.scense_sms_test).findViewById(R.id.list);
		// The sample list has three rows, and the tap below picks the second, at index 1.
		assertEquals(3, sms.getAdapter().getCount());
		sms.performItemClick(null, 1, 1);
		// The notify carries a list of SMS entries; only the first is checked.
		SmsReceivedInfo sent = watch.awaitMessage(MsgCmdDefine.CMD_POST_SMS_RECEIVED, WatchLink.TIMEOUT).read(new SmsReceivedNotify()).getVecSmsReceivedList().get(0);
		assertEquals(Arrays.asList("10690002", "Flight CA1234 to Shanghai boards at 14:20 from gate 21."),
				Arrays.asList(sent.getStrSmsNumber(), sent.getStrSmsBody()));
	}

	@Test
	public void aRecycledFileRowShowsItsOwnFileWhileAnotherIsSending() throws Exception {
		Files.write(new File(Environment.getExternalStorageDirectory(), "notes.txt").toPath(), "watch notes".getBytes());
		Files.write(new File(Environment.getExternalStorageDirectory(), "plan.txt").toPath(), "watch plan".getBytes());
		Activity debug = Start.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
		ListView files = (ListView) open(debug, R.id.file_transfile).findViewById(R.id.app_list);
		assertTrue("no files listed", JobGates.await(() -> files.getAdapter() != null));
		ListAdapter rows = files.getAdapter();

		((LocalFileInfo) rows.getItem(0)).setStatus(ApkFileListActivity.STATUS_TRANSFERING);
		// A null convertView makes the adapter inflate a new row for position 0, whose item is
		// marked as transferring.
		View row = rows.getView(0, null, files);
		// Rebinding that same row for position 1 must replace item 0's texts with item 1's, even
		// though item 0 is still sending.
		rows.getView(1, row, files);
		File second = ((LocalFileInfo) rows.getItem(1)).getFile();
		assertEquals(Arrays.asList(second.getName(), second.getPath()), Arrays.asList(
				((TextView) row.findViewById(R.id.app_name)).getText().toString(),
				((TextView) row.findViewById(R.id.app_version_name)).getText().toString()));

		((LocalFileInfo) rows.getItem(1)).setStatus(ApkFileListActivity.STATUS_TRANSFERING);
		// Position 0 is bound to a new view first, then the kept row is bound again for position
		// 1, which is now transferring as well.
		rows.getView(0, null, files);
		rows.getView(1, row, files);
		// Once its own item is sending, the rebound row must show the progress view.
		assertEquals(View.VISIBLE, row.findViewById(R.id.transfer_progress).getVisibility());
	}

	/** Taps the debug screen's button and opens the screen that it starts. */
	private static Activity open(Activity debug, int button) throws Exception {
		// The click must come first: it records the started intent on the debug activity's shadow,
		// which the next line takes.
		debug.findViewById(button).performClick();
		return Start.open(shadowOf(debug).getNextStartedActivity());
	}
}
