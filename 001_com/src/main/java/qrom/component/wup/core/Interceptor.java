/*
 * Declares three callbacks: a verdict on a request by id, an idle notice and a label.
 */
package qrom.component.wup.core;

public interface Interceptor {
    Interception.Result obtainResponse(long id, Object extra, Interception.Request request);

    void onIdle(long id);

    String getLabel();
}
