/*
 * Provides a test screen whose four buttons each overwrite one stored WeChat token with a fixed
 * marker string. Each click handler does the same thing: it picks an account id, either the one
 * used to receive messages or the logged-in one, and loads that account's token record through
 * WeChatOAuthHelper. It then replaces the access or refresh token, writes the record back with
 * saveAccessTokenToFile and shows a toast. The two access-token handlers also update an in-memory
 * copy: the message path patches the helper's cached record, and the login path re-saves the
 * account in AccountManager.
 */
package com.tencent.tws.phoneside.convenientfortest;

import android.app.TwsQromActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WeChatAccessTokenInfo;
import com.tencent.tws.phoneside.business.WeChatOAuthHelper;

import qrom.component.log.QRomLog;

/**
 * access token的相关测试
 * 
 */
public class AccesstokenActivity extends TwsQromActivity implements View.OnClickListener {
    private final String TAG = "AccesstokenActivity";

    private Button btnLoginRToken;

    private Button btnLoginAToken;

    private Button btnMsgRToken;

    private Button btnMsgAtoken;

    private AccountManager accountManager;

    private WeChatOAuthHelper weChatOAuthHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accesstoken_test);
        // Buttons get their listeners before the two helper fields are assigned. This order works
        // because clicks only arrive after onCreate returns, and by then both fields are set.
        initView();
        weChatOAuthHelper = WeChatOAuthHelper.getInstance();
        accountManager = AccountManager.getInstance();
    }

    private void initView() {
        btnLoginRToken = (Button) findViewById(R.id.btn_login_rtoken);
        btnLoginAToken = (Button) findViewById(R.id.btn_login_atoken);
        btnMsgRToken = (Button) findViewById(R.id.btn_msg_rtoken);
        btnMsgAtoken = (Button) findViewById(R.id.btn_msg_atoken);
        btnLoginAToken.setOnClickListener(this);
        btnLoginRToken.setOnClickListener(this);
        btnMsgAtoken.setOnClickListener(this);
        btnMsgRToken.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches on the clicked view's id; any id other than the four buttons falls through
        // and does nothing.
        switch (id) {
            case R.id.btn_login_rtoken:
                setLoginRToken();
                break;
            case R.id.btn_login_atoken:
                setLoginAToken();
                break;
            case R.id.btn_msg_rtoken:
                setMsgRToken();
                break;
            case R.id.btn_msg_atoken:
                setMsgAToken();
                break;
        }
    }

    /**
     * 修改接收消息使用的那个微信账号的access_token
     */
    private void setMsgAToken() {
        // The message-side handlers key the stored record by getRecvMsgIdOfActual, while the
        // login-side handlers use getRecvMsgOpenIdOfLogin, so the two button pairs can change
        // different accounts' files.
        String msgIdOfRecvMsg = accountManager.getRecvMsgIdOfActual();
        QRomLog.i(TAG, "msgIdOfRecvMsg is : " + msgIdOfRecvMsg + ", change its AToken");
        WeChatAccessTokenInfo accessTokenObj = weChatOAuthHelper.getWeChatAccessTokenInfoFromRomFile(msgIdOfRecvMsg);
        accessTokenObj.setM_strAccessToken("a_msg");
        // Besides the file, the helper's cached record gets the same marker, so code reading the
        // cache sees "a_msg" too; this step is skipped when nothing is cached.
        if (weChatOAuthHelper.m_oAccessTokenInfo != null) {
            weChatOAuthHelper.m_oAccessTokenInfo.setM_strAccessToken("a_msg");
        }
        weChatOAuthHelper.saveAccessTokenToFile(msgIdOfRecvMsg, accessTokenObj);
        Toast.makeText(this, "修改收发消息的AToken成功！", Toast.LENGTH_SHORT).show();

    }

    /**
     * 修改接收消息使用的那个微信账号的refresh_token
     */
    private void setMsgRToken() {
        String msgIdOfRecvMsg = accountManager.getRecvMsgIdOfActual();
        QRomLog.i(TAG, "msgIdOfRecvMsg is : " + msgIdOfRecvMsg + ", change its RToken");
        WeChatAccessTokenInfo accessTokenObj = weChatOAuthHelper.getWeChatAccessTokenInfoFromRomFile(msgIdOfRecvMsg);
        // Only the file copy changes here; unlike setMsgAToken, no cached record is patched.
        accessTokenObj.setM_strRefreshToken("r_msg");
        weChatOAuthHelper.saveAccessTokenToFile(msgIdOfRecvMsg, accessTokenObj);
        Toast.makeText(this, "修改收发消息的RToken成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 修改登录的那个微信账号的access_token
     */
    private void setLoginAToken() {
        String msgIdOfLogin = accountManager.getRecvMsgOpenIdOfLogin();
        QRomLog.i(TAG, "msgIdOfLogin is : " + msgIdOfLogin + ", change its AToken");
        WeChatAccessTokenInfo accessTokenObj = weChatOAuthHelper.getWeChatAccessTokenInfoFromRomFile(msgIdOfLogin);
        accessTokenObj.setM_strAccessToken("a_login");
        // The token is set on the object first, so this call passes the new "a_login" value,
        // together with the record's openId, to AccountManager.
        AccountManager.getInstance().saveAccount(1, accessTokenObj.openId(), accessTokenObj.accessToken());
        weChatOAuthHelper.saveAccessTokenToFile(msgIdOfLogin, accessTokenObj);
        Toast.makeText(this, "修改登录账号的AToken成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 修改登录的那个微信账号的refresh_token
     */
    public void setLoginRToken() {
        String msgIdOfLogin = accountManager.getRecvMsgOpenIdOfLogin();
        QRomLog.i(TAG, "msgIdOfLogin is : " + msgIdOfLogin + ", change its RToken");
        WeChatAccessTokenInfo accessTokenObj = weChatOAuthHelper.getWeChatAccessTokenInfoFromRomFile(msgIdOfLogin);
        // Same load, modify and save steps as setMsgRToken, but keyed by the login account id.
        accessTokenObj.setM_strRefreshToken("r_login");
        weChatOAuthHelper.saveAccessTokenToFile(msgIdOfLogin, accessTokenObj);
        Toast.makeText(this, "修改登录账号的RToken成功！", Toast.LENGTH_SHORT).show();
    }
}
