/*
 * Gathers static helpers that the phone-side manager calls from many places. They read and write
 * several SharedPreferences files, check network and device state, and serialize statistic items
 * in a tagged binary layout. Other groups query content providers through URIs with result codes,
 * or keep per-account notification records keyed by only_flag, which is the account uin followed
 * by the package name. The rest decode icons, read labels from APK files and unpack watch-face
 * archives. Only the encryption wrappers use instance state. loadWatchfacePreview must unzip an
 * archive before parseWatchfaceConfig can read the extracted configuration.
 */
package com.tencent.tws.provider;

import TRom.DeviceBaseInfo;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;
import TRom.UserAuthInfo;
import TRom.WatchAppBaseInfo;
import TRom.WatchAppListInfo;
import TRom.WatchBannerInfo;
import TRom.WatchBannerListInfo;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialListInfo;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.TwsQromActivity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.feedback.common.ErrorHandler;
import com.tencent.feedback.eup.EupManager;
import com.tencent.feedback.eup.EupStrategy;
import com.tencent.feedback.proguard.FirstProcessor;
import com.tencent.feedback.proguard.Processor;
import com.tencent.feedback.proguard.SecondProcessor;
import com.tencent.tws.api.Notification;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.module.LocalAppItemInfo;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.deviceinfo.DeviceInfoWupDataFactory;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.phoneside.notifications.AppNotifyInfo;
import com.tencent.tws.phoneside.storage.NotificationProvider;
import com.tencent.tws.phoneside.test.scense.SmsInfo;
import com.tencent.tws.phoneside.watchstore.BannerInfo;
import com.tencent.tws.phoneside.watchstore.BannerInfoList;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.pipe.MasterPipe;
import com.tencent.tws.pipe.PipeHelper;
import com.tencent.tws.util.ApplicationUtil;
import com.tencent.tws.util.Const;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.DensityUtils;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.OtherDeviceItemData;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.device.PackageUtil2;
import qrom.component.wup.apiv2.RomBaseInfoBuilder;

/**
 * Only transformBytes and transformBytesCopy need an instance, and both go through the one
 * TMAssistantUtil the constructor creates. Every other member is static and keeps no state between
 * calls.
 */
@Deprecated
public class CommonUtils {

    /**
     * Set once by the constructor and shared by both transform methods, so each CommonUtils object
     * wraps a single TMAssistantUtil.
     */
    private TMAssistantUtil assistantUtil = null;

    /**
     * Building the util here means a CommonUtils created with the no-argument constructor can
     * encrypt straight away, with no separate init call.
     */
    public CommonUtils() {
        assistantUtil = new TMAssistantUtil();
    }

    /**
     * Hands both arrays to TMAssistantUtil.encrypt unchanged and returns its output. The byte
     * layout and key handling are decided entirely there.
     */
    public byte[] transformBytes(byte[] bBaseInfo, byte[] bKey) {
        return assistantUtil.encrypt(bBaseInfo, bKey);
    }

    /**
     * Makes the same encrypt call as transformBytes with the same arguments, so for equal input
     * the two methods return equal output.
     */
    public byte[] transformBytesCopy(byte[] bBaseInfo, byte[] bKey) {
        return assistantUtil.encrypt(bBaseInfo, bKey);
    }

