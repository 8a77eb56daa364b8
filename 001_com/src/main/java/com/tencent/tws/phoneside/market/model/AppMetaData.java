/*
 * Holds three values read from a Bundle: a target device string, a companion package name and an
 * integer channel. readFromBundle overwrites all three at once and uses empty strings and -1 for
 * keys that are absent. A null bundle is logged and leaves the current values unchanged. toString
 * prints the three values on separate lines for logging.
 */
package com.tencent.tws.phoneside.market.model;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.util.Log;

@TargetApi(12)
public class AppMetaData {
    private final String TAG = getClass().getSimpleName();
    private final String kEY_TARGET_DEVICE = "target_device";
    String targetDevice = "";
    private final String kEY_COMPANIAN_PACKAGE_NAME = "companian_package_name";
    String companianName = "";
    private final String KEY__CHANNEL = "channel";
    int channel = -1;

    public void readFromBundle(Bundle bundle) {
        if (bundle == null) {
            Log.e(TAG, "bundle is null;");
            return;
        }

        // Bundle.getString with a default value needs API 12, which the TargetApi annotation
        // covers. The default is used when the key is absent or mapped to null.
        targetDevice = bundle.getString(kEY_TARGET_DEVICE, "");
        companianName = bundle.getString(kEY_COMPANIAN_PACKAGE_NAME, "");
        channel = bundle.getInt(KEY__CHANNEL, -1);
    }

    public String getTargetDevice() {
        return targetDevice;
    }

    public void setTargetDevice(String targetDevice) {
        this.targetDevice = targetDevice;
    }

    public String getCompanianName() {
        return companianName;
    }

    public void setCompanianName(String companianName) {
        this.companianName = companianName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return String.format("target_device: %s\ncompanianName: %s\nchannel: %d", targetDevice, companianName,
                channel);
    }
}
