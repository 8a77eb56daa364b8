/*
 * Sends the logged-in account name, account type and a head image read from a local file to the
 * connected device, then records whether the device confirmed receipt. pushAccountAndHeadImg
 * stores the request id returned by MsgSender in pendingReqId. doCommand accepts a receive-result
 * message only when its response id matches that value, and passes the success flag to
 * AccountManager.setHeadImgPushed. The send itself is reported only to HeadImgSendCallback, which
 * just logs it.
 */
package com.tencent.tws.phoneside.business;

import android.text.TextUtils;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.proto.TwsPushHeadImg;
import com.tencent.tws.proto.TwsPushHeadImgResult;
import com.tencent.tws.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;

import qrom.component.log.QRomLog;

public class PushHeadImgHandler implements ICommandHandler {
    /**
     * Package-private and per instance, so HeadImgSendCallback can log under the same tag through
     * its owner reference.
     */
    final String TAG = getClass().getName();

    private static volatile PushHeadImgHandler instance = null;
    private static Object LOCK = new Object();

    /**
     * Only the most recent push is tracked, so starting a new push makes replies to earlier ones
     * fail the id check.
     */
    private long pendingReqId;
    private MsgSender.SendCallback sendCallback = new HeadImgSendCallback(this);

    private AccountManager accountManager = AccountManager.getInstance();

    private PushHeadImgHandler() {

    }

    public static synchronized PushHeadImgHandler getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PushHeadImgHandler();
                }

            }
        }
        return instance;
    }

    public long pushAccountAndHeadImg(String headImgLocalPath) {
        // Stays -1 when there is no account info or no connected device, so callers can tell that
        // nothing was sent.
        long reqId = -1;
        byte[] headImgBytes = readImageBytes(headImgLocalPath);

        if (accountManager.getAccountInfo() == null) {
            QRomLog.e(TAG, "pushAccountAndHeadImg, getLoginAccountIdInfo, return null, fail");
        } else {
            String account = accountManager.getAccountInfo().sAccount;
            int type = accountManager.getAccountType();
            QRomLog.i(TAG, "phoneside, sAccount = " + account + " , sAccountType = " + type);
            TwsPushHeadImg twsPushHeadImg = new TwsPushHeadImg(headImgBytes, account, type);

            Device dev = DevMgr.getInstance().connectedDev();
            if (dev == null) {
                Log.i(TAG, "pushAccountAndHeadImg, connectedDev is null, return invalidId");
            } else {
                pendingReqId = MsgSender.getInstance().sendCmd(dev, MsgCmdDefine.CMD_PUSH_ACCOUNT_HEADIMG, twsPushHeadImg, sendCallback);
                reqId = pendingReqId;
            }
        }

        return reqId;
    }

    /**
     * Returns null for an empty path, a path with no file, or any exception while reading. The
     * buffer is sized from the file length cast to int, and once opened the stream is closed in
     * finally on every path.
     */
    private byte[] readImageBytes(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            QRomLog.e(TAG, "pushAccountAndHeadImg, imgPath is empty");
            return null;
        }

        File imageFile = new File(imgPath);
        if (!imageFile.exists()) {
            return null;
        }

        FileInputStream mFileInputStream = null;
        try {
            mFileInputStream = new FileInputStream(imageFile);
            byte[] mImageByte = new byte[(int) imageFile.length()];
            mFileInputStream.read(mImageByte);
            return mImageByte;
        } catch (Exception e) {
            QRomLog.e(TAG, "get byte[] from mFileInputStream fail!");
            e.printStackTrace();
            return null;
        } finally {
            StreamUtil.closeInputStream(mFileInputStream);
        }
    }

    @Override
    public boolean doCommand(TwsMsg msg, Device fromDev) {
        QRomLog.i(TAG, "PushAccountModule---> phoneside module");
        switch (msg.cmd()) {
            case MsgCmdDefine.CMD_RECV_ACCOUNT_HEADIMG_RESULT: {
                TwsPushHeadImgResult twsPushHeadImgResult = new TwsPushHeadImgResult();
                twsPushHeadImgResult.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
                boolean bRecvSuc = twsPushHeadImgResult.getBRecvSuc();
                long respId = twsPushHeadImgResult.getRespId();
                // A result whose id differs from pendingReqId, such as a late reply to an earlier
                // push, is logged and ignored without touching AccountManager.
                if (respId != pendingReqId) {
                    QRomLog.e(TAG, "resp id is not equal to push req id");
                    break;
                }
                AccountManager.getInstance().setHeadImgPushed(bRecvSuc);
                break;
            }

            default:
                break;
        }

        return true;
    }
}
