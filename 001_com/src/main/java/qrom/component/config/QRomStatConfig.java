/*
 * Gives the statistics base config a fixed application package name string.
 */
package qrom.component.config;

import qrom.component.statistic.QRomStatBaseConfig;

public class QRomStatConfig  extends QRomStatBaseConfig{
	@Override
	public String getAppPackageName(){
		return "com.tencent.tws.devicemanager";
	}
}
