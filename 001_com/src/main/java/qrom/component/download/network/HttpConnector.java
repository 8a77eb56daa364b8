/*
 * Opens an HttpURLConnection for one fixed source URL in one of three ways, chosen by the caller's
 * proxy arguments. It can connect directly, go through a java.net.Proxy, or request the path from
 * a gateway host and send the real host in an x-online-host header. Each call replaces the stored
 * connection and returns it without connecting.
 */
package qrom.component.download.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import qrom.component.download.util.DownloadLog;
import qrom.component.download.util.FileUtils2;

public final class HttpConnector {
  private String hostHeader;
  private HttpURLConnection httpURLConnection;
  private String sourceUrl;

  public HttpConnector(String url) {
    super();
    this.httpURLConnection = null;
    this.sourceUrl = url;
  }

  public HttpURLConnection openConnection(String proxyHost, int port, int proxyType) throws IOException {
    // An empty or null proxy host always means a direct connection, whatever proxyType is.
    if(FileUtils2.isEmpty(proxyHost)) {
        this.httpURLConnection = ((HttpURLConnection)FileUtils2.toUrl(this.sourceUrl).openConnection());
        DownloadLog.logVerbose("HttpUrlConnecRequest", "connect direct, don\'t use proxy");
    }
    else if(1 == proxyType) {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, port));
        URL url = FileUtils2.toUrl(this.sourceUrl);
        DownloadLog.logWarn("HttpUrlConnecRequest", "isUsedProxy  PROXY_TYPE_CT proxyHost = " + proxyHost + " port = " + port);
        this.httpURLConnection = ((HttpURLConnection)url.openConnection(proxy));
    }
    else {
        // Gateway style proxy: request the path from the proxy and pass the real host in a header
        String[] hostAndPath = FileUtils2.splitUrl(this.sourceUrl);
        this.hostHeader = hostAndPath[0];
        String proxyUrl = "http://";
        if(FileUtils2.isAbsoluteUrl(proxyHost)) {
            proxyUrl = proxyHost;
        }
        else {
            proxyUrl = proxyUrl + proxyHost;
        }

        String fullProxyUrl = proxyUrl + hostAndPath[1];
        DownloadLog.logWarn("HttpUrlConnecRequest", "isUsedProxy  other proxyUrl = " + fullProxyUrl);
        this.httpURLConnection = ((HttpURLConnection)new URL(fullProxyUrl).openConnection());
        this.httpURLConnection.setRequestProperty("x-online-host", this.hostHeader);
    }

    return this.httpURLConnection;
  }
}
