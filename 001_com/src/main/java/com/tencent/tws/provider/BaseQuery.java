/*
 * Queries the content provider at uri with no projection, selection, arguments or sort order, and
 * stores the cursor in the CursorHolder the caller supplied.
 */
package com.tencent.tws.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

/**
 * 不带查询参数，只执行client.query函数
 */
final class BaseQuery implements QueryTask {

    private Context context;
    private Uri uri;
    private CommonUtils.CursorHolder resultHolder = null;

    BaseQuery(Context context, Uri uri, CommonUtils.CursorHolder resultHolder) {
        this.context = context;
        this.uri = uri;
        this.resultHolder = resultHolder;
    }

    @Override
    public void execute() {
        try {
            ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            // A null client or a RemoteException leaves resultHolder.cursor as it was, so the
            // caller tells failure apart only by that field.
            if (null != client) {
                resultHolder.cursor = client.query(uri, null, null, null, null);
            }
        } catch (RemoteException ex) {
            ex.printStackTrace();
            Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in registerMsgListener 1, " + ex.getMessage());
        }
    }
}
