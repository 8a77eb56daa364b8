/*
 * Declares one registration call whose int result callers receive; its meaning isn't defined here.
 */
package com.tencent.tws.api.healthkit;

public interface HealthEventListener {

    /**
     * 注册手表端事件监听
     */
    int registerEventListener();
}
