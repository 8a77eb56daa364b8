package com.tencent.yiya.utils;

/**
 * Pages of the Baidu map app that a map intent opens.
 */
public enum BaiduServiceType {
    /** map/marker: one marked point with a title and a text */
    MARKER
}
