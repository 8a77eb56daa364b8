/*
 * Builds a new RomBaseInfo on every call from the application context in ContextHolder. It takes
 * the GUID from WupInfo, the QUA and LC strings from QRomQuaFactory, and the app's package name.
 */
package qrom.component.wup.apiv2;

import TRom.RomBaseInfo;

import android.content.Context;

import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.base.ContextHolder;

/**
 * Fills the RomBaseInfo that requests carry from this device's own values.
 */
public class RomBaseInfoBuilder {
    public RomBaseInfo build() {
        Context context = ContextHolder.getApplicationContextForSure();
        RomBaseInfo info = new RomBaseInfo();
        info.setVGUID(WupInfo.getGuid());
        info.setSQUA(QRomQuaFactory.buildQua(context));
        info.setSLC(QRomQuaFactory.getLC(context));
        info.setSPackName(context.getPackageName());
        return info;
    }
}
