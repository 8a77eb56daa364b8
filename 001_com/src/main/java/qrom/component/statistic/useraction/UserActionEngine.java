/*
 * Wraps the beacon library as a StatProvider whose main job is to supply a QIMEI string. attach
 * must run first: it stores the context and creates a Handler on the StatTimerEngine looper, which
 * the delayed init message needs. getName starts the library, after 6 s on first use and directly
 * later, then reads the QIMEI. If that fails it falls back to the local IMEI, then the cached
 * QIMEI, then "-10006". beaconInited is set by BeaconInitListener, and checkQimeiStatus decides
 * whether the stored QIMEI can be used or setup must run again.
 */
package qrom.component.statistic.useraction;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatTimerEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.a.StatProvider;
import qrom.component.wup.QRomQuaFactory;

public class UserActionEngine extends StatProvider implements Handler.Callback {
    private Context context;
    /**
     * Set only by BeaconInitListener; while it is false, initUserAction always repeats
     * setupBeacon.
     */
    boolean beaconInited = false;
    /**
     * Cleared only in handleMessage after the delayed init, so every getName call before then only
     * posts another delayed message.
     */
    private boolean firstInit = true;
    /**
     * Static, so the last QIMEI read is shared by all instances of the engine.
     */
    private static String qimei;

    private Handler handler = null;
    private com.tencent.beacon.g.a_2 beaconInitListener = new BeaconInitListener(this);
    /**
     * QIMEI values counted as invalid; checkQimeiStatus compares the trimmed input against these
     * strings.
     */
    private static ArrayList invalidQimeiList = new ArrayList();;

    static {
        invalidQimeiList.add("null");
        invalidQimeiList.add("000000000000000");
    }

    public UserActionEngine() {

    }

    @Override
    public final synchronized void attach(Context context) {
        if (handler == null) {
            // The handler is created once; later attach calls only replace the context.
            handler = new Handler(StatTimerEngine.getInstance().getLooper(), this);
        }
        this.context = context;
        QRomLog.d("QStatisticUserActionEngine", "startUP context:" + this.context);
    }

    @Override
    public final String getName() {
        try {
            QRomLog.i("QStatisticUserActionEngine", " checkInitUserAction -> mIsFirstInit = " + firstInit);
            boolean isNeedGetQImei = false;
            // Example: three getName calls in the first 6 s post three delayed message-1 entries,
            // so initUserAction runs three times on the timer looper. Meanwhile qimei keeps its
            // old value (null at first), so those calls return through the fallback chain below.
            if (firstInit) {
                // 首次启动，不立即初始化灯塔
                QRomLog.i("QStatisticUserActionEngine", " checkInitUserAction -> delay init beacon ");
                // 延迟6s初始化灯塔
                if (handler != null) {
                    // With no handler (attach never ran), nothing is posted, firstInit never
                    // clears, and getName never sets up the beacon.
                    handler.sendEmptyMessageDelayed(1, 6 * 1000L);
                }
            } else {
                // 非首次，初始化
                isNeedGetQImei = initUserAction();
            }

            // isNeedGetQImei is true only after the non-first path, when the beacon was inited
            // with a valid QIMEI or setupBeacon just succeeded.
            if (isNeedGetQImei) {
                // On an exception qimei is reset and setup is retried, but the QIMEI is not read
                // again in this call, so the fallback chain decides the result.
                try {
                    // 获取QIMEI
                    qimei = com.tencent.beacon.event.a_2.c();
                    QRomLog.i("QStatisticUserActionEngine", "getQIMEI -> end get beacon qimei:" + qimei);
                } catch (Exception e) {
                    qimei = null;
                    QRomLog.d("QStatisticUserActionEngine", "get qimei exception, init beacon, mIsInit: " + beaconInited);
                    initUserAction();
                }
            }
        } catch (Throwable e) {
            qimei = null;
            CrashReporter.reportException(e, "CachedException ->getQIMEI", null);
        }
        // 非法的qimei替换为错误码
        String resetQimei = resetInvalidQimei(qimei);
        // Only listed invalid values become "-10011"; a null or empty QIMEI stays empty and takes
        // the fallback branch.
        if (TextUtils.isEmpty(resetQimei)) {
            // qimei为空时，改用本地imei，再改用缓存的qimei
            resetQimei = PhoneUtils.getImei(context);
            QRomLog.i("QStatisticUserActionEngine", " getQIMEI -> beacon qimei is null, return local imei! imei: " + resetQimei);
            if (TextUtils.isEmpty(resetQimei)) {
                // Only null from the cache maps to "-10006"; an empty cached string is returned as
                // it is.
                resetQimei = StatisticPrefs.getCacheQimei(context);
                if (resetQimei == null) {
                    resetQimei = "-10006";
                }
            }
        } else {
            QRomLog.i("QStatisticUserActionEngine", " getQIMEI from deacon = " + qimei + ", reset qimei = " + resetQimei);
        }
        return resetQimei;
    }

