package com.tencent.tws.qrom.support.v4.app;

/**
 * The kit's fragment: the support library's one.
 */
public class Fragment extends android.support.v4.app.Fragment {
}
