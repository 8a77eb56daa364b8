/*
 * Performs a click from the my-watch fragment after a delay, turning a view id into a screen
 * launch. The task is dropped if a newer click has since replaced its id in the fragment's
 * lastRequestType, so only the latest click takes effect. It is also dropped if the fragment is no
 * longer resumed, so nothing starts from a screen the user has left. A type 2 click with both a
 * url and a title opens a web page. Every other click is routed by view id, and most routes also
 * count a statistic before starting their activity.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.notification.NewNotifyActivity;
import com.tencent.tws.phoneside.AboutTencentOSWatchActivity;
import com.tencent.tws.phoneside.ActivityWatchManageActivity;
import com.tencent.tws.phoneside.healthkit.AboutTencentHealthDataActivity;
import com.tencent.tws.phoneside.my.app.MyAppActivity;
import com.tencent.tws.phoneside.my.watchface.MyWatchfaceActivity;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

final class DelayedClickTask implements Runnable
{
	private int clickId;
	private int clickType;
	private String webUrl;
	private String webTitle;
	private MyWatchFragment fragment;
	DelayedClickTask(MyWatchFragment fragment, int clickId, int clickType, String webUrl, String webTitle)
	{
		super();
		this.fragment = fragment;
		this.clickId = clickId;
		this.clickType = clickType;
		this.webUrl = webUrl;
		this.webTitle = webTitle;
	}

	@Override
	public void run()
	{
		// If the user tapped another item after this task was posted, lastRequestType holds that
		// newer id and this stale task ends without acting.
		if (clickId != fragment.lastRequestType)
		{
			QRomLog.w("MyWatchFragment", "nTempId " + clickId + " !=  m_nCurDelayHandleClickId " + fragment.lastRequestType);
			return;
		}

		// A task posted before the fragment paused would otherwise launch a screen over whatever
		// the user has moved to.
		if (!fragment.isResumed())
		{
			QRomLog.w("MyWatchFragment", "MyWatchFragment is not on resume state, id is " + clickId);
			return;
		}

		// click type 2: open the given url in a web page
		if (clickType == 2 && !TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(webTitle))
		{
			// If the url or the title is empty, a type 2 click skips this branch and is handled by
			// view id like any other click.
			QRomLog.d("MyWatchFragment", "delayHandleClick, clickType is CLICK_TYPE_JUMP_TO_WEBVIEW，"
					+ " webUrl is " + webUrl);
			Navigation.startWebActivity(fragment.getActivity(), webUrl, webTitle, WebActivity.class);
			return;
		}

		// Each case reports its counter key before launching, except the health data entry, which
		// only starts its activity. Ids not listed here do nothing.
		switch (clickId) {
		case R.id.my_watchface_layout:
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_7");

			fragment.startActivity(new Intent(fragment.getActivity(), MyWatchfaceActivity.class));
			break;

		case R.id.my_app_layout:
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_8");
			fragment.startActivity(new Intent(fragment.getActivity(), MyAppActivity.class));
			break;

		case R.id.notify_mgr_layout:
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_9");
			fragment.startActivity(new Intent(fragment.getActivity(), NewNotifyActivity.class));
			break;
		case R.id.watch_manage:
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_10");
			fragment.startActivity(new Intent(fragment.getActivity(), ActivityWatchManageActivity.class));
			break;
		case R.id.about_tencentos_watch:
			QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_11");
			fragment.startActivity(new Intent(fragment.getActivity(), AboutTencentOSWatchActivity.class));
			break;
		case R.id.about_health_data:
			fragment.startActivity(new Intent(fragment.getActivity(), AboutTencentHealthDataActivity.class));
			break;
		default:
			break;
		}
	}
}
