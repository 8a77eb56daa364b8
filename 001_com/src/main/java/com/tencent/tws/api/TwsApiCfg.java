/*
 * Holds one global, reassignable setting naming which device side runs this API.
 */
package com.tencent.tws.api;

public class TwsApiCfg {

    public enum TwsApiSideType {
        TYPE_PHONE,     // 手机端 用
        TYPE_WATCH,     // 手表端 用
    }

    /**
     * Public and non-final, so it stays phone until reassigned.
     */
    public static TwsApiSideType API_SIDE_TYPE = TwsApiSideType.TYPE_PHONE;
}
