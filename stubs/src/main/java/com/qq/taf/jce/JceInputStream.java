// Stand-in for the outside JCE runtime: reads the fields that JceOutputStream writes, by tag (own code, written from the callers).
package com.qq.taf.jce;

import static com.qq.taf.jce.JceOutputStream.*;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each read(x, tag, required) looks for its tag from the current place on: fields of lower tags are
 * skipped, and a missing field gives back x (the default) for numbers and strings and null for the
 * rest, or fails when it is required. Lists, maps, arrays and structs are read after the type of the
 * prototype passed in (its first element or entry tells the type of the elements).
 */
public class JceInputStream {

	private final byte[] buf;
	private int pos;
	private Charset charset = Charset.forName("UTF-8");
	// The head read by the last skipToTag that found its field.
	private int type;

	public JceInputStream(byte[] buf) {
		this(buf, 0);
	}

	public JceInputStream(byte[] buf, int pos) {
		this.buf = buf;
		this.pos = pos;
	}

	public void setServerEncoding(String encoding) {
		charset = Charset.forName(encoding);
	}

	private long get(int bytes) {
		if (pos + bytes > buf.length) {
			throw new RuntimeException("jce: buffer ends at " + buf.length + ", needs " + (pos + bytes));
		}
		long v = 0;
		for (int i = 0; i < bytes; i++) {
			v = (v << 8) | (buf[pos++] & 0xFF);
		}
		return v;
	}

	/** Reads a head: returns its tag and leaves its type in {@link #type}. */
	private int readHead() {
		int b = (int) get(1);
		type = b & 0xF;
		int tag = b >> 4;
		return tag == 15 ? (int) get(1) : tag;
	}

	/** True when the field of this tag is next (its head is then read); false at a higher tag, a struct end or the end. */
	private boolean skipToTag(int tag) {
		while (pos < buf.length) {
			int start = pos;
			int t = readHead();
			if (type == STRUCT_END || t > tag) {
				pos = start;
				return false;
			}
			if (t == tag) {
				return true;
			}
			skipField(type);
		}
		return false;
	}

	private void skipField(int fieldType) {
		switch (fieldType) {
		case INT1: pos += 1; break;
		case INT2: pos += 2; break;
		case INT4: case FLOAT: pos += 4; break;
		case INT8: case DOUBLE: pos += 8; break;
		case STRING1: { int n = (int) get(1); pos += n; break; }
		case STRING4: { int n = (int) get(4); pos += n; break; }
		case MAP: case LIST: {
			int n = read(0, 0, true) * (fieldType == MAP ? 2 : 1);
			for (int i = 0; i < n; i++) {
				readHead();
				skipField(type);
			}
			break;
		}
		case STRUCT_BEGIN: skipToStructEnd(); break;
		case STRUCT_END: case ZERO: break;
		case SIMPLE_LIST:
			readHead();
			int n = read(0, 0, true);
			pos += n;
			break;
		default:
			throw new RuntimeException("jce: unknown type " + fieldType);
		}
	}

	private void skipToStructEnd() {
		do {
			readHead();
			skipField(type);
		} while (type != STRUCT_END);
	}

	private boolean find(int tag, boolean required) {
		if (skipToTag(tag)) {
			return true;
		}
		if (required) {
			// This stub throws a plain RuntimeException; the JCE runtime throws its
			// JceDecodeException for a missing required field.
			throw new RuntimeException("jce: required field " + tag + " is missing");
		}
		return false;
	}

	private RuntimeException badType(int tag) {
		return new RuntimeException("jce: field " + tag + " has an unexpected type " + type);
	}

	private long readInteger(int tag, int maxType) {
		if (type == ZERO) {
			return 0;
		}
		if (type > maxType) {
			throw badType(tag);
		}
		long v = get(1 << type);
		int shift = 64 - (8 << type);
		return (v << shift) >> shift;
	}

	public boolean read(boolean v, int tag, boolean required) {
		return find(tag, required) ? readInteger(tag, INT1) != 0 : v;
	}

	public byte read(byte v, int tag, boolean required) {
		return find(tag, required) ? (byte) readInteger(tag, INT1) : v;
	}

	public short read(short v, int tag, boolean required) {
		return find(tag, required) ? (short) readInteger(tag, INT2) : v;
	}

	public int read(int v, int tag, boolean required) {
		return find(tag, required) ? (int) readInteger(tag, INT4) : v;
	}

	public long read(long v, int tag, boolean required) {
		return find(tag, required) ? readInteger(tag, INT8) : v;
	}

	public float read(float v, int tag, boolean required) {
		// This stub reads a DOUBLE field and narrows it; the JCE runtime reads a float only from
		// ZERO or FLOAT and fails on DOUBLE.
		return (float) read((double) v, tag, required);
	}

	public double read(double v, int tag, boolean required) {
		return find(tag, required) ? readReal(tag) : v;
	}

