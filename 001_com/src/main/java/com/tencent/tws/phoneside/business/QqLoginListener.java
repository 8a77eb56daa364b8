/*
 * Handles asynchronous results from the wtlogin SDK for a QQAuthHelper, both after a password
 * login and after a silent A2 ticket refresh. On success it takes the A2 ticket and looks up the
 * account's basic info. It then passes the head image URL to the helper's listener and saves the
 * account with A2 through AccountManager. Failures go back to the helper: a failed password login
 * reports a message, and a refresh without a ticket triggers relogin. The helper's mWtLoginHelper
 * must already be set when the SDK calls back.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.devicemanager.R;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

import qrom.component.log.QRomLog;

final class QqLoginListener extends WtloginListener {

    /**
     * Set once in the constructor; its fields and failure handlers are used directly by both
     * callbacks.
     */
    private QQAuthHelper helper;

    QqLoginListener(QQAuthHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void OnGetStWithPasswd(String account, long appid,
            int dwMainSigMap, long tmpUin, String tmpStSig,
            WUserSigInfo tmpUserSigInfo, int errCode, ErrMsg errMsg) {

        QRomLog.d("QQAuthHelper","OnGetStWithPasswd, ret is : " + errCode + ", thread id is : " + Thread.currentThread().getId());
        // Zero means success; any other code passes the SDK's error text to handleQQLoginFail.
        if (errCode == 0) {
            Ticket _stWeb = WtloginHelper.GetUserSigInfoTicket(tmpUserSigInfo, WtloginHelper.SigType.WLOGIN_A2);
            // A missing ticket or signature counts as failure, reported with a localized string
            // instead of the SDK message.
            if (_stWeb == null || _stWeb._sig == null) {
                QRomLog.e("QQAuthHelper", "OnGetStWithPasswd, ticket or ticket._sig is null");
                helper.handleQQLoginFail(helper.mGlobalContext.getResources().getString(
                        R.string.qq_quick_login_fail));
                return;
            }
            String a2 = util.buf_to_string(_stWeb._sig);

            QRomLog.d("QQAuthHelper", "a2 create_time:"
                    + _stWeb._create_time + " expire_time:"
                    + _stWeb._expire_time);
            WloginSimpleInfo info = new WloginSimpleInfo();
            // Fills info in place for this account; the image URL bytes are then decoded with the
            // platform default charset.
            helper.mWtLoginHelper
                    .GetBasicUserInfo(account, info);
            String imgUrl = new String(info._img_url);

            QRomLog.d("QQAuthHelper",
                    "account is : " + account
                            + ", UIN is : " + info._uin
                            + ", nick is : " + info._nick
                            + ", face is : " + imgUrl);

            if (helper.mQQLoginListener != null) {
                helper.mQQLoginListener.onHeadImgUrlGet(imgUrl);
            }

            // Only login types 2 and 0 are overwritten, and both are saved as type 0.
            if (AccountManager.getInstance().getLoginAccountType() == 2
                    || AccountManager.getInstance().getLoginAccountType() == 0) {
                AccountManager.getInstance().saveAccount(0, account, a2);
            }
        } else {
            helper.handleQQLoginFail(errMsg.getMessage());
        }

    }

    /**
     * There is no errCode check here, so success depends only on whether an A2 ticket with a
     * signature is present.
     */
    @Override
    public final void OnGetStWithoutPasswd(String account, long appid,
            long dwSrcAppid, int dwMainSigMap, long tmpUin,
            WUserSigInfo tmpUserSigInfo, int errCode, ErrMsg errMsg) {
        QRomLog.d("QQAuthHelper", "refresh a2, OnGetStWithoutPasswd");

        Ticket _stWeb = WtloginHelper.GetUserSigInfoTicket(tmpUserSigInfo, WtloginHelper.SigType.WLOGIN_A2);
        if (_stWeb == null || _stWeb._sig == null) {
            QRomLog.e("QQAuthHelper", "OnGetStWithoutPasswd, ticket or ticket._sig is null");
            helper.handleRelogin();
            return;
        }
        String a2 = util.buf_to_string(_stWeb._sig);

        WloginSimpleInfo info = new WloginSimpleInfo();
        helper.mWtLoginHelper.GetBasicUserInfo(account, info);
        String imgUrl = new String(info._img_url);

        QRomLog.d("QQAuthHelper", "imgUrl is : " + imgUrl);

        if (helper.mQQLoginListener != null) {
            helper.mQQLoginListener.onHeadImgUrlGet(imgUrl);
        }

        if (AccountManager.getInstance().getLoginAccountType() == 2
                    || AccountManager.getInstance().getLoginAccountType() == 0) {
                AccountManager.getInstance().saveAccount(0, account, a2);

        }

        // Runs even when the account type prevented the save above.
        AccountManager.getInstance().notifyQQRefreshToken();

    }

}
