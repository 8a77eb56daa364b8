/*
 * Builds and sends HTTP GET or POST requests through an Apache HttpClient and turns the replies
 * into strings or JSON objects. A fetch call goes to fetchWithRetry, which calls sendRequest and
 * then performRequest. performRequest checks connectivity, removes the control keys needhttpcache,
 * appid_for_getting_config and host from the params Bundle, encodes the remaining pairs with
 * buildQueryString, and runs the request on a fresh client from createHttpClient. The status code
 * then decides the outcome: the body is read with readResponseBody, a 304 leads to one retry, and
 * any other code raises HttpStatusException. The caller's Bundle is changed in place, and checked
 * exceptions pass up unchanged through rethrowUnchecked.
 */
package com.tencent.tmassistantagentsdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tmassistantagentsdk.core.SdkEnvironment;
import com.tencent.tmassistantagentsdk.core.SdkLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil2
{
  private static final String logTag = HttpUtil2.class.getName();
  private static boolean enabled = true;

  /**
   * Only String and String[] values are written, and a null Bundle gives an empty string. Pairs
   * come out in the Bundle's key iteration order, which is not defined. The one-argument
   * URLEncoder.encode uses the platform default charset.
   */
  public static String buildQueryString(Bundle params)
  {
    String query;
    if (params == null)
    {
      query = "";
      return query;
    }
    StringBuilder builder = new StringBuilder();
    // first stays 1 until the first kept pair is written, so "&" goes only between pairs and never
    // before the first one.
    int first = 1;
    for (String key : params.keySet())
    {
      Object value = params.get(key);
      // A null value fails both instanceof tests, so keys mapped to null are skipped like any
      // other unsupported type.
      if ((!(value instanceof String)) && (!(value instanceof String[])))
        continue;
      if (value instanceof String[])
      {
        if (first != 0)
        {
          first = 0;
        }
        else
        {
          builder.append("&");
        }
        builder.append(URLEncoder.encode(key) + "=");
        String[] values = params.getStringArray(key);
        // An empty array still writes "key=" with nothing after it.
        if (values != null)
        {
          for (int j = 0; j < values.length; j++)
          {
            if (j == 0)
            {
              builder.append(URLEncoder.encode(values[j]));
            }
            else
            {
              // The comma is encoded together with the element, so {"a","b"} under key k becomes
              // k=a%2Cb and not k=a,b.
              builder.append(URLEncoder.encode("," + values[j]));
            }
          }
        }
        continue;
      }
      if (first != 0)
      {
        first = 0;
      }
      else
      {
        builder.append("&");
      }
      builder.append(URLEncoder.encode(key) + "=" + URLEncoder.encode(params.getString(key)));
    }
    query = builder.toString();
    return query;
  }

  public static HttpResult fetch(String url, String method, Bundle params)
  {
    // Starts the retry count at 0, which allows the 304 path one extra attempt.
    return fetchWithRetry(url, method, params, 0);
  }

  /**
   * retryCount caps the 304 path at one extra call: the first call passes 0, the retry passes 1,
   * and the retry does not call again. A 304 always returns flag 0 with an empty body.
   */
  public static HttpResult fetchWithRetry(String url, String method, Bundle params, int retryCount)
  {
    try
    {
      int flag;
      String body;
      long lastModified = 0L;
      // The cache marker is read here because performRequest removes it from params before this
      // method sees the Bundle again.
      String needHttpCache = params.getString("needhttpcache");

      ResponseInfo responseInfo = sendRequest(url, method, params);
      params.remove("needhttpcache");
      HttpResponse response = responseInfo.response;
      // requestLength is the URL length plus the encoded query length, as measured in
      // performRequest.
      int requestLength = responseInfo.requestLength;

      int statusCode = response.getStatusLine().getStatusCode();
      String etag;
      if (response.containsHeader("Etag"))
        etag = response.getFirstHeader("Etag").getValue();
      else
        etag = null;
      if (response.containsHeader("Last-Modified"))
      {
        // The header is read as a plain number. Any other value, such as an HTTP date, leaves it
        // at 0.
        try
        {
          lastModified = Long.parseLong(response.getFirstHeader("Last-Modified").getValue());
        }
        catch (NumberFormatException ex)
        {
          lastModified = 0L;
        }
      }
      // Every 200 branch sets flag 1; the branches differ only in what they log.
      if (statusCode == 200)
      {
        body = readResponseBody(response);
        if ((needHttpCache != null) && ("GET".equals(method)) && (!TextUtils.isEmpty(body)) && (!TextUtils.isEmpty(etag)))
        {
          // params has lost its control keys by now, so cacheUrl holds only the remaining query
          // pairs.
          String cacheUrl = buildUrl(url, params);
          SdkLog.info(logTag, "Get response 200. etag=" + etag + " lastModify=" + lastModified + " urlforcache=" + cacheUrl);
          flag = 1;
        }
        else if (TextUtils.isEmpty(body))
        {
          SdkLog.error(logTag, "Http result is empty. result = " + body + ".");
          flag = 1;
        }
        else
        {
          flag = 1;
        }
      }
      else if ((statusCode == 304) && (etag != null))
      {
        // No response body is cached, so a 304 triggers a retry instead.
        String cachedContent = "";
        if (TextUtils.isEmpty(cachedContent))
        {
          SdkLog.error(logTag, "Get response from cache error. remove cache and retry. retryCount=" + retryCount);
          if (retryCount < 1)
          {
            SdkLog.error(logTag, "retry openurl2..");
            fetchWithRetry(url, method, params, retryCount + 1);
          }
        }
        flag = 0;
        body = "";
      }
      else
      {
        // Any other status, including a 304 that has no Etag, ends here in HttpStatusException.
        SdkLog.error(logTag, "request" + url + "http server return error, statuscode:" + statusCode);
        throw new HttpStatusException("http status code error:" + statusCode);
      }
      return new HttpResult(body, requestLength, flag);
    }
    catch (Throwable thrown)
    {
      // Checked exceptions, such as IOException from the client, leave this method unchanged even
      // though no throws clause is declared.
      throw rethrowUnchecked(thrown);
    }
  }

  public static String buildUrl(String url, Bundle params)
  {
    String query = buildQueryString(params);
    if (url.indexOf("?") == -1)
      url = url + "?";
    else if ((!url.endsWith("&")) && (!TextUtils.isEmpty(query)))
      url = url + "&";
    return url + query;
  }

  public static ResponseInfo sendRequest(String url, String method, Bundle params)
  {
    return performRequest(url, method, params, null);
  }

  /**
   * When httpContext is non-null, it is passed to execute so the request runs with that context's
   * state.
   */
  public static ResponseInfo performRequest(String url, String method, Bundle params, HttpContext httpContext)
  {
    try
    {
      // The connectivity check runs only when SdkEnvironment holds a Context; without one the
      // request goes out unchecked.
      if (SdkEnvironment.getInstance().getContext() != null)
      {
        ConnectivityManager connectivityManager = (ConnectivityManager)SdkEnvironment.getInstance().getContext().getSystemService("connectivity");
        if (connectivityManager != null)
        {
          NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
          if ((networkInfo == null) || (!networkInfo.isAvailable()))
          {
            throw new NetworkUnavailableException("network unavailable");
          }
        }
      }
      params.getString("needhttpcache");
      params.remove("needhttpcache");
      String appId = params.getString("appid_for_getting_config");
      params.remove("appid_for_getting_config");
      // host is removed before the query is built, so it is sent as a Host header rather than as a
      // query pair.
      String host = params.getString("host");
      params.remove("host");
      HttpClient httpClient = createHttpClient(appId, url);
      HttpUriRequest request = null;
      int urlLength = url.length();
      SdkLog.debug("DNSResolve", "URL:" + url);
      String query = buildQueryString(params);
      // The length is taken before "?" or "&" is appended, and it is computed the same way for GET
      // and POST.
      int requestLength = urlLength + query.length();

      if (method.equals("GET"))
      {
        // Joins the query the same way buildUrl does.
        if (url.indexOf("?") == -1)
        {
          url = url + "?";
        }
        else if ((!url.endsWith("&")) && (!TextUtils.isEmpty(query)))
        {
          url = url + "&";
        }
        url = url + query;
        request = new HttpGet(url);
        if (host != null)
        {
          request.addHeader("host", host);
          SdkLog.info(logTag, "add host : " + host);
        }
        // gzip-encoded replies are unpacked later by readResponseBody.
        request.addHeader("Accept-Encoding", "gzip");
      }
      else if (method.equals("POST"))
      {
        HttpPost post = new HttpPost(url);
        request = post;
        if (host != null)
        {
          post.addHeader("host", host);
          SdkLog.info(logTag, "add host : " + host);
        }
        post.addHeader("Accept-Encoding", "gzip");
        // method is added after the query string was built, so it is not in the POST body, but it
        // stays in the caller's Bundle.
        if (!params.containsKey("method"))
          params.putString("method", method);
        try
        {
          post.setHeader("Content-Type", "application/x-www-form-urlencoded");
          post.setHeader("Connection", "Keep-Alive");
        }
        catch (Exception setHeaderException)
        {
          SdkLog.error(logTag, "setHeader error");
        }
        // The POST body is the same form-encoded query, turned into bytes with the platform
        // default charset.
        post.setEntity(new ByteArrayEntity(query.getBytes()));
      }

      HttpResponse response = httpContext == null ? httpClient.execute(request) : httpClient.execute(request, httpContext);
      return new ResponseInfo(response, requestLength);
    }
    catch (Throwable thrown)
    {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Read failures are logged together with every response header and yield an empty string instead
   * of an exception. Text read before a failure is dropped, because body is assigned only after
   * readStream returns.
   */
  public static String readResponseBody(HttpResponse response)
  {
    InputStream gzipStream = null;
    String body = "";
    HttpEntity entity = response.getEntity();
    InputStream contentStream = null;
    try
    {
      if (response.containsHeader("Content-Length"))
      {
        // Content-Length is only logged. A non-numeric value throws NumberFormatException, which
        // is caught below, so the body is then never read.
        long contentLength = Long.parseLong(response.getFirstHeader("Content-Length").getValue());
        SdkLog.info(logTag, "readHttpResponse content-Length = " + contentLength);
      }
      contentStream = entity.getContent();
      Header encodingHeader = response.getFirstHeader("Content-Encoding");
      // The gzip check ignores case and matches "gzip" anywhere in the header value.
      if ((encodingHeader != null) && (encodingHeader.getValue().toLowerCase().indexOf("gzip") > -1))
      {
        gzipStream = new GZIPInputStream(contentStream);
        body = readStream(gzipStream);
      }
      else
      {
        body = readStream(contentStream);
      }
    }
    catch (Exception readException)
    {
      SdkLog.error(logTag, "readHttpResponse exception = " + readException.getMessage());
      Header[] headers = response.getAllHeaders();
      for (Header header : headers)
      {
        SdkLog.error(logTag, "header >>> " + header.getName() + ": " + header.getValue());
      }
    }
    finally
    {
      try
      {
        if (contentStream != null)
          contentStream.close();
        if (gzipStream != null)
          gzipStream.close();
      }
      catch (Exception closeException)
      {
        SdkLog.error(logTag, "readHttpResponse>>> ");
      }
    }
    return body;
  }

  /**
   * readLine strips line terminators, and lines are joined with nothing between them, so "a\nb"
   * becomes "ab". The reader uses the platform default charset and is not closed here;
   * readResponseBody closes the streams.
   */
  public static String readStream(InputStream inputStream) throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuilder builder = new StringBuilder();
    while (true)
    {
      String line = reader.readLine();
      if (line == null)
        break;
      builder.append(line);
    }
    return builder.toString();
  }

  /**
   * Each call builds a new client and connection manager. It allows 15 s to connect and 30 s per
   * socket read. appId and url are used only in log lines.
   */
  public static HttpClient createHttpClient(String appId, String url)
  {
    BasicHttpParams httpParams = new BasicHttpParams();
    SdkLog.info("OpenConfig_agent", "config 3:Common_HttpConnectionTimeout     result_value:15000   appid:" + appId + "     url:" + url);
    HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
    SdkLog.info("OpenConfig_agent", "config 4:Common_SocketConnectionTimeout   result_value:30000   appid:" + appId + "     url:" + url);
    HttpConnectionParams.setSoTimeout(httpParams, 30000);
    HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

    HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
    HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
    HttpProtocolParams.setUserAgent(httpParams, "AndroidSDK_" + Build.VERSION.SDK + "_" + Build.DEVICE + "_" + Build.VERSION.RELEASE);

    SchemeRegistry schemeRegistry = new SchemeRegistry();
    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

    // Below API 16, HTTPS uses TlsSocketFactory over an empty JKS key store with strict hostname
    // checks. If building that fails, and on newer versions, the default SSLSocketFactory is
    // registered instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
    {
      try
      {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        // Passing null to load initializes an empty key store, which KeyStore requires before the
        // store can be used.
        keyStore.load(null, null);
        SSLSocketFactory tlsSocketFactory = new TlsSocketFactory(keyStore);
        tlsSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        schemeRegistry.register(new Scheme("https", tlsSocketFactory, 443));
      }
      catch (Exception factoryException)
      {
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
      }
    }
    else
    {
      schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
    }

    ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
    HttpClient httpClient = new DefaultHttpClient(connManager, httpParams);
    // A proxy is set only when getProxyInfo finds one on a mobile connection.
    ProxyInfo proxyInfo = getProxyInfo(SdkEnvironment.getInstance().getContext());
    if (proxyInfo != null)
    {
      HttpHost proxyHost = new HttpHost(proxyInfo.host, proxyInfo.port);
      // "http.route.default-proxy" is the key HttpClient reads for its default proxy route.
      httpClient.getParams().setParameter("http.route.default-proxy", proxyHost);
    }
    return httpClient;
  }

  /**
   * A bare "true" or "false" is wrapped into an object with one key, so "true" parses to
   * {"value":true}. org.json accepts the unquoted key.
   */
  public static JSONObject parseJsonOrJsonp(String data)
    throws JSONException
  {
    JSONObject jsonObject = null;
    String json = data;
    if (json.equals("false"))
      json = "{value : false}";
    if (json.equals("true"))
      json = "{value : true}";

    // Unwrap a JSONP "callback(...);" payload.
    if (json.contains("allback("))
    {
      // The greedy leading group lands on the last "allback(". The captured group runs to the last
      // ");" that is followed only by non-")" characters. For example, "x.callback({\"a\":1});\n"
      // yields {"a":1}. If the pattern does not match, the text is left unchanged and goes
      // straight to JSONObject.
      String unwrapped = json.replaceFirst("[\\s\\S]*allback\\(([\\s\\S]*)\\);[^\\)]*\\z", "$1").trim();
      json = unwrapped;
    }

    jsonObject = new JSONObject(json);
    return jsonObject;
  }

  private static boolean isNullOrEmpty(String text)
  {
    boolean empty = false;
    if ((text == null) || (text.length() == 0))
      empty = true;
    return empty;
  }

  /**
   * Below Honeycomb, host lookup uses android.net.Proxy and falls back to its default host. From
   * Honeycomb on, it reads the http.proxyHost system property, which may be null.
   */
  private static String getProxyHost()
  {
    String host = null;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
    {
      if (SdkEnvironment.getInstance().getContext() != null)
      {
        host = Proxy.getHost(SdkEnvironment.getInstance().getContext());
        if (isNullOrEmpty(host))
        {
          host = Proxy.getDefaultHost();
        }
      }
      else
      {
        host = Proxy.getDefaultHost();
      }
    }
    else
    {
      host = System.getProperty("http.proxyHost");
    }
    return host;
  }

  /**
   * -1 means no port. A missing or non-numeric http.proxyPort leaves it at -1.
   */
  private static int getProxyPort()
  {
    int port = -1;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
    {
      if (SdkEnvironment.getInstance().getContext() != null)
      {
        port = Proxy.getPort(SdkEnvironment.getInstance().getContext());
        if (port < 0)
          port = Proxy.getDefaultPort();
      }
      else
      {
        port = Proxy.getDefaultPort();
      }
    }
    else
    {
      String portStr = System.getProperty("http.proxyPort");
      if (!isNullOrEmpty(portStr))
      {
        try
        {
          port = Integer.parseInt(portStr);
        }
        catch (NumberFormatException ex)
        {
        }
      }
    }
    return port;
  }

  /**
   * Returns a proxy only when the active network is mobile and both a non-empty host and a
   * non-negative port are found. A missing Context, a missing ConnectivityManager, no active
   * network, or any other network type gives null.
   */
  public static ProxyInfo getProxyInfo(Context context)
  {
    if (context == null)
      return null;

    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    if (connectivityManager == null)
    {
      return null;
    }

    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null)
    {
      return null;
    }
    // Type 0 is a mobile connection.
    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
    {
      String host = getProxyHost();
      int port = getProxyPort();
      if ((!isNullOrEmpty(host)) && (port >= 0))
      {
        return new ProxyInfo(host, port);
      }
    }
    return null;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // At call sites T is inferred as RuntimeException, so no throws clause is needed. The erased
    // cast checks nothing, and the original object is thrown. The RuntimeException return type
    // only lets callers write "throw rethrowUnchecked(...)" so the compiler sees that the path
    // ends.
    throw (T) thrown;
  }
}
