package com.tencent.tws.api;

/**
 * These names are the keys for the local version lookup and for the remote version service.
 */
public class TwsApiName {

    // define api name
    // the below api are registered in TwsApiVersion
    public static final String PASSTHROUGH_API = "tws_passthrough_api";
    public static final String LBS_API = "tws_lbs_api";
    public static final String AUTH_API = "tws_auth_api";
    public static final String NOTIFICATION_API = "tws_notification_api";
    public static final String FILE_TRANSFER_API = "tws_file_transfer_api";

    // the below api is not registered in TwsApiVersion
    public static final String HEALTHKIT_API = "tws_healthkit_api";

}
