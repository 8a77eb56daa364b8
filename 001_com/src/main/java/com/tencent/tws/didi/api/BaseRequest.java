/*
 * Runs one form-encoded HTTP POST on an AsyncTask worker thread and hands the parsed reply to a
 * Callback on the UI thread. The constructor flattens a JSON object into form fields.
 * doInBackground calls doRequest, which builds the URL from the server property plus the
 * subclass's getPath, reads the body, fills the BaseResponse from createResponse and then calls
 * parseResult. onPostExecute or onCancelled then delivers to the callback once, so setCallback
 * must be called before the task finishes or the outcome is dropped.
 */
package com.tencent.tws.didi.api;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest extends AsyncTask<String, Void, BaseRequest.BaseResponse>{
    /**
     * Each request gets exactly one of these two calls, because both delivery paths clear the
     * callback after invoking it.
     */
    public static interface Callback {
        public abstract void onResult(BaseResponse response);
        public abstract void onCancel();
    }

    /** The system property that points the open API at another server (a run's or a test's stand-in). */
    public static final String PROP_API_SERVER = "didi.api.server";
    private static final Random RANDOM = new Random(System.currentTimeMillis());
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();//HTTP词条
    private Callback callback = null;

    /**
     * Called first in doRequest, and its object is returned even on early failures, so its errNo
     * default of -1 marks a call that never got a usable reply.
     */
    protected abstract BaseResponse createResponse();
    /**
     * Runs last, on the same object createResponse returned, so subclasses may cast it to their
     * own response type.
     */
    protected abstract boolean parseResult(JSONObject jo, BaseResponse result);
    protected String getTag(){
        return "DiDiConnection";
    }
    protected String getPath(){
        return "";
    }

    @Override
    protected final void onPreExecute() {
       super.onPreExecute();

       return;
    }

    /** DidiCommandHandler starts each request with an empty Void array: a request takes no arguments. */
    public final AsyncTask<String, Void, BaseResponse> execute(Void[] none) {
        return super.execute();
    }

    @Override
    protected BaseResponse doInBackground(String... params){
        return doRequest();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected final void onCancelled() { //cancel(true)时执行
        if (callback != null){
            callback.onCancel();
            callback = null;
        }
        return;
    }

    @Override
    protected void onCancelled(BaseResponse result) {
        super.onCancelled(result);
    }

    @Override
    protected void onPostExecute(BaseResponse result) { //后台执行完时执行，用来更新UI
        super.onPostExecute(result);
        Log.d(this.getTag(), "onPostExecute");
        // Nulling the callback after delivery releases it and keeps the result from being reported
        // twice.
        if (this.callback != null){
            this.callback.onResult(result);//回调结果
            this.callback = null;
        }
        return;
    }

    public final BaseRequest setCallback(Callback cb){ //设置回调
        callback = cb;
        return this;
    }

    /**
     * Each top-level key becomes one form field holding the JSON text of its value, e.g.
     * {"lat":39.9,"opt":{"x":1}} gives lat=39.9 and opt={"x":1}; a key whose value get rejects is
     * skipped.
     */
    public BaseRequest(String json){
        JSONObject root = null;
        try {
            root = new JSONObject(json.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<?> iter = root.keys();
        while(iter.hasNext()){
            String key = (String)iter.next();
            String value = null;
            try {
                value = String.valueOf(root.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            params.add(new BasicNameValuePair(key, value));
        }
    }

    private BaseResponse doRequest(){
        Log.d(this.getTag(), "doInBackground");
        BaseResponse result = this.createResponse();
        // A set property replaces the whole base URL and getPath is appended with no separator, so
        // the base must end with a slash, as the default does.
        HttpPost post = new HttpPost(System.getProperty(PROP_API_SERVER, "http://api.diditaxi.com.cn/api/v2/openApi/") + this.getPath());
        post.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        // Connect timeout 9000 ms and read timeout 6000 ms, set on this POST's own params.
        HttpConnectionParams.setConnectionTimeout(post.getParams(), 9000);
        HttpConnectionParams.setSoTimeout(post.getParams(), 6000);
        try {
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return result;
        }
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        try {
            response = client.execute(post);
        }
        catch (IOException e) {
            e.printStackTrace();
            // -3 marks a transport failure, while encoding and body-read failures return with the
            // default -1.
            result.errNo = -3;
            return result;
        }
        InputStream content = null;
        try {
            content = response.getEntity().getContent();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        // Starts at 512 bytes and doubles when a read would overflow; one doubling suffices
        // because a read adds at most 512 bytes. E.g. reads of 512, 512 and 300 grow it to 1024,
        // then 2048, ending at position 1324.
        ByteBuffer byteBuf = ByteBuffer.allocate(512);
        int len = 512;
        byte[] buf = new byte[len];
        int total = 0;
        try {
            for (;;) {
                int n = content.read(buf);
                if (n > 0) {
                    total += n;
                    if (total > byteBuf.capacity()) {
                        final ByteBuffer grow = ByteBuffer
                                .allocate(byteBuf.capacity() << 1);
                        grow.put(byteBuf.array(), 0, byteBuf.position());
                        byteBuf = grow;
                    }
                    byteBuf.put(buf, 0, n);
                }
                // Stops at end of stream (-1) and also on a zero-byte read.
                if (!(n > 0)) { break; }
            }
        }
        catch (final IOException e) {
            e.printStackTrace();
            return result;
        }
        finally {
            try {
                content.close();
            }
            catch (final IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("DiDiConnection", new String(byteBuf.array(), 0, byteBuf.position()));
        JSONObject root = null;
        try {
            // Decodes with the platform default charset, which is UTF-8 on Android; a body that is
            // not JSON sets errNo to -1.
            root = new JSONObject(new String(byteBuf.array(), 0, byteBuf.position()));
        } catch (JSONException e) {
            e.printStackTrace();
            result.errNo = -1;
            return result;
        }
        result.setJson(root);
        // A reply without errno also reads as -1, the same as a failed call.
        result.errNo = root.optInt("errno", -1);
        result.errMsg = root.optString("errmsg", "");
        Log.d(this.getTag(), "result.mErrNo " + result.errNo);
        Log.d(this.getTag(), "result.mErrMsg " + result.errMsg);
        this.parseResult(root, result);

        return result;
    }

    /**
     * doRequest writes the private errNo and errMsg directly, which Java allows because
     * BaseRequest encloses this class.
     */
    public static class BaseResponse{
        private int errNo = -1;
        private String errMsg = "";
        private JSONObject json = null;

        public final int getErrNo(){
            return this.errNo;
        }

        public final void setJson(JSONObject json){
            this.json = json;
            return;
        }
        public final JSONObject getJson(){
            return this.json;
        }
    }
}
