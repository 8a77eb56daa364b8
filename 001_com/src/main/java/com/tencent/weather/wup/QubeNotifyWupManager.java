/*
 * Copies a task's model type, payload, timeout, operation type and service name into a WupRequest
 * and passes it to NotifyWupManager, returning that call's result unchanged.
 */
package com.tencent.weather.wup;

import com.tencent.weather.remote.NotifyWupManager;
import com.tencent.weather.remote.WupRequest;

/**
 * The request sender under the name that this package calls: remote's NotifyWupManager, which takes
 * the same fields as a WupRequest.
 */
final class QubeNotifyWupManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final QubeNotifyWupManager instance = new QubeNotifyWupManager();

    static QubeNotifyWupManager getInstance() {
        return instance;
    }

    int requestWup(QubeWupTaskData taskData) {
        WupRequest req = new WupRequest();
        req.modelType = taskData.mFromModelType;
        req.data = taskData.mData;
        req.timeout = taskData.mTimeout;
        req.reqType = taskData.mOperType;
        req.serviceName = taskData.mReqServiceName;
        return NotifyWupManager.getInstance().sendRequest(req);
    }
}
