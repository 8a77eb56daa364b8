/*
 * Returns whatever PipeHelperFactory.getInstance gives, and keeps no state of its own.
 */
package com.tencent.tws.core;

import com.tencent.tws.pipe.factory.IPipeHelperInterface;
import com.tencent.tws.pipe.factory.PipeHelperFactory;

/**
 * The pipe helper of this side (GlobalObj.CODE_SIDE), as PipeHelperFactory picks it.
 */
public class PipeFactory {

    public static IPipeHelperInterface getPipe() {
        return PipeHelperFactory.getInstance();
    }
}
