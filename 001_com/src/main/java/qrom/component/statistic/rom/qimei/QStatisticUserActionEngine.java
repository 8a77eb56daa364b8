/*
 * Supplies a device identifier obtained from the beacon UserAction SDK and manages when that SDK
 * is set up. startUp must run first: it builds the Handler on the statistics work thread and
 * stores the context. The first getQIMEI only posts a delayed init message and answers from the
 * static cache. Once handleMessage has run initUserAction and cleared firstInit, each later call
 * sets the SDK up again when needed and then asks it for the value. An empty answer falls back to
 * the local IMEI, then the device id, then "-10006"; a listed invalid value becomes "-10011".
 */
package qrom.component.statistic.rom.qimei;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.beacon.event.UserAction;
import com.tencent.beacon.upload.InitHandleListener;

import java.util.ArrayList;

import qrom.component.statistic.basic.StatWorkThread;
import qrom.component.statistic.basic.config.StatConfig;
import qrom.component.statistic.basic.engine.BaseUserActionEngine;
import qrom.component.statistic.basic.exception.ExceptionReporter;
import qrom.component.statistic.basic.log.StatLog;
import qrom.component.statistic.basic.util.DeviceUtil;
import qrom.component.statistic.basic.util.ImeiUtil;
import qrom.component.wup.QRomQuaFactory;

/**
 * 核心功能在此类
 */

public class QStatisticUserActionEngine extends BaseUserActionEngine implements Handler.Callback
{
    private static final String STATISTIC = "QStatisticUserActionEngine";

    /**
     * Static, so every instance reads and clears the same last value returned by the SDK; it is
     * also the answer while the first init is still delayed.
     */
    private static String cachedQimei;

    /**
     * Set only by the SDK's onInitEnd callback and cleared by release; while false, initUserAction
     * runs setup again on every call.
     */
    boolean initialized = false;

    /**
     * While true, checkInit defers init to the work thread instead of running it; handleMessage
     * clears it after the first delayed init.
     */
    private boolean firstInit = true;

    /**
     * Created once in startUp; while null, checkInit cannot post the delayed init, so firstInit
     * stays true and getQIMEI never reaches the SDK.
     */
    private Handler delayHandler = null;

    /**
     * Passed to UserAction.initUserAction; onInitEnd marks the SDK ready, which lets
     * initUserAction skip setup while the cached QIMEI is valid.
     */
    private InitHandleListener initListener = new InitHandleListener()
    {
        @Override
        public void onInitEnd()
        {
            try
            {
                StatLog.i(STATISTIC, "receive onInitEnd init beacon success!");
                initialized = true;
            }
            catch (Exception e)
            {
                StatLog.w(STATISTIC, e.getMessage());
            }
        }

        @Override
        public void onStrategyQuerySuccess()
        {

        }
    };

    private Context context;

    /**
     * invalid qimei values
     */
    public static ArrayList<String> mInValidQIMEI = new ArrayList<String>();

    /**
     * Compared against the trimmed value by checkQimeiValidity; a match counts as invalid (-1),
     * which is kept apart from an empty value (-2).
     */
    static
    {
        mInValidQIMEI.add("null");
        mInValidQIMEI.add("000000000000000");
    }

    /**
     * Synchronized so two calls cannot build two handlers; a later call only replaces the stored
     * context, which every init path and the local-id fallbacks read.
     */
    @Override
    public synchronized void startUp(Context context)
    {
        if (delayHandler == null)
        {
            delayHandler = new Handler(StatWorkThread.getInstance().getLooper(), this);
        }

        this.context = context;
        StatLog.i(STATISTIC, "startUP context:" + this.context);
    }


    /**
     * The result is never null. Example: before the delayed init has run and with an empty cache,
     * it returns the local IMEI if present, else DeviceUtil's id, else "-10006"; a cached
     * "000000000000000" returns "-10011" instead.
     */
    @Override
    public String getQIMEI()
    {
        try
        {
            if (checkInit())
            {
                try {
                    cachedQimei = UserAction.getQIMEI();
                    StatLog.e(STATISTIC, "getQIMEI -> end get beacon qimei:" + cachedQimei);
                } catch (Exception e) {
                    // A failing SDK call drops the cache and reruns setup, so this call falls back
                    // to the local identifiers.
                    cachedQimei = null;
                    StatLog.i(STATISTIC, "get qimei exception, init beacon, mIsInit: " + initialized);
                    initUserAction();
                }
            }
        }
        catch (Throwable e)
        {
            cachedQimei = null;
            ExceptionReporter.report(e, "CachedException ->getQIMEI", null);
        }

        String qimei = resetInvalidQimei(cachedQimei);

        if(TextUtils.isEmpty(qimei)){
            qimei = ImeiUtil.getImei(getContext());
            StatLog.e(STATISTIC, " getQIMEI -> beacon qimei is null, return local imei! imei: " + qimei);
            if(TextUtils.isEmpty(qimei)){
                qimei = DeviceUtil.getDeviceId(getContext());
                if (qimei == null)
                {
                    qimei = "-10006";
                }
            }
        }else{
            StatLog.e(STATISTIC, " getQIMEI from deacon = " + cachedQimei + ", reset qimei = " + qimei);
        }

        return qimei;
    }

