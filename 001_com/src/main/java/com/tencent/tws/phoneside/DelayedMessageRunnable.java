/*
 * Holds an activity and a message string so that LoginOrPairActivity.showMessage can be called
 * with them later, whenever this task is run.
 */
package com.tencent.tws.phoneside;

final class DelayedMessageRunnable implements Runnable {
    private LoginOrPairActivity activity;
    private String message;
    
    DelayedMessageRunnable(LoginOrPairActivity activity, String message) {
        super();
        
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        LoginOrPairActivity.showMessage(activity, message);
    }
    
}
