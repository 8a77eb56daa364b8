package qrom.component.statistic;

import android.content.Context;

import java.util.List;
import java.util.Map;

import qrom.component.statistic.impl.QStatisticImplement;

/**
 * 统计执行类(应用外部接口）
 * 
 */
public final class QStatExecutor {

	/**
	 * Static facade only. Every call forwards to QStatisticImplement.getInstance(), so no state
	 * lives here.
	 */
	private QStatExecutor() {

	}

	/**
	 * 统计组件初始化
	 * 
	 * @param context
	 *            应用的全局Context
	 */
	public static void init(Context context) {
		// Same as init(context, null, false): no crash listener, and isQStatMode is false.
		init(context, null, false);
	}

	/**
	 * 统计组件初始化
	 * 
	 * @param context
	 *            应用的全局Context
	 * @param listener
	 *            crash回调接口(QStatCrashListener)实现
	 */
	public static void init(Context context, QStatCrashListener listener) {
		init(context, listener, false);
	}

	/**
	 * 统计组件初始化
	 */
	public static void init(Context context, QStatCrashListener listener,
			boolean isQStatMode) {
		// openRqdInSelfModel is always false here; use the four-argument overload to change it.
		QStatisticImplement.getInstance().init(context, listener, isQStatMode, false);
	}

	/**
	 * 统计组件初始化
	 */
	public static void init(Context context, QStatCrashListener listener,
			boolean isQStatMode, boolean openRqdInSelfModel){
		QStatisticImplement.getInstance().init(context, listener, isQStatMode, openRqdInSelfModel);
	}

	/**
	 * 释放资源
	 */
	@Deprecated
	public static void destory() {
		// Deprecated spelling that behaves exactly like destroy().
		QStatisticImplement.getInstance().destroy();
	}

	/**
	 * 释放资源
	 */
	public static void destroy() {
		QStatisticImplement.getInstance().destroy();
	}

	/**
	 * 返回QIMEI
	 * 
	 * 获取失败时返回错误码，见 {@link QStatisticConstant.STAT_GET_QIMEI_ERROR_TYPE}
	 * 
	 * @return QIMEI或错误码
	 */
	public static String getQIMEI() {
		// The result is either a QIMEI or one of the STAT_GET_QIMEI_ERROR_TYPE strings, so check
		// it against those before using it as an id.
		return QStatisticImplement.getInstance().getQIMEI();
	}
	
	/**
	 * 返回TMS版本号
	 * @return 返回应用的tms版本号
	 */
	public static String getTmsVersion(){
		return QStatisticImplement.getInstance().getTmsVersion();
	}
	
	/**
	 * 主动触发数据保存
	 */
	@Deprecated
	public static void saveStatCacheImmediatyly() {
		// Deprecated spelling that behaves exactly like saveStatCacheImmediately().
		QStatisticImplement.getInstance().saveStatCacheImmediately();
	}
	
	/**
	 * 主动触发数据保存
	 */
	public static void saveStatCacheImmediately() {
		QStatisticImplement.getInstance().saveStatCacheImmediately();
	}


	/**
	 * user-action计数上报
	 * 
	 * @param key
	 *            统计key
	 */
	public static void triggerUserActionCntByWifi(String key) {
		// Takes no w_t, unlike the two-argument overload of the same name, which goes to
		// reportStatBySourceType.
		QStatisticImplement.getInstance().reportStat(key);
	}

	/**
	 * user-action计数上报
	 * 
	 * @param key
	 *            统计key
	 */
	public static void triggerUserActionCnt(String key, int w_t) {
		// Routes to reportStatByType. triggerUserActionCntByWifi(key, w_t) has the same parameter
		// list but routes to reportStatBySourceType, so the two are not interchangeable.
		QStatisticImplement.getInstance().reportStatByType(key, w_t);
	}

	/**
	 * user-action计数上报
	 * 
	 * @param key
	 *            统计key
	 */
	public static void triggerUserActionCntByWifi(String key, int w_t) {
		QStatisticImplement.getInstance().reportStatBySourceType(key, w_t);
	}

	/**
	 * user-action计数上报
	 * 
	 * @param key
	 * @param w_t
	 * @param sourceType 
	 * <ui>
	 * <li>{@link QStatisticConstant.STAT_SOURCE_TYPE#STAT_DATA_SOURCETYPE_DEFAULT}：默认类型</li>
	 * <li>{@link QStatisticConstant.STAT_SOURCE_TYPE#STAT_DATA_SOURCETYPE_SPECIAL}：特殊类型</li>
	 * </ui>
	 */
	public static void triggerUserActionCnt(String key, int w_t,
			int sourceType) {
		QStatisticImplement.getInstance().reportStatWithTypes(key, w_t,
				sourceType);
	}