    /**
     * On the first pass it posts MSG_BEACON_DELAY_INIT to run 6000 ms later on the work thread and
     * returns false without touching the SDK; each call made before that message is handled posts
     * another one. Afterwards it returns whether initUserAction succeeded.
     */
    private boolean checkInit(){
        StatLog.e(STATISTIC, " checkInitUserAction -> mIsFirstInit = " + firstInit);
        boolean result = true;
        if (firstInit){
            StatLog.e(STATISTIC, " checkInitUserAction -> delay init beacon ");
            if (delayHandler!=null)
                delayHandler.sendEmptyMessageDelayed(MSG_BEACON_DELAY_INIT,
                        DELAY_INIT_INTERVAL);
            result = false;
        }else{
            result = initUserAction();
        }
        return result;
    }

    /**
     * Skips setup only when the SDK has reported onInitEnd and the cached QIMEI is valid (code 0);
     * a null context is reported and yields false. Example: after release, initialized is false,
     * so setup runs again.
     */
    private synchronized boolean initUserAction()
    {
        boolean result = true;
        Context context = getContext();
        if (context == null)
        {
            StatLog.i(STATISTIC, "error: mContext is null!");
            ExceptionReporter.report(new Exception("context is null"), "CachedException ->initUserAction context", null);
            result = false;
        }
        else
        {
            StatLog.i(STATISTIC, "initUserAction, mIsInit:" + initialized + ", mQIMEI:"
                    + cachedQimei);
            if (initialized && checkQimeiValidity(cachedQimei) == 0)
            {
                StatLog.v(STATISTIC, "init userAction");
            }
            else
            {
                result = setupUserAction(context);
            }
        }
        return result;
    }

    /**
     * Runs setup even when already initialised and ignores the firstInit delay; does nothing if
     * startUp has not supplied a context.
     */
    @Override
    public void initUserActionNoCheck(){
        Context context = getContext();
        if (context != null) {
            setupUserAction(context);
            StatLog.v(STATISTIC, "init userAction no check");
        }
    }

    /**
     * Returns true once the SDK calls finish without throwing, before onInitEnd arrives; readiness
     * is tracked separately by initialized.
     */
    private boolean setupUserAction(Context context)
    {
        boolean result = true;
        try
        {
            // Only a system ROM, or a ROM app on a device accepted by DeviceUtil.checkDevice, gets
            // the configured app key plus channel and version; anything else gets the fixed
            // default key.
            if (StatConfig.isSysRom(context)
                    || (StatConfig.isRomApp(context) && DeviceUtil.checkDevice(context)))
            {
                UserAction.setAppKey(context, getAppKey());
                String channel = QRomQuaFactory.getCHIDConfigForSysRom(context);
                channel = formatVersionPart(channel, 5);
                UserAction.setChannelID(channel);

                String model = QRomQuaFactory.getPhoneModel();
                String bt = QRomQuaFactory.getBuildTypeForSysRom(context);
                String bv = QRomQuaFactory.getBuildVNForSysRom(context);
                String bn = QRomQuaFactory.getBNForSysRom(context);
                model = formatVersionPart(model, 5);
                bt = formatVersionPart(bt, 2);
                bv = formatVersionPart(bv, 8);
                bn = formatVersionPart(bn, 3);
                // Dots inside each part have become "%", so the only dot separates build type from
                // version: bt "dev" and bv "1.0.2" give "dev.1%0%2", and both blank give
                // "00.00000000".
                String romVersion = bt + "." + bv;
                UserAction.setAPPVersion(romVersion);

                StatLog.e(STATISTIC, "channel:" + channel + ", romVer:" + romVersion);
            }
            else
            {
                UserAction.setAppKey(context, "BEACON_DEFAULT_APP_KEY_PLACEHOLDER");
            }

            // Completion is reported through initListener, whose onInitEnd sets initialized.
            UserAction.initUserAction(context, true, 0L, this.initListener);
        }
        catch (Throwable e)
        {
            result = false;
            ExceptionReporter.report(e, "CachedException ->setAppKey", null);
        }

        return result;
    }