    /**
     * Shares the instance monitor with attach and checkQimei. Returns true without setup only when
     * the beacon is inited and the stored QIMEI passes checkQimeiStatus; otherwise it returns
     * setupBeacon's result.
     */
    private synchronized boolean initUserAction() {
        boolean ret = false;
        boolean initFlag = false;

        // A null context means attach has not run; the failure goes to CrashReporter and false is
        // returned.
        if (context == null) {
            QRomLog.d("QStatisticUserActionEngine", "error: mContext is null!");
            CrashReporter.reportException(
                    new Exception("context is null"),
                    "CachedException ->initUserAction context", null);
        } else {
            // 初始化
            QRomLog.d("QStatisticUserActionEngine", "initUserAction, mIsInit:" + beaconInited + ", mQIMEI:" + qimei);
            if (beaconInited) {
                int status = checkQimeiStatus(qimei);
                if (status == 0) {
                    QRomLog.i("QStatisticUserActionEngine", "init userAction");
                    ret = true;
                } else {
                    initFlag = true;
                }
            } else {
                initFlag = true;
            }

            if (initFlag) {
                ret = setupBeacon(context);
            }
        }
        return ret;
    }

    @Override
    public final void start() {
        // Runs setup without checking beaconInited or the QIMEI, so it can repeat an earlier
        // setup.
        if (context != null) {
            setupBeacon(context);
            QRomLog.i("QStatisticUserActionEngine", "init userAction no check");

        }
    }

    private boolean setupBeacon(Context context) {
        boolean ret = false;
        try {
            // A configured key and the ROM channel and version fields are set only in ROM host
            // mode, or in ROM mode with isInsertPhoneInfoToBeacon; every other case uses a fixed
            // key string.
            if (BuildConfig.isRomHostMode(context) ||
                    (BuildConfig.isRomMode(context) && StatisticPrefs.isInsertPhoneInfoToBeacon(context))) {
                String appKey = BuildConfig.getBeaconKey();
                // Used when BuildConfig.getBeaconKey returns null.
                if (appKey == null) {
                    appKey = "YOUR_ROM_BEACON_APP_KEY";
                }
                QRomLog.d("QStatisticUserActionEngine", "AppKey:" + appKey + "-->ceshi");
                com.tencent.beacon.event.a_2.a(context, appKey);

                String channel = null;
                // A missing channel is sent as five zeros.
                channel = formatRomField(QRomQuaFactory.getCHIDConfigForSysRom(context), 5);
                com.tencent.beacon.event.a_2.b(channel);
                String model = QRomQuaFactory.getPhoneModel();
                String buildType = QRomQuaFactory.getBuildTypeForSysRom(context);
                String buildVN = QRomQuaFactory.getBuildVNForSysRom(context);
                String bn = QRomQuaFactory.getBNForSysRom(context);
                model = formatRomField(model, 5);
                buildType = formatRomField(buildType, 2);
                buildVN = formatRomField(buildVN, 8);
                bn = formatRomField(bn, 3);
                // Example: build type "R" and VN "1.2.3" give "R.1%2%3"; the joining dot is added
                // after formatting, so it is the only real dot in the string.
                String romVer = buildType + "."
                        + buildVN;
                com.tencent.beacon.event.a_2.a(romVer);
                QRomLog.i("QStatisticUserActionEngine", "channel:" + channel
                        + ", romVer:" + romVer);
            } else {
                com.tencent.beacon.event.a_2.a(context, "YOUR_BEACON_APP_KEY");
            }
            // Runs on both branches once the key is set; beaconInitListener gets the init-end
            // callback. A Throwable from any step is reported to CrashReporter and false is
            // returned.
            com.tencent.beacon.event.a_2.a(
                    context, true, 0L, beaconInitListener);// 启动灯塔服务
            ret = true;
        } catch (Throwable e) {
            CrashReporter.reportException(e, "CachedException ->setAppKey",
                    null);
        }
        return ret;
    }

