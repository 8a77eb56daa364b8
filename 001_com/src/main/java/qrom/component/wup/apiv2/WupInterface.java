/*
 * Exposes the cached GUID from WupInfo as hex text and rebuilds the QUA from the application
 * context on every call.
 */
package qrom.component.wup.apiv2;

import com.tencent.utils.QubeStringUtil;

import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.base.ContextHolder;

/**
 * The GUID (as 32 hex digits) and QUA of this app.
 */
public class WupInterface {
    public static String getGuidStr() {
        return QubeStringUtil.byteToHexString(WupInfo.getGuid());
    }

    public static String getQua() {
        return QRomQuaFactory.buildQua(ContextHolder.getApplicationContextForSure());
    }
}
