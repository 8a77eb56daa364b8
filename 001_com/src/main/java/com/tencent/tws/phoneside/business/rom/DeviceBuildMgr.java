/*
 * Works out which vendor ROM the phone runs and decides whether a reminder should be shown. A
 * lazily built singleton holds an ordered table of RomInfo entries. getRomName walks that table,
 * testing each entry against a system property, then Build.BRAND, then Build.MANUFACTURER, and
 * returns the first match or a fallback name. Two static methods clear flags in the preferences
 * file name_open_home_activity. needShowRemind reads those flags back and then checks the detected
 * ROM name against a list of ROMs that get no reminder.
 */
package com.tencent.tws.phoneside.business.rom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.provider.CommonUtils;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * 手机厂商的相关信息
 * <br>
 */
public final class DeviceBuildMgr {
    private static final String TAG = "DeviceBuildMgr";
    
    /**
     * 单例锁
     */
    private static Object instanceLock = new Object();
    
    /**
     * 单例
     */
    private static volatile DeviceBuildMgr instance = null;
    
    /**
     * 手机厂商系统rom列表
     */
    private ArrayList<RomInfo> romInfoList = new ArrayList<RomInfo>();
    
    /**
     * 不需要显示提醒的rom列表
     */
    private ArrayList<String> cannotKillRomList;
    
    /**
     * 单例构造函数
     */
    private DeviceBuildMgr() {
        /***********************************************************************
         * 添加厂商属性信息
         **********************************************************************/
        // 小米
        RomInfo item1 = new RomInfo();
        // getRomName tries entries in list order, so the order of these add calls sets match
        // priority. For each entry it tests the property key first, then brand and manufacturer.
        // The brand and manufacturer tests ignore case; the property only has to have a non-empty
        // value.
        item1.setRomName("xiaomi");  
        item1.setPropertyKey("ro.miui.ui.version.name");
        item1.setBrand("Xiaomi");
        item1.setManufacturer("Xiaomi");
        romInfoList.add(item1);
        
        // 三星
        RomInfo item2 = new RomInfo();
        item2.setRomName("samsung");
        item2.setPropertyKey("ro.build.hidden_ver");
        item2.setBrand("samsung");
        item2.setManufacturer("samsung");
        romInfoList.add(item2);
        
        // oppo
        RomInfo item3 = new RomInfo();
        item3.setRomName("oppo");
        item3.setPropertyKey("ro.build.version.opporom");
        item3.setBrand("OPPO");
        item3.setManufacturer("OPPO");
        romInfoList.add(item3);
        //huawei
        RomInfo item4 = new RomInfo();
        item4.setRomName("huawei");
        item4.setPropertyKey("ro.build.version.emui");
        item4.setBrand("huawei");
        item4.setManufacturer("HUAWEI");
        romInfoList.add(item4);
        //honor
        RomInfo item41 = new RomInfo();
        // This entry shares its rom name and manufacturer with the entry above. The earlier entry
        // already matches any phone whose manufacturer is HUAWEI, so this entry only decides the
        // result when the manufacturer differs and the brand is HONOR.
        item41.setRomName("huawei");
        item41.setPropertyKey("ro.build.version.emui");
        item41.setBrand("HONOR");
        item41.setManufacturer("HUAWEI");
        romInfoList.add(item41);
        //vivo
        RomInfo item5 = new RomInfo();
        item5.setRomName("vivo");
        item5.setPropertyKey("ro.vivo.rom.version");
        item5.setBrand("vivo");
        item5.setManufacturer("vivo");
        romInfoList.add(item5);        
        //oneplus
        RomInfo item6 = new RomInfo();
        item6.setRomName("oneplus");
        // With an empty key, getRomName skips the property read for this entry and goes straight
        // to brand and manufacturer matching.
        item6.setPropertyKey("");
        item6.setBrand("ONEPLUS");
        item6.setManufacturer("ONEPLUS");
        romInfoList.add(item6);  
        //LG
        RomInfo item7 = new RomInfo();
        item7.setRomName("lg");
        item7.setPropertyKey("ro.lge.swversion");
        item7.setBrand("lge");
        item7.setManufacturer("LGE");
        romInfoList.add(item7);
        
        // 酷派
        RomInfo item8 = new RomInfo();
        item8.setRomName("coolpad");
        item8.setPropertyKey("ro.yulong.version.software");
        item8.setBrand("Coolpad");
        item8.setManufacturer("Coolpad");
        romInfoList.add(item8);
        
        // 魅族
        RomInfo item9 = new RomInfo();
        item9.setRomName("meizu");
        item9.setPropertyKey("ro.flyme.published");
        item9.setBrand("Meizu");
        item9.setManufacturer("Meizu");
        romInfoList.add(item9);
        
        // 联想
        RomInfo item10 = new RomInfo();
        item10.setRomName("lenovo");
        item10.setPropertyKey("");
        item10.setBrand("Lenovo");
        item10.setManufacturer("LENOVO");
        romInfoList.add(item10);
        
        // 中兴
        RomInfo item11 = new RomInfo();
        item11.setRomName("zte");
        item11.setPropertyKey("");
        item11.setBrand("ZTE");
        item11.setManufacturer("ZTE");
        romInfoList.add(item11);
        
        // 设置不需要显示提醒的rom列表
        cannotKillRomList = new ArrayList<String>();
        // These strings are matched with ArrayList.contains, so each must equal a romName from the
        // table exactly, case included. For example, a Lenovo phone resolves to lenovo and gets no
        // reminder.
        cannotKillRomList.add("coolpad");
        cannotKillRomList.add("lg");
        cannotKillRomList.add("lenovo");
        cannotKillRomList.add("oneplus");
    }
    
