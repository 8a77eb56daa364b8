/*
 * Runs one form-encoded HTTP POST to a remote open API on a background thread and hands the parsed
 * outcome to a listener on the main thread. Subclasses choose the interface path, the Result
 * subtype and any extra parsing, while the constructor turns JSON object text into form fields.
 * doInBackground prepares, posts, reads the whole body, parses it as JSON, copies the common errno
 * and errmsg fields, then calls doExtraInBackground. The listener must be set before the task
 * finishes, because it is read and then cleared in onPostExecute or onCancelled.
 */
package com.tencent.tws.didi.business;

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

abstract public class DiDiConnection extends AsyncTask<Void, Void, DiDiConnection.Result> {
    public static final String TAG = "DiDiConnection";
    private static final String sDiDiAPIURL = "http://api.diditaxi.com.cn/api/v2/openApi/";
    /**
     * 9000 ms are allowed to establish the connection. sSoTimeout allows 6000 ms of socket
     * inactivity while waiting for data.
     */
    private static final int sConnectionTimeout = 1000 * 9; // 9S
    private static final int sSoTimeout = 1000 * 6;         // 6S

    private static final Random sRandom = new Random(System.currentTimeMillis());

    /**
     * Form fields in insertion order, filled by the constructor and by subclasses through
     * addPostForm before execution.
     */
    private final List<NameValuePair> mNameValuePairs = new ArrayList<NameValuePair>();

    public DiDiConnection() {
    }

