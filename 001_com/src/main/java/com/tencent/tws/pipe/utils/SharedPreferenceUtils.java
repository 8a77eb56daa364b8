/*
 * Stores and reads three strings in private SharedPreferences: a connected device address, the
 * package of the app whose music is shared, and the name of the music playing. Each value lives in
 * its own preferences file under a single key, so the three never overwrite one another.
 */
package com.tencent.tws.pipe.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

    /**
     * These file and key strings locate values already saved on the device, so changing any of
     * them leaves earlier values unreadable.
     */
    private static final String BLUETOOTH_DEVICE_ADDRESS = "bluetooth_device_address";
    private static final String ADDRESS = "device_address";
    private static final String SHARE_MUSIC_PACK = "share_musci_pack";
    private static final String MUSIC_PACK = "musci_pack";
    private static final String CURRENT_PLAY_MUSIC = "current_music";
    private static final String MUSIC_NAME = "music_name";

    /**
     * 设置连接的设备地址
     */
    public static void setDevicePreference(Context context,String deviceName){
        SharedPreferences preferences = context.getSharedPreferences(BLUETOOTH_DEVICE_ADDRESS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(ADDRESS,deviceName);
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // discarded.
        edit.commit();
    }

    /**
     * 获取连接的设备地址,默认的是空字符串。
     */
    public static String getDevicePreference(Context context){
        SharedPreferences preferences = context.getSharedPreferences(BLUETOOTH_DEVICE_ADDRESS, Context.MODE_PRIVATE);
        // Returns an empty string, not null, until setDevicePreference has stored an address.
        return preferences.getString(ADDRESS,"");
    }


    /**
     * 设置当前分享音乐的包名
     */
    public static void setMusicPackage(Context context, String pack){
        SharedPreferences sp = context.getSharedPreferences(SHARE_MUSIC_PACK, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(MUSIC_PACK,pack);
        edit.commit();
    }

    /**
     * 获取当前分享音乐的包名,默认为 null（媒体键广播不限定包名）。
     */
    public static String getMusicPackage(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARE_MUSIC_PACK, Context.MODE_PRIVATE);
        // The default is null rather than empty, so callers must null-check the package.
        return preferences.getString(MUSIC_PACK,null);
    }


    /**
     * 设置当前播放的音乐名称
     */
    public static void setMusicName(Context context,String deviceName){
        // The value passed as deviceName is stored as the music name, under MUSIC_NAME in the
        // current_music file.
        SharedPreferences preferences = context.getSharedPreferences(CURRENT_PLAY_MUSIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(MUSIC_NAME,deviceName);
        edit.commit();
    }

    /**
     * 获取当前播放的音乐名称,默认的是空字符串。
     */
    public static String getMusicName(Context context){
        SharedPreferences preferences = context.getSharedPreferences(CURRENT_PLAY_MUSIC, Context.MODE_PRIVATE);
        return preferences.getString(MUSIC_NAME,"");
    }
}
