/*
 * Decides whether the disconnect reminder should be shown by combining two flags, kept in a
 * private SharedPreferences file, with a guess at the phone's ROM family. The singleton's
 * constructor fills a table of DevBuildInfo rows and a list of excluded ROM names. getRomName
 * walks that table in insertion order and asks getRomNameFromProperty to match each row by system
 * property, then by brand, then by manufacturer. getNeedShowRemind returns true only when this is
 * not the first open, the reminder has not been switched off, and the detected ROM is not in the
 * list. Every method that touches preferences or properties dereferences GlobalObj.g_appContext,
 * so it must be non-null first.
 */
package com.tencent.tws.phoneside.business.disconnectremind;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.systempropertiesutil.SystemPropertiesProxy;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * 断连提示管理类
 * @see {@link DevBuildInfo}
 */
public class DisconnectRemindMgr {
	/**
	 * 缓存实例
	 */
	private static volatile DisconnectRemindMgr instance = null;
	/**
	 * 标记对象锁
	 */
	private static Object lockObject = new Object();
	/**
	 * 打印Tag
	 */
	private final String TAG = "DeviceBuildMgr";
	/**
	 * 配置文件名
	 */
	private final String PRE_OPEN_HOME_ACTIVITY = "name_open_home_activity";
	/**
	 * 是否首次打开Key
	 */
	private final String KEY_FIRST_OPEN ="is_first";
	/**
	 * 是否需要显示Key
	 */
	private final String KEY_NEED_SHOW_REMIND = "need_show";
	/**
	 * 断连提示defines
	 */
	private ArrayList<DevBuildInfo> devBuildInfoList = new ArrayList<DevBuildInfo>();
	/**
	 * 杀不死dmService表
	 */
	private ArrayList<String> canotKillDmRomList;
	
	/**
	 * addRomList only touches devBuildInfoList, which is initialised at its declaration, so it can
	 * run first. addCanotKillDmRomList must come after the list allocation or it would hit a null
	 * list.
	 */
	private DisconnectRemindMgr() {
		addRomList();
		canotKillDmRomList = new ArrayList<String>();
		addCanotKillDmRomList();
	}
	
