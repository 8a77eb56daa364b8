/*
 * Holds one outgoing WUP request: its id (0 until handed off, negative on failure), operation
 * type, encoded request Bundle and optional extra data.
 */
package com.tencent.weather.wup;

import android.os.Bundle;

import qrom.component.wup.QRomWupReqExtraData;

public class QubeWupReqCacheData {
    public int mReqId;
    public int mOperType;
    public Bundle mReqData;
    public QRomWupReqExtraData mExtraData;

    public QubeWupReqCacheData(){

    }

    public QubeWupReqCacheData(int reqId, int operType, QRomWupReqExtraData extraData){
        this.mReqId = reqId;
        this.mOperType = operType;
        this.mExtraData = extraData;
    }
}
