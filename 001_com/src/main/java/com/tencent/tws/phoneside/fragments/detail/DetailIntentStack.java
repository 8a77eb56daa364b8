/*
 * A process-wide singleton map from int keys to intents. push stores an intent, overwriting any
 * earlier one under the same key, and pop takes it out so each stored intent is returned once.
 */
package com.tencent.tws.phoneside.fragments.detail;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Keeps the intent of a detail page while the page is left for a browser, so the page can be
 * rebuilt from it when the user comes back. Keyed by the activity's hash code.
 */
public final class DetailIntentStack {
    private static final DetailIntentStack sInstance = new DetailIntentStack();

    /**
     * SparseArray holds int keys without boxing but is not thread-safe itself, so every access
     * goes through the synchronized methods.
     */
    private final SparseArray<Intent> intents = new SparseArray<Intent>();

    public static DetailIntentStack getInstance() {
        return sInstance;
    }

    public synchronized void push(int key, Intent intent) {
        intents.put(key, intent);
    }

    /**
     * Returns and removes the intent kept under key, or null.
     */
    public synchronized Intent pop(int key) {
        Intent intent = intents.get(key);
        intents.remove(key);
        return intent;
    }
}
