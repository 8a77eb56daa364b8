/*
 * Contract for registering and unregistering WatchfaceReqObserver instances.
 */
package com.tencent.tws.phoneside.business.watchface;

public interface WatchfaceSubject {
    void addObserver(WatchfaceReqObserver watchfaceObserver);
    void removeObserver(WatchfaceReqObserver watchfaceObserver);
}
