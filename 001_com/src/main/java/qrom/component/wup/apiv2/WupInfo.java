/*
 * Computes the GUID once per process and caches it under the class lock, so concurrent first
 * callers share one digest. The seed is the secure-settings id, else a seed already in the app's
 * private preferences. Only when both are absent is a random UUID made and stored, so later runs
 * reuse it and give the same GUID.
 */
package qrom.component.wup.apiv2;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.UUID;

import qrom.component.wup.base.ContextHolder;

/**
 * The GUID that identifies this device to the WUP servers: 16 bytes, the MD5 of the device's
 * ANDROID_ID, or of a random id kept in the app's preferences when the device has none.
 */
public class WupInfo {
    private static final String PREFS = "qrom_wup";
    private static final String KEY_SEED = "guid_seed";
    private static byte[] sGuid;

    public static synchronized byte[] getGuid() {
        if (sGuid == null) {
            Context context = ContextHolder.getApplicationContextForSure();
            String seed = null;
            try {
                seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                // A failing settings lookup is treated like a missing id, so the preferences path
                // still yields a seed.
                seed = null;
            }
            if (TextUtils.isEmpty(seed)) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                seed = prefs.getString(KEY_SEED, null);
                if (seed == null) {
                    seed = UUID.randomUUID().toString();
                    // commit writes synchronously, so the seed is stored before the GUID derived
                    // from it is handed out.
                    prefs.edit().putString(KEY_SEED, seed).commit();
                }
            }
            try {
                sGuid = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
            } catch (Exception e) {
                // MD5 and UTF-8 are required here; without them no GUID can exist, so the failure
                // surfaces as an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
        // Returns a copy, so a caller that changes its array cannot alter the cached GUID.
        return sGuid.clone();
    }
}
