/*
 * Wraps a list of MsgItem so the whole list converts to one Gson JSON string and back; the two
 * static getMsgListItem overloads do the parsing and serializing.
 */
package com.tencent.tws.storage;

import com.google.gson.Gson;

import java.util.List;

public class MsgListItem {

    public List<MsgItem> mMsgItems;

    public MsgListItem(List<MsgItem> items) {
        this.mMsgItems = items;
    }

    public static MsgListItem getMsgListItem(String str) {
        return new Gson().fromJson(str, MsgListItem.class);
    }

    /**
     * 转换为Json字符串
     *
     * @return
     */
    public static String getMsgListItem(MsgListItem data) {
        return new Gson().toJson(data);
    }
}