    /**
     * <获取实例>
     * @return 实例
     */
    public static DeviceBuildMgr getInstance() {
        // Double-checked locking: the outer check avoids taking instanceLock once the instance
        // exists. The inner check stops two threads that both saw null from building two
        // instances. Because the field is volatile, no thread sees the reference before the
        // constructor has filled both lists.
        if(instance == null) {
            synchronized (instanceLock) {
                if(instance == null) {
                    instance = new DeviceBuildMgr();
                }
            }
        }
        
        return instance;
    }
    
    /**
     * <根据rom属性key值获取rom名称>
     * @return rom名称
     */
    public final String getRomName() {
        // When CommonUtils.isTosBrand reports true, the table is not consulted at all and a fixed
        // name is returned.
        boolean isTosRsp = CommonUtils.isTosBrand();
        String romName = "";
        if(!isTosRsp) {
            int itemCount = romInfoList.size();
            // The first entry that passes any of the three tests is returned at once, so later
            // entries are never checked.
            for(int itemIndex=0;itemIndex<itemCount;itemIndex++) {
                RomInfo romInfo = romInfoList.get(itemIndex);
                String specialFromPrpname = "";
                String propertyKey = romInfo.getPropertyKey();
                
                // 获取特殊属性值
                if(!TextUtils.isEmpty(propertyKey)) {
                    QRomLog.d(TAG, "getRomNameFromProperty, special = " + propertyKey);
                    // The value is read through CommonUtils with the global application context.
                    // Any non-empty value counts as a match, whatever it contains.
                    specialFromPrpname = CommonUtils.getSystemProperty(GlobalObj.g_appContext, propertyKey);
                }
                
                // 特殊属性值存在，rom = 当前rom
                if(!TextUtils.isEmpty(specialFromPrpname)) {
                    QRomLog.d(TAG, "special from prop is " + specialFromPrpname + ", rom name is " + romInfo.getRomName());
                    romName = romInfo.getRomName();
                } else {
                    // 判断brand
                    String rspBrand = romInfo.getBrand();
                    String brandFromRsp = "";
                    // Build.BRAND is only compared when the entry has a brand. Otherwise
                    // brandFromRsp stays empty and the manufacturer test decides.
                    if(!TextUtils.isEmpty(rspBrand)) {
                        brandFromRsp = Build.BRAND;
                    }
                    
                    if(!TextUtils.isEmpty(brandFromRsp) && rspBrand.equalsIgnoreCase(brandFromRsp)) {
                        QRomLog.d(TAG, "getRomNameFromProperty, brand is " + brandFromRsp);
                        romName = romInfo.getRomName();
                    } else {                       
                        // 判断manufacturer
                        String manufactuerRsp = romInfo.getManufacturer();
                        // Worked case: a phone with brand HONOR, manufacturer HUAWEI and no emui
                        // property fails the xiaomi, samsung and oppo entries. On the huawei entry
                        // it fails the brand test (huawei vs HONOR) but passes here, so getRomName
                        // returns huawei.
                        if(!TextUtils.isEmpty(manufactuerRsp)) {
                            String manufactuerFromRsp = Build.MANUFACTURER;
                            if(!TextUtils.isEmpty(manufactuerFromRsp) && manufactuerRsp.equalsIgnoreCase(manufactuerFromRsp)) {
                                QRomLog.d(TAG, "getRomNameFromProperty, manufactuer is " + manufactuerFromRsp);
                                romName = romInfo.getRomName();
                            } else {
                                romName = "";
                            }
                        } else {
                            romName = "";
                        }
                           
                    }
                }
                
                // 获取到romName，直接返回
                if(!TextUtils.isEmpty(romName)) {
                    return romInfo.getRomName();
                }
            }
            
            // 从RomInfo中没有获取到romName，说明是其他rom
            if(TextUtils.isEmpty(romName)) {
                QRomLog.d(TAG, "getRomName, rom name = other");
                romName = "other";
            } else {
                QRomLog.d(TAG, "getRomName, rom name = " + romName);
            }
        } else {
            QRomLog.d(TAG, "getRomName, romName = tos");
            romName = "TencentOS";
        }
        
        return romName;
    }
    
