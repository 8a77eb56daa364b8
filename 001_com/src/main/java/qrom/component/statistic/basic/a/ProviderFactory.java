/*
 * Lazily creates one StatProvider for the process and returns that same object to every caller.
 */
package qrom.component.statistic.basic.a;

import qrom.component.statistic.useraction.UserActionEngine;

/**
 * The app's one StatProvider: the user-action engine.
 */
public class ProviderFactory {
    private static StatProvider sProvider;

    public static synchronized StatProvider getInstance() {
        // The null check runs under the class lock, so concurrent first calls still create only
        // one engine.
        if (sProvider == null) {
            sProvider = new UserActionEngine();
        }
        return sProvider;
    }
}
