/*
 * Lets the user choose how new-message alerts are given: ring, vibrate, or both. The choice is
 * stored through SharePreferUtil as alarm type 1, 2 or 3. init reads the stored type to pre-check
 * the matching radio button, and a RadioGroup listener then writes the new type on each change.
 * The back button only finishes the activity.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.util.SharePreferUtil;

public class AlarmSettingsActivity extends Activity implements View.OnClickListener {

	private ImageView backBtn;
	private TextView titleTxt;
	private Context mContext;
	private RadioButton ringRadio ,vibrateRadio ,ringVibrateRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_settings);

		init();
	}

	private void init() {
		mContext = this;
		backBtn = (ImageView) findViewById(R.id.button_back);
		backBtn.setOnClickListener(this);
		titleTxt = (TextView) findViewById(R.id.textview_title);
		titleTxt.setText("新消息提醒");
		ringRadio = (RadioButton) findViewById(R.id.radio_ring);
		vibrateRadio = (RadioButton) findViewById(R.id.radio_vibrate);
		ringVibrateRadio = (RadioButton) findViewById(R.id.radio_ring_vibrate);

		// A stored type outside 1 to 3 leaves all three buttons unchecked.
		int type = SharePreferUtil.getAlarmType(mContext);
		ringRadio.setChecked(type == 1?true:false);
		vibrateRadio.setChecked(type == 2?true:false);
		ringVibrateRadio.setChecked(type == 3?true:false);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's current checked id rather than the checkedId argument. A
                // cleared selection reports -1, which matches no case, so nothing is written.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.radio_ring:
                        SharePreferUtil.setAlarmType(mContext, 1);
                        break;
                    case R.id.radio_vibrate:
                        SharePreferUtil.setAlarmType(mContext, 2);
                        break;
                    case R.id.radio_ring_vibrate:
                        SharePreferUtil.setAlarmType(mContext, 3);
                        break;
                    default:
                        break;
                }

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_back:
				finish();
				break;
		}
	}
}
