/*
 * Binder for the version service: each getTwsApiVersion call passes the caller-supplied package
 * name to the ApiVersionChecker singleton and returns its result as is.
 */
package com.tencent.tws.commonbusiness;

import com.tencent.tws.api.ApiVersionResult;
import com.tencent.tws.api.ITwsVersionService;

final class TwsVersionBinder extends ITwsVersionService.Stub {
	TwsVersionBinder(TwsApiVersionService service) {

	}

	@Override
	public final ApiVersionResult getTwsApiVersion(String reqPkgName) {
		return ApiVersionChecker.getInstance().checkVersion(reqPkgName);
	}

}
