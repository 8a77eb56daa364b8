/*
 * Feedback screen that sets its title from R.string.feedback and closes itself when the back
 * button is clicked; clicks on any other id do nothing.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

public class FeedbackActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        final TextView title = (TextView)findViewById(R.id.textview_title);
        title.setText(R.string.feedback);
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.button_back:
            {
                finish();
            }
        }
    }
}
