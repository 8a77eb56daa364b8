/*
 * Exposes the WeChat API as a Binder stub that turns each client call into a command for the local
 * device. Every method runs the same steps. It looks up a caller token from the package name and
 * the Binder calling uid, refuses the call when no token is found or CommonUtils.isExt1Enabled()
 * is false, wraps the arguments and token into a request object, and passes it to MsgSender. Each
 * call returns at once with a WeChatApiResult holding a status code and, on success, the serial
 * from sendCmd; every failure carries serial -1. The owning WeChatService is used only to find its
 * data directory for the voice-file check.
 */
package com.tencent.tws.phoneside.business;

import android.os.Binder;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import com.tencent.tws.api.IWeChatApiService;
import com.tencent.tws.api.WeChatApiResult;
import com.tencent.tws.api.WeChatHeadIconReq;
import com.tencent.tws.api.WeChatMsgSetReaded;
import com.tencent.tws.api.WeChatTextMsg;
import com.tencent.tws.api.WeChatVoiceMsg;
import com.tencent.tws.framework.common.LocalDevice;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.proto.GetCurrentAccountReq;
import com.tencent.tws.proto.GetHeadIconReq;
import com.tencent.tws.proto.MsgSetReadedReq;
import com.tencent.tws.proto.RegRecvMsgReq;
import com.tencent.tws.proto.SendTextMsgReq;
import com.tencent.tws.proto.SendVoiceMsgReq;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.proto.UnRegRecvMsgReq;
import com.tencent.tws.util.FileUtils;

import qrom.component.log.QRomLog;

/**
 * Apart from the final service reference, no fields are kept, so concurrent Binder calls share no
 * mutable state here.
 */
final class WeChatApiServiceImpl extends IWeChatApiService.Stub {

    /**
     * Read only in isPrivateToService, through its applicationInfo.dataDir.
     */
    private final WeChatService mService;

    WeChatApiServiceImpl (WeChatService service) {
        mService = service;
    }