	/**
	 * user-action状态上报
	 * 
	 * @param key
	 *            统计key
	 * @param data
	 *            当前状态
	 */
	public static void triggerUserStateNewByWifi(String key, String data) {
		QStatisticImplement.getInstance().reportStatData(key, data);
	}

	/**
	 * user-action状态上报
	 * 
	 * @param key
	 *            统计key
	 * @param data
	 *            当前状态
	 */
	public static void triggerUserStateNew(String key, String data, int w_t) {
		QStatisticImplement.getInstance().reportStatDataByType(key, data, w_t);
	}

	/**
	 * user-action差值上报
	 * 
	 * @param key
	 *            统计key
	 * @param data
	 *            当前差值
	 */
	public static void triggerUserFlowListByWifi(String key, String data) {
		QStatisticImplement.getInstance().reportUserData(key, data);
	}

	/**
	 * user-action差值上报
	 * 
	 * @param key
	 *            统计key
	 * @param data
	 *            当前差值
	 */
	public static void triggerUserFlowList(String key, String data, int w_t) {
		QStatisticImplement.getInstance().reportUserDataWithType(key, data,
				w_t);
	}

	/**
	 * 日活跃上报
	 */
	public static void triggerDailyActived() {
		// Every call sends the fixed key T_DAILY_ACTIVE with data "1"; callers pass nothing.
		QStatisticImplement.getInstance().triggerStatDataWithExtras(
			"T_DAILY_ACTIVE", "1", 0, 3, 1, 0, true, 16, 1);
	}

	/**
	 * 统计上报接口
	 * 
	 * @param key 关键字
	 * @param data 数据内容
	 * @param statBaseType {@link QStatisticConstant.STAT_BASE_TYPE}
	 */
	@Deprecated
	public static void triggerSelfStatData(String key, String data,
			int statBaseType) {
		// The third argument is the base type. The 6 and 2 after it equal DATA_TYPE_SPE and
		// STAT_DATA_SOURCETYPE_SPECIAL, the same pair triggerSelfStatData(Map) uses.
		QStatisticImplement.getInstance().reportDataWithSource(key, data,
				statBaseType, 6, 2);	}

	/**
	 * 多key-value 质量统计上报接口
	 * 
	 * @param map key-value
	 *            对应 Map
	 */
	public static void triggerSelfStatData(Map map) {
		// Fixed key self-100002. 6 and 2 sit in the data type and source type slots, in the order
		// triggerSelfTypeStatData passes its type.
		QStatisticImplement.getInstance().reportMapData(
				"self-100002", map, 6, 2);
	}
	
	/**
	 * 多key-value 质量统计上报接口，按类型上报
	 * 
	 * @param type 数据类型，同时用于拼接上报key
	 * @param map key-value
	 *            对应 Map
	 */
	public static void triggerSelfTypeStatData(int  type, Map map) {
		// The key embeds type, so type 6 gives "self-100003-6". Source type 2 is
		// STAT_DATA_SOURCETYPE_SPECIAL.
		QStatisticImplement.getInstance().reportMapData(
				"self-100003-" + type, map, type, 2);
	}	
	
	/**
	 * 多key-value 质量统计上报接口，按类型上报（默认来源类型）
	 * 
	 * @param type 数据类型，同时用于拼接上报key
	 * @param map key-value对应 Map
	 */
	public static void triggerSelfTypeStatDataByDefault(int  type, Map map) {
		// Differs from triggerSelfTypeStatData only in the key prefix and source type 1
		// (STAT_DATA_SOURCETYPE_DEFAULT); type 6 gives "self-default-100003-6".
		QStatisticImplement.getInstance().reportMapData(
				"self-default-100003-" + type, map, type, 1);
	}	
	
	/**
	 * 系统管家网络管理数据上报
	 * 
	 * @param map
	 * 			应用联网数据
	 * 
	 */
	public static void triggerAppNetManageStatData(Map map) {
		// Goes through reportMapDataWithList, which takes no type arguments, unlike the other Map
		// helpers.
		QStatisticImplement.getInstance().reportMapDataWithList(
				"app-net-mag-100006", map);
	}

	/**
	 * 特殊业务的上报接口
	 * 
	 * @param key 应用自定义的key
	 * @param data 字符串
	 */
	@Deprecated
	public static void triggerApplicationDetialData(String key, String data) {
		// Deprecated spelling of triggerApplicationDetailData; both reach reportDetailData.
		QStatisticImplement.getInstance().reportDetailData(key, data);
	}
	
