/*
 * Defines a closed set of city values as constant objects: each city has a public int code
 * constant and one shared instance that pairs that code with a name string. While the class
 * initializes, each instance's constructor stores itself in a static array at its given index, and
 * the two convert methods scan that array to map a code or a name back to its instance; value()
 * and toString() go the other way. The array field comes before the first instance in the file, so
 * it exists when the constructors write into it. Every slot the scans reach must hold an instance.
 * A lookup that finds nothing returns null, or throws AssertionError when assertions are enabled.
 * The int constants are compile-time constants, so callers can use them as switch labels, and the
 * compiler copies their values into each caller's class file, so changing one means recompiling
 * those callers.
 */
package TIRI;

import java.io.Serializable;

/**
 * 城市
 * 
 * 
 */
@SuppressWarnings("serial")
public final class ETiriMeishiCity implements Serializable {
	/**
	 * 北京市
	 */
	public static final int _TIRI_MEISHI_CITY_BEIJING = 110000;
	/**
	 * 深圳市
	 */
	public static final int _TIRI_MEISHI_CITY_SHENZHEN = 440300;
	/**
	 * 上海市
	 */
	public static final int _TIRI_MEISHI_CITY_SHANGHAI = 310000;
	/**
	 * 成都市
	 */
	public static final int _TIRI_MEISHI_CITY_CHENGDU = 510100;
	/**
	 * 广州市
	 */
	public static final int _TIRI_MEISHI_CITY_GUANGZHOU = 440100;
	/**
	 * 武汉市
	 */
	public static final int _TIRI_MEISHI_CITY_WUHAN = 420100;
	/**
	 * 天津市
	 */
	public static final int _TIRI_MEISHI_CITY_TIANJIN = 120000;
	/**
	 * 重庆市
	 */
	public static final int _TIRI_MEISHI_CITY_CHONGQING = 500000;
	/**
	 * 西安市
	 */
	public static final int _TIRI_MEISHI_CITY_XIAN = 610100;
	/**
	 * 厦门市
	 */
	public static final int _TIRI_MEISHI_CITY_XIAMEN = 350200;
	/**
	 * 哈尔滨市
	 */
	public static final int _TIRI_MEISHI_CITY_HAERBIN = 230100;
	/**
	 * 香港
	 */
	public static final int _TIRI_MEISHI_CITY_HONGKONG = 810000;
	/**
	 * 长春市
	 */
	public static final int _TIRI_MEISHI_CITY_CHANGCHUN = 220100;
	/**
	 * 沈阳市
	 */
	public static final int _TIRI_MEISHI_CITY_SHENYANG = 210100;
	/**
	 * 大连市
	 */
	public static final int _TIRI_MEISHI_CITY_DALIAN = 210200;
	/**
	 * 济南市
	 */
	public static final int _TIRI_MEISHI_CITY_JINAN = 370100;
	/**
	 * 杭州市
	 */
	public static final int _TIRI_MEISHI_CITY_HANGZHOU = 330100;
	/**
	 * 南京市
	 */
	public static final int _TIRI_MEISHI_CITY_NANJING = 320100;
	/**
	 * 福州市
	 */
	public static final int _TIRI_MEISHI_CITY_FUZHOU = 350100;
	/**
	 * 长沙市
	 */
	public static final int _TIRI_MEISHI_CITY_CHANGSHA = 430100;
	/**
	 * 呼和浩特市
	 */
	public static final int _TIRI_MEISHI_CITY_HUHEHAOTE = 150100;
	/**
	 * 乌鲁木齐市
	 */
	public static final int _TIRI_MEISHI_CITY_WULUMUQI = 650100;
	/**
	 * 拉萨市
	 */
	public static final int _TIRI_MEISHI_CITY_LASA = 540100;
	/**
	 * 银川市
	 */
	public static final int _TIRI_MEISHI_CITY_YINCHUAN = 640100;
	/**
	 * 南宁市
	 */
	public static final int _TIRI_MEISHI_CITY_NANNING = 450100;
	/**
	 * 石家庄市
	 */
	public static final int _TIRI_MEISHI_CITY_SHIJIAZHUANG = 130100;
	/**
	 * 郑州市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHENGZHOU = 410100;
	/**
	 * 太原市
	 */
	public static final int _TIRI_MEISHI_CITY_TAIYUAN = 140100;
	/**
	 * 合肥市
	 */
	public static final int _TIRI_MEISHI_CITY_HEFEI = 340100;
	/**
	 * 南昌市
	 */
	public static final int _TIRI_MEISHI_CITY_NANCHANG = 360100;
	/**
	 * 昆明市
	 */
	public static final int _TIRI_MEISHI_CITY_KUNMING = 530100;
	/**
	 * 贵阳市
	 */
	public static final int _TIRI_MEISHI_CITY_GUIYANG = 520100;
	/**
	 * 兰州市
	 */
	public static final int _TIRI_MEISHI_CITY_LANZHOU = 620100;
	/**
	 * 西宁市
	 */
	public static final int _TIRI_MEISHI_CITY_XINING = 630100;
	/**
	 * 青岛市
	 */
	public static final int _TIRI_MEISHI_CITY_QINGDAO = 370200;
	/**
	 * 澳门
	 */
	public static final int _TIRI_MEISHI_CITY_MACAO = 820000;
	/**
	 * 鞍山市
	 */
	public static final int _TIRI_MEISHI_CITY_ANSHAN = 210300;
	/**
	 * 安阳市
	 */
	public static final int _TIRI_MEISHI_CITY_ANYANG = 410500;
	/**
	 * 安庆市
	 */
	public static final int _TIRI_MEISHI_CITY_ANQING = 340800;
	/**
	 * 阿坝藏族羌族自治州
	 */
	public static final int _TIRI_MEISHI_CITY_ABA = 513200;
	/**
	 * 包头市
	 */
	public static final int _TIRI_MEISHI_CITY_BAOTOU = 150200;
	/**
	 * 宝鸡市
	 */
	public static final int _TIRI_MEISHI_CITY_BAOJI = 610300;
	/**
	 * 保定市
	 */
	public static final int _TIRI_MEISHI_CITY_BAODING = 130600;
	/**
	 * 蚌埠市
	 */
	public static final int _TIRI_MEISHI_CITY_BENGBU = 340300;
	/**
	 * 北海市
	 */
	public static final int _TIRI_MEISHI_CITY_BEIHAI = 450500;
	/**
	 * 潮州市
	 */
	public static final int _TIRI_MEISHI_CITY_CHAOZHOU = 445100;
	/**
	 * 常州市
	 */
	public static final int _TIRI_MEISHI_CITY_CHANGZHOU = 320400;
	/**
	 * 赤峰市
	 */
	public static final int _TIRI_MEISHI_CITY_CHIFENG = 150400;
	/**
	 * 沧州市
	 */
	public static final int _TIRI_MEISHI_CITY_CANGZHOU = 130900;
	/**
	 * 承德市
	 */
	public static final int _TIRI_MEISHI_CITY_CHENGDE = 130800;
	/**
	 * 滁州市
	 */
	public static final int _TIRI_MEISHI_CITY_CHUZHOU = 341100;
	/**
	 * 大庆市
	 */
	public static final int _TIRI_MEISHI_CITY_DAQING = 230600;
	/**
	 * 大同市
	 */
	public static final int _TIRI_MEISHI_CITY_DATONG = 140200;
	/**
	 * 东莞市
	 */
	public static final int _TIRI_MEISHI_CITY_DONGGUAN = 441900;
	/**
	 * 东营市
	 */
	public static final int _TIRI_MEISHI_CITY_DONGYING = 370500;
	/**
	 * 丹东市
	 */
	public static final int _TIRI_MEISHI_CITY_DANDONG = 210600;
	/**
	 * 大理白族自治州
	 */
	public static final int _TIRI_MEISHI_CITY_DALI = 532900;
	/**
	 * 德州市
	 */
	public static final int _TIRI_MEISHI_CITY_DEZHOU = 371400;
	/**
	 * 德阳市
	 */
	public static final int _TIRI_MEISHI_CITY_DEYANG = 510600;
	/**
	 * 佛山市
	 */
	public static final int _TIRI_MEISHI_CITY_FOSHAN = 440600;
	/**
	 * 抚顺市
	 */
	public static final int _TIRI_MEISHI_CITY_FUSHUN = 210400;
	/**
	 * 桂林市
	 */
	public static final int _TIRI_MEISHI_CITY_GUILIN = 450300;
	/**
	 * 赣州市
	 */
	public static final int _TIRI_MEISHI_CITY_GANZHOU = 360700;
	/**
	 * 衡阳市
	 */
	public static final int _TIRI_MEISHI_CITY_HENGYANG = 430400;
	/**
	 * 淮安市
	 */
	public static final int _TIRI_MEISHI_CITY_HUAIAN = 320800;
	/**
	 * 邯郸市
	 */
	public static final int _TIRI_MEISHI_CITY_HANDAN = 130400;
	/**
	 * 衡水市
	 */
	public static final int _TIRI_MEISHI_CITY_HENGSHUI = 131100;
	/**
	 * 惠州市
	 */
	public static final int _TIRI_MEISHI_CITY_HUIZHOU = 441300;
	/**
	 * 海口市
	 */
	public static final int _TIRI_MEISHI_CITY_HAIKOU = 460100;
	/**
	 * 汉中市
	 */
	public static final int _TIRI_MEISHI_CITY_HANZHONG = 610700;
	/**
	 * 湖州市
	 */
	public static final int _TIRI_MEISHI_CITY_HUZHOU = 330500;
	/**
	 * 葫芦岛市
	 */
	public static final int _TIRI_MEISHI_CITY_HULUDAO = 211400;
	/**
	 * 黄冈市
	 */
	public static final int _TIRI_MEISHI_CITY_HUANGGANG = 421100;
	/**
	 * 吉林市
	 */
	public static final int _TIRI_MEISHI_CITY_JILIN = 220200;
	/**
	 * 九江市
	 */
	public static final int _TIRI_MEISHI_CITY_JIUJIANG = 360400;
	/**
	 * 嘉兴市
	 */
	public static final int _TIRI_MEISHI_CITY_JIAXING = 330400;
	/**
	 * 金华市
	 */
	public static final int _TIRI_MEISHI_CITY_JINHUA = 330700;
	/**
	 * 江门市
	 */
	public static final int _TIRI_MEISHI_CITY_JIANGMEN = 440700;
	/**
	 * 焦作市
	 */
	public static final int _TIRI_MEISHI_CITY_JIAOZUO = 410800;
	/**
	 * 揭阳市
	 */
	public static final int _TIRI_MEISHI_CITY_JIEYANG = 445200;
	/**
	 * 济宁市
	 */
	public static final int _TIRI_MEISHI_CITY_JINING = 370800;
	/**
	 * 锦州市
	 */
	public static final int _TIRI_MEISHI_CITY_JINZHOU = 210700;
	/**
	 * 荆州市
	 */
	public static final int _TIRI_MEISHI_CITY_JINGZHOU = 421000;
	/**
	 * 开封市
	 */
	public static final int _TIRI_MEISHI_CITY_KAIFENG = 410200;
	/**
	 * 连云港市
	 */
	public static final int _TIRI_MEISHI_CITY_LIANYUNGANG = 320700;
	/**
	 * 丽江市
	 */
	public static final int _TIRI_MEISHI_CITY_LIJIANG = 530700;
	/**
	 * 柳州市
	 */
	public static final int _TIRI_MEISHI_CITY_LIUZHOU = 450200;
	/**
	 * 洛阳市
	 */
	public static final int _TIRI_MEISHI_CITY_LUOYANG = 410300;
	/**
	 * 临沂市
	 */
	public static final int _TIRI_MEISHI_CITY_LINYI = 371300;
	/**
	 * 聊城市
	 */
	public static final int _TIRI_MEISHI_CITY_LIAOCHENG = 371500;
	/**
	 * 临汾市
	 */
	public static final int _TIRI_MEISHI_CITY_LINFEN = 141000;
	/**
	 * 廊坊市
	 */
	public static final int _TIRI_MEISHI_CITY_LANGFANG = 131000;
	/**
	 * 乐山市
	 */
	public static final int _TIRI_MEISHI_CITY_LESHAN = 511100;
	/**
	 * 丽水市
	 */
	public static final int _TIRI_MEISHI_CITY_LISHUI = 331100;
	/**
	 * 龙岩市
	 */
	public static final int _TIRI_MEISHI_CITY_LONGYAN = 350800;
	/**
	 * 茂名市
	 */
	public static final int _TIRI_MEISHI_CITY_MAOMING = 440900;
	/**
	 * 绵阳市
	 */
	public static final int _TIRI_MEISHI_CITY_MIANYANG = 510700;
	/**
	 * 梅州市
	 */
	public static final int _TIRI_MEISHI_CITY_MEIZHOU = 441400;
	/**
	 * 马鞍山市
	 */
	public static final int _TIRI_MEISHI_CITY_MAANSHAN = 340500;
	/**
	 * 南通市
	 */
	public static final int _TIRI_MEISHI_CITY_NANTONG = 320600;
	/**
	 * 宁波市
	 */
	public static final int _TIRI_MEISHI_CITY_NINGBO = 330200;
	/**
	 * 南平市
	 */
	public static final int _TIRI_MEISHI_CITY_NANPING = 350700;
	/**
	 * 南阳市
	 */
	public static final int _TIRI_MEISHI_CITY_NANYANG = 411300;
	/**
	 * 宁德市
	 */
	public static final int _TIRI_MEISHI_CITY_NINGDE = 350900;
	/**
	 * 莆田市
	 */
	public static final int _TIRI_MEISHI_CITY_PUTIAN = 350300;
	/**
	 * 盘锦市
	 */
	public static final int _TIRI_MEISHI_CITY_PANJIN = 211100;
	/**
	 * 秦皇岛市
	 */
	public static final int _TIRI_MEISHI_CITY_QINHUANGDAO = 130300;
	/**
	 * 泉州市
	 */
	public static final int _TIRI_MEISHI_CITY_QUANZHOU = 350500;
	/**
	 * 清远市
	 */
	public static final int _TIRI_MEISHI_CITY_QINGYUAN = 441800;
	/**
	 * 衢州市
	 */
	public static final int _TIRI_MEISHI_CITY_QUZHOU = 330800;
	/**
	 * 齐齐哈尔市
	 */
	public static final int _TIRI_MEISHI_CITY_QIQIHAER = 230200;
	/**
	 * 日照市
	 */
	public static final int _TIRI_MEISHI_CITY_RIZHAO = 371100;
	/**
	 * 苏州市
	 */
	public static final int _TIRI_MEISHI_CITY_SUZHOU = 320500;
	/**
	 * 绍兴市
	 */
	public static final int _TIRI_MEISHI_CITY_SHAOXING = 330600;
	/**
	 * 三明市
	 */
	public static final int _TIRI_MEISHI_CITY_SANMING = 350400;
	/**
	 * 汕头市
	 */
	public static final int _TIRI_MEISHI_CITY_SHANTOU = 440500;
	/**
	 * 三亚市
	 */
	public static final int _TIRI_MEISHI_CITY_SANYA = 460200;
	/**
	 * 韶关市
	 */
	public static final int _TIRI_MEISHI_CITY_SHAOGUAN = 440200;
	/**
	 * 上饶市
	 */
	public static final int _TIRI_MEISHI_CITY_SHANGRAO = 361100;
	/**
	 * 十堰市
	 */
	public static final int _TIRI_MEISHI_CITY_SHIYAN = 420300;
	/**
	 * 唐山市
	 */
	public static final int _TIRI_MEISHI_CITY_TANGSHAN = 130200;
	/**
	 * 泰州市
	 */
	public static final int _TIRI_MEISHI_CITY_ZJTAIZHOU = 321200;
	/**
	 * 台州市
	 */
	public static final int _TIRI_MEISHI_CITY_TAIZHOU = 331000;
	/**
	 * 泰安市
	 */
	public static final int _TIRI_MEISHI_CITY_TAIAN = 370900;
	/**
	 * 温州市
	 */
	public static final int _TIRI_MEISHI_CITY_WENZHOU = 330300;
	/**
	 * 无锡市
	 */
	public static final int _TIRI_MEISHI_CITY_WUXI = 320200;
	/**
	 * 芜湖市
	 */
	public static final int _TIRI_MEISHI_CITY_WUHU = 340200;
	/**
	 * 潍坊市
	 */
	public static final int _TIRI_MEISHI_CITY_WEIFANG = 370700;
	/**
	 * 渭南市
	 */
	public static final int _TIRI_MEISHI_CITY_WEINAN = 610500;
	/**
	 * 威海市
	 */
	public static final int _TIRI_MEISHI_CITY_WEIHAI = 371000;
	/**
	 * 襄阳市
	 */
	public static final int _TIRI_MEISHI_CITY_XIANGYANG = 420600;
	/**
	 * 新乡市
	 */
	public static final int _TIRI_MEISHI_CITY_XINXIANG = 410700;
	/**
	 * 信阳市
	 */
	public static final int _TIRI_MEISHI_CITY_XINYANG = 411500;
	/**
	 * 徐州市
	 */
	public static final int _TIRI_MEISHI_CITY_XUZHOU = 320300;
	/**
	 * 邢台市
	 */
	public static final int _TIRI_MEISHI_CITY_XINGTAI = 130500;
	/**
	 * 西双版纳傣族自治州
	 */
	public static final int _TIRI_MEISHI_CITY_XISHUANGBANNA = 532800;
	/**
	 * 许昌市
	 */
	public static final int _TIRI_MEISHI_CITY_XUCHANG = 411000;
	/**
	 * 湘西土家族苗族自治州
	 */
	public static final int _TIRI_MEISHI_CITY_XIANGXI = 433100;
	/**
	 * 湘潭市
	 */
	public static final int _TIRI_MEISHI_CITY_XIANGTAN = 430300;
	/**
	 * 宜昌市
	 */
	public static final int _TIRI_MEISHI_CITY_YICHANG = 420500;
	/**
	 * 扬州市
	 */
	public static final int _TIRI_MEISHI_CITY_YANGZHOU = 321000;
	/**
	 * 烟台市
	 */
	public static final int _TIRI_MEISHI_CITY_YANTAI = 370600;
	/**
	 * 岳阳市
	 */
	public static final int _TIRI_MEISHI_CITY_YUEYANG = 430600;
	/**
	 * 运城市
	 */
	public static final int _TIRI_MEISHI_CITY_YUNCHENG = 140800;
	/**
	 * 营口市
	 */
	public static final int _TIRI_MEISHI_CITY_YINGKOU = 210800;
	/**
	 * 盐城市
	 */
	public static final int _TIRI_MEISHI_CITY_YANCHENG = 320900;
	/**
	 * 阳江市
	 */
	public static final int _TIRI_MEISHI_CITY_YANGJIANG = 441700;
	/**
	 * 张家界市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHANGJIAJIE = 430800;
	/**
	 * 张家口市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHANGJIAKOU = 130700;
	/**
	 * 漳州市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHANGZHOU = 350600;
	/**
	 * 镇江市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHENJIANG = 321100;
	/**
	 * 湛江市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHANJIANG = 440800;
	/**
	 * 中山市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHONGSHAN = 442000;
	/**
	 * 株洲市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHUZHOU = 430200;
	/**
	 * 珠海市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHUHAI = 440400;
	/**
	 * 淄博市
	 */
	public static final int _TIRI_MEISHI_CITY_ZIBO = 370300;
	/**
	 * 肇庆市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHAOQING = 441200;
	/**
	 * 舟山市
	 */
	public static final int _TIRI_MEISHI_CITY_ZHOUSHAN = 330900;
	/**
	 * 自贡市
	 */
	public static final int _TIRI_MEISHI_CITY_ZIGONG = 510300;
	/**
	 * 枣庄市
	 */
	public static final int _TIRI_MEISHI_CITY_ZAOZHUANG = 370400;

