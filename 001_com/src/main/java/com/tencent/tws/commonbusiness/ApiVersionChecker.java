/*
 * Builds an ApiVersionResult for an API name through one lazily created shared instance;
 * checkVersion is synchronized on that instance.
 */
package com.tencent.tws.commonbusiness;

import android.text.TextUtils;

import com.tencent.tws.api.ApiVersionResult;
import com.tencent.tws.api.TwsApiVersion;

public final class ApiVersionChecker {

    private static ApiVersionChecker instance =null;
    private static Object lock = new Object();

    public static ApiVersionChecker getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance)instance = new ApiVersionChecker();
            }
        }

        return instance;
    }

    public ApiVersionResult checkVersion(final String apiName) {
        synchronized (this) {
            // An empty or null name and a name whose lookup returns INVALID_API_VERSION both yield
            // a false result with the invalid version, but the first reports "emptyApiName"
            // instead of the given name.
            if (TextUtils.isEmpty(apiName)) {
                return new ApiVersionResult("emptyApiName", false, TwsApiVersion.INVALID_API_VERSION);
            }
            long version = TwsApiVersion.getApiVersion(apiName);
            if (version == TwsApiVersion.INVALID_API_VERSION) {
                return new ApiVersionResult(apiName, false, TwsApiVersion.INVALID_API_VERSION);
            }

            return new ApiVersionResult(apiName, true, version);
        }
    }
}
