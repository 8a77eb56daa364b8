/*
 * Runs one query against the content provider at uri with a single argument and stores the cursor
 * in the caller's CursorHolder for reading after execute.
 */
package com.tencent.tws.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

final class UnReadMsgQuery implements QueryTask {

    private Context context;
    private Uri uri;
    private CommonUtils.CursorHolder resultHolder = null;
    private String selectionArg = "";

    UnReadMsgQuery(Context context, Uri uri, CommonUtils.CursorHolder resultHolder, String arg) {
        this.context = context;
        this.uri = uri;
        this.resultHolder = resultHolder;
        // The constructor always overwrites the "" default, so a null argument gets through
        // unchanged.
        this.selectionArg = arg;
    }

    @Override
    public void execute() {
        try {
            ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (null != client) {
                // The single argument is wrapped in a one-element array, so a null arg becomes
                // {null}. A missing client or a RemoteException leaves the holder unchanged.
                resultHolder.cursor = client.query(uri, null, null, new String[]{selectionArg}, null);
            }
        } catch (RemoteException ex) {
            ex.printStackTrace();
            Log.w("MicroMsg.ext.MMOpenApiCaller", "exception in getUnReadMsg 1, " + ex.getMessage());
        }
    }
}
