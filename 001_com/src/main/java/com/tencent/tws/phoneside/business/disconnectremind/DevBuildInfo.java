package com.tencent.tws.phoneside.business.disconnectremind;

/**
 * One row of the ROM match table. strSpecial is a system property key, strBrand and
 * strManufacturer are compared with the Build values ignoring case, and strRomName is what a match
 * returns.
 */
public class DevBuildInfo {
	private String strRomName;
	private String strBrand;
	private String strManufacturer;
	private String strSpecial;
	
	/**
	 * 获取ROM名称
	 * @return
	 */
	public String getStrRomName() {
		return strRomName;
	}
	
	/**
	 * 设置ROM名称
	 * @param name
	 */
	public void setStrRomName(String name) {
		strRomName = name;
	}
	/**
	 * 获取品牌
	 * @return
	 */
	public String getStrBrand() {
		return strBrand;
	}
	/**
	 * 设置品牌
	 * @param brand
	 */
	public void setStrBrand(String brand) {
		strBrand = brand;
	}
	/**
	 * 获取制造商名称
	 * @return
	 */
	public String getStrManufacturer() {
		return strManufacturer;
	}
	/**
	 * 设置制造商名称
	 * @param manufactuer
	 */
	public void setStrManufacturer(String manufactuer) {
		strManufacturer = manufactuer;
	}
	/**
	 * 获取特殊参数
	 * @return
	 */
	public String getStrSpecial() {
		return strSpecial;
	}
	/**
	 * 设置特殊参数
	 * @param special
	 */
	public void setStrSpecial(String special) {
		strSpecial = special;
	}
}
