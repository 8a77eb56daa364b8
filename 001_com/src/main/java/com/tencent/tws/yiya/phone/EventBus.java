/*
 * Lists six thread modes and, on class load, builds a cached thread pool from
 * EventBusThreadFactory.
 */
package com.tencent.tws.yiya.phone;

import java.util.concurrent.Executors;

public final class EventBus {
    static {
        Executors.newCachedThreadPool(new EventBusThreadFactory());
    }

    public enum ThreadMode {
        POST,

        MAIN,

        ASYNC,

        SINGLE,

        HANDLER,

        BACKGROUND,
    }

}
