/*
 * Deferred task that calls tryToConnectWatch on its activity with the stored string; the receiver
 * calls this same method with a device address.
 */
package com.tencent.tws.phoneside;

final class StatusMessageRunnable implements Runnable {
    private LoginOrPairActivity activity;
    private String message;
    
    StatusMessageRunnable(LoginOrPairActivity activity, String message) {
        super();
        
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public final void run() {
        activity.tryToConnectWatch(message);
    }
}
