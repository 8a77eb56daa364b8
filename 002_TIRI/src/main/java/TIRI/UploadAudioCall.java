/*
 * Delivers the outcome of an audio upload to its AudioUploadCallback. onError passes the error
 * code and message. onFinished copies the request id, response and result code that
 * fillFieldsByUniPacket decoded.
 */
package TIRI;

import qrom.component.wup.apiv2.AsyncWupOption;

final class UploadAudioCall extends UploadAudioBase {

    /**
     * Non-null when the call is built through TiriClient.uploadAudio, which rejects a null
     * callback.
     */
    private AudioUploadCallback callback;

    public UploadAudioCall(String appKey , AsyncWupOption wupOption ,
            AudioUploadCallback callback ) {
        super( appKey , wupOption  );
        this.callback = callback;
    }

    @Override
    protected final void onError(int err, String msg) {
        // On this path status stays 0 and response stays null, so only the error fields tell a
        // failure apart.
        AudioUploadResult result = new AudioUploadResult(err  , msg);
        result.setRequestId(getRequestId());

        callback.onResult(result);
    }

    @Override
    protected final void onFinished( ) {
        AudioUploadResult result = new AudioUploadResult( );
        result.setRequestId(getRequestId());

        result.setRequest(request);
        result.setResponse(response);
        result.setStatus(resultCode);

        callback.onResult(result);
    }

}
