package com.tencent.tws.framework.common;

/**
 * The "no device" placeholder of the phone-side handshake; the same as NullDevice.
 */
public final class NullDev extends NullDevice {
}
