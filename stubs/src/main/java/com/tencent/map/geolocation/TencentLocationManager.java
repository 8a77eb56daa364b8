// Stand-in for the location SDK's manager. A request reports, at once and once, the newest fix that
// Android's LocationManager holds (getLastKnownLocation, so a run can set one), with the address
// that Android's Geocoder finds for it when the request asks for one. Without a fix the listener
// gets an empty location and a nonzero error.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

public class TencentLocationManager {
	/** Error code for "no fix available". */
	private static final int ERROR_NO_FIX = 1;
	private static TencentLocationManager instance;
	private final Context context;

	private TencentLocationManager(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized TencentLocationManager getInstance(Context context) {
		if (instance == null) {
			instance = new TencentLocationManager(context);
		}
		return instance;
	}

	/**
	 * This stub reports once and at once, from the newest last-known fix of any Android provider,
	 * and always returns 0; the location SDK's own manager instead keeps sending fixes to the
	 * listener until removeUpdates is called.
	 */
	public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
		Location fix = lastKnownFix();
		if (fix == null) {
			listener.onLocationChanged(new TencentLocation(0, 0, "", "", "", "", "", ""), ERROR_NO_FIX,
					"no location fix");
			return 0;
		}
		Address a = request.requestLevel >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA ? address(fix) : null;
		listener.onLocationChanged(a == null
				? new TencentLocation(fix.getLatitude(), fix.getLongitude(), "", "", "", "", "", "")
				: new TencentLocation(fix.getLatitude(), fix.getLongitude(), text(a.getCountryName()),
						text(a.getAdminArea()), text(a.getLocality()), text(a.getSubLocality()),
						text(a.getThoroughfare()), text(a.getSubThoroughfare())),
				TencentLocation.ERROR_OK, "OK");
		return 0;
	}

	/** Each request reports once, so there is nothing left to remove. */
	public void removeUpdates(TencentLocationListener listener) {
	}

	private Location lastKnownFix() {
		Location best = null;
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (String provider : lm.getAllProviders()) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			}
		} catch (Exception e) {
			// no location service or no permission: no fix
		}
		return best;
	}

	private Address address(Location fix) {
		try {
			if (Geocoder.isPresent()) {
				List<Address> list = new Geocoder(context, Locale.getDefault())
						.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
				if (list != null && !list.isEmpty()) {
					return list.get(0);
				}
			}
		} catch (Exception e) {
			// no geocoder service: coordinates only
		}
		return null;
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
