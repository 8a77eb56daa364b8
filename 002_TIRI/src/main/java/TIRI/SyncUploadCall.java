/*
 * Makes the asynchronous silent upload blocking. A semaphore with zero permits makes
 * awaitCompletion wait until handleFinished or handleError releases a permit. Before releasing,
 * handleError records a WupException that the caller then reads through getError.
 */
package TIRI;

import java.util.concurrent.Semaphore;

import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.WupException;

final class SyncUploadCall extends UploadSilentBase{

    public SyncUploadCall(String appKey , AsyncWupOption wupOption ) {
        super( appKey , wupOption  );
    }


    /**
     * Starts with no permits, so acquire blocks until one of the two handlers releases a permit.
     */
    private Semaphore completion = new Semaphore(0);

    /**
     * Stays null when the call finishes without error.
     */
    private WupException error;

    protected void handleFinished() {
        completion.release();
    }

    protected void handleError(int err,String msg) {

        error = new WupException(err,msg);
        completion.release();
    }

    public final void awaitCompletion() throws InterruptedException {

        try {
            completion.acquire();
        }catch(InterruptedException e){

            throw e;
        }

    }

    public final WupException getError(){

        return this.error;
    }
}
