// Stand-in for the QQ sign-in SDK's basic user info: number, nickname and avatar URL (empty until filled).
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
	public long _uin;
	public byte[] _nick = new byte[0];
	public byte[] _img_url = new byte[0];
}
