/*
 * Cancels intercepted requests while the global wup switch reports everything closed, returning an
 * E_CANCEL result with error code -16 and message "wup closed!"; otherwise it returns
 * Interception.PASS so the request goes on. The switch is queried afresh on each call, so a change
 * takes effect on the next request.
 */
package qrom.component.wup.control;

import qrom.component.wup.QRomWupEnvironment;
import qrom.component.wup.base.ContextHolder;
import qrom.component.wup.core.Interception;
import qrom.component.wup.core.Interceptor;

public class ClosedWupInterceptor
        implements
        Interceptor {
    @Override
    public final Interception.Result obtainResponse(long id, Object extra, Interception.Request request) {
        if (QRomWupEnvironment.getInstance(ContextHolder.getApplicationContextForSure())
                                  .isAllClosed()) {
            Interception.Result result = new Interception.Result(Interception.ResultCode.E_CANCEL);
            result.errorCode = -16;
            result.errorMessage = "wup closed!";
            return result;
        }
        return Interception.PASS;
    }

    @Override
    public final void onIdle(long id) {
    }

    @Override
    public final String getLabel() {
        return ClosedWupInterceptor.class.getSimpleName();
    }
}
