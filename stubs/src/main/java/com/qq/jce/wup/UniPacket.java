// Stand-in for the outside WUP runtime: the request/reply envelope over JCE (own code, written from the callers).
package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A servant name, a function name, a request id and named values. Each value is kept JCE-encoded
 * under its name together with the name of its type, so that get(name) can decode it alone and
 * getByClass(name, proto) decodes it as the prototype's type.
 * <p>
 * encode() gives: a 4-byte big-endian length of the whole packet, then the JCE fields version (1),
 * request id (4), servant name (5), function name (6) and the encoded values (7).
 */
public class UniPacket {

	private static final short VERSION = 2;

	private String servantName = "";
	private String funcName = "";
	private int requestId;
	private String encodeName = "UTF-8";
	// value name -> (type name -> JCE bytes of the value at tag 0)
	private HashMap<String, HashMap<String, byte[]>> values = new HashMap<String, HashMap<String, byte[]>>();

	public UniPacket() {
	}

	public void setServantName(String servantName) {
		this.servantName = servantName;
	}

	public String getServantName() {
		return servantName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public String getFuncName() {
		return funcName;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getRequestId() {
		return requestId;
	}

	/** The charset of the strings in the values. */
	public void setEncodeName(String encodeName) {
		this.encodeName = encodeName;
	}

	public <T> void put(String name, T value) {
		if (name == null || value == null) {
			throw new IllegalArgumentException("put: name and value must not be null");
		}
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding(encodeName);
		os.write(value, 0);
		HashMap<String, byte[]> typed = new HashMap<String, byte[]>();
		typed.put(typeName(value), os.toByteArray());
		values.put(name, typed);
	}

	/** The value stored under the name, decoded after its stored type; null when there is none. */
	@SuppressWarnings("unchecked")
	public <T> T get(String name) {
		HashMap<String, byte[]> typed = values.get(name);
		if (typed == null || typed.isEmpty()) {
			return null;
		}
		Map.Entry<String, byte[]> e = typed.entrySet().iterator().next();
		return (T) read(e.getValue(), prototype(e.getKey()));
	}

	/** The value stored under the name, decoded as the type of proto; null when there is none. */
	public <T> T getByClass(String name, T proto) {
		HashMap<String, byte[]> typed = values.get(name);
		if (typed == null || typed.isEmpty()) {
			return null;
		}
		return read(typed.values().iterator().next(), proto);
	}

	private <T> T read(byte[] data, T proto) {
		JceInputStream is = new JceInputStream(data);
		is.setServerEncoding(encodeName);
		return is.read(proto, 0, true);
	}

	public byte[] encode() {
		JceOutputStream body = new JceOutputStream();
		body.setServerEncoding(encodeName);
		body.write(values, 0);
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding(encodeName);
		// Only fields 1, 4, 5, 6 and 7 are written here; the WUP runtime's request packet also
		// carries packet type (2), message type (3), timeout (8), context (9) and status (10),
		// which this stub leaves out.
		os.write(VERSION, 1);
		os.write(requestId, 4);
		os.write(servantName, 5);
		os.write(funcName, 6);
		os.write(body.toByteArray(), 7);
		byte[] packet = os.toByteArray();
		return ByteBuffer.allocate(4 + packet.length).putInt(4 + packet.length).put(packet).array();
	}

	public void decode(byte[] buffer) {
		if (buffer == null || buffer.length < 4 || ByteBuffer.wrap(buffer).getInt() != buffer.length) {
			throw new IllegalArgumentException("decode: not a whole packet");
		}
		JceInputStream is = new JceInputStream(buffer, 4);
		is.setServerEncoding(encodeName);
		requestId = is.read(0, 4, false);
		servantName = is.read("", 5, false);
		funcName = is.read("", 6, false);
		byte[] body = is.read(new byte[0], 7, true);
		HashMap<String, HashMap<String, byte[]>> proto = new HashMap<String, HashMap<String, byte[]>>();
		HashMap<String, byte[]> typed = new HashMap<String, byte[]>();
		typed.put("", new byte[0]);
		proto.put("", typed);
		JceInputStream bodyIs = new JceInputStream(body);
		bodyIs.setServerEncoding(encodeName);
		values = bodyIs.read(proto, 0, true);
	}

	/** "int32", "string", "list<...>", "map<...,...>", or the class name of a struct. */
	private static String typeName(Object v) {
		if (v instanceof Boolean) return "bool";
		if (v instanceof Byte) return "char";
		if (v instanceof Short) return "short";
		if (v instanceof Integer) return "int32";
		if (v instanceof Long) return "int64";
		if (v instanceof Float) return "float";
		if (v instanceof Double) return "double";
		if (v instanceof String) return "string";
		if (v instanceof byte[]) return "list<char>";
		if (v instanceof JceStruct) return v.getClass().getName();
		if (v instanceof Collection) {
			Collection<?> c = (Collection<?>) v;
			return "list<" + (c.isEmpty() ? "?" : typeName(c.iterator().next())) + ">";
		}
		if (v instanceof Object[]) {
			Object[] a = (Object[]) v;
			return "list<" + (a.length == 0 ? "?" : typeName(a[0])) + ">";
		}
		if (v instanceof Map) {
			Map<?, ?> m = (Map<?, ?>) v;
			if (m.isEmpty()) {
				return "map<?,?>";
			}
			Map.Entry<?, ?> e = m.entrySet().iterator().next();
			return "map<" + typeName(e.getKey()) + "," + typeName(e.getValue()) + ">";
		}
		throw new IllegalArgumentException("put: cannot encode " + v.getClass().getName());
	}

	/** A value of the named type, to decode by; empty lists and maps for "?" elements. */
	private static Object prototype(String type) {
		if (type.equals("bool")) return Boolean.FALSE;
		if (type.equals("char")) return (byte) 0;
		if (type.equals("short")) return (short) 0;
		if (type.equals("int32")) return 0;
		if (type.equals("int64")) return 0L;
		if (type.equals("float")) return 0f;
		if (type.equals("double")) return 0d;
		if (type.equals("string")) return "";
		if (type.equals("list<char>")) return new byte[0];
		if (type.startsWith("list<")) {
			String inner = type.substring(5, type.length() - 1);
			ArrayList<Object> list = new ArrayList<Object>();
			if (!inner.equals("?")) {
				list.add(prototype(inner));
			}
			return list;
		}
		if (type.startsWith("map<")) {
			String inner = type.substring(4, type.length() - 1);
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			if (!inner.equals("?,?")) {
				int split = topLevelComma(inner);
				map.put(prototype(inner.substring(0, split)), prototype(inner.substring(split + 1)));
			}
			return map;
		}
		try {
			return Class.forName(type).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("get: unknown type " + type, e);
		}
	}

	private static int topLevelComma(String s) {
		int depth = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '<') {
				depth++;
			} else if (c == '>') {
				depth--;
			} else if (c == ',' && depth == 0) {
				return i;
			}
		}
		throw new IllegalArgumentException("get: bad map type " + s);
	}
}
