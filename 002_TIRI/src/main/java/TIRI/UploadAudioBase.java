/*
 * Holds the shared packet handling for audio uploads. The constructor names the remote method
 * UploadYiyaAudioReq, and fillReqUniPacket sends the request under stReq. fillFieldsByUniPacket
 * fills resultCode and response, which UploadAudioCall reads in onFinished.
 */
package TIRI;

import com.qq.jce.wup.UniPacket;

import qrom.component.wup.apiv2.AsyncWupMethod;
import qrom.component.wup.apiv2.AsyncWupOption;

abstract class UploadAudioBase extends AsyncWupMethod {

    YiyaReq request;

    YiyaRsp response;

    int resultCode;

    public UploadAudioBase(String appKey , AsyncWupOption wupOption ) {
        super(appKey , "UploadYiyaAudioReq"  , wupOption);
    }

    public final void setRequest( YiyaReq request ) {

        this.request = request;
    }

    @Override
    protected void fillReqUniPacket(UniPacket uni ) {
        uni.put("stReq", request );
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
