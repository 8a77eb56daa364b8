/*
 * Subclasses must supply the package name; the other settings have defaults that subclasses can
 * override.
 */
package qrom.component.wup;

/**
 * WUP configuration that an app supplies as qrom.component.config.QRomWupConfig.
 * The server address is a setting: by default the system property qrom.wup.server
 * (for example http://127.0.0.1:8080), which runs and tests point at this machine.
 */
public abstract class QRomWupBaseConfig {
    public static final String PROP_WUP_SERVER = "qrom.wup.server";

    public abstract String getAppPackageName();

    public boolean isRunTestForced() {
        return false;
    }

    /** The address every WUP request is posted to, or null when none is set. */
    public String getWupProxyAddr() {
        // Read on each call, so a property set later applies to the next request;
        // QRomWupEnvironment trims the value and treats a blank one as unset.
        return System.getProperty(PROP_WUP_SERVER);
    }
}