    /**
     * mkdirs also creates any missing parent directories, and its boolean result is ignored. A
     * path that already exists, even as a plain file, is left as it is.
     */
    private static void ensureDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Health device values live in the private file HealthDeviceInfoPreference, which the
     * saveHealthString, saveHealthBoolean and saveHealthLong methods write. A missing key yields
     * null here.
     */
    public static String getHealthDeviceString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("HealthDeviceInfoPreference", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
    /**
     * Goals are kept in their own file, health_sp_goal_value, apart from the device info file, so
     * only saveHealthGoal writes what this reads.
     */
    public static int getHealthGoal(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("health_sp_goal_value", Context.MODE_PRIVATE);
        // An absent key returns defaultValue.
        return sp.getInt(key, defaultValue);
    }
    /**
     * commit writes synchronously and returns whether the value reached storage, so a false result
     * means the goal was not saved.
     */
    public static boolean saveHealthGoal(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("health_sp_goal_value", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        return editor.commit();
    }
    /**
     * Writes into HealthDeviceInfoPreference, the file getHealthDeviceString reads. commit makes
     * the call block until the write finishes and reports success.
     */
    public static boolean saveHealthString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("HealthDeviceInfoPreference", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }
    /**
     * Stores the flag in HealthDeviceInfoPreference alongside the string and long values under the
     * caller's key.
     */
    public static boolean saveHealthBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("HealthDeviceInfoPreference", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * Reads the flag from the same HealthDeviceInfoPreference file that saveHealthBoolean writes.
     */
    public static boolean getHealthBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("HealthDeviceInfoPreference", Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * Longs share the HealthDeviceInfoPreference file with strings and booleans, so keys must be
     * unique across all three types in that file.
     */
    public static boolean saveHealthLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences("HealthDeviceInfoPreference", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Every failure, including a SecurityException from a missing network-state permission, is
     * caught as Throwable and reported as null. Callers therefore see no network rather than an
     * exception.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(manager == null) {
                info = null;
            } else {
                info = manager.getActiveNetworkInfo();
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        return info;
    }

    /**
     * A null NetworkInfo, from no active network or from a failed lookup, counts as not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo network = getActiveNetworkInfo(context);
        return network != null && network.isConnected();
    }

    /**
     * Unlike isNetworkConnected, this walks every network the manager reports and returns true
     * when any of them is connected, even one that is not the active network.
     */
    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        if ( manager != null ) {
            NetworkInfo[] infoArray = manager.getAllNetworkInfo();
            if ( infoArray != null ) {
                for ( NetworkInfo info : infoArray ) {
                    if ( info.isConnected() ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the type of the active network is checked, not whether it is connected. An active Wi-Fi
     * network that is still connecting therefore also gives true.
     */
    public static boolean isWifiConnected(Context context) {
        boolean flag = false;
        NetworkInfo network = getActiveNetworkInfo(context);
        if (network != null) {
            flag = network.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return flag;
    }

    /**
     * Returns "unknown" without an active network and "wifi" for Wi-Fi. Otherwise it returns the
     * network's extra info, cut to 64 characters. A null extra info becomes the text "null"
     * through string concatenation with the empty prefix.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo network = getActiveNetworkInfo(context);
        if(network == null) {
            return "unknown";
        }
        if(network.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String str = "";
        String subStr = network.getExtraInfo();
        // Example: an extra info string of 80 characters is cut by substring(0, 64) to its first
        // 64; a 10-character one passes unchanged.
        int MAX_LEN = 64;
        if(subStr != null && subStr.length() > MAX_LEN) {
            subStr = subStr.substring(0, MAX_LEN);
        }
        str = str + subStr;
        return str;
    }


    /**
     * The third argument is not read, and the toast always uses LENGTH_SHORT. The default toast
     * view gets the framed background and 24 dip horizontal and 16 dip vertical padding.
     */
    public static Toast makeFramedToast(Context context, String message, int useless) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.toast_frame_holo);
        view.setPadding(DensityUtils.getUnitDip(context, 24), DensityUtils.getUnitDip(context, 16),
                DensityUtils.getUnitDip(context, 24), DensityUtils.getUnitDip(context, 16));
        toast.setView(view);
        return toast;
    }

    /**
     * Same framing and padding as makeFramedToast, but the text comes from a string resource and
     * the caller's duration is passed through.
     */
    public static Toast makeFramedToastRes(Context context, int resId, int duration) {
        Toast toast = Toast.makeText(context, resId, duration);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.toast_frame_holo);
        view.setPadding(DensityUtils.getUnitDip(context, 24), DensityUtils.getUnitDip(context, 16),
                DensityUtils.getUnitDip(context, 24), DensityUtils.getUnitDip(context, 16));
        toast.setView(view);
        return toast;
    }


    /**
     * Each written item is a one-byte type tag followed by its value, and readItems decodes the
     * same tags. A null string is written as an empty UTF string, so it reads back as "" rather
     * than null.
     */
    public static void writeStringItem(DataOutputStream out, String value) throws IOException {
        out.writeByte(3);
        if(value != null) {
            out.writeUTF(value);
        } else {
            out.writeUTF("");
        }

    }

    /**
     * Tag 2 marks a four-byte big-endian int written by DataOutputStream.writeInt.
     */
    public static void writeIntItem(DataOutputStream out, int value) throws IOException {
        out.writeByte(2);
        out.writeInt(value);
    }

    /**
     * Tag 4 marks an eight-byte long, which readItems turns back into a Long.
     */
    public static void writeLongItem(DataOutputStream out, long value) throws IOException {
        out.writeByte(4);
        out.writeLong(value);
    }

    /**
     * Reads exactly count tagged items and stores item i at key i, so keys run from 0 to count -
     * 1. Tags 2, 3 and 4 match the write methods above; tags 5 and 6 (a single byte and a
     * length-prefixed byte array) have no writer here.
     */
    public static SparseArray<Object> readItems(DataInputStream in, int count) throws IOException {
        SparseArray result = new SparseArray(count);
        for (int i = 0; i < count; ++i) {
            switch (in.readByte()) {
                case 2:
                    result.put(i, Integer.valueOf(in.readInt()));
                    break;
                case 3:
                    result.put(i, in.readUTF());
                    break;
                case 4:
                    result.put(i, Long.valueOf(in.readLong()));
                    break;
                case 5:
                    result.put(i, Byte.valueOf(in.readByte()));
                    break;
                case 6:
                    int len = in.readInt();
                    // A length of zero or less stores nothing, so the slot stays empty and
                    // SparseArray.get returns null for that index.
                    if (len > 0) {
                        byte[] bytes = new byte[len];
                        in.read(bytes);
                        result.put(i, bytes);
                    }
                    break;
                default:
                    // Any tag outside 2 to 6 stops the whole read with an exception, and the items
                    // read before it are discarded with the half-filled array.
                    throw new IllegalArgumentException("QStatSerializUtils.readLeftItems -> type is not match");
            }
        }
        return result;
    }

    /**
     * Little-endian order, lowest byte first. Example: 0x12345678 gives {0x78, 0x56, 0x34, 0x12};
     * bytesToInt reverses it.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) value;
        bytes[1] = (byte) (value >> 8 & 0xFF);
        bytes[2] = (byte) (value >> 16 & 0xFF);
        bytes[3] = (byte) (value >> 24);
        return bytes;
    }

    /**
     * Each byte is masked after shifting because Java bytes are signed. Example: (byte) 0x80 is
     * -128, and without & 0x00FF its sign bits would fill the upper bits of the result. Reads only
     * indices 0 to 3, so the array needs at least four bytes.
     */
    public static int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0x00FF)
                | ((bytes[1] << 8) & 0x0000FF00)
                | ((bytes[2] << 16) & 0x00FF0000)
                | ((bytes[3] << 24) & 0xFF000000);
    }

    /**
     * The flag shares the sp_device_item file with the JSON item list from saveItemArray, so
     * clearDeviceItemPrefs resets both together.
     */
    public static void saveNeedPullFlag(Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("sp_device_item", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("key_device_item_need_pull", value);
        editor.commit();
    }

    public static void logCloseWxReason(String sReason) {
        if(!"master".equalsIgnoreCase("master")) {
            if(isDevBuild()) {
                String fileName = Const.TWS_FILE_DIR + "log" + File.separator + "closeWXReason.txt";
                String time = DateUtil.getTimeDayString(System.currentTimeMillis());
                FileUtils.writeFile(fileName, time + ":" + sReason + "\r\n", true);
            }
        }
    }

    /**
     * Appends one line of the form time:reason with a CRLF ending to permissonCheck.txt in the log
     * folder under Const.TWS_FILE_DIR. The true argument makes FileUtils.writeFile append rather
     * than overwrite.
     */
    public static void logPermissionCheck(String reason) {
        String fileName = Const.TWS_FILE_DIR + "log" + File.separator + "permissonCheck.txt";
        String time = DateUtil.getTimeDayString(System.currentTimeMillis());
        FileUtils.writeFile(fileName, time + ":" + reason + "\r\n", true);
    }

    /**
     * The whole array is stored as its JSON text under key_item and replaces the earlier list. A
     * null array is only logged, and the stored value stays as it was.
     */
    public static void saveItemArray(Context context, JSONArray newJsonArray) {
        if(newJsonArray == null) {
            QRomLog.e("CustomPrefreUtil", "saveItemArrayToSP, newJsonArray is null");
        } else {
            SharedPreferences sp = context.getSharedPreferences("sp_device_item", Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putString("key_item", newJsonArray.toString());
            editor.commit();
        }
    }

    /**
     * Keeps one address under device_address in its own file, so each call replaces the last
     * stored address.
     */
    public static void saveBluetoothAddress(Context context, String address) {
        SharedPreferences sp = context.getSharedPreferences("bluetooth_device_address", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("device_address", address);
        editor.commit();
    }

    /**
     * When ro.qrom.build.brand is unset, the default "tms" is used, so only a property equal to
     * "tos" in any letter case gives true.
     */
    public static boolean isTosBrand() {
        String brandProp = SystemProperties.get("ro.qrom.build.brand", "tms");
        return "tos".equalsIgnoreCase(brandProp);
    }

    public static boolean isDevBuild() {
        return "dev".equalsIgnoreCase("master");
    }


    /**
     * Reads the comma-separated feature list from getSupportFuncs and looks for an item equal to
     * ext1 after trimming. Example: "ext0, ext1 ,ext2" splits into three items, and " ext1 " trims
     * to ext1, so the result is true. A null or empty list gives false.
     */
    public static boolean isExt1Enabled() {
        boolean result = false;
        Context managerContext = GlobalObj.g_appContext;
        String funcs = getSupportFuncs(managerContext);
        if(funcs != null && funcs.length() > 0) {
            String checkName = "ext1";
            if(checkName != null && checkName.length() > 0) {
                String[] items = funcs.split(",");
                int len = items.length;

                for(int i = 0; i < len; ++i) {
                    String item = items[i];
                    if(item.trim().equals(checkName)) {
                        return true;
                    }
                }
                return result;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads the wechat_fun_support meta-data string of the named package. A missing package,
     * missing meta-data or other exception is logged and yields null, as does a null context.
     */
    public static String getSupportFuncs(Context context) {
        String supportInfo = null;
        if(context != null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo("com.tencent.mm", PackageManager.GET_META_DATA);
                supportInfo = appInfo.metaData.getString("wechat_fun_support");
            } catch (Exception e) {
                Log.e("MicroMsg.ext.MMOpenApiCaller", "exception in getSupportFuncs " + e.getMessage());
                e.printStackTrace();
            }
        }

        return supportInfo;
    }


    /**
     * Returns whatever pipe helper PipeHelperFactory.getInstance provides. No side selection
     * happens in this method itself.
     */
    public static com.tencent.tws.pipe.factory.IPipeHelperInterface getPipeBySide() {
        return com.tencent.tws.pipe.factory.PipeHelperFactory.getInstance();
    }

    /**
     * The first operand compares two equal literals and is always true, so the result is simply
     * the negation of TheApplication.isRunning(context).
     */
    public static boolean isMasterSideNotRunning(Context context) {
        return "master".equalsIgnoreCase("master") && !TheApplication.isRunning(context);
    }

    /**
     * Hashes the platform-default encoding of text. Each digest byte becomes two uppercase hex
     * characters, high nibble first, giving 32 characters. Example: byte 0x3F gives "3F". For a
     * negative byte such as 0xFF, the sign-extended int shifted right by 4 and masked with 15
     * still yields the nibble 15, so "FF".
     */
    public static String md5HexUpper(String text) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            byte[] bt = digest.digest();
            char[] buf = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            char[] str = new char[bt.length << 1];
            int k = 0;
            for (byte byte0 : bt) {
                str[k++] = buf[byte0 >>> 4 & 15];
                str[k++] = buf[byte0 & 15];
            }
            result = new String(str);
        } catch (NoSuchAlgorithmException e) {
            // 不支持 MD5 时返回 null
        }
        return result;
    }

    /** The name under which RomDownloader names a download's file: md5HexUpper. */
    public static String md5Hex(String text) {
        return md5HexUpper(text);
    }

    /**
     * Same nibble-to-character conversion as md5HexUpper, but over raw bytes and with lowercase
     * digits. Any exception during hashing is turned into a null return.
     */
    public static String md5HexLower(byte[] data) {
        char[] buf = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8','9', 'a', 'b', 'c', 'd', 'e', 'f'};
        byte[] bt = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            bt = digest.digest();
            int len = bt.length;
            char[] str = new char[len * 2];
            int k = 0;
            for(int i = 0; i < len; ++i) {
                byte byte0 = bt[i];
                str[k++] = buf[byte0 >>> 4 & 15];
                str[k++] = buf[byte0 & 15];
            }

            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Starts from true and becomes false when the reported SIM state is anything other than 5, or
     * when the lookup throws.
     */
    public static boolean isSimReady(Context context) {
        boolean result = true;
        try {
            TelephonyManager manager = (TelephonyManager)context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            int state = manager.getSimState();
            if (5 != state) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Reads the global airplane_mode_on setting. Only the stored value 1 counts as on, and a
     * missing setting falls back to 0.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
    }

    /**
     * Calls the static SystemProperties.get(String) through reflection, loaded from the context's
     * class loader. Passing clazz as the receiver is harmless for a static method. An
     * IllegalArgumentException is rethrown; every other failure returns "".
     */
    public static String getSystemProperty(Context context, String key) {
        String value = "";
        try {
            Class<?> clazz = context.getClassLoader().loadClass("android.os.SystemProperties");
            value = (String) clazz.getMethod("get", String.class).invoke(clazz, new String(key));
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            // 读取失败时返回空串
        }
        return value;
    }

    /**
     * Below 1024 the count is shown in whole bytes, e.g. 1023 gives "1023 B". Otherwise exp =
     * floor(log base 1024 of bytes) selects the unit letter from "KMGTPE", and the precision
     * depends on the scaled value. Example: 1536 gives exp 1, letter K, value 1.5, and under 10
     * two decimals, so "1.50KB". 150000 gives 146.48, 100 or more means no decimals, so "146KB".
     */
    public static String formatFileSize(long bytes, boolean useless) {
        String result;
        if (bytes < 1024L) {
            result = bytes + " B";
        } else {
            int exp = (int) (Math.log(bytes) / Math.log(1024.0));
            String unit = "" + "KMGTPE".charAt(exp - 1);
            float value = (float) (bytes / Math.pow(1024.0, exp));
            String format = "%.1f%sB";
            if (value < 10.0F) {
                format = "%.2f%sB";
            } else if (value >= 100.0F) {
                format = "%.0f%sB";
            }
            // The default locale sets the decimal separator, so the same size can print as 1.50KB
            // or 1,50KB depending on device settings.
            result = String.format(Locale.getDefault(), format, Float.valueOf(value), unit);
        }
        return result;
    }

    /**
     * splitChar is a regular expression for String.split, so a dot separator must be passed as
     * "\\.". Any segment that is not an integer makes the whole result null.
     */
    private static int[] splitToIntArray(String src, String splitChar) {
        String[] vers = src.split(splitChar);
        int[] result = new int[vers.length];

        try {
            for(int i = 0; i < vers.length; ++i) {
                result[i] = Integer.parseInt(vers[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * 逐位比较两个整数数组，第 i 位大于时加 2 的 (n-i-1) 次方，小于时减去，相等不变
     */
    private static double compareIntArrays(int[] now, int[] compares) {
        double ret = 0.0D;

        try {
            if(now == null || compares == null) {
                QRomLog.e("CompareSpecialString", "error:one of array is null");
            }

            if(now.length != compares.length) {
                QRomLog.e("CompareSpecialString", "the size of tow array is not equal");
            }

            int length = now.length;
            int i = 0;
            while(true) {
                if(i >= length) {
                    return ret;
                }

                int a = now[i];
                int b = compares[i];
                int result = a > b?1:(a == b?0:-1);
                if(result > 0) {
                    ret += Math.pow(2.0D, (double)(length - i - 1));
                } else if(result == 0) {
                    ret += 0.0D;
                } else {
                    ret -= Math.pow(2.0D, (double)(length - i - 1));
                }

                ++i;
            }
        } catch (Exception e) {
            QRomLog.w("CompareSpecialString", e.getMessage());
            return ret;
        }
    }

    /**
     * A positive result means now is higher, negative means lower and zero means equal. A segment
     * that fails to parse makes its array null, and compareIntArrays then returns 0.
     */
    public static double compareVersions(String now, String compares, String splitChar) {
        int[] A1 = splitToIntArray(now, splitChar);
        int[] A2 = splitToIntArray(compares, splitChar);
        return compareIntArrays(A1, A2);
    }

    /**
     * Parses a minimum version string as a float, falling back to 0.1 when it is not a number.
     */
    public static float parseMinVersionOrDefault(String minVerStr) {
        return convertMinVersionString(minVerStr, 0.1F);
    }

    /**
     * Same parsing as parseMinVersionOrDefault but with 1.0 as the fallback for text that is not a
     * number.
     */
    public static float parseMinVersion(String minVerStr) {
        return convertMinVersionString(minVerStr, 1.0F);
    }

    /**
     * A NumberFormatException is logged and the fallback is kept; otherwise the parsed value
     * replaces it. Every call, successful or not, also logs the input and result at error level
     * under TAG.
     */
    private static float convertMinVersionString(String minVerStr, float defaultVer) {
        Float minVer = null;
        try {
            minVer = Float.valueOf(minVerStr);
        } catch (NumberFormatException e) {
            QRomLog.e(TAG, "convertString = " + e + ", minVerStr = " + minVerStr);
        }

        if(minVer != null) {
            defaultVer = minVer.floatValue();
        }

        QRomLog.e(TAG, "convertMinVerString minVerStr + " + minVerStr + ", minVer = " + defaultVer);
        return defaultVer;
    }

    /**
     * Appends File.separator so callers can add a file name directly, e.g. the storage root plus
     * "a.txt".
     */
    public static String getExternalStorageDirWithSep() {
        File directory = Environment.getExternalStorageDirectory();
        String absDir = directory.getAbsolutePath();
        return absDir + File.separator;
    }

    /**
     * Puts a top margin of getActionBarOffset() on the activity's content view. The layout params
     * must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    public static void adjustContentMargin(TwsQromActivity activity) {
        View contentView = activity.getQromContentView();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, getActionBarOffset(), 0, 0);
        contentView.setLayoutParams(params);
    }

    /**
     * On API levels above 18 on non-tos builds, the status bar height is also subtracted.
     * Otherwise the offset is just the action bar height minus its shadow height. All dimensions
     * come from the application context's resources and are truncated to int separately.
     */
    public static int getActionBarOffset() {
        Resources resources = GlobalObj.g_appContext.getResources();
        if (Build.VERSION.SDK_INT > 18 && !isTosBrand()) {
            return (int) resources.getDimension(R.dimen.qrom_action_bar_height)
                    - (int) resources.getDimension(R.dimen.status_bar_height)
                    - (int) resources.getDimension(R.dimen.qrom_action_bar_shadow_height);
        }
        return (int) resources.getDimension(R.dimen.qrom_action_bar_height)
                - (int) resources.getDimension(R.dimen.qrom_action_bar_shadow_height);
    }

    /**
     * The visible display frame's top edge gives the status bar height once the window is laid
     * out. When it reads 0, the height is looked up through the internal status_bar_height
     * dimension by reflection. Any reflection failure is printed and 0 is returned.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * The value is escaped and quoted by DatabaseUtils, and the column name is not. Example:
     * column pkg and value a'b give (pkg = 'a''b').
     */
    public static String buildEqualsClause(String column, String value) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(column);
        builder.append(" ").append("=").append(" ");
        DatabaseUtils.appendEscapedSQLString(builder, value);
        return builder.append(")").toString();
    }

    /**
     * Finds the first occurrence of key= in the URL and returns the text up to the next & or the
     * end. Example: key id in "a?id=5&b=2" gives prefix "id=" at index 2, so start = 5. The rest
     * is "5&b=2" with & at offset 1, so end = 6 and the result is "5". Empty key or URL, or a
     * missing prefix, gives "".
     */
    public static String getUrlParam(String key, String url) {
        String value;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
            String prefix = key + "=";
            // The match is plain substring search, so key id also matches inside uid=7 and returns
            // 7.
            if (url.indexOf(prefix) == -1) {
                value = "";
            } else {
                int start = url.indexOf(prefix) + prefix.length();
                int ampIndex = url.substring(start).indexOf("&");
                int end = ampIndex == -1 ? url.length() : start + ampIndex;
                value = url.length() >= ampIndex ? url.substring(start, end) : "";
            }
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Uses the standard group first and falls back to the group key stored in the notification
     * extras under android.support.wearable.groupKey. The result is null when neither is present.
     */
    public static String getNotificationGroup(android.app.Notification notification) {
        String group = NotificationCompat.getGroup(notification);
        if (group == null) {
            Bundle extras = NotificationCompat.getExtras(notification);
            if (extras != null) {
                group = extras.getString("android.support.wearable.groupKey");
            } else {
                group = null;
            }
        }
        return group;
    }

    /**
     * Starts from the extender that NotificationCompat builds from the notification. When the
     * extras hold wearable actions, its actions are replaced by ones rebuilt from those bundles:
     * icon, title, intent, extras and remote inputs. Without such actions the extender is returned
     * as built.
     */
    public static NotificationCompat.WearableExtender getWearableExtender(android.app.Notification notification) {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender(notification);
        Bundle extras = NotificationCompat.getExtras(notification);
        if (extras != null) {
            Parcelable[] actions = extras.getParcelableArray("android.support.wearable.actions");
            if (actions != null && actions.length > 0) {
                // Clearing first prevents the rebuilt actions from being added next to the ones
                // the constructor already parsed.
                extender.clearActions();
                int length = actions.length;
                for (int i = 0; i < length; i++) {
                    Bundle actionBundle = (Bundle) actions[i];
                    int icon = actionBundle.getInt("icon");
                    CharSequence title = actionBundle.getCharSequence("title");
                    PendingIntent actionIntent = (PendingIntent) actionBundle.getParcelable("action_intent");
                    Bundle actionExtras = (Bundle) actionBundle.getParcelable("extras");
                    NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, title,
                            actionIntent);
                    if (actionExtras != null) {
                        builder.addExtras(actionExtras);
                        Parcelable[] inputArray = actionExtras.getParcelableArray("android.support.wearable.remoteInputs");
                        Bundle[] inputBundles;
                        // After unparceling, getParcelableArray can return a plain Parcelable[]
                        // whose elements are Bundles. Casting that array to Bundle[] would throw
                        // ClassCastException, so it is copied into a real Bundle[] and written
                        // back into the extras for later readers.
                        if (!(inputArray instanceof Bundle[]) && inputArray != null) {
                            inputBundles = Arrays.copyOf(inputArray, inputArray.length, Bundle[].class);
                            actionExtras.putParcelableArray("android.support.wearable.remoteInputs", inputBundles);
                        } else {
                            inputBundles = (Bundle[]) inputArray;
                        }
                        RemoteInput[] remoteInputs;
                        if (inputBundles == null) {
                            remoteInputs = null;
                        } else {
                            remoteInputs = new RemoteInput[inputBundles.length];
                            for (int j = 0; j < inputBundles.length; j++) {
                                Bundle inputBundle = inputBundles[j];
                                // Each remote input is rebuilt from its bundle keys return_key,
                                // label, choices and allowFreeFormInput. A missing boolean reads
                                // as false.
                                remoteInputs[j] = new RemoteInput.Builder(inputBundle.getString("return_key"))
                                        .setLabel(inputBundle.getString("label"))
                                        .setChoices(inputBundle.getStringArray("choices"))
                                        .setAllowFreeFormInput(inputBundle.getBoolean("allowFreeFormInput")).build();
                            }
                        }
                        if (remoteInputs != null) {
                            for (RemoteInput remoteInput : remoteInputs) {
                                builder.addRemoteInput(remoteInput);
                            }
                        }
                    }
                    extender.addAction(builder.build());
                }
            }
        }
        return extender;
    }

    /**
     * 根据classname生成对应的Class
     */
    public static Class<?> loadClassByName(String className) {
        Object clazz = null;
        try {
            clazz = Class.forName(requireNonEmptyString(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return (Class<?>) clazz;
    }

    /**
     * Throws NullPointerException with an empty message for null or "" input, and otherwise
     * returns the string unchanged so it can be used inline.
     */
    private static String requireNonEmptyString(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new NullPointerException("");
        }
        return str;
    }

    /**
     * getDeclaredMethod finds only methods declared on clazz itself, including private ones, but
     * not inherited methods. Those give NoSuchMethodException, which is printed and turned into
     * null. A null class or empty name throws NullPointerException.
     */
    public static Method getDeclaredMethodOf(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            return requireNonNull(clazz, "declaredMethod() " + requireNonEmptyString(methodName))
                    .getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据Class生成对应的constructor
     */
    public static Constructor<?> getConstructorOf(Class<?> clazz, Class<?>... parameterTypes) {
        try {
            return requireNonNull(clazz, "buildConstructor() className").getConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过constructor 创建实例
     */
    public static Object newInstanceOf(Constructor<?> constructor, Object... initargs) {
        Object object = null;
        try {
            object = requireNonNull(constructor, "newInstance() constructor").newInstance(initargs);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Looks the field up on the object's runtime class only, so fields inherited from a superclass
     * give NoSuchFieldException and null. The field is not made accessible, so a private field
     * fails with IllegalAccessException, also returning null.
     */
    public static Object getFieldValue2(Object object, String fieldName) {
        Object value = null;
        try {
            value = requireNonNull(requireNonNull(object, "getFieldValue() " + fieldName)
                    .getClass().getDeclaredField(fieldName), "getFieldValue() field").get(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * setAccessible lets private methods be called, and object may be null for static methods.
     * Failures, and exceptions thrown by the target method, are printed and turned into null. A
     * null result therefore cannot be told apart from a method that returned null or void.
     */
    public static Object invokeMethod(Method method, Object object, Object... args) {
        Object result = null;
        try {
            method.setAccessible(true);
            result = requireNonNull(method, "invoke() ").invoke(object, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fails early with a message naming the missing argument, e.g. "invoke()  is NULL", instead of
     * a bare NullPointerException later.
     */
    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message + " is NULL");
        }
        return obj;
    }

    /**
     * Log tag used only by convertMinVersionString.
     */
    private static final String TAG = "MarketMinVersionConvertUtil";

    /**
     * Result codes: 2 for a null context, empty appid or no open ids; 1 with a list of OpenIdInfo
     * on success; 3 when the first row has no columns; 4 when no cursor is returned or an
     * exception occurs. On API 16 and above the query runs through runApiTask and its cursor is
     * read from the holder.
     */
    public static ResultHolder getAvatars(Context context, String appid, String[] open_ids) {
        ResultHolder resultHolder = new ResultHolder();
        resultHolder.resultCode = 4;
        if (context != null && !isEmptyString(appid) && open_ids != null && open_ids.length > 0) {
            CursorHolder ch = new CursorHolder();
            try {
                String uriString = String.format("content://com.tencent.mm.sdk.comm.provider/getAvatar?appid=%s", appid);
                Uri content = Uri.parse(uriString);
                // The cursor comes back through CursorHolder because the query task cannot return
                // it directly. After this call ch.cursor may still be null, which leaves the
                // result code at 4.
                if (Build.VERSION.SDK_INT >= 16) {
                    runApiTask(16, new AvatarQuery(context, content, ch, open_ids));
                } else {
                    ch.cursor = context.getContentResolver().query(content, null, null, null, null);
                }

                if (ch.cursor != null) {
                    List list = new LinkedList();
                    if (ch.cursor.moveToFirst()) {
                        // A first row with no columns returns code 3 at once, and the cursor is
                        // closed first because this early return skips the close further down.
                        if (ch.cursor.getColumnCount() == 0) {
                            ch.cursor.close();
                            resultHolder.resultCode = 3;
                            return resultHolder;
                        }

                        // One OpenIdInfo is built per row. A cursor with no rows still gives code
                        // 1 with an empty list.
                        do {
                            OpenIdInfo info = new OpenIdInfo();
                            info.loadFromCursor(ch.cursor);
                            list.add(info);
                        } while (ch.cursor.moveToNext());
                    }

                    ch.cursor.close();
                    resultHolder.resultCode = 1;
                    resultHolder.data = list;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in getAvatar 2, " + e.getMessage());
                if (ch.cursor != null) {
                    try {
                        ch.cursor.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }

            return resultHolder;
        } else {
            resultHolder.resultCode = 2;
            return resultHolder;
        }
    }

    /**
     * Returns 2 for a null context, empty appid or no message ids, 4 when the query throws, and 1
     * otherwise. The cursor itself is not inspected, so a null cursor still gives 1.
     */
    public static int setMsgReaded(Context context, String appid, String[] msg_ids) {
        int result = 2;
        if (context != null && !isEmptyString(appid) && msg_ids != null && msg_ids.length > 0) {
            CursorHolder ch = new CursorHolder();

            try {
                String uriString = String.format("content://com.tencent.mm.sdk.comm.provider/setReaded?appid=%s&source=%s", appid, "openapi");
                Uri content = Uri.parse(uriString);
                if (Build.VERSION.SDK_INT >= 16) {
                    runApiTask(16, new MsgSetReadedQuery(context, content, ch, msg_ids));
                } else {
                    ch.cursor = context.getContentResolver().query(content, null, null, msg_ids, null);
                }

                if (ch.cursor != null) {
                    ch.cursor.close();
                }

                result = 1;
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in msgSetReaded 2, " + e.getMessage());
                if (ch.cursor != null) {
                    try {
                        ch.cursor.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }

                result = 4;
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Unlike getAvatars, no input list is required, only a context and a non-empty appid. max_msgs
     * goes into the count parameter of the URI and open_id is passed as the only selection
     * argument. The result codes have the same meaning as in getAvatars, with MsgInfo rows in the
     * list on success.
     */
    public static ResultHolder getUnreadMsgs(Context context, String appid, int max_msgs, String open_id) {
        ResultHolder resultHolder = new ResultHolder();
        resultHolder.resultCode = 4;
        if (context != null && !isEmptyString(appid)) {
            CursorHolder ch = new CursorHolder();

            try {
                String uriString = String.format(
                        "content://com.tencent.mm.sdk.comm.provider/unReadMsgs?appid=%s&source=%s&count=%d", appid,
                        "openapi", Integer.valueOf(max_msgs));
                Uri content = Uri.parse(uriString);
                if (Build.VERSION.SDK_INT >= 16) {
                    runApiTask(16, new UnReadMsgQuery(context, content, ch, open_id));
                } else {
                    ch.cursor = context.getContentResolver().query(content, null,
                            null, new String[]{open_id}, null);
                }

                if (ch.cursor != null) {
                    List list = new LinkedList();
                    if (ch.cursor.moveToFirst()) {
                        if (ch.cursor.getColumnCount() == 0) {
                            ch.cursor.close();
                            resultHolder.resultCode = 3;
                            return resultHolder;
                        }

                        do {
                            MsgInfo info = new MsgInfo();
                            info.loadFromCursor(ch.cursor);
                            list.add(info);
                        } while (ch.cursor.moveToNext());
                    }

                    ch.cursor.close();
                    resultHolder.resultCode = 1;
                    resultHolder.data = list;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in getUnReadMsg 2, " + e.getMessage());
                if (ch.cursor != null) {
                    try {
                        ch.cursor.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }

            return resultHolder;
        } else {
            resultHolder.resultCode = 2;
            return resultHolder;
        }
    }

    /**
     * Same shape as getAvatars: 2 for a null context or empty appid, 3 for a first row without
     * columns, 4 for no cursor or an exception, and 1 with a VoiceInfo list on success. voice_ids
     * go through as selection arguments and are not checked here, so null is allowed.
     */
    public static ResultHolder decodeVoice(Context context, String appid, String[] voice_ids) {
        ResultHolder resultHolder = new ResultHolder();
        resultHolder.resultCode = 4;
        if (context != null && !isEmptyString(appid)) {
            CursorHolder ch = new CursorHolder();

            try {
                String uriString = String.format("content://com.tencent.mm.sdk.comm.provider/decodeVoice?appid=%s", appid);
                Uri content = Uri.parse(uriString);
                if (Build.VERSION.SDK_INT >= 16) {
                    runApiTask(16, new VoiceDecodeQuery(context, content, ch, voice_ids));
                } else {
                    ch.cursor = context.getContentResolver().query(content, null, null, voice_ids, null);
                }

                if (ch.cursor != null) {
                    List list = new LinkedList();
                    if (ch.cursor.moveToFirst()) {
                        if (ch.cursor.getColumnCount() == 0) {
                            ch.cursor.close();
                            resultHolder.resultCode = 3;
                            return resultHolder;
                        }

                        do {
                            VoiceInfo info = new VoiceInfo();
                            info.loadFromCursor(ch.cursor);
                            list.add(info);
                        } while (ch.cursor.moveToNext());
                    }

                    ch.cursor.close();
                    resultHolder.resultCode = 1;
                    resultHolder.data = list;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in decodeVoice 2, " + e.getMessage());
                if (ch.cursor != null) {
                    try {
                        ch.cursor.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }

            return resultHolder;
        } else {
            resultHolder.resultCode = 2;
            return resultHolder;
        }
    }

    /**
     * account_type is placed in the op parameter of the URI. The remaining URI values are the
     * local bytes declared below.
     */
    public static ResultHolder registerMsgListener(Context context, String appid, int account_type, int source,
                                                   int msg_type, int msg_state) {
        ResultHolder resultHolder = new ResultHolder();
        resultHolder.resultCode = 4;
        if (context != null && !isEmptyString(appid)) {
            CursorHolder ch = new CursorHolder();
            byte source1 = 7;
            byte msg_type1 = 7;
            byte msg_state1 = 2;

            try {
                String uriString = String.format(
                        "content://com.tencent.mm.sdk.comm.provider/registerMsgListener?appid=%s&op=%d&scene=%d&msgType=%d&msgState=%d",
                        appid, Integer.valueOf(account_type), Integer.valueOf(source1), Integer.valueOf(msg_type1),
                        Integer.valueOf(msg_state1));
                Uri content = Uri.parse(uriString);
                if (Build.VERSION.SDK_INT >= 16) {
                    runApiTask(16, new BaseQuery(context, content, ch));
                } else {
                    ch.cursor = context.getContentResolver().query(content, null, null, null, null);
                }

                // A missing cursor gives code 4 here, and this early return needs no close because
                // there is nothing to close.
                if (ch.cursor == null) {
                    resultHolder.resultCode = 4;
                    return resultHolder;
                }

                // Code 1 is set only when the row's retCode column equals 1, and selfId is
                // attached as data when that column exists. Any other retCode leaves the initial
                // code 4, and an empty cursor leaves 4 as well.
                if (ch.cursor.moveToFirst()) {
                    if (ch.cursor.getColumnCount() == 0) {
                        resultHolder.resultCode = 3;
                    } else {
                        int retCode = ch.cursor.getInt(ch.cursor.getColumnIndex("retCode"));
                        if (retCode == 1) {
                            resultHolder.resultCode = 1;
                            if (ch.cursor.getColumnIndex("selfId") != -1) {
                                resultHolder.data = ch.cursor.getString(ch.cursor.getColumnIndex("selfId"));
                            }
                        }
                    }
                }

                ch.cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in registerMsgListener 2, " + e.getMessage());
                if (ch.cursor != null) {
                    try {
                        ch.cursor.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }

            return resultHolder;
        } else {
            resultHolder.resultCode = 2;
            return resultHolder;
        }
    }

    /**
     * Runs the task synchronously on the calling thread when the device is on API 16 or above and
     * reports true. Below that, or with a null task, nothing runs and false is returned. The
     * apiLevel argument is not read; the level 16 check is fixed.
     */
    private static boolean runApiTask(int apiLevel, QueryTask queryTask) {
        if (queryTask == null) {
            Log.d("MicroMsg.ext.ApiTask", "empty task");
            return false;
        } else if (Build.VERSION.SDK_INT >= 16) {
            queryTask.execute();
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for null, "", the literal text "null", and text made only of whitespace. Example: "  "
     * trims to "" and counts as empty, while " a " does not.
     */
    public static boolean isEmptyOrNull(CharSequence cs) {
        return TextUtils.isEmpty(cs) || cs != null && cs.length() > 0 && (cs.toString().equals("null") ||
                cs.toString().trim().equals(""));
    }

    /**
     * True for null or a zero-length string; whitespace-only strings count as non-empty here,
     * unlike isEmptyOrNull.
     */
    private static boolean isEmptyString(String string) {
        return string == null || string.length() <= 0;
    }

    /**
     * Reads the first six bytes and checks them against the six-character AMR magic "#!AMR\n".
     * endsWith on two strings of equal length is an exact match. A file shorter than six bytes
     * leaves zeros in the tail and fails. A missing file or a read error is logged and gives
     * false, and the file is always closed in finally.
     */
    public static boolean isAmrFile(String amrpath) {
        boolean result = false;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(amrpath, "r");
            byte[] header = new byte[6];
            if (raf.read(header, 0, header.length) == -1) {
                return false;
            } else {
                String str = new String(header);
                result = str.endsWith("#!AMR\n");
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in isAmr " + e.getMessage());
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Mutable box that lets a query task hand its cursor back to the caller. The caller owns the
     * cursor and must close it.
     */
    static final class CursorHolder {
        public Cursor cursor;

        private CursorHolder() {
        }
    }

    /**
     * Audio parameters and the file path of one decoded voice row, filled by loadFromCursor.
     */
    public static final class VoiceInfo {
        public String filePath;
        public int voiceType;
        public int sampleRateInHz;
        public int channelConfig;
        public int audioFormat;

        /**
         * Matches columns by name, so their order in the cursor does not matter. Unknown columns
         * are ignored, and missing ones keep their Java defaults (null or 0). Values come from the
         * cursor's current row, so the caller positions it first.
         */
        public final void loadFromCursor(Cursor cursor) {
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                if (columns != null) {
                    int size = columns.length;

                    for (int i = 0; i < size; ++i) {
                        if ("voiceType".equals(columns[i])) {
                            this.voiceType = cursor.getInt(i);
                        } else if ("sampleRateInHz".equals(columns[i])) {
                            this.sampleRateInHz = cursor.getInt(i);
                        } else if ("channelConfig".equals(columns[i])) {
                            this.channelConfig = cursor.getInt(i);
                        } else if ("audioFormat".equals(columns[i])) {
                            this.audioFormat = cursor.getInt(i);
                        } else if ("filePath".equals(columns[i])) {
                            this.filePath = cursor.getString(i);
                        }
                    }
                }
            }

        }
    }

    /**
     * Open id and avatar URL of one row. If a column is missing, the field keeps its initial text
     * rather than null.
     */
    public static final class OpenIdInfo {
        public String openId = "openid";
        public String avatarUrl = "avatar";

        /**
         * Reads only the openid and avatar columns of the current row, by name.
         */
        public final void loadFromCursor(Cursor cursor) {
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                if (columns != null) {
                    int size = columns.length;

                    for (int i = 0; i < size; ++i) {
                        if ("openid".equals(columns[i])) {
                            this.openId = cursor.getString(i);
                        } else if ("avatar".equals(columns[i])) {
                            this.avatarUrl = cursor.getString(i);
                        }
                    }
                }
            }

        }
    }

    /**
     * One message row as returned by the unread-messages query; each field maps to the column of
     * the same name.
     */
    public static final class MsgInfo {
        public String msgId;
        public String fromUserId;
        public String fromUserNickName;
        public int msgType;
        public int contentType;
        public String content;
        public int status;
        public long createTime;

        /**
         * Strings are read with getString, the type and status columns with getInt and createTime
         * with getLong. Columns not listed are skipped.
         */
        public final void loadFromCursor(Cursor cursor) {
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                if (columns != null) {
                    int size = columns.length;

                    for (int i = 0; i < size; ++i) {
                        if ("msgId".equals(columns[i])) {
                            this.msgId = cursor.getString(i);
                        } else if ("fromUserId".equals(columns[i])) {
                            this.fromUserId = cursor.getString(i);
                        } else if ("fromUserNickName".equals(columns[i])) {
                            this.fromUserNickName = cursor.getString(i);
                        } else if ("msgType".equals(columns[i])) {
                            this.msgType = cursor.getInt(i);
                        } else if ("contentType".equals(columns[i])) {
                            this.contentType = cursor.getInt(i);
                        } else if ("content".equals(columns[i])) {
                            this.content = cursor.getString(i);
                        } else if ("status".equals(columns[i])) {
                            this.status = cursor.getInt(i);
                        } else if ("createTime".equals(columns[i])) {
                            this.createTime = cursor.getLong(i);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns -3 for a null context, -4 when no provider URI can be built from the package name,
     * -5 when the insert throws, and 0 after the insert. An empty ContentValues is inserted at the
     * reportAllData path, so the URI alone tells the provider what to do.
     */
    public static int reportAllData(Context context) {
        int code;
        try {
            if (context == null) {
                PackageUtil2.logMessage("context is null report cancel");
                return -3;
            }
            String packageName = PackageUtil2.getPackageName(context);
            Uri pkgUri = buildProviderUri(packageName);
            Uri uri = pkgUri == null ? null : Uri.withAppendedPath(pkgUri, "reportAllData");
            if (uri == null) {
                // Besides the -4 code, the missing URI is reported as a RuntimeException to
                // CrashReporter.
                CrashReporter.reportException(new RuntimeException("report data uri is null")
                        , "report data uri is null", null);
                return -4;
            }
            ContentValues values = new ContentValues();
            context.getContentResolver().insert(uri, values);
            code = 0;
        } catch (Exception ex) {
            PackageUtil2.logMessage(ex.getMessage());
            code = -5;
        }
        return code;
    }

    public static Uri buildProviderUri(String packageName) {
        return packageName != null && !"".equals(packageName) ? Uri.parse(
                "content://" + getProviderAuthority(packageName)) : null;
    }

    /**
     * The authority is the package name with the fixed suffix .rom.QStatisticRomProvider appended,
     * so each package addresses its own provider.
     */
    public static String getProviderAuthority(String packageName) {
        return packageName + ".rom.QStatisticRomProvider";
    }

    /**
     * 获取qimei
     *
     * @param context
     * @return qimei，失败时返回对应的错误码字符串
     */
    public static String getQimei(Context context) {
        // Error codes come back as strings: -10001 when no URI can be built, -10002 for a null
        // context, -10003 when the cursor is null or empty, and -10000 when anything throws. The
        // cursor is closed in finally on every path, including the early returns.
        String qimei = null;
        Cursor cursor = null;
        try {
            if (context != null) {
                String packageName = PackageUtil2.getPackageName(context);
                Uri pkgUri = buildProviderUri(packageName);
                Uri uri = pkgUri == null ? null : Uri.withAppendedPath(pkgUri, "getQIMEI");
                if (uri == null) {
                    return "-10001";
                }
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // A missing QIMEI column makes getColumnIndex return -1, and the read that
                    // follows ends in the catch with -10000.
                    qimei = cursor.getString(cursor.getColumnIndex("QIMEI"));
                    return qimei;
                }
                qimei = "-10003";
            } else {
                PackageUtil2.logMessage("context is null get qimei cancel");
                qimei = "-10002";
                return qimei;
            }
        } catch (Exception ex) {
            qimei = "-10000";
            PackageUtil2.logMessage(ex.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return qimei;
    }


    /**
     * Layout: byte 0, int item count, byte 1, int item version 13, then each item written by
     * StatisticItemData.writeToStream. deserializeEventArray reads the same layout back. A null or
     * empty list gives null, and so does any exception while writing.
     */
    public static byte[] serializeStatList(List list) {
        if (list != null && list.size() != 0) {
            DataOutputStream	out		= null;
            ByteArrayOutputStream	byteOut	= null;
            try {
                int size = list.size();
                byteOut	= new ByteArrayOutputStream();
                out	= new DataOutputStream(byteOut);
                out.writeByte(0);
                out.writeInt(size);
                out.writeByte(1);
                out.writeInt(13);
                for (int i = 0; i < size; i++)
                {
                    StatisticItemData statItem = (StatisticItemData)list
                            .get(i);
                    // Null elements write nothing, though they are still counted in the size
                    // written above.
                    if (statItem != null)
                        statItem.writeToStream(out);
                }
                byteOut.flush();
                return byteOut.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (byteOut != null) {
                        byteOut.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null; }

    /**
     * Same header layout as serializeStatList with item version 15, followed by each
     * CrashItemData2 written through its write method. deserializeItemArray reads it back.
     */
    public static byte[] serializeItemList(List list) {
        if (list != null && list.size() != 0) {
            DataOutputStream	out		= null;
            ByteArrayOutputStream	byteOut	= null;
            try {
                int size = list.size();
                byteOut	= new ByteArrayOutputStream();
                out	= new DataOutputStream(byteOut);
                out.writeByte(0);
                out.writeInt(size);
                out.writeByte(1);
                out.writeInt(15);
                for (int i = 0; i < size; i++)
                {
                    CrashItemData2 statItem = (CrashItemData2)list
                            .get(i);
                    if (statItem != null)
                        statItem.write(out);
                }
                byteOut.flush();
                return byteOut.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (byteOut != null) {
                        byteOut.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null; }

    /**
     * Same header layout with item version 5, followed by each OtherDeviceItemData;
     * deserializeDetailArray is its reader.
     */
    public static byte[] serializeDetailList(List list) {
        if (list != null && list.size() != 0) {
            DataOutputStream	out		= null;
            ByteArrayOutputStream	byteOut	= null;
            try {
                int size = list.size();
                byteOut	= new ByteArrayOutputStream();
                out	= new DataOutputStream(byteOut);
                out.writeByte(0);
                out.writeInt(size);
                out.writeByte(1);
                out.writeInt(5);
                for (int i = 0; i < size; i++)
                {
                    OtherDeviceItemData deviceItem = (OtherDeviceItemData)list
                            .get(i);
                    if (deviceItem != null)
                        deviceItem.write(out);
                }
                byteOut.flush();
                return byteOut.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (byteOut != null) {
                        byteOut.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null; }

    /**
     * Expects the header written by serializeStatList: byte 0, an item count, byte 1, then the
     * item version passed to every readFromStream call. A wrong header byte, empty input or any
     * read error gives null, never a partly filled array.
     */
    public static StatisticItemData[] deserializeEventArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StatisticItemData[] eventItems = null;
        DataInputStream dataIn = null;
        ByteArrayInputStream byteIn = null;
        try {
            byteIn = new ByteArrayInputStream(bytes);
            dataIn = new DataInputStream(byteIn);
            byte version = dataIn.readByte();
            if (version != 0) {
                return null;
            }
            int size = dataIn.readInt();
            version = dataIn.readByte();
            if (version != 1) {
                return null;
            }
            int itemVersion = dataIn.readInt();
            eventItems = new StatisticItemData[size];
            for (int i = 0; i < size; i++) {
                StatisticItemData item = new StatisticItemData();
                item.readFromStream(dataIn, itemVersion);
                eventItems[i] = item;
            }

        } catch (Exception ex) {
            QRomLog.w("====", ex);
            eventItems = null;
        } finally {
            try {
                if (byteIn != null)
                    byteIn.close();
                if (dataIn != null)
                    dataIn.close();
            } catch (Exception e) {
                QRomLog.w("====", e);
            }
        }
        return eventItems;
    }

    /**
     * Reads the crash item layout from serializeItemList: header bytes 0 and 1 around the count,
     * then the item version passed to every read call. Any failure returns null.
     */
    public static CrashItemData2[] deserializeItemArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        CrashItemData2[] crashItems = null;
        DataInputStream dataIn = null;
        ByteArrayInputStream byteIn = null;
        try {
            byteIn = new ByteArrayInputStream(bytes);
            dataIn = new DataInputStream(byteIn);
            byte version = dataIn.readByte();
            if (version != 0) {
                return null;
            }
            int size = dataIn.readInt();
            version = dataIn.readByte();
            if (version != 1) {
                return null;
            }
            int itemVersion = dataIn.readInt();
            crashItems = new CrashItemData2[size];
            for (int i = 0; i < size; i++) {
                CrashItemData2 item = new CrashItemData2();
                item.read(dataIn, itemVersion);
                crashItems[i] = item;
            }

        } catch (Exception ex) {
            QRomLog.w("====", ex);
            crashItems = null;
        } finally {
            try {
                if (byteIn != null)
                    byteIn.close();
                if (dataIn != null)
                    dataIn.close();
            } catch (Exception e) {
                QRomLog.w("====", e);
            }
        }
        return crashItems;
    }

    /**
     * Reader for serializeDetailList output, with the same header checks and null on any failure.
     */
    public static OtherDeviceItemData[] deserializeDetailArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        OtherDeviceItemData[] crashItems = null;
        DataInputStream dataIn = null;
        ByteArrayInputStream byteIn = null;
        try {
            byteIn = new ByteArrayInputStream(bytes);
            dataIn = new DataInputStream(byteIn);
            byte version = dataIn.readByte();
            if (version != 0) {
                return null;
            }
            int size = dataIn.readInt();
            version = dataIn.readByte();
            if (version != 1) {
                return null;
            }
            int itemVersion = dataIn.readInt();

            crashItems = new OtherDeviceItemData[size];
            for (int i = 0; i < size; i++) {
                OtherDeviceItemData item = new OtherDeviceItemData();
                item.read(dataIn, itemVersion);
                crashItems[i] = item;
            }

        } catch (Exception ex) {
            QRomLog.w("====", ex);
            crashItems = null;
        } finally {
            try {
                if (byteIn != null)
                    byteIn.close();
                if (dataIn != null)
                    dataIn.close();
            } catch (Exception e) {
                QRomLog.w("====", e);
            }
        }
        return crashItems;
    }

    /**
     * Info-level log under the fixed tag "TCM SDK". The caller's tag becomes part of the message
     * after the "统计_" prefix.
     */
    public static void logStat(String tag, String message) {
        QRomLog.i("TCM SDK", "统计_" + tag + message);
    }

    /**
     * Warning-level twin of logStat with the same tag and prefix.
     */
    public static void warnStat(String tag, String message) {
        QRomLog.w("TCM SDK", "统计_" + tag + message);
    }

    /**
     * Writes the throwable's string form and its message after the caller's message, at warning
     * level under the caller's tag.
     */
    public static void logError(String tag, String message, Throwable x) {
        QRomLog.w(tag, message + "-> err type = " + x + ", err msg = " + x.getMessage());
    }

    /**
     * Any Throwable from EupManager yields null. The stack trace is printed only when
     * ErrorHandler.handle does not claim the error.
     */
    public static EupStrategy getCrashStrategy() {
        EupStrategy strategy;
        try {
            strategy = EupManager.getInstance().getStrategy();
        } catch (Throwable e) {
            if (!ErrorHandler.handle(e)) {
                e.printStackTrace();
            }
            strategy = null;
        }
        return strategy;
    }

    /**
     * Type 1 gives a FirstProcessor, type 2 a SecondProcessor, and any other value gives null.
     */
    public static Processor createProcessor(int type) {
        Processor processor = null;
        if (type == 1) {
            processor = new FirstProcessor();
        } else if (type == 2) {
            processor = new SecondProcessor();
        }
        return processor;
    }

    /**
     * 包装手机与 Watch 的 RomBaseInfo
     *
     * @return DeviceBaseInfo
     */
    public static DeviceBaseInfo getDeviceBaseInfo() {
        // The phone info is built fresh from RomBaseInfoBuilder and the watch info comes from
        // DeviceInfoWupDataFactory. If either is null, NullPointerException is thrown instead of
        // building a partial DeviceBaseInfo. Both QUA strings are logged.
        RomBaseInfo stPhoneBaseInfo = new RomBaseInfoBuilder().build();
        DeviceInfoWupDataFactory.getInstance();
        RomBaseInfo stWatchBaseInfo = DeviceInfoWupDataFactory.getWatchRomBaseInfo();
        if (null == stPhoneBaseInfo)
            throw new NullPointerException("getDeviceBaseInfo stPhoneBaseInfo is NULL");
        if (null == stWatchBaseInfo)
            throw new NullPointerException("getDeviceBaseInfo stWatchBaseInfo is NULL");
        DeviceBaseInfo stDeviceBaseInfo = new DeviceBaseInfo(stPhoneBaseInfo, stWatchBaseInfo);
        QRomLog.d("StoreWupUtils", "phone: " + stPhoneBaseInfo.getSQUA());
        QRomLog.i("StoreWupUtils", "watch: " + stWatchBaseInfo.getSQUA());
        return stDeviceBaseInfo;
    }

    /**
     * 包装 用户登录信息
     *
     * @return UserAuthInfo
     */
    public static UserAuthInfo getUserAuthInfo() {
        // Throws NullPointerException when AccountManager has no account info, so callers must
        // handle the logged-out case before calling.
        RomAccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        if (null == accountInfo) {
            throw new NullPointerException("getUserAuthInfo stRomAccountInfo is NULL");
        }
        return new UserAuthInfo(accountInfo);
    }


    /**
     * Copies each field of the dial record into a new StoreAppInfo one to one, with no checks or
     * defaults. A null baseInfo throws NullPointerException.
     */
    public static StoreAppInfo convertDialInfo(WatchDialBaseInfo baseInfo) {
        StoreAppInfo appInfo = new StoreAppInfo();
        appInfo.setId(baseInfo.getId());
        appInfo.setName(baseInfo.getSName());
        appInfo.setIconUrl(baseInfo.getSIconUrl());
        appInfo.setPicUrl(baseInfo.getSPicUrl());
        appInfo.setVerCode(baseInfo.getIVerCode());
        appInfo.setFlag(baseInfo.getIFlag());
        appInfo.setPackageName(baseInfo.getSPkgName());
        appInfo.setApkSize(baseInfo.getISize());
        appInfo.setFileMd5(baseInfo.getSFileMD5());
        appInfo.setDownloadUrl(baseInfo.getSDownloadUrl());
        appInfo.setUpdateDesc(baseInfo.getSUpdateDesc());
        appInfo.setDetailUrl(baseInfo.getSDetailUrl());
        appInfo.setDmMinVer(baseInfo.getSDmMinVer());
        appInfo.setRomMinVer(baseInfo.getSRomMinVer());
        return appInfo;
    }

    /**
     * Copies app fields, keeping phone and watch version codes and package names separate in the
     * detail object.
     */
    public static StoreAppDetailInfo convertAppInfo(WatchAppBaseInfo baseInfo) {
        StoreAppDetailInfo appInfo = new StoreAppDetailInfo();
        appInfo.setId(baseInfo.getId());
        appInfo.setName(baseInfo.getSName());
        appInfo.setIconUrl(baseInfo.getSIconUrl());
        appInfo.setPicUrl(baseInfo.getSPicUrl());
        appInfo.setPhoneVerCode(baseInfo.getIPhoneVerCode());
        appInfo.setWatchVerCode(baseInfo.getIWatchVerCode());
        appInfo.setPhonePackageName(baseInfo.getSPhonePkgName());
        appInfo.setWatchPackageName(baseInfo.getSWatchPkgName());
        appInfo.setFlag(baseInfo.getIFlag());
        appInfo.setApkSize(baseInfo.getISize());
        appInfo.setFileMd5(baseInfo.getSFileMD5());
        appInfo.setDownloadUrl(baseInfo.getSDownloadUrl());
        appInfo.setUpdateDesc(baseInfo.getSUpdateDesc());
        appInfo.setDetailUrl(baseInfo.getSDetailUrl());
        appInfo.setDmMinVer(baseInfo.getSDmMinVer());
        appInfo.setRomMinVer(baseInfo.getSRomMinVer());
        return appInfo;
    }

    /**
     * A missing or empty dial list gives null, not an empty list, so callers must check for null.
     * Otherwise the output keeps the input order.
     */
    public static List<StoreAppInfo> convertDialList(WatchDialListInfo listInfo) {
        ArrayList<WatchDialBaseInfo> list = listInfo.getVDialList();
        List<StoreAppInfo> infos = null;
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            infos = new ArrayList<>(list.size());
            for (WatchDialBaseInfo baseInfo : list) {
                infos.add(convertDialInfo(baseInfo));
            }
            return infos;
        }
    }

    /**
     * Same contract as convertDialList: null for a missing or empty list, otherwise one converted
     * entry per app in order.
     */
    public static List<StoreAppDetailInfo> convertAppList(WatchAppListInfo listInfo) {
        ArrayList<WatchAppBaseInfo> list = listInfo.getVAppList();
        List<StoreAppDetailInfo> infos = null;
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            infos = new ArrayList<>(list.size());
            for (WatchAppBaseInfo baseInfo : list) {
                infos.add(convertAppInfo(baseInfo));
            }
            return infos;
        }
    }

    /**
     * Always returns a BannerInfoList. Its infos are null when the input list is missing or empty,
     * and its total is copied from the input either way.
     */
    public static BannerInfoList convertBannerList(WatchBannerListInfo listInfo) {
        BannerInfoList result = new BannerInfoList();
        ArrayList<WatchBannerInfo> list = listInfo.getVBannerList();
        List<BannerInfo> infos = null;
        if (list != null && !list.isEmpty()) {
            infos = new ArrayList<>(list.size());
            for (WatchBannerInfo baseInfo : list) {
                BannerInfo bannerInfo = new BannerInfo();
                bannerInfo.setBannerType(baseInfo.getEBannerType());
                bannerInfo.setId(baseInfo.getId());
                bannerInfo.setPicUrl(baseInfo.getSPicUrl());
                bannerInfo.setUrl(baseInfo.getSUrl());
                infos.add(bannerInfo);
            }
        }
        result.setInfos(infos);
        result.setTotal(listInfo.getITotal());
        return result;
    }

    /**
     * 解析输入流中的场景xml
     *
     * @param inputStream
     * @return
     */
    public static List<SmsInfo> parseSceneXml(InputStream inputStream) {
        // Collects every string element anywhere under the root. Elements need a non-empty name
        // attribute and text; otherwise they are skipped. The SmsInfo gets the name, the text, ""
        // and the sceneid attribute, which is "" when absent. The caller's stream is closed here
        // in finally.
        List<SmsInfo> sceneList = new ArrayList<SmsInfo>();
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element root = doc.getDocumentElement();
            NodeList list = root.getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); ++i) {
                Element node = (Element) list.item(i);
                String name = node.getAttribute("name");
                String sceneId = node.getAttribute("sceneid");
                int type = 0;
                if (node.hasAttribute("type")) {
                    // A type attribute that is not an integer throws NumberFormatException. The
                    // outer catch then stops parsing, and only the scenes added before that
                    // element are returned.
                    type = Integer.valueOf(node.getAttribute("type")).intValue();
                }
                String value = getNodeText(node);
                if (name.length() > 0 && value.length() > 0) {
                    sceneList.add(new SmsInfo(name, value, "", sceneId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sceneList;
    }

    /**
     * 读取assets中xml文件
     *
     * @param context
     * @param sceneXmlName
     * @return
     */
    public static List<SmsInfo> loadSceneListFromAssets(Context context, String sceneXmlName) {
        // Same parsing rules as parseSceneXml, but the stream is opened from the app's assets by
        // file name and closed here. A missing asset is printed and gives an empty list.
        List<SmsInfo> sceneList = new ArrayList<SmsInfo>();
        InputStream inputStream = null;
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            inputStream = context.getAssets().open(sceneXmlName);
            Document doc = builder.parse(inputStream);
            Element root = doc.getDocumentElement();
            NodeList list = root.getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); ++i) {
                Element node = (Element) list.item(i);
                String name = node.getAttribute("name");
                String sceneId = node.getAttribute("sceneid");
                int type = 0;
                if (node.hasAttribute("type")) {
                    type = Integer.valueOf(node.getAttribute("type")).intValue();
                }
                String value = getNodeText(node);
                if (name.length() > 0 && value.length() > 0) {
                    sceneList.add(new SmsInfo(name, value, "", sceneId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sceneList;
    }

    /**
     * Returns the value of the node's first child, e.g. the text inside a string element. Returns
     * "" for a null node or a node with no children.
     */
    public static String getNodeText(Node node) {
        String text = "";
        try {
            if (node != null) {
                Node firstChild = node.getFirstChild();
                if (firstChild != null) {
                    text = firstChild.getNodeValue();
                }
            }
        } catch (Exception ex) {
            // 读取失败时返回空串
        }
        return text;
    }

    /**
     * The preference file and key names are read exactly as spelled here, so any writer must use
     * the same spelling.
     */
    public static String getMusicPack(Context context) {
        SharedPreferences spf = context.getSharedPreferences("share_musci_pack", Context.MODE_PRIVATE);
        return spf.getString("musci_pack", "");
    }

    /**
     * Track and artist share the music_app file; a missing value reads as "".
     */
    public static String getMusicTrackName(Context context) {
        SharedPreferences spf = context.getSharedPreferences("music_app", Context.MODE_PRIVATE);
        return spf.getString("track_name", "");
    }

    public static String getArtistName(Context context) {
        SharedPreferences spf = context.getSharedPreferences("music_app", Context.MODE_PRIVATE);
        return spf.getString("artist_name", "");
    }

    /**
     * Lists the pkg column of every notification record of the current account, sorted by label.
     * Without an account uin, or when the query gives no cursor, the list is empty.
     */
    public static ArrayList<String> getLocalPkgNames() {
        ArrayList<String> localPkgNameList = new ArrayList<>();
        String strUin = PhoneNotificationMgr.getInstance(TheApplication.getInstance()).getUIN();
        if (!TextUtils.isEmpty(strUin)) {
            ContentResolver cr = TheApplication.getInstance().getContentResolver();
            String[] selectionArgs = {strUin};
            String order = "label ASC";
            String selection = "uin=?";
            Cursor cursor = cr.query(Notification.URI, null, selection, selectionArgs, order);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String pkg = cursor.getString(cursor.getColumnIndex("pkg"));
                    localPkgNameList.add(pkg);
                    QRomLog.d("NotifyDatabaseUtil", "本地数据库有 --> " + pkg);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return localPkgNameList;
    }


    /**
     * A resource id of 0 returns null without touching the package. An unknown package is logged
     * and also gives null.
     */
    public static Bitmap loadPackageIcon(Context context, String packageName, int iconRes) {
        if (iconRes != 0) {
            try {
                Context packageContext = context.createPackageContext(packageName, 0);
                return BitmapFactory.decodeResource(packageContext.getResources(), iconRes);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("IconUtils", "Could not get package context for " + packageName);
            }
        }

        return null;
    }

    /**
     * Tries three sources in order and returns the first bitmap found. First a bitmap stored in
     * extras under key, then iconRes decoded from the package's resources, and last the package's
     * launcher icon cropped to a circle by getRoundAppIcon. Returns null when all three fail.
     */
    public static Bitmap loadAlternativeIcon(Context context, String packageName, int iconRes, Bundle extras, String key) {
        Bitmap bitmap = null;
        if (extras != null) {
            QRomLog.v("AlternativeIcons", "bundle != null, to get from bundle");
            bitmap = (Bitmap) extras.getParcelable(key);
            if (bitmap != null) {
                return bitmap;
            }
        }
        if (iconRes != 0) {
            try {
                QRomLog.v("AlternativeIcons", "icon != 0, to get from icon : " + iconRes);
                Context packageContext = context.createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                QRomLog.v("AlternativeIcons", "dstContext == null ? " + (packageContext == null));
                Resources res = packageContext.getResources();
                QRomLog.v("AlternativeIcons", "resources == null ? " + (res == null));
                bitmap = BitmapFactory.decodeResource(res, iconRes);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("AlternativeIcons", "Could not get package context for " + packageName);
            }
        }

        if (!TextUtils.isEmpty(packageName)) {
            QRomLog.v("AlternativeIcons", "packageName != 0, to get from pkgname: " + packageName);
            bitmap = getRoundAppIcon(context, packageName);
            if (bitmap != null) {
                return bitmap;
            }
        }

        return null;
    }

    /**
     * Only the last fallback of loadAlternativeIcon: the round launcher icon for a non-empty
     * package name, or null.
     */
    public static Bitmap loadBitmapIfNotEmpty(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            QRomLog.v("AlternativeIcons", "packageName != 0, to get from pkgname: " + packageName);
            Bitmap bitmap = getRoundAppIcon(context, packageName);
            if (bitmap != null) {
                return bitmap;
            }
        }

        return null;
    }

    /**
     * Checks the permission for the calling process or this app itself and logs the outcome at
     * error level. A null context gives false.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        boolean res = false;
        int permissionCheckResult = context.checkCallingOrSelfPermission(permission);
        Log.e("PermissionUtil", "Permission " + permission + " is " + (permissionCheckResult == PackageManager.PERMISSION_GRANTED? "enable" : "disable"));
        res = (permissionCheckResult == PackageManager.PERMISSION_GRANTED);
        return res;
    }

    /**
     * The secure setting lists enabled listeners as flattened component names joined by colons.
     * Example: "com.a/.L:com.b/.M" matches when this app's package is com.a or com.b. Entries that
     * do not parse are skipped.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String enabledNotificationListeners = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        String packageName = context.getPackageName();
        Log.v("PermissionUtil", "enabledNotificationListeners ::::::::::: " + enabledNotificationListeners);
        Log.v("PermissionUtil", "localpacakgeName is  ::::::::::: " + context.getPackageName());
        if (enabledNotificationListeners != null ) {
            String[] componentNames = enabledNotificationListeners.split(":");
            for (String item: componentNames) {
                ComponentName componentName = ComponentName.unflattenFromString(item);
                if (componentName != null) {
                    if (packageName.equals(componentName.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 清除所有的ItemList的key所对应的值
     * @param context
     */
    public static void clearDeviceItemPrefs(Context context) {
        // Clears the whole sp_device_item file, so both the need-pull flag and the saved item
        // array are removed together.
        SharedPreferences sp = context.getSharedPreferences("sp_device_item", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Sets only_flag on the caller's object to uin + pkg and updates the row with that flag.
     * Example: uin 1001 and pkg com.a give 1001com.a. Records without pkg or uin are only logged.
     * Database errors are caught, so the update count appears only in the log.
     */
    public static void updateNotifyRecord(ContentResolver cr, AppNotifyInfo info){
        if(info != null && !TextUtils.isEmpty(info.pkg) && !TextUtils.isEmpty(info.uin)) {
            info.onlyFlag = info.uin + info.pkg;
            String [] args = {info.onlyFlag};

            try{

                ContentValues values = AppNotifyInfo.toContentValues(info);
                String where = "only_flag=?";
                int res = cr.update(Notification.URI, values, where, args);
                QRomLog.d("NotifyDatabaseUtil", "update " + info.toString() + ", res = " + res);
            }catch(Exception e){
                e.printStackTrace();
                QRomLog.d("NotifyDatabaseUtil", "handle db error");
            }
        } else {
            QRomLog.d("NotifyDatabaseUtil", "return error,updateDb for " + info);
        }

    }

    /**
     * 通过包名删除该手机上对应插入表中的数据
     * @param cr
     * @param pkg ：要删除包名
     */
    public static void deleteNotifyRecord(ContentResolver cr, String pkg, String uin) {
        // Builds the same uin + pkg key as insertNotifyRecord, so a record can be deleted without
        // loading it first. Empty uin or pkg does nothing.
        if(TextUtils.isEmpty(uin)) return;
        if(TextUtils.isEmpty(pkg)) return;

        String where = "only_flag= ?";

        String [] args = {uin + pkg};
        int rest = cr.delete(Notification.URI, where, args);
        QRomLog.d("NotifyDatabaseUtil", "deleteRecord " + pkg + " rest = " + rest);
    }

    /**
     * 查询对应应用在数据表中的记录
     * @return 记录，不存在时为 null
     */
    public static AppNotifyInfo getNotifyRecord(String pkg, String uin){
        // Looks the record up by only_flag, uin + pkg, and returns the first row or null. The
        // cursor is closed in finally even if fromCursor throws.
        ContentResolver cr = TheApplication.getInstance().getContentResolver();
        String [] args = {uin + pkg};
        String where = "only_flag=?";
        AppNotifyInfo readRecord = null;
        Cursor cursor= cr.query(Notification.URI, null, where, args, "label ASC");
        if(cursor != null){
            try{
                if(cursor.moveToFirst()){
                    readRecord = AppNotifyInfo.fromCursor(cursor);
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                if(cursor != null){
                    cursor.close();
                }
            }
        }
        return readRecord;
    }

    /**
     * Returns null when there is no current account uin or no cursor, and otherwise a label-sorted
     * list that may be empty. Callers must tell null apart from an empty list.
     */
    public static ArrayList<AppNotifyInfo> getNotifyRecordsForUin(){
        String strUin = PhoneNotificationMgr.getInstance(TheApplication.getInstance()).getUIN();
        if(TextUtils.isEmpty(strUin)) return null;

        ArrayList<AppNotifyInfo> list = new ArrayList<AppNotifyInfo>();
        ContentResolver cr = TheApplication.getInstance().getContentResolver();
        String [] selectionArgs = {strUin};
        String order = "label ASC";
        String selection = "uin=?";
        Cursor cursor = cr.query(Notification.URI, null, selection, selectionArgs, order);
        if(cursor != null){
            while(cursor.moveToNext()){
                AppNotifyInfo record = AppNotifyInfo.fromCursor(cursor);
                list.add(record);
            }

            if(cursor != null){
                cursor.close();
            }

            return list;

        }
        return null;
    }

    /**
     * Combines the current account uin with pkg and returns null when no account is known.
     */
    public static AppNotifyInfo getNotifyRecordForUin(String pkg){
        String strUin = PhoneNotificationMgr.getInstance(TheApplication.getInstance()).getUIN();
        if(TextUtils.isEmpty(strUin)) return null;
        return getNotifyRecord(pkg, strUin);
    }

    /**
     * Matches on the uin and watch_app columns rather than on only_flag, so pkg is compared to the
     * watch_app value.
     */
    public static AppNotifyInfo getNotifyRecordByUin(String pkg, String strUin){
        ContentResolver cr = TheApplication.getInstance().getContentResolver();
        String [] selectionArgs = {strUin, pkg};
        String order = "label ASC";
        String selection = "uin=? AND watch_app = ? ";
        Cursor cursor = cr.query(Notification.URI, null, selection, selectionArgs, order);
        AppNotifyInfo readRecord = null;
        if(cursor != null){
            try{
                if(cursor.moveToFirst()){
                    readRecord = AppNotifyInfo.fromCursor(cursor);
                }

            }catch(Exception e){
                e.printStackTrace();
            }finally{
                if(cursor != null){
                    cursor.close();
                }
            }

        }

        return readRecord;
    }

    /**
     * Same as getNotifyRecordsForUin but keeps only rows whose show_ui column equals "1".
     */
    public static ArrayList<AppNotifyInfo> getNotifyRecordsShown() {
        String strUin = PhoneNotificationMgr.getInstance(TheApplication.getInstance()).getUIN();
        if(TextUtils.isEmpty(strUin)) return null;

        ArrayList<AppNotifyInfo> list = new ArrayList<AppNotifyInfo>();
        ContentResolver cr = TheApplication.getInstance().getContentResolver();
        String [] selectionArgs = {strUin, "1"};
        String order = "label ASC";
        String selection = "uin=? and show_ui=?";
        Cursor cursor = cr.query(Notification.URI, null, selection, selectionArgs, order);
        if(cursor != null){
            while(cursor.moveToNext()){
                AppNotifyInfo record = AppNotifyInfo.fromCursor(cursor);
                list.add(record);
            }
            if(cursor != null){
                cursor.close();
            }
            return list;
        }
        return null;
    }


    /**
     * 插入此表的内容
     * @param cr
     * @param info ：插入的内容
     */
    public static void insertNotifyRecord(ContentResolver cr, AppNotifyInfo info){
        // Fills only_flag as uin + pkg before inserting, the same key that update, delete and
        // lookup use. A record without pkg or uin is dropped silently.
        if(info == null) return;
        if(TextUtils.isEmpty(info.pkg)) return;
        if(TextUtils.isEmpty(info.uin)) return;
        info.onlyFlag = info.uin + info.pkg;
        ContentValues values = AppNotifyInfo.toContentValues(info);
        Uri res = cr.insert(Notification.URI, values);
        QRomLog.d("NotifyDatabaseUtil", "insert " + info.toString() + ", res = " + res);
    }

    /**
     * Accepts only a non-blank path ending in .bm whose file holds 1 to 73728 bytes. The raw bytes
     * are copied as pixels into a 96 by 96 ARGB_8888 bitmap, which needs 96 × 96 × 4 = 36864
     * bytes. A smaller file makes copyPixelsFromBuffer throw, which returns null.
     */
    public static Bitmap loadSmallBitmap(String iconPath) {
        if (StringUtils.isBlank(iconPath)) {
            QRomLog.d("MicroMsg.ext.MMAvatarReader", "bm bitmap is empty");
            return null;
        } else if (!iconPath.endsWith(".bm")) {
            QRomLog.d("MicroMsg.ext.MMAvatarReader", "png bm suffix is not .bm");
            return null;
        } else {
            FileInputStream inputStream = null;

            try {
                File file = new File(iconPath);
                if (!file.exists()) {
                    QRomLog.d("MicroMsg.ext.MMAvatarReader", "small bm not exsit");
                    return null;
                } else {
                    // The size is checked before allocating, so a large file cannot trigger a
                    // large direct-buffer allocation.
                    int size = (int) file.length();
                    if (size <= 0) {
                        QRomLog.e("MicroMsg.ext.MMAvatarReader", "get small bm invalid size");
                        return null;
                    } else if (size > 73728) {
                        QRomLog.e("MicroMsg.ext.MMAvatarReader", "get small bm invalid size:" + size);
                        return null;
                    } else {
                        ByteBuffer buffer;
                        try {
                            buffer = ByteBuffer.allocateDirect(size);
                        } catch (OutOfMemoryError oom) {
                            QRomLog.w("MicroMsg.ext.MMAvatarReader", "error in getSmallBitmap 1, " + oom.getMessage());
                            return null;
                        }

                        inputStream = new FileInputStream(iconPath);
                        buffer.position(0);
                        FileChannel fileChannel = inputStream.getChannel();
                        fileChannel.read(buffer);
                        fileChannel.close();
                        // The channel read moves the buffer position to its end; rewinding to 0
                        // lets copyPixelsFromBuffer read from the first byte.
                        buffer.position(0);
                        Bitmap bm = null;

                        try {
                            bm = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                            bm.copyPixelsFromBuffer(buffer);
                            return bm;
                        } catch (Exception decodeEx) {
                            QRomLog.e("MicroMsg.ext.MMAvatarReader", "decode as ARGB_8888 failed" + decodeEx.getMessage());
                            return null;
                        } catch (OutOfMemoryError oom) {
                            return null;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeEx) {
                        closeEx.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Only acts when the screen is off. The lock is released right after acquiring, so only
     * ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE keeps it lit for a short
     * while afterwards.
     */
    public static void wakeUpScreen(Context context){
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean onOff = powerManager.isScreenOn();  //see the phon is on or off
        if(!onOff){
            PowerManager.WakeLock mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "TWS_NOTIFICATION");
            if(mWakeLock != null){
                //点亮屏幕
                mWakeLock.acquire();
                mWakeLock.release();
            }
        }
    }


    /**
     * Maps a stage-specific code to a common one, defaulting to 3. For type 2: 0 gives 0, 11 gives
     * 5, anything else 3. For type 3 with storeType 1: 0 gives 0; 3, 5, 6, 7 and 9 give 4; 8 gives
     * 9; 11 gives 5; 12 gives 6; other codes stay 3. Every call is logged.
     */
    public static int convertErrorCode(int type, int storeType, int errorCode) {
        int newErrorCode = 3;
        if (type == 2) {
            switch (errorCode) {
                case 0:
                    newErrorCode = 0;
                    break;
                case 1:
                    newErrorCode = 3;
                    break;
                case 11:
                    newErrorCode = 5;
                    break;
                case 17:
                    newErrorCode = 3;
                    break;
                case 18:
                    newErrorCode = 3;
                    break;
                default:
                    newErrorCode = 3;
                    break;
            }
        } else if (type == 3) {
            if (storeType == 1) {
                switch (errorCode) {
                    case 0:
                        newErrorCode = 0;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        newErrorCode = 4;
                        break;
                    case 8:
                        newErrorCode = 9;
                        break;
                    case 9:
                        newErrorCode = 4;
                        break;
                    case 11:
                        newErrorCode = 5;
                        break;
                    case 12:
                        newErrorCode = 6;
                        break;
                }
            }
        }
        QRomLog.w("StoreError", "convertErrorCode stage = " + type + ", storeType = " + storeType + ", errorCode = " + errorCode + ", newErrorCode = " + newErrorCode);
        return newErrorCode;
    }

    /**
     * Uses the label resource of the first non-null service declared in the APK and resolves it
     * from the APK's own resources. When that id is 0 or -1, the resources cannot be built, or the
     * text is empty, it falls back to the application label from getAppLabelFromApk.
     */
    public static String getApkLabel(Context context, String path) {
        ServiceInfo[] serviceInfos = getServiceInfos(context, path);
        int label = -1;
        if (serviceInfos != null) {
            for (ServiceInfo info : serviceInfos) {
                if (info != null) {
                    label = info.labelRes;
                    break;
                }
            }
        }
        Resources res = getResourcesFromApk(context.getResources(), path);
        String result = "";
        if (label != -1 && label != 0 && res != null) {
            String lebel = res.getString(label);
            if (!TextUtils.isEmpty(lebel)) {
                return lebel;
            }
        }
        result = getAppLabelFromApk(context, path);
        return result;
    }


    /**
     * Needs an existing file with an apk extension in any case; otherwise it returns "". The name
     * comes from the first entry that ApplicationUtil.getAppInfoByFiles reports for the file.
     */
    public static String getAppLabelFromApk(Context context, String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return "";
        }
        String appName = "";
        File theApkFile = new File(filepath);
        if (TextUtils.isEmpty(filepath) || !FileUtils.isFileExist(filepath) || !FileUtils.getFileExtension(filepath).equalsIgnoreCase("apk")) {
            QRomLog.e("GetLableFromApkFile", "filepath null or File not exist.");
            return "";
        }

        List<LocalAppItemInfo> appInfos = ApplicationUtil.getAppInfoByFiles(context, new File[]{theApkFile});

        if (appInfos == null || appInfos.size() <= 0) {
            return "";
        } else {
            appName = appInfos.get(0).getAppName();
            QRomLog.i("GetLableFromApkFile", "appName = " + appName);
        }

        return appName;
    }


    /**
     * Builds a Resources object over the APK's assets so resource ids read from its manifest can
     * be resolved. The asset path is added through the addAssetPaths method by reflection. If that
     * invoke fails, the Resources are still created, just without the APK's assets. Only a failure
     * to create the AssetManager or find the method returns null.
     */
    public static Resources getResourcesFromApk(Resources resources, String pathName) {
        try {
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPathMethod = AssetManager.class.getDeclaredMethod("addAssetPaths", String[].class);
            String[] paths = {pathName};
            try {
                addAssetPathMethod.invoke(assetManager, new Object[]{paths});
            } catch (java.lang.IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());

        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (java.lang.IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        QRomLog.i("ReadApkFileUtils", "getResourcesInstanceFromApkFile resources = " + null);
        return null;
    }


    /**
     * Reads the archive's manifest without installing it. Returns null when the archive cannot be
     * parsed, has no application info or package name, or declares no services. A non-null result
     * therefore always has at least one entry.
     */
    public static ServiceInfo[] getServiceInfos(Context context, String path) {
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
        if (packageInfo == null) {
            QRomLog.e("ReadApkFileUtils", "getServiceInfoFromApkFile can not get getPackageArchiveInfo. packageInfo is NULL");
            return null;
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        if (appInfo == null) {
            QRomLog.e("ReadApkFileUtils", "getServiceInfoFromApkFile appInfo is NULL");
            return null;
        }

        String packageName = packageInfo.packageName;
        if (TextUtils.isEmpty(packageName)) {
            QRomLog.e("ReadApkFileUtils", "getServiceInfoFromApkFile packageName is NULL or EMPTY");
            return null;
        }

        ServiceInfo[] serviceInfos = packageInfo.services;
        if (serviceInfos == null || serviceInfos.length == 0) {
            QRomLog.e("ReadApkFileUtils", "getServiceInfoFromApkFile serviceInfos is NULL or EMPTY");
            return null;
        }

        return serviceInfos;
    }

    /**
     * Return value of the provider query methods: resultCode uses 1 success, 2 bad arguments, 3
     * empty columns and 4 failure, and data holds the list or id on success.
     */
    public static final class ResultHolder {
        public int resultCode;
        public Object data;
    }

    /**
     * Extracts into a folder named after the APK file without extension, under
     * TheApplication.WATCHFACE_PATH. It unzips only when watchfaceConfig.xml is not there yet, so
     * later calls reuse the first extraction. Returns the name and preview path from that file, or
     * null when it cannot be read.
     */
    public static Pair<String, String> loadWatchfacePreview(String apkPath) {
        Pair<String, String> result = null;
        String name = FileUtils.getFileNameWithoutExtension(apkPath);
        String watchfaceDir = TheApplication.WATCHFACE_PATH + name + File.separator;
        String soDir = watchfaceDir + File.separator + "so" + File.separator;
        ensureDir(watchfaceDir);
        ensureDir(soDir);
        try {
            if (!FileUtils.isFolderExist(watchfaceDir) || !FileUtils.isFileExist(watchfaceDir + "watchfaceConfig.xml")) {
                unzipWatchface(apkPath, soDir, watchfaceDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = parseWatchfaceConfig(watchfaceDir + "watchfaceConfig.xml", watchfaceDir);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies two kinds of non-directory entries, flattened to their last path segment. Entries
     * whose name contains armeabi go into the so folder, and entries under assets/watchface/ go
     * into the watch-face folder. Example: assets/watchface/img/a.png becomes
     * watchfaceFolderPath/a.png, so equal file names in different subfolders overwrite each other.
     */
    public static void unzipWatchface(String zip, String soFolderPath, String watchfaceFolderPath) {
        ZipInputStream zipIn = null;

        QRomLog.d("WatchfaceApkUtil.unzip()", "into unzip()");
        File soFolder = new File(soFolderPath);
        if (!soFolder.exists()) {
            soFolder.mkdirs();
        }

        File dstFolder = new File(watchfaceFolderPath);
        if (!dstFolder.exists()) {
            dstFolder.mkdirs();
        }
        QRomLog.d("WatchfaceApkUtil.unzip()", "mkdir over");

        try {
            zipIn = new ZipInputStream(new FileInputStream(zip));

            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null)
            {
                String entryName = entry.getName();
                // Entries that contain neither .so nor assets/watchface/, and all directory
                // entries, are skipped before any file is created.
                if ((!entryName.contains(".so") && !entryName.contains("assets/watchface/")) || entry.isDirectory())
                {
                    continue;
                }

                String targetFolder = "";
                if (entryName.contains("armeabi"))
                {
                    targetFolder = soFolderPath;
                }
                else if (entryName.contains("assets/watchface/"))
                {
                    targetFolder = watchfaceFolderPath;
                }

                QRomLog.w("WatchfaceApkUtil.unzip()", "filename=" + entryName);
                QRomLog.d("WatchfaceApkUtil", entryName + " is a normal file");
                String[] names = entryName.split("/");
                QRomLog.d("WatchfaceApkUtil", entryName + " names[names.length - 1]:" + names[names.length - 1]);
                QRomLog.d("WatchfaceApkUtil", "targetFolder: " + targetFolder);
                File file = new File(targetFolder + File.separator + names[names.length - 1]);
                FileOutputStream out = null;

                try {
                    file.createNewFile();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];

                    int count;
                    while(true) {
                        // Reading from the ZipInputStream returns -1 at the end of the current
                        // entry, not of the archive, so each loop copies exactly one entry.
                        count = zipIn.read(buffer);
                        if(count == -1) {
                            break;
                        }

                        out.write(buffer, 0, count);
                        out.flush();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Walks the XML with a pull parser until END_DOCUMENT (event 1), acting only on START_TAG
     * events (2). The name element gives the trimmed name, and the preview element's trimmed text
     * is appended to pluginDirectoryWholePath. Returns the pair (name, previewPath); the name is
     * null and the path "" when those elements are missing.
     */
    public static Pair<String, String> parseWatchfaceConfig(String pluginConfigFileWholePath, String pluginDirectoryWholePath) throws IOException, XmlPullParserException {
        String name = null;
        String preview_path = "";
        QRomLog.d("WatchfaceConfigParserloadConfigInfo()", "pluginConfigFileWholePath:" + pluginConfigFileWholePath);
        FileInputStream fis = new FileInputStream(pluginConfigFileWholePath);
        InputStreamReader is = new InputStreamReader(fis);
        XmlPullParser xmlParser = Xml.newPullParser();
        xmlParser.setInput(new InputStreamReader(fis));

        for(int eventType = xmlParser.getEventType(); eventType != 1; eventType = xmlParser.next()) {
            switch(eventType) {
                case 0:
                    break;
                case 2:
                    if("name".equals(xmlParser.getName())) {
                        name = xmlParser.nextText().trim();
                    }

                    if("preview".equals(xmlParser.getName())) {
                        preview_path = pluginDirectoryWholePath + xmlParser.nextText().trim();
                    }

                    "impl_class".equals(xmlParser.getName());
                    break;
                default:
                    break;
            }
        }

        fis.close();
        return new Pair<>(name, preview_path);
    }

    /**
     * Creates twsDeviceManager/Download under external storage when missing and returns it either
     * way. The mkdirs result is not checked.
     */
    public static File getDownloadDir() {
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "twsDeviceManager";
        File dir = new File(sdDir, "Download");
        if(!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Loads the installed package's launcher icon and center-crops it to a square. It then scales
     * the square to twice a 20 dip radius and masks it to a circle. Returns null when the package
     * is unknown, its context is null or the icon cannot be decoded.
     */
    public static Bitmap getRoundAppIcon(Context context, String pkgName) {
        Bitmap roundBmp = null;
        int DEFAULT_ROUND_ICON_LEN = 20;

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
            QRomLog.v("AlternativeIcons", "app icon  get from system is  : " + appInfo.icon);
            Context ctx = context.createPackageContext(pkgName,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            if (ctx == null) {
                Log.e("AlternativeIcons", "dstContext == null");
                return null;
            }
            Bitmap appBmp = BitmapFactory.decodeResource(ctx.getResources(), appInfo.icon);
            if (appBmp == null) {
                Log.e("AlternativeIcons", "appBmp == null");
                return null;
            }
            {
                // Example: at a density scale of 2, round is 40 px and the output is 80 by 80. A
                // 100 by 60 icon is first cropped at x offset (100 - 60) / 2 = 20 to a 60 by 60
                // square, then scaled up to 80.
                int round = DensityUtils.dip2px(context, (float) DEFAULT_ROUND_ICON_LEN);
                Bitmap squareBmp = null;
                if (appBmp != null && round > 0) {
                    // 目标边长为 round 的两倍
                    int size = round << 1;
                    int srcWidth = appBmp.getWidth();
                    int srcHeight = appBmp.getHeight();
                    if (srcHeight > srcWidth) {
                        squareBmp = Bitmap.createBitmap(appBmp, 0,
                                (srcHeight - srcWidth) / 2,
                                srcWidth, srcWidth);
                    } else if (srcHeight < srcWidth) {
                        squareBmp = Bitmap.createBitmap(appBmp,
                                (srcWidth - srcHeight) / 2, 0,
                                srcHeight, srcHeight);
                    } else {
                        squareBmp = appBmp;
                    }

                    Bitmap scaledBmp;
                    if (squareBmp.getWidth() == size
                            && squareBmp.getHeight() == size) {
                        scaledBmp = squareBmp;
                    } else {
                        scaledBmp = Bitmap.createScaledBitmap(squareBmp,
                                size, size, true);
                    }

                    roundBmp = Bitmap.createBitmap(scaledBmp.getWidth(),
                            scaledBmp.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(roundBmp);

                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, scaledBmp.getWidth(),
                            scaledBmp.getHeight());

                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    // The circle is drawn first on a transparent canvas, and SRC_IN then keeps the
                    // icon's pixels only where the circle is, giving a round icon with transparent
                    // corners.
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawCircle(scaledBmp.getWidth() / 2,
                            scaledBmp.getHeight() / 2,
                            scaledBmp.getWidth() / 2, paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(scaledBmp, rect, rect, paint);
                    // The isRecycled checks matter because squareBmp can be appBmp and scaledBmp
                    // can be squareBmp. Each bitmap object is recycled only once, and the returned
                    // roundBmp is never recycled here.
                    if (appBmp != null && !appBmp.isRecycled()) {
                        appBmp.recycle();
                    }
                    if (squareBmp != null && !squareBmp.isRecycled()) {
                        squareBmp.recycle();
                    }
                    if (scaledBmp != null && !scaledBmp.isRecycled()) {
                        scaledBmp.recycle();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return roundBmp;
    }

    /**
     * Returns null when the file cannot be opened. Otherwise the caller owns the stream and must
     * close it.
     */
    public static InputStream openFileInputStream(String path) {
        FileInputStream youXmlInputStream = null;
        try {
            File youFile = new File(path);
            youXmlInputStream = new FileInputStream(youFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return youXmlInputStream;
    }

    /**
     * Returns the fixed path whether or not mkdirs succeeds; an exception while creating it is
     * only printed.
     */
    public static String ensureStatDataDir() {
        String statDataDir = "/data/system/qrom/statData/";
        File d = new File(statDataDir);
        try {
            if(!d.exists()) {
                d.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statDataDir;
    }

    /**
     * Checks whether the white-list table has a row for pkg. It returns true when one exists, and
     * also when reading the cursor throws. A null cursor gives false, and the cursor is closed in
     * finally.
     */
    public static boolean hasPkgRecord(String pkg, ContentResolver cr) {
        String[] args = {pkg};

        Cursor currentCursor = cr.query(NotificationProvider.WHITE_LIST_URI, null, "pkg=?", args, null);

        if (currentCursor != null) {
            try {
                if (currentCursor.moveToFirst()) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            } finally {
                if (currentCursor != null) {
                    currentCursor.close();
                }
            }
        }

        return false;
    }

}
