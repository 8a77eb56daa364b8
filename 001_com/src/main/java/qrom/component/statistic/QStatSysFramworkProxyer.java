package qrom.component.statistic;

import android.content.Context;

import java.util.Map;

import qrom.component.statistic.romsys.RomSysBinderService;
import qrom.component.statistic.romsys.RomSysProxyer;

/**
 * framework proxy
 * framework 部分接口
 */
public class QStatSysFramworkProxyer {

	/**
	 * 获取framework中的统计服务
	 * 
	 * @param context
	 * 
	 * @return RomSysBinderService
	 */
	public static RomSysBinderService getRomStatServiceInFramework(Context context){
		// Every method here is a static pass-through to RomSysProxyer.getInstance() and returns
		// its result. This class holds no state.
		return RomSysProxyer.getInstance().getLocalService(context);
	}
	
	/**
	 * 获取Qimei
	 * @param context 默认ctx
	 * @return qimei
	 */
	public static String getQimei(Context context) {
		// Unlike QStatExecutor.getQIMEI, this goes through the ROM proxy and takes an explicit
		// Context.
		return RomSysProxyer.getInstance().getQimei(context);
	}
	
	
	/**
	 * 获取tms版本
	 * @param context 默认ctx
	 * @return tms版本号
	 */
	public static String getTmsVersion(Context context) {
		return RomSysProxyer.getInstance().getTmsVersion(context);
	}
	
	/***
	 * 发送所有统计项
	 * 
	 * @param context 默认的context
	 */
	public static int reportAllStatDatas(Context context) {
		return RomSysProxyer.getInstance().reportAllStatDatas(context);
	}
	
	/**
	 * 初始化beacon
	 * @param context 默认的context
	 */
	public static int initBeacon(Context context){
		return RomSysProxyer.getInstance().initBeacon(context);
	}
	
	/**
	 * 上报map数据
	 * @param context 默认的context
	 * @param data 上报数据
	 */
	public static int triggerPushData(Context context, Map data){
		// Forwards to triggerStatByMap with no fixed key, unlike
		// QStatExecutor.triggerPushData(Map).
		return RomSysProxyer.getInstance().triggerStatByMap(context, data);
	}
	
	/**
	 * 清理无效数据
	 * @param context 默认的context
	 */
	public static int deleteRomInvalidData(Context context, String key, String data, String extra){
		return RomSysProxyer.getInstance().deleteRomInvalidData(context, key, data, extra);
	}
	
	/**
	 * 将统计数据的byte数组同步到rom端
	 * 
	 * @param context 默认的context
	 * @param byTes 上报的值
	 */
	public static int synStatData2Rom(Context context, byte[] byTes) {
		// Stat bytes go to synStatDataType0 and crash bytes to synStatDataType1; swapping them
		// sends data down the other path.
		return RomSysProxyer.getInstance().synStatDataType0(context, byTes);
	}
	
	/**
	 * 将crash数据的byte数组同步到rom端
	 * 
	 * @param context 默认的context
	 * @param byTes 上报的值
	 */
	public static int synCrashData2Rom(Context context, byte[] byTes) {
		return RomSysProxyer.getInstance().synStatDataType1(context, byTes);
	}
	
	/**
	 * 构建不同类型的上报方式
	 * @param context 默认的context
	 * @param sourceType 具体可以看{@link QStatisticConstant.STAT_SOURCE_TYPE}
	 * @param key 上报key
	 * @param data 上报数据
	 * @param dataType 具体查看{@link QStatisticConstant.STAT_DATA_TYPE}
	 * @param reportType {@link QStatisticConstant.STAT_REPORT_TYPE}
	 * @param baseType {@link QStatisticConstant.STAT_BASE_TYPE}
	 * @param range
	 */
	public static int triggerDataByType(Context context, int sourceType,
			String key, String data, int dataType, int reportType,
			int baseType, int range) {
		// -1 and range + 1 follow range, so range 5 sends 5, -1, 6. range + 1 wraps to
		// Integer.MIN_VALUE when range is Integer.MAX_VALUE.
		return RomSysProxyer.getInstance().triggerStatDataByType(context,
				sourceType, key, data, dataType, reportType, baseType, range,
				-1, range + 1);
	}

	/**
	 * 保存统计缓存
	 * @param context 默认的context
	 */
	public static int saveStatCacheImmediately(Context context) {
		return RomSysProxyer.getInstance().saveStatCacheImmediately(context);
	}


	
	/**
	 * destroy 接口
	 * 
	 * @param context
	 */
	public static int destroyStat(Context context){
		return RomSysProxyer.getInstance().destroyStat(context);
	}

}
