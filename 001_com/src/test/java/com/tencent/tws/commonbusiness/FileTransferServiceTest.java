/*
 * Connects a watch and installs a gallery app whose binder calls carry uid 10123. It writes a
 * 2500-byte file to the cache directory, binds FileTransferService in this app's package from the
 * gallery context and sends the file to the photos directory. It then checks that the watch got
 * identical bytes and that the listener heard progress 100 and completion with the watch-side
 * path.
 */
package com.tencent.tws.commonbusiness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.tencent.tws.api.IFileTransferListener;
import com.tencent.tws.api.IFileTransferService;
import com.tencent.tws.api.OtherApp;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.WatchStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A phone app sends a file to the watch through FileTransferService; the file goes over the
 * Bluetooth data pipe chunk by chunk, and the app hears the progress and the end.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FileTransferServiceTest {
	/**
	 * A thread-safe list, since the listener may be called on a thread other than the test thread
	 * that reads it.
	 */
	private final List<String> events = new CopyOnWriteArrayList<String>();

	@Test
	public void phoneAppSendsAFileToTheWatch() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		OtherApp app = OtherApp.install("com.example.gallery", 10123, "gallery-cert".getBytes()).calls();
		byte[] content = new byte[2500];
		for (int i = 0; i < content.length; i++) {
			// The cast keeps the low 8 bits, so the bytes run 0 to 255 and repeat: index 256 holds
			// 0 and index 300 holds 44.
			content[i] = (byte) i;
		}
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		Files.write(file.toPath(), content);
		IFileTransferService service = IFileTransferService.Stub.asInterface(OtherApp.bind(app.context,
				new Intent().setComponent(new ComponentName("com.tencent.tws.devicemanager", FileTransferService.class.getName()))));

		service.sendFile(file.getPath(), "photos", new IFileTransferListener.Stub() {
			@Override
			public void onTransferProgress(long requestId, String dstPath, long progress) {
				events.add("progress " + progress);
			}

			@Override
			public void onTransferError(long requestId, String dstPath, int errorCode) {
				events.add("error " + errorCode);
			}

			@Override
			public void onTransferComplete(long requestId, String filePath) {
				events.add("complete " + filePath);
			}

			@Override
			public void onTransferCancel(long requestId, int reason) {
				events.add("cancel " + reason);
			}
		});

		assertArrayEquals(content, watch.awaitFile("photos/photo.jpg", WatchLink.TIMEOUT));
		// Completion is awaited on its own because it may arrive after the watch has the whole
		// file; the event list serves as the failure message.
		assertTrue(events.toString(), JobGates.await(() -> events.contains("complete /sdcard/photos/photo.jpg")));
		assertTrue(events.toString(), events.contains("progress 100"));
	}
}
