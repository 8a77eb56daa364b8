/*
 * Carries a list of message id strings across Binder, as a Parcelable whose only content is that
 * list.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The ids of the WeChat messages a caller has read (IWeChatApiService.asyncMsgSetReaded).
 */
public class WeChatMsgSetReaded implements Parcelable
{
    private ArrayList<String> m_vecMsgIds;

    public WeChatMsgSetReaded(ArrayList<String> vecMsgIds)
    {
        // The list is stored as given, not copied, and getMsgIds returns that same object.
        m_vecMsgIds = vecMsgIds;
    }

    public ArrayList<String> getMsgIds()
    {
        return m_vecMsgIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringList(m_vecMsgIds);
    }

    public static final Creator<WeChatMsgSetReaded> CREATOR = new Creator<WeChatMsgSetReaded>() {
        @Override
        public WeChatMsgSetReaded createFromParcel(Parcel source) {
            // createStringArrayList builds a new list from what writeStringList wrote, so the
            // receiver never shares the sender's list object.
            return new WeChatMsgSetReaded(source.createStringArrayList());
        }

        @Override
        public WeChatMsgSetReaded[] newArray(int size) {
            return new WeChatMsgSetReaded[size];
        }
    };
}
