/*
 * Host UI actions that the page triggers through AppJsObject.
 */
package com.tencent.qrom.feedback.web;

public interface IJsActionSupport {
    void closeWindow();

    void topGoBack();

    void goBackHome();

    void showSubmiting();

    void onSubmitFinish();
}
