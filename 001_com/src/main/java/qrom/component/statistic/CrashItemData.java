/*
 * Plain holder for one externally supplied crash record: the package name, version string and raw
 * crash bytes, each null until its setter runs.
 */
package qrom.component.statistic;

/**
 * 
 * 外部上传的crash数据
 */
public class CrashItemData {
	private String appPkg = null; //当前包名
	private String appVer = null; //当前版本号
	private byte[] data = null; //二进制 crash 信息
	
	public String getAppPkg(){
		return this.appPkg;
	}
	
	public void setAppPkg(String pkg){
		this.appPkg = pkg;
	}
	
	public String getAppVer(){
		return this.appVer;
	}
	
	public void setAppVer(String ver){
		this.appVer = ver;
	}
	
	public byte[] getData(){
		return this.data;
	}
	
	/**
	 * Stores the caller's array itself, not a copy, so later changes to it show through getData.
	 */
	public void setData(byte[] crashData){
		this.data = crashData;
	}
}
