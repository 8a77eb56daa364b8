/*
 * Gives the WUP base config the application's package name, turns test mode on unconditionally,
 * and returns a fixed test proxy address.
 */
package qrom.component.config;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;

import qrom.component.wup.QRomWupBaseConfig;

public class QRomWupConfig extends QRomWupBaseConfig {
    public String getAppPackageName() {
        return YiyaPhoneApplication.getInstance().getPackageName();
    }

    public boolean isRunTestForced() {
        return true;
    }

    public String getTestWupProxyAddr() {
        return "http://203.0.113.10:55555";
    }
}