    // 对获取到的ROM属性做处理：1. 为空时填充count个0，2. 将小数点转成百分号
    private static String formatRomField(String cs, int count) {
        // Example: null or "  " with count 3 gives "000"; " 1.0 " gives "1%0".
        boolean isNull = cs == null || "".equals(cs.trim()) ? true : false;

        if (isNull) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append("0");
            }
            return sb.toString();
        }
        cs = cs.trim();
        // replaceAll takes a regular expression, so the dot is escaped to match a literal period.
        cs = cs.replaceAll("\\.", "%");
        return cs;
    }

    @Override
    public final void stop() {
        QRomLog.d("QStatisticUserActionEngine", "onNetWorkChange checkQimei");
        // The only effect of stop is a QIMEI check, which may re-run getName.
        checkQimei();
    }

    @Override
    public final void flush() {
        com.tencent.beacon.event.a_2.a(true, false);
    }

    @Override
    public final void setEnabled(boolean enable) {
        try {
            // Exceptions are logged here and not passed to the caller.
            com.tencent.beacon.event.a_2.a(enable);
        } catch (Exception e) {
            QRomLog.e("QStatisticUserActionEngine", e);
        }
    }

    /**
     * getName runs only when the stored QIMEI is empty or invalid; otherwise name stays null in
     * the log.
     */
    private synchronized void checkQimei() {
        QRomLog.d("QStatisticUserActionEngine", "checkQimei begin");
        String name = null;
        int status = checkQimeiStatus(qimei);
        if (status != 0) {
            // 非法处理
            name = getName();
        }
        QRomLog.i("QStatisticUserActionEngine", "checkQimei end:" + name
                + ", qimei before:" + qimei);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 is the delayed first init that getName posts; message 2 calls getName on the
        // looper thread.
        switch (msg.what) {
            case 1:
                QRomLog.i("QStatisticUserActionEngine", "handleMessage-> MSG_BEACON_DELAY_INIT");
                initUserAction();
                // Cleared whether or not the init succeeded, so later getName calls initialise
                // directly.
                firstInit = false;
                break;
            case 2:
                QRomLog.i("QStatisticUserActionEngine", "handleMessage-> MSG_DELAY_GET_QIMEI");
                getName();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        return false;
    }

    /**
     * Returns -2 for null or empty, -1 for a listed invalid value after trimming, and 0 otherwise;
     * for example " null " gives -1 and "abc" gives 0.
     */
    private static int checkQimeiStatus(String qimei) {
        return TextUtils.isEmpty(qimei) ? -2 : invalidQimeiList.contains(qimei
                .trim()) ? -1 : 0;
    }

    /**
     * 如果qimei为非法值（checkQimeiStatus返回-1），返回错误码-10011，否则原样返回
     * -1 为非法值
     * -2 为仍没获取到qimei
     */
    private static String resetInvalidQimei(String qimei) {

        String resetQimei = null;
        try {
            if (checkQimeiStatus(qimei) == -1) {
                resetQimei = "-10011";//灯塔返回非法qimei
                QRomLog.d("QStatisticUserActionEngine", "从灯塔获取QIMEI非法，填充错误码,从灯塔获取的qimei:" + qimei);
            } else {
                resetQimei = qimei;
            }
        } catch (Exception e) {
            QRomLog.w("QStatisticUserActionEngine", "reset invalid qimei fail, error:" + e.getMessage());
            resetQimei = null;
        }

        return resetQimei;
    }

}