    /**
     * Each top-level key of the JSON text becomes one form field holding the member's string form.
     * For example, {"a":1,"b":"x"} posts a=1 and b=x.
     */
    @SuppressWarnings("rawtypes")
    public DiDiConnection(final String paramsInfo) {
        /* 这里处理paramsInfo，添加成post的内容 */

        JSONObject params = null;
        try {
           /* 以下设置参数 */
           params = new JSONObject(paramsInfo.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Iterator keys = params.keys();
        while (keys.hasNext()) {
            final String key = (String) keys.next();
            String value = "";
            try {
                value = params.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            addPostForm(key, value);

        }
    }

    /**
     * Empty by default, so the base class posts to the API root; subclasses return the method name
     * that is appended to it.
     */
    protected String getInterfaceName() {
        return "";
    }

    protected String getTag() {
        return TAG;
    }

    public static interface ResultListener {
        public void onCanceled();
        public void onFinished(final DiDiConnection.Result result);
    }

    /**
     * Starts as ERRNO_PARSE_ERROR, so an early exit from doInBackground that never sets mErrNo,
     * such as an encoding or stream failure, reports a parse error.
     */
    public static class Result {
        /**
         * The negative codes mark failures detected on the client side; ERRNO_SUCCEED is compared
         * against the errno the server returns.
         */
        public static final int ERRNO_SUCCEED = 0;
        public static final int ERRNO_PARSE_ERROR = -1;
        public static final int ERRNO_PREPARE_FAILED = -2;
        public static final int ERRNO_CONNECTION_ERROR = -3;

        private int mErrNo = ERRNO_PARSE_ERROR;
        private String mErrMsg = "";
        private JSONObject jsonObject = null;

        public final int getErrno() {
            return mErrNo;
        }

        public final String getErrMsg() {
            return mErrMsg;
        }

        public void setResultJsonObject(JSONObject jsObject) {
            jsonObject = jsObject;
        }

        public final JSONObject getResultJsonObject() {
            return jsonObject;
        }
    }

    @Override
    protected final void onCancelled(DiDiConnection.Result result) {
        super.onCancelled(result);
    }

    /**
     * Runs on the main thread after a cancel. The listener is cleared so it receives at most one
     * callback.
     */
    @Override
    protected final void onCancelled() {
        if (mResultListener != null) {
            mResultListener.onCanceled();
            mResultListener = null;
        }
    }

    /**
     * onFinished receives the Result even on failure, so callers must check getErrno before
     * trusting any parsed fields.
     */
    @Override
    protected final void onPostExecute(final DiDiConnection.Result result) {
        super.onPostExecute(result);

        Log.d(getTag(), "onPostExecute");
        if (mResultListener != null) {
            mResultListener.onFinished(result);
            mResultListener = null;
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    private ResultListener mResultListener = null;
    /**
     * Returns this so the call can be chained before execute.
     */
    public final DiDiConnection setResultListener(final ResultListener listener) {
        mResultListener = listener;
        return this;
    }

    protected final boolean addPostForm(final String key, final String value) {
        return mNameValuePairs.add(new BasicNameValuePair(key, value));
    }

    /**
     * Hook run first on the background thread. Returning false ends the task with
     * ERRNO_PREPARE_FAILED before any network access.
     */
    protected boolean prepare() {
        return true;
    }

    /**
     * Called only after the body parsed as JSON and the common fields were set. doInBackground
     * ignores its return value.
     */
    abstract protected boolean doExtraInBackground(JSONObject json, final DiDiConnection.Result result);

    /**
     * Must return a fresh instance of the Result subtype that the subclass's doExtraInBackground
     * casts to.
     */
    abstract protected DiDiConnection.Result getResult();

    @Override
    protected final DiDiConnection.Result doInBackground(Void... params) {
        Log.d(getTag(), "doInBackground");

        // The do/while(false) block lets each failure break straight to the single return, keeping
        // whatever errno has been set so far.
        final DiDiConnection.Result ret = getResult();

        do {

            if (!prepare()) {
                ret.mErrNo = DiDiConnection.Result.ERRNO_PREPARE_FAILED;
                break;
            }

            // 1 read host
            final String connectionURL = sDiDiAPIURL + getInterfaceName();

            // 2 charset
            final String utfFormat = "UTF-8";

            // 3 connection
            final HttpPost httpPost = new HttpPost(connectionURL);
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            // The timeouts are set on this request's own params rather than on the client.
            HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), sConnectionTimeout);
            HttpConnectionParams.setSoTimeout(httpPost.getParams(), sSoTimeout);
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(mNameValuePairs, utfFormat));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                break;
            }

            // A new client is created for each task.
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;
            try {
                httpResponse = httpClient.execute(httpPost);
            } catch (IOException e) {
                e.printStackTrace();
                ret.mErrNo = DiDiConnection.Result.ERRNO_CONNECTION_ERROR;
                break;
            }

            // 4 read data
            InputStream is = null;
            try {
                is = httpResponse.getEntity().getContent();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }

            // 5 parse
            ByteBuffer bf = ByteBuffer.allocate(512);
            final byte[] buffer = new byte[512];
            try {

                int cnt = 0, count = 0;
                while (true) {
                    count = is.read(buffer);

                    if (count > 0) {
                        cnt += count;

                        if (cnt > bf.capacity()) {
                            ByteBuffer nbf = ByteBuffer.allocate(bf.capacity() * 2);
                            nbf.put(bf.array(), 0, bf.position());
                            bf = nbf;
                        }

                        bf.put(buffer, 0, count);
                    }

                    // read returns -1 at end of stream; a zero count also ends the loop.
                    if (count <= 0) {
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 6 loaded
            Log.d(TAG, new String(bf.array(), 0, bf.position()));

            JSONObject json = null;
            try {
                json = new JSONObject(new String(bf.array(), 0, bf.position()));
            } catch (JSONException e) {
                e.printStackTrace();
                ret.mErrNo = DiDiConnection.Result.ERRNO_PARSE_ERROR;
                break;
            }

            // 6-1 save raw json
            ret.setResultJsonObject(json);

            // 7 parse common result
            ret.mErrNo = json.optInt("errno", DiDiConnection.Result.ERRNO_PARSE_ERROR);
            ret.mErrMsg = json.optString("errmsg", "");
            Log.d(getTag(), "result.mErrNo " + ret.mErrNo);
            Log.d(getTag(), "result.mErrMsg " + ret.mErrMsg);


            // 8 parse extra result
            doExtraInBackground(json, ret);

        } while (false);

        return ret;
    }
}
