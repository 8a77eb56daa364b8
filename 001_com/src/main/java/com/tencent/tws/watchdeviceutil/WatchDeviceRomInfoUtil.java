/*
 * Reads ROM build details (version name and number, build number, brand, product, channel, LC and
 * LCID) from system properties through SystemPropertiesProxy and caches each one in a single
 * process-wide instance. Every accessor goes through a synchronized private method that fetches
 * its property on first use and returns the cached value afterwards; a null result is fetched
 * again on the next call. romQua combines these values with the Android release into one
 * ampersand-separated string, which is built once and then cached for the life of the instance.
 */
package com.tencent.tws.watchdeviceutil;

import android.content.Context;
import android.os.Build;

import com.tencent.tws.systempropertiesutil.SystemPropertiesProxy;

public class WatchDeviceRomInfoUtil {
	private static WatchDeviceRomInfoUtil g_instance = null;
	private static Object g_oLockOfInstance = new Object();

	/** ROM相关信息成员缓冲 */
	private String m_strRomQua = null;// 总的格式化ROM描述信息
	private String m_strRomVersion = null;// VN
	private String m_strRomSn = null;// SN
	private String m_strBuildNo = null;// BN
	private String m_strVendorName = null;// VC
	private String m_strProductName = null;// MO
	private String m_strChId = null;// CHID
	private String m_strLC = null;// LC
	private String m_strLCID = null;// LCID
	private String m_strTosBuildType = null;

	/** 渠道属性为空时返回的默认渠道ID */
	private static String DEFAULT_CHID = "10000";

	public static WatchDeviceRomInfoUtil getInstance() {
		if (null == g_instance) {
			synchronized (g_oLockOfInstance) {
				if (null == g_instance) {
					g_instance = new WatchDeviceRomInfoUtil();
				}
			}
		}
		return g_instance;
	}

	/**
	 * 返回格式化的ROM描述信息
	 * 
	 * @param oContext
	 *            Context上下文
	 * @return 返回格式化的ROM描述信息字串
	 */
	public synchronized String romQua(Context oContext) {
		// The string is built only once, so later changes to the underlying properties are not
		// reflected for the life of this instance.
		if (null == m_strRomQua) {
			m_strRomQua = buildQua(oContext);
		}
		return m_strRomQua;
	}

	/**
	 * The public wrappers are not synchronized themselves; each delegates to a synchronized
	 * private method, so the cache fields are only touched under the instance lock.
	 */
	public String romSn(Context oContext) {
		return romSnInternal(oContext);
	}

	public String romVersion(Context oContext) {
		return romVersionInternal(oContext);
	}

	public String romBuildNo(Context oContext) {
		return romBuildNoInternal(oContext);
	}

	public String vendorName(Context oContext) {
		return vendorNameInternal(oContext);
	}

	public String productName(Context oContext) {
		return productNameInternal(oContext);
	}

	public String chId(Context oContext) {
		return chIdInternal(oContext);
	};

	public String lc(Context oContext) {
		return lcInternal(oContext);
	}

	public String lcId(Context oContext) {
		return lcIdInternal(oContext);
	}

	public String androidOsVer() {
		return androidOsVerInternal();
	}

	public String tosBuildType(Context oContext) {
		return tosBuildTypeInternal(oContext);
	}

	public String watchModel() {
		return watchModelInternal();
	}

	// Private
	private final String SN = "ro.qrom.build.version.name";
	/**
	 * Property keys read through SystemPropertiesProxy; the field names SN, VN and the rest match
	 * the labels that buildQua writes into its string.
	 */
	private final String VN = "ro.qrom.build.version.number";
	private final String BN = "ro.qrom.build.number";
	private final String VC = "ro.qrom.product.device.brand";
	private final String MO = "ro.qrom.product.device";
	private final String CHID = "ro.qrom.build.channel";
	private final String LC = "ro.qrom.build.lc";
	private final String LCID = "ro.qrom.build.lcid";
	private final String TOS_BUILD_TYPE = "ro.qrom.build.version.type";

