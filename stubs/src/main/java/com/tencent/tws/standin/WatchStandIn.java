// Stand-in of the paired watch: answers the phone app over its Bluetooth RFCOMM pipes, for runs and tests.
package com.tencent.tws.standin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The watch end of the app's two RFCOMM sockets (the command pipe first, then the data pipe). Each
 * socket is handed in as the pair of streams that the app's BluetoothSocket reads and writes
 * ({@link #serve}). On the wire every frame is a type byte (0 data, 1 control), a 4-byte
 * little-endian length, then the payload. Control payload 5 (the app's pipe handshake) is answered
 * with 6; control 4 (the app closes) ends the socket. A data frame on the command pipe is one
 * message: an 8-byte seq and a 4-byte cmd (big-endian), then the JCE body.
 * <p>
 * It answers the app's handshake by itself: cmd 3100 (its session id, JCE tag 0) gets cmd 3101 with
 * the watch info in the public fields below (account, model, ROM version, shake-hand version...),
 * and the app's cmd 3102 closes it. Every message the app sends is recorded; {@link #onMessage}
 * registers an answer for a cmd; {@link #send} sends a message to the app.
 * <p>
 * It receives the files the app pushes on the data pipe. There each frame's payload is a command:
 * a 4-byte little-endian type, a 4-byte little-endian length, then a JCE body. A setup (type 5:
 * request id tag 1, file name 3, size 4, destination folder 6) is accepted at offset 0 (type 7);
 * each chunk (type 12: request id 1, bytes 3) is acknowledged with the percentage received (type
 * 2); once all bytes are in, the file is kept under its path on the watch and the completion (type
 * 4, with that path) is sent. {@link #awaitFile} returns such a file.
 * <pre>
 * WatchStandIn watch = new WatchStandIn();
 * watch.accountId = "owner";                    // before the app connects
 * watch.serve(appOutput, appInput);             // once per socket the app opens
 * WatchStandIn.Msg m = watch.awaitMessage(4002, 10000);
 * MyStruct s = m.read(new MyStruct());
 * watch.send(4003, reply);                      // a JceStruct or JCE bytes
 * </pre>
 */
public final class WatchStandIn {

	/** One message from the app: its seq, cmd and JCE body. */
	public static final class Msg {
		public final long seq;
		public final int cmd;
		public final byte[] body;

		Msg(long seq, int cmd, byte[] body) {
			this.seq = seq;
			this.cmd = cmd;
			this.body = body;
		}

		/** Decodes the body into proto and returns it. */
		public <T extends JceStruct> T read(T proto) {
			proto.readFrom(new JceInputStream(body));
			return proto;
		}
	}

	/** What the watch does when the app sends a cmd (runs on the socket's reader thread). */
	public interface Answer {
		void onMessage(WatchStandIn watch, Msg msg);
	}

	// Watch info sent in cmd 3101 (ShakeHandWatchInfo / WatchDeviceInfo / AccountInfoProto).
	/** Account type: 0 QQ, 1 WeChat, 2 none (a watch with no account). */
	public int accountType = 1;
	public String accountId = "standin-account";
	public String model = "standin-model";
	/** The watch's ROM (TOS) version. */
	public String romVersion = "1.0.0";
	public String romBuildType = "release";
	public String vendor = "standin-vendor";
	public String product = "standin-watch";
	public String qua = "";
	public String androidOsVer = "5.1";
	public String deviceId = "standin-device-id";
	public String buildNo = "1";
	public String sn = "standin-sn";
	public String chid = "";
	public String lc = "";
	public String lcid = "";
	/** Shake-hand version of the ROM; above 0 asks for a newer phone app. */
	public int shakeHandVer = 0;
	/** False: the watch leaves the app's file pushes unanswered. */
	public volatile boolean acceptsFiles = true;

	private final List<Msg> received = new ArrayList<Msg>();
	private final List<Msg> awaited = new ArrayList<Msg>();
	private final List<byte[]> dataFrames = new ArrayList<byte[]>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private Incoming incoming;
	private final Map<Integer, Answer> answers = new HashMap<Integer, Answer>();
	private final List<Link> links = new ArrayList<Link>();
	private Runnable onSocketOpened;
	private Runnable idler;
	private long seq = 1;

	public WatchStandIn() {
		onMessage(3100, new Answer() {
			@Override
			public void onMessage(WatchStandIn watch, Msg msg) {
				long sessionId = new JceInputStream(msg.body).read(0L, 0, true);
				watch.send(3101, shakeHandWatchInfo(sessionId));
			}
		});
	}

	/** Runs each time the app opens a socket to this watch (its pipe handshake), before the answer. */
	public synchronized void setOnSocketOpened(Runnable r) {
		onSocketOpened = r;
	}

	/** Serves one socket: fromApp is what the app writes, toApp what it reads. Returns at once. */
	public void serve(InputStream fromApp, OutputStream toApp) {
		new Link(fromApp, toApp).start();
	}

	/** Registers what the watch does when the app sends cmd (replaces an earlier one). */
	public synchronized void onMessage(int cmd, Answer answer) {
		answers.put(cmd, answer);
	}

	/** The watch answers each cmd from the app with replyCmd and the given JCE body. */
	public void answer(int cmd, final int replyCmd, final JceStruct reply) {
		onMessage(cmd, new Answer() {
			@Override
			public void onMessage(WatchStandIn watch, Msg msg) {
				watch.send(replyCmd, reply);
			}
		});
	}

	public long send(int cmd, JceStruct body) {
		return send(cmd, body.toByteArray());
	}

	/** Sends a message to the app on the command pipe; returns its seq. Throws if no pipe is open. */
	public long send(int cmd, byte[] body) {
		Link link;
		long s;
		synchronized (this) {
			link = liveLink(true);
			s = seq++;
		}
		if (link == null) {
			throw new IllegalStateException("the app has no command pipe open to the watch");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(out);
		try {
			dout.writeLong(s);
			dout.writeInt(cmd);
			dout.write(body);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		link.frame(0, out.toByteArray());
		return s;
	}

	/** Sends a raw frame to the app on the data pipe (file transfer). */
	public void sendData(byte[] payload) {
		Link link;
		synchronized (this) {
			link = liveLink(false);
		}
		if (link == null) {
			throw new IllegalStateException("the app has no data pipe open to the watch");
		}
		link.frame(0, payload);
	}

	/** The messages of one cmd the app sent so far. */
	public synchronized List<Msg> messages(int cmd) {
		List<Msg> list = new ArrayList<Msg>();
		for (Msg m : received) {
			if (m.cmd == cmd) {
				list.add(m);
			}
		}
		return list;
	}

	/** The raw frames the app sent on the data pipe so far. */
	public synchronized List<byte[]> dataFrames() {
		return new ArrayList<byte[]>(dataFrames);
	}

	/**
	 * Waits until the app has pushed a whole file whose path on the watch ends with name; returns
	 * its bytes, or null on timeout. The idler runs meanwhile, as in awaitMessage.
	 */
	public byte[] awaitFile(final String name, long timeoutMs) throws InterruptedException {
		return await(timeoutMs, new Find<byte[]>() {
			public byte[] find() {
				for (Map.Entry<String, byte[]> e : files.entrySet()) {
					if (e.getKey().endsWith(name)) {
						return e.getValue();
					}
				}
				return null;
			}
		});
	}

	/**
	 * Waits for the next message of cmd that no earlier awaitMessage returned; null on timeout.
	 * While it waits, the idler (if set) runs on the waiting thread every 20 ms.
	 */
	public Msg awaitMessage(final int cmd, long timeoutMs) throws InterruptedException {
		return await(timeoutMs, new Find<Msg>() {
			public Msg find() {
				for (Msg m : received) {
					if (m.cmd == cmd && !awaited.contains(m)) {
						awaited.add(m);
						return m;
					}
				}
				return null;
			}
		});
	}

	private interface Find<T> {
		/** Called under this stand-in's lock; null: not there yet. */
		T find();
	}

	private <T> T await(long timeoutMs, Find<T> what) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			Runnable idle;
			synchronized (this) {
				T found = what.find();
				if (found != null) {
					return found;
				}
				if (System.currentTimeMillis() >= end) {
					return null;
				}
				idle = idler;
				if (idle == null) {
					wait(20);
				}
			}
			if (idle != null) {
				idle.run();
			}
		}
	}

	/** What a waiting thread does between checks (a test: run its main looper for 20 ms). */
	public synchronized void setIdler(Runnable idler) {
		this.idler = idler;
	}

	/** The watch goes away (out of range): every open socket breaks. */
	public void drop() {
		List<Link> copy;
		synchronized (this) {
			copy = new ArrayList<Link>(links);
		}
		for (Link link : copy) {
			link.end();
		}
	}

	private Link liveLink(boolean command) {
		for (Link link : links) {
			if (link.open && link.command == command) {
				return link;
			}
		}
		return null;
	}

	private synchronized void opened(Link link) {
		link.command = liveLink(true) == null;
		link.open = true;
		links.add(link);
	}

	private synchronized void closed(Link link) {
		link.open = false;
		links.remove(link);
		notifyAll();
	}

	private void received(Link link, byte[] payload) {
		if (!link.command) {
			synchronized (this) {
				dataFrames.add(payload);
				notifyAll();
			}
			receiveFileCommand(link, payload);
			return;
		}
		Msg msg;
		try {
			DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(payload));
			long s = in.readLong();
			int cmd = in.readInt();
			byte[] body = new byte[payload.length - 12];
			in.readFully(body);
			msg = new Msg(s, cmd, body);
		} catch (IOException e) {
			return; // shorter than a message header: not a message
		}
		Answer answer;
		synchronized (this) {
			received.add(msg);
			notifyAll();
			answer = answers.get(msg.cmd);
		}
		if (answer != null) {
			answer.onMessage(this, msg);
		}
	}

	/** A file the app is pushing: its request id, path on the watch, size and the bytes so far. */
	private static final class Incoming {
		long requestId;
		String path;
		long size;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	}

	/** One command of the file transfer on the data pipe (see the class comment). */
	private void receiveFileCommand(Link link, byte[] payload) {
		if (payload.length < 8) {
			return;
		}
		int type = (payload[0] & 0xff) | (payload[1] & 0xff) << 8 | (payload[2] & 0xff) << 16 | (payload[3] & 0xff) << 24;
		JceInputStream in = new JceInputStream(payload, 8);
		if (type == 5 && acceptsFiles) {
			Incoming file = new Incoming();
			file.requestId = in.read(0L, 1, true);
			final String name = in.readString(3, true);
			file.size = in.read(0L, 4, true);
			String dir = in.readString(6, false);
			file.path = "/sdcard/" + (dir == null || dir.isEmpty() ? "twsReceived" : dir.replaceAll("/+$", "")) + "/" + name;
			synchronized (this) {
				incoming = file;
			}
			link.frame(0, fileCommand(7, new Struct() {
				@Override
				public void writeTo(JceOutputStream os) {
					os.write("filetransfer-setup-rsp", 0);
					os.write(name, 1);
					os.write(0, 2);
					os.write(0, 3);
					os.write(0, 4);
				}
			}));
		} else if (type == 12) {
			final Incoming file;
			final long received;
			synchronized (this) {
				file = incoming;
				if (file == null) {
					return;
				}
				byte[] chunk = in.read(new byte[0], 3, true);
				file.bytes.write(chunk, 0, chunk.length);
				received = file.bytes.size();
				if (received >= file.size) {
					files.put(file.path, file.bytes.toByteArray());
					incoming = null;
					notifyAll();
				}
			}
			link.frame(0, fileCommand(2, new Struct() {
				@Override
				public void writeTo(JceOutputStream os) {
					os.write("filetransfer-receive-progress", 0);
					os.write(file.requestId, 1);
					os.write(file.path, 2);
					os.write(received * 100 / file.size, 3);
				}
			}));
			if (received >= file.size) {
				link.frame(0, fileCommand(4, new Struct() {
					@Override
					public void writeTo(JceOutputStream os) {
						os.write("filetransfer-complete-rsp", 0);
						os.write(file.requestId, 1);
						os.write(file.path, 2);
						os.write(0, 3);
						os.write(0, 4);
					}
				}));
			}
		}
	}

	/** A file-transfer frame: type and body length (4 bytes each, lowest byte first), then the body. */
	public static byte[] fileCommand(int type, JceStruct body) {
		byte[] b = body.toByteArray();
		byte[] f = new byte[8 + b.length];
		for (int i = 0; i < 4; i++) {
			f[i] = (byte) (type >> (8 * i));
			f[4 + i] = (byte) (b.length >> (8 * i));
		}
		System.arraycopy(b, 0, f, 8, b.length);
		return f;
	}

	private JceStruct shakeHandWatchInfo(final long sessionId) {
		final JceStruct account = new Struct() {
			@Override
			public void writeTo(JceOutputStream os) {
				os.write(accountType, 0);
				os.write(accountId, 1);
			}
		};
		final JceStruct devInfo = new Struct() {
			@Override
			public void writeTo(JceOutputStream os) {
				os.write(qua, 0);
				os.write(androidOsVer, 1);
				os.write(deviceId, 2);
				os.write(romVersion, 3);
				os.write(vendor, 4);
				os.write(product, 5);
				os.write(buildNo, 6);
				os.write(sn, 7);
				os.write(chid, 8);
				os.write(lc, 9);
				os.write(lcid, 10);
				os.write(account, 11);
				os.write(romBuildType, 12);
				os.write(model, 13);
			}
		};
		return new Struct() {
			@Override
			public void writeTo(JceOutputStream os) {
				os.write(sessionId, 0);
				os.write(shakeHandVer, 1);
				os.write(true, 2);
				os.write(false, 3);
				os.write(devInfo, 4);
			}
		};
	}

	/** A struct that the watch only writes. */
	private abstract static class Struct extends JceStruct {
		@Override
		public void readFrom(JceInputStream is) {
		}
	}

	/**
	 * One socket. The reader and the writer are threads of their own that live as long as the
	 * socket, as piped streams require of their ends.
	 */
	private final class Link {
		private final InputStream in;
		private final OutputStream out;
		private final BlockingQueue<byte[]> toApp = new LinkedBlockingQueue<byte[]>();
		volatile boolean open;
		volatile boolean command;

		Link(InputStream in, OutputStream out) {
			this.in = in;
			this.out = out;
		}

		void start() {
			Thread reader = new Thread("WatchStandIn-reader") {
				@Override
				public void run() {
					read();
				}
			};
			reader.setDaemon(true);
			reader.start();
			Thread writer = new Thread("WatchStandIn-writer") {
				@Override
				public void run() {
					write();
				}
			};
			writer.setDaemon(true);
			writer.start();
		}

		void frame(int type, byte[] payload) {
			byte[] f = new byte[5 + payload.length];
			f[0] = (byte) type;
			int n = payload.length;
			f[1] = (byte) n;
			f[2] = (byte) (n >> 8);
			f[3] = (byte) (n >> 16);
			f[4] = (byte) (n >> 24);
			System.arraycopy(payload, 0, f, 5, n);
			toApp.add(f);
		}

		/** Ends the socket: the writer thread stops, so the app's reads fail, and so do its writes. */
		void end() {
			toApp.add(new byte[0]);
			try {
				in.close();
			} catch (IOException e) {
				// already closed
			}
			closed(this);
		}

		private void read() {
			try {
				while (true) {
					int type = in.read();
					if (type < 0) {
						break;
					}
					byte[] len = readFully(4);
					int n = (len[0] & 0xff) | (len[1] & 0xff) << 8 | (len[2] & 0xff) << 16 | (len[3] & 0xff) << 24;
					byte[] payload = readFully(n);
					if (type == 1) {
						if (payload.length == 1 && payload[0] == 5) {
							Runnable r;
							synchronized (WatchStandIn.this) {
								r = onSocketOpened;
							}
							if (r != null) {
								r.run();
							}
							opened(this);
							frame(1, new byte[] { 6 });
						} else if (payload.length == 1 && payload[0] == 4) {
							break;
						}
					} else {
						received(this, payload);
					}
				}
			} catch (IOException e) {
				// the app closed the socket
			}
			end();
		}

		private byte[] readFully(int n) throws IOException {
			byte[] b = new byte[n];
			int off = 0;
			while (off < n) {
				int r = in.read(b, off, n - off);
				if (r < 0) {
					throw new IOException("end of stream");
				}
				off += r;
			}
			return b;
		}

		private void write() {
			try {
				while (true) {
					byte[] f = toApp.take();
					if (f.length == 0) {
						break;
					}
					out.write(f);
					out.flush();
				}
			} catch (IOException e) {
				// the app closed the socket
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
