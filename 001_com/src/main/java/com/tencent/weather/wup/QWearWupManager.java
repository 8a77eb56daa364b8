/*
 * Builds the watch's user info lazily from the global app context and answers the superclass's
 * remote-data lookups, returning null for every type except the QUA.
 */
package com.tencent.weather.wup;

import OPT.UserInfo;

import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.wup.QRomQuaFactory;

/**
 * The weather requests of the watch (model type 1).
 */
public class QWearWupManager extends QubeRemoteWupManager {

    public QWearWupManager() {
        super(1);
    }

    public static QWearWupManager getInstance() {
        return WupManagerFactory.getWearWupManager();
    }

    /**
     * Synchronized so two threads cannot both see null and create two UserInfo objects.
     */
    public synchronized UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = UserInfo.createUserInfo(GlobalObj.g_appContext);
        }
        return mUserInfo;
    }

    /** Type 2 is the QUA of this app. */
    @Override
    protected byte[] getDataFromRemote(int type) {
        if (type == 2) {
            return QRomQuaFactory.buildQua(GlobalObj.g_appContext).getBytes();
        }
        return null;
    }
}
