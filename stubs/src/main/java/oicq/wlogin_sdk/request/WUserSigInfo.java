// Stand-in for the QQ sign-in SDK's per-user signature record.
package oicq.wlogin_sdk.request;

public class WUserSigInfo {
	public String uin;
}
