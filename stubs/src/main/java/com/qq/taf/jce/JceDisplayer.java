// Stand-in for the outside JCE runtime: prints struct fields for logs (own code, written from the callers).
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * display(x, name) prints one field a line, "name: value", indented by the level; structs, lists and
 * maps open a block one level deeper. displaySimple(x, hasNext) prints the values on one line, "|"
 * between fields.
 */
public class JceDisplayer {

	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	public JceDisplayer display(boolean v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(byte v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(char v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(short v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(int v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(long v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(float v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(double v, String name) {
		return display((Object) v, name);
	}

	public JceDisplayer display(Object v, String name) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		if (name != null) {
			sb.append(name).append(": ");
		}
		if (v instanceof byte[]) {
			sb.append(HexUtil.bytes2HexStr((byte[]) v)).append('\n');
		} else if (v instanceof JceStruct) {
			sb.append("{\n");
			((JceStruct) v).display(sb, level + 1);
			close('}');
		} else if (v instanceof Map) {
			sb.append(((Map<?, ?>) v).size()).append(", {\n");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				new JceDisplayer(sb, level + 1).display(e.getKey(), null).display(e.getValue(), null);
			}
			close('}');
		} else if (v instanceof Collection || (v != null && v.getClass().isArray())) {
			Object[] items = v instanceof Collection ? ((Collection<?>) v).toArray() : toArray(v);
			sb.append(items.length).append(", [\n");
			for (Object o : items) {
				new JceDisplayer(sb, level + 1).display(o, null);
			}
			close(']');
		} else {
			sb.append(v).append('\n');
		}
		return this;
	}

	private void close(char c) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		sb.append(c).append('\n');
	}

	private static Object[] toArray(Object array) {
		Object[] items = new Object[Array.getLength(array)];
		for (int i = 0; i < items.length; i++) {
			items[i] = Array.get(array, i);
		}
		return items;
	}

	public JceDisplayer displaySimple(boolean v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(byte v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(char v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(short v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(int v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(long v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(float v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(double v, boolean hasNext) {
		return displaySimple((Object) v, hasNext);
	}

	public JceDisplayer displaySimple(Object v, boolean hasNext) {
		if (v instanceof byte[]) {
			sb.append(HexUtil.bytes2HexStr((byte[]) v));
		} else if (v instanceof JceStruct) {
			sb.append('{');
			((JceStruct) v).displaySimple(sb, level + 1);
			sb.append('}');
		} else if (v instanceof Map) {
			sb.append('{');
			int i = 0;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				displaySimple(e.getKey(), false);
				sb.append(':');
				displaySimple(e.getValue(), false);
				if (++i < ((Map<?, ?>) v).size()) {
					sb.append(',');
				}
			}
			sb.append('}');
		} else if (v instanceof Collection || (v != null && v.getClass().isArray())) {
			Object[] items = v instanceof Collection ? ((Collection<?>) v).toArray() : toArray(v);
			sb.append('[');
			for (int i = 0; i < items.length; i++) {
				displaySimple(items[i], false);
				if (i + 1 < items.length) {
					sb.append(',');
				}
			}
			sb.append(']');
		} else {
			sb.append(v);
		}
		if (hasNext) {
			sb.append('|');
		}
		return this;
	}
}
