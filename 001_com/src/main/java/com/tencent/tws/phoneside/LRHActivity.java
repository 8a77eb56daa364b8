/*
 * Shows two buttons for picking left- or right-hand use. A click sends the matching hand type
 * through LRHandMgr and then replaces this screen with HomeActivity.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.business.LRHandMgr;

public class LRHActivity extends Activity implements View.OnClickListener
{
    private final String TAG = "LRHActivity";
    private Button btnLeftHand;
    private Button btnRightHand;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lrh);
        initView();
    }

    private void initView()
    {
        btnLeftHand = (Button)findViewById(R.id.btn_left_hand);
        btnRightHand = (Button)findViewById(R.id.btn_right_hand);

        btnLeftHand.setOnClickListener(this);
        btnRightHand.setOnClickListener(this);
    }

    /**
     * Every click handled here ends in startHomeActivity, even for an id matching neither case.
     * The hand-type request is only fired before navigating; nothing waits for a reply.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_left_hand:
                handleLeftHand();
                break;
            case R.id.btn_right_hand:
                handleRightHand();
                break;
        }
        startHomeActivity();
    }
    private void  handleLeftHand()
    {
        // 0：左手
        LRHandMgr.getInstance().sendSetHandTypeReq(0);
    }
    private void  handleRightHand()
    {
        // 1：右手
        LRHandMgr.getInstance().sendSetHandTypeReq(1);
    }

    /**
     * Calling finish() after startActivity drops this screen from the back stack, so Back from
     * HomeActivity does not return to the hand choice.
     */
    private void startHomeActivity()
    {
        Intent intent = new Intent(LRHActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

}
