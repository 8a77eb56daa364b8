package qrom.component.push.core;

import android.content.Context;

/**
 * The application context of the push component.
 */
public class PushContext {
    /** Nothing in the push component reads the context back. */
    public static void init(Context context) {
    }
}
