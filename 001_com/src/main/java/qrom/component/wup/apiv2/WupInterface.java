package qrom.component.wup.apiv2;

import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.base.ContextHolder;

/**
 * The GUID (as 32 hex digits) and QUA of this app.
 */
public class WupInterface {
    public static String getGuidStr() {
        byte[] guid = WupInfo.getGuid();
        StringBuilder sb = new StringBuilder(guid.length * 2);
        for (byte b : guid) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String getQua() {
        return QRomQuaFactory.buildQua(ContextHolder.getApplicationContextForSure());
    }
}
