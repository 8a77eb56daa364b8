/*
 * Resources over a plugin AssetManager that answers name and package-name lookups from its own
 * assets first; on a miss it asks the host context for IDs in the host range and otherwise
 * rethrows NotFoundException with the ID in hex.
 */
package com.tencent.tws.plugin.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class PluginResource extends Resources {
	private Context mBase;
	
	public PluginResource(AssetManager assets, DisplayMetrics metrics, Configuration config,Context base) {
		super(assets, metrics, config);
		mBase=base;
	}
	
	/** 判断是host的资源ID */
	private static boolean isMainResId(int resId){
		// Example: 0x7f010001 >> 24 is 0x7f, so it counts as a host ID; 0x7e010001 >> 24 is 0x7e,
		// so it does not.
		return (resId >> 24) == 0x7f;
	}

	@Override
	public String getResourceName(int resid) throws NotFoundException {
		String name;
		try {
			name = super.getResourceName(resid);
		} catch (NotFoundException e) {
			if (isMainResId(resid)) {
				// The host's Resources resolve the name that the plugin assets lacked.
				name = mBase.getResources().getResourceName(resid);  // 调host的
			} else {
				throw new NotFoundException("Unable to find resource ID #0x"
						+ Integer.toHexString(resid));
			}
		}
		return name;
	}

	@Override
	public String getResourcePackageName(int resid) throws NotFoundException {
		String pkg;
		try {
			pkg = super.getResourcePackageName(resid);
		} catch (NotFoundException e) {
			if (isMainResId(resid)) {
				// For a host-range ID, the host context's package name is given as the owning
				// package.
				pkg = mBase.getPackageName();
			} else {
				throw new NotFoundException("Unable to find resource ID #0x"
						+ Integer.toHexString(resid));
			}
		}
		return pkg;
	}

	
}
