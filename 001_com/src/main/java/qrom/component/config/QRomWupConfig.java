/*
 * Gives the WUP base config a fixed application package name, and isRunTestForced always returns
 * false.
 */
package qrom.component.config;

import qrom.component.wup.QRomWupBaseConfig;

public class QRomWupConfig  extends QRomWupBaseConfig{

	public static boolean mInitFlag = false;
	
	public static boolean mTestEnvFlag = false;
	
	@Override
    public boolean isRunTestForced() {
        return false;
    }
	
	@Override
	public String getAppPackageName(){
		return "com.tencent.tws.devicemanager";
	}
}
