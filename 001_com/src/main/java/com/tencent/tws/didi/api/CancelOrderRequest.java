/*
 * Reuses PostOrderRequest's postOrder path, plain response and parsing, logging under its own tag.
 */
package com.tencent.tws.didi.api;

public final class CancelOrderRequest extends PostOrderRequest{

    @Override
    protected final String getTag() {
        return "CancelOrder";
    }

    public CancelOrderRequest(String json){
        super(json);
    }
}
