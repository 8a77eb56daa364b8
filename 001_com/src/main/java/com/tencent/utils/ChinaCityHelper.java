package com.tencent.utils;

import android.text.TextUtils;

import com.tencent.tws.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a searchable city list and a separate list of major cities. Both are filled once, in the
 * constructor.
 */
public class ChinaCityHelper {

    /**
     * 用于匹配的城市
     */
    private final List<City> mCityList = new ArrayList<City>(3584);
    /**
     * 主要城市
     */
    public final List<City> mMajorCityList = new ArrayList<City>(9);

    public ChinaCityHelper(){
        init();
    }

    /**
     * Returns at most 16 matches.
     */
    public List<City> query(String name){
        return query(name, 16);
    }

    /**
     * Returns matches in list order and stops at maxSize. A null name, a blank name, or a maxSize
     * of zero gives an empty list. Only mCityList is searched, not mMajorCityList.
     */
    public List<City> query(String name, int maxSize){
        List<City> cityList = new ArrayList<City>(maxSize);

        if (name != null){
            name = name.trim();
            if (!TextUtils.isEmpty(name) && maxSize > 0) {
                // The name is lowercased so that typed pinyin in any case can match the lowercase
                // codes.
                name = name.toLowerCase();
                for (City city : mCityList) {
                    if (city.match(name)) {
                        cityList.add(city);
                        if (cityList.size() >= maxSize) {
                            break;
                        }
                    }
                }
            }
        }
        return cityList;
    }

    private void init(){
        loadMajorCity();
        loadPart1();
        loadPart2();
        loadPart3();
    }

    private void loadMajorCity(){
        // Municipalities have an empty province. Abbreviations are not unique: 深圳市 and 苏州市 are
        // both "szs".
        mMajorCityList.add(new City("", getString(R.string.province_beijing),"bj", "beijing"));
        mMajorCityList.add(new City("", getString(R.string.province_shanghai),"sh", "shanghai"));
        mMajorCityList.add(new City(getString(R.string.province_guangdong),"广州市","gzs", "guangzhoushi"));
        mMajorCityList.add(new City(getString(R.string.province_guangdong),"深圳市","szs", "shenzhenshi"));
        mMajorCityList.add(new City(getString(R.string.province_hubei), getString(R.string.city_wuhanshi),"whs", "wuhanshi"));

        mMajorCityList.add(new City(getString(R.string.province_jiangsu),"南京市","njs", "nanjingshi"));
        mMajorCityList.add(new City(getString(R.string.province_zhejiang),"杭州市","hzs", "hangzhoushi"));
        mMajorCityList.add(new City(getString(R.string.province_shanxi), getString(R.string.city_xianshi),"xas", "xianshi"));
        mMajorCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs", "zhengzhoushi"));
        mMajorCityList.add(new City(getString(R.string.province_sichuan),"成都市","cds", "chengdushi"));
        mMajorCityList.add(new City("",getString(R.string.province_tianjing),"tj", "tianjin"));
        mMajorCityList.add(new City(getString(R.string.province_hunan),"长沙市","css", "changshashi"));
        mMajorCityList.add(new City(getString(R.string.province_jiangsu),"苏州市","szs", "suzhoushi"));
        mMajorCityList.add(new City("","重庆","cq", "chongqing"));
        mMajorCityList.add(new City(getString(R.string.province_jiangsu),"无锡市","wxs", "wuxishi"));
        mMajorCityList.add(new City(getString(R.string.province_shandong),"济南市","jns", "jinanshi"));
        mMajorCityList.add(new City(getString(R.string.province_liaoning),"大连市","dls", "dalianshi"));
        mMajorCityList.add(new City(getString(R.string.province_fujian),"厦门市","xms", "xiamenshi"));
    }

}
