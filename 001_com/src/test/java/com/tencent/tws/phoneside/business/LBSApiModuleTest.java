/*
 * Checks the phone's location and weather answers to the watch from end to end under Robolectric.
 * A WatchStandIn sends a request command over WatchLink, the phone computes the reply, and the
 * test reads and decodes it with awaitMessage. fix() sets a GPS fix and also the static address
 * that PhoneGeocoder returns for any coordinates. StandInServer plays the remote weather service:
 * each test registers its canned reply before the watch asks, then reads back the recorded request
 * to check the city string the phone built. The server is started per test instance and stopped in
 * tearDown.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import OPT.QubeWeather;
import OPT.QubeWeatherDetail;
import OPT.QubeWeatherReq;
import OPT.QubeWeatherRes;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.api.LBSWeatherResult;
import com.tencent.tws.api.WeatherInfo;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.proto.GetLocationReq;
import com.tencent.tws.proto.GetLocationResult;
import com.tencent.tws.proto.GetWeatherReq;
import com.tencent.tws.proto.GetWeatherResult;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.weather.WeatherInfoUtil;
import com.tencent.weather.WeatherManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The watch asks the phone for its location (cmd 1000, answer 1001) and for the weather
 * there (cmd 1002, answer 1003, through qubeweatherobj/GetWeatherForQube).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = LBSApiModuleTest.PhoneGeocoder.class)
public class LBSApiModuleTest {
	/**
	 * Caller token sent with every watch request; the location test expects its package name back
	 * in the result's token.
	 */
	private static final TwsCallerToken WATCH_APP = new TwsCallerToken("com.watch.weather", "sig");
	/**
	 * JUnit builds a new instance for each test, so each test gets its own server.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void watchGetsTheFixAndItsAddress() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		// The fix and address are in place before the request, so the phone has a last known
		// location to report.
		fix();

		// 7 is the request id, which the result must echo as lRquestId.
		watch.send(MsgCmdDefine.CMD_LBS_GET_LOCATION, new GetLocationReq(WATCH_APP, 7));

		// Blocks up to WatchLink.TIMEOUT for the result command, then decodes the payload into a
		// fresh GetLocationResult.
		GetLocationResult result = watch.awaitMessage(MsgCmdDefine.CMD_LBS_GET_LOCATION_RESULT, WatchLink.TIMEOUT).read(new GetLocationResult());
		assertEquals(0, result.iResultCode);
		assertEquals(7, result.lRquestId);
		// 22.54 is the latitude set in fix(); the tolerance allows for the double passing through
		// encoding.
		assertEquals(22.54, result.dLatitude, 1e-9);
		// The city is the locality that PhoneGeocoder returns, not a value derived from the
		// coordinates.
		assertEquals("Shenzhen", result.strCity);
		assertEquals("com.watch.weather", result.getOToken().strPkgName);
	}

	@Test
	public void watchGetsTheWeatherOfWhereThePhoneIs() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		fix();
		// The stRsp slot of the reply holds the one sunny day for Shenzhen.
		server.reply("qubeweatherobj", "GetWeatherForQube").put("stRsp", sunnyShenzhen());

		// An empty city string makes the phone use its own geocoded position, as the sCityStr
		// check below shows.
		watch.send(MsgCmdDefine.CMD_LBS_GET_WEATHER, new GetWeatherReq(WATCH_APP, "", 8));

		GetWeatherResult result = watch.awaitMessage(MsgCmdDefine.CMD_LBS_GET_WEATHER_RESULT, WatchLink.TIMEOUT).read(new GetWeatherResult());
		assertEquals(0, result.iResultCode);
		assertEquals(8, result.lRequestId);
		// byteWeatherInfo holds serialized WeatherInfo entries; the canned answer has one day, so
		// index 0 is that day.
		WeatherInfo[] days = WeatherInfoUtil.getWeatherInfos(result.byteWeatherInfo);
		assertEquals("Shenzhen", days[0].mCityName);
		// Joins the weather text, wind direction and wind force fields of the QubeWeather
		// ("Sunny", "NE", "3") with spaces.
		assertEquals("Sunny NE 3", days[0].mWeatherDescription);
		// A timeout of 0 is enough because the result above could only arrive after the request
		// was made.
		UniPacket req = server.awaitRequest("qubeweatherobj", "GetWeatherForQube", 0);
		// Admin area, locality and sublocality are joined with no separator: Guangdong + Shenzhen
		// + Nanshan.
		assertEquals("GuangdongShenzhenNanshan", req.getByClass("stReq", new QubeWeatherReq()).sCityStr);
	}

	@Test
	public void citySetOnASimplifiedChinesePhoneGoesByItsParts() throws Exception {
		// The default locale is JVM-wide, so it is saved here and restored in finally; otherwise
		// it would leak into later tests.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN"));
		try {
			// Only a live link is needed here, because this test calls WeatherManager directly.
			WatchLink.connect();
			server.reply("qubeweatherobj", "GetWeatherForQube").put("stRsp", sunnyShenzhen());

			// Under zh-Hans-CN the comma-separated city is split into its parts and joined with no
			// commas, giving the same string as the location path.
			WeatherManager.getInstance().requestWeatherInfoOnline("Guangdong,Shenzhen,Nanshan",
					new WeatherManager.WeatherInfoListener() {
						@Override
						public void onGetWeatherResult(byte[] rsp) {
						}

						@Override
						public void onGetWeatherFailed(int errorCode) {
						}
					});

			// No reply message marks that the request was sent, so this call waits for it with the
			// full timeout.
			UniPacket req = server.awaitRequest("qubeweatherobj", "GetWeatherForQube", WatchLink.TIMEOUT);
			assertEquals("GuangdongShenzhenNanshan", req.getByClass("stReq", new QubeWeatherReq()).sCityStr);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void offlinePhoneAnswersCode5() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		fix();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A fix is still set, so the code 5 comes from the inactive network and not from a missing
		// location.
		shadowOf(cm).setDefaultNetworkActive(false);

		watch.send(MsgCmdDefine.CMD_LBS_GET_LOCATION, new GetLocationReq(WATCH_APP, 9));
		watch.send(MsgCmdDefine.CMD_LBS_GET_WEATHER, new GetWeatherReq(WATCH_APP, "", 10));

		assertEquals(5, watch.awaitMessage(MsgCmdDefine.CMD_LBS_GET_LOCATION_RESULT, WatchLink.TIMEOUT).read(new GetLocationResult()).iResultCode);
		GetWeatherResult weather = watch.awaitMessage(MsgCmdDefine.CMD_LBS_GET_WEATHER_RESULT, WatchLink.TIMEOUT).read(new GetWeatherResult());
		assertEquals(5, weather.iResultCode);
		// 10 shows that the failure result still echoes the weather request id.
		assertEquals(10, weather.lRequestId);
	}

	@Test
	public void failedWeatherFromTheWatchReachesTheAppBeforeAnyIsSaved() throws Exception {
		WatchStandIn watch = WatchLink.connect();

		// The watch sends a result itself: an empty payload, result code 5 and request id 11, with
		// no fix or server reply set up.
		watch.send(MsgCmdDefine.CMD_LBS_GET_WEATHER_RESULT, new GetWeatherResult(WATCH_APP, new byte[0], 5, 11));

		// The phone rebroadcasts the result to apps under this action, with an LBSWeatherResult in
		// the "Result" extra.
		Intent sent = WatchLink.awaitBroadcast("Action.Tws.LbsGetWeatherResult", WatchLink.TIMEOUT);
		assertEquals(5, ((LBSWeatherResult) sent.getParcelableExtra("Result")).mResultCode);
	}

	/** Android's geocoder of this phone: every Geocoder finds the one address set (Robolectric's keeps one per instance). */
	@Implements(Geocoder.class)
	public static class PhoneGeocoder {
		/**
		 * Static, so every Geocoder instance sees the address that fix() last set; it is null
		 * until fix() runs.
		 */
		static Address address;

		@Implementation
		protected static boolean isPresent() {
			// Reports a geocoder as present, so the phone goes on to reverse-geocode.
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Ignores the coordinates and maxResults and returns a one-element list; that element
			// is null if fix() was never called.
			return Collections.singletonList(address);
		}
	}

	/** The phone's last known fix, and the address that the geocoder finds there. */
	private static void fix() {
		Context app = RuntimeEnvironment.getApplication();
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(22.54);
		location.setLongitude(113.93);
		// Stamped with the current time, so the fix counts as recent.
		location.setTime(System.currentTimeMillis());
		// Makes this location the last known GPS location of the shadowed LocationManager.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		Address address = new Address(Locale.CHINA);
		address.setCountryName("China");
		address.setAdminArea("Guangdong");
		address.setLocality("Shenzhen");
		address.setSubLocality("Nanshan");
		PhoneGeocoder.address = address;
	}

	/** The weather server's answer for Shenzhen: one sunny day. */
	static QubeWeatherRes sunnyShenzhen() {
		QubeWeatherRes res = new QubeWeatherRes();
		res.sCityStr = "Shenzhen";
		// QubeWeather fields are positional; the weather text, wind direction and wind force used
		// in the description sit at positions 6, 8 and 9.
		res.vcQubeWeather = new ArrayList<QubeWeather>(Collections.singletonList(new QubeWeather("1", "30", "24",
				"2017-06-01", "Thu", "Sunny", "", "NE", "3", "", "", "", "27", "", "", "", new QubeWeatherDetail(),
				"", "", "", "")));
		return res;
	}
}
