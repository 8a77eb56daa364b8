/*
 * Opens the HTTP connection for one download URL. The connection is routed through whatever proxy
 * host, port and flag network.ApnInfo reports for the access point at the time of the call.
 */
package qrom.component.download.http;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

import qrom.component.download.network.ApnInfo;
import qrom.component.download.network.HttpConnector;

/**
 * Opens the connection of a download through the proxy of the current access point, if any.
 */
public class QubeHttpUrlConnectionForDownload {
    private final String url;

    public QubeHttpUrlConnectionForDownload(String url) {
        this.url = url;
    }

    public HttpURLConnection openRequestConnect(Context context) throws IOException {
        // ApnInfo.init runs before the proxy getters, on every call, so ApnInfo has the context
        // before any of them is read.
        ApnInfo.init(context);
        return new HttpConnector(url).openConnection(ApnInfo.getApnProxyHost(), ApnInfo.getApnProxyPort(),
                ApnInfo.getApnProxyFlag());
    }
}
