/*
 * Declares the calls a weather WUP manager offers: the GUID as text or bytes, the QUA, proxy lists
 * by type, and requestWupNoRetry with a built UniPacket.
 */
package com.tencent.weather.wup;

import com.qq.jce.wup.UniPacket;

import java.util.List;

/**
 * What a weather WUP manager offers its callers.
 */
public interface IWupInterface {
    String getGUIDStr();

    byte[] getGUIDBytes();

    String getQUA();

    List<String> getWupProxyList(int type);

    int requestWupNoRetry(int operType, UniPacket reqPacket);
}
