/*
 * Describes a request for WeChat users' head icons: the openids to fetch, the requester's own
 * openid, and the icon size, height and width. It is Parcelable. It writes the list, the own id
 * and the three ints in that order, and the package-private Parcel constructor reads them back in
 * that order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 该结构描述请求微信用户头像请求结构<br>
 */
public class WeChatHeadIconReq implements Parcelable {
    /**
     * 用户openid集合
     */
    private ArrayList<String> vecOpenIds = null;
 
    /**
     * 自己的openid
     */
    private String strSelfOpenId = "";
    
    /**
     * 头像大小
     */
    public int nIconSize = 0;
    
    public int nIconHeight = 0;
    
    public int nIconWidth = 0;

    /**
     * 从Parcel中恢复请求
     * 
     * @param source
     *            Parcel数据
     */
    WeChatHeadIconReq(Parcel source) {
        // A fresh list is needed because readStringList fills an existing list instead of
        // returning one.
        this.vecOpenIds = new ArrayList<String>();
        source.readStringList(this.vecOpenIds);
        this.strSelfOpenId = source.readString();
        this.nIconSize = source.readInt();
        this.nIconHeight = source.readInt();
        this.nIconWidth = source.readInt();
    }

    /**
     * 
     * @param idList
     *            用户openid集合
     * @param selfOpenId
     *            自己的openid
     */
    public WeChatHeadIconReq(ArrayList<String> idList, String selfOpenId) {
        // This constructor leaves icon size, height and width at 0. The caller's list is kept by
        // reference, so later changes to it show up in this request.
        this.vecOpenIds = idList;
        this.strSelfOpenId = selfOpenId;
    }
    
    public WeChatHeadIconReq(ArrayList<String> idList, String selfOpenId, int iconSize, int iconHeight, int iconWidth) {
        this.vecOpenIds = idList;
        this.strSelfOpenId = selfOpenId;
        this.nIconSize = iconSize;
        this.nIconHeight = iconHeight;
        this.nIconWidth = iconWidth;
    }

    public ArrayList<String> getVecOpenIds() {
        // Returns the stored list itself, not a copy.
        return vecOpenIds;
    }

    public String getStrSelfOpenId() {
        return strSelfOpenId;
    }

    public int getnIconSize() {
        return nIconSize;
    }
    
    public int getnIconHeight() {
        return nIconHeight;
    }
    
    public int getnIconWidth() {
        return nIconWidth;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the wire format; the Parcel constructor must read the same
        // sequence.
        dest.writeStringList(this.vecOpenIds);
        dest.writeString(this.strSelfOpenId);
        dest.writeInt(this.nIconSize);
        dest.writeInt(this.nIconHeight);
        dest.writeInt(this.nIconWidth);
    }

    public static final Creator<WeChatHeadIconReq> CREATOR = new Creator<WeChatHeadIconReq>() {

        @Override
        public WeChatHeadIconReq[] newArray(int size) {
            return new WeChatHeadIconReq[size];
        }

        @Override
        public WeChatHeadIconReq createFromParcel(Parcel source) {
            // Goes through the package-private constructor, so an instance read from a Parcel
            // always holds a non-null list.
            return new WeChatHeadIconReq(source);
        }
    };

}
