package com.tencent.tws.phoneside.business.rom;

/**
 * rom属性信息
 * 
 */
public final class RomInfo {
    /**
     * 特殊里属性值
     */
    private String propertyKey;
    
    /**
     * brand属性值
     */
    private String brand;
    
    /**
     * manufactuer属性值
     */
    private String manufacturer;
    
    /**
     * 手机厂商系统名称
     */
    private String romName;
    
	/**
     * <获取romName>
     * @return romName
     */
    public final String getRomName() {
        return romName;
    }

    /**
     * <设置romName>
     * @param romName
     */
    public final void setRomName(String romName) {
        // The stored name is what getRomName returns and what needShowRemind looks up in the
        // cannot-kill list. That lookup is case-sensitive, so the spelling must match that list
        // exactly.
        this.romName = romName;
    }
    
    /**
     * <获取brand属性值>
     * @return brand属性值
     */
    public final String getBrand() {
        return brand;
    }
    
    /**
     * <设置brand属性值>
     * @param brand brand属性值
     */
    public final void setBrand(String brand) {
        // Compared case-insensitively with Build.BRAND. A null or empty value skips the brand
        // check for this rule.
        this.brand = brand;
    }
    
    /**
     * <获取manufacturer属性值>
     * @return manufacturer属性值
     */
    public final String getManufacturer() {
        return manufacturer;
    }
    
    /**
     * <设置manufacturer属性值>
     * @param manufacturer manufacturer属性值
     */
    public final void setManufacturer(String manufacturer) {
        // Compared case-insensitively with Build.MANUFACTURER. A null or empty value makes this
        // rule fail once the property and brand checks have failed.
        this.manufacturer = manufacturer;
    }
    
    /**
     * <获取特殊属性值>
     * @return 特殊属性值
     */
    public final String getPropertyKey() {
        return propertyKey;
    }
    
    /**
     * <设置特殊属性值>
     * @param propertyKey 特殊属性值
     */
    public final void setPropertyKey(String propertyKey) {
        // An empty key skips the system property lookup, so the rule matches on brand or
        // manufacturer only.
        this.propertyKey = propertyKey;
    }
}
