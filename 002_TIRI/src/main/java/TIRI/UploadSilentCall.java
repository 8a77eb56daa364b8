/*
 * Delivers the outcome of a silent upload to its SilentUploadCallback. onError passes the error
 * code and message. onFinished copies the request id together with the response and result code,
 * read through the base getters after decoding.
 */
package TIRI;

import qrom.component.wup.apiv2.AsyncWupOption;

final class UploadSilentCall extends UploadSilentBase {

    private SilentUploadCallback callback;

    public UploadSilentCall(String appKey , AsyncWupOption wupOption ,
            SilentUploadCallback callback ) {
        super( appKey , wupOption  );
        this.callback = callback;
    }

    @Override
    protected final void onError(int err, String msg) {
        // On this path status stays 0 and response stays null, so only the error fields tell a
        // failure apart.
        SilentUploadResult result = new SilentUploadResult(err , msg);
        result.setRequestId(getRequestId());

        callback.onResult(result);
    }

    @Override
    protected final void onFinished( ) {
        SilentUploadResult result = new SilentUploadResult( );
        result.setRequestId( getRequestId() );

        result.setRequest( request );
        result.setResponse( getResponse() );
        result.setStatus(getResultCode());

        callback.onResult(result);
    }

}
