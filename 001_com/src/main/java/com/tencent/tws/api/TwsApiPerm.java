/*
 * Permission bit masks kept as mutable static long fields.
 */
package com.tencent.tws.api;

public class TwsApiPerm {
    public static long PERM_NONE = 0L;
    
    public static long PERM_WECHAT = 0X1L;
    
    /**
     * Largest positive long, with every bit set except the sign bit.
     */
    public static long PERM_ALL = 0x7fffffffffffffffl;
}
