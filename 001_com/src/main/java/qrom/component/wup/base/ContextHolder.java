package qrom.component.wup.base;

import android.content.Context;

/**
 * Holds the application context for the WUP library. Each manager's startup sets it.
 */
public class ContextHolder {
    private static volatile Context sAppContext;

    public static void setApplicationContext(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        sAppContext = app != null ? app : context;
    }

    public static Context getApplicationContextForSure() {
        if (sAppContext == null) {
            throw new IllegalStateException("wup: application context is not set");
        }
        return sAppContext;
    }
}
