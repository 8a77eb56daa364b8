/*
 * Abstract settings an app subclasses to name its package for statistics.
 */
package qrom.component.statistic;

/**
 * Statistics configuration that an app supplies as qrom.component.config.QRomStatConfig.
 */
public abstract class QRomStatBaseConfig {
    public abstract String getAppPackageName();
}
