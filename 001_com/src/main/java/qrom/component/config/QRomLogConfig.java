/*
 * Gives the logging base config a fixed package name string and log mode 3.
 */
package qrom.component.config;

import qrom.component.log.QRomLogBaseConfig;

public class QRomLogConfig extends QRomLogBaseConfig{

	@Override
	public String getPackageName() {
		return "com.tencent.tws.devicemanager";
	}
	
    @Override
    public int getLogMode() {
        return 3;
    }
}