    private static boolean isBlank(String str)
    {
        return str == null || "".equals(str.trim());
    }

    /**
     * Blank input (null or only whitespace) becomes len zeros, so len 3 gives "000"; any other
     * value is trimmed and has each dot replaced by "%", so " 2.1 " becomes "2%1" and keeps its
     * length.
     */
    private static String formatVersionPart(String value, int len)
    {
        String result = null;
        if (isBlank(value))
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++)
            {
                sb.append("0");
            }
            result = sb.toString();
        }
        else
        {
            result = value.trim().replaceAll("\\.", "%");
        }
        return result;
    }

    @Override
    public void onNetWorkChange()
    {
        // Refetches only when the cached QIMEI is missing or listed as invalid.
        StatLog.i(STATISTIC, "onNetWorkChange checkQimei");
        checkQimei();
    }

    @Override
    public void openBeaconLog() {
        UserAction.setLogAble(true, false);
    }

    @Override
    public void setBeaconClosed(boolean closed) {
        // Forwards the flag unchanged to setUserActionUsable; SDK exceptions are logged, not
        // thrown.
        try {
            UserAction.setUserActionUsable(closed);
        } catch (Exception e) {
            StatLog.logException(STATISTIC, e);
        }
    }

    private synchronized void checkQimei()
    {
        StatLog.i(STATISTIC, "checkQimei begin");
        String qimei = null;
        // With a valid cache, qimei stays null and only the log line runs.
        if (checkQimeiValidity(cachedQimei) != 0)
        {
            qimei = getQIMEI();
        }
        StatLog.v(STATISTIC, "checkQimei " + "end:" + qimei + ", qimei before:" + cachedQimei);
    }

    public synchronized void release()
    {
        // Forces the next initUserAction to run setup again, and makes getQIMEI fall back to local
        // ids until the SDK answers again.
        cachedQimei = null;
        this.initialized = false;
    }

    private static String getAppKey()
    {
        // Falls back to a fixed key when StatConfig has none.
        String appKey = StatConfig.getAppKey();
        if (appKey == null)
        {
            appKey = "BEACON_ROM_APP_KEY_PLACEHOLDER";
        }
        StatLog.i(STATISTIC, "AppKey:" + appKey + "-->" + "ceshi");
        return appKey;
    }

    private static int checkQimeiValidity(String qimei)
    {
        // Returns 0 for a usable value, -2 for null or empty, and -1 when the trimmed value is in
        // mInValidQIMEI; for example " null " gives -1.
        int index = 0;
        if (TextUtils.isEmpty(qimei))
        {
            index = -2;
        }
        else if (mInValidQIMEI.contains(qimei.trim()))
        {
            index = -1;
        }
        return index;
    }

    /**
     * 重置qimei 非法的话，填充-10011 qimei 合法的话，直接返回
     */
    private static String resetInvalidQimei(String param)
    {
        // Only status -1 is replaced with "-10011"; a null or empty input passes through, so
        // getQIMEI can still fall back to local ids.
        String ret = param;
        try
        {
            int status = checkQimeiValidity(param);
            if (status == -1)
            {
                ret = "-10011";
                StatLog.i(STATISTIC, "\u4ece\u706f\u5854\u83b7\u53d6QIMEI\u975e\u6cd5\uff0c\u586b\u5145\u9519\u8bef\u7801,"
                        + "\u4ece\u706f\u5854\u83b7\u53d6\u7684qimei:" + param);
            }
        }
        catch (Exception e)
        {
            ret = null;
            StatLog.w(STATISTIC, "reset invalid qimei fail, error:" + e.getMessage());
        }
        return ret;
    }

    private static final int MSG_BEACON_DELAY_INIT = 1;

    private static final int MSG_DELAY_GET_QIMEI = 2;

    /**
     * Delay in milliseconds before the first SDK init: 1000 * 6 = 6000 ms.
     */
    private static final int DELAY_INIT_INTERVAL = 1000 * 6;

    /**
     * Runs on the work thread's looper. Returning false lets the Handler also run its own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case MSG_BEACON_DELAY_INIT:
            {
                StatLog.e(STATISTIC, "handleMessage-> MSG_BEACON_DELAY_INIT");
                initUserAction();
                // Clearing firstInit after the init attempt makes later checkInit calls initialise
                // directly, whether or not this attempt succeeded.
                firstInit = false;
                break;
            }
            case MSG_DELAY_GET_QIMEI:
            {
                StatLog.e(STATISTIC, "handleMessage-> MSG_DELAY_GET_QIMEI");
                getQIMEI();
                break;
            }
        }
        return false;
    }

    private Context getContext(){
        return context;
    }
}
