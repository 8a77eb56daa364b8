/*
 * Runnable that reloads the activity's newDmaFlag from health preferences, with false as the
 * default. Only when the flag is false does it ask the activity to recheck visibility.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.provider.CommonUtils;

/**
 * 从本地获取更新标识状态
 * */
final class DmaFlagRefreshTask implements Runnable{
    private AboutTencentHealthDataActivity activity;
    DmaFlagRefreshTask(AboutTencentHealthDataActivity activity){
        this.activity=activity;
    }

    @Override
    public final void run(){
        activity.newDmaFlag = CommonUtils.getHealthBoolean(GlobalObj.g_appContext, "health_sp_new_dm_dma", false);
        // A true flag returns here without touching the activity's visibility state.
        if(!activity.newDmaFlag){
            activity.checkVisibilityFlag();
        }
    }
}
