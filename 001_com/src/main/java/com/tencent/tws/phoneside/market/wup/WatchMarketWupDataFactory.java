/*
 * A lazily created singleton that builds outgoing UniPackets. Each packet gets its encoding,
 * servant name and function name, and the request struct is stored under the given key. The short
 * overload uses GBK, the charset WatchMarketWubManager decodes replies with.
 */
package com.tencent.tws.phoneside.market.wup;

import com.qq.jce.wup.UniPacket;

public class WatchMarketWupDataFactory {
    private static final byte[] gSyncCode = new byte[0];
    private static volatile WatchMarketWupDataFactory INSTANCE = null;

    public static WatchMarketWupDataFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (gSyncCode) {
                if (INSTANCE == null) {
                    INSTANCE = new WatchMarketWupDataFactory();
                }
            }
        }
        return INSTANCE;
    }

    public UniPacket createReqUnipackage(String servantName, String funcName, String reqKey, Object stReq) {
        return createReqUnipackage("GBK", servantName, funcName, reqKey, stReq);
    }


    /**
     * Returns null only when stReq is null, so callers must check for it. Nothing is sent from
     * here.
     */
    public UniPacket createReqUnipackage(String character, String servantName, String funcName, String reqKey, Object stReq) {
        if (stReq == null) {
            return null;
        }

        UniPacket packet = new UniPacket();
        packet.setEncodeName(character);
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        packet.put(reqKey, stReq);

        return packet;
    }
}
