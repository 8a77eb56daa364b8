/*
 * Relays page start and finish events to a WebListener, and logs each resource request without
 * intercepting it: shouldInterceptRequest returns null, so WebView loads everything itself.
 * Private helpers build WebResourceResponse objects. getMimeType combines getSuffix with
 * MimeTypeMapping. getWebResourceResponseFromFile streams a local file, as a ThumbnailInputStream
 * for images when asked. getItemJs opens a localized script from the assets. errorResourceResponse
 * wraps a message as a text/plain body. getPath joins URL path segments starting from a given
 * index.
 */
package com.tencent.qrom.feedback.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.qrom.feedback.ContextHolder;
import com.tencent.qrom.feedback.config.Config;
import com.tencent.qrom.feedback.config.SupportedLanguages;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * WebViewClient接口的实现。
 */
public class WebViewClientImpl extends WebViewClient {
    private WebListener mListener;

    public WebViewClientImpl(WebListener listener) {
        mListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mListener != null) {
            mListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mListener != null) {
            mListener.onPageFinished(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        QRomLog.d("WebViewClientImpl", "interceptRequest: " + url);
        return null;
    }

    private String getSuffix(String filePath) {
        String mimeType = "";
        // A path needs at least two chars and no trailing dot; the loop then takes the text after
        // the last dot. For example, "a.b.jpg" gives "jpg", ".png" gives "png", and "photo" gives
        // "", which maps to octet-stream.
        if (filePath.length() > 1 && filePath.charAt(filePath.length() - 1) != '.') {
            for (int i = filePath.length() - 1; i >= 0; --i) {
                if (filePath.charAt(i) == '.') {
                    if (i < filePath.length() - 1) {
                        mimeType = filePath.substring(i + 1);
                        break;
                    }
                }
            }
        }
        return mimeType;
    }

    private String getMimeType(String filePath) {
        return MimeTypeMapping.getMimeType(getSuffix(filePath));
    }

    private String getPath(List<String> segments, int begin) {
        StringBuilder pathBuilder = new StringBuilder(32);
        // For example, segments [a, b, c] with begin 1 give "/b/c", and a begin at or past the
        // size gives "".
        for (int i = begin; i < segments.size(); ++i) {
            pathBuilder.append("/");
            pathBuilder.append(segments.get(i));
        }
        return pathBuilder.toString();
    }

    private WebResourceResponse getItemJs() {
        StringBuilder itemJsPathBuilder = new StringBuilder(32);
        // The asset path is locale/<web environment>/item_<language>.js, taken from Config and
        // SupportedLanguages.
        itemJsPathBuilder.append("locale/");
        itemJsPathBuilder.append(Config.getInstance().getCurrentWebEnvironment());
        itemJsPathBuilder.append("/item_");
        itemJsPathBuilder.append(SupportedLanguages.getCurrentLanguage());
        itemJsPathBuilder.append(".js");
        WebResourceResponse webResourceResponse = null;
        try {
            InputStream inputStream = ContextHolder.getInstance().getApplicationContext().getAssets()
                    .open(itemJsPathBuilder.toString());
            // Because this returns inside the try, the error response below is built only when the
            // asset cannot be opened.
            return new WebResourceResponse("application/x-javascript", null, inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        webResourceResponse = errorResourceResponse("assets " + itemJsPathBuilder.toString() + " is not found!");

        return webResourceResponse;
    }

    private WebResourceResponse getWebResourceResponseFromFile(File localFile, boolean hasThumbnail) {
        try {
            String mimeType = getMimeType(localFile.getName());
            InputStream inputStream;
            if (mimeType.startsWith("image/") && hasThumbnail) {
                inputStream = new ThumbnailInputStream(localFile);
            } else {
                inputStream = new FileInputStream(localFile);
            }
            return new WebResourceResponse(mimeType, null, new BufferedInputStream(inputStream));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return errorResourceResponse(localFile.getAbsolutePath() + " is not found!");
    }

    private WebResourceResponse errorResourceResponse(String log) {
        ByteArrayInputStream bi = null;
        try {
            // Every Java platform supports UTF-8, so the catch is not expected to run; if it did,
            // the response would carry null data.
            bi = new ByteArrayInputStream(log.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new WebResourceResponse("text/plain", null, bi);
    }
}
