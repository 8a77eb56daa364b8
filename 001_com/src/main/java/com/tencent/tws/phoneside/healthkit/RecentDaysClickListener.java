/*
 * Click handler for the heart-rate range buttons. A click on the 7-day or 30-day button swaps the
 * two background colours, sets the activity's showWeek flag, and redraws the heart-rate data for 7
 * or 30 days. Clicks from any other view do nothing.
 */
package com.tencent.tws.phoneside.healthkit;

import android.view.View;

import com.tencent.tws.devicemanager.R;

/**
 * 最近N天数据显示,7天与30天切换
 *
 */
final class RecentDaysClickListener implements View.OnClickListener {
	private AboutTencentHealthDataActivity activity;

	RecentDaysClickListener(AboutTencentHealthDataActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.rencent_7days_data:
			// The clicked button takes the not_click colour and the other button takes the click
			// colour.
			activity.days7Button
					.setBackgroundResource(R.color.health_data_heartrate_button_not_click_color);
			activity.days30Button
					.setBackgroundResource(R.color.health_data_heartrate_button_click_color);
			activity.showWeek = true;
			activity.refreshHeartRate(7);
			break;
		case R.id.rencent_30days_data:
			activity.days7Button
					.setBackgroundResource(R.color.health_data_heartrate_button_click_color);
			activity.days30Button
					.setBackgroundResource(R.color.health_data_heartrate_button_not_click_color);
			activity.showWeek = false;
			activity.refreshHeartRate(30);
			break;
		default:
			break;
		}
	}

}
