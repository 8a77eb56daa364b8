package qrom.component.push.core;

import android.content.Context;

/**
 * The application context of the push component.
 */
public class PushContext {
    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
