/*
 * Static entry point that sets up crash reporting on the com.tencent.feedback classes and answers
 * a few queries about it. initCrashReport fills the package-visible appContext and crashListener
 * fields that CrashCallback reads. It then checks StatisticPrefs and BuildConfig modes, registers
 * the single shared CrashCallback, and can optionally load the native library and configure native
 * crash capture. setUserId picks a device id according to the mode and hands it over once. When
 * StatisticPrefs reports self mode, getRqdStatus and getCrashData return the fixed values -10 and
 * null. The initialized and userIdSet flags are set only after success, so a call that stops early
 * can be retried.
 */
package qrom.component.statistic.basic.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.feedback.common.d;
import com.tencent.feedback.common.e;
import com.tencent.feedback.common.f;
import com.tencent.feedback.eup.c;
import com.tencent.feedback.eup.jni.NativeExceptionUpload;
import com.tencent.feedback.eup.l;
import com.tencent.feedback.proguard.A;
import com.tencent.feedback.proguard.S;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.provider.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatCrashListener;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.romsys.RomSysProxyer;

/**
 * 崩溃上报接口.
 * 
 */
public final class CrashReporter {

    /**
     * 全局context
     */
    static Context appContext = null;

    /**
     * crash callback
     */
    static QStatCrashListener crashListener = null;

    /**
     * 仅用于日志输出
     */
    static int crashStartRqdDbCount = 0;

    /**
     * Set only at the end of a successful try in initCrashReport. An early return for app mode, or
     * a caught exception, leaves it false, so a later call tries again.
     */
    private static boolean initialized = false;

    /**
     * Set only once a usable id is found. An empty id, or one containing a hyphen, leaves it false
     * for the next call.
     */
    private static boolean userIdSet = false;

    /**
     * 是否在自我安装模式打开rqd, 默认不打开
     */
    private static boolean openRqdInSelfModel = false;

    /**
     * One instance serves every registration; registerCrashHandler also uses it as its lock.
     */
    private static c callback = new CrashCallback();

    /**
     * 获取rqd运行状态
     * 
     * @return -1 未知返回值。 -10自我模式不需要该方法。
     */
    public static int getRqdStatus(Context context) {
        // Self mode short-circuits to -10. Otherwise the status comes from l.l().g() only when
        // l.n() is true, and -1 covers every other case.
        if (StatisticPrefs.isRqdRunSelf(context)) {
            return -10;
        } else if (l.n()) {
            l instance = l.l();
            if (instance == null) {
                f.c("rqdp{  instance == null}");
                return -1;
            }

            return instance.g();
        }

        return -1;
    }

    /**
     * 获取crash数据
     * 
     * @return byte[]
     */
    public static byte[] getCrashData(Context context) {
        // Returns null in self mode or when l.m() gives nothing. A non-null array is passed to
        // info.a(true) before it is returned; a null array is returned without that call.
        if (!StatisticPrefs.isRqdRunSelf(context)) {
            com.tencent.feedback.a.a_2 info = l.m();
            if (info != null) {
                byte[] data = info.d();
                if (data != null) {
                    info.a(true);
                }
                return data;
            }
        }
        return null;
    }

    public static void reportException(Throwable ex, String message, byte[] data) {
        // ex becomes the cause of a RuntimeException whose message is CatchedExcetpion. That
        // exception, a newly created Thread object, message and data go to l.a.
        Thread thread = new Thread();
        l.a(thread, new RuntimeException("CatchedExcetpion", ex), message, data);
    }

    /**
     * 是否在自我安装模式打开rqd
     * 
     * @return true false
     */
    public static boolean isOpenRqdInSelfModel() {
        return openRqdInSelfModel;
    }

    /**
     * 是否在自我安装模式打开rqd
     * 
     * @param open
     */
    public static void setOpenRqdInSelfModel(boolean open) {
        // Read only by initCrashReport, so it must be set before that call for app mode to get
        // past the check at the start of the try.
        openRqdInSelfModel = open;
    }

    public static void init(Context context) {
        // Same as initCrashReport with no listener and without native crash setup.
        initCrashReport(context, null, false);
    }

