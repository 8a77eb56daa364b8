/*
 * Carries a uin string and an int uinType as required tags 0 and 1, which are written and read in
 * the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class QQOpenAioReq extends JceStruct {

    private static final long serialVersionUID = 4083845393772660417L;
    public String uin = "";
    /**
     * Stays 0 unless it is set, and it is encoded as given with no range check.
     */
    public int    uinType;
    public QQOpenAioReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        uin = is.read(uin, 0, true);
        uinType = is.read(uinType, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uin, 0);
        os.write(uinType, 1);
    }

}
