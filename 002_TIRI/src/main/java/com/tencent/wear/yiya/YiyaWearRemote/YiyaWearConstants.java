/*
 * Holds two static key strings for response and simple-string entries.
 */
package com.tencent.wear.yiya.YiyaWearRemote;

public final class YiyaWearConstants
{
  public static String RESPONSE_KEY = "yiyaResponse";
  public static String SIMPLE_STRING_KEY = "simpeString";
}
