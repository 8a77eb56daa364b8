/*
 * Receives batch package-info responses as JCE structs with their sequence number, and account
 * token refresh success.
 */
package com.tencent.tws.phoneside.market.wup;

import com.qq.taf.jce.JceStruct;

public interface PackageInfoBatchResponseListener {
    public void onPackageInfoBatchResponseReceived(int error, JceStruct response, int seqNo);

    public void onAccountTokenRefreshSuc();
}
