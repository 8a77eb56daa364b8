/*
 * Holds an HTTP status code, a response body string and a handle type flag, for which two constant
 * values, 0 and 1, are declared.
 */
package com.tencent.tws.api;

public class HttpResponseResult {	
	public String mData;
	public int mStatusCode;
    public int handleType;  
    public static  final  int  DirectDatas  = 0  ;
    public static  final  int  inDirectDatas  = 1;

	public HttpResponseResult(int statusCode, int handleType, String httpData) {
		this.handleType = handleType;
		mStatusCode = statusCode;
		mData = httpData;
	}
}
