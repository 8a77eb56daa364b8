/*
 * Carries a single int flag, isBlock, as required tag 0, which writeTo writes and readFrom reads
 * back.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class QQBlockNotificationReq extends JceStruct {

    private static final long serialVersionUID = -2225914231387636330L;

    /**
     * There is no range check, so any int is encoded as given.
     */
    public int isBlock;
    public QQBlockNotificationReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        isBlock = is.read(isBlock, 0, true);
        
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(isBlock, 0);
    }

}