	/**
	 * 数字到枚举的索引
	 */
	private static ETiriMeishiCity[] cities = new ETiriMeishiCity[160];

	/**
	 * 北京市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_BEIJING = new ETiriMeishiCity(
			0, _TIRI_MEISHI_CITY_BEIJING, "TIRI_MEISHI_CITY_BEIJING");
	/**
	 * 深圳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHENZHEN = new ETiriMeishiCity(
			1, _TIRI_MEISHI_CITY_SHENZHEN, "TIRI_MEISHI_CITY_SHENZHEN");
	/**
	 * 上海市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHANGHAI = new ETiriMeishiCity(
			2, _TIRI_MEISHI_CITY_SHANGHAI, "TIRI_MEISHI_CITY_SHANGHAI");
	/**
	 * 成都市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHENGDU = new ETiriMeishiCity(
			3, _TIRI_MEISHI_CITY_CHENGDU, "TIRI_MEISHI_CITY_CHENGDU");
	/**
	 * 广州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_GUANGZHOU = new ETiriMeishiCity(
			4, _TIRI_MEISHI_CITY_GUANGZHOU, "TIRI_MEISHI_CITY_GUANGZHOU");
	/**
	 * 武汉市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WUHAN = new ETiriMeishiCity(
			5, _TIRI_MEISHI_CITY_WUHAN, "TIRI_MEISHI_CITY_WUHAN");
	/**
	 * 天津市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_TIANJIN = new ETiriMeishiCity(
			6, _TIRI_MEISHI_CITY_TIANJIN, "TIRI_MEISHI_CITY_TIANJIN");
	/**
	 * 重庆市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHONGQING = new ETiriMeishiCity(
			7, _TIRI_MEISHI_CITY_CHONGQING, "TIRI_MEISHI_CITY_CHONGQING");
	/**
	 * 西安市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XIAN = new ETiriMeishiCity(
			8, _TIRI_MEISHI_CITY_XIAN, "TIRI_MEISHI_CITY_XIAN");
	/**
	 * 厦门市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XIAMEN = new ETiriMeishiCity(
			9, _TIRI_MEISHI_CITY_XIAMEN, "TIRI_MEISHI_CITY_XIAMEN");
	/**
	 * 哈尔滨市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HAERBIN = new ETiriMeishiCity(
			10, _TIRI_MEISHI_CITY_HAERBIN, "TIRI_MEISHI_CITY_HAERBIN");
	/**
	 * 香港
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HONGKONG = new ETiriMeishiCity(
			11, _TIRI_MEISHI_CITY_HONGKONG, "TIRI_MEISHI_CITY_HONGKONG");
	/**
	 * 长春市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHANGCHUN = new ETiriMeishiCity(
			12, _TIRI_MEISHI_CITY_CHANGCHUN, "TIRI_MEISHI_CITY_CHANGCHUN");
	/**
	 * 沈阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHENYANG = new ETiriMeishiCity(
			13, _TIRI_MEISHI_CITY_SHENYANG, "TIRI_MEISHI_CITY_SHENYANG");
	/**
	 * 大连市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DALIAN = new ETiriMeishiCity(
			14, _TIRI_MEISHI_CITY_DALIAN, "TIRI_MEISHI_CITY_DALIAN");
	/**
	 * 济南市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JINAN = new ETiriMeishiCity(
			15, _TIRI_MEISHI_CITY_JINAN, "TIRI_MEISHI_CITY_JINAN");
	/**
	 * 杭州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HANGZHOU = new ETiriMeishiCity(
			16, _TIRI_MEISHI_CITY_HANGZHOU, "TIRI_MEISHI_CITY_HANGZHOU");
	/**
	 * 南京市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NANJING = new ETiriMeishiCity(
			17, _TIRI_MEISHI_CITY_NANJING, "TIRI_MEISHI_CITY_NANJING");
	/**
	 * 福州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_FUZHOU = new ETiriMeishiCity(
			18, _TIRI_MEISHI_CITY_FUZHOU, "TIRI_MEISHI_CITY_FUZHOU");
	/**
	 * 长沙市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHANGSHA = new ETiriMeishiCity(
			19, _TIRI_MEISHI_CITY_CHANGSHA, "TIRI_MEISHI_CITY_CHANGSHA");
	/**
	 * 呼和浩特市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HUHEHAOTE = new ETiriMeishiCity(
			20, _TIRI_MEISHI_CITY_HUHEHAOTE, "TIRI_MEISHI_CITY_HUHEHAOTE");
	/**
	 * 乌鲁木齐市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WULUMUQI = new ETiriMeishiCity(
			21, _TIRI_MEISHI_CITY_WULUMUQI, "TIRI_MEISHI_CITY_WULUMUQI");
	/**
	 * 拉萨市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LASA = new ETiriMeishiCity(
			22, _TIRI_MEISHI_CITY_LASA, "TIRI_MEISHI_CITY_LASA");
	/**
	 * 银川市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YINCHUAN = new ETiriMeishiCity(
			23, _TIRI_MEISHI_CITY_YINCHUAN, "TIRI_MEISHI_CITY_YINCHUAN");
	/**
	 * 南宁市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NANNING = new ETiriMeishiCity(
			24, _TIRI_MEISHI_CITY_NANNING, "TIRI_MEISHI_CITY_NANNING");
	/**
	 * 石家庄市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHIJIAZHUANG = new ETiriMeishiCity(
			25, _TIRI_MEISHI_CITY_SHIJIAZHUANG,
			"TIRI_MEISHI_CITY_SHIJIAZHUANG");
	/**
	 * 郑州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHENGZHOU = new ETiriMeishiCity(
			26, _TIRI_MEISHI_CITY_ZHENGZHOU, "TIRI_MEISHI_CITY_ZHENGZHOU");
	/**
	 * 太原市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_TAIYUAN = new ETiriMeishiCity(
			27, _TIRI_MEISHI_CITY_TAIYUAN, "TIRI_MEISHI_CITY_TAIYUAN");
	/**
	 * 合肥市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HEFEI = new ETiriMeishiCity(
			28, _TIRI_MEISHI_CITY_HEFEI, "TIRI_MEISHI_CITY_HEFEI");
	/**
	 * 南昌市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NANCHANG = new ETiriMeishiCity(
			29, _TIRI_MEISHI_CITY_NANCHANG, "TIRI_MEISHI_CITY_NANCHANG");
	/**
	 * 昆明市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_KUNMING = new ETiriMeishiCity(
			30, _TIRI_MEISHI_CITY_KUNMING, "TIRI_MEISHI_CITY_KUNMING");
	/**
	 * 贵阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_GUIYANG = new ETiriMeishiCity(
			31, _TIRI_MEISHI_CITY_GUIYANG, "TIRI_MEISHI_CITY_GUIYANG");
	/**
	 * 兰州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LANZHOU = new ETiriMeishiCity(
			32, _TIRI_MEISHI_CITY_LANZHOU, "TIRI_MEISHI_CITY_LANZHOU");
	/**
	 * 西宁市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XINING = new ETiriMeishiCity(
			33, _TIRI_MEISHI_CITY_XINING, "TIRI_MEISHI_CITY_XINING");
	/**
	 * 青岛市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_QINGDAO = new ETiriMeishiCity(
			34, _TIRI_MEISHI_CITY_QINGDAO, "TIRI_MEISHI_CITY_QINGDAO");
	/**
	 * 澳门
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_MACAO = new ETiriMeishiCity(
			35, _TIRI_MEISHI_CITY_MACAO, "TIRI_MEISHI_CITY_MACAO");
	/**
	 * 鞍山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ANSHAN = new ETiriMeishiCity(
			36, _TIRI_MEISHI_CITY_ANSHAN, "TIRI_MEISHI_CITY_ANSHAN");
	/**
	 * 安阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ANYANG = new ETiriMeishiCity(
			37, _TIRI_MEISHI_CITY_ANYANG, "TIRI_MEISHI_CITY_ANYANG");
	/**
	 * 安庆市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ANQING = new ETiriMeishiCity(
			38, _TIRI_MEISHI_CITY_ANQING, "TIRI_MEISHI_CITY_ANQING");
	/**
	 * 阿坝藏族羌族自治州
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ABA = new ETiriMeishiCity(
			39, _TIRI_MEISHI_CITY_ABA, "TIRI_MEISHI_CITY_ABA");
	/**
	 * 包头市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_BAOTOU = new ETiriMeishiCity(
			40, _TIRI_MEISHI_CITY_BAOTOU, "TIRI_MEISHI_CITY_BAOTOU");
	/**
	 * 宝鸡市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_BAOJI = new ETiriMeishiCity(
			41, _TIRI_MEISHI_CITY_BAOJI, "TIRI_MEISHI_CITY_BAOJI");
	/**
	 * 保定市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_BAODING = new ETiriMeishiCity(
			42, _TIRI_MEISHI_CITY_BAODING, "TIRI_MEISHI_CITY_BAODING");
	/**
	 * 蚌埠市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_BENGBU = new ETiriMeishiCity(
			43, _TIRI_MEISHI_CITY_BENGBU, "TIRI_MEISHI_CITY_BENGBU");
	/**
	 * 北海市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_BEIHAI = new ETiriMeishiCity(
			44, _TIRI_MEISHI_CITY_BEIHAI, "TIRI_MEISHI_CITY_BEIHAI");
	/**
	 * 潮州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHAOZHOU = new ETiriMeishiCity(
			45, _TIRI_MEISHI_CITY_CHAOZHOU, "TIRI_MEISHI_CITY_CHAOZHOU");
	/**
	 * 常州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHANGZHOU = new ETiriMeishiCity(
			46, _TIRI_MEISHI_CITY_CHANGZHOU, "TIRI_MEISHI_CITY_CHANGZHOU");
	/**
	 * 赤峰市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHIFENG = new ETiriMeishiCity(
			47, _TIRI_MEISHI_CITY_CHIFENG, "TIRI_MEISHI_CITY_CHIFENG");
	/**
	 * 沧州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CANGZHOU = new ETiriMeishiCity(
			48, _TIRI_MEISHI_CITY_CANGZHOU, "TIRI_MEISHI_CITY_CANGZHOU");
	/**
	 * 承德市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHENGDE = new ETiriMeishiCity(
			49, _TIRI_MEISHI_CITY_CHENGDE, "TIRI_MEISHI_CITY_CHENGDE");
	/**
	 * 滁州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_CHUZHOU = new ETiriMeishiCity(
			50, _TIRI_MEISHI_CITY_CHUZHOU, "TIRI_MEISHI_CITY_CHUZHOU");
	/**
	 * 大庆市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DAQING = new ETiriMeishiCity(
			51, _TIRI_MEISHI_CITY_DAQING, "TIRI_MEISHI_CITY_DAQING");
	/**
	 * 大同市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DATONG = new ETiriMeishiCity(
			52, _TIRI_MEISHI_CITY_DATONG, "TIRI_MEISHI_CITY_DATONG");
	/**
	 * 东莞市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DONGGUAN = new ETiriMeishiCity(
			53, _TIRI_MEISHI_CITY_DONGGUAN, "TIRI_MEISHI_CITY_DONGGUAN");
	/**
	 * 东营市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DONGYING = new ETiriMeishiCity(
			54, _TIRI_MEISHI_CITY_DONGYING, "TIRI_MEISHI_CITY_DONGYING");
	/**
	 * 丹东市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DANDONG = new ETiriMeishiCity(
			55, _TIRI_MEISHI_CITY_DANDONG, "TIRI_MEISHI_CITY_DANDONG");
	/**
	 * 大理白族自治州
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DALI = new ETiriMeishiCity(
			56, _TIRI_MEISHI_CITY_DALI, "TIRI_MEISHI_CITY_DALI");
	/**
	 * 德州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DEZHOU = new ETiriMeishiCity(
			57, _TIRI_MEISHI_CITY_DEZHOU, "TIRI_MEISHI_CITY_DEZHOU");
	/**
	 * 德阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_DEYANG = new ETiriMeishiCity(
			58, _TIRI_MEISHI_CITY_DEYANG, "TIRI_MEISHI_CITY_DEYANG");
	/**
	 * 佛山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_FOSHAN = new ETiriMeishiCity(
			59, _TIRI_MEISHI_CITY_FOSHAN, "TIRI_MEISHI_CITY_FOSHAN");
	/**
	 * 抚顺市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_FUSHUN = new ETiriMeishiCity(
			60, _TIRI_MEISHI_CITY_FUSHUN, "TIRI_MEISHI_CITY_FUSHUN");
	/**
	 * 桂林市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_GUILIN = new ETiriMeishiCity(
			61, _TIRI_MEISHI_CITY_GUILIN, "TIRI_MEISHI_CITY_GUILIN");
	/**
	 * 赣州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_GANZHOU = new ETiriMeishiCity(
			62, _TIRI_MEISHI_CITY_GANZHOU, "TIRI_MEISHI_CITY_GANZHOU");
	/**
	 * 衡阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HENGYANG = new ETiriMeishiCity(
			63, _TIRI_MEISHI_CITY_HENGYANG, "TIRI_MEISHI_CITY_HENGYANG");
	/**
	 * 淮安市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HUAIAN = new ETiriMeishiCity(
			64, _TIRI_MEISHI_CITY_HUAIAN, "TIRI_MEISHI_CITY_HUAIAN");
	/**
	 * 邯郸市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HANDAN = new ETiriMeishiCity(
			65, _TIRI_MEISHI_CITY_HANDAN, "TIRI_MEISHI_CITY_HANDAN");
	/**
	 * 衡水市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HENGSHUI = new ETiriMeishiCity(
			66, _TIRI_MEISHI_CITY_HENGSHUI, "TIRI_MEISHI_CITY_HENGSHUI");
	/**
	 * 惠州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HUIZHOU = new ETiriMeishiCity(
			67, _TIRI_MEISHI_CITY_HUIZHOU, "TIRI_MEISHI_CITY_HUIZHOU");
	/**
	 * 海口市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HAIKOU = new ETiriMeishiCity(
			68, _TIRI_MEISHI_CITY_HAIKOU, "TIRI_MEISHI_CITY_HAIKOU");
	/**
	 * 汉中市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HANZHONG = new ETiriMeishiCity(
			69, _TIRI_MEISHI_CITY_HANZHONG, "TIRI_MEISHI_CITY_HANZHONG");
	/**
	 * 湖州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HUZHOU = new ETiriMeishiCity(
			70, _TIRI_MEISHI_CITY_HUZHOU, "TIRI_MEISHI_CITY_HUZHOU");
	/**
	 * 葫芦岛市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HULUDAO = new ETiriMeishiCity(
			71, _TIRI_MEISHI_CITY_HULUDAO, "TIRI_MEISHI_CITY_HULUDAO");
	/**
	 * 黄冈市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_HUANGGANG = new ETiriMeishiCity(
			72, _TIRI_MEISHI_CITY_HUANGGANG, "TIRI_MEISHI_CITY_HUANGGANG");
	/**
	 * 吉林市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JILIN = new ETiriMeishiCity(
			73, _TIRI_MEISHI_CITY_JILIN, "TIRI_MEISHI_CITY_JILIN");
	/**
	 * 九江市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JIUJIANG = new ETiriMeishiCity(
			74, _TIRI_MEISHI_CITY_JIUJIANG, "TIRI_MEISHI_CITY_JIUJIANG");
	/**
	 * 嘉兴市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JIAXING = new ETiriMeishiCity(
			75, _TIRI_MEISHI_CITY_JIAXING, "TIRI_MEISHI_CITY_JIAXING");
	/**
	 * 金华市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JINHUA = new ETiriMeishiCity(
			76, _TIRI_MEISHI_CITY_JINHUA, "TIRI_MEISHI_CITY_JINHUA");
	/**
	 * 江门市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JIANGMEN = new ETiriMeishiCity(
			77, _TIRI_MEISHI_CITY_JIANGMEN, "TIRI_MEISHI_CITY_JIANGMEN");
	/**
	 * 焦作市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JIAOZUO = new ETiriMeishiCity(
			78, _TIRI_MEISHI_CITY_JIAOZUO, "TIRI_MEISHI_CITY_JIAOZUO");
	/**
	 * 揭阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JIEYANG = new ETiriMeishiCity(
			79, _TIRI_MEISHI_CITY_JIEYANG, "TIRI_MEISHI_CITY_JIEYANG");
	/**
	 * 济宁市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JINING = new ETiriMeishiCity(
			80, _TIRI_MEISHI_CITY_JINING, "TIRI_MEISHI_CITY_JINING");
	/**
	 * 锦州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JINZHOU = new ETiriMeishiCity(
			81, _TIRI_MEISHI_CITY_JINZHOU, "TIRI_MEISHI_CITY_JINZHOU");
	/**
	 * 荆州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_JINGZHOU = new ETiriMeishiCity(
			82, _TIRI_MEISHI_CITY_JINGZHOU, "TIRI_MEISHI_CITY_JINGZHOU");
	/**
	 * 开封市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_KAIFENG = new ETiriMeishiCity(
			83, _TIRI_MEISHI_CITY_KAIFENG, "TIRI_MEISHI_CITY_KAIFENG");
	/**
	 * 连云港市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LIANYUNGANG = new ETiriMeishiCity(
			84, _TIRI_MEISHI_CITY_LIANYUNGANG,
			"TIRI_MEISHI_CITY_LIANYUNGANG");
	/**
	 * 丽江市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LIJIANG = new ETiriMeishiCity(
			85, _TIRI_MEISHI_CITY_LIJIANG, "TIRI_MEISHI_CITY_LIJIANG");
	/**
	 * 柳州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LIUZHOU = new ETiriMeishiCity(
			86, _TIRI_MEISHI_CITY_LIUZHOU, "TIRI_MEISHI_CITY_LIUZHOU");
	/**
	 * 洛阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LUOYANG = new ETiriMeishiCity(
			87, _TIRI_MEISHI_CITY_LUOYANG, "TIRI_MEISHI_CITY_LUOYANG");
	/**
	 * 临沂市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LINYI = new ETiriMeishiCity(
			88, _TIRI_MEISHI_CITY_LINYI, "TIRI_MEISHI_CITY_LINYI");
	/**
	 * 聊城市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LIAOCHENG = new ETiriMeishiCity(
			89, _TIRI_MEISHI_CITY_LIAOCHENG, "TIRI_MEISHI_CITY_LIAOCHENG");
	/**
	 * 临汾市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LINFEN = new ETiriMeishiCity(
			90, _TIRI_MEISHI_CITY_LINFEN, "TIRI_MEISHI_CITY_LINFEN");
	/**
	 * 廊坊市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LANGFANG = new ETiriMeishiCity(
			91, _TIRI_MEISHI_CITY_LANGFANG, "TIRI_MEISHI_CITY_LANGFANG");
	/**
	 * 乐山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LESHAN = new ETiriMeishiCity(
			92, _TIRI_MEISHI_CITY_LESHAN, "TIRI_MEISHI_CITY_LESHAN");
	/**
	 * 丽水市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LISHUI = new ETiriMeishiCity(
			93, _TIRI_MEISHI_CITY_LISHUI, "TIRI_MEISHI_CITY_LISHUI");
	/**
	 * 龙岩市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_LONGYAN = new ETiriMeishiCity(
			94, _TIRI_MEISHI_CITY_LONGYAN, "TIRI_MEISHI_CITY_LONGYAN");
	/**
	 * 茂名市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_MAOMING = new ETiriMeishiCity(
			95, _TIRI_MEISHI_CITY_MAOMING, "TIRI_MEISHI_CITY_MAOMING");
	/**
	 * 绵阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_MIANYANG = new ETiriMeishiCity(
			96, _TIRI_MEISHI_CITY_MIANYANG, "TIRI_MEISHI_CITY_MIANYANG");
	/**
	 * 梅州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_MEIZHOU = new ETiriMeishiCity(
			97, _TIRI_MEISHI_CITY_MEIZHOU, "TIRI_MEISHI_CITY_MEIZHOU");
	/**
	 * 马鞍山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_MAANSHAN = new ETiriMeishiCity(
			98, _TIRI_MEISHI_CITY_MAANSHAN, "TIRI_MEISHI_CITY_MAANSHAN");
	/**
	 * 南通市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NANTONG = new ETiriMeishiCity(
			99, _TIRI_MEISHI_CITY_NANTONG, "TIRI_MEISHI_CITY_NANTONG");
	/**
	 * 宁波市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NINGBO = new ETiriMeishiCity(
			100, _TIRI_MEISHI_CITY_NINGBO, "TIRI_MEISHI_CITY_NINGBO");
	/**
	 * 南平市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NANPING = new ETiriMeishiCity(
			101, _TIRI_MEISHI_CITY_NANPING, "TIRI_MEISHI_CITY_NANPING");
	/**
	 * 南阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NANYANG = new ETiriMeishiCity(
			102, _TIRI_MEISHI_CITY_NANYANG, "TIRI_MEISHI_CITY_NANYANG");
	/**
	 * 宁德市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_NINGDE = new ETiriMeishiCity(
			103, _TIRI_MEISHI_CITY_NINGDE, "TIRI_MEISHI_CITY_NINGDE");
	/**
	 * 莆田市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_PUTIAN = new ETiriMeishiCity(
			104, _TIRI_MEISHI_CITY_PUTIAN, "TIRI_MEISHI_CITY_PUTIAN");
	/**
	 * 盘锦市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_PANJIN = new ETiriMeishiCity(
			105, _TIRI_MEISHI_CITY_PANJIN, "TIRI_MEISHI_CITY_PANJIN");
	/**
	 * 秦皇岛市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_QINHUANGDAO = new ETiriMeishiCity(
			106, _TIRI_MEISHI_CITY_QINHUANGDAO, "TIRI_MEISHI_CITY_QINHUANGDAO");
	/**
	 * 泉州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_QUANZHOU = new ETiriMeishiCity(
			107, _TIRI_MEISHI_CITY_QUANZHOU, "TIRI_MEISHI_CITY_QUANZHOU");
	/**
	 * 清远市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_QINGYUAN = new ETiriMeishiCity(
			108, _TIRI_MEISHI_CITY_QINGYUAN, "TIRI_MEISHI_CITY_QINGYUAN");
	/**
	 * 衢州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_QUZHOU = new ETiriMeishiCity(
			109, _TIRI_MEISHI_CITY_QUZHOU, "TIRI_MEISHI_CITY_QUZHOU");
	/**
	 * 齐齐哈尔市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_QIQIHAER = new ETiriMeishiCity(
			110, _TIRI_MEISHI_CITY_QIQIHAER, "TIRI_MEISHI_CITY_QIQIHAER");
	/**
	 * 日照市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_RIZHAO = new ETiriMeishiCity(
			111, _TIRI_MEISHI_CITY_RIZHAO, "TIRI_MEISHI_CITY_RIZHAO");
	/**
	 * 苏州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SUZHOU = new ETiriMeishiCity(
			112, _TIRI_MEISHI_CITY_SUZHOU, "TIRI_MEISHI_CITY_SUZHOU");
	/**
	 * 绍兴市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHAOXING = new ETiriMeishiCity(
			113, _TIRI_MEISHI_CITY_SHAOXING, "TIRI_MEISHI_CITY_SHAOXING");
	/**
	 * 三明市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SANMING = new ETiriMeishiCity(
			114, _TIRI_MEISHI_CITY_SANMING, "TIRI_MEISHI_CITY_SANMING");
	/**
	 * 汕头市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHANTOU = new ETiriMeishiCity(
			115, _TIRI_MEISHI_CITY_SHANTOU, "TIRI_MEISHI_CITY_SHANTOU");
	/**
	 * 三亚市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SANYA = new ETiriMeishiCity(
			116, _TIRI_MEISHI_CITY_SANYA, "TIRI_MEISHI_CITY_SANYA");
	/**
	 * 韶关市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHAOGUAN = new ETiriMeishiCity(
			117, _TIRI_MEISHI_CITY_SHAOGUAN, "TIRI_MEISHI_CITY_SHAOGUAN");
	/**
	 * 上饶市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHANGRAO = new ETiriMeishiCity(
			118, _TIRI_MEISHI_CITY_SHANGRAO, "TIRI_MEISHI_CITY_SHANGRAO");
	/**
	 * 十堰市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_SHIYAN = new ETiriMeishiCity(
			119, _TIRI_MEISHI_CITY_SHIYAN, "TIRI_MEISHI_CITY_SHIYAN");
	/**
	 * 唐山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_TANGSHAN = new ETiriMeishiCity(
			120, _TIRI_MEISHI_CITY_TANGSHAN, "TIRI_MEISHI_CITY_TANGSHAN");
	/**
	 * 泰州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZJTAIZHOU = new ETiriMeishiCity(
			121, _TIRI_MEISHI_CITY_ZJTAIZHOU, "TIRI_MEISHI_CITY_ZJTAIZHOU");
	/**
	 * 台州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_TAIZHOU = new ETiriMeishiCity(
			122, _TIRI_MEISHI_CITY_TAIZHOU, "TIRI_MEISHI_CITY_TAIZHOU");
	/**
	 * 泰安市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_TAIAN = new ETiriMeishiCity(
			123, _TIRI_MEISHI_CITY_TAIAN, "TIRI_MEISHI_CITY_TAIAN");
	/**
	 * 温州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WENZHOU = new ETiriMeishiCity(
			124, _TIRI_MEISHI_CITY_WENZHOU, "TIRI_MEISHI_CITY_WENZHOU");
	/**
	 * 无锡市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WUXI = new ETiriMeishiCity(
			125, _TIRI_MEISHI_CITY_WUXI, "TIRI_MEISHI_CITY_WUXI");
	/**
	 * 芜湖市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WUHU = new ETiriMeishiCity(
			126, _TIRI_MEISHI_CITY_WUHU, "TIRI_MEISHI_CITY_WUHU");
	/**
	 * 潍坊市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WEIFANG = new ETiriMeishiCity(
			127, _TIRI_MEISHI_CITY_WEIFANG, "TIRI_MEISHI_CITY_WEIFANG");
	/**
	 * 渭南市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WEINAN = new ETiriMeishiCity(
			128, _TIRI_MEISHI_CITY_WEINAN, "TIRI_MEISHI_CITY_WEINAN");
	/**
	 * 威海市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_WEIHAI = new ETiriMeishiCity(
			129, _TIRI_MEISHI_CITY_WEIHAI, "TIRI_MEISHI_CITY_WEIHAI");
	/**
	 * 襄阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XIANGYANG = new ETiriMeishiCity(
			130, _TIRI_MEISHI_CITY_XIANGYANG, "TIRI_MEISHI_CITY_XIANGYANG");
	/**
	 * 新乡市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XINXIANG = new ETiriMeishiCity(
			131, _TIRI_MEISHI_CITY_XINXIANG, "TIRI_MEISHI_CITY_XINXIANG");
	/**
	 * 信阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XINYANG = new ETiriMeishiCity(
			132, _TIRI_MEISHI_CITY_XINYANG, "TIRI_MEISHI_CITY_XINYANG");
	/**
	 * 徐州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XUZHOU = new ETiriMeishiCity(
			133, _TIRI_MEISHI_CITY_XUZHOU, "TIRI_MEISHI_CITY_XUZHOU");
	/**
	 * 邢台市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XINGTAI = new ETiriMeishiCity(
			134, _TIRI_MEISHI_CITY_XINGTAI, "TIRI_MEISHI_CITY_XINGTAI");
	/**
	 * 西双版纳傣族自治州
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XISHUANGBANNA = new ETiriMeishiCity(
			135, _TIRI_MEISHI_CITY_XISHUANGBANNA,
			"TIRI_MEISHI_CITY_XISHUANGBANNA");
	/**
	 * 许昌市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XUCHANG = new ETiriMeishiCity(
			136, _TIRI_MEISHI_CITY_XUCHANG, "TIRI_MEISHI_CITY_XUCHANG");
	/**
	 * 湘西土家族苗族自治州
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XIANGXI = new ETiriMeishiCity(
			137, _TIRI_MEISHI_CITY_XIANGXI, "TIRI_MEISHI_CITY_XIANGXI");
	/**
	 * 湘潭市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_XIANGTAN = new ETiriMeishiCity(
			138, _TIRI_MEISHI_CITY_XIANGTAN, "TIRI_MEISHI_CITY_XIANGTAN");
	/**
	 * 宜昌市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YICHANG = new ETiriMeishiCity(
			139, _TIRI_MEISHI_CITY_YICHANG, "TIRI_MEISHI_CITY_YICHANG");
	/**
	 * 扬州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YANGZHOU = new ETiriMeishiCity(
			140, _TIRI_MEISHI_CITY_YANGZHOU, "TIRI_MEISHI_CITY_YANGZHOU");
	/**
	 * 烟台市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YANTAI = new ETiriMeishiCity(
			141, _TIRI_MEISHI_CITY_YANTAI, "TIRI_MEISHI_CITY_YANTAI");
	/**
	 * 岳阳市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YUEYANG = new ETiriMeishiCity(
			142, _TIRI_MEISHI_CITY_YUEYANG, "TIRI_MEISHI_CITY_YUEYANG");
	/**
	 * 运城市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YUNCHENG = new ETiriMeishiCity(
			143, _TIRI_MEISHI_CITY_YUNCHENG, "TIRI_MEISHI_CITY_YUNCHENG");
	/**
	 * 营口市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YINGKOU = new ETiriMeishiCity(
			144, _TIRI_MEISHI_CITY_YINGKOU, "TIRI_MEISHI_CITY_YINGKOU");
	/**
	 * 盐城市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YANCHENG = new ETiriMeishiCity(
			145, _TIRI_MEISHI_CITY_YANCHENG, "TIRI_MEISHI_CITY_YANCHENG");
	/**
	 * 阳江市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_YANGJIANG = new ETiriMeishiCity(
			146, _TIRI_MEISHI_CITY_YANGJIANG, "TIRI_MEISHI_CITY_YANGJIANG");
	/**
	 * 张家界市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHANGJIAJIE = new ETiriMeishiCity(
			147, _TIRI_MEISHI_CITY_ZHANGJIAJIE,
			"TIRI_MEISHI_CITY_ZHANGJIAJIE");
	/**
	 * 张家口市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHANGJIAKOU = new ETiriMeishiCity(
			148, _TIRI_MEISHI_CITY_ZHANGJIAKOU, "TIRI_MEISHI_CITY_ZHANGJIAKOU");
	/**
	 * 漳州市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHANGZHOU = new ETiriMeishiCity(
			149, _TIRI_MEISHI_CITY_ZHANGZHOU, "TIRI_MEISHI_CITY_ZHANGZHOU");
	/**
	 * 镇江市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHENJIANG = new ETiriMeishiCity(
			150, _TIRI_MEISHI_CITY_ZHENJIANG, "TIRI_MEISHI_CITY_ZHENJIANG");
	/**
	 * 湛江市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHANJIANG = new ETiriMeishiCity(
			151, _TIRI_MEISHI_CITY_ZHANJIANG, "TIRI_MEISHI_CITY_ZHANJIANG");
	/**
	 * 中山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHONGSHAN = new ETiriMeishiCity(
			152, _TIRI_MEISHI_CITY_ZHONGSHAN, "TIRI_MEISHI_CITY_ZHONGSHAN");
	/**
	 * 株洲市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHUZHOU = new ETiriMeishiCity(
			153, _TIRI_MEISHI_CITY_ZHUZHOU, "TIRI_MEISHI_CITY_ZHUZHOU");
	/**
	 * 珠海市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHUHAI = new ETiriMeishiCity(
			154, _TIRI_MEISHI_CITY_ZHUHAI, "TIRI_MEISHI_CITY_ZHUHAI");
	/**
	 * 淄博市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZIBO = new ETiriMeishiCity(
			155, _TIRI_MEISHI_CITY_ZIBO, "TIRI_MEISHI_CITY_ZIBO");
	/**
	 * 肇庆市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHAOQING = new ETiriMeishiCity(
			156, _TIRI_MEISHI_CITY_ZHAOQING, "TIRI_MEISHI_CITY_ZHAOQING");
	/**
	 * 舟山市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZHOUSHAN = new ETiriMeishiCity(
			157, _TIRI_MEISHI_CITY_ZHOUSHAN, "TIRI_MEISHI_CITY_ZHOUSHAN");
	/**
	 * 自贡市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZIGONG = new ETiriMeishiCity(
			158, _TIRI_MEISHI_CITY_ZIGONG, "TIRI_MEISHI_CITY_ZIGONG");
	/**
	 * 枣庄市
	 */
	public static final ETiriMeishiCity TIRI_MEISHI_CITY_ZAOZHUANG = new ETiriMeishiCity(
			159, _TIRI_MEISHI_CITY_ZAOZHUANG, "TIRI_MEISHI_CITY_ZAOZHUANG");

