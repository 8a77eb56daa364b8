/*
 * Sends a 320 by 240 PNG from a WatchStandIn as a screenshot response and waits until the phone
 * has written it to TwsWatchScreenShot. height decodes the file, so a half-written image is not
 * mistaken for the saved one.
 */
package com.tencent.tws.phoneside.screenshot;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.TwsScreenShotRsp;
import com.tencent.tws.standin.WatchStandIn;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A screenshot from the watch (cmd 4001) is saved in the phone's screenshot folder, under the
 * last segment of its name. (The gallery insert that follows decodes the file with ImageDecoder,
 * which needs Robolectric's native graphics and --add-opens java.base/java.io.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScreenShotHandlerTest {

	@Test
	public void watchScreenshotIsSavedInTheScreenshotFolder() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

		// The name carries ../../, but the file is expected directly in the screenshot folder as
		// shot1.png.
		watch.send(MsgCmdDefine.CMD_SCREEN_SHOT_RSP, new TwsScreenShotRsp(png.toByteArray(), 1, "../../shot1.png"));

		File saved = new File(Environment.getExternalStorageDirectory(), "TwsWatchScreenShot/shot1.png");
		// Matching the full height of 240 shows that the whole image decodes, not only that a file
		// exists.
		assertTrue("the screenshot was not saved", JobGates.await(() -> height(saved) == 240));
	}

	/** The height of the image in the file; 0 while none or a part is written. */
	private static int height(File file) {
		try {
			return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()).getHeight() : 0;
		} catch (RuntimeException partlyWritten) {
			return 0;
		}
	}
}
