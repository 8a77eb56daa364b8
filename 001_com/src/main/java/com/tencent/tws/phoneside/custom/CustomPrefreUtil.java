/*
 * Static helpers over one SharedPreferences file that holds two values: a flag saying whether the
 * device item list must be pulled again, and that list stored as JSON text.
 */
package com.tencent.tws.phoneside.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.json.JSONArray;

import qrom.component.log.QRomLog;

public class CustomPrefreUtil {
    private static final String TAG = "CustomPrefreUtil";
    public static final String SP_DEVICE_ITEM = "sp_device_item";
    private static final String KEY_DEVICE_ITEM_NEED_PULL = "key_device_item_need_pull";
    private static final String KEY_ITEM= "key_item";
    public static boolean isNeedPullDeviceItem(Context context){
    	SharedPreferences sp = context.getSharedPreferences(SP_DEVICE_ITEM, 0);
    	// Defaults to true, so after a fresh install or after deleteLocalDeviceItem the caller is
    	// told to pull.
    	return sp.getBoolean(KEY_DEVICE_ITEM_NEED_PULL, true);
    }
    
    public static void setNeedPullDeviceItem(Context context, boolean isNeedPullDeviceItem){
    	SharedPreferences sp = context.getSharedPreferences(SP_DEVICE_ITEM, 0);
    	Editor editor = sp.edit();
    	editor.putBoolean(KEY_DEVICE_ITEM_NEED_PULL, isNeedPullDeviceItem);
    	// commit writes synchronously, so a following read sees the new flag.
    	editor.commit();
    }
    
    public static void deleteLocalDeviceItem(Context context) {
    	SharedPreferences sp = context.getSharedPreferences(SP_DEVICE_ITEM, 0);
    	Editor editor = sp.edit();
    	// Clearing removes both the flag and the saved list, resetting the flag to its true
    	// default and the list to the empty default.
    	editor.clear();
    	editor.commit();
    }
    
    public static void saveItemArrayToSP(Context context, JSONArray newJsonArray) {
		// A null array is only logged, and the previously saved text stays in place.
		if (newJsonArray == null) {
			QRomLog.e(TAG, "saveItemArrayToSP, newJsonArray is null");
			return;
		}
    	
    	SharedPreferences sp = context.getSharedPreferences(SP_DEVICE_ITEM, 0);
    	Editor editor = sp.edit();
    	editor.putString(KEY_ITEM, newJsonArray.toString());
    	editor.commit();
    }
    
    public static String getItemArrayStringFromSP(Context context) {
    	SharedPreferences sp = context.getSharedPreferences(SP_DEVICE_ITEM, 0);
    	// Returns the raw JSON text; callers must parse it into a JSONArray themselves.
    	return sp.getString(KEY_ITEM, "");
    }
}
