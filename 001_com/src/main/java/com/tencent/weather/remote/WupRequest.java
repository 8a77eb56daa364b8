/*
 * Plain carrier filled by RemoteWupManager.sendWupRequest and read by
 * NotifyWupManager.sendRequest, which passes null instead of extraData.
 */
package com.tencent.weather.remote;

import qrom.component.wup.QRomWupReqExtraData;

public final class WupRequest {
    public int modelType = 0;
    public byte[] data = null;
    public int reqType = -1;
    public long timeout = -1;
    public String serviceName = null;
    public QRomWupReqExtraData extraData = null;
    
    public WupRequest() { }
}