    /**
     * 标记第一次打开应用
     * @param valueToSet 未使用
     */
    public static void markFirstOpenDone(boolean valueToSet) {
        int mode = Context.MODE_PRIVATE;
        // All three preference methods use this file name and MODE_PRIVATE, so the keys written
        // here are the ones needShowRemind reads.
        SharedPreferences.Editor editor = GlobalObj.g_appContext.getSharedPreferences("name_open_home_activity", mode).edit();
        // This key is only ever written as false. Until this runs, needShowRemind treats each call
        // as the first open and returns false.
        editor.putBoolean("is_first", false);
        // commit writes synchronously on the calling thread, so the flag is stored before the
        // method returns; its boolean result is not checked.
        editor.commit();
    }
    
    /**
     * 点击提醒标志
     * @param valueToSet 未使用
     */
    public static void markRemindClicked(boolean valueToSet) {
        int mode = Context.MODE_PRIVATE;
        SharedPreferences.Editor editor = GlobalObj.g_appContext.getSharedPreferences("name_open_home_activity", mode).edit();
        editor.putBoolean("need_show", false);
        editor.commit();
    }
    
    /**
     * <是否需要显示提醒>
     * @return true 需要显示 false 不需要显示
     */
    public final boolean needShowRemind() {
        int mode = Context.MODE_PRIVATE;
        // This defaults to true when the key is absent, so the reminder stays hidden until
        // markFirstOpenDone has run once.
        boolean isFirst = GlobalObj.g_appContext.getSharedPreferences("name_open_home_activity", mode).getBoolean("is_first", true);
        if(isFirst) {
            QRomLog.d(TAG, "getNeedShowRemind, this is first open, do not need show remind!");
            return false;
        }
        
        // This also defaults to true, so a reminder is due after the first open until
        // markRemindClicked stores false.
        boolean isNeedShow = GlobalObj.g_appContext.getSharedPreferences("name_open_home_activity", mode).getBoolean("need_show", true);
        if(!isNeedShow) {
            QRomLog.d(TAG, "getNeedShowRemind, this tips is clicked before, do not need show again!");
            return false;
        }

        boolean isInCanotkillDmRomList;
        
        // getRomName is run again on every call, so system properties are read each time.
        String currentRom = getRomName();
        
        if(TextUtils.isEmpty(currentRom)) {
            QRomLog.e(TAG, "isInCanotKillDmRomList, rom name is empty!");
            isInCanotkillDmRomList = false;
        } else {
            if(cannotKillRomList.contains(currentRom)) {
                isInCanotkillDmRomList = true;
            } else {
                isInCanotkillDmRomList = false;
            }
        }
        
        if(isInCanotkillDmRomList) {
            QRomLog.d(TAG, "getNeedShowRemind, isInCanotKillDmRomList rom name = " + currentRom + ", do not need show remind!");
            return false;
        }
        
        // Reaching here means the first open is done, the reminder was never clicked, and the ROM
        // is not coolpad, lg, lenovo or oneplus.
        return true;
    }
}
