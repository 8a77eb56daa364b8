/*
 * A post-order request that reports a fixed order state, the number 7 as text, and otherwise
 * reuses everything from PostOrder.
 */
package com.tencent.tws.didi.business;

public class CancelOrder extends PostOrder {
	public static final String TAG = "CancelOrder";
	
    @Override
    protected String getTag() {
        return TAG;
    }
	
	public CancelOrder(String paramsInfo){
		super(paramsInfo);
	}

	@Override
	protected String getOrderState() {
		return String.valueOf(7);
	}

}
