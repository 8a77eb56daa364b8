/*
 * Common interface for the provider query classes, each of which runs one query when execute is
 * called.
 */
package com.tencent.tws.provider;

public interface QueryTask {
    void execute();
}
