package com.tencent.utils;

import com.tencent.tws.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the China region table as a flat list of City rows, one per city or district. Nothing in
 * this class indexes the list, so a lookup has to scan it in order. Neither district names nor
 * letter codes are unique keys (see the notes on the rows below). A match should compare the
 * province, the city and the district together.
 */
public class ChinaCityHelper {

	/**
	 * The capacity of 3584 only pre-sizes the ArrayList's backing array, so the appends below do
	 * not copy the array again and again while the table is built. It is not a limit: past 3584
	 * rows the ArrayList grows on its own. The list is unsynchronized and is filled by plain add
	 * calls, so no other thread should read it while rows are being appended. The field is final
	 * only as a reference; its contents stay mutable.
	 */
	private final List<City>		mCityList	= new ArrayList<City>(3584);

	/**
	 * Appends a fixed run of rows to mCityList in source order. Rows are only added, never
	 * checked, so calling this method a second time adds every row again and leaves duplicates.
	 * Within each city block, the four-argument row for the city comes first and is followed by
	 * its seven-argument district rows. Since ArrayList keeps insertion order, a listing read
	 * straight from mCityList shows each city just before its districts. Keep that grouping when
	 * inserting or moving rows.
	 */
	private void loadPart2() {
		// The seven-argument rows hold, in order: province, city, city initials, city full pinyin,
		// district, district initials, district full pinyin. The initials use one letter per
		// character. For example, 梅里斯达斡尔族区 has 8 characters and "mlsdwezq" has 8 letters. The full
		// pinyin is lowercase, without tones, spaces or apostrophes. A call that runs past the
		// line limit is wrapped, and that does not change the row.
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "梅里斯达斡尔族区", "mlsdwezq",
				"meilisidawoerzuqu"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "讷河市", "nhs", "neheshi"));
		// 富裕县 shares the initials "fyx" with 抚远县 under 佳木斯市. Only the full pinyin ("fuyuxian" vs
		// "fuyuanxian") differs between them.
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "富裕县", "fyx", "fuyuxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "拜泉县", "bqx", "baiquanxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "甘南县", "gnx", "gannanxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "依安县", "yax", "yianxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "克山县", "ksx", "keshanxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "泰来县", "tlx", "tailaixian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "克东县", "kdx", "kedongxian"));
		mCityList.add(new City("黑龙江", "齐齐哈尔市", "qqhes", "qiqihaershi", "龙江县", "ljx", "longjiangxian"));

		// This four-argument row is the city-level row. It carries only province, city, city
		// initials and city full pinyin, and no district fields. Every city block below opens with
		// one.
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "爱民区", "amq", "aiminqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "东安区", "daq", "donganqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "阳明区", "ymq", "yangmingqu"));
		// The pinyin has no syllable separator, so "xianqu" here (西安区) is xi-an, not xian. Compare
		// 咸安区 further down, stored as "xiananqu". A match on pinyin text cannot tell syllable
		// borders apart.
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "西安区", "xaq", "xianqu"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "绥芬河市", "sfhs", "suifenheshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "宁安市", "nas", "ninganshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "海林市", "hls", "hailinshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "穆棱市", "mls", "mulingshi"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "林口县", "lkx", "linkouxian"));
		mCityList.add(new City("黑龙江", "牡丹江市", "mdjs", "mudanjiangshi", "东宁县", "dnx", "dongningxian"));

		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "前进区", "qjq", "qianjinqu"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "向阳区", "xyq", "xiangyangqu"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "东风区", "dfq", "dongfengqu"));
		// 郊区 appears again under 铜陵市 in 安徽. District names repeat across cities, so a district is
		// identified only together with its city.
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "郊区", "jq", "jiaoqu"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "同江市", "tjs", "tongjiangshi"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "富锦市", "fjs", "fujinshi"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "桦川县", "hcx", "huachuanxian"));
		// 抚远县 has the initials "fyx", as do 富裕县 under 齐齐哈尔市 and 凤阳县 under 滁州市. Initials repeat
		// across the whole table.
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "抚远县", "fyx", "fuyuanxian"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "桦南县", "hnx", "huananxian"));
		mCityList.add(new City("黑龙江", "佳木斯市", "jmss", "jiamusishi", "汤原县", "tyx", "tangyuanxian"));

		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "萨尔图区", "setq", "saertuqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "红岗区", "hgq", "honggangqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "龙凤区", "lfq", "longfengqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "让胡路区", "rhlq", "ranghuluqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "大同区", "dtq", "datongqu"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "林甸县", "ldx", "lindianxian"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "肇州县", "zzx", "zhaozhouxian"));
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "肇源县", "zyx", "zhaoyuanxian"));
		// This district's initials run to 10 letters, one per character of the 10-character name.
		// The codes have no length cap.
		mCityList.add(new City("黑龙江", "大庆市", "dqs", "daqingshi", "杜尔伯特蒙古族自治县", "debtmgzzzx",
				"duerbotemengguzuzizhixian"));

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

		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "尖山区", "jsq", "jianshanqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "岭东区", "ldq", "lingdongqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "四方台区", "sftq", "sifangtaiqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "宝山区", "bsq", "baoshanqu"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "集贤县", "jxx", "jixianxian"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "宝清县", "bqx", "baoqingxian"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "友谊县", "yyx", "youyixian"));
		mCityList.add(new City("黑龙江", "双鸭山市", "syss", "shuangyashanshi", "饶河县", "rhx", "raohexian"));

		// 伊春市 here and 宜春市 in 江西 further down have the same initials "ycs" and the same full
		// pinyin "yichunshi". Neither letter field can separate these two cities; the province and
		// the Chinese name must. "ycs" is also used by 盐城市 and 宜昌市.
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

		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "桃山区", "tsq", "taoshanqu"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "新兴区", "xxq", "xinxingqu"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "茄子河区", "qzhq", "qiezihequ"));
		mCityList.add(new City("黑龙江", "七台河市", "qths", "qitaiheshi", "勃利县", "blx", "bolixian"));

		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "兴山区", "xsq", "xingshanqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "工农区", "gnq", "gongnongqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "南山区", "nsq", "nanshanqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "兴安区", "xaq", "xinganqu"));
		// 向阳区 is also listed under 佳木斯市 above, with the same letters "xyq" and "xiangyangqu".
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "向阳区", "xyq", "xiangyangqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "东山区", "dsq", "dongshanqu"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "萝北县", "lbx", "luobeixian"));
		mCityList.add(new City("黑龙江", "鹤岗市", "hgs", "hegangshi", "绥滨县", "sbx", "suibinxian"));

		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "爱辉区", "ahq", "aihuiqu"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "北安市", "bas", "beianshi"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "五大连池市", "wdlcs", "wudalianchishi"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "逊克县", "xkx", "xunkexian"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "嫩江县", "njx", "nenjiangxian"));
		mCityList.add(new City("黑龙江", "黑河市", "hhs", "heiheshi", "孙吴县", "swx", "sunwuxian"));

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

		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu"));
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu", "呼玛县", "hmx", "humaxian"));
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu", "塔河县", "thx", "tahexian"));
		mCityList.add(new City("黑龙江", "大兴安岭地区", "dxaldq", "daxinganlingdiqu", "漠河县", "mhx", "mohexian"));

		// From here the province field is the value getString returns for a string resource id,
		// not a fixed literal as in the 黑龙江 rows above. getString is called once per row, and the
		// result is not cached in this method. Rows for one province share whatever text that id
		// resolves to.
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

		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "连云区", "lyq",
				"lianyunqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "新浦区", "xpq",
				"xinpuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "海州区", "hzq",
				"haizhouqu"));
		// 赣榆县 and 灌云县, two rows down, are in the same city and both have the initials "gyx". So
		// even city plus district initials can match more than one row. The full pinyin
		// ("ganyuxian" vs "guanyunxian") or the Chinese name is what tells them apart.
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "赣榆县", "gyx",
				"ganyuxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "东海县", "dhx",
				"donghaixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "灌云县", "gyx",
				"guanyunxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "连云港市", "lygs", "lianyungangshi", "灌南县", "gnx",
				"guannanxian"));

		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "宿城区", "scq", "suchengqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "宿豫区", "syq", "suyuqu"));
		// 沭阳县 and 泗阳县 in the next row share "syx" within one city. Only the Chinese name and the
		// full pinyin differ.
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "沭阳县", "syx", "shuyangxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "泗阳县", "syx", "siyangxian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "宿迁市", "sqs", "suqianshi", "泗洪县", "shx", "sihongxian"));

		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "清河区", "qhq", "qinghequ"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "淮安区", "haq", "huaianqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "淮阴区", "hyq", "huaiyinqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "清浦区", "qpq", "qingpuqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "涟水县", "lsx", "lianshuixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "洪泽县", "hzx", "hongzexian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "盱眙县", "xyx", "xuyixian"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "淮安市", "has", "huaianshi", "金湖县", "jhx", "jinhuxian"));

		// 盐城市 is another city with the initials "ycs", alongside 伊春市, 宜春市 and 宜昌市.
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

		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "广陵区", "glq",
				"guanglingqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "邗江区", "hjq",
				"hanjiangqu"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "江都区", "jdq",
				"jiangduqu"));
		// A district's initials can equal its own city's initials. 仪征市 is "yzs", the same as 扬州市.
		// A code match that does not check which field matched can confuse the district with the
		// city.
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "仪征市", "yzs",
				"yizhengshi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "高邮市", "gys",
				"gaoyoushi"));
		mCityList.add(new City(getString(R.string.province_jiangsu), "扬州市", "yzs", "yangzhoushi", "宝应县", "byx",
				"baoyingxian"));

		// 泰州市 here and 台州市 under 浙江 both store "tzs" and "taizhoushi". Letters alone do not show
		// which province is meant.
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

		// The 浙江 rows take their province from R.string.province_zhejiang through getString, as
		// the 江苏 rows do.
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

		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "鹿城区", "lcq",
				"luchengqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "龙湾区", "lwq",
				"longwanqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "瓯海区", "ohq",
				"ouhaiqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "温州市", "wzs", "wenzhoushi", "瑞安市", "ras",
				"ruianshi"));
		// 乐 is read yue in 乐清市 ("yqs", "yueqingshi"), while 乐平市 under 江西 uses le ("lps"). The same
		// character maps to different letters in different names, so the letter fields cannot be
		// regenerated from one reading per character. Edit them by hand along with the name.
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

		// 台州市 repeats the "tzs" and "taizhoushi" of 泰州市 under 江苏.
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
		// 畲 is read she, which gives "jnszzzx" and "jingningshezuzizhixian". Like other
		// ethnic-county names, the full pinyin spells out every character of 自治县.
		mCityList.add(new City(getString(R.string.province_zhejiang), "丽水市", "lss", "lishuishi", "景宁畲族自治县", "jnszzzx",
				"jingningshezuzizhixian"));

		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "定海区", "dhq",
				"dinghaiqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "普陀区", "ptq",
				"putuoqu"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "岱山县", "dsx",
				"daishanxian"));
		mCityList.add(new City(getString(R.string.province_zhejiang), "舟山市", "zss", "zhoushanshi", "嵊泗县", "ssx",
				"shengsixian"));

		// The 安徽 rows switch back to a literal province name, so their province text does not
		// depend on resources.
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "鸠江区", "jjq", "jiujiangqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "镜湖区", "jhq", "jinghuqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "弋江区", "yjq", "yijiangqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "三山区", "ssq", "sanshanqu"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "芜湖县", "whx", "wuhuxian"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "南陵县", "nlx", "nanlingxian"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "繁昌县", "fcx", "fanchangxian"));
		mCityList.add(new City("安徽", "芜湖市", "whs", "wuhushi", "无为县", "wwx", "wuweixian"));

		// 蚌 is read beng in the city name ("bbs", "bengbushi") but bang in 蚌山区 on the next row
		// ("bangshanqu"). Each row's letters follow the reading in that name.
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "蚌山区", "bsq", "bangshanqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "龙子湖区", "lzhq", "longzihuqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "禹会区", "yhq", "yuhuiqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "淮上区", "hsq", "huaishangqu"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "怀远县", "hyx", "huaiyuanxian"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "固镇县", "gzx", "guzhenxian"));
		mCityList.add(new City("安徽", "蚌埠市", "bbs", "bengbushi", "五河县", "whx", "wuhexian"));

		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "田家庵区", "tjaq", "tianjiaanqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "大通区", "dtq", "datongqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "谢家集区", "xjjq", "xiejiajiqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "八公山区", "bgsq", "bagongshanqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "潘集区", "pjq", "panjiqu"));
		mCityList.add(new City("安徽", "淮南市", "hns", "huainanshi", "凤台县", "ftx", "fengtaixian"));

		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "雨山区", "ysq", "yushanqu"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "花山区", "hsq", "huashanqu"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "博望区", "bwq", "bowangqu"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "当涂县", "dtx", "dangtuxian"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "含山县", "hsx", "hanshanxian"));
		mCityList.add(new City("安徽", "马鞍山市", "mass", "maanshanshi", "和县", "hx", "hexian"));

		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "相山区", "xsq", "xiangshanqu"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "杜集区", "djq", "dujiqu"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "烈山区", "lsq", "lieshanqu"));
		mCityList.add(new City("安徽", "淮北市", "hbs", "huaibeishi", "濉溪县", "sxx", "suixixian"));

		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "铜官山区", "tgsq", "tongguanshanqu"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "狮子山区", "szsq", "shizishanqu"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "郊区", "jq", "jiaoqu"));
		mCityList.add(new City("安徽", "铜陵市", "tls", "tonglingshi", "铜陵县", "tlx", "tonglingxian"));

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

		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "屯溪区", "txq", "tunxiqu"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "黄山区", "hsq", "huangshanqu"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "徽州区", "hzq", "huizhouqu"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "休宁县", "xnx", "xiuningxian"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "歙县", "sx", "shexian"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "祁门县", "qmx", "qimenxian"));
		mCityList.add(new City("安徽", "黄山市", "hss", "huangshanshi", "黟县", "yx", "yixian"));

		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "琅琊区", "lyq", "langyaqu"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "南谯区", "nqq", "nanqiaoqu"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "天长市", "tcs", "tianchangshi"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "明光市", "mgs", "mingguangshi"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "全椒县", "qjx", "quanjiaoxian"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "来安县", "lax", "laianxian"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "定远县", "dyx", "dingyuanxian"));
		mCityList.add(new City("安徽", "滁州市", "czs", "chuzhoushi", "凤阳县", "fyx", "fengyangxian"));

		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍州区", "yzq", "yingzhouqu"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍东区", "ydq", "yingdongqu"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍泉区", "yqq", "yingquanqu"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "界首市", "jss", "jieshoushi"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "临泉县", "lqx", "linquanxian"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "颍上县", "ysx", "yingshangxian"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "阜南县", "fnx", "funanxian"));
		mCityList.add(new City("安徽", "阜阳市", "fys", "fuyangshi", "太和县", "thx", "taihexian"));

		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "埇桥区", "yqq", "yongqiaoqu"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "萧县", "xx", "xiaoxian"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "泗县", "sx", "sixian"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "砀山县", "dsx", "dangshanxian"));
		mCityList.add(new City("安徽", "宿州市", "szs", "suzhoushi", "灵璧县", "lbx", "lingbixian"));

		// The full pinyin "luanshi" has no separator, so it reads the same as a run of lu-an. 六 is
		// read lu here, not liu, and the initials are "las".
		mCityList.add(new City("安徽", "六安市", "las", "luanshi"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "金安区", "jaq", "jinanqu"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "裕安区", "yaq", "yuanqu"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "寿县", "sx", "shouxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "霍山县", "hsx", "huoshanxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "霍邱县", "hqx", "huoqiuxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "舒城县", "scx", "shuchengxian"));
		mCityList.add(new City("安徽", "六安市", "las", "luanshi", "金寨县", "jzx", "jinzhaixian"));

		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "谯城区", "qcq", "qiaochengqu"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "利辛县", "lxx", "lixinxian"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "涡阳县", "wyx", "woyangxian"));
		mCityList.add(new City("安徽", "亳州市", "bzs", "bozhoushi", "蒙城县", "mcx", "mengchengxian"));

		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "贵池区", "gcq", "guichiqu"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "东至县", "dzx", "dongzhixian"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "石台县", "stx", "shitaixian"));
		mCityList.add(new City("安徽", "池州市", "czs", "chizhoushi", "青阳县", "qyx", "qingyangxian"));

		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "宣州区", "xzq", "xuanzhouqu"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "宁国市", "ngs", "ningguoshi"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "广德县", "gdx", "guangdexian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "郎溪县", "lxx", "langxixian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "泾县", "jx", "jingxian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "旌德县", "jdx", "jingdexian"));
		mCityList.add(new City("安徽", "宣城市", "xcs", "xuanchengshi", "绩溪县", "jxx", "jixixian"));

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

		mCityList.add(new City("福建", "莆田市", "pts", "putianshi"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "城厢区", "cxq", "chengxiangqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "涵江区", "hjq", "hanjiangqu"));
		// 荔城区's "lichengqu" is also stored for 鲤城区 under 泉州市.
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "荔城区", "lcq", "lichengqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "秀屿区", "xyq", "xiuyuqu"));
		mCityList.add(new City("福建", "莆田市", "pts", "putianshi", "仙游县", "xyx", "xianyouxian"));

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

		mCityList.add(new City("福建", "泉州市", "qzs", "quanzhoushi"));
		// 鲤城区 here and 荔城区 under 莆田市 both store "lcq" and "lichengqu".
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

		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "龙文区", "lwq", "longwenqu"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "芗城区", "xcq", "xiangchengqu"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "龙海市", "lhs", "longhaishi"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "平和县", "phx", "pinghexian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "南靖县", "njx", "nanjingxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "诏安县", "zax", "zhaoanxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "漳浦县", "zpx", "zhangpuxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "华安县", "hax", "huaanxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "东山县", "dsx", "dongshanxian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "长泰县", "ctx", "changtaixian"));
		mCityList.add(new City("福建", "漳州市", "zzs", "zhangzhoushi", "云霄县", "yxx", "yunxiaoxian"));

		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "新罗区", "xlq", "xinluoqu"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "漳平市", "zps", "zhangpingshi"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "长汀县", "ctx", "changtingxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "武平县", "wpx", "wupingxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "上杭县", "shx", "shanghangxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "永定县", "ydx", "yongdingxian"));
		mCityList.add(new City("福建", "龙岩市", "lys", "longyanshi", "连城县", "lcx", "lianchengxian"));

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

		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "珠山区", "zsq", "zhushanqu"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "昌江区", "cjq", "changjiangqu"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "乐平市", "lps", "lepingshi"));
		mCityList.add(new City("江西", "景德镇市", "jdzs", "jingdezhenshi", "浮梁县", "flx", "fuliangxian"));

		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "安源区", "ayq", "anyuanqu"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "湘东区", "xdq", "xiangdongqu"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "莲花县", "lhx", "lianhuaxian"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "上栗县", "slx", "shanglixian"));
		mCityList.add(new City("江西", "萍乡市", "pxs", "pingxiangshi", "芦溪县", "lxx", "luxixian"));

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

		mCityList.add(new City("江西", "新余市", "xys", "xinyushi"));
		mCityList.add(new City("江西", "新余市", "xys", "xinyushi", "渝水区", "ysq", "yushuiqu"));
		mCityList.add(new City("江西", "新余市", "xys", "xinyushi", "分宜县", "fyx", "fenyixian"));

		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi"));
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi", "月湖区", "yhq", "yuehuqu"));
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi", "贵溪市", "gxs", "guixishi"));
		mCityList.add(new City("江西", "鹰潭市", "yts", "yingtanshi", "余江县", "yjx", "yujiangxian"));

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

		// The full pinyin "jianshi" for 吉安市 (ji-an) is also the first seven letters of 建始县's
		// "jianshixian" under 恩施. A prefix match on "jianshi" therefore hits both.
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "吉州区", "jzq", "jizhouqu"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "青原区", "qyq", "qingyuanqu"));
		mCityList.add(new City("江西", "吉安市", "jas", "jianshi", "井冈山市", "jgss", "jinggangshanshi"));
		// 吉安县 "jianxian" and 靖安县 under 宜春市 both use the initials "jax".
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

		// 宜春市 has the same "ycs" and "yichunshi" as 伊春市 under 黑龙江.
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

		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "信州区", "xzq", "xinzhouqu"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "德兴市", "dxs", "dexingshi"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "上饶县", "srx", "shangraoxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "广丰县", "gfx", "guangfengxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "鄱阳县", "pyx", "poyangxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "婺源县", "wyx", "wuyuanxian"));
		// 铅山县 is stored with 铅 read as yan ("ysx", "yanshanxian"), not qian. Its initials "ysx"
		// are the same as 玉山县 four rows down in the same city.
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "铅山县", "ysx", "yanshanxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "余干县", "ygx", "yuganxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "横峰县", "hfx", "hengfengxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "弋阳县", "yyx", "yiyangxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "玉山县", "ysx", "yushanxian"));
		mCityList.add(new City("江西", "上饶市", "srs", "shangraoshi", "万年县", "wnx", "wannianxian"));

		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "张店区", "zdq", "zhangdianqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "临淄区", "lzq", "linziqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "淄川区", "zcq", "zichuanqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "博山区", "bsq", "boshanqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "周村区", "zcq", "zhoucunqu"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "桓台县", "htx", "huantaixian"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "高青县", "gqx", "gaoqingxian"));
		mCityList.add(new City("山东", "淄博市", "zbs", "ziboshi", "沂源县", "yyx", "yiyuanxian"));

		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi"));
		// 市中区 also appears under 济宁市 with identical letters. Only the city field separates the two
		// rows.
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "市中区", "szq", "shizhongqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "山亭区", "stq", "shantingqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "峄城区", "ycq", "yichengqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "台儿庄区", "tezq", "taierzhuangqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "薛城区", "xcq", "xuechengqu"));
		mCityList.add(new City("山东", "枣庄市", "zzs", "zaozhuangshi", "滕州市", "tzs", "tengzhoushi"));

		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "东营区", "dyq", "dongyingqu"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "河口区", "hkq", "hekouqu"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "垦利县", "klx", "kenlixian"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "广饶县", "grx", "guangraoxian"));
		mCityList.add(new City("山东", "东营市", "dys", "dongyingshi", "利津县", "ljx", "lijinxian"));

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

		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "市中区", "szq", "shizhongqu"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "任城区", "rcq", "renchengqu"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "曲阜市", "qfs", "qufushi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "兖州市", "yzs", "yanzhoushi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "邹城市", "zcs", "zouchengshi"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "鱼台县", "ytx", "yutaixian"));
		// 金乡县 and 嘉祥县 on the next line share "jxx" within 济宁市. 微山县 and 汶上县 below them likewise
		// share "wsx".
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "金乡县", "jxx", "jinxiangxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "嘉祥县", "jxx", "jiaxiangxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "微山县", "wsx", "weishanxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "汶上县", "wsx", "wenshangxian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "泗水县", "ssx", "sishuixian"));
		mCityList.add(new City("山东", "济宁市", "jns", "jiningshi", "梁山县", "lsx", "liangshanxian"));

		mCityList.add(new City("山东", "泰安市", "tas", "taianshi"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "泰山区", "tsq", "taishanqu"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "岱岳区", "dyq", "daiyuequ"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "新泰市", "xts", "xintaishi"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "肥城市", "fcs", "feichengshi"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "宁阳县", "nyx", "ningyangxian"));
		mCityList.add(new City("山东", "泰安市", "tas", "taianshi", "东平县", "dpx", "dongpingxian"));

		mCityList.add(new City("山东", "威海市", "whs", "weihaishi"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "环翠区", "hcq", "huancuiqu"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "乳山市", "rss", "rushanshi"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "文登市", "wds", "wendengshi"));
		mCityList.add(new City("山东", "威海市", "whs", "weihaishi", "荣成市", "rcs", "rongchengshi"));

		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "东港区", "dgq", "donggangqu"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "岚山区", "lsq", "lanshanqu"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "五莲县", "wlx", "wulianxian"));
		mCityList.add(new City("山东", "日照市", "rzs", "rizhaoshi", "莒县", "jx", "juxian"));

		mCityList.add(new City("山东", "莱芜市", "lws", "laiwushi"));
		mCityList.add(new City("山东", "莱芜市", "lws", "laiwushi", "莱城区", "lcq", "laichengqu"));
		mCityList.add(new City("山东", "莱芜市", "lws", "laiwushi", "钢城区", "gcq", "gangchengqu"));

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

		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "东昌府区", "dcfq", "dongchangfuqu"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "临清市", "lqs", "linqingshi"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "高唐县", "gtx", "gaotangxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "阳谷县", "ygx", "yangguxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "茌平县", "cpx", "chipingxian"));
		// 莘县 here and 新县 under 信阳市 are stored with identical letters: "xx" and "xinxian". The two
		// rows differ only in province, city and Chinese name. 浚县 and 息县 also use "xx".
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "莘县", "xx", "xinxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "东阿县", "dax", "dongaxian"));
		mCityList.add(new City("山东", "聊城市", "lcs", "liaochengshi", "冠县", "gx", "guanxian"));

		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "滨城区", "bcq", "binchengqu"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "邹平县", "zpx", "zoupingxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "沾化县", "zhx", "zhanhuaxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "惠民县", "hmx", "huiminxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "博兴县", "bxx", "boxingxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "阳信县", "yxx", "yangxinxian"));
		mCityList.add(new City("山东", "滨州市", "bzs", "binzhoushi", "无棣县", "wdx", "wudixian"));

		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "牡丹区", "mdq", "mudanqu"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "鄄城县", "jcx", "juanchengxian"));
		// 单县 here and 陕县 under 三门峡市 both store "sx" and "shanxian". 单 is read shan in this name,
		// so its initial is s, not d.
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "单县", "sx", "shanxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "郓城县", "ycx", "yunchengxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "曹县", "cx", "caoxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "定陶县", "dtx", "dingtaoxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "巨野县", "jyx", "juyexian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "东明县", "dmx", "dongmingxian"));
		mCityList.add(new City("山东", "菏泽市", "hzs", "hezeshi", "成武县", "cwx", "chengwuxian"));

		// The 河南 rows take their province from R.string.province_henan through getString.
		mCityList.add(new City(getString(R.string.province_henan), "开封市", "kfs", "kaifengshi"));
		// 鼓楼区 is also under 徐州市 in 江苏, with the same "glq" and "gulouqu".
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

		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "淇滨区", "qbq", "qibinqu"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "山城区", "scq", "shanchengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "鹤山区", "hsq", "heshanqu"));
		// 浚 is read xun in this name, which gives "xx" and "xunxian".
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "浚县", "xx", "xunxian"));
		mCityList.add(new City(getString(R.string.province_henan), "鹤壁市", "hbs", "hebishi", "淇县", "qx", "qixian"));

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

		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "华龙区", "hlq", "hualongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "濮阳县", "pyx", "puyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "南乐县", "nlx", "nanlexian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "台前县", "tqx", "taiqianxian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "清丰县", "qfx", "qingfengxian"));
		mCityList.add(new City(getString(R.string.province_henan), "濮阳市", "pys", "puyangshi", "范县", "fx", "fanxian"));

		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "魏都区", "wdq", "weiduqu"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "禹州市", "yzs", "yuzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "长葛市", "cgs", "changgeshi"));
		// 许昌县 and 襄城县 below share "xcx" within one city, so a search on initials returns both.
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "许昌县", "xcx", "xuchangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "鄢陵县", "ylx", "yanlingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "许昌市", "xcs", "xuchangshi", "襄城县", "xcx",
				"xiangchengxian"));

		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "源汇区", "yhq", "yuanhuiqu"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "郾城区", "ycq", "yanchengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "召陵区", "zlq", "zhaolingqu"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "临颍县", "lyx", "linyingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "漯河市", "lhs", "luoheshi", "舞阳县", "wyx", "wuyangxian"));

		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "湖滨区", "hbq", "hubinqu"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "义马市", "yms", "yimashi"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "灵宝市", "lbs", "lingbaoshi"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "渑池县", "mcx", "mianchixian"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "卢氏县", "lsx", "lushixian"));
		mCityList.add(new City(getString(R.string.province_henan), "三门峡市", "smxs", "sanmenxiashi", "陕县", "sx", "shanxian"));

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

		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "浉河区", "shq", "shihequ"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "平桥区", "pqq", "pingqiaoqu"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "潢川县", "hcx", "huangchuanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "淮滨县", "hbx", "huaibinxian"));
		// 息县 and 新县 on the next line are in the same city, and both have initials "xx". Only the
		// full pinyin ("xixian" vs "xinxian") and the Chinese name differ.
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "息县", "xx", "xixian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "新县", "xx", "xinxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "商城县", "scx", "shangchengxian"));
		// 固始县 here and 光山县 a few rows down share "gsx" within 信阳市.
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "固始县", "gsx", "gushixian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "罗山县", "lsx", "luoshanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "信阳市", "xys", "xinyangshi", "光山县", "gsx",
				"guangshanxian"));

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

		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "驿城区", "ycq", "yichengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "确山县", "qsx", "queshanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "新蔡县", "xcx", "xincaixian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "上蔡县", "scx", "shangcaixian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "西平县", "xpx", "xipingxian"));
		// 泌 is read bi in this name, which gives "byx" and "biyangxian".
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "泌阳县", "byx", "biyangxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "平舆县", "pyx", "pingyuxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "汝南县", "rnx", "runanxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "遂平县", "spx", "suipingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "驻马店市", "zmds", "zhumadianshi", "正阳县", "zyx", "zhengyangxian"));

		// 济源市 has only its city-level row and no district rows follow it. Code that expects at
		// least one district per city sees none here.
		mCityList.add(new City(getString(R.string.province_henan), "济源市", "jys", "jiyuanshi"));

		// The 湖北 rows take their province from R.string.province_hubei through getString.
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "黄石港区", "hsgq", "huangshigangqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "西塞山区", "xssq", "xisaishanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "下陆区", "xlq", "xialuqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "铁山区", "tsq", "tieshanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "大冶市", "dys", "dayeshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "黄石市", "hss", "huangshishi", "阳新县", "yxx", "yangxinxian"));

		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "张湾区", "zwq", "zhangwanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "茅箭区", "mjq", "maojianqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "丹江口市", "djks", "danjiangkoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "郧县", "yx", "yunxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "竹山县", "zsx", "zhushanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "房县", "fx", "fangxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "郧西县", "yxx", "yunxixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "十堰市", "sys", "shiyanshi", "竹溪县", "zxx", "zhuxixian"));

		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "沙市区", "ssq", "shashiqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "荆州区", "jzq", "jingzhouqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "洪湖市", "hhs", "honghushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "石首市", "sss", "shishoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "松滋市", "szs", "songzishi"));
		// 监利县 and 江陵县 share "jlx" within 荆州市.
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "监利县", "jlx", "jianlixian"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "公安县", "gax", "gonganxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆州市", "jzs", "jingzhoushi", "江陵县", "jlx", "jianglingxian"));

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

		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi", "鄂城区", "ecq", "echengqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi", "华容区", "hrq", "huarongqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "鄂州市", "ezs", "ezhoushi", "梁子湖区", "lzhq", "liangzihuqu"));

		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "东宝区", "dbq", "dongbaoqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "掇刀区", "ddq", "duodaoqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "钟祥市", "zxs", "zhongxiangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "京山县", "jsx", "jingshanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "荆门市", "jms", "jingmenshi", "沙洋县", "syx", "shayangxian"));

		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "孝南区", "xnq", "xiaonanqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "应城市", "ycs", "yingchengshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "安陆市", "als", "anlushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "汉川市", "hcs", "hanchuanshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "云梦县", "ymx", "yunmengxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "大悟县", "dwx", "dawuxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "孝感市", "xgs", "xiaoganshi", "孝昌县", "xcx", "xiaochangxian"));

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

		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi"));
		// 咸安区 is "xiananqu" (xian-an), while 西安区 under 牡丹江市 is "xianqu" (xi-an).
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "咸安区", "xaq", "xiananqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "赤壁市", "cbs", "chibishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "嘉鱼县", "jyx", "jiayuxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "通山县", "tsx", "tongshanxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "崇阳县", "cyx",
				"chongyangxian"));
		mCityList.add(new City(getString(R.string.province_hubei), "咸宁市", "xns", "xianningshi", "通城县", "tcx", "tongchengxian"));

		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi"));
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi", "曾都区", "cdq", "cengduqu"));
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi", "广水市", "gss", "guangshuishi"));
		mCityList.add(new City(getString(R.string.province_hubei), "随州市", "szs", "suizhoushi", "随县", "sx", "suixian"));

		// The city row for 恩施 spans two lines only for width. Its seven-argument rows below are
		// wrapped the same way and hold the same seven fields in the same order.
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

		// These four rows are city-level entries with no district rows of their own. Each is
		// followed straight away by the next city.
		mCityList.add(new City(getString(R.string.province_hubei), "仙桃市", "xts", "xiantaoshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "天门市", "tms", "tianmenshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "潜江市", "qjs", "qianjiangshi"));
		mCityList.add(new City(getString(R.string.province_hubei), "神农架林区", "snjlq", "shennongjialinqu"));

		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "天元区", "tyq", "tianyuanqu"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "荷塘区", "htq", "hetangqu"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "芦淞区", "lsq", "lusongqu"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "石峰区", "sfq", "shifengqu"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "醴陵市", "lls", "lilingshi"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "株洲县", "zzx", "zhuzhouxian"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "炎陵县", "ylx", "yanlingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "茶陵县", "clx", "chalingxian"));
		mCityList.add(new City(getString(R.string.province_henan), "株洲市", "zzs", "zhuzhoushi", "攸县", "yx", "youxian"));

		// This city-level row is the last row this method appends.
		mCityList.add(new City(getString(R.string.province_henan), "湘潭市", "xts", "xiangtanshi"));
	}
}
