/*
 * Receives decoded WUP responses by type code, and account-change notices.
 */
package com.tencent.tws.phoneside.market.wup;

import com.qq.taf.jce.JceStruct;

public interface WupListener {

    void onResponse(int requestId,JceStruct jceStruct);

    void onAccountUpdated();
}
