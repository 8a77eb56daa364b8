/*
 * Finds the neighbour of a value in an array. getLast steps backward and getNext steps forward
 * from the first matching element. A fallback value is returned when the array is empty, the value
 * is absent, or the step runs off an end without wrapping. The generic methods do the search, and
 * the three-argument forms pass null as the fallback. The int and long overloads reject empty
 * arrays, then delegate to the generic methods through converted wrapper arrays.
 */
package com.tencent.tws.util;

public class ArrayUtils {

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Matching uses ObjectUtils.isEquals and the first match wins, so with duplicates only the
     * earliest position counts. Example: for {a,b,c} and cur a, loop true gives c and loop false
     * gives first.
     */
    public static <V> V getLast(V[] array, V cur, V first, boolean loop) {

        if (isEmpty(array))
            return first;

        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(cur, array[i])) {
                index = i;
                break;
            }
        }

        if (index == -1)
            return first;

        // Wrapping from index 0 to the last slot happens only when loop is set.
        if (index == 0)
            return loop ? array[array.length - 1] : first;

        return array[index - 1];
    }

    public static <V> V getNext(V[] array, V cur, V first, boolean loop) {
        if (isEmpty(array))
            return first;

        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(cur, array[i])) {
                index = i;
                break;
            }
        }

        if (index == -1)
            return first;

        // Example: for {1,2,3} and cur 3, this returns 1 if loop is set, else first.
        if (index == array.length - 1)
            return loop ? array[0] : first;

        return array[index + 1];
    }

    public static <V> V getLast(V[] array, V cur, boolean loop) {
        return getLast(array, cur, null, loop);
    }

    public static <V> V getNext(V[] array, V cur, boolean loop) {
        return getNext(array, cur, null, loop);
    }

    public static long getLast(long[] array, long obj, long first, boolean loop) {
        // An empty primitive array throws here instead of returning first as the generic version
        // would.
        if (array.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        Long l = getLast(ObjectUtils.transformLongArray(array), obj, first, loop);

        return l.longValue();
    }

    public static long getNext(long[] array, long obj, long first, boolean loop) {
        if (array.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        Long l = getNext(ObjectUtils.transformLongArray(array), obj, first, loop);

        return l.longValue();
    }

    public static int getLast(int[] array, int obj, int first, boolean loop) {
        if (array.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        Integer l = getLast(ObjectUtils.transformIntArray(array), obj, first, loop);

        return l.intValue();
    }

    public static int getNext(int[] array, int obj, int first, boolean loop) {
        if (array.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        Integer l = getNext(ObjectUtils.transformIntArray(array), obj, first, loop);

        return l.intValue();
    }

}