    /**
     * 初始化rqd异常上报
     */
    public static void initCrashReport(Context context, QStatCrashListener listener, boolean setupJniCrashListener) {
        // Assigned only while still null, so the first non-null context wins. crashListener
        // follows the same rule.
        if (appContext == null) {
            appContext = context;
        }

        if (crashListener == null) {
            crashListener = listener;
        }

        boolean isRunAppMode = BuildConfig.isAppMode(context);

        // 未开启统计模式时不初始化
        if (StatisticPrefs.isCloseStatModel(context)) {
            QRomLog.i("QRomStatCrashReport", "initRQD -> not open stat model");
            return;
        }

        // Checked after the stat-model test, so a closed stat model returns first, even after an
        // earlier successful init.
        if (initialized) {
            QRomLog.i("QRomStatCrashReport", "initRQD -> already init rqd");
            return;
        }

        try {
            QRomLog.i("QRomStatCrashReport", "initRQD ->initCrashReport");

            // app安装模式，如果没有开启自我安装模式开关的话，不开启rqd
            if (BuildConfig.isAppMode(context) && !openRqdInSelfModel) {
                QRomLog.d("QRomStatCrashReport", "app self model and mIsOpenRQDInSelfModel:" + openRqdInSelfModel + ", not open rqd.");
                return;
            }

            if (BuildConfig.isRomHostMode(context)) { // 系统安装模式下，rqd的appId必须用tcmservice的。
                String romVer = TMAssistantUtil.getRomVersion();
                QRomLog.d("QRomStatCrashReport", "in sys rom mode, set bundle id to " + "android.tcm.service" + ", romVer:" + romVer);
                // Product id and version are overridden before registerCrashHandler runs.
                d.a(context).e("android.tcm.service");
                f.b("setted ProductID %s", "android.tcm.service");

                d.a(context).d(romVer);
                f.b("setted version %s", romVer);
            }

            // Self mode always passes true. Otherwise the app-mode result is passed, so a non-app,
            // non-self setup passes false.
            registerCrashHandler(context, !StatisticPrefs.isRqdRunSelf(context) ? isRunAppMode : true);
            // The result of initNativeCrash is ignored; initialized is set even if it returned
            // false.
            if (setupJniCrashListener) {
                initNativeCrash(context);
            }

            initialized = true;
        } catch (Exception e) {
            // Only the message is logged, and initialized stays false.
            QRomLog.w("QRomStatCrashReport", e.getMessage());
        }
    }

    /**
     * 设置rqd的用户id(qimei)
     */
    public static void setUserId(Context context) {
        if (context == null)
            return;

        if (userIdSet) {
            QRomLog.d("QRomStatCrashReport", " had setUserId");
            return;
        }

        String qimei;
        // The mode checks and the proxy lookup use appContext, which initCrashReport sets. The
        // other two branches use the context passed in.
        if (BuildConfig.needsRomBridge(appContext) || BuildConfig.isRomHostMode(appContext)) {
            qimei = RomSysProxyer.getInstance().getQimei(appContext);
        } else {
            if (BuildConfig.isAppMode(context)) {
                qimei = PhoneUtils.getImei(context);
            } else {
                qimei = CommonUtils.getQimei(context);
            }
        }

        // qimei 为空或无效时不记录
        if (TextUtils.isEmpty(qimei) || qimei.contains("-")) {
            return;
        }

        QRomLog.d("QRomStatCrashReport", "qimei:" + qimei);

        // The flag is set before the id is handed to d, so a later call returns early even if that
        // hand-off fails.
        userIdSet = true;

        d.a(context).a(qimei);
        // S.a() can be null, so the d() call is guarded.
        S record = S.a(); // 更新record的uidstate值
        if (record != null) {
            f.b("record uidstate async");
            record.d();
        }

        QRomLog.d("QRomStatCrashReport", "set user id success");
    }

    /**
     * 开启debug日志
     */
    public static void enableDebugLog() {
        f.a(new f.a_2());
        f.c("'setLogAble(boolean)' is true , so running in debug model , close it when you release!");
    }

    /**
     * The fixed string 10000 and the value l.a(context, isAppModel) are passed along with the
     * shared callback, while holding its lock.
     */
    private static void registerCrashHandler(Context context, boolean isAppModel) {
        synchronized (callback) {
            c tempCallback = callback;
            l.a(context, "10000", l.a(context, isAppModel), null, tempCallback, null);
        }
    }

