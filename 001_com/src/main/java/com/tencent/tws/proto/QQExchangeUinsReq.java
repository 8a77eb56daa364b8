/*
 * Carries two string arrays, oldUins and newUins, under tags 0 and 1, and the owning uin under tag
 * 2. readFrom decodes each array against a static one-element prototype that gives the reader the
 * element type.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class QQExchangeUinsReq extends JceStruct {
    private static final long serialVersionUID = -6089990197600315997L;

    public QQExchangeUinsReq() {
    }

    public String[]  oldUins;
    public String[]  newUins;
    public String ownerUin = "";//该消息属于哪个主账号
    
    @Override
    public void readFrom(JceInputStream is) {
        if (cache_oldUins == null) {
            cache_oldUins = new String[]{""};
        }
        oldUins = is.read(cache_oldUins, 0, true);
        if (cache_newUins == null) {
            cache_newUins = new String[]{""};
        }
        newUins = is.read(cache_newUins, 1, true);
        ownerUin = is.read(ownerUin, 2, true);
    }

    /**
     * Filled lazily with one empty string each and shared by all instances; they serve only to
     * tell readFrom to decode string arrays.
     */
    static String[] cache_oldUins;
    static String[] cache_newUins;

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != oldUins && oldUins.length > 0) {
            os.write(oldUins, 0);
        }
        if (null != newUins && newUins.length > 0) {
            os.write(newUins, 1);
        }
        os.write(ownerUin, 2);
    }

}
