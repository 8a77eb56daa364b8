/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.tencent.tws.api;

/**
 * 服务未绑定异常<br/>
 * 继承自Exception所以必须进行异常捕获<br/>
 */
public class TwsServiceUnbindedException extends Exception {

    private static final long serialVersionUID = 1;

    public TwsServiceUnbindedException(String strMsg) {
        super(strMsg);
    }

}
