/*
 * Carries the outcome of one audio upload to AudioUploadCallback. The error constructor passes err
 * and msg to WupBaseResult and leaves status 0 and response null. The success path fills response
 * and status through the fluent setters, each of which returns this.
 */
package TIRI;

import qrom.component.wup.apiv2.WupBaseResult;

public final class AudioUploadResult extends WupBaseResult {
    /**
     * Server result code decoded along with the response; it keeps its default of 0 on the error
     * path.
     */
    private int status;

    private YiyaRsp response;

    public AudioUploadResult( ) {

    }

    public AudioUploadResult( int err , String msg ) {
        super( err , msg );
    }

    public final AudioUploadResult setRequest( YiyaReq request  ) {

        return this;
    }

    public final YiyaRsp getResponse() {
        return response;
    }

    public final AudioUploadResult setResponse(YiyaRsp response) {

        this.response = response;
        return this;
    }

    public final int getStatus() {
        return status;
    }

    public final AudioUploadResult setStatus(int status) {

        this.status = status;
        return this;
    }
}
