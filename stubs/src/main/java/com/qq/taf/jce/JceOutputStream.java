// Stand-in for the outside JCE runtime: writes fields as tag/type heads followed by their values (own code, written from the callers).
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

	// Wire types: the low four bits of a head byte.
	static final byte INT1 = 0, INT2 = 1, INT4 = 2, INT8 = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6, STRING4 = 7,
			MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO = 12, SIMPLE_LIST = 13;

	private byte[] buf = new byte[128];
	private int len;
	private Charset charset = Charset.forName("UTF-8");

	public JceOutputStream() {
	}

	public void setServerEncoding(String encoding) {
		charset = Charset.forName(encoding);
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(buf, len);
	}

	private void reserve(int n) {
		if (len + n > buf.length) {
			buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
		}
	}

	private void put(long v, int bytes) {
		reserve(bytes);
		for (int i = bytes - 1; i >= 0; i--) {
			buf[len++] = (byte) (v >> (i * 8));
		}
	}

	/** One byte tag<<4|type; a tag of 15 or more goes in a second byte. */
	void writeHead(byte type, int tag) {
		// This stub has no upper limit on the tag, so a tag of 256 or more is cut to its low byte;
		// the JCE runtime throws JceEncodeException for such a tag.
		if (tag < 15) {
			put((tag << 4) | type, 1);
		} else {
			put(0xF0 | type, 1);
			put(tag, 1);
		}
	}

	public void write(boolean v, int tag) {
		write((byte) (v ? 1 : 0), tag);
	}

	public void write(byte v, int tag) {
		if (v == 0) {
			writeHead(ZERO, tag);
		} else {
			writeHead(INT1, tag);
			put(v, 1);
		}
	}

	public void write(short v, int tag) {
		if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
			write((byte) v, tag);
		} else {
			writeHead(INT2, tag);
			put(v, 2);
		}
	}

	public void write(int v, int tag) {
		if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
			write((short) v, tag);
		} else {
			writeHead(INT4, tag);
			put(v, 4);
		}
	}

	public void write(long v, int tag) {
		if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
			write((int) v, tag);
		} else {
			writeHead(INT8, tag);
			put(v, 8);
		}
	}

	public void write(float v, int tag) {
		writeHead(FLOAT, tag);
		put(Float.floatToIntBits(v), 4);
	}

	public void write(double v, int tag) {
		writeHead(DOUBLE, tag);
		put(Double.doubleToLongBits(v), 8);
	}

	/** A null string is written as an empty one. */
	public void write(String v, int tag) {
		// This stub writes null as an empty string; the JCE runtime fails on a null string.
		byte[] b = v == null ? new byte[0] : v.getBytes(charset);
		if (b.length > 255) {
			writeHead(STRING4, tag);
			put(b.length, 4);
		} else {
			writeHead(STRING1, tag);
			put(b.length, 1);
		}
		putBytes(b);
	}

	private void putBytes(byte[] b) {
		reserve(b.length);
		System.arraycopy(b, 0, buf, len, b.length);
		len += b.length;
	}

	public void write(byte[] v, int tag) {
		writeHead(SIMPLE_LIST, tag);
		writeHead(INT1, 0);
		write(v.length, 0);
		putBytes(v);
	}

	public void write(Collection<?> v, int tag) {
		writeHead(LIST, tag);
		// A null list fails here on size(); the JCE runtime writes it as a list of length 0.
		write(v.size(), 0);
		for (Object o : v) {
			write(o, 0);
		}
	}

	public void write(Map<?, ?> v, int tag) {
		writeHead(MAP, tag);
		// A null map fails here too; the JCE runtime writes it as a map of size 0.
		write(v.size(), 0);
		for (Map.Entry<?, ?> e : v.entrySet()) {
			write(e.getKey(), 0);
			write(e.getValue(), 1);
		}
	}

	public void write(JceStruct v, int tag) {
		writeHead(STRUCT_BEGIN, tag);
		v.writeTo(this);
		writeHead(STRUCT_END, 0);
	}

	/** Writes any value the typed overloads take; other arrays go as lists. */
	public void write(Object v, int tag) {
		if (v instanceof Byte) {
			write(((Byte) v).byteValue(), tag);
		} else if (v instanceof Boolean) {
			write(((Boolean) v).booleanValue(), tag);
		} else if (v instanceof Short) {
			write(((Short) v).shortValue(), tag);
		} else if (v instanceof Integer) {
			write(((Integer) v).intValue(), tag);
		} else if (v instanceof Long) {
			write(((Long) v).longValue(), tag);
		} else if (v instanceof Float) {
			write(((Float) v).floatValue(), tag);
		} else if (v instanceof Double) {
			write(((Double) v).doubleValue(), tag);
		} else if (v instanceof String) {
			write((String) v, tag);
		} else if (v instanceof byte[]) {
			write((byte[]) v, tag);
		} else if (v instanceof JceStruct) {
			write((JceStruct) v, tag);
		} else if (v instanceof Collection) {
			write((Collection<?>) v, tag);
		} else if (v instanceof Map) {
			write((Map<?, ?>) v, tag);
		} else if (v != null && v.getClass().isArray()) {
			int n = Array.getLength(v);
			writeHead(LIST, tag);
			write(n, 0);
			for (int i = 0; i < n; i++) {
				write(Array.get(v, i), 0);
			}
		} else {
			throw new IllegalArgumentException("jce: cannot write " + (v == null ? "null" : v.getClass().getName()));
		}
	}
}
