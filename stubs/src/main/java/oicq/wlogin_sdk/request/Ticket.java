// Stand-in for the QQ sign-in SDK's ticket: a signature with its creation and expiry times.
package oicq.wlogin_sdk.request;

public class Ticket {
	public byte[] _sig;
	public long _create_time;
	public long _expire_time;
}
