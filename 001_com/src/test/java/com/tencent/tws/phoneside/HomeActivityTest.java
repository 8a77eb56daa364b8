/*
 * Brings up the home screen the way a returning user reaches it. With a stored last-connected
 * address, a login and a pairing mark, the launcher finishes and starts HomeActivity. One test
 * walks the pager's pages through the support FragmentManager. The other adds an ActionBar tab and
 * checks that its listener's add is committed through the framework fragment manager.
 */
package com.tencent.tws.phoneside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.fragments.AppStoreFragment;
import com.tencent.tws.phoneside.fragments.MyWatchFragment;
import com.tencent.tws.phoneside.fragments.WatchFaceStoreFragment;
import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.support.v4.view.ViewPager;
import com.tencent.tws.start.Start;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The launcher forwards a user who paired a watch before to the home screen and its three pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeActivityTest {

	@Test
	public void pairedUserGoesHomeToThreePages() throws Exception {
		HomeActivity home = openHome();
		FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.pager)).getAdapter();
		Class<?>[] pages = new Class<?>[adapter.getCount()];
		for (int i = 0; i < pages.length; i++) {
			// page i is the fragment that FragmentPagerAdapter tagged for it
			Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
			// Every page, not only the current one, must be added and have made its view.
			assertTrue(page.isAdded() && page.getView() != null);
			// getItem(i) must return the same instance that the manager holds, not a new fragment,
			// so listeners set on one page reach that page.
			assertSame("the page listeners reach another page", page, adapter.getItem(i));
			pages[i] = page.getClass();
		}
		// The pages must come in this order: my watch, watch-face store, app store.
		assertEquals(Arrays.asList(MyWatchFragment.class, WatchFaceStoreFragment.class, AppStoreFragment.class), Arrays.asList(pages));
	}

	@Test
	public void aTabListenerSwapsFragmentsThroughTheTransactionItIsGiven() throws Exception {
		HomeActivity home = openHome();
		// A framework android.app.Fragment, not a support one, because the TabListener is handed
		// an android.app.FragmentTransaction.
		android.app.Fragment page = new android.app.Fragment();
		ActionBar bar = home.getQromActionBar();
		ActionBar.Tab tab = bar.newTab().setText("more").setTabListener(new ActionBar.TabListener() {
			public void onTabSelected(ActionBar.Tab t, FragmentTransaction ft) {
				ft.add(page, "more");
			}

			public void onTabUnselected(ActionBar.Tab t, FragmentTransaction ft) {
			}

			public void onTabReselected(ActionBar.Tab t, FragmentTransaction ft) {
			}
		});
		bar.addTab(tab);

		bar.setSelectedNavigationItem(tab.getPosition());
		// Selecting the tab runs onTabSelected, and flushing the framework manager commits the add
		// at once so isAdded can be checked.
		home.getFragmentManager().executePendingTransactions();

		assertTrue(page.isAdded());
	}

	private static HomeActivity openHome() throws Exception {
		// the watch's address, which DevMgr stored when the watch last connected (read at the start)
		Application app = Start.startApp(a -> a.getSharedPreferences("LastConDev", Context.MODE_PRIVATE).edit()
				.putString("Address", "00:11:22:AA:BB:CC").commit());
		JobGates.loggedIn();
		JobGates.watchPairedOnce();
		Activity launcher = Start.open(Start.launcherIntent(app));
		assertTrue(launcher.isFinishing());
		// The launcher must finish, and its next started activity must be HomeActivity, or the
		// cast fails.
		return (HomeActivity) Start.open(shadowOf(launcher).getNextStartedActivity());
	}
}
