// Stand-in for the ROM icon service's system-icon configuration. This phone has no ROM icon
// configuration: no app has a system icon and both icon maps are empty.
package android.qrom.systemicon;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class QromSysIconConfig {
	private static final QromSysIconConfig instance = new QromSysIconConfig();

	public static class DeviceApp {
	}

	public static class SysIconBitmapWrapper {
		public String resName;
		public int defaultResId;
		public boolean defaultEnabled;
	}

	public static QromSysIconConfig getSysIconConfig(Context context) {
		return instance;
	}

	public DeviceApp getDeviceApp(String packageName, String componentName) {
		return null;
	}

	public Map<DeviceApp, SysIconBitmapWrapper> getSysAppMap() {
		return Collections.emptyMap();
	}

	public Map<String, SysIconBitmapWrapper> getSystemUIIconMap() {
		return Collections.emptyMap();
	}
}
