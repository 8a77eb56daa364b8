/*
 * Null-safe helpers for comparing objects and for converting between primitive and boxed long and
 * int arrays, each conversion copying element by element into a new array of the same length.
 */
package com.tencent.tws.util;

/**
 * 
 * 用于工具方法或对象比较
 * 
 */
public class ObjectUtils {
	/**
	* 是否相等 参考js的===
	 */
	public static boolean isEquals(Object obj1, Object obj2) {
		return obj1 == obj2 ? true : (obj1 == null) ? (obj2 == null) : obj1.equals(obj2);
	}

	/**
	 * long 数组转换
	 * @param longList
	 * @return
	 */
	public static Long[] transformLongArray(final long[] longList) {
		Long[] intList = new Long[longList.length];
		for (int i = 0; i < longList.length; i++) {
			intList[i] = longList[i];
		}
		return intList;
	}
	/**
	 * long 数组转换
	 * @param longList
	 * @return
	 */
	public static long[] transformLongArray(final Long[] longList) {
		long[] retList = new long[longList.length];
		for (int i = 0; i < longList.length; i++) {
			// Unboxing a null element throws NullPointerException.
			retList[i] = longList[i];
		}
		return retList;
	}
	/**
	 * int 数组转换
	 * @param intList
	 * @return
	 */
	public static Integer[] transformIntArray(final int[] intList) {
		Integer[] junitList = new Integer[intList.length];
		for (int i = 0; i < intList.length; i++) {
			junitList[i] = intList[i];
		}
		return junitList;
	}
	/**
	 * 转换类型 
	 * @param intList
	 * @return
	 */
	public static int[] transformIntArray(final Integer[] intList) {
		int[] junitList = new int[intList.length];
		for (int i = 0; i < intList.length; i++) {
			// As in the long version, a null element throws NullPointerException.
			junitList[i] = intList[i];
		}
		return junitList;
	}
	
	@SuppressWarnings("unchecked")
	public static <V> int compare(V v1, V v2) {
		// Null sorts before any non-null value and two nulls compare equal; otherwise v1 must
		// implement Comparable or the cast throws ClassCastException.
		return (v1 == null) ? ((v2 == null) ? 0 : -1) : (v2 == null) ? 1 : ((Comparable<V>) v1).compareTo(v2);
	}
}
