/*
 * An Android Handler made for a QQMediaMsgManager; it keeps no reference and handles no messages.
 */
package com.tencent.tws.phoneside.qq;

import android.os.Handler;

final class MediaMsgHandler extends Handler {

    MediaMsgHandler(QQMediaMsgManager queue) {
    }
}