	/**
	 * Build.MODEL here and Build.VERSION.RELEASE below come straight from the platform and are not
	 * cached.
	 */
	private synchronized String watchModelInternal() {
		return Build.MODEL;
	}

	private synchronized String tosBuildTypeInternal(Context oContext) {
		if (m_strTosBuildType == null) {
			m_strTosBuildType = SystemPropertiesProxy.get(oContext,
					TOS_BUILD_TYPE);

		}
		return m_strTosBuildType;
	}

	private synchronized String romSnInternal(Context oContext) {
		if (null == m_strRomSn) {
			m_strRomSn = SystemPropertiesProxy.get(oContext, SN);
		}
		return m_strRomSn;
	}

	private synchronized String romVersionInternal(Context oContext) {
		if (null == m_strRomVersion) {
			m_strRomVersion = SystemPropertiesProxy.get(oContext, VN);
		}
		return m_strRomVersion;
	}

	private synchronized String romBuildNoInternal(Context oContext) {
		if (null == m_strBuildNo) {
			m_strBuildNo = SystemPropertiesProxy.get(oContext, BN);
		}
		return m_strBuildNo;
	}

	private synchronized String vendorNameInternal(Context oContext) {
		if (null == m_strVendorName) {
			m_strVendorName = SystemPropertiesProxy.get(oContext, VC);
		}
		return m_strVendorName;
	}

	private synchronized String productNameInternal(Context oContext) {
		if (null == m_strProductName) {
			m_strProductName = SystemPropertiesProxy.get(oContext, MO);
		}
		return m_strProductName;
	}

	private synchronized String chIdInternal(Context oContext) {
		if (null == m_strChId) {
			m_strChId = SystemPropertiesProxy.get(oContext, CHID);
		}
		// Unlike the other fields, an empty channel value is replaced by DEFAULT_CHID and that
		// default is cached, so the property is not read again.
		if (m_strChId.isEmpty()) {
			m_strChId = DEFAULT_CHID;
		}
		return m_strChId;
	}

	private synchronized String lcInternal(Context oContext) {
		if (null == m_strLC) {
			m_strLC = SystemPropertiesProxy.get(oContext, LC);
		}
		return m_strLC;
	}

	private synchronized String lcIdInternal(Context oContext) {
		if (null == m_strLCID) {
			m_strLCID = SystemPropertiesProxy.get(oContext, LCID);
		}
		return m_strLCID;
	}

	private synchronized String androidOsVerInternal() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Joins ten key=value pairs with & in a fixed order, for example
	 * SN=a&VN=b&BN=c&VC=d&MO=e&CHID=10000&LC=f&LCID=g&OS=h&QV=V5 when the channel property is
	 * empty; a null property value appears as the text null.
	 */
	private String buildQua(Context oContext) {
		final String QV = "V5";// 格式的版本标识
		String strSn = String.format("SN=%s", romSnInternal(oContext));
		String strVn = String.format("VN=%s", romVersionInternal(oContext));
		// romBuildNo is the public wrapper, but it reaches the same synchronized method, and Java
		// monitors are reentrant, so calling it while romQua holds the lock does not block.
		String strBn = String.format("BN=%s", romBuildNo(oContext));
		String strVC = String.format("VC=%s", vendorNameInternal(oContext));
		String strMO = String.format("MO=%s", productNameInternal(oContext));
		String strCHID = String.format("CHID=%s", chIdInternal(oContext));
		String strLC = String.format("LC=%s", lcInternal(oContext));
		String strLCID = String.format("LCID=%s", lcIdInternal(oContext));
		String strOS = String.format("OS=%s", androidOsVerInternal());
		String strQV = String.format("QV=%s", QV);
		String strQua = String.format("%s&%s&%s&%s&%s&%s&%s&%s&%s&%s", strSn,
				strVn, strBn, strVC, strMO, strCHID, strLC, strLCID, strOS,
				strQV);
		return strQua;
	}

}
