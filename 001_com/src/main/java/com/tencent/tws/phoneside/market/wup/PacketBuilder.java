/*
 * Lazily created singleton that wraps a request object in a UniPacket under the given key, with
 * GBK encoding and the given servant and function names. A null request yields null, so callers
 * must check the result before sending.
 */
package com.tencent.tws.phoneside.market.wup;

import com.qq.jce.wup.UniPacket;

public final class PacketBuilder {

    private static volatile PacketBuilder instance;

    private static final byte[] lock = new byte[0];

    /**
     * Double-checked locking on a volatile field creates the instance only once, even when several
     * threads race.
     */
    public static PacketBuilder getInstance(){
        if (instance == null){
            synchronized (lock){
                if (instance == null){
                    instance = new PacketBuilder();
                }
            }
        }

        return instance;
    }

    public final UniPacket buildPacket(String serverName, String funcName, String key, Object packet){
        if (packet == null){
            return null;
        }

        UniPacket uniPacket = new UniPacket();
        // 设置使用指定编码
        uniPacket.setEncodeName("GBK");
        uniPacket.setServantName(serverName);
        uniPacket.setFuncName(funcName);

        uniPacket.put(key,packet);
        return uniPacket;
    }
}
