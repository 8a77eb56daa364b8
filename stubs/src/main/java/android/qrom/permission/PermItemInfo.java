// Stand-in for the ROM permission service's record: one permission of one app and its setting.
package android.qrom.permission;

public class PermItemInfo {
	public int uid;
	public int user;
	public String pkgName;
	public String permName;
	public int operationType;
}