	private double readReal(int tag) {
		switch (type) {
		case ZERO: return 0;
		case FLOAT: return Float.intBitsToFloat((int) get(4));
		case DOUBLE: return Double.longBitsToDouble(get(8));
		default: throw badType(tag);
		}
	}

	public String read(String v, int tag, boolean required) {
		return find(tag, required) ? readStringValue(tag) : v;
	}

	/** Null when the field is missing. */
	public String readString(int tag, boolean required) {
		return read((String) null, tag, required);
	}

	private String readStringValue(int tag) {
		if (type != STRING1 && type != STRING4) {
			throw badType(tag);
		}
		int n = (int) get(type == STRING1 ? 1 : 4);
		if (pos + n > buf.length) {
			throw new RuntimeException("jce: string of " + n + " bytes passes the end");
		}
		String s = new String(buf, pos, n, charset);
		pos += n;
		return s;
	}

	public byte[] read(byte[] v, int tag, boolean required) {
		if (!find(tag, required)) {
			return null;
		}
		if (type == SIMPLE_LIST) {
			readHead();
			int n = read(0, 0, true);
			if (n < 0 || pos + n > buf.length) {
				throw new RuntimeException("jce: byte list of " + n + " passes the end");
			}
			byte[] b = new byte[n];
			System.arraycopy(buf, pos, b, 0, n);
			pos += n;
			return b;
		}
		if (type != LIST) {
			throw badType(tag);
		}
		byte[] b = new byte[read(0, 0, true)];
		for (int i = 0; i < b.length; i++) {
			b[i] = read((byte) 0, 0, true);
		}
		return b;
	}

	/**
	 * Reads a value of the prototype's type: a boxed number, a String, a byte[], a struct, a list, a map
	 * or an array. Null when the field is missing.
	 */
	@SuppressWarnings("unchecked")
	public <T> T read(T proto, int tag, boolean required) {
		if (proto instanceof Number || proto instanceof Boolean) {
			if (!find(tag, required)) {
				return null;
			}
			Object v;
			if (proto instanceof Boolean) {
				v = readInteger(tag, INT1) != 0;
			} else if (proto instanceof Byte) {
				v = (byte) readInteger(tag, INT1);
			} else if (proto instanceof Short) {
				v = (short) readInteger(tag, INT2);
			} else if (proto instanceof Integer) {
				v = (int) readInteger(tag, INT4);
			} else if (proto instanceof Long) {
				v = readInteger(tag, INT8);
			} else if (proto instanceof Float) {
				v = (float) readReal(tag);
			} else {
				v = readReal(tag);
			}
			return (T) v;
		}
		if (proto instanceof String) {
			return (T) readString(tag, required);
		}
		if (proto instanceof byte[]) {
			return (T) read((byte[]) proto, tag, required);
		}
		if (!find(tag, required)) {
			return null;
		}
		if (proto instanceof JceStruct) {
			if (type != STRUCT_BEGIN) {
				throw badType(tag);
			}
			JceStruct s = newInstance((JceStruct) proto);
			s.readFrom(this);
			skipToStructEnd();
			return (T) s;
		}
		if (proto instanceof Map) {
			if (type != MAP) {
				throw badType(tag);
			}
			Iterator<Map.Entry<Object, Object>> it = ((Map<Object, Object>) proto).entrySet().iterator();
			Map.Entry<Object, Object> e = it.hasNext() ? it.next() : null;
			int n = read(0, 0, true);
			HashMap<Object, Object> m = new HashMap<Object, Object>();
			for (int i = 0; i < n; i++) {
				m.put(read(element(e == null ? null : e.getKey()), 0, true), read(element(e == null ? null : e.getValue()), 1, true));
			}
			return (T) m;
		}
		if (proto instanceof Collection || proto.getClass().isArray()) {
			if (type != LIST) {
				throw badType(tag);
			}
			Object first = null;
			if (proto instanceof Collection) {
				Iterator<?> it = ((Collection<?>) proto).iterator();
				first = it.hasNext() ? it.next() : null;
			} else if (Array.getLength(proto) > 0) {
				first = Array.get(proto, 0);
			}
			int n = read(0, 0, true);
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < n; i++) {
				list.add(read(element(first), 0, true));
			}
			if (proto instanceof Collection) {
				return (T) list;
			}
			Object a = Array.newInstance(proto.getClass().getComponentType(), n);
			for (int i = 0; i < n; i++) {
				Array.set(a, i, list.get(i));
			}
			return (T) a;
		}
		throw new IllegalArgumentException("jce: cannot read " + proto.getClass().getName());
	}

	private static Object element(Object proto) {
		if (proto == null) {
			throw new IllegalArgumentException("jce: the prototype of a list or map holds no element");
		}
		return proto;
	}

	private static JceStruct newInstance(JceStruct proto) {
		try {
			Constructor<? extends JceStruct> c = proto.getClass().getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("jce: cannot make a " + proto.getClass().getName(), e);
		}
	}
}
