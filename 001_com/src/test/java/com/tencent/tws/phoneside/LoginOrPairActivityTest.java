/*
 * Launches the app and checks the login panel. Both login buttons are shown, a login click does
 * nothing while the agreement box is unchecked, and a dialog appears once the box is checked. A
 * GifMovieView built from an attribute set can also be shown inside the panel.
 */
package com.tencent.tws.phoneside;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.widget.GifMovieView;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher shows the login panel, whose login waits for the agreement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginOrPairActivityTest {

	@Test
	public void launcherShowsLoginPanel() throws Exception {
		Activity launcher = Start.launch();
		assertTrue(launcher instanceof LoginOrPairActivity);
		assertTrue(launcher.findViewById(R.id.login_layout).isShown());
		assertTrue(launcher.findViewById(R.id.qq_login).isShown());
		assertTrue(launcher.findViewById(R.id.wechat_login).isShown());
	}

	@Test
	public void loginWaitsForAgreement() throws Exception {
		Activity launcher = Start.launch();
		((CheckBox) launcher.findViewById(R.id.check_protocol)).setChecked(false);
		launcher.findViewById(R.id.qq_login).performClick();
		// No dialog after the click means the unchecked box stopped the login before any next
		// step.
		assertNull(ShadowDialog.getLatestDialog());
		((CheckBox) launcher.findViewById(R.id.check_protocol)).setChecked(true);
		launcher.findViewById(R.id.qq_login).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the next step: QQ is not installed here
	}

	@Test
	public void aGifSetInTheLayoutIsShown() throws Exception {
		Activity launcher = Start.launch();
		// The gif attribute is given as a drawable reference through Robolectric's attribute
		// builder, the way a layout would pass it.
		GifMovieView logo = new GifMovieView(launcher, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.gif, "@drawable/boot_animation").build());
		((ViewGroup) launcher.findViewById(R.id.login_layout)).addView(logo);
		// isShown needs the view and all its ancestors to be visible, so this holds only once the
		// view is attached to the visible panel.
		assertTrue(logo.isShown());
	}
}