	/**
	 * 枚举名称
	 */
	private String name = new String();
	/**
	 * 枚举编码
	 */
	private int code;

	/**
	 * 构造函数
	 * 
	 * @param index
	 *            索引
	 * @param code
	 *            枚举编码
	 * @param name
	 *            枚举名称
	 */
	private ETiriMeishiCity(int index, int code, String name) {
		// The field initializer that sets name to an empty String runs before this body, so that
		// value is always replaced by the argument. The constructor is private, so only the static
		// fields of this class create instances. Each field passes its own literal triple, for
		// example index 0, code 110000 and "TIRI_MEISHI_CITY_BEIJING". No check is made on the
		// name. If a null name were stored, toString() would return null, and convert(String)
		// would throw NullPointerException when its scan reached that slot.
		this.name = name;
		// The code is stored as given and value() returns it unchanged. The constructor does not
		// check it against other instances. If two instances shared a code, convert(int) would
		// only ever return the one with the lower index.
		this.code = code;
		// Registers the new instance in the shared lookup array. This works only because cities is
		// initialized earlier in textual order than every instance field, and static initializers
		// run in that order. If the array were declared after the instances, this line would
		// dereference a null field and class initialization would fail. The index must be unique
		// and within 0 to 159. A repeated index overwrites the earlier instance, which convert
		// could then never return. An index of 160 or more throws ArrayIndexOutOfBoundsException
		// during class initialization, which surfaces as ExceptionInInitializerError and leaves
		// the class unusable. To add a city, declare its code, create the instance at index 160,
		// and enlarge the array to 161.
		cities[index] = this;
	}

