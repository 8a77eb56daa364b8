/*
 * Pairs a uin string with an isBlock flag, encoded at tags 0 and 1, and both are required on read.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class QQBlockReq extends JceStruct {
    public static final int UN_BLOCK = 0;
    public static final int BLOCK = 1;

    private static final long serialVersionUID = 5170891648904559040L;

    public String uin = "";
    /**
     * Defaults to BLOCK (1), so a request built without setting it asks for a block; UN_BLOCK is
     * 0.
     */
    public int    isBlock = BLOCK;

    public QQBlockReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        uin = is.read(uin, 0, true);
        isBlock = is.read(isBlock, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uin, 0);
        os.write(isBlock, 1);
    }
}
