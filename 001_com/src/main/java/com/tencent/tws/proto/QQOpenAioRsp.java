/*
 * Carries a single int result as required tag 0; writeTo and readFrom use the same tag.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class QQOpenAioRsp extends JceStruct {
    public QQOpenAioRsp() {
    }

    private static final long serialVersionUID = -1017280292889406139L;
    /**
     * Zero until it is set or read, and any int value is encoded as given.
     */
    public int result;

    @Override
    public void readFrom(JceInputStream is) {
        result = is.read(result, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(result, 0);
    }
}
