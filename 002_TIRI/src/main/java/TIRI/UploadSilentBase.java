/*
 * Holds the shared packet handling for silent uploads. The constructor names the remote method
 * UploadYiyaSilentReq, and fillReqUniPacket sends the request under stSilentReq.
 * fillFieldsByUniPacket fills resultCode and response. UploadSilentCall and SyncUploadCall both
 * extend it and read those fields through the getters.
 */
package TIRI;

import com.qq.jce.wup.UniPacket;

import qrom.component.wup.apiv2.AsyncWupMethod;
import qrom.component.wup.apiv2.AsyncWupOption;

abstract class UploadSilentBase extends AsyncWupMethod {

    YiyaSilentReq request;

    YiyaRsp response;

    int resultCode;

    public UploadSilentBase(String appKey , AsyncWupOption wupOption ) {
        super(appKey , "UploadYiyaSilentReq" , wupOption  );
    }

    public final void setRequest( YiyaSilentReq request ) {

        this.request = request;
    }

    /**
     * Read by UploadSilentCall.onFinished, and by TiriClient.uploadSilentSync after the wait ends.
     */
    public final YiyaRsp getResponse( ) {
        return response;
    }

    public final int getResultCode( ) {
        return resultCode;
    }

    @Override
    protected void fillReqUniPacket(UniPacket uni) {
        uni.put("stSilentReq" , request );
    }

    @Override
    protected void fillFieldsByUniPacket(UniPacket uni) {
        // V3 packets decode by class using fresh prototype objects. Otherwise the values are cast,
        // and a missing result-code entry makes the Integer unboxing throw NullPointerException.
        if( mWupOption.isUseUniPacketV3() ) {
            resultCode = uni.getByClass( "" , Integer.valueOf(0) );
            response = uni.getByClass( "stRsp",new YiyaRsp() );
        } else {
            resultCode = (Integer)uni.get("");
            response = (YiyaRsp)uni.get("stRsp");
        }
    }
}
