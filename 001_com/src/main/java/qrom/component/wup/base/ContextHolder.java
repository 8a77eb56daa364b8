package qrom.component.wup.base;

import android.content.Context;

/**
 * Holds the application context for the WUP library. The app sets it at start
 * (TheApplication) and every manager's startup sets it too.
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
