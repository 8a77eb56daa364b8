/*
 * Wraps a list of QQMessageItem records as tag 0; readFrom decodes the list against a static
 * prototype list.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public class QQMessageItemReq extends JceStruct {
    private static final long serialVersionUID = -3144144466854115849L;

    public QQMessageItemReq() {
    }

    public ArrayList<QQMessageItem> messages = null;
    
    @Override
    public void readFrom(JceInputStream is) {
        // The prototype is built once, lazily, and is shared by all instances; it holds one empty
        // QQMessageItem so the reader knows each element's type.
        if (cache_messages == null) {
            cache_messages = new ArrayList<QQMessageItem>();
            QQMessageItem _tmp_q = new QQMessageItem();
            cache_messages.add(_tmp_q);
        }
        messages = (ArrayList<QQMessageItem>)is.read(cache_messages, 0, true);
    }

    static ArrayList<QQMessageItem> cache_messages;

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != messages ) {
            os.write(messages, 0);
        }
        
    }

}