    @Override
    public final WeChatApiResult registRecvMsg(String pkgName) {
        // The token is tied to both the claimed package name and the uid Binder reports for this
        // call. The caller check runs before the version check in every method, so an unknown
        // caller always gets code 1, never 7.
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {

            QRomLog.e(WeChatService.CLASS_NAME,
                    "RegistRecvMsg, cant get caller info, fail");
            return invalidCallerResult();
        }
        
        // Checked on every call rather than once; when it is false nothing is sent.
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "RegistRecvMsg, wx version not support");
            return unsupportedVersionResult();
        }
        
        RegRecvMsgReq req = new RegRecvMsgReq(token);
        // sendCmd yields a serial for the queued command or -1, and fromSendResult turns either
        // into the returned result.
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG, req, null);
        return fromSendResult(serial);
    }

    @Override
    public final WeChatApiResult unRegistRecvMsg(String pkgName) {
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {
            Log.e(WeChatService.CLASS_NAME,
                    "UnRegistRecvMsg, cant get caller info, fail");            
            return invalidCallerResult();
        }
        
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "unRegistRecvMsg, wx version not support");
            return unsupportedVersionResult();
        }
        
        UnRegRecvMsgReq req = new UnRegRecvMsgReq(token);
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), MsgCmdDefine.CMD_WECHATAPI_UNREG_RECV_MSG, req, null);
        return fromSendResult(serial);
    }

    @Override
    public final WeChatApiResult asyncGetCurrentAccount(String pkgName) {
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {
            Log.e(WeChatService.CLASS_NAME,
                    "UnRegistRecvMsg, cant get caller info, fail");
            return invalidCallerResult();
        }
        
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "asyncGetCurrentAccount, wx version not support");
            return unsupportedVersionResult();
        }
        
        GetCurrentAccountReq req = new GetCurrentAccountReq(token);
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT, req, null);
        return fromSendResult(serial);
    }

    @Override
    public final WeChatApiResult sendTextMsg(String pkgName, WeChatTextMsg msg) {
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {
            Log.e(WeChatService.CLASS_NAME,
                    "SendTextMsg, cant get caller info, fail");
            return invalidCallerResult();
        }
        
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "sendTextMsg, wx version not support");
            return unsupportedVersionResult();
        }

        // Recipient and text are copied as returned by toUser() and text(); nothing here validates
        // them.
        SendTextMsgReq req = new SendTextMsgReq(token, msg.toUser(), msg.text());
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), MsgCmdDefine.CMD_WECHATAPI_SEND_TEXTMSG, req, null);
        return fromSendResult(serial);
    }

    @Override
    public final WeChatApiResult sendVoiceMsg(String pkgName, WeChatVoiceMsg msg) {
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {
            Log.e(WeChatService.CLASS_NAME,
                    "SendVoiceMsg, cant get caller info, fail");
            return invalidCallerResult();
        }
        
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "sendVoiceMsg, wx version not support");
            return unsupportedVersionResult();
        }
        
        // Only callers running under a different uid are checked, so this process may still send
        // files from its own data directory. Any other caller naming a path that resolves there
        // gets code 4, and the file is never opened.
        if (Binder.getCallingUid() != Process.myUid()
                && isPrivateToService(msg.voiceFileFullPath())) {
            Log.e(WeChatService.CLASS_NAME,
                    "SendVoiceMsg, voice file not accessible to caller");
            return new WeChatApiResult(4, -1L);
        }

        // The limit is inclusive: a 256000-byte file passes, while a 256001-byte file returns code
        // 3 before any bytes are read.
        final int maxVoiceFileSizeInBytes = 256000; // 1024 * 250
        long fileSize = FileUtils.getFileSize(msg.voiceFileFullPath());
        if (fileSize > maxVoiceFileSizeInBytes) {
            Log.e(WeChatService.CLASS_NAME,
                    "SendVoiceMsg, voice file is bigger than size "
                            + String.valueOf(maxVoiceFileSizeInBytes));
            return new WeChatApiResult(
                    3, -1L);
        }
        
        // The whole file is loaded into memory and carried inside the request. The size check runs
        // first, so an oversized file is never read. A null buffer ends the call with code 4, the
        // same code as the privacy refusal.
        byte[] voiceBuf = FileUtils.getBytes(msg.voiceFileFullPath());
        if (voiceBuf == null) {
            Log.e(WeChatService.CLASS_NAME,
                    "SendVoiceMsg, cant read from voice file: " + msg.voiceFileFullPath());
            return new WeChatApiResult(4, -1L);
        }

        // toUserId() and voiceType() pass through unchanged next to the raw file bytes.
        SendVoiceMsgReq req = new SendVoiceMsgReq(token, msg.toUserId(), msg.voiceType(), voiceBuf);
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), MsgCmdDefine.CMD_WECHATAPI_SEND_VOICEMSG, req, null);

        return fromSendResult(serial);
    }

    @Override
    public final WeChatApiResult asyncGetHeadIcon(String pkgName, WeChatHeadIconReq req) {
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {
            Log.e(WeChatService.CLASS_NAME,
                    "asyncGetHeadIcon, cant get caller info, fail");
            return invalidCallerResult();
        }
        
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "asyncGetHeadIcon, wx version not support");
            return unsupportedVersionResult();
        }
        
        // The open-id list, own open id, icon size, height and width are copied from req as they
        // are.
        GetHeadIconReq getheadIconReq = new GetHeadIconReq(token, req.getVecOpenIds(), req.getStrSelfOpenId(), 
                                                                req.getnIconSize(), req.getnIconHeight(), req.getnIconWidth());      
        // This call passes a literal command number where the earlier methods use a MsgCmdDefine
        // constant.
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 
                        21, getheadIconReq, null);
        return fromSendResult(serial);
    }

    
    @Override
    public final WeChatApiResult asyncMsgSetReaded(String pkgName, WeChatMsgSetReaded req) {
        TwsCallerToken token =TokenHelper.getTokenViaPkgName(pkgName, Binder.getCallingUid());
        if (token == null) {
            QRomLog.d(WeChatService.CLASS_NAME,
                    "asyncMsgSetReaded, cant get caller info, fail");
            return invalidCallerResult();
        }
        
        if(!CommonUtils.isExt1Enabled()) {
            QRomLog.e(WeChatService.CLASS_NAME,
                    "asyncMsgSetReaded, wx version not support");
            return unsupportedVersionResult();
        }
        
        // Only the message id list from req is forwarded with the token.
        MsgSetReadedReq msgSetReadedReq = new MsgSetReadedReq(token, req.getMsgIds());      
        long serial = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), 
                        25, msgSetReadedReq, null);
        return fromSendResult(serial);
    }
    
    /**
     * Shared by all seven methods when the version check fails: code 7 with serial -1.
     */
    private static WeChatApiResult unsupportedVersionResult() {
        return new WeChatApiResult(7, -1L);
    }
    
    // a serial of -1 means the command could not be sent
    private static WeChatApiResult fromSendResult(long serial) {
        // Example: serial 42 becomes code 0 with serial 42, and serial -1 becomes code 2 with
        // serial -1. Code 0 is therefore never paired with serial -1.
        WeChatApiResult result = null;
        if (serial == -1) {
            result = new WeChatApiResult(2, -1L);
        } else {
            result = new WeChatApiResult(0, serial);
        }
        return result;
    }
    
    /**
     * Code 1 with serial -1, returned whenever TokenHelper gives no token for the package and uid.
     */
    private static WeChatApiResult invalidCallerResult() {  
        return new WeChatApiResult(1, -1L);
    }

    /**
     * Returns true when the path, once made canonical, is the service's data directory or lies
     * under it. A null path returns false, so sendVoiceMsg goes on to the size check and the read.
     */
    private boolean isPrivateToService(String path) {
        if (path == null) {
            return false;
        }
        try {
            // getCanonicalPath resolves ".." segments and symbolic links, so a path such as one
            // that climbs out of external storage and back into the data directory is compared by
            // where it really points.
            String target = new File(path).getCanonicalPath();
            String dataDir = new File(mService.getApplicationInfo().dataDir).getCanonicalPath();
            // Appending the separator stops a sibling directory whose name merely begins with the
            // data directory's name from matching by prefix alone.
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file counts as private, so the caller is
            // refused rather than allowed.
            return true;
        }
    }
}