	/**
	 * 转换编码到枚举
	 * 
	 * @param code
	 *            枚举编码
	 * @return 枚举
	 */
	public static ETiriMeishiCity convert(int code) {
		// Scans slots in index order, so a lookup costs as many comparisons as the matching
		// entry's index plus one, up to 160. For example, convert(440300) compares index 0
		// (110000), then index 1 (440300), and stops there, returning the Shenzhen instance after
		// two comparisons. An unknown code is compared against all 160 entries before falling
		// through.
		for (int i = 0; i < cities.length; ++i) {
			// Each slot is dereferenced as the scan reaches it, so every index below cities.length
			// must already hold an instance. If the array were made longer than the number of
			// instances, the first empty slot would throw NullPointerException, even for codes
			// stored at lower indexes that would have matched earlier. value() is final and
			// returns the stored code, so this comparison is exact int equality.
			if (cities[i].value() == code) {
				// Returns the shared instance itself, not a new object, so the result is identical
				// (==) to the matching public constant. Because the scan stops at the first match,
				// the lowest index wins when codes repeat.
				return cities[i];
			}
		}
		// Reached only when no slot held the code. With assertions enabled (java -ea), this throws
		// AssertionError and the method never returns. With assertions disabled, which is the JVM
		// default, the statement has no effect and execution continues to the null return.
		assert false;
		// Callers must handle null when assertions are off. For example, convert(0) compares all
		// 160 entries, finds no match and returns null, and a caller that immediately calls
		// value() or toString() on the result throws NullPointerException.
		return null;
	}

