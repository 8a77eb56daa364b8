/*
 * Builds an in-memory table of Chinese cities and their districts, counties, towns and banners,
 * each tagged with short initials and full pinyin, and answers type-ahead searches over it. The
 * constructor fills two lists in a fixed order: a short list of major cities for display, then the
 * large search list in two loading passes. Some province and city names come from Android string
 * resources through the global application context, so that context must exist first. query trims
 * and lowercases the text, walks the search list in insertion order, and asks each City whether it
 * matches, stopping at the result cap. City also converts itself to and from a comma-separated
 * string and defines display text, equality and hashing over province, city and area only.
 */
package com.tencent.utils;

import android.text.TextUtils;

import com.tencent.tws.R;
import com.tencent.tws.framework.global.GlobalObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two lists that the shown code only adds to during construction. mCityList is the private
 * search table and starts with a large initial capacity, so the thousands of adds in the loaders
 * rarely regrow the backing array. mMajorCityList is public, and query never reads it. Every entry
 * is built inside the constructor, so each instance carries its own full copy of the table, and
 * creating one is far costlier than calling query on one already built.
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

    /**
     * Loads everything synchronously, so the calling thread waits until every entry exists.
     * Several names are resolved through getString, which reads GlobalObj.g_appContext. That field
     * must already hold a usable Context; otherwise the first resource lookup throws and no helper
     * is produced.
     */
    public ChinaCityHelper(){
        init();
    }

    /**
     * Caps the results at 16. For example query("shi") returns only the first sixteen entries in
     * list order whose initials or pinyin contain shi, although many more in the table would
     * match.
     */
    public List<City> query(String name){
        return query(name, 16);
    }

    /**
     * Returns a fresh list on every call and never null, so callers may keep or change it.
     * Matching is substring containment, not prefix matching, and there is no ranking: the first
     * maxSize hits in insertion order are returned. A null name, a name that is empty after
     * trimming, or a maxSize of zero gives an empty list without scanning the table.
     */
    public List<City> query(String name, int maxSize){
        // Capacity equals the cap, because the loop never adds more than maxSize elements.
        List<City> cityList = new ArrayList<City>(maxSize);

        // Null input is treated like an empty search, so a caller can pass null and still get an
        // empty list back.
        if (name != null){
            // Trimming first means " bj " searches as "bj", and a string of only spaces becomes
            // empty and is rejected by the next check.
            name = name.trim();
            // Because the emptiness test runs on the trimmed text, input of only blanks never
            // reaches the scan. A maxSize of zero also stops here, so no entry is examined and the
            // empty list from above is returned.
            if (!TextUtils.isEmpty(name) && maxSize > 0) {
                // All stored initials and pinyin are lowercase ASCII, so lowering the input lets
                // "BJ" or "Bj" match the Beijing entry's bj. Chinese characters have no case and
                // pass through unchanged, so Chinese input reaches match exactly as typed after
                // trimming.
                name = name.toLowerCase();
                // Scans only mCityList, in the order the loaders appended it. Entries from
                // loadPart1 therefore always come before those from loadPart2 in the result, and
                // within a city the city-level entry comes before its districts.
                for (City city : mCityList) {
                    // Each entry decides on its own whether to look at its area or its city
                    // fields. So searching a city's Chinese name returns the city-level entry, not
                    // all of its districts. Example: "长沙" matches the 长沙市 entry, which has no
                    // area, and the 长沙县 entry, whose area contains 长沙, but not 岳麓区, whose area
                    // does not.
                    if (city.match(name)) {
                        cityList.add(city);
                        // The size check follows each add, so exactly maxSize items are collected
                        // before the loop breaks. With maxSize 1 the scan ends right after the
                        // first hit, and later entries are never examined.
                        if (cityList.size() >= maxSize) {
                            break;
                        }
                    }
                }
            }
        }
        // When nothing matches, the list is empty, not null.
        return cityList;
    }

    /**
     * Call order decides result order: loadMajorCity fills only the separate major list, then
     * loadPart1 and loadPart2 append to mCityList one after the other. Any entry from the first
     * part therefore precedes any entry from the second part in every query result.
     */
    private void init(){
        loadMajorCity();
        loadPart1();
        loadPart2();
    }

    /**
     * Builds the fixed list of prominent cities in the order a caller would show them. Each entry
     * uses the four-argument constructor, so it has city initials and pinyin but no area.
     * Municipalities get an empty province, which makes toString show just the city name. These
     * are separate objects from the city-level entries in mCityList, but equals compares only
     * province, city and area, so a major entry equals its search-list counterpart whenever those
     * three strings agree.
     */
    private void loadMajorCity(){
        // The city text comes from the same resource that loadPart1 uses for Beijing, so both
        // lists hold the same string within one construction.
        mMajorCityList.add(new City("", getString(R.string.province_beijing),"bj", "beijing"));
        mMajorCityList.add(new City("", getString(R.string.province_shanghai),"sh", "shanghai"));
        // Guangzhou and Shenzhen take only their province from a resource. Their city names are
        // literals and do not vary with the device language.
        mMajorCityList.add(new City(getString(R.string.province_guangdong),"广州市","gzs", "guangzhoushi"));
        mMajorCityList.add(new City(getString(R.string.province_guangdong),"深圳市","szs", "shenzhenshi"));
        // Wuhan's city name is read from a resource here, as it is for the Wuhan entries in the
        // search list.
        mMajorCityList.add(new City(getString(R.string.province_hubei), getString(R.string.city_wuhanshi),"whs", "wuhanshi"));

        // From here most entries pair a province resource with a literal city name, matching the
        // form the search list uses for the same cities.
        mMajorCityList.add(new City(getString(R.string.province_jiangsu),"南京市","njs", "nanjingshi"));
        mMajorCityList.add(new City(getString(R.string.province_zhejiang),"杭州市","hzs", "hangzhoushi"));
        // Both province and city text come from resources for this entry.
        mMajorCityList.add(new City(getString(R.string.province_shanxi), getString(R.string.city_xianshi),"xas", "xianshi"));
        mMajorCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs", "zhengzhoushi"));
        mMajorCityList.add(new City(getString(R.string.province_sichuan),"成都市","cds", "chengdushi"));
        // Tianjin is stored like Beijing and Shanghai: an empty province and the resource name in
        // the city slot. save therefore writes a single space before the first comma.
        mMajorCityList.add(new City("",getString(R.string.province_tianjing),"tj", "tianjin"));
        mMajorCityList.add(new City(getString(R.string.province_hunan),"长沙市","css", "changshashi"));
        // 苏州市 has the same initials, szs, as 深圳市 above. The major list is never searched by query,
        // so it makes no difference here.
        mMajorCityList.add(new City(getString(R.string.province_jiangsu),"苏州市","szs", "suzhoushi"));
        // Chongqing's name is the literal 重庆 without 市, the same text as its search-list entries,
        // so equals pairs the two.
        mMajorCityList.add(new City("","重庆","cq", "chongqing"));
        mMajorCityList.add(new City(getString(R.string.province_jiangsu),"无锡市","wxs", "wuxishi"));
        mMajorCityList.add(new City(getString(R.string.province_shandong),"济南市","jns", "jinanshi"));
        mMajorCityList.add(new City(getString(R.string.province_liaoning),"大连市","dls", "dalianshi"));
        mMajorCityList.add(new City(getString(R.string.province_fujian),"厦门市","xms", "xiamenshi"));
    }

    /**
     * Appends the first half of the search table city by city. Each city gets one four-argument
     * entry with no area, followed by one seven-argument entry per district, county or town, which
     * repeats the city's four fields. loadPart2 continues the same layout in a more compact style.
     * Because matching uses list position, moving a block changes which entries fill a capped
     * result first.
     */
    private void loadPart1() {
        // City-level entry for Beijing. With no area, match compares Chinese input with the city
        // field, which holds the resource text, and Latin input with bj or beijing. Typing "bj"
        // hits this entry and also later entries whose own area initials contain bj, such as 滨江区
        // with bjq. The Beijing district entries below do not match bj, because match checks only
        // their area fields.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing"
        ));
        // District entries repeat the city's province, name, initials and pinyin, then add the
        // district's own. Since match uses the area fields whenever both romanised area fields are
        // present, "dcq" or "dongcheng" reaches 东城区 but "bj" does not. The repeated city fields
        // still serve display: toString gives the district followed by the resource city name in
        // parentheses.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "东城区" , "dcq",
                "dongchengqu"
        ));
        // Initials are not unique across the table. xcq also belongs to 新城区 in 西安市 and 呼和浩特市, to
        // 下城区 in 杭州市 and to 相城区 in 苏州市. query("xcq") returns all of them in list order, this entry
        // first because it was added earliest.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "西城区" , "xcq",
                "xichengqu"
        ));
        // 朝阳 also names a district of 长春市 and the city 朝阳市 in 辽宁 further down. A Chinese search
        // for 朝阳 returns this district first, then the others as the scan reaches them. It also
        // returns 朝阳县, whose area contains the same two characters.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "朝阳区" , "cyq",
                "chaoyangqu"
        ));
        // ftq is also the initials of 福田区 in 深圳市, so "ftq" returns both. Typing the fuller pinyin
        // "fengtai" or "futian" narrows the result to one, because area_pinyin is checked
        // alongside area_py.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "丰台区" , "ftq",
                "fengtaiqu"
        ));
        // Area pinyin is matched by substring, so "jingshan" or "shanqu" finds this entry through
        // shijingshanqu. The same holds for any fragment of it, which is why short Latin queries
        // return many unrelated places.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "石景山区" , "sjsq",
                "shijingshanqu"
        ));
        // hdq recurs for 河东区 in 天津 and 临沂, 花都区 in 广州市 and 黄岛区 in 青岛市. query("hdq") lists this
        // entry first because it was added earliest.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "海淀区" , "hdq",
                "haidianqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "门头沟区" , "mtgq",
                "mentougouqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "房山区" , "fsq",
                "fangshanqu"
        ));
        // 通州区 also exists under 南通市 with the same name, initials and pinyin. A Chinese search for
        // 通州 returns both, and toString tells them apart only through the city in parentheses.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "通州区" , "tzq",
                "tongzhouqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "顺义区" , "syq",
                "shunyiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "昌平区" , "cpq",
                "changpingqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "大兴区" , "dxq",
                "daxingqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "怀柔区" , "hrq",
                "huairouqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "平谷区" , "pgq",
                "pingguqu"
        ));
        // County names keep the 县 suffix, and their pinyin ends in xian. A query for "xian"
        // therefore matches this entry and almost every county after it. With the default cap of
        // 16, such a query fills up with counties and districts from the first few cities, such as
        // this one and 奉贤区 in 上海, before it reaches cities further down the list.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "密云县" , "myx",
                "miyunxian"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "延庆县" , "yqx",
                "yanqingxian"
        ));
        // City-level entry for Tianjin; its city text is the resource value, and its initials are
        // tj. query("tj") returns this entry, then later area entries whose initials contain tj,
        // such as 台江区 (tjq) in 福州市 and 同江市 (tjs). The Tianjin district entries below are skipped,
        // because match looks only at their own area fields.
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin"
        ));
        // hpq is shared by five entries: this 和平区, 黄浦区 in 上海, 黄埔区 in 广州市, 黄陂区 in 武汉 and 和平区 in
        // 沈阳市. query("hpq") returns them in exactly that order, because that is the order they
        // were added.
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "和平区" , "hpq",
                "hepingqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "河东区" , "hdq",
                "hedongqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "河西区" , "hxq",
                "hexiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "南开区" , "nkq",
                "nankaiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "红桥区" , "hqq",
                "hongqiaoqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "河北区" , "hbq",
                "hebeiqu"
        ));
        // dlq also belongs to 东陵区 in 沈阳市, 道里区 in 哈尔滨市 and 带岭区 in 伊春市. Only pinyin such as dongli
        // or daoli separates them in a Latin search.
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "东丽区" , "dlq",
                "dongliqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "西青区" , "xqq",
                "xiqingqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "津南区" , "jnq",
                "jinnanqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "北辰区" , "bcq",
                "beichenqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "武清区" , "wqq",
                "wuqingqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "宝坻区" , "bdq",
                "baodiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "滨海新区" , "bhxq",
                "binhaixinqu"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "宁河县" , "nhx",
                "ninghexian"
        ));
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "静海县" , "jhx",
                "jinghaixian"
        ));
        // Single-character county names give two-letter initials. jx also belongs to 景县, 吉县, 绛县
        // and 泾县 further on, and is contained in longer initials such as jxx and jxq. So
        // query("jx") returns a long run of entries, and the cap usually ends it before later
        // cities are reached.
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "蓟县" , "jx",
                "jixian"
        ));
        // City-level entry for Shanghai, with initials sh. Very short Latin input matches many
        // pinyin fragments. query("sh") returns 石景山区, 房山区 and 顺义区 before this entry, because their
        // area pinyin contains sh and they were added earlier. The Shanghai district entries below
        // never match sh, because match uses their own area fields.
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai"
        ));
        // 黄浦区 here and 黄埔区 in 广州市 differ by one character. A Chinese search separates them, but
        // their initials (hpq) and pinyin (huangpuqu) are identical, so a Latin search cannot.
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "黄浦区" , "hpq",
                "huangpuqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "徐汇区" , "xhq",
                "xuhuiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "长宁区" , "cnq",
                "changningqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "静安区" , "jaq",
                "jinganqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "普陀区" , "ptq",
                "putuoqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "闸北区" , "zbq",
                "zhabeiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "虹口区" , "hkq",
                "hongkouqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "杨浦区" , "ypq",
                "yangpuqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "闵行区" , "mhq",
                "minhangqu"
        ));
        // 宝山区 also exists under 双鸭山市 with identical name, initials and pinyin. Every search that
        // finds one finds the other, and toString shows the differing city in parentheses.
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "宝山区" , "bsq",
                "baoshanqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "嘉定区" , "jdq",
                "jiadingqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "金山区" , "jsq",
                "jinshanqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "松江区" , "sjq",
                "songjiangqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "青浦区" , "qpq",
                "qingpuqu"
        ));
        // The pinyin fengxianqu contains xian, so a query for "xian" matches this district
        // although it is not a county. This shows that substring matching ignores word boundaries.
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "奉贤区" , "fxq",
                "fengxianqu"
        ));
        // Four-character names get four-letter initials. Substring matching means "pdx" or "dxq"
        // also reaches this entry, while a single letter such as "p" matches a very large share of
        // the table.
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "浦东新区" , "pdxq",
                "pudongxinqu"
        ));
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "崇明县" , "cmx",
                "chongmingxian"
        ));
        // City-level entry for 深圳市, province from a resource and city as a literal. Its initials
        // szs also belong to 尚志市, 苏州市, 深州市, 朔州市, 嵊州市, 宿州市, 松滋市 and 随州市. query("szs") returns this
        // entry first because it was added earliest; its own districts do not match, since their
        // area_py values are used instead.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong)  ,"深圳市" ,
                "szs" , "shenzhenshi",
                "福田区" , "ftq",
                "futianqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "罗湖区" , "lhq",
                "luohuqu"
        ));
        // 南山区 also appears under 鹤岗市 with the same initials and pinyin. A Chinese search for 南山
        // returns both, this one first.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "南山区" , "nsq",
                "nanshanqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "宝安区" , "baq",
                "baoanqu"
        ));
        // lgq is shared with 萝岗区 in 广州市 and 龙港区 in 葫芦岛市. longgang is also the pinyin of both 龙岗区
        // and 龙港区, so even the full pinyin returns two entries.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "龙岗区" , "lgq",
                "longgangqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "盐田区" , "ytq",
                "yantianqu"
        ));
        // City-level entry for 广州市. Its initials gzs also belong to 盖州市 and 赣州市 further on, so
        // query("gzs") returns this entry first. The Chinese 广州 matches only this entry, because
        // none of its district names contain those characters.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "越秀区" , "yxq",
                "yuexiuqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "荔湾区" , "lwq",
                "liwanqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "海珠区" , "hzq",
                "haizhuqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "天河区" , "thq",
                "tianhequ"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "白云区" , "byq",
                "baiyunqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "黄埔区" , "hpq",
                "huangpuqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "番禺区" , "pyq",
                "panyuqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "花都区" , "hdq",
                "huaduqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "南沙区" , "nsq",
                "nanshaqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "萝岗区" , "lgq",
                "luogangqu"
        ));
        // County-level cities use the area slot just like districts. toString shows 增城市 followed
        // by 广州市 in parentheses, and save writes all three names. match treats the entry like any
        // other area, using 增城市, zcs and zengchengshi.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "增城市" , "zcs",
                "zengchengshi"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "从化市" , "chs",
                "conghuashi"
        ));
        // City-level entry for Wuhan, with both province and city text from resources. A Chinese
        // search for the city compares against that resource text. Its initials whs also belong to
        // 乌海市, 芜湖市, 威海市 and 卫辉市, so query("whs") returns this entry first and those later.
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "江岸区" , "jaq",
                "jianganqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "武昌区" , "wcq",
                "wuchangqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "江汉区" , "jhq",
                "jianghanqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "硚口区" , "qkq",
                "qiaokouqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "汉阳区" , "hyq",
                "hanyangqu"
        ));
        // 青山区 also exists under 包头市 with the same initials and pinyin, so both appear for 青山 or
        // qingshan.
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "青山区" , "qsq",
                "qingshanqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "洪山区" , "hsq",
                "hongshanqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "东西湖区" , "dxhq",
                "dongxihuqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "汉南区" , "hnq",
                "hannanqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "蔡甸区" , "cdq",
                "caidianqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "江夏区" , "jxq",
                "jiangxiaqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "黄陂区" , "hpq",
                "huangpiqu"
        ));
        mCityList.add(new City(getString(R.string.province_hubei) ,getString(R.string.city_wuhanshi) ,
                "whs" , "wuhanshi",
                "新洲区" , "xzq",
                "xinzhouqu"
        ));
        // City-level entry for 南京市. The pinyin nanjing is also contained in nanjingxian of 南靖县 in
        // 漳州市. query("nanjing") therefore returns this entry and then that county, although the
        // Chinese names differ.
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "玄武区" , "xwq",
                "xuanwuqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "秦淮区" , "qhq",
                "qinhuaiqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "建邺区" , "jyq",
                "jianyequ"
        ));
        // 鼓楼区 occurs under 南京市, 福州市, 徐州市 and 开封市 with identical fields apart from the city. A
        // search for 鼓楼 or glq returns all four in that order, and toString distinguishes them by
        // the city in parentheses.
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "鼓楼区" , "glq",
                "gulouqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "浦口区" , "pkq",
                "pukouqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "栖霞区" , "qxq",
                "qixiaqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "雨花台区" , "yhtq",
                "yuhuataiqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "江宁区" , "jnq",
                "jiangningqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "六合区" , "lhq",
                "luhequ"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "溧水区" , "lsq",
                "lishuiqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"南京市" ,
                "njs" , "nanjingshi",
                "高淳区" , "gcq",
                "gaochunqu"
        ));
        // City-level entry for 杭州市. hzs also belongs to 霍州市, 湖州市 and 菏泽市, but the full pinyin
        // hangzhou is unique here. Typing more letters is the only way to narrow such a collision.
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "拱墅区" , "gsq",
                "gongshuqu"
        ));
        // xhq is among the most reused initials. It also belongs to 徐汇区, 新华区, 宣化区, 镶黄旗, 溪湖区, 细河区
        // and another 西湖区 in 南昌市, so a capped query("xhq") lists entries in table order, with no
        // preference for the one meant.
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "西湖区" , "xhq",
                "xihuqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "上城区" , "scq",
                "shangchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "下城区" , "xcq",
                "xiachengqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "江干区" , "jgq",
                "jiangganqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "滨江区" , "bjq",
                "binjiangqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "余杭区" , "yhq",
                "yuhangqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "萧山区" , "xsq",
                "xiaoshanqu"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "建德市" , "jds",
                "jiandeshi"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "富阳市" , "fys",
                "fuyangshi"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "临安市" , "las",
                "linanshi"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "桐庐县" , "tlx",
                "tongluxian"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "淳安县" , "cax",
                "chunanxian"
        ));
        // City-level entry for 西安, with both province and city text from resources. Its pinyin
        // xianshi contains xian, so a "xian" query reaches it only after the counties above whose
        // pinyin ends in xian. With the default cap of 16 it still appears, because fewer than
        // sixteen earlier entries contain xian.
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "未央区" , "wyq",
                "weiyangqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "莲湖区" , "lhq",
                "lianhuqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "新城区" , "xcq",
                "xinchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "碑林区" , "blq",
                "beilinqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "雁塔区" , "ytq",
                "yantaqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "灞桥区" , "bqq",
                "baqiaoqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "阎良区" , "ylq",
                "yanliangqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "临潼区" , "ltq",
                "lintongqu"
        ));
        // 长安区 with initials caq occurs again under 石家庄市, and caq is also the initials of 崇安区 in
        // 无锡市. A Chinese search for 长安 also returns 长安镇 in 东莞市, whose area contains the same
        // characters.
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "长安区" , "caq",
                "changanqu"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "高陵县" , "glx",
                "gaolingxian"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "蓝田县" , "ltx",
                "lantianxian"
        ));
        // hx is contained in the longer initials hxq of 河西区 in 天津, which was added earlier. So
        // query("hx") returns 河西区 before this county, and later also 横县, 和县 and 滑县.
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "户县" , "hx",
                "huxian"
        ));
        mCityList.add(new City(getString(R.string.province_shangxi) ,getString(R.string.city_xianshi) ,
                "xas" , "xianshi",
                "周至县" , "zzx",
                "zhouzhixian"
        ));
        // City-level entry for 郑州市, province from a resource. Its initials zzs also belong to 涿州市,
        // 漳州市, 枣庄市 and 株洲市. query("zzs") lists them in table order after this one.
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "中原区","zyq","zhongyuanqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "金水区","jsq","jinshuiqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "二七区","eqq","erqiqu"
        ));
        // A Chinese search for 回族 matches this district and, further on, 孟村回族自治县, 大厂回族自治县,
        // 寻甸回族彝族自治县, 顺河回族区 and 瀍河回族区. Each matches because its own area contains the text.
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "管城回族区","gchzq","guanchenghuizuqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "上街区","sjq","shangjiequ"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "惠济区","hjq","huijiqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "巩义市","gys","gongyishi"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "新郑市","xzs","xinzhengshi"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "新密市","xms","xinmishi"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "登封市","dfs","dengfengshi"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "荥阳市","xys","xingyangshi"
        ));
        mCityList.add(new City(getString(R.string.province_henan),"郑州市","zzs","zhengzhoushi",
                "中牟县","zmx","zhongmuxian"
        ));
        // City-level entry for 成都市, whose province is the literal 四川 here while the major list
        // reads it from a resource. match ignores the province, so search results are unaffected,
        // but equals compares it. toString gives 成都市 followed by 四川 in parentheses. The initials
        // cds also belong to 承德市 further on.
        mCityList.add(new City("四川","成都市","cds","chengdushi"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "武侯区","whq","wuhouqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "青羊区","qyq","qingyangqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "锦江区","jjq","jinjiangqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "金牛区","jnq","jinniuqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "成华区","chq","chenghuaqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "龙泉驿区","lqyq","longquanyiqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "青白江区","qbjq","qingbaijiangqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "新都区","xdq","xinduqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "温江区","wjq","wenjiangqu"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "都江堰市","djys","dujiangyanshi"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "彭州市","pzs","pengzhoushi"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "邛崃市","qls","qionglaishi"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "崇州市","czs","chongzhoushi"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "金堂县","jtx","jintangxian"
        ));
        // The two-letter initials px also belong to 蒲县 and 沛县, and px is contained in longer
        // initials such as pxx and pxs. Short county names therefore rarely come back alone from a
        // Latin search.
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "郫县","px","pixian"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "新津县","xjx","xinjinxian"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "双流县","slx","shuangliuxian"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "蒲江县","pjx","pujiangxian"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "大邑县","dyx","dayixian"
        ));
        // 东莞市 is filled with towns (镇) instead of districts; they occupy the same area slot and
        // behave identically in match and toString. The city initials dgs also belong to 东港市 in
        // 丹东市, which appears later in query results.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "石龙镇" , "slz",
                "shilongzhen"
        ));
        // hmz is shared by 虎门镇 here and 洪梅镇 a few entries later in the same city. The two differ
        // only in pinyin (humenzhen and hongmeizhen), so a Latin search needs at least the first
        // syllable to tell them apart.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "虎门镇" , "hmz",
                "humenzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "中堂镇" , "ztz",
                "zhongtangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "麻涌镇" , "mcz",
                "macongzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "石碣镇" , "sjz",
                "shijiezhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "高埗镇" , "gbz",
                "gaobuzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "洪梅镇" , "hmz",
                "hongmeizhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "望牛墩镇" , "wndz",
                "wangniudunzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "道滘镇" , "djz",
                "daojiaozhen"
        ));
        // hjz is also the initials of 黄江镇 in this city. Both appear for query("hjz"), and only
        // area_pinyin separates them.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "厚街镇" , "hjz",
                "houjiezhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "沙田镇" , "stz",
                "shatianzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "长安镇" , "caz",
                "changanzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "寮步镇" , "lbz",
                "liaobuzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "大朗镇" , "dlz",
                "dalangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "黄江镇" , "hjz",
                "huangjiangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "大岭山镇" , "dlsz",
                "dalingshanzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "凤岗镇" , "fgz",
                "fenggangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "塘厦镇" , "tsz",
                "tangshazhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "谢岗镇" , "xgz",
                "xiegangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "清溪镇" , "qxz",
                "qingxizhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "常平镇" , "cpz",
                "changpingzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "桥头镇" , "qtz",
                "qiaotouzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "横沥镇" , "hlz",
                "henglizhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "樟木头镇" , "zmtz",
                "zhangmutouzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "东坑镇" , "dkz",
                "dongkengzhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "企石镇" , "qsz",
                "qishizhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "石排镇" , "spz",
                "shipaizhen"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "茶山镇" , "csz",
                "chashanzhen"
        ));
        // City-level entry for 沈阳市, with a literal province. sys is also the initials of 上虞市, 松原市
        // and 十堰市, so query("sys") returns this city first and the others as they come in the
        // table.
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "沈河区" , "shq",
                "shenhequ"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "皇姑区" , "hgq",
                "huangguqu"
        ));
        // A second 和平区, after the one in 天津. A Chinese search for 和平 returns both, the 天津 one
        // first; the city in toString is what tells them apart.
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "和平区" , "hpq",
                "hepingqu"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "大东区" , "ddq",
                "dadongqu"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "铁西区" , "txq",
                "tiexiqu"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "苏家屯区" , "sjtq",
                "sujiatunqu"
        ));
        // dlq here matches the initials of 东丽区, 道里区 and 带岭区, so query("dlq") mixes four different
        // districts. The pinyin donglingqu differs from dongliqu only by the ng, so "dongli"
        // matches both.
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "东陵区" , "dlq",
                "donglingqu"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "沈北新区" , "sbxq",
                "shenbeixinqu"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "于洪区" , "yhq",
                "yuhongqu"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "新民市" , "xms",
                "xinminshi"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "法库县" , "fkx",
                "fakuxian"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "辽中县" , "lzx",
                "liaozhongxian"
        ));
        mCityList.add(new City("辽宁" ,"沈阳市" ,
                "sys" , "shenyangshi",
                "康平县" , "kpx",
                "kangpingxian"
        ));
        // City-level entry for 哈尔滨市, with four-letter initials hebs. Short prefixes reach other
        // entries first: query("heb") returns 河北区 in 天津 before this city, because hebeiqu contains
        // heb and was added earlier.
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "松北区" , "sbq",
                "songbeiqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "道里区" , "dlq",
                "daoliqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "南岗区" , "ngq",
                "nangangqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "平房区" , "pfq",
                "pingfangqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "香坊区" , "xfq",
                "xiangfangqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "道外区" , "dwq",
                "daowaiqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "呼兰区" , "hlq",
                "hulanqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "阿城区" , "acq",
                "achengqu"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "双城市" , "scs",
                "shuangchengshi"
        ));
        // 尚志市 carries the initials szs, so query("szs") lists it among the 深圳市 and 苏州市 city
        // entries. Because it has its own area fields, it matches on szs as an area, not through
        // the Harbin city fields.
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "尚志市" , "szs",
                "shangzhishi"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "五常市" , "wcs",
                "wuchangshi"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "宾县" , "bx",
                "binxian"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "方正县" , "fzx",
                "fangzhengxian"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "通河县" , "thx",
                "tonghexian"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "巴彦县" , "byx",
                "bayanxian"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "延寿县" , "ysx",
                "yanshouxian"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "木兰县" , "mlx",
                "mulanxian"
        ));
        mCityList.add(new City("黑龙江" ,"哈尔滨市" ,
                "hebs" , "haerbinshi",
                "依兰县" , "ylx",
                "yilanxian"
        ));
        // City-level entry for 苏州市. Its pinyin suzhoushi is identical to that of 宿州市 in 安徽, so
        // query("suzhou") returns both city entries, this one first. Only the Chinese names 苏州 and
        // 宿州 tell them apart.
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "姑苏区" , "gsq",
                "gusuqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "虎丘区" , "hqq",
                "huqiuqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "吴中区" , "wzq",
                "wuzhongqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "相城区" , "xcq",
                "xiangchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "吴江区" , "wjq",
                "wujiangqu"
        ));
        // 常熟市 has the initials css, the same as 长沙市, and it is added earlier. So query("css")
        // returns 常熟市 before the 长沙市 city entry.
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "常熟市" , "css",
                "changshushi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "张家港市" , "zjgs",
                "zhangjiagangshi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "昆山市" , "kss",
                "kunshanshi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"苏州市" ,
                "szs" , "suzhoushi",
                "太仓市" , "tcs",
                "taicangshi"
        ));
        // City-level entry for 长沙市, initials css. The Chinese search 长沙 returns this entry and 长沙县
        // below, because that county's name contains the same two characters.
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "岳麓区" , "ylq",
                "yueluqu"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "芙蓉区" , "frq",
                "furongqu"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "天心区" , "txq",
                "tianxinqu"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "开福区" , "kfq",
                "kaifuqu"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "雨花区" , "yhq",
                "yuhuaqu"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "望城区" , "wcq",
                "wangchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "浏阳市" , "lys",
                "liuyangshi"
        ));
        // 长沙县 sits under 长沙市 and contains the city's name, so a Chinese search for the city also
        // returns this county. Its pinyin changshaxian also contains changsha.
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "长沙县" , "csx",
                "changshaxian"
        ));
        mCityList.add(new City(getString(R.string.province_hunan) ,"长沙市" ,
                "css" , "changshashi",
                "宁乡县" , "nxx",
                "ningxiangxian"
        ));
        // City-level entry for 石家庄市. Its initials sjzs contain sjz, which is also the full
        // initials of 石碣镇 in 东莞市. query("sjz") therefore returns 石碣镇 first, since it was added
        // earlier, then this city.
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "长安区","caq","changanqu"
        ));
        // 桥东区 and 桥西区 recur under 邢台市 and 张家口市 with identical fields apart from the city. A
        // Chinese search for 桥东 returns three entries, distinguished in toString only by the city
        // in parentheses.
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "桥东区","qdq","qiaodongqu"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "桥西区","qxq","qiaoxiqu"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "新华区","xhq","xinhuaqu"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "裕华区","yhq","yuhuaqu"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "井陉矿区","jxkq","jingxingkuangqu"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "鹿泉市","lqs","luquanshi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "辛集市","xjs","xinjishi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "藁城市","gcs","gaochengshi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "晋州市","jzs","jinzhoushi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "新乐市","xls","xinleshi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "深泽县","szx","shenzexian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "无极县","wjx","wujixian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "赵县","zx","zhaoxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "灵寿县","lsx","lingshouxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "高邑县","gyx","gaoyixian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "元氏县","ysx","yuanshixian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "赞皇县","zhx","zanhuangxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "平山县","psx","pingshanxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "井陉县","jxx","jingxingxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "栾城县","lcx","luanchengxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "正定县","zdx","zhengdingxian"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "行唐县","xtx","xingtangxian"
        ));
        // City-level entry for 福州市. Its pinyin fuzhoushi is identical to that of 抚州市 in 江西, and
        // the initials fzs also belong to 丰镇市. query("fuzhou") returns both city entries, this one
        // first.
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "鼓楼区","glq","gulouqu"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "台江区","tjq","taijiangqu"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "仓山区","csq","cangshanqu"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "马尾区","mwq","maweiqu"
        ));
        // The pinyin jinanqu contains jinan, so query("jinan") returns this district before the
        // 济南市 city entry, which is added later. Later, 金安区 in 六安市 has the same pinyin.
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "晋安区","jaq","jinanqu"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "福清市","fqs","fuqingshi"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "长乐市","cls","changleshi"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "闽侯县","mhx","minhouxian"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "闽清县","mqx","minqingxian"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "永泰县","ytx","yongtaixian"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "连江县","ljx","lianjiangxian"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "罗源县","lyx","luoyuanxian"
        ));
        mCityList.add(new City("福建","福州市","fzs","fuzhoushi",
                "平潭县","ptx","pingtanxian"
        ));
        // City-level entry for Chongqing with an empty province and the literal 重庆. A Chinese
        // search for "重庆市" finds nothing here, because contains needs the whole query inside the
        // stored name and the stored name lacks 市. toString shows just 重庆, since the province is
        // empty.
        mCityList.add(new City("","重庆","cq","chongqing"
        ));
        // query("cq") reaches this city entry only after earlier area entries whose initials
        // contain cq, such as 东城区 (dcq), 西城区 (xcq) and 北辰区 (bcq). With the default cap of 16,
        // short Latin queries are dominated by entries near the start of the table.
        mCityList.add(new City("","重庆","cq","chongqing",
                "渝中区","yzq","yuzhongqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "大渡口区","ddkq","dadukouqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "江北区","jbq","jiangbeiqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "南岸区","naq","nananqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "北碚区","bbq","beibeiqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "渝北区","ybq","yubeiqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "巴南区","bnq","bananqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "长寿区","csq","changshouqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "沙坪坝区","spbq","shapingbaqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "万州区","wzq","wanzhouqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "涪陵区","flq","fulingqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "黔江区","qjq","qianjiangqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "永川区","ycq","yongchuanqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "合川区","hcq","hechuanqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "江津区","jjq","jiangjinqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "九龙坡区","jlpq","jiulongpoqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "南川区","ncq","nanchuanqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "綦江区","qjq","qijiangqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "大足区","dzq","dazuqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "潼南县","tnx","tongnanxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "荣昌县","rcx","rongchangxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "璧山县","bsx","bishanxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "铜梁县","tlx","tongliangxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "梁平县","lpx","liangpingxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "开县","kx","kaixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "忠县","zx","zhongxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "城口县","ckx","chengkouxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "垫江县","djx","dianjiangxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "武隆县","wlx","wulongxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "丰都县","fdx","fengduxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "奉节县","fjx","fengjiexian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "云阳县","yyx","yunyangxian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "巫溪县","wxx","wuxixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "巫山县","wsx","wushanxian"
        ));
        // Autonomous county names give long initials that all end in zzzx, so query("zzzx")
        // returns every 自治县 entry in table order, up to the cap. A Chinese search for 土家族 matches
        // this county and later 秀山, 酉阳, 彭水, 五峰 and 长阳.
        mCityList.add(new City("","重庆","cq","chongqing",
                "石柱土家族自治县","sztjzzzx","shizhutujiazuzizhixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "秀山土家族苗族自治县","xstjzmzzzx","xiushantujiazumiaozuzizhixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "酉阳土家族苗族自治县","yytjzmzzzx","youyangtujiazumiaozuzizhixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "彭水苗族土家族自治县","psmztjzzzx","pengshuimiaozutujiazuzizhixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "北部新区","bbxq","beibuxinqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "两江新区","ljxq","liangjiangxinqu"
        ));
        // City-level entry for 无锡市. query("wuxi") returns 巫溪县 in 重庆 first, because wuxixian
        // contains wuxi and was added earlier, then this entry, and later 武乡县, whose wuxiangxian
        // also contains it.
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "崇安区" , "caq",
                "chonganqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "南长区" , "ncq",
                "nanchangqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "北塘区" , "btq",
                "beitangqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "锡山区" , "xsq",
                "xishanqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "惠山区" , "hsq",
                "huishanqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "滨湖区" , "bhq",
                "binhuqu"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "江阴市" , "jys",
                "jiangyinshi"
        ));
        mCityList.add(new City(getString(R.string.province_jiangsu) ,"无锡市" ,
                "wxs" , "wuxishi",
                "宜兴市" , "yxs",
                "yixingshi"
        ));
        // City-level entry for 济南市, initials jns. 济宁市 uses the same initials, and the pinyin jinan
        // also occurs in 晋安区 and 金安区, so both Latin forms return more than one place.
        mCityList.add(new City("山东","济南市","jns","jinanshi"
        ));
        // 市中区 occurs again under 枣庄市 and 济宁市. The three are identical in name, initials and
        // pinyin, so only the city part of toString tells them apart.
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "市中区","szq","shizhongqu"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "历下区","lxq","lixiaqu"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "天桥区","tqq","tianqiaoqu"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "槐荫区","hyq","huaiyinqu"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "历城区","lcq","lichengqu"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "长清区","cqq","changqingqu"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "章丘市","zqs","zhangqiushi"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "平阴县","pyx","pingyinxian"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "济阳县","jyx","jiyangxian"
        ));
        mCityList.add(new City("山东","济南市","jns","jinanshi",
                "商河县","shx","shanghexian"
        ));
        // City-level entry for 大连市, with a literal province. Its districts include 旅顺口区, whose
        // pinyin is written with v for ü.
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "西岗区" , "xgq",
                "xigangqu"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "中山区" , "zsq",
                "zhongshanqu"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "沙河口区" , "shkq",
                "shahekouqu"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "甘井子区" , "gjzq",
                "ganjingziqu"
        ));
        // ü is spelled v in the stored pinyin (lvshunkouqu), so typing "lv" matches this district,
        // while input containing ü takes the romanised branch and never matches. The same spelling
        // is used for 绿园区 and 吕梁市.
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "旅顺口区" , "lskq",
                "lvshunkouqu"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "金州区" , "jzq",
                "jinzhouqu"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "瓦房店市" , "wfds",
                "wafangdianshi"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "普兰店市" , "plds",
                "pulandianshi"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "庄河市" , "zhs",
                "zhuangheshi"
        ));
        mCityList.add(new City("辽宁" ,"大连市" ,
                "dls" , "dalianshi",
                "长海县" , "chx",
                "changhaixian"
        ));
        // City-level entry for 佛山市. fss is also the initials of 抚顺市 further on, while the pinyin
        // foshan is unique in the table.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"佛山市" ,
                "fss" , "foshanshi"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"佛山市" ,
                "fss" , "foshanshi",
                "禅城区" , "ccq",
                "chanchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"佛山市" ,
                "fss" , "foshanshi",
                "南海区" , "nhq",
                "nanhaiqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"佛山市" ,
                "fss" , "foshanshi",
                "顺德区" , "sdq",
                "shundequ"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"佛山市" ,
                "fss" , "foshanshi",
                "三水区" , "ssq",
                "sanshuiqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"佛山市" ,
                "fss" , "foshanshi",
                "高明区" , "gmq",
                "gaomingqu"
        ));
        // City-level entry for 厦门市. xms is also the initials of 新密市 and 新民市, both added earlier,
        // so query("xms") returns those two county-level cities before this one.
        mCityList.add(new City("福建","厦门市","xms","xiamenshi"
        ));
        mCityList.add(new City("福建","厦门市","xms","xiamenshi",
                "思明区","smq","simingqu"
        ));
        mCityList.add(new City("福建","厦门市","xms","xiamenshi",
                "海沧区","hcq","haicangqu"
        ));
        mCityList.add(new City("福建","厦门市","xms","xiamenshi",
                "湖里区","hlq","huliqu"
        ));
        mCityList.add(new City("福建","厦门市","xms","xiamenshi",
                "集美区","jmq","jimeiqu"
        ));
        mCityList.add(new City("福建","厦门市","xms","xiamenshi",
                "同安区","taq","tonganqu"
        ));
        mCityList.add(new City("福建","厦门市","xms","xiamenshi",
                "翔安区","xaq","xianganqu"
        ));
        // City-level entry for 南昌市. query("nanchang") first returns 南长区 in 无锡市, whose pinyin
        // nanchangqu contains the text and which was added earlier, then this city entry and the
        // 南昌县 entry below.
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "东湖区","dhq","donghuqu"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "西湖区","xhq","xihuqu"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "青云谱区","qypq","qingyunpuqu"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "湾里区","wlq","wanliqu"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "青山湖区","qshq","qingshanhuqu"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "新建县","xjx","xinjianxian"
        ));
        // 南昌县 contains the city's Chinese name, so a Chinese search for 南昌 returns both this
        // county and the city entry.
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "南昌县","ncx","nanchangxian"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "进贤县","jxx","jinxianxian"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "安义县","ayx","anyixian"
        ));
        // City-level entry for 太原市. tys as initials is unique among city entries, but "ty" alone
        // reaches 天元区, 汤原县 and others through their area initials.
        mCityList.add(new City("山西","太原市","tys","taiyuanshi"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "杏花岭区","xhlq","xinghualingqu"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "小店区","xdq","xiaodianqu"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "迎泽区","yzq","yingzequ"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "尖草坪区","jcpq","jiancaopingqu"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "万柏林区","wblq","wanbailinqu"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "晋源区","jyq","jinyuanqu"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "古交市","gjs","gujiaoshi"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "阳曲县","yqx","yangquxian"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "清徐县","qxx","qingxuxian"
        ));
        mCityList.add(new City("山西","太原市","tys","taiyuanshi",
                "娄烦县","lfx","loufanxian"
        ));
        // City-level entry for 长春市 with initials ccs, one letter away from 长沙市's css. Its 朝阳区 is
        // the second district of that name after Beijing's.
        mCityList.add(new City("吉林","长春市","ccs","changchunshi"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "朝阳区","cyq","chaoyangqu"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "宽城区","kcq","kuanchengqu"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "二道区","edq","erdaoqu"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "南关区","ngq","nanguanqu"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "绿园区","lyq","lvyuanqu"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "双阳区","syq","shuangyangqu"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "九台市","jts","jiutaishi"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "榆树市","yss","yushushi"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "德惠市","dhs","dehuishi"
        ));
        mCityList.add(new City("吉林","长春市","ccs","changchunshi",
                "农安县","nax","nonganxian"
        ));
        // City-level entry for 合肥市. The province is a literal for every 安徽 entry in the shown
        // code, unlike provinces such as 江苏 that come from resources.
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "蜀山区","ssq","shushanqu"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "庐阳区","lyq","luyangqu"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "瑶海区","yhq","yaohaiqu"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "包河区","bhq","baohequ"
        ));
        // 巢湖市 has the initials chs, as 从化市 in 广州市 does, so query("chs") returns 从化市 first.
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "巢湖市","chs","chaohushi"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "长丰县","cfx","changfengxian"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "肥东县","fdx","feidongxian"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "肥西县","fxx","feixixian"
        ));
        mCityList.add(new City("安徽","合肥市","hfs","hefeishi",
                "庐江县","ljx","lujiangxian"
        ));
        // City-level entry for 青岛市. qds is also the initials of 启东市 in 南通市, which is listed later.
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "市南区","snq","shinanqu"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "市北区","sbq","shibeiqu"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "李沧区","lcq","licangqu"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "崂山区","lsq","laoshanqu"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "城阳区","cyq","chengyangqu"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "黄岛区","hdq","huangdaoqu"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "即墨市","jms","jimoshi"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "胶州市","jzs","jiaozhoushi"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "平度市","pds","pingdushi"
        ));
        mCityList.add(new City("山东","青岛市","qds","qingdaoshi",
                "莱西市","lxs","laixishi"
        ));
        // City-level entry for 汕头市, province from a resource. Its 潮阳区 has initials cyq, as 朝阳区
        // does, although the Chinese names differ.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "金平区" , "jpq",
                "jinpingqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "濠江区" , "hjq",
                "haojiangqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "龙湖区" , "lhq",
                "longhuqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "潮阳区" , "cyq",
                "chaoyangqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "潮南区" , "cnq",
                "chaonanqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "澄海区" , "chq",
                "chenghaiqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangdong) ,"汕头市" ,
                "sts" , "shantoushi",
                "南澳县" , "nax",
                "nanaoxian"
        ));
        // City-level entry for 昆明市. The three autonomous counties below have long initials ending
        // in zzzx, so they also appear in a search for that suffix.
        mCityList.add(new City("云南","昆明市","kms","kunmingshi"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "呈贡区","cgq","chenggongqu"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "盘龙区","plq","panlongqu"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "五华区","whq","wuhuaqu"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "官渡区","gdq","guanduqu"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "西山区","xsq","xishanqu"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "东川区","dcq","dongchuanqu"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "安宁市","ans","anningshi"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "晋宁县","jnx","jinningxian"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "富民县","fmx","fuminxian"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "宜良县","ylx","yiliangxian"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "嵩明县","smx","songmingxian"
        ));
        // A Chinese search for 彝族 returns this county and the two that follow, because each area
        // name contains those characters. The city-level 昆明市 entry does not match, since its city
        // field lacks them.
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "石林彝族自治县","slyzzzx","shilinyizuzizhixian"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "禄劝彝族苗族自治县","lqyzmzzzx","luquanyizumiaozuzizhixian"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "寻甸回族彝族自治县","xdhzyzzzx","xundianhuizuyizuzizhixian"
        ));
        // City-level entry for 南宁市, province from a resource. 横县 below has the two-letter initials
        // hx, which many longer initials also contain.
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "青秀区" , "qxq",
                "qingxiuqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "兴宁区" , "xnq",
                "xingningqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "西乡塘区" , "xxtq",
                "xixiangtangqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "良庆区" , "lqq",
                "liangqingqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "江南区" , "jnq",
                "jiangnanqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "邕宁区" , "ynq",
                "yongningqu"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "武鸣县" , "wmx",
                "wumingxian"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "隆安县" , "lax",
                "longanxian"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "马山县" , "msx",
                "mashanxian"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "上林县" , "slx",
                "shanglinxian"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "宾阳县" , "byx",
                "binyangxian"
        ));
        mCityList.add(new City(getString(R.string.province_guangxi) ,"南宁市" ,
                "nns" , "nanningshi",
                "横县" , "hx",
                "hengxian"
        ));
        // City-level entry for 唐山市. tss is used only by this city, but "ts" is contained in many
        // district initials such as tsq.
        mCityList.add(new City("河北","唐山市","tss","tangshanshi"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "路北区","lbq","lubeiqu"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "路南区","lnq","lunanqu"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "古冶区","gyq","guyequ"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "开平区","kpq","kaipingqu"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "丰南区","fnq","fengnanqu"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "丰润区","frq","fengrunqu"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "曹妃甸区","cfdq","caofeidianqu"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "遵化市","zhs","zunhuashi"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "迁安市","qas","qiananshi"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "迁西县","qxx","qianxixian"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "滦南县","lnx","luannanxian"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "玉田县","ytx","yutianxian"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "乐亭县","ltx","laotingxian"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "滦县","lx","luanxian"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "汉沽管理区","hgglq","hanguguanliqu"
        ));
        // A Chinese search for 开发区 matches this zone, 张家口市高新技术产业开发区, 沧州经济开发区 and 抚顺经济开发区, because
        // contains finds the text anywhere in the area name.
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "芦台经济技术开发区","ltjjjskfq","lutaijingjijishukaifaqu"
        ));
        // City-level entry for 秦皇岛市, with four-letter initials qhds; a search for qhd or
        // qinhuangdao returns this city only, since no area carries those letters.
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "海港区","hgq","haigangqu"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "山海关区","shgq","shanhaiguanqu"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "北戴河区","bdhq","beidaihequ"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "昌黎县","clx","changlixian"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "抚宁县","fnx","funingxian"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "卢龙县","llx","lulongxian"
        ));
        mCityList.add(new City("河北","秦皇岛市","qhds","qinhuangdaoshi",
                "青龙满族自治县","qlmzzzx","qinglongmanzuzizhixian"
        ));
        // City-level entry for 邯郸市. hds is also the initials of 桦甸市 in 吉林, so query("hds") returns
        // both.
        mCityList.add(new City("河北","邯郸市","hds","handanshi"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "邯山区","hsq","hanshanqu"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "丛台区","ctq","congtaiqu"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "复兴区","fxq","fuxingqu"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "峰峰矿区","ffkq","fengfengkuangqu"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "武安市","was","wuanshi"
        ));
        // qx is contained in longer initials such as qxx and qxq, so query("qx") returns 栖霞区, 迁西县
        // and others alongside the single-character counties 邱县, 沁县, 祁县, 杞县 and 淇县.
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "邱县","qx","qiuxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "大名县","dmx","damingxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "魏县","wx","weixian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "曲周县","qzx","quzhouxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "鸡泽县","jzx","jizexian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "肥乡县","fxx","feixiangxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "广平县","gpx","guangpingxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "成安县","cax","chenganxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "临漳县","lzx","linzhangxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "磁县","cx","cixian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "涉县","sx","shexian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "永年县","ynx","yongnianxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "馆陶县","gtx","guantaoxian"
        ));
        mCityList.add(new City("河北","邯郸市","hds","handanshi",
                "邯郸县","hdx","handanxian"
        ));
        // City-level entry for 邢台市. xts is also the initials of 新泰市, 仙桃市 and 湘潭市.
        mCityList.add(new City("河北","邢台市","xts","xingtaishi"
        ));
        // Second 桥东区 in the table; toString shows 邢台市 in parentheses, which is the only difference
        // from the 石家庄 and 张家口 entries in every search.
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "桥东区","qdq","qiaodongqu"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "桥西区","qxq","qiaoxiqu"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "南宫市","ngs","nangongshi"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "沙河市","shs","shaheshi"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "临城县","lcx","linchengxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "内丘县","nqx","neiqiuxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "柏乡县","bxx","baixiangxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "隆尧县","lyx","longyaoxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "任县","rx","renxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "南和县","nhx","nanhexian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "宁晋县","njx","ningjinxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "巨鹿县","jlx","juluxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "新河县","xhx","xinhexian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "广宗县","gzx","guangzongxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "平乡县","pxx","pingxiangxian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "威县","wx","weixian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "清河县","qhx","qinghexian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "临西县","lxx","linxixian"
        ));
        mCityList.add(new City("河北","邢台市","xts","xingtaishi",
                "邢台县","xtx","xingtaixian"
        ));
        // City-level entry for 保定市. Its county-level city 涿州市 has the initials zzs, as 郑州市 and 漳州市
        // do.
        mCityList.add(new City("河北","保定市","bds","baodingshi"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "新市区","xsq","xinshiqu"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "北市区","bsq","beishiqu"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "南市区","nsq","nanshiqu"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "定州市","dzs","dingzhoushi"
        ));
        // Because 涿州市 carries zzs as area initials, query("zzs") lists it between the 郑州市 and 漳州市
        // city entries.
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "涿州市","zzs","zhuozhoushi"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "安国市","ags","anguoshi"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "高碑店市","gbds","gaobeidianshi"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "易县","yx","yixian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "徐水县","xsx","xushuixian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "涞源县","lyx","laiyuanxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "顺平县","spx","shunpingxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "唐县","tx","tangxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "望都县","wdx","wangduxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "涞水县","lsx","laishuixian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "高阳县","gyx","gaoyangxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "安新县","axx","anxinxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "雄县","xx","xiongxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "容城县","rcx","rongchengxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "蠡县","lx","lixian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "曲阳县","qyx","quyangxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "阜平县","fpx","fupingxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "博野县","byx","boyexian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "满城县","mcx","manchengxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "清苑县","qyx","qingyuanxian"
        ));
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "定兴县","dxx","dingxingxian"
        ));
        // City-level entry for 张家口市 with initials zjks, which also occur inside the initials of
        // the development zone further down in this block.
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "桥东区","qdq","qiaodongqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "桥西区","qxq","qiaoxiqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "宣化区","xhq","xuanhuaqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "下花园区","xhyq","xiahuayuanqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "张北县","zbx","zhangbeixian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "康保县","kbx","kangbaoxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "沽源县","gyx","guyuanxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "尚义县","syx","shangyixian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "蔚县","yx","yuxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "阳原县","yyx","yangyuanxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "怀安县","hax","huaianxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "万全县","wqx","wanquanxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "怀来县","hlx","huailaixian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "赤城县","ccx","chichengxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "崇礼县","clx","chonglixian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "宣化县","xhx","xuanhuaxian"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "涿鹿县","zlx","zhuoluxian"
        ));
        // The initials zjksgxjscykfq contain zjks, so query("zjks") returns both the city entry
        // and this zone. No other district of the city contains those letters.
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "张家口市高新技术产业开发区","zjksgxjscykfq","zhangjiakoushigaoxinjishuchanyekaifaqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "察北管理区","cbglq","chabeiguanliqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "塞北管理区","sbglq","saibeiguanliqu"
        ));
        // City-level entry for 承德市. cds is the initials of 成都市 too, and 成都市 is added earlier, so
        // query("cds") shows 成都市 first.
        mCityList.add(new City("河北","承德市","cds","chengdeshi"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "双桥区","sqq","shuangqiaoqu"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "双滦区","slq","shuangluanqu"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "鹰手营子矿区","ysyzkq","yingshouyingzikuangqu"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "兴隆县","xlx","xinglongxian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "平泉县","pqx","pingquanxian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "滦平县","lpx","luanpingxian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "隆化县","lhx","longhuaxian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "承德县","cdx","chengdexian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "丰宁满族自治县","fnmzzzx","fengningmanzuzizhixian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "宽城满族自治县","kcmzzzx","kuanchengmanzuzizhixian"
        ));
        mCityList.add(new City("河北","承德市","cds","chengdeshi",
                "围场满族蒙古族自治县","wcmzmgzzzx","weichangmanzumengguzuzizhixian"
        ));
        // City-level entry for 沧州市. czs is shared with 长治市, 常州市, 滁州市 and 池州市, and with 崇州市 in 成都市,
        // which is added earlier and so comes first in query("czs").
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "新华区","xhq","xinhuaqu"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "运河区","yhq","yunhequ"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "泊头市","bts","botoushi"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "任丘市","rqs","renqiushi"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "黄骅市","hhs","huanghuashi"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "河间市","hjs","hejianshi"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "献县","xx","xianxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "吴桥县","wqx","wuqiaoxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "沧县","cx","cangxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "东光县","dgx","dongguangxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "肃宁县","snx","suningxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "南皮县","npx","nanpixian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "盐山县","ysx","yanshanxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "青县","qx","qingxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "海兴县","hxx","haixingxian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "孟村回族自治县","mchzzzx","mengcunhuizuzizhixian"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "沧州经济开发区","czjjkfq","cangzhoujingjikaifaqu"
        ));
        mCityList.add(new City("河北","沧州市","czs","cangzhoushi",
                "渤海新区","bhxq","bohaixinqu"
        ));
        // City-level entry for 廊坊市. lfs also belongs to 临汾市, so both appear for that query.
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "安次区","acq","anciqu"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "广阳区","gyq","guangyangqu"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "霸州市","bzs","bazhoushi"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "三河市","shs","sanheshi"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "香河县","xhx","xianghexian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "永清县","yqx","yongqingxian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "固安县","gax","guanxian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "文安县","wax","wenanxian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "大城县","dcx","daichengxian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "大厂回族自治县","dchzzzx","dachanghuizuzizhixian"
        ));
        // City-level entry for 衡水市. hss is shared with 黄山市 and 黄石市, both added later.
        mCityList.add(new City("河北","衡水市","hss","hengshuishi"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "桃城区","tcq","taochengqu"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "冀州市","jzs","jizhoushi"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "深州市","szs","shenzhoushi"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "枣强县","zqx","zaoqiangxian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "武邑县","wyx","wuyixian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "武强县","wqx","wuqiangxian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "饶阳县","ryx","raoyangxian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "安平县","apx","anpingxian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "故城县","gcx","guchengxian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "景县","jx","jingxian"
        ));
        mCityList.add(new City("河北","衡水市","hss","hengshuishi",
                "阜城县","fcx","fuchengxian"
        ));
        // City-level entry for 大同市. The pinyin datong also matches 大同县, 大同区 in 大庆市 and 大通区 in 淮南市,
        // so query("datong") returns four places for one spelling.
        mCityList.add(new City("山西","大同市","dts","datongshi"
        ));
        // A district named just 矿区 appears here and under 阳泉市. A Chinese search for 矿区 also
        // returns 井陉矿区, 峰峰矿区, 鹰手营子矿区 and 白云鄂博矿区, starting with 井陉矿区, which was added earlier.
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "矿区","kq","kuangqu"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "南郊区","njq","nanjiaoqu"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "新荣区","xrq","xinrongqu"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "大同县","dtx","datongxian"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "天镇县","tzx","tianzhenxian"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "灵丘县","lqx","lingqiuxian"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "阳高县","ygx","yanggaoxian"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "左云县","zyx","zuoyunxian"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "广灵县","glx","guanglingxian"
        ));
        mCityList.add(new City("山西","大同市","dts","datongshi",
                "浑源县","hyx","hunyuanxian"
        ));
        // City-level entry for 阳泉市. yqs is also the initials of 乐清市 in 温州市, which uses the yue
        // reading.
        mCityList.add(new City("山西","阳泉市","yqs","yangquanshi"
        ));
        mCityList.add(new City("山西","阳泉市","yqs","yangquanshi",
                "矿区","kq","kuangqu"
        ));
        mCityList.add(new City("山西","阳泉市","yqs","yangquanshi",
                "平定县","pdx","pingdingxian"
        ));
        mCityList.add(new City("山西","阳泉市","yqs","yangquanshi",
                "盂县","yx","yuxian"
        ));
        // City-level entry for 长治市, one of the cities sharing initials czs. Its county 长治县
        // contains the city name, so the Chinese 长治 returns both.
        mCityList.add(new City("山西","长治市","czs","changzhishi"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "潞城市","lcs","luchengshi"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "长治县","czx","changzhixian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "长子县","zzx","zhangzixian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "平顺县","psx","pingshunxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "襄垣县","xyx","xiangyuanxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "沁源县","qyx","qinyuanxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "屯留县","tlx","tunliuxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "黎城县","lcx","lichengxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "武乡县","wxx","wuxiangxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "沁县","qx","qinxian"
        ));
        mCityList.add(new City("山西","长治市","czs","changzhishi",
                "壶关县","hgx","huguanxian"
        ));
        // City-level entry for 晋城市. jcs is unique among city entries, though "jc" alone matches
        // many district and county initials.
        mCityList.add(new City("山西","晋城市","jcs","jinchengshi"
        ));
        mCityList.add(new City("山西","晋城市","jcs","jinchengshi",
                "高平市","gps","gaopingshi"
        ));
        mCityList.add(new City("山西","晋城市","jcs","jinchengshi",
                "泽州县","zzx","zezhouxian"
        ));
        mCityList.add(new City("山西","晋城市","jcs","jinchengshi",
                "陵川县","lcx","lingchuanxian"
        ));
        mCityList.add(new City("山西","晋城市","jcs","jinchengshi",
                "阳城县","ycx","yangchengxian"
        ));
        mCityList.add(new City("山西","晋城市","jcs","jinchengshi",
                "沁水县","qsx","qinshuixian"
        ));
        // City-level entry for 朔州市, one more holder of the initials szs; it comes after 深圳市, 尚志市,
        // 苏州市 and 深州市 in query("szs").
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi"
        ));
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi",
                "朔城区","scq","shuochengqu"
        ));
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi",
                "平鲁区","plq","pingluqu"
        ));
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi",
                "山阴县","syx","shanyinxian"
        ));
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi",
                "右玉县","yyx","youyuxian"
        ));
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi",
                "应县","yx","yingxian"
        ));
        mCityList.add(new City("山西","朔州市","szs","shuozhoushi",
                "怀仁县","hrx","huairenxian"
        ));
        // City-level entry for 晋中市. jzs is shared with 锦州市, 焦作市 and 荆州市, and with 晋州市, 胶州市 and
        // 冀州市. Of these, 晋州市 was added earliest, so it comes first in query("jzs").
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "榆次区","ycq","yuciqu"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "介休市","jxs","jiexiushi"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "昔阳县","xyx","xiyangxian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "灵石县","lsx","lingshixian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "祁县","qx","qixian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "左权县","zqx","zuoquanxian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "寿阳县","syx","shouyangxian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "太谷县","tgx","taiguxian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "和顺县","hsx","heshunxian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "平遥县","pyx","pingyaoxian"
        ));
        mCityList.add(new City("山西","晋中市","jzs","jinzhongshi",
                "榆社县","ysx","yushexian"
        ));
        // City-level entry for 运城市. ycs is the most crowded initials set among city entries: 伊春市,
        // 盐城市, 宜春市 and 宜昌市 share it, as do 禹城市, 永城市, 宜城市 and 应城市. A capped query("ycs") lists them
        // in table order.
        mCityList.add(new City("山西","运城市","ycs","yunchengshi"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "盐湖区","yhq","yanhuqu"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "河津市","hjs","hejinshi"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "永济市","yjs","yongjishi"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "闻喜县","wxx","wenxixian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "新绛县","xjx","xinjiangxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "平陆县","plx","pingluxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "垣曲县","yqx","yuanquxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "绛县","jx","jiangxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "稷山县","jsx","jishanxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "芮城县","rcx","ruichengxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "夏县","xx","xiaxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "万荣县","wrx","wanrongxian"
        ));
        mCityList.add(new City("山西","运城市","ycs","yunchengshi",
                "临猗县","lyx","linyixian"
        ));
        // City-level entry for 忻州市. xzs also belongs to 新郑市, added earlier, and to 徐州市, added
        // later.
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "忻府区","xfq","xinfuqu"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "原平市","yps","yuanpingshi"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "代县","dx","daixian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "神池县","scx","shenchixian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "五寨县","wzx","wuzhaixian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "五台县","wtx","wutaixian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "偏关县","pgx","pianguanxian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "宁武县","nwx","ningwuxian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "静乐县","jlx","jinglexian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "繁峙县","fsx","fanshixian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "河曲县","hqx","hequxian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "保德县","bdx","baodexian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "定襄县","dxx","dingxiangxian"
        ));
        mCityList.add(new City("山西","忻州市","xzs","xinzhoushi",
                "岢岚县","klx","kelanxian"
        ));
        // City-level entry for 临汾市. lfs is shared with 廊坊市, which was added earlier and so comes
        // first.
        mCityList.add(new City("山西","临汾市","lfs","linfenshi"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "尧都区","ydq","yaoduqu"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "侯马市","hms","houmashi"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "霍州市","hzs","huozhoushi"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "汾西县","fxx","fenxixian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "吉县","jx","jixian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "安泽县","azx","anzexian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "大宁县","dnx","daningxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "浮山县","fsx","fushanxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "古县","gx","guxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "隰县","xx","xixian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "襄汾县","xfx","xiangfenxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "翼城县","ycx","yichengxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "永和县","yhx","yonghexian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "乡宁县","xnx","xiangningxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "曲沃县","qwx","quwoxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "洪洞县","htx","hongtongxian"
        ));
        mCityList.add(new City("山西","临汾市","lfs","linfenshi",
                "蒲县","px","puxian"
        ));
        // City-level entry for 吕梁市, whose pinyin lvliangshi uses v for ü; "lvliang" finds it, and
        // lls alone also matches 乐陵市 and 醴陵市.
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "离石区","lsq","lishiqu"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "孝义市","xys","xiaoyishi"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "汾阳市","fys","fenyangshi"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "文水县","wsx","wenshuixian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "中阳县","zyx","zhongyangxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "兴县","xx","xingxian"
        ));
        // 临县 and the later 岚县 both have the initials lx in this same city. toString shows 临县 and
        // 岚县 each followed by 吕梁市, so users can tell them apart only by the Chinese names.
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "临县","lx","linxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "方山县","fsx","fangshanxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "柳林县","llx","liulinxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "岚县","lx","lanxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "交口县","jkx","jiaokouxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "交城县","jcx","jiaochengxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "石楼县","slx","shilouxian"
        ));
        // City-level entry for 呼和浩特市, with five-letter initials hhhts. Inner Mongolia uses the
        // literal province 内蒙古 throughout.
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "回民区","hmq","huiminqu"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "玉泉区","yqq","yuquanqu"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "新城区","xcq","xinchengqu"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "赛罕区","shq","saihanqu"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "托克托县","tktx","tuoketuoxian"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "清水河县","qshx","qingshuihexian"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "武川县","wcx","wuchuanxian"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "和林格尔县","hlgex","helingeerxian"
        ));
        // Banners (旗) sit in the area slot and their pinyin ends in qi. A Chinese search for 旗
        // returns every banner entry in table order, up to the cap.
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "土默特左旗","tmtzq","tumotezuoqi"
        ));
        // City-level entry for 包头市. bts also belongs to 泊头市, added earlier, so query("bts")
        // returns 泊头市 first.
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "昆都仑区","kdlq","kundulunqu"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "青山区","qsq","qingshanqu"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "东河区","dhq","donghequ"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "九原区","jyq","jiuyuanqu"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "石拐区","sgq","shiguaiqu"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "白云鄂博矿区","byebkq","baiyunebokuangqu"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "固阳县","gyx","guyangxian"
        ));
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "土默特右旗","tmtyq","tumoteyouqi"
        ));
        // The initials dehmmalhq are long enough that most short Latin queries miss it. Searching
        // the pinyin fragment "maoming" or the Chinese 茂明安 does find it.
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "达尔罕茂明安联合旗","dehmmalhq","daerhanmaominganlianheqi"
        ));
        // City-level entry for 乌海市, another holder of whs after 武汉.
        mCityList.add(new City("内蒙古","乌海市","whs","wuhaishi"
        ));
        mCityList.add(new City("内蒙古","乌海市","whs","wuhaishi",
                "海勃湾区","hbwq","haibowanqu"
        ));
        mCityList.add(new City("内蒙古","乌海市","whs","wuhaishi",
                "乌达区","wdq","wudaqu"
        ));
        mCityList.add(new City("内蒙古","乌海市","whs","wuhaishi",
                "海南区","hnq","hainanqu"
        ));
        // City-level entry for 赤峰市. cfs is unique among city entries.
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "红山区","hsq","hongshanqu"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "元宝山区","ybsq","yuanbaoshanqu"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "松山区","ssq","songshanqu"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "宁城县","ncx","ningchengxian"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "林西县","lxx","linxixian"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "喀喇沁旗","klqq","kalaqinqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "巴林左旗","blzq","balinzuoqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "敖汉旗","ahq","aohanqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "阿鲁科尔沁旗","alkeqq","alukeerqinqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "翁牛特旗","wntq","wengniuteqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "克什克腾旗","ksktq","keshenketengqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "巴林右旗","blyq","balinyouqi"
        ));
        // City-level entry for 通辽市. tls is also used by 铁岭市, 铜陵市 and the county-level city 铁力市.
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "科尔沁区","keqq","keerqinqu"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "霍林郭勒市","hlgls","huolinguoleshi"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "开鲁县","klx","kailuxian"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "科尔沁左翼中旗","keqzyzq","keerqinzuoyizhongqi"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "科尔沁左翼后旗","keqzyhq","keerqinzuoyihouqi"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "库伦旗","klq","kulunqi"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "奈曼旗","nmq","naimanqi"
        ));
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "扎鲁特旗","zltq","zhaluteqi"
        ));
        // City-level entry for 鄂尔多斯市 with initials eedss; the pinyin eerduosishi is what a full
        // Latin search matches.
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "东胜区","dsq","dongshengqu"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "准格尔旗","zgeq","zhungeerqi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "乌审旗","wsq","wushenqi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "伊金霍洛旗","yjhlq","yijinhuoluoqi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "鄂托克旗","etkq","etuokeqi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "鄂托克前旗","etkqq","etuokeqianqi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "杭锦旗","hjq","hangjinqi"
        ));
        mCityList.add(new City("内蒙古","鄂尔多斯市","eedss","eerduosishi",
                "达拉特旗","dltq","dalateqi"
        ));
        // City-level entry for 呼伦贝尔市. hlbes contains no other place's initials, so it is found
        // only by its own letters or pinyin.
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "海拉尔区","hleq","hailaerqu"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "满洲里市","mzls","manzhoulishi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "牙克石市","ykss","yakeshishi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "扎兰屯市","zlts","zhalantunshi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "根河市","ghs","genheshi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "额尔古纳市","eegns","eergunashi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "陈巴尔虎旗","cbehq","chenbaerhuqi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "阿荣旗","arq","arongqi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "新巴尔虎左旗","xbehzq","xinbaerhuzuoqi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "新巴尔虎右旗","xbehyq","xinbaerhuyouqi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "鄂伦春自治旗","elczzq","elunchunzizhiqi"
        ));
        // The long initials mldwdwezzzq contain zzzq, the suffix shared by all autonomous banners,
        // so query("zzzq") returns this banner with the 鄂伦春 and 鄂温克 ones.
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "莫力达瓦达斡尔族自治旗","mldwdwezzzq","molidawadawoerzuzizhiqi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "鄂温克族自治旗","ewkzzzq","ewenkezuzizhiqi"
        ));
        // City-level entry for 巴彦淖尔市, initials bynes.
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "临河区","lhq","linhequ"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "五原县","wyx","wuyuanxian"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "磴口县","dkx","dengkouxian"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "杭锦后旗","hjhq","hangjinhouqi"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "乌拉特中旗","wltzq","wulatezhongqi"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "乌拉特前旗","wltqq","wulateqianqi"
        ));
        mCityList.add(new City("内蒙古","巴彦淖尔市","bynes","bayannaoershi",
                "乌拉特后旗","wlthq","wulatehouqi"
        ));
        // City-level entry for 乌兰察布市. Its three 察哈尔右翼 banners differ only in the last characters,
        // so "chahaer" returns all three.
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "集宁区","jnq","jiningqu"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "丰镇市","fzs","fengzhenshi"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "兴和县","xhx","xinghexian"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "卓资县","zzx","zhuozixian"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "商都县","sdx","shangduxian"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "凉城县","lcx","liangchengxian"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "化德县","hdx","huadexian"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "四子王旗","szwq","siziwangqi"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "察哈尔右翼前旗","cheyyqq","chahaeryouyiqianqi"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "察哈尔右翼中旗","cheyyzq","chahaeryouyizhongqi"
        ));
        mCityList.add(new City("内蒙古","乌兰察布市","wlcbs","wulanchabushi",
                "察哈尔右翼后旗","cheyyhq","chahaeryouyihouqi"
        ));
        // City-level entry whose city field holds a league (盟) rather than a city. A Chinese
        // search for 盟 returns this entry, 兴安盟 and 阿拉善盟, because match compares Chinese input with
        // the city field of city-level entries.
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "锡林浩特市","xlhts","xilinhaoteshi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "二连浩特市","elhts","erlianhaoteshi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "多伦县","dlx","duolunxian"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "阿巴嘎旗","abgq","abagaqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "西乌珠穆沁旗","xwzmqq","xiwuzhumuqinqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "东乌珠穆沁旗","dwzmqq","dongwuzhumuqinqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "苏尼特左旗","sntzq","sunitezuoqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "苏尼特右旗","sntyq","suniteyouqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "太仆寺旗","tpsq","taipusiqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "正镶白旗","zxbq","zhengxiangbaiqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "正蓝旗","zlq","zhenglanqi"
        ));
        mCityList.add(new City("内蒙古","锡林郭勒盟","xlglm","xilinguolemeng",
                "镶黄旗","xhq","xianghuangqi"
        ));
        // City-level entry for 兴安盟, initials xam.
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng"
        ));
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng",
                "乌兰浩特市","wlhts","wulanhaoteshi"
        ));
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng",
                "阿尔山市","aess","aershanshi"
        ));
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng",
                "突泉县","tqx","tuquanxian"
        ));
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng",
                "扎赉特旗","zltq","zhalaiteqi"
        ));
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng",
                "科尔沁右翼前旗","keqyyqq","keerqinyouyiqianqi"
        ));
        mCityList.add(new City("内蒙古","兴安盟","xam","xinganmeng",
                "科尔沁右翼中旗","keqyyzq","keerqinyouyizhongqi"
        ));
        // City-level entry for 阿拉善盟; its banners 阿拉善左旗 and 阿拉善右旗 contain the league name, so the
        // Chinese 阿拉善 returns three entries.
        mCityList.add(new City("内蒙古","阿拉善盟","alsm","alashanmeng"
        ));
        mCityList.add(new City("内蒙古","阿拉善盟","alsm","alashanmeng",
                "阿拉善左旗","alszq","alashanzuoqi"
        ));
        mCityList.add(new City("内蒙古","阿拉善盟","alsm","alashanmeng",
                "阿拉善右旗","alsyq","alashanyouqi"
        ));
        mCityList.add(new City("内蒙古","阿拉善盟","alsm","alashanmeng",
                "额济纳旗","ejnq","ejinaqi"
        ));
        // City-level entry for 鞍山市. The Chinese 鞍山 also matches the later 马鞍山市 city entry, since
        // that name contains it.
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "铁东区","tdq","tiedongqu"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "铁西区","txq","tiexiqu"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "立山区","lsq","lishanqu"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "千山区","qsq","qianshanqu"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "海城市","hcs","haichengshi"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "台安县","tax","taianxian"
        ));
        mCityList.add(new City("辽宁","鞍山市","ass","anshanshi",
                "岫岩满族自治县","xymzzzx","xiuyanmanzuzizhixian"
        ));
        // City-level entry for 抚顺市. fss is shared with 佛山市, which was added earlier.
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "顺城区","scq","shunchengqu"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "新抚区","xfq","xinfuqu"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "东洲区","dzq","dongzhouqu"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "望花区","whq","wanghuaqu"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "抚顺县","fsx","fushunxian"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "清原满族自治县","qymzzzx","qingyuanmanzuzizhixian"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "新宾满族自治县","xbmzzzx","xinbinmanzuzizhixian"
        ));
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "抚顺经济开发区","fsjjkfq","fushunjingjikaifaqu"
        ));
        // City-level entry for 本溪市. 本溪满族自治县 contains the city name, so the Chinese 本溪 returns
        // both.
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi"
        ));
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi",
                "平山区","psq","pingshanqu"
        ));
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi",
                "明山区","msq","mingshanqu"
        ));
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi",
                "溪湖区","xhq","xihuqu"
        ));
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi",
                "南芬区","nfq","nanfenqu"
        ));
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi",
                "本溪满族自治县","bxmzzzx","benximanzuzizhixian"
        ));
        mCityList.add(new City("辽宁","本溪市","bxs","benxishi",
                "桓仁满族自治县","hrmzzzx","huanrenmanzuzizhixian"
        ));
        // City-level entry for 丹东市. Its county-level city 东港市 has the initials dgs, the same as
        // 东莞市.
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi"
        ));
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi",
                "振兴区","zxq","zhenxingqu"
        ));
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi",
                "元宝区","ybq","yuanbaoqu"
        ));
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi",
                "振安区","zaq","zhenanqu"
        ));
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi",
                "东港市","dgs","donggangshi"
        ));
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi",
                "凤城市","fcs","fengchengshi"
        ));
        mCityList.add(new City("辽宁","丹东市","dds","dandongshi",
                "宽甸满族自治县","kdmzzzx","kuandianmanzuzizhixian"
        ));
        // City-level entry for 锦州市, one of several holders of jzs.
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "太和区","thq","taihequ"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "古塔区","gtq","gutaqu"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "凌河区","lhq","linghequ"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "凌海市","lhs","linghaishi"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "北镇市","bzs","beizhenshi"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "黑山县","hsx","heishanxian"
        ));
        mCityList.add(new City("辽宁","锦州市","jzs","jinzhoushi",
                "义县","yx","yixian"
        ));
        // City-level entry for 营口市. yks also belongs to 永康市 in 金华市.
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi"
        ));
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi",
                "站前区","zqq","zhanqianqu"
        ));
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi",
                "西市区","xsq","xishiqu"
        ));
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi",
                "鲅鱼圈区","byqq","bayuquanqu"
        ));
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi",
                "老边区","lbq","laobianqu"
        ));
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi",
                "大石桥市","dsqs","dashiqiaoshi"
        ));
        mCityList.add(new City("辽宁","营口市","yks","yingkoushi",
                "盖州市","gzs","gaizhoushi"
        ));
        // City-level entry for 阜新市. The autonomous county below contains 阜新, so the Chinese 阜新
        // returns both.
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "海州区","hzq","haizhouqu"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "新邱区","xqq","xinqiuqu"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "太平区","tpq","taipingqu"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "清河门区","qhmq","qinghemenqu"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "细河区","xhq","xihequ"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "彰武县","zwx","zhangwuxian"
        ));
        mCityList.add(new City("辽宁","阜新市","fxs","fuxinshi",
                "阜新蒙古族自治县","fxmgzzzx","fuxinmengguzuzizhixian"
        ));
        // City-level entry for 辽阳市. lys is shared with 辽源市, 凌源市, 龙岩市, 洛阳市 and 临沂市, and with 浏阳市,
        // which was added earlier and comes first in query("lys").
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "白塔区","btq","baitaqu"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "文圣区","wsq","wenshengqu"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "宏伟区","hwq","hongweiqu"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "太子河区","tzhq","taizihequ"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "弓长岭区","gclq","gongchanglingqu"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "灯塔市","dts","dengtashi"
        ));
        mCityList.add(new City("辽宁","辽阳市","lys","liaoyangshi",
                "辽阳县","lyx","liaoyangxian"
        ));
        // City-level entry for 盘锦市, initials pjs.
        mCityList.add(new City("辽宁","盘锦市","pjs","panjinshi"
        ));
        mCityList.add(new City("辽宁","盘锦市","pjs","panjinshi",
                "双台子区","stzq","shuangtaiziqu"
        ));
        mCityList.add(new City("辽宁","盘锦市","pjs","panjinshi",
                "兴隆台区","xltq","xinglongtaiqu"
        ));
        mCityList.add(new City("辽宁","盘锦市","pjs","panjinshi",
                "盘山县","psx","panshanxian"
        ));
        mCityList.add(new City("辽宁","盘锦市","pjs","panjinshi",
                "大洼县","dwx","dawaxian"
        ));
        // City-level entry for 铁岭市, sharing tls with 通辽市, 铜陵市 and 铁力市.
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "银州区","yzq","yinzhouqu"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "清河区","qhq","qinghequ"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "调兵山市","dbss","diaobingshanshi"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "开原市","kys","kaiyuanshi"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "铁岭县","tlx","tielingxian"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "昌图县","ctx","changtuxian"
        ));
        mCityList.add(new City("辽宁","铁岭市","tls","tielingshi",
                "西丰县","xfx","xifengxian"
        ));
        // City-level entry for 朝阳市. The Chinese 朝阳 matches this entry, 朝阳县 and both earlier 朝阳区
        // entries. cys is also the initials of 昌邑市.
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "双塔区","stq","shuangtaqu"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "龙城区","lcq","longchengqu"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "凌源市","lys","lingyuanshi"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "北票市","bps","beipiaoshi"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "朝阳县","cyx","chaoyangxian"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "建平县","jpx","jianpingxian"
        ));
        mCityList.add(new City("辽宁","朝阳市","cys","chaoyangshi",
                "喀喇沁左翼蒙古族自治县","klqzymgzzzx","kalaqinzuoyimengguzuzizhixian"
        ));
        // City-level entry for 葫芦岛市, initials hlds.
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi"
        ));
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi",
                "龙港区","lgq","longgangqu"
        ));
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi",
                "南票区","npq","nanpiaoqu"
        ));
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi",
                "连山区","lsq","lianshanqu"
        ));
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi",
                "兴城市","xcs","xingchengshi"
        ));
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi",
                "绥中县","szx","suizhongxian"
        ));
        mCityList.add(new City("辽宁","葫芦岛市","hlds","huludaoshi",
                "建昌县","jcx","jianchangxian"
        ));
        // City-level entry for 吉林市. The Chinese 吉林 matches this entry only, not the other 吉林
        // cities, because match never reads the province field.
        mCityList.add(new City("吉林","吉林市","jls","jilinshi"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "船营区","cyq","chuanyingqu"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "昌邑区","cyq","changyiqu"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "龙潭区","ltq","longtanqu"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "丰满区","fmq","fengmanqu"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "舒兰市","sls","shulanshi"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "桦甸市","hds","huadianshi"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "蛟河市","jhs","jiaoheshi"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "磐石市","pss","panshishi"
        ));
        mCityList.add(new City("吉林","吉林市","jls","jilinshi",
                "永吉县","yjx","yongjixian"
        ));
        // City-level entry for 四平市. Its 铁西区 and 铁东区 repeat names used in 沈阳市 and 鞍山市.
        mCityList.add(new City("吉林","四平市","sps","sipingshi"
        ));
        mCityList.add(new City("吉林","四平市","sps","sipingshi",
                "铁西区","txq","tiexiqu"
        ));
        mCityList.add(new City("吉林","四平市","sps","sipingshi",
                "铁东区","tdq","tiedongqu"
        ));
        mCityList.add(new City("吉林","四平市","sps","sipingshi",
                "公主岭市","gzls","gongzhulingshi"
        ));
        mCityList.add(new City("吉林","四平市","sps","sipingshi",
                "双辽市","sls","shuangliaoshi"
        ));
        mCityList.add(new City("吉林","四平市","sps","sipingshi",
                "梨树县","lsx","lishuxian"
        ));
        mCityList.add(new City("吉林","四平市","sps","sipingshi",
                "伊通满族自治县","ytmzzzx","yitongmanzuzizhixian"
        ));
        // City-level entry for 辽源市, another lys holder. Its 西安区 has the pinyin xianqu, which
        // contains xian.
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "龙山区","lsq","longshanqu"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "西安区","xaq","xianqu"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "东辽县","dlx","dongliaoxian"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "东丰县","dfx","dongfengxian"
        ));
        // City-level entry for 通化市. 通化县 contains the city name, so the Chinese 通化 returns both.
        mCityList.add(new City("吉林","通化市","ths","tonghuashi"
        ));
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "东昌区","dcq","dongchangqu"
        ));
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "二道江区","edjq","erdaojiangqu"
        ));
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "梅河口市","mhks","meihekoushi"
        ));
        // 集安市 has the pinyin jianshi and the initials jas, both identical to the 吉安市 city entry in
        // 江西. query("jianshi") returns this county-level city first.
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "集安市","jas","jianshi"
        ));
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "通化县","thx","tonghuaxian"
        ));
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "辉南县","hnx","huinanxian"
        ));
        mCityList.add(new City("吉林","通化市","ths","tonghuashi",
                "柳河县","lhx","liuhexian"
        ));
        // City-level entry for 白山市, initials bss.
        mCityList.add(new City("吉林","白山市","bss","baishanshi"
        ));
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "浑江区","hjq","hunjiangqu"
        ));
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "江源区","jyq","jiangyuanqu"
        ));
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "临江市","ljs","linjiangshi"
        ));
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "靖宇县","jyx","jingyuxian"
        ));
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "抚松县","fsx","fusongxian"
        ));
        // A Chinese search for 朝鲜族 matches this county and the 延边朝鲜族自治州 city entry, but not the
        // cities under 延边, whose own area names lack it.
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "长白朝鲜族自治县","cbcxzzzx","changbaichaoxianzuzizhixian"
        ));
        // City-level entry for 松原市, a holder of sys.
        mCityList.add(new City("吉林","松原市","sys","songyuanshi"
        ));
        mCityList.add(new City("吉林","松原市","sys","songyuanshi",
                "宁江区","njq","ningjiangqu"
        ));
        mCityList.add(new City("吉林","松原市","sys","songyuanshi",
                "扶余市","fys","fuyushi"
        ));
        mCityList.add(new City("吉林","松原市","sys","songyuanshi",
                "乾安县","qax","qiananxian"
        ));
        mCityList.add(new City("吉林","松原市","sys","songyuanshi",
                "长岭县","clx","changlingxian"
        ));
        mCityList.add(new City("吉林","松原市","sys","songyuanshi",
                "前郭尔罗斯蒙古族自治县","qgelsmgzzzx","qianguoerluosimengguzuzizhixian"
        ));
        // City-level entry for 白城市, initials bcs.
        mCityList.add(new City("吉林","白城市","bcs","baichengshi"
        ));
        mCityList.add(new City("吉林","白城市","bcs","baichengshi",
                "洮北区","tbq","taobeiqu"
        ));
        mCityList.add(new City("吉林","白城市","bcs","baichengshi",
                "大安市","das","daanshi"
        ));
        mCityList.add(new City("吉林","白城市","bcs","baichengshi",
                "洮南市","tns","taonanshi"
        ));
        mCityList.add(new City("吉林","白城市","bcs","baichengshi",
                "镇赉县","zlx","zhenlaixian"
        ));
        mCityList.add(new City("吉林","白城市","bcs","baichengshi",
                "通榆县","tyx","tongyuxian"
        ));
        // City-level entry whose city field holds an autonomous prefecture. Its initials ybcxzzzz
        // end in zzzz, a pattern shared with the 恩施 prefecture further on.
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "延吉市","yjs","yanjishi"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "图们市","tms","tumenshi"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "敦化市","dhs","dunhuashi"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "龙井市","ljs","longjingshi"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "珲春市","hcs","hunchunshi"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "和龙市","hls","helongshi"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "安图县","atx","antuxian"
        ));
        mCityList.add(new City("吉林","延边朝鲜族自治州","ybcxzzzz","yanbianchaoxianzuzizhizhou",
                "汪清县","wqx","wangqingxian"
        ));
        // City-level entry for 齐齐哈尔市; its remaining counties are added at the start of loadPart2.
        // Since that method runs immediately after this one, the city's entries stay contiguous in
        // the list.
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi"
        ));
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "龙沙区","lsq","longshaqu"
        ));
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "建华区","jhq","jianhuaqu"
        ));
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "铁锋区","tfq","tiefengqu"
        ));
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "富拉尔基区","flejq","fulaerjiqu"
        ));
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "昂昂溪区","aaxq","angangxiqu"
        ));
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "碾子山区","nzsq","nianzishanqu"
        ));
    }

	/**
	 * Second half of the search table, with each entry written on one line but built exactly as in
	 * loadPart1. It begins by finishing 齐齐哈尔市, so the two methods must run in this order to keep
	 * that city's entries together.
	 */
	private void loadPart2() {
		// These district entries follow the city-level entry added at the end of loadPart1; only
		// their position in the list, not their method, affects query.
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "梅里斯达斡尔族区", "mlsdwezq",
				"meilisidawoerzuqu"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "讷河市", "nhs", "neheshi"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "富裕县", "fyx", "fuyuxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "拜泉县", "bqx", "baiquanxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "甘南县", "gnx", "gannanxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "依安县", "yax", "yianxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "克山县", "ksx", "keshanxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "泰来县", "tlx", "tailaixian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "克东县", "kdx", "kedongxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "龙江县", "ljx", "longjiangxian"));

		// City-level entry for 牡丹江市. Its 西安区 has the same name, initials and pinyin as the one in
		// 辽源市.
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "爱民区", "amq", "aiminqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "东安区", "daq", "donganqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "阳明区", "ymq", "yangmingqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "西安区", "xaq", "xianqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "绥芬河市", "sfhs", "suifenheshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "宁安市", "nas", "ninganshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "海林市", "hls", "hailinshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "穆棱市", "mls", "mulingshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "林口县", "lkx", "linkouxian"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "东宁县", "dnx", "dongningxian"));

		// City-level entry for 佳木斯市. 向阳区 recurs under 鹤岗市.
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "前进区", "qjq", "qianjinqu"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "向阳区", "xyq", "xiangyangqu"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "东风区", "dfq", "dongfengqu"));
		// A district named 郊区 occurs here and under 铜陵市, with identical initials jq and pinyin
		// jiaoqu.
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "郊区", "jq", "jiaoqu"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "同江市", "tjs", "tongjiangshi"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "富锦市", "fjs", "fujinshi"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "桦川县", "hcx", "huachuanxian"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "抚远县", "fyx", "fuyuanxian"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "桦南县", "hnx", "huananxian"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "汤原县", "tyx", "tangyuanxian"));

		// City-level entry for 大庆市. Its 大同区 shares the pinyin datongqu with 大通区 in 淮南市.
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "萨尔图区", "setq", "saertuqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "红岗区", "hgq", "honggangqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "龙凤区", "lfq", "longfengqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "让胡路区", "rhlq", "ranghuluqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "大同区", "dtq", "datongqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "林甸县", "ldx", "lindianxian"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "肇州县", "zzx", "zhaozhouxian"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "肇源县", "zyx", "zhaoyuanxian"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "杜尔伯特蒙古族自治县", "debtmgzzzx",
				"duerbotemengguzuzizhixian"));

		// City-level entry for 鸡西市. jxs is also the initials of 介休市 and 嘉兴市.
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "鸡冠区", "jgq", "jiguanqu"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "恒山区", "hsq", "hengshanqu"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "城子河区", "czhq", "chengzihequ"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "滴道区", "ddq", "didaoqu"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "梨树区", "lsq", "lishuqu"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "麻山区", "msq", "mashanqu"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "密山市", "mss", "mishanshi"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "虎林市", "hls", "hulinshi"));
		mCityList.add(new City("黑龙江", "鸡西市", "jxs", "jixishi", "鸡东县", "jdx", "jidongxian"));

		// City-level entry for 双鸭山市. Its 宝山区 duplicates the one in 上海.
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "尖山区", "jsq", "jianshanqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "岭东区", "ldq", "lingdongqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "四方台区", "sftq", "sifangtaiqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "宝山区", "bsq", "baoshanqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "集贤县", "jxx", "jixianxian"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "宝清县", "bqx", "baoqingxian"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "友谊县", "yyx", "youyixian"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "饶河县", "rhx", "raohexian"));

		// City-level entry for 伊春市. Its pinyin yichunshi and initials ycs equal those of 宜春市 in
		// 江西, so only the Chinese names separate them.
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "伊春区", "ycq", "yichunqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "带岭区", "dlq", "dailingqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "南岔区", "ncq", "nanchaqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "金山屯区", "jstq", "jinshantunqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "西林区", "xlq", "xilinqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "美溪区", "mxq", "meixiqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "乌马河区", "wmhq", "wumahequ"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "翠峦区", "clq", "cuiluanqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "友好区", "yhq", "youhaoqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "上甘岭区", "sglq", "shangganlingqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "五营区", "wyq", "wuyingqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "红星区", "hxq", "hongxingqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "新青区", "xqq", "xinqingqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "汤旺河区", "twhq", "tangwanghequ"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "乌伊岭区", "wylq", "wuyilingqu"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "铁力市", "tls", "tielishi"));
		mCityList.add(new City("黑龙江", "伊春市", "ycs", "yichunshi", "嘉荫县", "jyx", "jiayinxian"));

		// City-level entry for 七台河市, initials qths.
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "桃山区", "tsq", "taoshanqu"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "新兴区", "xxq", "xinxingqu"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "茄子河区", "qzhq", "qiezihequ"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "勃利县", "blx", "bolixian"));

		// City-level entry for 鹤岗市. hgs is also the initials of 黄冈市.
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "兴山区", "xsq", "xingshanqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "工农区", "gnq", "gongnongqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "南山区", "nsq", "nanshanqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "兴安区", "xaq", "xinganqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "向阳区", "xyq", "xiangyangqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "东山区", "dsq", "dongshanqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "萝北县", "lbx", "luobeixian"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "绥滨县", "sbx", "suibinxian"));

		// City-level entry for 黑河市. hhs also belongs to 黄骅市, added earlier, and 洪湖市.
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "爱辉区", "ahq", "aihuiqu"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "北安市", "bas", "beianshi"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "五大连池市", "wdlcs", "wudalianchishi"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "逊克县", "xkx", "xunkexian"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "嫩江县", "njx", "nenjiangxian"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "孙吴县", "swx", "sunwuxian"));

		// City-level entry for 绥化市. shs is shared with 沙河市 and 三河市, both added earlier.
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "北林区", "blq", "beilinqu"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "安达市", "ads", "andashi"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "肇东市", "zds", "zhaodongshi"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "海伦市", "hls", "hailunshi"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "绥棱县", "slx", "suilingxian"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "兰西县", "lxx", "lanxixian"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "明水县", "msx", "mingshuixian"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "青冈县", "qgx", "qinggangxian"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "庆安县", "qax", "qinganxian"));
		mCityList.add(new City("黑龙江", "绥化市", "shs", "suihuashi", "望奎县", "wkx", "wangkuixian"));

		// City-level entry whose city field holds a prefecture (地区). The Chinese 地区 matches only
		// this entry.
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu"));
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu", "呼玛县", "hmx", "humaxian"));
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu", "塔河县", "thx", "tahexian"));
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu", "漠河县", "mhx", "mohexian"));

		// City-level entry for 徐州市, province from a resource. xzs is also the initials of 新郑市 and
		// 忻州市, both added earlier.
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "鼓楼区", "glq", "gulouqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "云龙区", "ylq", "yunlongqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "贾汪区", "jwq", "jiawangqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "泉山区", "qsq", "quanshanqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "铜山区", "tsq", "tongshanqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "新沂市", "xys", "xinyishi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "邳州市", "pzs", "pizhoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "丰县", "fx", "fengxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "沛县", "px", "peixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "徐州市", "xzs", "xuzhoushi", "睢宁县", "snx", "suiningxian"));

		// City-level entry for 连云港市. 赣榆县 and 灌云县 below share gyx within this city.
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "连云区", "lyq",
				"lianyunqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "新浦区", "xpq",
				"xinpuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "海州区", "hzq",
				"haizhouqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "赣榆县", "gyx",
				"ganyuxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "东海县", "dhx",
				"donghaixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "灌云县", "gyx",
				"guanyunxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "灌南县", "gnx",
				"guannanxian"));

		// City-level entry for 宿迁市. sqs is shared with 商丘市, and 沭阳县 and 泗阳县 below share syx.
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "宿城区", "scq", "suchengqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "宿豫区", "syq", "suyuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "沭阳县", "syx", "shuyangxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "泗阳县", "syx", "siyangxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "泗洪县", "shx", "sihongxian"));

		// City-level entry for 淮安市. Its 清河区 duplicates the name used in 铁岭市.
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "清河区", "qhq", "qinghequ"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "淮安区", "haq", "huaianqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "淮阴区", "hyq", "huaiyinqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "清浦区", "qpq", "qingpuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "涟水县", "lsx", "lianshuixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "洪泽县", "hzx", "hongzexian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "盱眙县", "xyx", "xuyixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "金湖县", "jhx", "jinhuxian"));

		// City-level entry for 盐城市, another holder of ycs.
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "亭湖区", "thq",
				"tinghuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "盐都区", "ydq",
				"yanduqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "东台市", "dts",
				"dongtaishi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "大丰市", "dfs",
				"dafengshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "响水县", "xsx",
				"xiangshuixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "滨海县", "bhx",
				"binhaixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "阜宁县", "fnx",
				"funingxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "射阳县", "syx",
				"sheyangxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "盐城市", "ycs", "yanchengshi", "建湖县", "jhx",
				"jianhuxian"));

		// City-level entry for 扬州市. 仪征市 below has the same initials yzs, so query("yzs") returns
		// the city entry and then that county-level city, later followed by 扬中市, 兖州市 and 禹州市.
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "广陵区", "glq",
				"guanglingqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "邗江区", "hjq",
				"hanjiangqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "江都区", "jdq",
				"jiangduqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "仪征市", "yzs",
				"yizhengshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "高邮市", "gys",
				"gaoyoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "宝应县", "byx",
				"baoyingxian"));

		// City-level entry for 泰州市. Its pinyin taizhoushi equals that of 台州市 in 浙江, and tzs is
		// also used by 滕州市.
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi", "海陵区", "hlq",
				"hailingqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi", "高港区", "ggq",
				"gaogangqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi", "姜堰区", "jyq",
				"jiangyanqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi", "兴化市", "xhs",
				"xinghuashi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi", "靖江市", "jjs",
				"jingjiangshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "泰州市", "tzs", "taizhoushi", "泰兴市", "txs",
				"taixingshi"));

		// City-level entry for 南通市. Its 通州区 duplicates Beijing's.
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "崇川区", "ccq",
				"chongchuanqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "港闸区", "gzq",
				"gangzhaqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "通州区", "tzq",
				"tongzhouqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "启东市", "qds",
				"qidongshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "如皋市", "rgs",
				"rugaoshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "海门市", "hms",
				"haimenshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "海安县", "hax",
				"haianxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "南通市", "nts", "nantongshi", "如东县", "rdx",
				"rudongxian"));

		// City-level entry for 镇江市. zjs is shared with 诸暨市 and 枝江市.
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi", "京口区", "jkq",
				"jingkouqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi", "润州区", "rzq",
				"runzhouqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi", "丹徒区", "dtq",
				"dantuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi", "丹阳市", "dys",
				"danyangshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi", "扬中市", "yzs",
				"yangzhongshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "镇江市", "zjs", "zhenjiangshi", "句容市", "jrs",
				"jurongshi"));

		// City-level entry for 常州市, another holder of czs.
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "天宁区", "tnq",
				"tianningqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "钟楼区", "zlq",
				"zhonglouqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "戚墅堰区", "qsyq",
				"qishuyanqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "新北区", "xbq",
				"xinbeiqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "武进区", "wjq",
				"wujinqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "溧阳市", "lys",
				"liyangshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "常州市", "czs", "changzhoushi", "金坛市", "jts",
				"jintanshi"));

		// City-level entry for 宁波市. Its 江北区 duplicates the one in 重庆.
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "海曙区", "hsq",
				"haishuqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "江东区", "jdq",
				"jiangdongqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "江北区", "jbq",
				"jiangbeiqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "镇海区", "zhq",
				"zhenhaiqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "北仑区", "blq",
				"beilunqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "鄞州区", "yzq",
				"yinzhouqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "余姚市", "yys",
				"yuyaoshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "慈溪市", "cxs",
				"cixishi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "奉化市", "fhs",
				"fenghuashi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "宁海县", "nhx",
				"ninghaixian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "宁波市", "nbs", "ningboshi", "象山县", "xsx",
				"xiangshanxian"));

		// City-level entry for 温州市. 乐清市 below uses the initials yqs, identical to 阳泉市.
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "鹿城区", "lcq",
				"luchengqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "龙湾区", "lwq",
				"longwanqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "瓯海区", "ohq",
				"ouhaiqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "瑞安市", "ras",
				"ruianshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "乐清市", "yqs",
				"yueqingshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "永嘉县", "yjx",
				"yongjiaxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "洞头县", "dtx",
				"dongtouxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "平阳县", "pyx",
				"pingyangxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "苍南县", "cnx",
				"cangnanxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "文成县", "wcx",
				"wenchengxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "泰顺县", "tsx",
				"taishunxian"));

		// City-level entry for 绍兴市. 绍兴县 contains the city name.
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi", "越城区", "ycq",
				"yuechengqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi", "诸暨市", "zjs",
				"zhujishi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi", "上虞市", "sys",
				"shangyushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi", "嵊州市", "szs",
				"shengzhoushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi", "绍兴县", "sxx",
				"shaoxingxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "绍兴市", "sxs", "shaoxingshi", "新昌县", "xcx",
				"xinchangxian"));

		// City-level entry for 湖州市, one of several holders of hzs.
		mCityList.add(new City(getString(R.string.province_zhejiang), "湖州市", "hzs", "huzhoushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "湖州市", "hzs", "huzhoushi", "吴兴区", "wxq",
				"wuxingqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "湖州市", "hzs", "huzhoushi", "南浔区", "nxq",
				"nanxunqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "湖州市", "hzs", "huzhoushi", "长兴县", "cxx",
				"changxingxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "湖州市", "hzs", "huzhoushi", "德清县", "dqx",
				"deqingxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "湖州市", "hzs", "huzhoushi", "安吉县", "ajx",
				"anjixian"));

		// City-level entry for 嘉兴市, sharing jxs with 鸡西市 and 介休市.
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "南湖区", "nhq",
				"nanhuqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "秀洲区", "xzq",
				"xiuzhouqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "海宁市", "hns",
				"hainingshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "平湖市", "phs",
				"pinghushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "桐乡市", "txs",
				"tongxiangshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "嘉善县", "jsx",
				"jiashanxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "嘉兴市", "jxs", "jiaxingshi", "海盐县", "hyx",
				"haiyanxian"));

		// City-level entry for 金华市. jhs also belongs to 蛟河市.
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "婺城区", "wcq",
				"wuchengqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "金东区", "jdq",
				"jindongqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "兰溪市", "lxs",
				"lanxishi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "义乌市", "yws",
				"yiwushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "东阳市", "dys",
				"dongyangshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "永康市", "yks",
				"yongkangshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "武义县", "wyx",
				"wuyixian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "浦江县", "pjx",
				"pujiangxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "金华市", "jhs", "jinhuashi", "磐安县", "pax",
				"pananxian"));

		// City-level entry for 衢州市. qzs is also used by 泉州市 and 青州市.
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi", "柯城区", "kcq",
				"kechengqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi", "衢江区", "qjq",
				"qujiangqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi", "江山市", "jss",
				"jiangshanshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi", "龙游县", "lyx",
				"longyouxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi", "常山县", "csx",
				"changshanxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "衢州市", "qzs", "quzhoushi", "开化县", "khx",
				"kaihuaxian"));

		// City-level entry for 台州市, with the same pinyin as 泰州市.
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "椒江区", "jjq",
				"jiaojiangqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "黄岩区", "hyq",
				"huangyanqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "路桥区", "lqq",
				"luqiaoqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "临海市", "lhs",
				"linhaishi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "温岭市", "wls",
				"wenlingshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "玉环县", "yhx",
				"yuhuanxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "天台县", "ttx",
				"tiantaixian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "仙居县", "xjx",
				"xianjuxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "台州市", "tzs", "taizhoushi", "三门县", "smx",
				"sanmenxian"));

		// City-level entry for 丽水市, initials lss.
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "莲都区", "ldq",
				"lianduqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "龙泉市", "lqs",
				"longquanshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "缙云县", "jyx",
				"jinyunxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "青田县", "qtx",
				"qingtianxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "云和县", "yhx",
				"yunhexian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "遂昌县", "scx",
				"suichangxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "松阳县", "syx",
				"songyangxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "庆元县", "qyx",
				"qingyuanxian"));
		// The initials jnszzzx end in zzzx, so this county appears with every other autonomous
		// county in query("zzzx").
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "景宁畲族自治县", "jnszzzx",
				"jingningshezuzizhixian"));

		// City-level entry for 舟山市. Its 普陀区 duplicates the one in 上海, and zss is also the initials
		// of 樟树市.
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "定海区", "dhq",
				"dinghaiqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "普陀区", "ptq",
				"putuoqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "岱山县", "dsx",
				"daishanxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "嵊泗县", "ssx",
				"shengsixian"));

		// City-level entry for 芜湖市, with the literal province 安徽. whs is shared with 武汉, 乌海市 and
		// 威海市.
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "鸠江区", "jjq", "jiujiangqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "镜湖区", "jhq", "jinghuqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "弋江区", "yjq", "yijiangqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "三山区", "ssq", "sanshanqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "芜湖县", "whx", "wuhuxian"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "南陵县", "nlx", "nanlingxian"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "繁昌县", "fcx", "fanchangxian"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "无为县", "wwx", "wuweixian"));

		// City-level entry for 蚌埠市. The city pinyin is bengbushi, but 蚌山区 below uses bangshanqu,
		// so "beng" finds the city and "bang" the district.
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "蚌山区", "bsq", "bangshanqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "龙子湖区", "lzhq", "longzihuqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "禹会区", "yhq", "yuhuiqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "淮上区", "hsq", "huaishangqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "怀远县", "hyx", "huaiyuanxian"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "固镇县", "gzx", "guzhenxian"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "五河县", "whx", "wuhexian"));

		// City-level entry for 淮南市. hns also belongs to 海宁市, added earlier.
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "田家庵区", "tjaq", "tianjiaanqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "大通区", "dtq", "datongqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "谢家集区", "xjjq", "xiejiajiqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "八公山区", "bgsq", "bagongshanqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "潘集区", "pjq", "panjiqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "凤台县", "ftx", "fengtaixian"));

		// City-level entry for 马鞍山市. Its Chinese name contains 鞍山, so a Chinese search for 鞍山
		// returns both cities.
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "雨山区", "ysq", "yushanqu"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "花山区", "hsq", "huashanqu"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "博望区", "bwq", "bowangqu"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "当涂县", "dtx", "dangtuxian"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "含山县", "hsx", "hanshanxian"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "和县", "hx", "hexian"));

		// City-level entry for 淮北市. hbs is shared with 鹤壁市.
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "相山区", "xsq", "xiangshanqu"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "杜集区", "djq", "dujiqu"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "烈山区", "lsq", "lieshanqu"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "濉溪县", "sxx", "suixixian"));

		// City-level entry for 铜陵市, another holder of tls.
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "铜官山区", "tgsq", "tongguanshanqu"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "狮子山区", "szsq", "shizishanqu"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "郊区", "jq", "jiaoqu"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "铜陵县", "tlx", "tonglingxian"));

		// City-level entry for 安庆市. aqs also belongs to 安丘市.
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "迎江区", "yjq", "yingjiangqu"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "大观区", "dgq", "daguanqu"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "宜秀区", "yxq", "yixiuqu"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "桐城市", "tcs", "tongchengshi"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "宿松县", "ssx", "susongxian"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "枞阳县", "zyx", "zongyangxian"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "太湖县", "thx", "taihuxian"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "怀宁县", "hnx", "huainingxian"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "岳西县", "yxx", "yuexixian"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "望江县", "wjx", "wangjiangxian"));
		mCityList.add(new City("安徽", "安庆市", "aqs", "anqingshi", "潜山县", "qsx", "qianshanxian"));

		// City-level entry for 黄山市, sharing hss with 衡水市 and 黄石市.
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "屯溪区", "txq", "tunxiqu"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "黄山区", "hsq", "huangshanqu"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "徽州区", "hzq", "huizhouqu"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "休宁县", "xnx", "xiuningxian"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "歙县", "sx", "shexian"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "祁门县", "qmx", "qimenxian"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "黟县", "yx", "yixian"));

		// City-level entry for 滁州市, another holder of czs.
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "琅琊区", "lyq", "langyaqu"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "南谯区", "nqq", "nanqiaoqu"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "天长市", "tcs", "tianchangshi"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "明光市", "mgs", "mingguangshi"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "全椒县", "qjx", "quanjiaoxian"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "来安县", "lax", "laianxian"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "定远县", "dyx", "dingyuanxian"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "凤阳县", "fyx", "fengyangxian"));

		// City-level entry for 阜阳市. fys is also used by 富阳市, 汾阳市 and 扶余市, all added earlier.
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍州区", "yzq", "yingzhouqu"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍东区", "ydq", "yingdongqu"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍泉区", "yqq", "yingquanqu"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "界首市", "jss", "jieshoushi"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "临泉县", "lqx", "linquanxian"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍上县", "ysx", "yingshangxian"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "阜南县", "fnx", "funanxian"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "太和县", "thx", "taihexian"));

		// City-level entry for 宿州市. Its pinyin suzhoushi equals that of 苏州市, and query("szs")
		// reaches 狮子山区 (szsq), added just before, ahead of it.
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "埇桥区", "yqq", "yongqiaoqu"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "萧县", "xx", "xiaoxian"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "泗县", "sx", "sixian"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "砀山县", "dsx", "dangshanxian"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "灵璧县", "lbx", "lingbixian"));

		// City-level entry for 六安市, stored with pinyin luanshi and initials las, the latter shared
		// with 临安市. A query for "luan" returns 栾城县 and other earlier entries with luan in their
		// pinyin before this one.
		mCityList.add(new City("安徽", "六安市", "las", "luanshi"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "金安区", "jaq", "jinanqu"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "裕安区", "yaq", "yuanqu"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "寿县", "sx", "shouxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "霍山县", "hsx", "huoshanxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "霍邱县", "hqx", "huoqiuxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "舒城县", "scx", "shuchengxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "金寨县", "jzx", "jinzhaixian"));

		// City-level entry for 亳州市. bzs is shared with 霸州市, 北镇市 and 滨州市.
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "谯城区", "qcq", "qiaochengqu"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "利辛县", "lxx", "lixinxian"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "涡阳县", "wyx", "woyangxian"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "蒙城县", "mcx", "mengchengxian"));

		// City-level entry for 池州市, another holder of czs.
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "贵池区", "gcq", "guichiqu"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "东至县", "dzx", "dongzhixian"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "石台县", "stx", "shitaixian"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "青阳县", "qyx", "qingyangxian"));

		// City-level entry for 宣城市. xcs also belongs to 兴城市, 许昌市 and 项城市.
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "宣州区", "xzq", "xuanzhouqu"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "宁国市", "ngs", "ningguoshi"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "广德县", "gdx", "guangdexian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "郎溪县", "lxx", "langxixian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "泾县", "jx", "jingxian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "旌德县", "jdx", "jingdexian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "绩溪县", "jxx", "jixixian"));

		// City-level entry for 南平市, initials nps.
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "延平区", "ypq", "yanpingqu"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "建瓯市", "jos", "jianoushi"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "邵武市", "sws", "shaowushi"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "武夷山市", "wyss", "wuyishanshi"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "建阳市", "jys", "jianyangshi"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "松溪县", "sxx", "songxixian"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "光泽县", "gzx", "guangzexian"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "顺昌县", "scx", "shunchangxian"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "浦城县", "pcx", "puchengxian"));
		mCityList.add(new City("福建", "南平市", "nps", "nanpingshi", "政和县", "zhx", "zhenghexian"));

		// City-level entry for 莆田市, initials pts.
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "城厢区", "cxq", "chengxiangqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "涵江区", "hjq", "hanjiangqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "荔城区", "lcq", "lichengqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "秀屿区", "xyq", "xiuyuqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "仙游县", "xyx", "xianyouxian"));

		// City-level entry for 三明市, initials sms.
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "梅列区", "mlq", "meiliequ"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "三元区", "syq", "sanyuanqu"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "永安市", "yas", "yonganshi"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "明溪县", "mxx", "mingxixian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "将乐县", "jlx", "jianglexian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "大田县", "dtx", "datianxian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "宁化县", "nhx", "ninghuaxian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "建宁县", "jnx", "jianningxian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "沙县", "sx", "shaxian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "尤溪县", "yxx", "youxixian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "清流县", "qlx", "qingliuxian"));
		mCityList.add(new City("福建", "三明市", "sms", "sanmingshi", "泰宁县", "tnx", "tainingxian"));

		// City-level entry for 泉州市. qzs is shared with 衢州市, added earlier.
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "鲤城区", "lcq", "lichengqu"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "丰泽区", "fzq", "fengzequ"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "洛江区", "ljq", "luojiangqu"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "泉港区", "qgq", "quangangqu"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "石狮市", "sss", "shishishi"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "晋江市", "jjs", "jinjiangshi"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "南安市", "nas", "nananshi"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "惠安县", "hax", "huianxian"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "永春县", "ycx", "yongchunxian"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "安溪县", "axx", "anxixian"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "德化县", "dhx", "dehuaxian"));
		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi", "金门县", "jmx", "jinmenxian"));

		// City-level entry for 漳州市, another holder of zzs.
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "龙文区", "lwq", "longwenqu"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "芗城区", "xcq", "xiangchengqu"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "龙海市", "lhs", "longhaishi"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "平和县", "phx", "pinghexian"));
		// 南靖县 has the pinyin nanjingxian, which contains nanjing, so query("nanjing") returns it
		// after the 南京市 city entry.
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "南靖县", "njx", "nanjingxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "诏安县", "zax", "zhaoanxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "漳浦县", "zpx", "zhangpuxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "华安县", "hax", "huaanxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "东山县", "dsx", "dongshanxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "长泰县", "ctx", "changtaixian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "云霄县", "yxx", "yunxiaoxian"));

		// City-level entry for 龙岩市, another holder of lys.
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "新罗区", "xlq", "xinluoqu"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "漳平市", "zps", "zhangpingshi"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "长汀县", "ctx", "changtingxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "武平县", "wpx", "wupingxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "上杭县", "shx", "shanghangxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "永定县", "ydx", "yongdingxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "连城县", "lcx", "lianchengxian"));

		// City-level entry for 宁德市, initials nds.
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "蕉城区", "jcq", "jiaochengqu"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "福安市", "fas", "fuanshi"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "福鼎市", "fds", "fudingshi"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "寿宁县", "snx", "shouningxian"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "霞浦县", "xpx", "xiapuxian"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "柘荣县", "zrx", "zherongxian"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "屏南县", "pnx", "pingnanxian"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "古田县", "gtx", "gutianxian"));
		mCityList.add(new City("福建", "宁德市", "nds", "ningdeshi", "周宁县", "znx", "zhouningxian"));

		// City-level entry for 景德镇市. The Chinese 镇 matches this city entry as well as every town
		// (镇) entry, such as those under 东莞市.
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "珠山区", "zsq", "zhushanqu"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "昌江区", "cjq", "changjiangqu"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "乐平市", "lps", "lepingshi"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "浮梁县", "flx", "fuliangxian"));

		// City-level entry for 萍乡市, initials pxs.
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "安源区", "ayq", "anyuanqu"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "湘东区", "xdq", "xiangdongqu"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "莲花县", "lhx", "lianhuaxian"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "上栗县", "slx", "shanglixian"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "芦溪县", "lxx", "luxixian"));

		// City-level entry for 九江市. jjs is shared with 靖江市 and 晋江市.
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "浔阳区", "xyq", "xunyangqu"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "庐山区", "lsq", "lushanqu"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "瑞昌市", "rcs", "ruichangshi"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "共青城市", "gqcs", "gongqingchengshi"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "九江县", "jjx", "jiujiangxian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "星子县", "xzx", "xingzixian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "武宁县", "wnx", "wuningxian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "彭泽县", "pzx", "pengzexian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "永修县", "yxx", "yongxiuxian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "修水县", "xsx", "xiushuixian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "湖口县", "hkx", "hukouxian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "德安县", "dax", "deanxian"));
		mCityList.add(new City("江西", "九江市", "jjs", "jiujiangshi", "都昌县", "dcx", "duchangxian"));

		// City-level entry for 新余市. xys also belongs to 孝义市, 新沂市, 信阳市 and 襄阳市.
		mCityList.add(new City("江西", "新余市", "xys", "xinyushi"));
		mCityList.add(new City("江西", "新余市", "xys", "xinyushi", "渝水区", "ysq", "yushuiqu"));
		mCityList.add(new City("江西", "新余市", "xys", "xinyushi", "分宜县", "fyx", "fenyixian"));

		// City-level entry for 鹰潭市. yts is shared with 烟台市.
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi"));
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi", "月湖区", "yhq", "yuehuqu"));
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi", "贵溪市", "gxs", "guixishi"));
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi", "余江县", "yjx", "yujiangxian"));

		// City-level entry for 赣州市, another holder of gzs.
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "章贡区", "zgq", "zhanggongqu"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "瑞金市", "rjs", "ruijinshi"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "南康市", "nks", "nankangshi"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "石城县", "scx", "shichengxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "安远县", "ayx", "anyuanxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "赣县", "gx", "ganxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "宁都县", "ndx", "ningduxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "寻乌县", "xwx", "xunwuxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "兴国县", "xgx", "xingguoxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "定南县", "dnx", "dingnanxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "上犹县", "syx", "shangyouxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "于都县", "ydx", "yuduxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "龙南县", "lnx", "longnanxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "崇义县", "cyx", "chongyixian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "信丰县", "xfx", "xinfengxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "全南县", "qnx", "quannanxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "大余县", "dyx", "dayuxian"));
		mCityList.add(new City("江西", "赣州市", "gzs", "ganzhoushi", "会昌县", "hcx", "huichangxian"));

		// City-level entry for 吉安市. Its pinyin jianshi and initials jas equal those of 集安市, which
		// comes first in a Latin search. 吉安县 below contains the city name.
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "吉州区", "jzq", "jizhouqu"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "青原区", "qyq", "qingyuanqu"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "井冈山市", "jgss", "jinggangshanshi"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "吉安县", "jax", "jianxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "永丰县", "yfx", "yongfengxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "永新县", "yxx", "yongxinxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "新干县", "xgx", "xinganxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "泰和县", "thx", "taihexian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "峡江县", "xjx", "xiajiangxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "遂川县", "scx", "suichuanxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "安福县", "afx", "anfuxian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "吉水县", "jsx", "jishuixian"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "万安县", "wax", "wananxian"));

		// City-level entry for 宜春市, identical in pinyin and initials to 伊春市.
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "袁州区", "yzq", "yuanzhouqu"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "丰城市", "fcs", "fengchengshi"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "樟树市", "zss", "zhangshushi"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "高安市", "gas", "gaoanshi"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "铜鼓县", "tgx", "tongguxian"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "靖安县", "jax", "jinganxian"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "宜丰县", "yfx", "yifengxian"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "奉新县", "fxx", "fengxinxian"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "万载县", "wzx", "wanzaixian"));
		mCityList.add(new City("江西", "宜春市", "ycs", "yichunshi", "上高县", "sgx", "shanggaoxian"));

		// City-level entry for 抚州市, with the same pinyin as 福州市.
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "临川区", "lcq", "linchuanqu"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "南丰县", "nfx", "nanfengxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "乐安县", "lax", "leanxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "金溪县", "jxx", "jinxixian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "南城县", "ncx", "nanchengxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "东乡县", "dxx", "dongxiangxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "资溪县", "zxx", "zixixian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "宜黄县", "yhx", "yihuangxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "广昌县", "gcx", "guangchangxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "黎川县", "lcx", "lichuanxian"));
		mCityList.add(new City("江西", "抚州市", "fzs", "fuzhoushi", "崇仁县", "crx", "chongrenxian"));

		// City-level entry for 上饶市. 上饶县 contains the city name.
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "信州区", "xzq", "xinzhouqu"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "德兴市", "dxs", "dexingshi"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "上饶县", "srx", "shangraoxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "广丰县", "gfx", "guangfengxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "鄱阳县", "pyx", "poyangxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "婺源县", "wyx", "wuyuanxian"));
		// 铅山县 is stored with the pinyin yanshanxian, identical to 盐山县 in 沧州市, so query("yanshan")
		// returns both counties.
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "铅山县", "ysx", "yanshanxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "余干县", "ygx", "yuganxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "横峰县", "hfx", "hengfengxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "弋阳县", "yyx", "yiyangxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "玉山县", "ysx", "yushanxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "万年县", "wnx", "wannianxian"));

		// City-level entry for 淄博市. 淄川区 and 周村区 below share the initials zcq.
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "张店区", "zdq", "zhangdianqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "临淄区", "lzq", "linziqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "淄川区", "zcq", "zichuanqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "博山区", "bsq", "boshanqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "周村区", "zcq", "zhoucunqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "桓台县", "htx", "huantaixian"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "高青县", "gqx", "gaoqingxian"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "沂源县", "yyx", "yiyuanxian"));

		// City-level entry for 枣庄市. Its 市中区 duplicates those in 济南市 and 济宁市.
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "市中区", "szq", "shizhongqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "山亭区", "stq", "shantingqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "峄城区", "ycq", "yichengqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "台儿庄区", "tezq", "taierzhuangqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "薛城区", "xcq", "xuechengqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "滕州市", "tzs", "tengzhoushi"));

		// City-level entry for 东营市. dys is also used by 丹阳市, 东阳市, 大冶市 and 当阳市.
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "东营区", "dyq", "dongyingqu"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "河口区", "hkq", "hekouqu"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "垦利县", "klx", "kenlixian"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "广饶县", "grx", "guangraoxian"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "利津县", "ljx", "lijinxian"));

		// City-level entry for 烟台市, sharing yts with 鹰潭市.
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "芝罘区", "zfq", "zhifuqu"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "福山区", "fsq", "fushanqu"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "牟平区", "mpq", "mupingqu"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "莱山区", "lsq", "laishanqu"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "龙口市", "lks", "longkoushi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "莱阳市", "lys", "laiyangshi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "莱州市", "lzs", "laizhoushi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "招远市", "zys", "zhaoyuanshi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "蓬莱市", "pls", "penglaishi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "栖霞市", "qxs", "qixiashi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "海阳市", "hys", "haiyangshi"));
		mCityList.add(new City("山东", "烟台市", "yts", "yantaishi", "长岛县", "cdx", "changdaoxian"));

		// City-level entry for 潍坊市, initials wfs.
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "潍城区", "wcq", "weichengqu"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "寒亭区", "htq", "hantingqu"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "坊子区", "fzq", "fangziqu"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "奎文区", "kwq", "kuiwenqu"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "青州市", "qzs", "qingzhoushi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "诸城市", "zcs", "zhuchengshi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "寿光市", "sgs", "shouguangshi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "安丘市", "aqs", "anqiushi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "高密市", "gms", "gaomishi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "昌邑市", "cys", "changyishi"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "昌乐县", "clx", "changlexian"));
		mCityList.add(new City("山东", "潍坊市", "wfs", "weifangshi", "临朐县", "lqx", "linquxian"));

		// City-level entry for 济宁市, sharing jns with 济南市.
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "市中区", "szq", "shizhongqu"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "任城区", "rcq", "renchengqu"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "曲阜市", "qfs", "qufushi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "兖州市", "yzs", "yanzhoushi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "邹城市", "zcs", "zouchengshi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "鱼台县", "ytx", "yutaixian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "金乡县", "jxx", "jinxiangxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "嘉祥县", "jxx", "jiaxiangxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "微山县", "wsx", "weishanxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "汶上县", "wsx", "wenshangxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "泗水县", "ssx", "sishuixian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "梁山县", "lsx", "liangshanxian"));

		// City-level entry for 泰安市, initials tas.
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "泰山区", "tsq", "taishanqu"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "岱岳区", "dyq", "daiyuequ"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "新泰市", "xts", "xintaishi"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "肥城市", "fcs", "feichengshi"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "宁阳县", "nyx", "ningyangxian"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "东平县", "dpx", "dongpingxian"));

		// City-level entry for 威海市, another holder of whs.
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "环翠区", "hcq", "huancuiqu"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "乳山市", "rss", "rushanshi"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "文登市", "wds", "wendengshi"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "荣成市", "rcs", "rongchengshi"));

		// City-level entry for 日照市, initials rzs.
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "东港区", "dgq", "donggangqu"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "岚山区", "lsq", "lanshanqu"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "五莲县", "wlx", "wulianxian"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "莒县", "jx", "juxian"));

		// City-level entry for 莱芜市, initials lws.
		mCityList.add(new City("山东", "莱芜市", "lws", "laiwushi"));
		mCityList.add(new City("山东", "莱芜市", "lws", "laiwushi", "莱城区", "lcq", "laichengqu"));
		mCityList.add(new City("山东", "莱芜市", "lws", "laiwushi", "钢城区", "gcq", "gangchengqu"));

		// City-level entry for 临沂市, another holder of lys. Its pinyin linyi also occurs in 临猗县 and
		// 临邑县.
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "兰山区", "lsq", "lanshanqu"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "罗庄区", "lzq", "luozhuangqu"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "河东区", "hdq", "hedongqu"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "沂南县", "ynx", "yinanxian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "郯城县", "tcx", "tanchengxian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "沂水县", "ysx", "yishuixian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "苍山县", "csx", "cangshanxian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "费县", "fx", "feixian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "平邑县", "pyx", "pingyixian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "莒南县", "jnx", "junanxian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "蒙阴县", "myx", "mengyinxian"));
		mCityList.add(new City("山东", "临沂市", "lys", "linyishi", "临沭县", "lsx", "linshuxian"));

		// City-level entry for 德州市. dzs also belongs to 定州市 and 邓州市.
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "德城区", "dcq", "dechengqu"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "乐陵市", "lls", "lelingshi"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "禹城市", "ycs", "yuchengshi"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "陵县", "lx", "lingxian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "宁津县", "njx", "ningjinxian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "齐河县", "qhx", "qihexian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "武城县", "wcx", "wuchengxian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "庆云县", "qyx", "qingyunxian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "平原县", "pyx", "pingyuanxian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "夏津县", "xjx", "xiajinxian"));
		mCityList.add(new City("山东", "德州市", "dzs", "dezhoushi", "临邑县", "lyx", "linyixian"));

		// City-level entry for 聊城市. lcs is shared with 潞城市 and 利川市.
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "东昌府区", "dcfq", "dongchangfuqu"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "临清市", "lqs", "linqingshi"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "高唐县", "gtx", "gaotangxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "阳谷县", "ygx", "yangguxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "茌平县", "cpx", "chipingxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "莘县", "xx", "xinxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "东阿县", "dax", "dongaxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "冠县", "gx", "guanxian"));

		// City-level entry for 滨州市, another holder of bzs.
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "滨城区", "bcq", "binchengqu"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "邹平县", "zpx", "zoupingxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "沾化县", "zhx", "zhanhuaxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "惠民县", "hmx", "huiminxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "博兴县", "bxx", "boxingxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "阳信县", "yxx", "yangxinxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "无棣县", "wdx", "wudixian"));

		// City-level entry for 菏泽市. 单县 (sx) and 曹县 (cx) below have two-letter initials contained
		// in many longer ones.
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "牡丹区", "mdq", "mudanqu"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "鄄城县", "jcx", "juanchengxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "单县", "sx", "shanxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "郓城县", "ycx", "yunchengxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "曹县", "cx", "caoxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "定陶县", "dtx", "dingtaoxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "巨野县", "jyx", "juyexian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "东明县", "dmx", "dongmingxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "成武县", "cwx", "chengwuxian"));

		// City-level entry for 开封市, province from a resource. Its 鼓楼区 is the fourth of that name.
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "鼓楼区", "glq", "gulouqu"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "龙亭区", "ltq", "longtingqu"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "顺河回族区", "shhzq",
				"shunhehuizuqu"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "禹王台区", "ywtq",
				"yuwangtaiqu"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "金明区", "jmq",
				"jinmingqu"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "开封县", "kfx",
				"kaifengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "尉氏县", "wsx", "weishixian"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "兰考县", "lkx", "lankaoxian"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "杞县", "qx", "qixian"));
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi", "通许县", "txx", "tongxuxian"));

		// City-level entry for 洛阳市, another holder of lys.
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "西工区", "xgq", "xigongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "老城区", "lcq", "laochengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "涧西区", "jxq", "jianxiqu"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "瀍河回族区", "chhzq",
				"chanhehuizuqu"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "洛龙区", "llq",
				"luolongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "吉利区", "jlq",
				"jiliqu"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "偃师市", "yss",
				"yanshishi"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "孟津县", "mjx",
				"mengjinxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "汝阳县", "ryx",
				"ruyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "伊川县", "ycx",
				"yichuanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "洛宁县", "lnx",
				"luoningxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "嵩县", "sx",
				"songxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "宜阳县", "yyx",
				"yiyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "新安县", "xax",
				"xinanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "洛阳市", "lys", "luoyangshi", "栾川县", "lcx",
				"luanchuanxian"));

		// City-level entry for 平顶山市, initials pdss.
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "新华区", "xhq",
				"xinhuaqu"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "卫东区", "wdq",
				"weidongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "湛河区", "zhq",
				"zhanhequ"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "石龙区", "slq",
				"shilongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "汝州市", "rzs",
				"ruzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "舞钢市", "wgs",
				"wugangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "宝丰县", "bfx",
				"baofengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "叶县", "yx", "yexian"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "郏县", "jx", "jiaxian"));
		mCityList.add(new City(getString(R.string.province_henan), "平顶山市", "pdss", "pingdingshanshi", "鲁山县", "lsx", "lushanxian"));

		// City-level entry for 安阳市, initials ays.
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "北关区", "bgq", "beiguanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "文峰区", "wfq", "wenfengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "殷都区", "ydq", "yinduqu"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "龙安区", "laq", "longanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "林州市", "lzs", "linzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "安阳县", "ayx", "anyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "滑县", "hx", "huaxian"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "内黄县", "nhx", "neihuangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "安阳市", "ays", "anyangshi", "汤阴县", "tyx", "tangyinxian"));

		// City-level entry for 鹤壁市, sharing hbs with 淮北市.
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "淇滨区", "qbq", "qibinqu"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "山城区", "scq", "shanchengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "鹤山区", "hsq", "heshanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "浚县", "xx", "xunxian"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "淇县", "qx", "qixian"));

		// City-level entry for 新乡市. 卫辉市 below carries whs.
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "卫滨区", "wbq", "weibinqu"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "红旗区", "hqq", "hongqiqu"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "凤泉区", "fqq", "fengquanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "牧野区", "myq", "muyequ"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "卫辉市", "whs", "weihuishi"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "辉县市", "hxs", "huixianshi"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "新乡县", "xxx", "xinxiangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "获嘉县", "hjx", "huojiaxian"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "原阳县", "yyx", "yuanyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "长垣县", "cyx", "changyuanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "封丘县", "fqx", "fengqiuxian"));
		mCityList.add(new City(getString(R.string.province_henan), "新乡市", "xxs", "xinxiangshi", "延津县", "yjx", "yanjinxian"));

		// City-level entry for 焦作市, another holder of jzs.
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "解放区", "jfq", "jiefangqu"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "中站区", "zzq", "zhongzhanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "马村区", "mcq", "macunqu"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "山阳区", "syq", "shanyangqu"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "沁阳市", "qys", "qinyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "孟州市", "mzs", "mengzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "修武县", "xwx", "xiuwuxian"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "温县", "wx", "wenxian"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "武陟县", "wzx", "wuzhixian"));
		mCityList.add(new City(getString(R.string.province_henan), "焦作市", "jzs", "jiaozuoshi", "博爱县", "bax", "boaixian"));

		// City-level entry for 濮阳市. 濮阳县 contains the city name.
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "华龙区", "hlq", "hualongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "濮阳县", "pyx", "puyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "南乐县", "nlx", "nanlexian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "台前县", "tqx", "taiqianxian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "清丰县", "qfx", "qingfengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "范县", "fx", "fanxian"));

		// City-level entry for 许昌市, sharing xcs with 兴城市 and 宣城市.
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "魏都区", "wdq", "weiduqu"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "禹州市", "yzs", "yuzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "长葛市", "cgs", "changgeshi"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "许昌县", "xcx", "xuchangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "鄢陵县", "ylx", "yanlingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "襄城县", "xcx",
				"xiangchengxian"));

		// City-level entry for 漯河市. lhs is shared with 凌海市 and 临海市.
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "源汇区", "yhq", "yuanhuiqu"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "郾城区", "ycq", "yanchengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "召陵区", "zlq", "zhaolingqu"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "临颍县", "lyx", "linyingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "舞阳县", "wyx", "wuyangxian"));

		// City-level entry for 三门峡市, initials smxs.
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "湖滨区", "hbq", "hubinqu"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "义马市", "yms", "yimashi"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "灵宝市", "lbs", "lingbaoshi"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "渑池县", "mcx", "mianchixian"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "卢氏县", "lsx", "lushixian"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "陕县", "sx", "shanxian"));

		// City-level entry for 南阳市, initials nys.
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "卧龙区", "wlq", "wolongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "宛城区", "wcq", "wanchengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "邓州市", "dzs", "dengzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "镇平县", "zpx", "zhenpingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "内乡县", "nxx", "neixiangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "西峡县", "xxx", "xixiaxian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "淅川县", "xcx", "xichuanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "新野县", "xyx", "xinyexian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "桐柏县", "tbx", "tongbaixian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "方城县", "fcx", "fangchengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "唐河县", "thx", "tanghexian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "南召县", "nzx", "nanzhaoxian"));
		mCityList.add(new City(getString(R.string.province_henan), "南阳市", "nys", "nanyangshi", "社旗县", "sqx", "sheqixian"));

		// City-level entry for 商丘市, sharing sqs with 宿迁市.
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "梁园区", "lyq", "liangyuanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "睢阳区", "syq", "suiyangqu"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "永城市", "ycs", "yongchengshi"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "宁陵县", "nlx", "ninglingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "虞城县", "ycx", "yuchengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "民权县", "mqx", "minquanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "夏邑县", "xyx", "xiayixian"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "柘城县", "zcx", "zhechengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "商丘市", "sqs", "shangqiushi", "睢县", "sx", "suixian"));

		// City-level entry for 信阳市. 息县 and 新县 below both have the initials xx.
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "浉河区", "shq", "shihequ"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "平桥区", "pqq", "pingqiaoqu"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "潢川县", "hcx", "huangchuanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "淮滨县", "hbx", "huaibinxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "息县", "xx", "xixian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "新县", "xx", "xinxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "商城县", "scx", "shangchengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "固始县", "gsx", "gushixian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "罗山县", "lsx", "luoshanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "光山县", "gsx",
				"guangshanxian"));

		// City-level entry for 周口市, initials zks.
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "川汇区", "chq", "chuanhuiqu"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "项城市", "xcs", "xiangchengshi"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "商水县", "ssx", "shangshuixian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "淮阳县", "hyx", "huaiyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "太康县", "tkx", "taikangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "鹿邑县", "lyx", "luyixian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "西华县", "xhx", "xihuaxian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "扶沟县", "fgx", "fugouxian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "沈丘县", "sqx", "shenqiuxian"));
		mCityList.add(new City(getString(R.string.province_henan), "周口市", "zks", "zhoukoushi", "郸城县", "dcx", "danchengxian"));

		// City-level entry for 驻马店市, initials zmds.
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "驿城区", "ycq", "yichengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "确山县", "qsx", "queshanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "新蔡县", "xcx", "xincaixian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "上蔡县", "scx", "shangcaixian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "西平县", "xpx", "xipingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "泌阳县", "byx", "biyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "平舆县", "pyx", "pingyuxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "汝南县", "rnx", "runanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "遂平县", "spx", "suipingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "正阳县", "zyx", "zhengyangxian"));

		// A city-level entry with no district entries after it. Searches reach it only through its
		// own city name, initials or pinyin.
		mCityList.add(new City(getString(R.string.province_henan), "济源市", "jys", "jiyuanshi"));

		// City-level entry for 黄石市, another holder of hss.
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "黄石港区", "hsgq", "huangshigangqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "西塞山区", "xssq", "xisaishanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "下陆区", "xlq", "xialuqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "铁山区", "tsq", "tieshanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "大冶市", "dys", "dayeshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "阳新县", "yxx", "yangxinxian"));

		// City-level entry for 十堰市, another holder of sys.
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "张湾区", "zwq", "zhangwanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "茅箭区", "mjq", "maojianqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "丹江口市", "djks", "danjiangkoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "郧县", "yx", "yunxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "竹山县", "zsx", "zhushanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "房县", "fx", "fangxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "郧西县", "yxx", "yunxixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "竹溪县", "zxx", "zhuxixian"));

		// City-level entry for 荆州市, another holder of jzs.
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "沙市区", "ssq", "shashiqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "荆州区", "jzq", "jingzhouqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "洪湖市", "hhs", "honghushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "石首市", "sss", "shishoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "松滋市", "szs", "songzishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "监利县", "jlx", "jianlixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "公安县", "gax", "gonganxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "江陵县", "jlx", "jianglingxian"));

		// City-level entry for 宜昌市, another holder of ycs.
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "西陵区", "xlq", "xilingqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "伍家岗区", "wjgq", "wujiagangqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "点军区", "djq", "dianjunqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "猇亭区", "ytq", "yaotingqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "夷陵区", "ylq", "yilingqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "宜都市", "yds", "yidushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "当阳市", "dys", "dangyangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "枝江市", "zjs", "zhijiangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "秭归县", "zgx", "ziguixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "远安县", "yax", "yuananxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "兴山县", "xsx", "xingshanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "五峰土家族自治县", "wftjzzzx",
				"wufengtujiazuzizhixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "宜昌市", "ycs", "yichangshi", "长阳土家族自治县", "cytjzzzx",
				"changyangtujiazuzizhixian"));

		// City-level entry for 襄阳市, sharing xys with 新余市 and 信阳市.
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "襄城区", "xcq", "xiangchengqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "樊城区", "fcq", "fanchengqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "襄州区", "xzq", "xiangzhouqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "老河口市", "lhks", "laohekoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "枣阳市", "zys", "zaoyangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "宜城市", "ycs", "yichengshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "南漳县", "nzx", "nanzhangxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "谷城县", "gcx", "guchengxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "襄阳市", "xys", "xiangyangshi", "保康县", "bkx", "baokangxian"));

		// City-level entry for 鄂州市, initials ezs.
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi", "鄂城区", "ecq", "echengqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi", "华容区", "hrq", "huarongqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi", "梁子湖区", "lzhq", "liangzihuqu"));

		// City-level entry for 荆门市. jms also belongs to 即墨市.
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "东宝区", "dbq", "dongbaoqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "掇刀区", "ddq", "duodaoqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "钟祥市", "zxs", "zhongxiangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "京山县", "jsx", "jingshanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "沙洋县", "syx", "shayangxian"));

		// City-level entry for 孝感市, initials xgs.
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "孝南区", "xnq", "xiaonanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "应城市", "ycs", "yingchengshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "安陆市", "als", "anlushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "汉川市", "hcs", "hanchuanshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "云梦县", "ymx", "yunmengxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "大悟县", "dwx", "dawuxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "孝昌县", "xcx", "xiaochangxian"));

		// City-level entry for 黄冈市, sharing hgs with 鹤岗市.
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "黄州区", "hzq", "huangzhouqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "麻城市", "mcs", "machengshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "武穴市", "wxs", "wuxueshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "红安县", "hax", "honganxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "罗田县", "ltx", "luotianxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "浠水县", "xsx", "xishuixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "蕲春县", "qcx", "qichunxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "黄梅县", "hmx", "huangmeixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "英山县", "ysx", "yingshanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄冈市", "hgs", "huanggangshi", "团风县", "tfx", "tuanfengxian"));

		// City-level entry for 咸宁市, initials xns.
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "咸安区", "xaq", "xiananqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "赤壁市", "cbs", "chibishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "嘉鱼县", "jyx", "jiayuxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "通山县", "tsx", "tongshanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "崇阳县", "cyx",
				"chongyangxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "通城县", "tcx", "tongchengxian"));

		// City-level entry for 随州市, the last holder of szs in the table.
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi", "曾都区", "cdq", "cengduqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi", "广水市", "gss", "guangshuishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi", "随县", "sx", "suixian"));

		// City-level entry for an autonomous prefecture. A Chinese search for 土家族 reaches this
		// entry, since match compares its city field, and also the earlier counties whose own
		// names contain it.
		mCityList.add(new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz",
				"enshitujiazumiaozuzizhizhou"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"恩施市", "ess", "enshishi"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"利川市", "lcs", "lichuanshi"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"建始县", "jsx", "jianshixian"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"来凤县", "lfx", "laifengxian"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"巴东县", "bdx", "badongxian"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"鹤峰县", "hfx", "hefengxian"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"宣恩县", "xex", "xuanenxian"));
		mCityList.add(
				new City(getString(R.string.province_hubei), "恩施土家族苗族自治州", "estjzmzzzz", "enshitujiazumiaozuzizhizhou",
						"咸丰县", "xfx", "xianfengxian"));

		// These three cities, like 神农架林区 below, have no district entries, so each appears in
		// results only by its own name, initials or pinyin.
		mCityList.add(new City(getString(R.string.province_hubei), "仙桃市", "xts", "xiantaoshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "天门市", "tms", "tianmenshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "潜江市", "qjs", "qianjiangshi"));
		// The Chinese 林区 matches this entry only, since no area name contains those characters.
		mCityList.add(new City(getString(R.string.province_hubei), "神农架林区", "snjlq", "shennongjialinqu"));

		// City-level entry for 株洲市, another holder of zzs.
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "天元区", "tyq", "tianyuanqu"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "荷塘区", "htq", "hetangqu"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "芦淞区", "lsq", "lusongqu"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "石峰区", "sfq", "shifengqu"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "醴陵市", "lls", "lilingshi"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "株洲县", "zzx", "zhuzhouxian"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "炎陵县", "ylx", "yanlingxian"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "茶陵县", "clx", "chalingxian"));
		mCityList.add(new City(getString(R.string.province_hunan), "株洲市", "zzs", "zhuzhoushi", "攸县", "yx", "youxian"));

		// Final entry of the table: a city-level entry with no districts. A capped query reaches
		// it only if fewer than maxSize earlier entries match.
		mCityList.add(new City(getString(R.string.province_hunan), "湘潭市", "xts", "xiangtanshi"));
	}


    /**
     * Joins the three arguments as province,city,area with no trimming and no placeholder, unlike
     * save, which writes a single space for an empty field. Example: ("四川", "成都市", "武侯区") gives
     * "四川,成都市,武侯区", which restore splits into three parts. StringBuffer.append writes a null
     * argument as the text null.
     */
    public static String toUserSetCity(String Province,String City,String Area) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Province); // province
        buffer.append(",");
        buffer.append(City); // city
        buffer.append(",");
        buffer.append(Area); // area
        return buffer.toString();
    }

    /**
     * Resolves text through the shared application context rather than one passed in, so names
     * follow that context's locale at the moment the table is built. Entries keep the text they
     * received, so a later change of language does not alter names already loaded.
     */
    private String getString(int id) {
        return GlobalObj.g_appContext.getString(id);
    }
    /**
     * Immutable record for one entry. With area null it is a city-level place; with area set it is
     * a district, county, town or banner. Only province, city and area take part in equality,
     * hashing, saving and display; the four romanised fields are read only by match.
     */
    public static class City {
        /**
         * Never read by match, so a province name cannot be searched through this field. It is
         * used by toString, save, equals and hashCode; municipalities store an empty string.
         */
        public final String province;

        /**
         * For city-level entries this is the name match compares Chinese input against; for
         * entries with an area it is used only for display and equality.
         */
        public final String city;

        /** may be null if no county is set */
        public final String area;

        /** indexing properties city name py */
        public final String city_py;

        /** indexing properties city name pinyin */
        public final String city_pinyin;

        /** indexing properties county name py */
        public final String area_py;

        /** indexing properties county name pinyin */
        public final String area_pinyin;

        /**
         * City-level constructor: area and its two romanised forms stay null, which routes match
         * to the city fields.
         */
        public City(String province, String city, String city_py, String city_pinyin) {
            this(province, city, city_py, city_pinyin, null, null, null);
        }

        /**
         * Stores every argument unchanged, without checks. Romanised text must already be
         * lowercase to match the lowercased query text.
         */
        public City(String province, String city, String city_py, String city_pinyin, String area,
                String area_py, String area_pinyin) {
            super();
            this.province = province;
            this.city = city;
            this.area = area;
            this.city_py = city_py;
            this.city_pinyin = city_pinyin;
            this.area_py = area_py;
            this.area_pinyin = area_pinyin;
        }

        /**
         * Form used by restore: all four romanised fields are null, so the object is suited to
         * display, saving and equality rather than matching.
         */
        public City(String province, String city, String area) {
            this(province, city, null, null, area, null, null);
        }

        /**
         * Chooses one script and one level per call. If the first character lies in a CJK or
         * punctuation block, Chinese names are compared; otherwise initials and pinyin are. In
         * both branches the area is preferred whenever the entry has one, so a district never
         * matches on its city's name. The test is String.contains and is case-sensitive, so Latin
         * input must be lowercased first, as query does.
         */
        public boolean match(String searchText) {
            boolean ret = false;
            // Only the first character decides the branch: "北j" goes to the Chinese branch, and
            // "j北" to the romanised one, where it finds nothing because the stored romanisation is
            // plain ASCII.
            if (!TextUtils.isEmpty(searchText)
                    && isChinese(searchText.charAt(0))) {
                // TextUtils.isEmpty treats an empty-string area, such as the one restore produces,
                // the same as null, so the city name is used instead.
                if (!TextUtils.isEmpty(this.area)) {
                    // Example: "福田" against the 深圳市 / 福田区 entry is compared with 福田区 and matches,
                    // while "深圳" against the same entry fails because only the area is examined.
                    ret = (this.area.contains(searchText));
                } else {
                    ret = (this.city.contains(searchText));
                }
            } else if (!TextUtils.isEmpty(searchText)) {
                // Both the area initials and the area pinyin must be non-empty for the area
                // branch; if either is missing, the city's romanisation is used.
                if (!TextUtils.isEmpty(this.area_py)
                        && !TextUtils.isEmpty(this.area_pinyin)) {
                    // Example: "ftq" matches 福田区 through area_py and "futian" through area_pinyin,
                    // but "szs" does not match it, although its city_py is szs.
                    ret = (this.area_py.contains(searchText) || this.area_pinyin.contains(searchText));
                } else {
                    // City-level entries land here: "bj" matches the Beijing entry through
                    // city_py, and "bei" through city_pinyin beijing.
                    ret = (this.city_py.contains(searchText) || this.city_pinyin.contains(searchText));
                }
            }
            return ret;
        }

        /**
         * Writes province,city,area, putting a single space in place of any null or empty field,
         * so the result always has two commas and three non-empty parts. Example: the 成都市
         * city-level entry saves as "四川,成都市, ". Without the space the text would end in a comma,
         * String.split would drop the trailing empty part, and restore would reject the two-part
         * result.
         */
        public String save() {
            StringBuilder result = new StringBuilder();
            result.append(!TextUtils.isEmpty(province) ? province : " ").append(",");
            result.append(!TextUtils.isEmpty(city) ? city : " ").append(",");
            result.append(!TextUtils.isEmpty(area) ? area : " ");
            return result.toString();
        }

        /**
         * Rebuilds only the three display fields; the romanised fields stay null. Each part is
         * trimmed, so the placeholder space from save becomes an empty string rather than null.
         * Example: "四川,成都市, " gives province 四川, city 成都市 and an empty area. Null, empty text, or
         * anything without exactly three comma-separated parts, such as a name that itself
         * contains a comma, returns null.
         */
        public static City restore(String saved) {
            if (!TextUtils.isEmpty(saved)) {
                String[] parts = saved.split(",");
                if (parts != null && parts.length == 3) {
                    return new City(parts[0].trim(), parts[1].trim(), parts[2].trim());
                }
            }
            return null;
        }

        /**
         * Adds the hash codes of the non-empty fields, letting int arithmetic wrap on overflow.
         * Addition ignores order, so the same strings in different fields give the same hash,
         * while equals still tells such objects apart.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            if (!TextUtils.isEmpty(province)) {
                hash += province.hashCode();
            }
            if (!TextUtils.isEmpty(city)) {
                hash += city.hashCode();
            }
            if (!TextUtils.isEmpty(area)) {
                hash += area.hashCode();
            }
            return hash;
        }

        /**
         * Compares province, city and area with TextUtils.equals, which treats two nulls as equal.
         * Initials and pinyin are ignored, so entries that differ only in romanisation are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (!(o instanceof City)) {
                return false;
            }
            City other = (City) o;
            return TextUtils.equals(province, other.province) && TextUtils.equals(city, other.city)
                    && TextUtils.equals(area, other.area);
        }

        /**
         * Joins the three fields with no separator, for example "四川成都市武侯区" for the 武侯区 entry. The
         * capacity of 48 only sizes the builder; longer results still grow it.
         */
        public String toQueryString() {
            StringBuilder sb = new StringBuilder(48);
            sb.append(province);
            sb.append(city);
            sb.append(area);
            return sb.toString();
        }

        /**
         * Shows the most specific name first, with its parent in parentheses. An area is shown
         * with its city, as in "武侯区 (成都市)"; an area without a city falls back to the province. A
         * city-level entry shows "成都市 (四川)", or just the city when the province is empty, as for
         * 重庆.
         */
        @Override
        public String toString() {
            String result;
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(city)) {
                    result = area + " (" + city + ")";
                } else if (!TextUtils.isEmpty(province)) {
                    result = area + " (" + province + ")";
                } else {
                    result = area;
                }
            } else {
                if (!TextUtils.isEmpty(province)) {
                    result = city + " (" + province + ")";
                } else {
                    result = city;
                }
            }
            return result;
        }
        /**
         * Returns only the most specific name: 武侯区 for a district entry and 成都市 for the city-level
         * entry. An empty area counts as absent.
         */
        public String toSimplegetString(){
            return TextUtils.isEmpty(area) ? city : area;
        }

        /**
         * Classifies a character by its Unicode block. Besides the CJK ideograph blocks it accepts
         * CJK punctuation, half-width and full-width forms, and general punctuation. So a query
         * starting with a full-width letter such as Ｂ, or a curly quote, takes the Chinese branch
         * of match and is compared against Chinese names.
         */
        private boolean isChinese(char c) {
            boolean ret = false;
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
            if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                    ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    ||
                    ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                    ||
                    ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
                ret = true;
            }
            return ret;
        }
    }
}