	/**
	 * 特殊业务的上报接口
	 * 
	 * @param key 应用自定义的key
	 * @param data 字符串
	 */
	@Deprecated
	public static void triggerApplicationDetailData (String key, String data)
	{
		QStatisticImplement.getInstance().reportDetailData(key, data);
	}

	/**
	 * 推送服务计数上报接口<br/>
	 * 
	 * 业务方只需传入key，data默认为"1"
	 * 
	 * @param key 业务方自定义的key值
	 */
	public static void triggerPushCntData (String key)
	{
		// data is always "1"; only the key comes from the caller.
		QStatisticImplement.getInstance().triggerStatDataWithExtras(
			key, "1", 7, 1, 2, 0, true, -1, 1);
	}

	/**
	 * 推送服务状态数据上报接口<br/>
	 * 
	 * @param key 推送服务上报的key值
	 * @param data 推送服务内需要上报的数据内容
	 */
	public static void triggerPushStateData (String key, String data)
	{
		// Shares the extras path with triggerPushCntData but forwards the caller's data, and two
		// of the numeric arguments differ.
		QStatisticImplement.getInstance().triggerStatDataWithExtras(
			key, data, 7, 1, 2, 2, true, -1, 3);
	}

	/**
	 * 推送服务上报接口
	 * 
	 * @param map 上报数据
	 */
	public static void triggerPushData(Map map) {
		QStatisticImplement.getInstance().reportMapData(
				"push-100001", map, 7, 2);
	}
	
	/**
	 * 推送服务上报接口
	 * 
	 * @param key 上报数据
	 */
	public static void triggerPushData(String key) {
		// The argument is sent as data under the fixed key push-100001. 3 is BASE_TYPE_ONLY_VALUE
		// in the base-type slot that triggerSelfStatData shows, followed by data type 7 and source
		// type 2.
		QStatisticImplement.getInstance().reportDataWithSource(
				"push-100001", key, 3, 7, 2);
	}


	/**
	 * 上报所有统计数据
	 * @return 0:成功；其他：错误码
	 */
	public static int reportAllStatDatasWithReturn() {
		// Only this form exposes the result code; reportAllStatDatas() drops it.
		return QStatisticImplement.getInstance().reportAllStatDatas();
	}
	
	/**
	 * 上报所有统计数据
	 */
	public static void reportAllStatDatas() {
		QStatisticImplement.getInstance().reportAllStatDatas();
	}

	/**
	 * 注册Beacon
	 */
	public static void initBeacon() {
		QStatisticImplement.getInstance().initBeacon();
	}

	/**
	 * 外部数据上报crash数据接口<br/>
	 * 
	 * SDK不做数据有效性check
	 */
	public static void triggerExternalCrashData (byte[] data) {
		// The bytes are forwarded as given; per the contract above, nothing is validated at this
		// layer.
		QStatisticImplement.getInstance().reportCrashData(data);
	}
	
	/**
	 * 外部数据上报crash数据接口
	 * 
	 * SDK不做数据有效性check
	 */
	@Deprecated
	public static void triggerExternalCrashData(CrashItemData data){
		QStatisticImplement.getInstance().triggerExternalCrashData(data);
	}

	/**
	 * 捕获crash信息的接口
	 * 
	 * 用法
	 * 
	 * try{
	 * 
	 * }catch(Exception e){
	 * 		QStatExecutor.recordCatchedCrash(e, threadName, extraData)
	 * }
	 * 
	 * @param _Exception 捕获的异常
	 * @param threadName  thread.getName
	 * @param extraData 额外数据 crash字节流
	 */
	public static void recordCatchedCrash(Exception _Exception,
			String threadName, byte[] extraData){
		QStatisticImplement.getInstance().reportException(_Exception,
				threadName, extraData);
	}

	/**
	 * wup监控数据上报接口<br/>
	 * 
	 * @param map 上报数据
	 */
	public static void triggerWupMonitorData(Map map) {
		QStatisticImplement.getInstance().reportMapData(
				"wup-100000", map, 8, 2);
	}	
	
	/**
	 * wup监控数据上报接口<br/>
	 * 
	 * @param key
	 *            上报数据
	 */
	public static void triggerWupMonitorData(String key) {
		// Shares the key wup-100000 with the Map overload. The String goes as data with base type
		// 3, data type 8 and source type 2.
		QStatisticImplement.getInstance().reportDataWithSource(
				"wup-100000", key, 3, 8, 2);
	}

