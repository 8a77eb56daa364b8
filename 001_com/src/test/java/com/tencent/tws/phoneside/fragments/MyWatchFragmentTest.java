package com.tencent.tws.phoneside.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.DeviceInfo;
import TRom.GetDeviceInfoReq;
import TRom.GetDeviceInfoRsp;
import TRom.ItemInfo;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The My-watch tab shows the device rows that the store server gives for the last watch; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyWatchFragmentTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void deviceRowsComeFromTheServerAndOpenTheirPage() throws Exception {
		// A real 4x4 PNG is encoded so that the row's icon URL returns image bytes that can be
		// decoded.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
		server.page("/warranty.png", "image/png", png.toByteArray());
		ArrayList<ItemInfo> rows = new ArrayList<ItemInfo>();
		rows.add(new ItemInfo(server.url("/warranty.html"), server.url("/warranty.png"), "Warranty", 3));
		server.reply("watchMarketLogic", "getDeviceInfo",
				request -> JobGates.reply("stRsp", new GetDeviceInfoRsp(0, new DeviceInfo("Watch", "", "", "", rows))));
		Application app = Start.startApp();
		JobGates.loggedIn();
		JobGates.watchPairedOnce();

		View screen = Start.open(new Intent(app, HomeActivity.class)).getWindow().getDecorView();

		assertTrue("no device row", JobGates.await(() -> JobGates.shows(screen, "Warranty")));
		// Only the first getDeviceInfo request is checked; its stReq field is decoded into a
		// GetDeviceInfoReq to read the brand and machine type.
		GetDeviceInfoReq sent = server.requests("watchMarketLogic", "getDeviceInfo").get(0)
				.getByClass("stReq", new GetDeviceInfoReq());
		assertEquals("Vendor", sent.getSBrandName());
		assertEquals("Product", sent.getSMchineType());
		((View) JobGates.find(screen, "Warranty").getParent()).performClick();
		// The click is made on the title's parent view, the row, and the started activity is
		// awaited because it may come after the click returns.
		assertTrue(JobGates.await(() -> shadowOf(app).peekNextStartedActivity() != null));
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url("/warranty.html"), page.getStringExtra("url"));
	}
}
