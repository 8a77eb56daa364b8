/*
 * Handles three message codes for the account manager: saving the head image from a URL with a
 * bounded retry, running a token refresh, and copying WeChat login credentials from a text file
 * into the manager's shared preferences. Each case reads or updates state held on AccountManager,
 * such as the retry counter, the preferences and the account type. Returning false makes Handler
 * also run its own handleMessage after this callback.
 */
package com.tencent.tws.phoneside.business;

import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.phoneside.lookup.BitmapScaler;
import com.tencent.tws.util.Const;
import com.tencent.tws.util.FileUtils;

import qrom.component.log.QRomLog;

final class AccountHandlerCallback implements Handler.Callback {
    private AccountManager manager;

    AccountHandlerCallback(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {

        // Code 1 expects msg.obj to be the head image URL as a String; any other type throws
        // ClassCastException.
        case 1: {
            QRomLog.d("AccountManager", "getAndSaveHeadImg");
            String headUrl = (String) msg.obj;
            if (TextUtils.isEmpty(headUrl)) {
                QRomLog.e("AccountManager", "getAndSaveHeadImg, headimgUrl is empty");
            } else {
                boolean bPullSuc = BitmapScaler.saveUrlToFile(headUrl, Const.ACCOUNT_HEAD_IMG_DIR, AccountManager.headImgFileName);
                if (!bPullSuc) {
                    QRomLog.e("AccountManager", "getAndSaveHeadImgFail, retry");

                    // The retry counter lives on the manager and is raised before the limit check.
                    // Starting from 0, failures 1 to 3 each call pullHeadImg again, and the fourth
                    // failure stops, giving at most four attempts.
                    manager.headImgRetryTimes++;

                    QRomLog.d("AccountManager", "retryToPullHeadImg, m_iRetryTimesOfPullHeadImg is : " + manager.headImgRetryTimes);
                    if (manager.headImgRetryTimes > 3) {
                        QRomLog.d("AccountManager", "retryToPullHeadImg, reach the max retry times : " + String.valueOf(3));
                    } else {
                        manager.pullHeadImg(headUrl);
                    }
                } else {
                    // On success the URL is written with commit, which is synchronous, before the
                    // saved file's path is pushed.
                    Editor editor = manager.prefs.edit();
                    editor.putString("sp_key_headimg_url", headUrl);
                    editor.commit();

                    PushHeadImgHandler.getInstance().pushAccountAndHeadImg(AccountManager.getHeadImgPath());

                }
            }
        }
            break;
        case 2: {
            manager.refreshToken();
        }
            break;
        case 3: {
            // Only account type 1 goes on to the WeChat file copy; any other type is logged and
            // ignored.
            if (manager.getAccountType() != 1) {
                QRomLog.d("AccountManager", "handleCopyWXAccountFileToSP, this is not login wx, ignore");
            } else {
                String loginRecvMsgOpenId = manager.getMsgIdOfLogin();
                if (TextUtils.isEmpty(loginRecvMsgOpenId)) {
                    QRomLog.d("AccountManager", "handleCopyWXAccountFileToSP, loginRecvMsgOpenId is empty");
                } else {
                    // The file name is the login message open id plus ".txt", placed in the WeChat
                    // login directory.
                    String filePath = AccountManager.wechatLoginDir + loginRecvMsgOpenId + ".txt";
                    if (!FileUtils.isFileExist(filePath)) {
                        QRomLog.e("AccountManager", "handleCopyWXAccountFileToSP err, file not exist");
                    } else {
                        byte[] bytes = FileUtils.getBytes(filePath);
                        if (bytes != null) {
                            // The bytes are decoded with the platform default charset.
                            String allInfo = new String(bytes);
                            // The content must hold at least five ';'-separated fields: access
                            // token, integer expire-in, refresh token, open id and scope. Fewer
                            // fields throw ArrayIndexOutOfBoundsException, and a non-numeric
                            // second field throws NumberFormatException, before the file is
                            // deleted.
                            String[] infoArray = allInfo.split(";");
                            String atoken_of_file = infoArray[0];
                            int expireIn_of_file = Integer.parseInt(infoArray[1]);
                            String rtoken_of_file = infoArray[2];
                            String openId_of_file = infoArray[3];
                            String scope_of_file = infoArray[4];

                            Editor editor = manager.prefs.edit();
                            editor.putString("sp_wx_key_atoken", atoken_of_file);
                            editor.putInt("sp_wx_key_expire_in", expireIn_of_file);
                            editor.putString("sp_wx_key_rtoken", rtoken_of_file);
                            editor.putString("sp_wx_key_openid", openId_of_file);
                            editor.putString("sp_wx_key_scope", scope_of_file);
                            editor.commit();

                        }
                        // The file is deleted even when getBytes returns null, so a later message
                        // will not find it.
                        FileUtils.deleteFile(filePath);
                    }
                }
            }
        }
            break;
        }

        return false;
    }

}