	/**
	 * This is double-checked locking. The volatile instance field makes the fully built object
	 * visible to threads that skip the synchronized block, so the constructor runs at most once.
	 */
	public static DisconnectRemindMgr getInstance() {
		if (instance == null) {
			synchronized (lockObject) {
				if (instance == null) {
					instance = new DisconnectRemindMgr();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 获取RomName
	 * @return
	 */
	public String getRomName() {
		String romName = "";
		// The TOS check short-circuits the table, so on such phones the result is ROM_NAME_TOS
		// even if a row would also match.
		if(TosUtils.isTosPhone()) {
            QRomLog.d(TAG, "getRomName, romName = tos"); 
            romName = DevRomDefine.ROM_NAME_TOS;
        } else {
            // Rows are tried in insertion order and the first match wins. For example, a phone
            // whose Build.BRAND equals the first row's brand gets that row's name, and later rows
            // are never queried.
            int romCnt = devBuildInfoList.size();
            for (int i = 0;  i < romCnt; i++) {
                DevBuildInfo mDevBuildInfo = devBuildInfoList.get(i);
                romName = getRomNameFromProperty(mDevBuildInfo);
                if (!TextUtils.isEmpty(romName)) {
                    // The helper already returned this row's ROM name, so re-reading it yields the
                    // same value.
                    romName = mDevBuildInfo.getStrRomName();
                    return romName;
                }
            }
            // After a full loop without a match, romName holds the last helper result, which is
            // empty, so ROM_NAME_OTHER is chosen.
            if (TextUtils.isEmpty(romName)) {
	            QRomLog.d(TAG, "getRomName, rom name = " + DevRomDefine.ROM_NAME_OTHER);
	            romName = DevRomDefine.ROM_NAME_OTHER;
	        } else {
	            QRomLog.d(TAG, "getRomName, rom name = " + romName);
	        }
        }
        return romName;
	}
	
	/**
	 * 按特殊属性、品牌、制造商依次匹配，返回匹配到的ROM名称，未匹配返回空串
	 * @param devBuildInfo
	 * @return
	 */
	private String getRomNameFromProperty(DevBuildInfo devBuildInfo) {
		// Returns the row's ROM name on any match and an empty string otherwise; callers test only
		// for emptiness.
		String romName = "";
		String special = devBuildInfo.getStrSpecial();
		String strSpecigalProperty = "";
		// Rows with an empty special key skip the property read and go straight to brand matching.
		if (!TextUtils.isEmpty(special)) {
			QRomLog.d(TAG, "getRomNameFromProperty, special = " + special);
			strSpecigalProperty = SystemPropertiesProxy.get(GlobalObj.g_appContext, special);
	   }
	   // A non-empty property value alone is a match; its content is only logged.
	   if (!TextUtils.isEmpty(strSpecigalProperty)) {
		   QRomLog.d(TAG, "special from prop is " + strSpecigalProperty + ", rom name is " + devBuildInfo.getStrRomName());
		   romName = devBuildInfo.getStrRomName();
	   } else {
		   String brand = devBuildInfo.getStrBrand();
		   String strBrandProperty = "";
	       // Build.BRAND is read only when the row has a brand, which also keeps brand non-null
	       // for the equalsIgnoreCase call below.
	       if (!TextUtils.isEmpty(brand)) {
	       	   strBrandProperty = android.os.Build.BRAND;
	       }
	       // The comparison ignores case; for example, a row brand "Abc" matches a Build.BRAND of
	       // "ABC".
	       if((!TextUtils.isEmpty(strBrandProperty))&&(brand.equalsIgnoreCase(strBrandProperty))) {
	       	   QRomLog.d(TAG, "getRomNameFromProperty, brand is " + strBrandProperty);
	           romName = devBuildInfo.getStrRomName();
	       } else {
	       	   // Manufacturer is the last fallback; if it is empty or differs from
	       	   // Build.MANUFACTURER, romName stays empty.
	       	   String manufactuer = devBuildInfo.getStrManufacturer();
	       	   if (!TextUtils.isEmpty(manufactuer)) {
	       		   String strManufactuerProperty = android.os.Build.MANUFACTURER;
	       		   if ((!TextUtils.isEmpty(strManufactuerProperty))&&(manufactuer.equalsIgnoreCase(strManufactuerProperty))) {
	       			   QRomLog.d(TAG, "getRomNameFromProperty, manufactuer is " + strManufactuerProperty);
	       			   romName = devBuildInfo.getStrRomName();
	       		   }
	       	   }
	       }
	   }
		return romName;
	}
	
	/**
	 * 判断romName是在无法杀死DMService列表中
	 * @param romName
	 * @return
	 */
	private boolean isInCanotKillDmRomList(String romName) {
		// An empty or null name logs an error and returns false.
		boolean result = false;
		if(TextUtils.isEmpty(romName)) {
			QRomLog.e(TAG, "isInCanotKillDmRomList, rom name is empty!");
		} else {
			// This is an exact, case-sensitive match against the four names added in
			// addCanotKillDmRomList.
			if(canotKillDmRomList.contains(romName)) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 设置是否是第一次打开DmHomeActivity
	 * @param bFirst
	 */
	public void setFirstOpenDmHomeActivity(boolean bFirst) {
		// Both flags share one private preferences file, and commit writes synchronously, so a
		// following get sees the new value.
		SharedPreferences preference = GlobalObj.g_appContext.getSharedPreferences(PRE_OPEN_HOME_ACTIVITY, Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(KEY_FIRST_OPEN, bFirst);
		editor.commit();
	}
	
	/**
	 * 获取是否是第一次打开DmHomeActivity
	 * @return true :第一次打开,false:非第一次打开
	 */
	public boolean getFirstOpenDmHomeActivity() {
		SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences(PRE_OPEN_HOME_ACTIVITY, Context.MODE_PRIVATE);
		// Defaults to true, so until setFirstOpenDmHomeActivity(false) is stored, every call
		// reports a first open.
		return sharedPreferences.getBoolean(KEY_FIRST_OPEN, true);
	}
	
	/**
	 * 设置断连提示是否需要显示
	 * @param bNeedShow
	 */
	public void setNeedShowRemind(boolean bNeedShow) {
		SharedPreferences preference = GlobalObj.g_appContext.getSharedPreferences(PRE_OPEN_HOME_ACTIVITY, Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(KEY_NEED_SHOW_REMIND, bNeedShow);
		editor.commit();
	}

	/**
	 * 获取断连提示是否需要显示
	 * @return true :需要，false:不需要
	 */
	public boolean getNeedShowRemind() {
		boolean result = false;
		// The do/while(false) lets each failed check break straight to the single return with
		// result still false.
		do {
			// 第一次打开不显示
			if (getFirstOpenDmHomeActivity()) {
				QRomLog.d(TAG, "getNeedShowRemind, this is first open, do not need show remind!");
				break;
			}
			
			// 不需要显示
			SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences(PRE_OPEN_HOME_ACTIVITY, Context.MODE_PRIVATE);
			// Defaults to true, so the reminder stays wanted until setNeedShowRemind(false) is
			// stored.
			if (!sharedPreferences.getBoolean(KEY_NEED_SHOW_REMIND, true)) {
				QRomLog.d(TAG, "getNeedShowRemind, this tips is clicked before, do not need show again!");
				break;
			}
			// 判断是否在杀不掉dmService列表中
			String romName = getRomName();
			// The ROM name is computed last, so getRomName's property reads run only when both
			// flags allow showing.
			if (isInCanotKillDmRomList(romName)) {
				QRomLog.d(TAG, "getNeedShowRemind, isInCanotKillDmRomList rom name = " + romName + ", do not need show remind!");
				break;
			}

			result = true;
		} while (false);

		return result;
	}
	
	/**
	 * These names are compared against getRomName's result; when it returns one of them,
	 * getNeedShowRemind returns false.
	 */
	private void addCanotKillDmRomList() {
		canotKillDmRomList.add(DevRomDefine.ROM_NAME_COOLPAD);
		canotKillDmRomList.add(DevRomDefine.ROM_NAME_LG);
		canotKillDmRomList.add(DevRomDefine.ROM_NAME_LENOVO);
		canotKillDmRomList.add(DevRomDefine.ROM_NAME_ONEPLUS);
	}
	
	/**
	 * 添加rom断连列表
	 */
	private void addRomList(){
        //小米rom
        DevBuildInfo mDevBuildInfo = new DevBuildInfo();
        // Each row sets a ROM name, property key, brand and manufacturer, and the order rows are
        // added here is the match priority getRomName uses.
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_XIAOMI);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_XIAOMI);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_XIAOMI);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_XIAOMI);
        devBuildInfoList.add(mDevBuildInfo);
        //三星rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_SAMSUNG);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_SAMSUNG);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_SAMSUNG);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_SAMSUNG);
        devBuildInfoList.add(mDevBuildInfo);
        //oppo rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_OPPO);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_OPPO);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_OPPO);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_OPPO);
        devBuildInfoList.add(mDevBuildInfo);
        //华为rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_HUAWEI);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_HUAWEI);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_HUAWEI);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_HUAWEI);
        devBuildInfoList.add(mDevBuildInfo);
        // honor荣耀属于华为子品牌
        mDevBuildInfo = new DevBuildInfo();
        // This row shares the previous row's name, property key and manufacturer. It is tried only
        // after that row failed, so it can match only on its own brand.
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_HUAWEI);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_HUAWEI);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_HUAWEI_HONOR);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_HUAWEI);
        devBuildInfoList.add(mDevBuildInfo);
        // vivo rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_VIVO);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_VIVO);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_VIVO);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_VIVO);
        devBuildInfoList.add(mDevBuildInfo);
        // oneplus rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_ONEPLUS);
        // An empty special key makes this row match only by brand or manufacturer; the same holds
        // for two later rows.
        mDevBuildInfo.setStrSpecial("");
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_ONEPLUS);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_ONEPLUS);
        devBuildInfoList.add(mDevBuildInfo);
        // LG rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_LG);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_LG);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_LG);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_LG);
        devBuildInfoList.add(mDevBuildInfo);
        // 酷派 rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_COOLPAD);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_COOLPAD);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_COOLPAD);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_COOLPAD);
        devBuildInfoList.add(mDevBuildInfo);
        // 魅族 rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_MEIZU);
        mDevBuildInfo.setStrSpecial(DevRomDefine.ROM_MEIZU);
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_MEIZU);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_MEIZU);
        devBuildInfoList.add(mDevBuildInfo);
        // lenovo rom
        mDevBuildInfo = new DevBuildInfo();
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_LENOVO);
        mDevBuildInfo.setStrSpecial("");
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_LENOVO);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_LENOVO);
        devBuildInfoList.add(mDevBuildInfo);
        //ZTE rom
        mDevBuildInfo = new DevBuildInfo();
        // This is the last row; a phone that matches none falls through to ROM_NAME_OTHER in
        // getRomName.
        mDevBuildInfo.setStrRomName(DevRomDefine.ROM_NAME_ZTE);
        mDevBuildInfo.setStrSpecial("");
        mDevBuildInfo.setStrBrand(DevRomDefine.BRAND_ZTE);
        mDevBuildInfo.setStrManufacturer(DevRomDefine.MANUFACTURER_ZTE);
        devBuildInfoList.add(mDevBuildInfo);
        
	}
}
