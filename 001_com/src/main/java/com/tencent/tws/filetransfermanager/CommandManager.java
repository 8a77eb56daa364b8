/*
 * Frames and sends the file-transfer control messages. Each model object is serialized with
 * toByteArray, prefixed by packCmd with a 4-byte command type and a 4-byte payload length, and
 * handed to the pipe's sendData together with the event handler and a sequence id. mCurRequest
 * holds the setup request of the active transfer: sendSetupRequest or updateCurSetupRequest
 * records it, and sendCompleteRequest reads its id and file name from it. A setup request must
 * therefore be recorded before a completion request is sent.
 */
package com.tencent.tws.filetransfermanager;

import android.os.Handler;

import com.tencent.tws.filetransfermanager.model.Contant;
import com.tencent.tws.filetransfermanager.model.FTProgressResponse;
import com.tencent.tws.filetransfermanager.model.FTRequest;
import com.tencent.tws.filetransfermanager.model.FTResponse;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.filetransfermanager.model.FTSetupResponse;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.util.BytesUtil;
import com.tencent.tws.util.SeqGenerator;

public class CommandManager {
    
    private static final String TAG = CommandManager.class.getSimpleName();
    
    /**
     * The active transfer's setup request, shared between the setup path and the completion path.
     */
    FTSetupRequest mCurRequest;
    /**
     * Passed to sendData with every outgoing buffer.
     */
    Handler mEventHandler = null;
    
    public CommandManager(Handler mHandler) {
        mEventHandler = mHandler;
    }
    
    public void updateCurSetupRequest(FTSetupRequest request) {
        mCurRequest = request;
    }
    
    public FTSetupRequest getCurSetupRequest() {
        // Both branches return the field's value, so the result is null until a setup request is
        // recorded.
        if (mCurRequest != null) {
            return mCurRequest;
        }
        
        return null;
    }
    
    public void sendRequest(FTRequest request) {
        send(packCmd(Contant.TWM_FT_TYPE_REQUEST, request.toByteArray()));
    }
    
    public void sendSetupRequest(FTSetupRequest mSetupRequest) {
        // The assertion is checked only when assertions are enabled; otherwise a null argument
        // fails at toByteArray.
        assert(mSetupRequest != null);
        // The request is recorded as current before sending, so a later sendCompleteRequest
        // reports this request's id and file name.
        if (mCurRequest != mSetupRequest) {
            mCurRequest = mSetupRequest;
        }
        send(packCmd(Contant.TWM_FT_TYPE_SETUPREQUEST, mCurRequest.toByteArray()));
    }
    
    public void sendFTSetupResponse(FTSetupResponse mResponse) {
        send(packCmd(Contant.TWM_FT_TYPE_SETUP_RESPONSE, mResponse.toByteArray()));
    }
    
    public void sendProgressToSender(String fileName, long requestId, long progress) {
        sendCommand(Contant.TWM_FT_TYPE_PPROGRESS_RESPONSE, new FTProgressResponse(fileName, requestId, progress).toByteArray());
    }
    
    /**
     * Sender and receiver send the complete request and response when the 
     * file transfer is completed.
     * 
     */
    public void sendCompleteRequest() {
        // Reads mCurRequest directly, so this throws a NullPointerException when no setup request
        // has been recorded.
        send(packCmd(Contant.TWM_FT_TYPE_REQUEST, new FTRequest("filetransfer-complete-req",  mCurRequest.getRequestId(), 
                mCurRequest.getFileName()).toByteArray()));
    }
    
    public void sendCompleteResponse(long requestId, String fileName) {
        // A completion always reports the success result with reason 0.
        sendCommand(Contant.TWM_FT_TYPE_RESPONSE,
                new FTResponse("filetransfer-complete-rsp", requestId,
                        fileName, Contant.TWM_FT_RSP_RESULT_SUCCESS, 0).toByteArray());
    }
    
    /**
     * Sender and receiver can send a cancel request and response when userwant to
     * give up in transfering.
     * 
     * 
     */
    public void sendCancelRequest(FTRequest request) {
        // The caller builds the cancel FTRequest itself; it goes out under the generic request
        // type.
        sendCommand(Contant.TWM_FT_TYPE_REQUEST, request.toByteArray());
    }
    
    public void sendCancelResponse(long requestId, String fileName, int reason) {
        // Cancel, pause and verify responses all carry the failed result code, and only the
        // caller's reason and the text tag tell them apart.
        sendCommand(Contant.TWM_FT_TYPE_RESPONSE, new FTResponse(
                "filetransfer-cancel-rsp", requestId, fileName,
                Contant.TWM_FT_RSP_RESULT_FAILED, reason).toByteArray());
    }
    
    public void sendPauseRequest(FTRequest request) {
        sendCommand(Contant.TWM_FT_TYPE_REQUEST, request.toByteArray());
    }
    
    public void sendPauseResponse(long requestId, String fileName, int reason) {
        sendCommand(Contant.TWM_FT_TYPE_RESPONSE, new FTResponse(
                "filetransfer-pause-rsp", requestId, fileName,
                Contant.TWM_FT_RSP_RESULT_FAILED, reason).toByteArray());
    }
    
    public void sendVerifyResponse(long requestId, String fileName, int reason){
        sendCommand(Contant.TWM_FT_TYPE_RESPONSE, new FTResponse(
                "file-transfer-error", requestId, fileName,
                Contant.TWM_FT_RSP_RESULT_FAILED, reason).toByteArray());
    }
    

    /**
     * Frames the raw payload with the given type and sends it under a fresh sequence id.
     */
    public void sendCommand(int type, byte[] data) {
        send(packCmd(type, data));
    }
    
    /**
     * Sends a buffer that is already framed, under a request id the caller chooses.
     */
    public void send(byte[] buffer, long reqId) {
        PipeHelperFactory.getInstance().sendData(buffer, mEventHandler, reqId);
    }
    
    public void send(byte[] buffer) {
        // Each call takes a new sequence id, so two sends never share one id from this path.
        long reqId = SeqGenerator.getInstance().genSeq();
        send(buffer, reqId);
    }
    
    public void cleanUp() {
        
    }
    
    
    /**
     * <pre>
     * FTRequest request = new FTRequest();
     * byte[] buffer = data.toByteArray();
     * byte[] sendBuffer = packCmd(CMD_REQ, buffer);
     * </pre>
     * Return the byte[] use it to send data.
     * @param cmdType command type.
     * @param data command data.
     * @return Comman data with head.
     */
    protected byte[] packCmd(int cmdType, byte[] data) {
        // The frame is the type in bytes 0 to 3, the length in bytes 4 to 7, then the payload. For
        // example, a 10-byte payload gives an 18-byte buffer whose length field holds 10. Exactly
        // four bytes are copied from each BytesUtil.getBytes result, so the byte order is whatever
        // that helper produces.
        byte[] resultBuffer = new byte[data.length + 4 + 4]; 
        int len = data.length;  
        System.arraycopy(BytesUtil.getBytes(cmdType), 0, resultBuffer, 0, 4);  
        System.arraycopy(BytesUtil.getBytes(len), 0, resultBuffer, 4, 4);  
        System.arraycopy(data, 0, resultBuffer, 8, len);
        return resultBuffer;
    }
}
