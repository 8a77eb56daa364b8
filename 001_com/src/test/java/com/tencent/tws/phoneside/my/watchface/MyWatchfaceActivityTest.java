package com.tencent.tws.phoneside.my.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TwsQromActivity;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.store.WatchInventory;
import com.tencent.tws.proto.WatchfaceDeleteReq;
import com.tencent.tws.proto.WatchfaceReplaceReq;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.QromGridView;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * My watchfaces lists the watch's watchfaces, sets one current (cmd 44/45) and deletes the
 * chosen ones (cmd 46/47), never the one in use.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyWatchfaceActivityTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void setsAWatchfaceCurrentAndDeletesTheOtherButNotTheOneInUse() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		// Dial Seven starts in use and Dial Nine does not; grid positions and list indexes follow
		// this order.
		new WatchInventory(watch).watchface("dial.seven", "Dial Seven", 3, true).watchface("dial.nine", "Dial Nine", 1, false);
		StoreBusiness store = WatchInventory.connectAndSync(watch);
		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), MyWatchfaceActivity.class));
		QromGridView grid = (QromGridView) screen.findViewById(R.id.my_watchface_gridview);
		assertTrue("no watchfaces listed", JobGates.await(() -> JobGates.shows(grid, "Dial Seven") && JobGates.shows(grid, "Dial Nine")));

		// Outside delete mode, a tap makes the watchface current.
		tap(grid, 1);

		assertEquals("dial.nine", watch.awaitMessage(MsgCmdDefine.CMD_REPLACE_WATCHFACE_REQ, WatchLink.TIMEOUT).read(new WatchfaceReplaceReq()).getPkgName());
		// Index 1 is Dial Nine and index 0 is Dial Seven, so after the replace their flags must
		// have swapped.
		assertTrue("not current", JobGates.await(() -> store.mWatchfaceList.get(1).isUse() && !store.mWatchfaceList.get(0).isUse()));

		shadowOf(screen).clickMenuItem(R.id.my_watchface_delete);
		// Both are selected, including Dial Nine, which is now in use; the request must still
		// leave it out.
		tap(grid, 0);
		tap(grid, 1);
		((TwsQromActivity) screen).getQromActionBar().getMultiChoiceView().performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		WatchfaceDeleteReq delete = watch.awaitMessage(MsgCmdDefine.CMD_DELETE_WATCHFACES_REQ, WatchLink.TIMEOUT).read(new WatchfaceDeleteReq());
		// Worked example: the selection is Dial Seven and Dial Nine, and Nine is current, so the
		// list sent is just dial.seven.
		assertEquals(Arrays.asList("dial.seven"), delete.getPkgNameList());
		assertTrue("still listed", JobGates.await(() -> !JobGates.shows(grid, "Dial Seven")));
		assertTrue(JobGates.shows(grid, "Dial Nine"));
	}

	/**
	 * Clicks the grid child at a position, with that position's item id, as a user tap would.
	 */
	private static void tap(QromGridView grid, int position) {
		grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
	}
}
