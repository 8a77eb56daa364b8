// Stand-in for the QQ sign-in SDK's per-user signature record.
package oicq.wlogin_sdk.request;

public class WUserSigInfo {
	public String uin;
	/** The signature that the mobile QQ app handed over on a quick sign-in; null otherwise. */
	byte[] qloginSig;
}
