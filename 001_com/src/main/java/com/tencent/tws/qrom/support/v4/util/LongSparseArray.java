package com.tencent.tws.qrom.support.v4.util;

/**
 * The kit's long-keyed sparse array: the support library's one.
 */
public class LongSparseArray<E> extends android.support.v4.util.LongSparseArray<E> {
}
