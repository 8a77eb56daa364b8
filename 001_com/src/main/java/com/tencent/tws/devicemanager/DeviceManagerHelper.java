/*
 * Declares an empty final helper class with no members or behavior.
 */
package com.tencent.tws.devicemanager;

public final class DeviceManagerHelper {
}
