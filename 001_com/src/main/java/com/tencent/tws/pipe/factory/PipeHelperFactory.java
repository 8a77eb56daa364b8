/*
 * Picks the Bluetooth pipe helper for this side: the master helper when GlobalObj.CODE_SIDE equals
 * "master", the slave helper when it equals "slave".
 */
package com.tencent.tws.pipe.factory;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.BluetoothPipeMasterHelper;
import com.tencent.tws.pipe.BluetoothPipeSlaveHelper;
import com.tencent.tws.pipe.utils.BluetoothConstantUtils;

/**
 * Description: 通道获取的工厂类
 */
public class PipeHelperFactory {

    public static IPipeHelperInterface getInstance() {
        IPipeHelperInterface helperInterface = null;

        if(GlobalObj.CODE_SIDE.equals(BluetoothConstantUtils.MASTER)){
            helperInterface = BluetoothPipeMasterHelper.getInstance();
        }else if(GlobalObj.CODE_SIDE.equals(BluetoothConstantUtils.SLAVE)){
            helperInterface = BluetoothPipeSlaveHelper.getInstance();
        }

        // Null when CODE_SIDE matches neither value, so callers must check it.
        return helperInterface;
    }
}
