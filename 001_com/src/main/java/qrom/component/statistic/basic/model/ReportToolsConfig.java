/*
 * Builds a name from a fixed prefix followed by BuildConfig's app package.
 */
package qrom.component.statistic.basic.model;

import qrom.component.statistic.basic.c.BuildConfig;

public final class ReportToolsConfig
{
  public static final String toolsPath = "com.tencent.qrom.statistic.reprotData.tools." + BuildConfig.getAppPackage();
}
