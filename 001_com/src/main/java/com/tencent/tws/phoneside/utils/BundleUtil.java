/*
 * Returns the parcelable array stored under key, typed as Bundle[], or null when none is stored.
 */
package com.tencent.tws.phoneside.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;

public class BundleUtil {
    @SuppressLint("NewApi")
	public static Bundle[] getBundleArrayFromBundle(Bundle stateBundle, String key) {
        Parcelable[] parcelables = stateBundle.getParcelableArray(key);
        Bundle[] bundles = null;
        // When the stored array is not already a Bundle[], it is copied into one and written back
        // so later calls take the cast branch. An element that is not a Bundle makes the copy
        // throw ArrayStoreException.
        if (!(parcelables instanceof Bundle[]) && parcelables != null) {
            bundles = Arrays.copyOf(
                    parcelables, parcelables.length, Bundle[].class);
            stateBundle.putParcelableArray(key, bundles);
        } else {
            bundles = (Bundle[]) parcelables;
        }
        return bundles;
    }
}
