package qrom.component.statistic.basic.c;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.InputStreamReader;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QRomStatBaseConfig;
import qrom.component.statistic.basic.device.PackageUtil2;
import qrom.component.statistic.basic.uri.AppUriFactory;
import qrom.component.wup.QRomQuaFactory;

public final class BuildConfig {
    private static String appPackage = BuildInfo.defaultAppPackage;
    private static String qua = BuildInfo.defaultQua;
    private static String romPackage = null;
    private static List romApps = null;
    private static int initState = -1;
    
    public static void init(Context context) {
        if (initState == -1) {
            romApps = PackageUtil2.getRomApps(context);
            romPackage = PackageUtil2.getRomPackage(context);
            if (PackageUtil2.getHostPackage().equals(BuildConfig.getAppPackage())) {
                initState = 4;
            } else if (romApps == null || romApps.isEmpty()) {
                initState = 3;
                AppUriFactory.initAppUris();
                QRomLog.d("====QStatisticBuildConfig", "init app uri");
            } else {
                if (BuildConfig.getAppPackage().equals(BuildConfig.getRomPackage())) {
                    initState = 1;
                    AppUriFactory.initBeaconUris(context);
                    QRomLog.d("====QStatisticBuildConfig", "init rom uri");
                    return;
                }
                initState = 2;
                AppUriFactory.initAppUris();
                QRomLog.d("====QStatisticBuildConfig", "init app 2 rom uri");
            }
        }
    }

    public static String getRomPackage() {
        if (romPackage == null)
            romPackage = "";
        return romPackage;
    }

    public static String getPushServiceName() {
        return "qrom.component.push.core.TCMService";
    }

    public static String getQua(Context context) {
        if (context == null) {
            return qua;
        }
        if (TextUtils.isEmpty(qua)) {
            qua = QRomQuaFactory.buildQua(context);
        }
        return qua;
    }

    public static String getAppPackage() {
        if (TextUtils.isEmpty(appPackage)) {
            appPackage = readAppPackage("qrom.component.config.QRomStatConfig");
            if (com.tencent.beacon.a.a.a_2.b(appPackage)) {
                QRomLog.i("====QStatisticBuildConfig", "initAppInfoByAppConfig -> app is not config QRomStatConfig, try rom framework mode");
                appPackage = readAppPackage("qrom.component.config.QRomFrameStatConfig");
            }
            if (com.tencent.beacon.a.a.a_2.b(appPackage)) {
                throw new RuntimeException("Missing Class qrom.component.config.QRomStatConfig(must implent abstract class QRomStatBaseConfig in package 'qrom.component.statistic'), or is not in rom framework");
            }
        }
        return appPackage;
    }

    public static boolean isRomMode(Context context) {
        init(context);
        return initState == 1;
    }

    public static boolean isAppToRomMode(Context context) {
        init(context);
        return initState == 2;
    }

    public static boolean isAppMode(Context context) {
        init(context);
        return initState == 3;
    }

    public static boolean isRomHostMode(Context context) {
        init(context);
        return initState == 4;
    }
    
    public static boolean needsRomBridge(Context context) {
        init(context);
        boolean isHostSystem = BuildConfig.getRomPackage().equals(PackageUtil2.getHostPackage()) || PackageUtil2.isHostSystem();
        return isHostSystem && isAppToRomMode(context);
    }

    public static int getInitState() {
        return initState;
    }

    public static void reset() {
        initState = -1;
    }

    private static String readAppPackage(String configClassName) {
        String result = null;
        try {
            result = ((QRomStatBaseConfig) Class.forName(configClassName).newInstance()).getAppPackageName();
        } catch (Exception e) {
        }
        return result;
    }

    public static void checkBuildInfo() {
        if (TextUtils.isEmpty(BuildConfig.getAppPackage())) {
            throw new IllegalArgumentException(new StringBuilder("please check build info is err -> ").append("qrom.component.config.QRomStatConfig").toString());
        }
    }
    
    public static Intent buildRomServiceIntent() {
        QRomLog.d("====QStatisticBuildConfig", "getRomSDKAppPackageName():" + BuildConfig.getRomPackage() + ", getRomSDKAppServiceName():" + BuildConfig.getPushServiceName());
        Intent service = new Intent();
        service.setComponent(new ComponentName(BuildConfig.getRomPackage(), BuildConfig.getPushServiceName()));
        return service;
    }

    public static String getBeaconKey() {
        String line = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + "ro.qrom.beaconkey");
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            StringBuilder str = new StringBuilder();
            char[] buf = new char[15];
            while (true) {
                int len = isr.read(buf);
                if (-1 == len) {
                    break;
                }
                str.append(buf, 0, len);
            }
            line = str.toString();
        } catch (Exception e) {
            QRomLog.w("====QStatisticBuildConfig", e);
        }
        if (line == null || "".equals(line.trim()))
            return null;
        else
            return line.trim();
    }


}
