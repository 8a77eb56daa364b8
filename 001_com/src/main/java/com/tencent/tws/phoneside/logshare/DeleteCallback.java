/*
 * Send callback given with each remote delete command; it keeps nothing and ignores the result.
 */
package com.tencent.tws.phoneside.logshare;

import com.tencent.tws.framework.common.MsgSender;

final class DeleteCallback implements MsgSender.SendCallback {

    DeleteCallback(LogItem logItem) {
    }

    @Override
    public final void onSendResult(boolean sendSuccess, long seq) {
    }

}