	/**
	 * 第三方应用异常次数统计
	 */
	public static void triggerThirdAppCrashTimes(Map map) {
		// 12 equals DATA_TYPE_APP_CRASH. Source type 1 is the default, unlike the push and wup
		// helpers, which pass 2.
		QStatisticImplement.getInstance().reportMapData(
				"third-app-crash-time-100004", map, 12, 1);
	}

	/**
	 * 计数统计<br/>
	 */
	public static void triggerCountContent(String key, String data) {
		QStatisticImplement.getInstance().reportCustomData(key, data);
	}

	/**
	 * 内容平均值上报<br/>
	 * 
	 * @param fatherChildName
	 *            内容类型
	 * @param data
	 *            数值
	 */
	public static void triggerContentAvg(String fatherChildName, long data) {
		QStatisticImplement.getInstance().reportLongData(fatherChildName, data);
	}
	
	/**
	 * 上报系统管家app usage 数据
	 */
	public static void triggerAppUsageInfo(Map map) {
		// Source type 1 is the default; 9 is the value of DATA_TYPE_APP_DETAIL.
		QStatisticImplement.getInstance().reportMapData(
				"app-usage-info-100005", map, 9, 1);
	}
	
	
	/**
	 * 数据变化监控,Long数据采样<br/>
	 * 
	 * @param fatherChildName 数据名
	 * @param data 采样值
	 * @param aliveTime
	 */
	public static void triggerDataTendency(String fatherChildName, 
			long data, int aliveTime) {
		QStatisticImplement.getInstance().reportStatWithIntValue(fatherChildName, data, aliveTime);
	}
	
	/**
	 * 设置SDK为全局关闭功能模块
	 * @param isDisable
	 */
	public static void setCloseAll(Context content, boolean isDisable) {
		// Goes to setCloseStatModel; setRomCloseAll below calls the separate setCloseRomStatModel.
		QStatisticImplement.getInstance().setCloseStatModel(content, isDisable);
	}

	/**
	 * 设置系统管家所用SDK为全局关闭功能模块
	 * 
	 * @param content app的content
	 * @param isDisable true:表示关闭，false:表示不关闭
	 */
	public static void setRomCloseAll(Context content, boolean isDisable){
		QStatisticImplement.getInstance().setCloseRomStatModel(content, isDisable);
	}

	/**
	 * 立即上报的数据
	 * 
	 * @param data {@link ImmediatelyReportData} 列表
	 * @return 0:SUCCEED other:FAIL
	 */
	public static int reportDataImmediately(Context ctx,
			List data) {
		// data is a raw List whose elements should be ImmediatelyReportData, as the doc states. A
		// return of 0 means success.
		return QStatisticImplement.getInstance().reportImmediately(ctx, data);
	}
	
	/**
	 * 设置是否将手机信息上报给beacon
	 * @param isInsert true:表示上报，false:表示不上报
	 */
	public static void setIsInsertPhoneInfoToBeacon(Context content, boolean isInsert) {
		// Delegates to setSwitchQuaInTcm; the public name and the internal one differ.
		QStatisticImplement.getInstance().setSwitchQuaInTcm(content, isInsert);
	}
	
	/**
	 * 设置特殊应用是否强制使用自己的beacon
	 * @param ctx 应用的ApplicationContext
	 * @param isRqdRunSelf true：表示强制使用自己的
	 */
	public static void setIsRqdRunSelf(Context ctx, boolean isRqdRunSelf){
		QStatisticImplement.getInstance().setRqdRunSelf(ctx, isRqdRunSelf);
	}
	
	/**
	 * 转换其他设备的statistic data 保存到本地数据库并上报
	 * 
	 * @param obdata 其他设备二进制的数据
	 * 
	 * @return 0:SUCCEED other:FAIL
	 */
	public static int translateOtherDeviceStatData(byte[] obdata) {
		// Stat bytes must use this method and crash bytes translateOtherDeviceCrashData; each has
		// its own path. A return of 0 means success.
		return QStatisticImplement.getInstance().translateOtherDeviceStatDatas2(obdata);
	}
	
	/**
	 * 转换其他设备的crash data 保存到本地数据库并上报
	 * 
	 * @param obdata 其他设备二进制的数据
	 * 
	 * @return 0:SUCCEED other:FAIL
	 */
	public static int translateOtherDeviceCrashData(byte[] obdata) {
		return QStatisticImplement.getInstance().translateOtherDeviceCrashDatas2(obdata);
	}

}
