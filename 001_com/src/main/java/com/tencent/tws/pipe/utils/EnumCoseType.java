/*
 * Enum with two constants, ACTIVE and INACTIVE.
 */
package com.tencent.tws.pipe.utils;

public enum EnumCoseType{
    ACTIVE,

    INACTIVE,
}
