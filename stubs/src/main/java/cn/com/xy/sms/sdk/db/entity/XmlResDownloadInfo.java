// Stand-in for the SMS-scene SDK's resource-download record: row id, URL and scene type.
package cn.com.xy.sms.sdk.db.entity;

public class XmlResDownloadInfo {
	public long id;
	public String url;
	public int sceneType;
}
