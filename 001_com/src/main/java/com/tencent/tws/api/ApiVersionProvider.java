/*
 * Answers version queries for a fixed set of API names through ContentProvider.call, returning the
 * version as a long in a Bundle. The data entry points do nothing: query, getType and insert
 * return null, and delete and update report zero rows.
 */
package com.tencent.tws.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class ApiVersionProvider extends ContentProvider {

    /**
     * Method name a caller passes to call to ask for a version; TextUtils.equals makes a null
     * method just fail the match.
     */
    public static final String METHOD_GET_API_VERSION = "METHOD_GET_API_VERSION";
    public static final String EXTRA_API_VERSION_NUMBER = "EXTRA_API_VERSION_NUMBER";

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

    /**
     * The second argument carries the API name; for example call("METHOD_GET_API_VERSION",
     * "tws_lbs_api", null) returns a Bundle whose EXTRA_API_VERSION_NUMBER is 1L, as every listed
     * name does.
     */
    @Override
    public Bundle call(String method, String strApiName, Bundle extras) {
        if (TextUtils.equals(method, METHOD_GET_API_VERSION)) {
            // Built before any name is matched and dropped if none matches.
            Bundle result = new Bundle();
            if ("tws_notification_api".equals(strApiName)) {
                result.putLong(EXTRA_API_VERSION_NUMBER, 1L);
                return result;
            } else if ("tws_passthrough_api".equals(strApiName)) {
                result.putLong(EXTRA_API_VERSION_NUMBER, 1L);
                return result;
            } else if ("tws_auth_api".equals(strApiName)) {
                result.putLong(EXTRA_API_VERSION_NUMBER, 1L);
                return result;
            } else if ("tws_lbs_api".equals(strApiName)) {
                result.putLong(EXTRA_API_VERSION_NUMBER, 1L);
                return result;
            } else if ("tws_healthkit_api".equals(strApiName)) {
                result.putLong(EXTRA_API_VERSION_NUMBER, 1L);
                return result;
            } else if ("tws_file_transfer_api".equals(strApiName)) {
                result.putLong(EXTRA_API_VERSION_NUMBER, 1L);
                return result;
            }
        }
        // Reached for any other method or an unlisted or null name; the base ContentProvider.call
        // returns null by default.
        return super.call(method, strApiName, extras);
    }
}
