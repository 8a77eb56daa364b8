/*
 * Groups the SDK's fixed codes into nested holder classes: data-processing types, base data types,
 * network report modes, report base types, column names for a stored statistic item, source types,
 * and the string error codes returned in place of a QIMEI. Every value is a compile-time constant,
 * so callers inline it, and changing one means recompiling those callers. The int sets overlap in
 * range, so a value only has meaning together with its set. STAT_BASE_TYPE counts from 0, while
 * STAT_REPORT_BASE_TYPE counts from 1 and numbers state and only-value differently (2 and 3
 * against 3 and 4).
 */
package qrom.component.statistic;

/**
 * The nested classes are public and static, so code reaches them as
 * QStatisticConstant.STAT_SOURCE_TYPE and the like without an outer instance.
 */
public class QStatisticConstant {
	

	/**
	 * 数据处理策略
	 */
	public static class STAT_DATA_TYPE {
		/**
		 * 常规计数
		 */
		public static final int DATA_TYPE_ACTION_CNT = 0;

		/**
		 * 流量记录
		 */
		public static final int DATA_TYPE_FLOW_LIST = 1;

		/**
		 * 状态型数据
		 */
		public static final int DATA_TYPE_STATE_NEW = 2;

		/**
		 * 特殊模块统计
		 */
		public static final int DATA_TYPE_SPE = 6;
		
		/**
		 * 安全验证数据采集
		 */
		public static final int DATA_TYPE_AUTH_CAPTURE= 10;
		
		/**
		 * 计数统计
		 */
		public static final int DATA_TYPE_COUNT_CONTENT = 11;
		
		/**
		 * 第三方异常统计<br/>
		 */
		public static final int DATA_TYPE_APP_CRASH = 12;
		
		/**
		 * 应用详情<br/>
		 */
		public static final int DATA_TYPE_APP_DETAIL = 9;
		
		/**
		 * wup内容<br/>
		 */
		public static final int DATA_TYPE_WUP = 8;
		
		/**
		 * 推送服务统计
		 */
		public static final int DATA_TYPE_PUSH_MONITOR = 7;

		/**
		 * 应用网络管理数据
		 */
		public static final int DATA_TYPE_APP_NET_MAG = 14;
		
		/**
		 * crash监控
		 */
		public static final int DATA_TYPE_CRASH_MONITOR = 13;
		
		/**
		 * SDK 自统计监控
		 */
		public static final int DATA_TYPE_STAT_SDK_MONITOR = 16;
		
		/**
		 * 内容平均值
		 */
		public static final int DATA_TYPE_CONTENT_AVG = 17;
		
		/**
		 * 数据变化监控
		 */
		public static final int DATA_TYPE_DATA_TENDENCY = 18;
		
	}
	
	/**
	 * 数据的基础类型
	 */
	public static class STAT_BASE_TYPE{
		/**
		 * 计数
		 */
		public static final int BASE_TYPE_CNT   = 0;
		/**
		 * 流量
		 */
		public static final int BASE_TYPE_FLOW  = 1;
		/**
		 * 状态
		 */
		public static final int BASE_TYPE_STATE = 2;
		/**
		 * 只有值的状态数据
		 */
		public static final int BASE_TYPE_ONLY_VALUE = 3;
	}

	/**
	 * 联网方式
	 */
	public static class STAT_REPORT_TYPE {
		/**
		 * wifi环境下才发送
		 */
		public static final int REPORT_TYPE_NET_WIFI = 1;
		
		/**
		 * 全网发送
		 */
		public static final int REPORT_TYPE_NET_ALL = 2;
		
		/**
		 * 实时上报
		 */
		public static final int REPORT_TYPE_DA_NET_ALL_NOW = 3;
	}
	
	/**
	 * 上报数据的基础类型
	 */
	public static class STAT_REPORT_BASE_TYPE {
		/**
		 * 计数
		 */
		public static final int REPORT_BASE_TYPE_CNT = 1;
		
		/**
		 * 流量
		 */
		public static final int REPORT_BASE_TYPE_FLOW = 2;

		/**
		 * 单项数据
		 */
		public static final int REPORT_BASE_TYPE_ONE_ITEM = 5;