	/**
	 * 转换名称到枚举
	 * 
	 * @param name
	 *            枚举名称
	 * @return 枚举
	 */
	public static ETiriMeishiCity convert(String name) {
		// Scans by name in the same index order as the code lookup and has the same cost. For
		// example, convert("TIRI_MEISHI_CITY_XIAMEN") matches at index 9 after ten comparisons.
		// The names compared are the constructor's string arguments, not the Chinese names in the
		// doc comments, so convert("厦门市") does not match.
		for (int i = 0; i < cities.length; ++i) {
			// String.equals is exact and case-sensitive and does no trimming, so
			// "tiri_meishi_city_xiamen", "XIAMEN" or a name with trailing spaces will not match.
			// The stored name is the receiver of equals. A null argument therefore makes every
			// comparison return false, and the call takes the failure path instead of throwing. An
			// empty slot, or an instance whose name is null, throws NullPointerException when
			// reached, as in the code lookup.
			if (cities[i].toString().equals(name)) {
				// Returns the registered instance, so convert(c.toString()) == c holds for every
				// instance whose name no lower index also uses.
				return cities[i];
			}
		}
		// The failure path, as in the code lookup: with -ea this throws AssertionError, and
		// otherwise execution goes on to return null.
		assert false;
		// Returned for any name not stored, including null and the empty string. Callers that do
		// not run with assertions enabled must check for it before using the result.
		return null;
	}

	/**
	 * 获取编码
	 * 
	 * @return 枚举编码
	 */
	public final int value() {
		// Returns the code given at construction, which equals the matching public int constant,
		// for example 110000 for the Beijing instance. Callers can switch on value() using those
		// constants as case labels, and convert(c.value()) returns c as long as no lower index
		// shares the code. Comparing codes does not depend on object identity, unlike comparing
		// instances with ==.
		return code;
	}

	/**
	 * 获取名称
	 * 
	 * @return 名称
	 */
	@Override
	public final String toString() {
		// Returns the stored name, which is the same string convert(String) matches against. Any
		// code that prints or concatenates an instance shows this identifier-style name, for
		// example "TIRI_MEISHI_CITY_BEIJING", not the city's Chinese name.
		return name;
	}

}
