/*
 * Carries the outcome of one silent upload to SilentUploadCallback. The error constructor passes
 * err and msg to WupBaseResult and leaves status 0 and response null. The success path fills
 * response and status through the fluent setters, each of which returns this.
 */
package TIRI;

import qrom.component.wup.apiv2.WupBaseResult;

public final class SilentUploadResult extends WupBaseResult {
    /**
     * Server result code decoded along with the response; it keeps its default of 0 on the error
     * path.
     */
    private int status;

    private YiyaRsp response;

    public SilentUploadResult( ) {

    }

    public SilentUploadResult( int err , String msg ) {
        super( err , msg );
    }

    public final SilentUploadResult setRequest( YiyaSilentReq request ) {

        return this;
    }

    public final YiyaRsp getResponse() {
        return response;
    }

    public final SilentUploadResult setResponse(YiyaRsp response) {

        this.response = response;
        return this;
    }

    public final int getStatus() {
        return status;
    }

    public final SilentUploadResult setStatus(int status) {

        this.status = status;
        return this;
    }

}
