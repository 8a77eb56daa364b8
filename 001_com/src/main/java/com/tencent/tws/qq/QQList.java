package com.tencent.tws.qq;

import com.tencent.tws.proto.QQMessageItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * QQ messages wrapped to travel as the Serializable Intent extra "qq_msg_list".
 */
public class QQList implements Serializable {

    private static final long serialVersionUID = 1L;

    public ArrayList<QQMessageItem> items;

    public QQList(ArrayList<QQMessageItem> items) {
        this.items = items;
    }
}
