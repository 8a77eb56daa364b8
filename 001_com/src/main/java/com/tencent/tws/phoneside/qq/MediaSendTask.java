/*
 * Runnable that sends one QQ message's media file through the manager, using the item's message
 * id, media status and path.
 */
package com.tencent.tws.phoneside.qq;

import com.tencent.tws.proto.QQMessageItem;

final class MediaSendTask implements Runnable {

    private QQMediaMsgManager manager = null;

    private QQMessageItem item = null;

    MediaSendTask(QQMediaMsgManager manager, QQMessageItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final void run() {
    	// Runs before the send, on the same thread, so the two calls happen in this order.
    	manager.translateEmpty();
        manager.sendMediaMsgFile(item.msgId, item.mediaStatus, item.mediaPath);
    }
}
