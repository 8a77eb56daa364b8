package com.tencent.utils;

import com.tencent.tws.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a flat, append-only list of place rows, one City per row. There is no tree: every child
 * row repeats its parent's labels in full, so the hierarchy exists only through those repeated
 * values.
 */
public class ChinaCityHelper {
    /**
     * The initial capacity pre-sizes the backing array so bulk loading does not copy the array
     * repeatedly. Every add in this method is a separate statement of at least two lines, so it
     * appends fewer rows than this and the list does not grow while the method runs.
     */
    private final List<City> mCityList = new ArrayList<City>(3584);

    /**
     * Appends rows in a fixed order: each city's own row comes first, then one row per district,
     * county, banner or town beneath it. Two argument shapes are used. A city row takes four
     * values: parent label, name, initials, full pinyin. A child row takes seven: those four plus
     * the child's name, initials and full pinyin. Nothing checks for rows already present, so
     * calling this twice appends every row a second time. If any getString call throws, the rows
     * added before it stay in the list.
     */
    private void loadPart1() {
        // Municipality rows leave the first argument empty and put the municipality itself in the
        // second position. Here the name comes from a resource, while the initials "bj" and pinyin
        // "beijing" are literals that do not change with the resource text.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing"
        ));
        // Initials take the first letter of each character's stored syllable, one letter per Han
        // character: 东城区 is dong + cheng + qu, giving "dcq". The full pinyin is the same syllables
        // joined in lower case, with no tones or separators.
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "东城区" , "dcq",
                "dongchengqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "西城区" , "xcq",
                "xichengqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "朝阳区" , "cyq",
                "chaoyangqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "丰台区" , "ftq",
                "fengtaiqu"
        ));
        mCityList.add(new City("", getString(R.string.province_beijing) ,
                "bj" , "beijing",
                "石景山区" , "sjsq",
                "shijingshanqu"
        ));
        // "hdq" is not unique: 河东区 under 天津 and 花都区 under 广州市 carry the same initials, so initials
        // cannot identify a row on their own.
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
        // The last initial follows the administrative suffix: 区 gives "q", 县 "x", 市 "s", 镇 "z", 旗
        // "q", 盟 "m", 州 "z". 密云县 therefore yields "myx", and a 区 and a 旗 with the same leading
        // syllables collide.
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
        // 天津 follows the same municipality shape as 北京: empty first argument, resource-based name,
        // literal initials "tj".
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin"
        ));
        // District names repeat across cities: 和平区 appears here and again under 沈阳市 with identical
        // initials and pinyin. Only the name together with its parent distinguishes the two rows.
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
        // Four characters, four initials: 滨 bin, 海 hai, 新 xin, 区 qu gives "bhxq".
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
        // Two-character names give two-letter initials: 蓟县 is "jx", which 景县, 吉县 and 绛县 also carry
        // further down.
        mCityList.add(new City("", getString(R.string.province_tianjing) ,
                "tj" , "tianjin",
                "蓟县" , "jx",
                "jixian"
        ));
        // 上海 is the third municipality block, with the same shape and an empty first argument.
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai"
        ));
        // 黄浦区 here and 黄埔区 under 广州市 have different characters but the same initials "hpq" and the
        // same pinyin "huangpuqu". Not even the full pinyin identifies a row; only the Chinese
        // name does.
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
        mCityList.add(new City("", getString(R.string.province_shanghai) ,
                "sh" , "shanghai",
                "奉贤区" , "fxq",
                "fengxianqu"
        ));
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
        // This is the first row with a non-empty first argument: from here on the first value is
        // the parent province label and the second is the city. The city initials "szs" also
        // belong to the 苏州市 and 朔州市 city rows, so initials alone match several cities.
        mCityList.add(new City(getString(R.string.province_guangdong) ,"深圳市" ,
                "szs" , "shenzhenshi"
        ));
        // Every child row holds its own copy of the city's name, initials and pinyin. Changing the
        // city's text means changing every row of the block, or rows of one city will no longer
        // compare equal to each other.
        mCityList.add(new City(getString(R.string.province_tianjing)  ,"深圳市" ,
                "szs" , "shenzhenshi",
                "福田区" , "ftq",
                "futianqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "罗湖区" , "lhq",
                "luohuqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "南山区" , "nsq",
                "nanshanqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "宝安区" , "baq",
                "baoanqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "龙岗区" , "lgq",
                "longgangqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"深圳市" ,
                "szs" , "shenzhenshi",
                "盐田区" , "ytq",
                "yantianqu"
        ));
        // The city initials "gzs" are the same as the 盖州市 child row under 营口市.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "越秀区" , "yxq",
                "yuexiuqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "荔湾区" , "lwq",
                "liwanqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "海珠区" , "hzq",
                "haizhuqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "天河区" , "thq",
                "tianhequ"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "白云区" , "byq",
                "baiyunqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "黄埔区" , "hpq",
                "huangpuqu"
        ));
        // 番禺区 is stored as "panyuqu" with initials "pyq", following the place-name reading.
        // Initials must come from the stored syllables, not from a reading the character has in
        // other words.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "番禺区" , "pyq",
                "panyuqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "花都区" , "hdq",
                "huaduqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "南沙区" , "nsq",
                "nanshaqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "萝岗区" , "lgq",
                "luogangqu"
        ));
        // A county-level city can sit under a city: 增城市 ends in 市 and so gets "s" as its last
        // initial, like a city row. The suffix alone does not tell a child row from a city row.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "增城市" , "zcs",
                "zengchengshi"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"广州市" ,
                "gzs" , "guangzhoushi",
                "从化市" , "chs",
                "conghuashi"
        ));
        // Here the city name also comes from a resource, while most blocks use literal city names.
        // The initials and pinyin stay literal either way, so they do not follow the displayed
        // name if the resource text changes.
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
        // 鼓楼区 appears again under 福州市 with the same initials "glq" and pinyin "gulouqu".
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
        // 六合区 is stored as "luhequ", initials "lhq". 罗湖区, 莲湖区, 龙湖区, 凌河区 and 临河区 share those
        // initials.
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
        // The city initials "hzs" are the same as the 霍州市 child row under 临汾市.
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi"
        ));
        mCityList.add(new City(getString(R.string.province_zhejiang) ,"杭州市" ,
                "hzs" , "hangzhoushi",
                "拱墅区" , "gsq",
                "gongshuqu"
        ));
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
        // The pinyin "xianshi" has no syllable separator, so "xian" could be read as one syllable.
        // The initials "xas" keep two letters because they are taken per character (西, 安), not by
        // re-splitting the pinyin string.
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
        // 长安区 recurs under 石家庄市 with identical name, initials "caq" and pinyin, and 崇安区 under 无锡市
        // shares the initials. Such rows are distinguishable only by their parent city.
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
        // "hx" is also carried by 横县 under 南宁市.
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
        // This block writes all arguments on one line; the argument order is unchanged.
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
        // Five characters give five initials: 管城回族区 is "gchzq".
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
        // 新密市 "xms" matches 新民市 and the 厦门市 city row.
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
        // The province here is literal text, not a resource lookup. This row's first value stays
        // the same whatever the resources hold, so comparing province values across blocks only
        // works if both kinds produce the same text.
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
        // 崇州市 "czs" equals the city initials of 沧州市 and 长治市.
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "崇州市","czs","chongzhoushi"
        ));
        mCityList.add(new City("四川","成都市","cds","chengdushi",
                "金堂县","jtx","jintangxian"
        ));
        // 郫县 "px" is shared by 蒲县 under 临汾市.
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
        // Town rows (镇) end their initials in "z".
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "石龙镇" , "slz",
                "shilongzhen"
        ));
        // 虎门镇 and 洪梅镇 in this same city both have initials "hmz", as do 厚街镇 and 黄江镇 ("hjz").
        // Collisions happen even within one city, so city plus initials can still match two rows.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "虎门镇" , "hmz",
                "humenzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "中堂镇" , "ztz",
                "zhongtangzhen"
        ));
        // 麻涌镇 is stored as "macongzhen" with initials "mcz"; the pinyin is taken as written, not
        // regenerated.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "麻涌镇" , "mcz",
                "macongzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "石碣镇" , "sjz",
                "shijiezhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "高埗镇" , "gbz",
                "gaobuzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "洪梅镇" , "hmz",
                "hongmeizhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "望牛墩镇" , "wndz",
                "wangniudunzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "道滘镇" , "djz",
                "daojiaozhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "厚街镇" , "hjz",
                "houjiezhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "沙田镇" , "stz",
                "shatianzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "长安镇" , "caz",
                "changanzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "寮步镇" , "lbz",
                "liaobuzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "大朗镇" , "dlz",
                "dalangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "黄江镇" , "hjz",
                "huangjiangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "大岭山镇" , "dlsz",
                "dalingshanzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "凤岗镇" , "fgz",
                "fenggangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "塘厦镇" , "tsz",
                "tangshazhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "谢岗镇" , "xgz",
                "xiegangzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "清溪镇" , "qxz",
                "qingxizhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "常平镇" , "cpz",
                "changpingzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "桥头镇" , "qtz",
                "qiaotouzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "横沥镇" , "hlz",
                "henglizhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "樟木头镇" , "zmtz",
                "zhangmutouzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "东坑镇" , "dkz",
                "dongkengzhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "企石镇" , "qsz",
                "qishizhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "石排镇" , "spz",
                "shipaizhen"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"东莞市" ,
                "dgs" , "dongguanshi",
                "茶山镇" , "csz",
                "chashanzhen"
        ));
        // The province label is the literal "辽宁" here and in the later Liaoning blocks, not a
        // resource.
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
        // Vowel syllables still contribute their first letter: 哈尔滨市 is ha + er + bin + shi, giving
        // "hebs".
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
        // Child initials can equal a city's initials: 尚志市 "szs" matches the 深圳市 and 苏州市 city rows.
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
        // The city initials "szs" are the same as 深圳市 and 朔州市; only the full pinyin "suzhoushi" or
        // the name separates them.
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
        // 常熟市 "css" equals the 长沙市 city initials.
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
        // 长 is stored as "chang" here but as "zhang" in 长子县 under 长治市 ("zzx"); each row's spelling
        // is entered on its own.
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "岳麓区" , "ylq",
                "yueluqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "芙蓉区" , "frq",
                "furongqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "天心区" , "txq",
                "tianxinqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "开福区" , "kfq",
                "kaifuqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "雨花区" , "yhq",
                "yuhuaqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "望城区" , "wcq",
                "wangchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "浏阳市" , "lys",
                "liuyangshi"
        ));
        // 长沙县 differs from its city row only in the suffix: "csx" against "css".
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "长沙县" , "csx",
                "changshaxian"
        ));
        mCityList.add(new City(getString(R.string.province_henan) ,"长沙市" ,
                "css" , "changshashi",
                "宁乡县" , "nxx",
                "ningxiangxian"
        ));
        // Four characters give "sjzs".
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi"
        ));
        mCityList.add(new City("河北","石家庄市","sjzs","shijiazhuangshi",
                "长安区","caq","changanqu"
        ));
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
        // The city initials "fzs" are the same as the 丰镇市 child row under 乌兰察布市.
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
        // 晋安区 "jaq" has the same initials as 静安区 and 江岸区, while their pinyin differs ("jinanqu",
        // "jinganqu", "jianganqu").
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
        // This block uses the municipality shape (empty first value), but its name is the literal
        // "重庆" without 市 and not a resource, unlike the other three municipality blocks. Its
        // initials are therefore only the two letters "cq".
        mCityList.add(new City("","重庆","cq","chongqing"
        ));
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
        // 忠县 "zx" is shared with 赵县 under 石家庄市.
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
        // Autonomous-county names run long: 石柱土家族自治县 has eight characters and eight initials,
        // "sztjzzzx".
        mCityList.add(new City("","重庆","cq","chongqing",
                "石柱土家族自治县","sztjzzzx","shizhutujiazuzizhixian"
        ));
        // Ten characters give "xstjzmzzzx"; initials stay one letter per character however long
        // the name.
        mCityList.add(new City("","重庆","cq","chongqing",
                "秀山土家族苗族自治县","xstjzmzzzx","xiushantujiazumiaozuzizhixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "酉阳土家族苗族自治县","yytjzmzzzx","youyangtujiazumiaozuzizhixian"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "彭水苗族土家族自治县","psmztjzzzx","pengshuimiaozutujiazuzizhixian"
        ));
        // 北部新区 and 两江新区 end in 新区 and so end their initials in "xq", like 滨海新区 and 浦东新区.
        mCityList.add(new City("","重庆","cq","chongqing",
                "北部新区","bbxq","beibuxinqu"
        ));
        mCityList.add(new City("","重庆","cq","chongqing",
                "两江新区","ljxq","liangjiangxinqu"
        ));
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
        mCityList.add(new City("山东","济南市","jns","jinanshi"
        ));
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
        // ü is written as "v" in the stored pinyin, so 旅顺口区 is "lvshunkouqu" and its first initial
        // is "l".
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
        // The city initials "fss" are the same as 抚顺市.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"佛山市" ,
                "fss" , "foshanshi"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"佛山市" ,
                "fss" , "foshanshi",
                "禅城区" , "ccq",
                "chanchengqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"佛山市" ,
                "fss" , "foshanshi",
                "南海区" , "nhq",
                "nanhaiqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"佛山市" ,
                "fss" , "foshanshi",
                "顺德区" , "sdq",
                "shundequ"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"佛山市" ,
                "fss" , "foshanshi",
                "三水区" , "ssq",
                "sanshuiqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"佛山市" ,
                "fss" , "foshanshi",
                "高明区" , "gmq",
                "gaomingqu"
        ));
        // The city initials "xms" are the same as the 新民市 and 新密市 child rows.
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
        // The syllables "nanchang" occur in this city's pinyin and in 南长区 under 无锡市
        // ("nanchangqu"), so a pinyin prefix match on "nanchang" returns rows from both cities.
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
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "南昌县","ncx","nanchangxian"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "进贤县","jxx","jinxianxian"
        ));
        mCityList.add(new City("江西","南昌市","ncs","nanchangshi",
                "安义县","ayx","anyixian"
        ));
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
        // 朝阳区 here repeats 北京's 朝阳区 exactly in name, initials and pinyin.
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
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "金平区" , "jpq",
                "jinpingqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "濠江区" , "hjq",
                "haojiangqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "龙湖区" , "lhq",
                "longhuqu"
        ));
        // 潮阳区 has the same initials "cyq" and the same pinyin "chaoyangqu" as 朝阳区 under 北京 and
        // 长春市; only the Chinese name and parent tell them apart.
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "潮阳区" , "cyq",
                "chaoyangqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "潮南区" , "cnq",
                "chaonanqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "澄海区" , "chq",
                "chenghaiqu"
        ));
        mCityList.add(new City(getString(R.string.province_tianjing) ,"汕头市" ,
                "sts" , "shantoushi",
                "南澳县" , "nax",
                "nanaoxian"
        ));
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
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "石林彝族自治县","slyzzzx","shilinyizuzizhixian"
        ));
        // Nine characters give "lqyzmzzzx".
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "禄劝彝族苗族自治县","lqyzmzzzx","luquanyizumiaozuzizhixian"
        ));
        mCityList.add(new City("云南","昆明市","kms","kunmingshi",
                "寻甸回族彝族自治县","xdhzyzzzx","xundianhuizuyizuzizhixian"
        ));
        // The province label comes from a resource here, while neighbouring blocks use literal
        // province text.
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
        // 乐亭县 is stored as "laotingxian" with initials "ltx", the same initials as 蓝田县 under 西安.
        // Spellings follow place-name readings entered row by row, so regenerating pinyin from the
        // characters could change existing rows.
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "乐亭县","ltx","laotingxian"
        ));
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "滦县","lx","luanxian"
        ));
        // Management-zone rows sit in the child position too and end in "q".
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "汉沽管理区","hgglq","hanguguanliqu"
        ));
        // Nine characters give "ltjjjskfq": one letter per character, so the run "jjjs" comes from
        // 经 济 技 术.
        mCityList.add(new City("河北","唐山市","tss","tangshanshi",
                "芦台经济技术开发区","ltjjjskfq","lutaijingjijishukaifaqu"
        ));
        // Four characters give "qhds".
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
        // 磁县 "cx" is shared with 沧县 under 沧州市.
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
        // 桥东区 and 桥西区 here repeat the names, initials and pinyin used under 石家庄市 and 张家口市, so
        // "qdq" matches three cities.
        mCityList.add(new City("河北","邢台市","xts","xingtaishi"
        ));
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
        mCityList.add(new City("河北","保定市","bds","baodingshi"
        ));
        // 新市区 "xsq" matches 萧山区, 锡山区, 西山区 and 西市区 in other blocks.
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
        // 蠡县 "lx" is shared with 滦县, 临县 and 岚县.
        mCityList.add(new City("河北","保定市","bds","baodingshi",
                "蠡县","lx","lixian"
        ));
        // 曲阳县 and 清苑县 in this same city both have initials "qyx".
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
        // Four characters give "zjks".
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
        // 蔚县 is stored as "yuxian", initials "yx", following the stored place-name reading.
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
        // Thirteen characters give thirteen initials, "zjksgxjscykfq". They begin with the city's
        // own initials "zjks" because the name embeds the city name, so a prefix match on "zjks"
        // also hits this child row.
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "张家口市高新技术产业开发区","zjksgxjscykfq","zhangjiakoushigaoxinjishuchanyekaifaqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "察北管理区","cbglq","chabeiguanliqu"
        ));
        mCityList.add(new City("河北","张家口市","zjks","zhangjiakoushi",
                "塞北管理区","sbglq","saibeiguanliqu"
        ));
        // The city initials "cds" are the same as 成都市; the pinyin "chengdeshi" against
        // "chengdushi" separates them.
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
        // The city initials "czs" are the same as 长治市 and the 崇州市 child row.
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
        // The city initials "lfs" are the same as 临汾市.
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
        // 固安县 is "guanxian" with no separator, yet the initials "gax" keep one letter per
        // character.
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "固安县","gax","guanxian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "文安县","wax","wenanxian"
        ));
        // 大城县 is stored as "daichengxian"; the stored syllable, not a default reading, sets the
        // pinyin.
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "大城县","dcx","daichengxian"
        ));
        mCityList.add(new City("河北","廊坊市","lfs","langfangshi",
                "大厂回族自治县","dchzzzx","dachanghuizuzizhixian"
        ));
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
        mCityList.add(new City("山西","大同市","dts","datongshi"
        ));
        // 矿区 gives the shortest initials, "kq", and the same name, initials and pinyin recur under
        // 阳泉市.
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
        // The city row reads 长 as "chang", while its child 长子县 reads it as "zhang".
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
        // The city initials "jzs" are the same as 锦州市 and the 晋州市, 胶州市 and 冀州市 child rows.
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
        // 繁峙县 is stored as "fanshixian", initials "fsx", which 浮山县 and 方山县 share.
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
        // 隰县 "xx" is shared with 献县, 雄县, 夏县 and 兴县.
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
        // 吕 is stored as "lv", so the initials begin with "l": "lls".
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
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "临县","lx","linxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "方山县","fsx","fangshanxian"
        ));
        mCityList.add(new City("山西","吕梁市","lls","lvliangshi",
                "柳林县","llx","liulinxian"
        ));
        // 岚县 and 临县 in this same city both have initials "lx".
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
        // Five characters give "hhhts"; the repeated "h" comes from 呼, 和 and 浩.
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
        // 和林格尔县 gives "hlgex": 尔 is stored as "er" and contributes "e".
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "和林格尔县","hlgex","helingeerxian"
        ));
        mCityList.add(new City("内蒙古","呼和浩特市","hhhts","huhehaoteshi",
                "土默特左旗","tmtzq","tumotezuoqi"
        ));
        // The city initials "bts" are the same as 泊头市 under 沧州市.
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
        // Nine characters give "dehmmalhq"; banner names can be as long as county names.
        mCityList.add(new City("内蒙古","包头市","bts","baotoushi",
                "达尔罕茂明安联合旗","dehmmalhq","daerhanmaominganlianheqi"
        ));
        // The city initials "whs" are the same as 武汉市; only the pinyin "wuhaishi" separates them.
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
        // 什 is stored as "shen" here, so the second initial is "s".
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "克什克腾旗","ksktq","keshenketengqi"
        ));
        mCityList.add(new City("内蒙古","赤峰市","cfs","chifengshi",
                "巴林右旗","blyq","balinyouqi"
        ));
        // The city initials "tls" are the same as 铁岭市.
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
        // 扎鲁特旗 "zltq" equals 扎赉特旗 under 兴安盟.
        mCityList.add(new City("内蒙古","通辽市","tls","tongliaoshi",
                "扎鲁特旗","zltq","zhaluteqi"
        ));
        // Five characters give "eedss"; 鄂 and 尔 each contribute "e".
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
        // Eleven characters give "mldwdwezzzq", the longest initials in this city block. Code that
        // sizes fields or columns by initials length has to allow for this.
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "莫力达瓦达斡尔族自治旗","mldwdwezzzq","molidawadawoerzuzizhiqi"
        ));
        mCityList.add(new City("内蒙古","呼伦贝尔市","hlbes","hulunbeiershi",
                "鄂温克族自治旗","ewkzzzq","ewenkezuzizhiqi"
        ));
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
        // 盟 units sit in the city position, so this city row's initials end in "m" and its pinyin
        // in "meng" rather than "s" and "shi".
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
        // 兴安盟 is "xinganmeng" with no separator; the initials "xam" are per character, and 盟 gives
        // "m".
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
        // Development-zone rows sit in the same child position as districts and counties, and end
        // in "q" like a 区.
        mCityList.add(new City("辽宁","抚顺市","fss","fushunshi",
                "抚顺经济开发区","fsjjkfq","fushunjingjikaifaqu"
        ));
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
        // The city initials "lys" are the same as 辽源市, 浏阳市 and 凌源市.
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
        // The city row is "cys", its 朝阳县 child "cyx", and districts named 朝阳区 elsewhere "cyq", so
        // the suffix letter is all that separates them.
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
        // The province "吉林" and the city "吉林市" differ only by 市, so the two label columns cannot
        // be told apart by a prefix match on the name.
        mCityList.add(new City("吉林","吉林市","jls","jilinshi"
        ));
        // 船营区 and 昌邑区 in this same city both have initials "cyq".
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
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "龙山区","lsq","longshanqu"
        ));
        // 西安区 is stored as "xianqu" with two-letter initials "xa" for its first two characters,
        // the same rule as the 西安市 block.
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "西安区","xaq","xianqu"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "东辽县","dlx","dongliaoxian"
        ));
        mCityList.add(new City("吉林","辽源市","lys","liaoyuanshi",
                "东丰县","dfx","dongfengxian"
        ));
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
        // 集安市 is stored as "jianshi" with no separator; the initials "jas" show it is two
        // syllables.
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
        mCityList.add(new City("吉林","白山市","bss","baishanshi",
                "长白朝鲜族自治县","cbcxzzzx","changbaichaoxianzuzizhixian"
        ));
        // The city initials "sys" are the same as 沈阳市.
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
        // An autonomous prefecture sits in the city position: eight characters give "ybcxzzzz",
        // and 州 gives the final "z".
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
        // Five characters give "qqhes"; 尔 contributes "e".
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
        // This is the last row appended here; the list order is the order of these add calls.
        mCityList.add(new City("黑龙江","齐齐哈尔市","qqhes","qiqihaershi",
                "碾子山区","nzsq","nianzishanqu"
        ));
    }
}