    private static boolean initNativeCrash(Context context) {
        try {
            // Context.getDir creates the private tomb directory if it is missing; its path is used
            // for every later native step.
            String nativeDir = context.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath();
            QRomLog.d("QRomStatCrashReport", "init crash native, tomb file location:" + nativeDir);

            File rqdSo = null;
            // Mode 1 needs isNativeLibAvailable and loads from files/libs. Mode 2 loads from the
            // app's lib directory and needs the file to exist. Any other mode returns false
            // without touching native setup.
            if (TMAssistantUtil.getNativeLibMode(context) == 1) {
                if (!TMAssistantUtil.isNativeLibAvailable(context)) {
                    return false;
                }
                rqdSo = new java.io.File(context.getFilesDir() + File.separator + "libs" + File.separator + "libNativeRQDTMS_1_8_3.so");
            } else if (TMAssistantUtil.getNativeLibMode(context) == 2) {
                rqdSo = new java.io.File(File.separator + "data" + File.separator + "data" + File.separator + BuildConfig.getAppPackage() + File.separator + "lib"
                        + File.separator + "libNativeRQDTMS_1_8_3.so");
                if (!rqdSo.exists()) {
                    QRomLog.w("QRomStatCrashReport", "\u60a8\u5f00\u542f\u4e86Native\u5c42Crash\u4e0a\u62a5\u4f46libNativeRQDTMS_1_8_3.so\u6587\u4ef6\u4e0d\u5b58\u5728, \u8bf7\u786e\u4fdd\u6539\u6587\u4ef6\u5df2\u52a0\u5165\u5de5\u7a0blibs/armeabi/\u4e0b");
                    return false;
                }
            } else {
                return false;
            }

            // If a native listener already exists, loading and configuration are skipped and the
            // method returns true.
            if (com.tencent.feedback.eup.jni.d.a() != null) {
                f.a("already inited Native");
            } else {
                if (rqdSo != null) {
                    boolean success = NativeExceptionUpload.a(rqdSo);
                    if (!success) {
                        f.d("load lib fail %s close native return!", rqdSo.getAbsoluteFile());
                        return true;
                    } else {
                        f.a("load lib sucess from specify!");
                    }
                } else {
                    boolean success = NativeExceptionUpload.a();
                    if (!success) {
                        f.d("load lib fail default close native return!");
                        return true;
                    } else {
                        f.a("load lib sucess default!");
                    }
                }

                // java和native连接层
                com.tencent.feedback.eup.jni.d jniListener = com.tencent.feedback.eup.jni.d.a(context);
                // 设置tomb文件路径
                jniListener.a(nativeDir);
                // The tomb path is set on the listener before the listener is registered.
                NativeExceptionUpload.a(jniListener);
                // isst carries the loaded library file to the query task below, and is null when
                // there is none.
                List<File> isst = null;
                if (rqdSo != null) {
                    isst = new ArrayList<File>();
                    isst.add(rqdSo);
                }

                // 添加清理监听
                if (context != null && nativeDir != null) {
                    com.tencent.feedback.eup.d strategy = l.l().r();
                    // Subtracts strategy.d() × 24 × 3600 × 1000 from
                    // com.tencent.feedback.proguard.l.c(). For example, a value of 7 subtracts
                    // 604,800,000. This cutoff, the strategy.a() count, and the tomb_ prefix with
                    // .txt suffix go to the cleanup task.
                    long dtime = com.tencent.feedback.proguard.l.c() - (strategy.d() * 24 * 3600 * 1000);
                    int filesMax = strategy.a();
                    A.a(context).a(new com.tencent.feedback.eup.jni.f(context, nativeDir, dtime, filesMax, "tomb_", ".txt"));
                    f.a("add clean task to query listener");

                    // 未设置SO信息时查询so
                    String soName = "/data/data/" + context.getPackageName() + "/lib/";
                    // The query task is queued only when d.a(context).A() is still null.
                    if (d.a(context).A() == null) {
                        f.b("no setted SO , query so!");
                        com.tencent.feedback.common.c.a().a(new com.tencent.feedback.eup.jni.b(context, soName, isst));
                    }
                } else {
                    f.c("rqdp{  nreg param!}");
                }

                // e.a(context) runs before each read of e.d() and e.c(). If e.c() is not an
                // integer, parseInt throws and the catch returns false.
                e.a(context);
                String isbit = e.d();
                e.a(context);
                NativeExceptionUpload.a(nativeDir, isbit, Integer.parseInt(e.c()));

                // Native upload is switched on with a limit of 3 passed to
                // NativeExceptionUpload.a.
                NativeExceptionUpload.a(true);
                final int limit = 3;
                NativeExceptionUpload.a(limit);
            }
        } catch (Exception e) {
            // Any exception ends native setup with false and logs only its message.
            QRomLog.w("QRomStatCrashReport", e.getMessage());
            return false;
        }

        return true;
    }

}