		/**
		 * 只有值的数据
		 */
		public static final int REPORT_BASE_TYPE_ONLY_VALUE = 4;

		/**
		 * 状态
		 */
		public static final int REPORT_BASE_TYPE_STATE = 3;
	}
	
	/**
	 * 统计数据项的列名
	 * 
	 */
	public static class STAT_STATISTIC_DATA_ITEM_COLUMN {
		/**
		 * 统计项类型
		 */
		public static final String VALUES_KEY_DATA_TYPE = "type";
		/**
		 * 统计时间
		 */
		public static final String VALUES_KEY_STATIS_TIME = "statis_time";
		/**
		 * 当前统计数据
		 */
		public static final String VALUES_KEY_DATA = "data";
		/**
		 * 当前统计的key
		 */
		public static final String VALUES_KEY_KEY = "key";
		/**
		 * 联网方式
		 */
		public static final String VALUES_KEY_REPORT_TYPE = "report_type";
		/**
		 * 数据基础类型
		 */
		public static final String VALUES_KEY_DATA_BASETYPE = "base_type";
		/**
		 * 额外数据
		 */
		public static final String VALUES_KEY_EXTRA_DATA = "extra_data";
		
		/**
         * 应用包名
         */
		public static final String VALUES_KEY_APP_PACKAGE = "app_package";

        /**
         * 应用版本
         */
		public static final String VALUES_KEY_APP_VERSION = "app_version";
        
		
		/**
		 * 数据的来源类型
		 */
		public static final String VALUES_KEY_SOURCE_TYPE = "source_type";
	}
	
	/**
	 * 来源类型
	 */
	public static class STAT_SOURCE_TYPE {
		/**
		 * 默认类型
		 */
		public static final int STAT_DATA_SOURCETYPE_DEFAULT= 1;
		
		/**
		 * 特殊类型
		 */
		public static final int STAT_DATA_SOURCETYPE_SPECIAL= 2;
	}

	/**
	 * 获取QIMEI的错误码
	 */
	public static class STAT_GET_QIMEI_ERROR_TYPE {
		/**
		 * These codes are negative numbers kept as strings, so the QIMEI getter can return one in
		 * the same String result as a real QIMEI. Compare results with equals rather than by
		 * reference; -10000 is the general default.
		 */
		public static final String GET_QIMEI_ERROR_CODE_DEFAULT = "-10000";
		public static final String GET_QIMIE_ERROR_CODE_ROM_PACKAGE_NULL = "-10001";
		public static final String GET_QIMEI_ERROR_CODE_CONTEXT_NULL = "-10002";
		public static final String GET_QIMEI_ERROR_CODE_CURSOR_NULL = "-10003";
		public static final String GET_QIMEI_ERROR_CODE_APP_SELF_MODE = "-10004";
		public static final String GET_QIMEI_ERROR_CODE_USERACTIONENGINE_NULL = "-10005";
		public static final String GET_QIMEI_ERROR_CODE_IMEI_NULL = "-10006";
		public static final String GET_QIMEI_ERROR_CODE_NO_READY = "-10007";
		public static final String GET_QIMEI_ERROR_CODE_RSP_EMPTY = "-10008";
		public static final String GET_QIMEI_ERROR_CODE_FIRST_INIT = "-10009";
		public static final String GET_QIMEI_ERROR_PROVIDER_QUERY_METHOD = "-10010";
		/**
		 * The codes from here through -10105 form a separate -101xx group, named for the system
		 * ROM binder path rather than the local provider path.
		 */
		public static final String GET_QIMEI_ERROR_CODE_SYS_ROM_BINDER_ERR = "-10102";
		public static final String GET_QIMEI_ERROR_CODE_SYS_ROM_RSP_ERR = "-10103";
		public static final String GET_QIMEI_ERROR_CODE_SYS_ROM_NULL = "-10104";
		public static final String GET_QIMEI_ERROR_CODE_NOT_OPEN_STAT_MODEL = "-10105";
		/**
		 * -10011 continues the -100xx sequence even though it is placed after the -101xx group.
		 * Keep each value unique when adding codes, since callers match on the string alone.
		 */
		public static final String GET_QIMEI_ERROR_BEACON_RETURN_INVALID_QIMEI = "-10011";
	}


}
