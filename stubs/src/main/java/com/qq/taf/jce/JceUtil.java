// Stand-in for the outside JCE runtime: equals/compareTo/hashCode helpers of the structs (own code, written from the callers).
package com.qq.taf.jce;

import java.util.Arrays;

public final class JceUtil {

	private JceUtil() {
	}

	public static boolean equals(boolean a, boolean b) {
		return a == b;
	}

	public static boolean equals(byte a, byte b) {
		return a == b;
	}

	public static boolean equals(char a, char b) {
		return a == b;
	}

	public static boolean equals(short a, short b) {
		return a == b;
	}

	public static boolean equals(int a, int b) {
		return a == b;
	}

	public static boolean equals(long a, long b) {
		return a == b;
	}

	public static boolean equals(float a, float b) {
		return Float.compare(a, b) == 0;
	}

	public static boolean equals(double a, double b) {
		return Double.compare(a, b) == 0;
	}

	public static boolean equals(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a.getClass().isArray() && b.getClass().isArray()) {
			return Arrays.deepEquals(new Object[] { a }, new Object[] { b });
		}
		return a.equals(b);
	}

	public static int compareTo(boolean a, boolean b) {
		return Boolean.compare(a, b);
	}

	public static int compareTo(byte a, byte b) {
		return Byte.compare(a, b);
	}

	public static int compareTo(char a, char b) {
		return Character.compare(a, b);
	}

	public static int compareTo(short a, short b) {
		return Short.compare(a, b);
	}

	public static int compareTo(int a, int b) {
		return Integer.compare(a, b);
	}

	public static int compareTo(long a, long b) {
		return Long.compare(a, b);
	}

	public static int compareTo(float a, float b) {
		return Float.compare(a, b);
	}

	public static int compareTo(double a, double b) {
		return Double.compare(a, b);
	}

	/** Nulls sort first. */
	public static <T extends Comparable<T>> int compareTo(T a, T b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.compareTo(b);
	}

	public static int hashCode(boolean v) {
		return v ? 1 : 0;
	}

	public static int hashCode(byte v) {
		return v;
	}

	public static int hashCode(char v) {
		return v;
	}

	public static int hashCode(short v) {
		return v;
	}

	public static int hashCode(int v) {
		return v;
	}

	public static int hashCode(long v) {
		return Long.hashCode(v);
	}

	public static int hashCode(float v) {
		return Float.hashCode(v);
	}

	public static int hashCode(double v) {
		return Double.hashCode(v);
	}

	public static int hashCode(Object v) {
		if (v == null) {
			return 0;
		}
		return v.getClass().isArray() ? Arrays.deepHashCode(new Object[] { v }) : v.hashCode();
	}
}
