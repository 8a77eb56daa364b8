/*
 * Carries one uin string as required tag 0, which writeTo writes and readFrom reads back.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class QQChangeCurrentUin extends JceStruct {

    private static final long serialVersionUID = -5036748666457193539L;

    /**
     * Has no initial value, so it is null until it is set or read.
     */
    public String uin;

    public QQChangeCurrentUin() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        uin = is.read(uin, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uin, 0);
    }

}
