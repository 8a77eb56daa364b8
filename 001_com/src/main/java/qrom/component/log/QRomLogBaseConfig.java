/*
 * Abstract settings an app subclasses to give its package name and an int log mode.
 */
package qrom.component.log;

/**
 * Log configuration that an app supplies as qrom.component.config.QRomLogConfig.
 */
public abstract class QRomLogBaseConfig {
    public abstract String getPackageName();

    public abstract int getLogMode();
}
