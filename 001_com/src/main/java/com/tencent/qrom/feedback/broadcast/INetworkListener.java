/*
 * Declares one no-argument callback that implementers receive on network changes.
 */
package com.tencent.qrom.feedback.broadcast;

public interface INetworkListener {
    void onNetworkChanged();
}
