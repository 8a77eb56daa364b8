/*
 * Plays the watch's side of a file upload to the app over the WatchStandIn's data pipe. send first
 * writes a setup frame and waits for the app's setup answer. It then streams the content in chunks
 * of up to CHUNK bytes, starting from the offset the app names, and waits for one progress frame
 * after each chunk. Finally it returns the app's closing response. next scans the recorded data
 * frames from the shared index seen, so each frame is consumed at most once. A new WatchFiles
 * starts past any frames recorded before it was made.
 */
package com.tencent.tws.filetransfermanager;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.tws.filetransfermanager.model.Contant;
import com.tencent.tws.filetransfermanager.model.FTResponse;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.filetransfermanager.model.FTSetupResponse;
import com.tencent.tws.filetransfermanager.model.FTStatus;
import com.tencent.tws.filetransfermanager.model.FileDataPackage;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.BytesUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Test plumbing: the watch sending a file to the app over the data pipe of a {@link WatchStandIn}
 * (which itself takes the files that the app sends). Each data frame is a 4-byte type, a 4-byte
 * length and a JCE body: 5 setup request, 7 setup response, 12 file chunk, 2 progress, 4 response.
 * <pre>
 * FTResponse done = new WatchFiles(watch).send(7, "watch.log", bytes, ""); // done.getFileName(): the app's path
 * </pre>
 */
public final class WatchFiles {
	/**
	 * For example, 2500 bytes sent from offset 0 go as chunks of 1000, 1000 and 500.
	 */
	private static final int CHUNK = 1000;
	private final WatchStandIn watch;
	/**
	 * The index into watch.dataFrames() of the first frame not yet examined. Frames before it are
	 * never read again, including ones skipped because their type did not match.
	 */
	private int seen;

	public WatchFiles(WatchStandIn watch) {
		this.watch = watch;
		this.seen = watch.dataFrames().size();
	}

	/**
	 * The watch sends a file to the app, one chunk per progress answer of the app, and waits until
	 * the app confirms it; returns the app's confirmation.
	 */
	public FTResponse send(long requestId, String name, byte[] content, String dstDir) throws InterruptedException {
		frame(Contant.TWM_FT_TYPE_SETUPREQUEST, new FTSetupRequest(requestId, 1, name, content.length, "/watch/" + name, dstDir, null));
		FTSetupResponse accepted = read(next(Contant.TWM_FT_TYPE_SETUP_RESPONSE), new FTSetupResponse());
		if (accepted.getResult() != 0) {
			throw new AssertionError("the app refused the file: reason " + accepted.getReason());
		}
		// The loop starts at the offset the app returns, so a nonzero offset sends only the
		// remainder. An empty file, or an offset equal to the length, sends no chunk at all.
		for (int off = accepted.getOffSet(); off < content.length; off += CHUNK) {
			int len = Math.min(CHUNK, content.length - off);
			frame(Contant.TWM_FT_TYPE_FILE_CHUCK_DATA, new FileDataPackage("file-chunk-data", requestId, new FTStatus(1, name, content.length, off, len),
					Arrays.copyOfRange(content, off, off + len)));
			// The sender waits for the app's answer before sending the next chunk, so only one
			// chunk is ever unanswered.
			next(Contant.TWM_FT_TYPE_PPROGRESS_RESPONSE);
		}
		return read(next(Contant.TWM_FT_TYPE_RESPONSE), new FTResponse());
	}

	private void frame(int type, JceStruct body) {
		watch.sendData(WatchStandIn.fileCommand(type, body));
	}

	/** The next data frame of that type from the app (earlier ones of other types are skipped). */
	private byte[] next(int type) throws InterruptedException {
		// The deadline is wall-clock time; WatchLink.idle runs the main looper and moves
		// Robolectric's clock while the loop waits.
		long end = System.currentTimeMillis() + WatchLink.TIMEOUT;
		while (System.currentTimeMillis() < end) {
			List<byte[]> frames = watch.dataFrames();
			while (seen < frames.size()) {
				byte[] f = frames.get(seen++);
				// The first four bytes hold the frame type; frames shorter than the 8-byte header
				// are skipped.
				if (f.length >= 8 && BytesUtil.getInt(BytesUtil.readBytes(f, 0, 4)) == type) {
					return f;
				}
			}
			WatchLink.idle(20);
		}
		throw new AssertionError("the app sent no file-transfer frame of type " + type);
	}

	private static <T extends JceStruct> T read(byte[] frame, T struct) {
		// Offset 8 skips the type and length header, so the JceStruct reads only the body.
		struct.readFrom(new JceInputStream(frame, 8));
		return struct;
	}
}
