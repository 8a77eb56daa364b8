/*
 * Holds a device's serial number, model and name as an immutable value, with equality over all
 * three and a readable label built from whichever are non-empty.
 */
package com.tencent.utils;

import android.text.TextUtils;

public final class TextTriple {
    public final String serialNumber;
    public final String deviceModel;
    public final String deviceName;

    /**
     * Only serialNumber, deviceModel and deviceName are stored; the other arguments are accepted
     * and discarded.
     */
    private TextTriple(String serialNumber, String deviceModel, String imei, String mobId, String deviceName, String alphaPairingPort, String ext0) {
        this.serialNumber = serialNumber;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
    }

    public TextTriple(String serialNumber, String deviceModel, String deviceName) {
        this(serialNumber, deviceModel, null, null, deviceName, null, null);
    }

    @Override
    public final int hashCode() {
        // Sums the hashes of the non-empty fields and lets int overflow wrap; null and empty both
        // add 0, which stays consistent with equals because equal fields give equal sums.
        int hashcode = 0;
        if (!TextUtils.isEmpty(this.serialNumber)) {
            hashcode = 0 + this.serialNumber.hashCode();
        }

        if (!TextUtils.isEmpty(this.deviceModel)) {
            hashcode += this.deviceModel.hashCode();
        }

        if (!TextUtils.isEmpty(this.deviceName)) {
            hashcode += this.deviceName.hashCode();
        }

        return hashcode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof TextTriple)) {
                return false;
            }

            TextTriple other = (TextTriple) obj;
            // TextUtils.equals is null-safe, so two null fields match, but null and empty do not.
            if (TextUtils.equals(this.serialNumber, other.serialNumber) && TextUtils.equals(this.deviceModel, other.deviceModel) && TextUtils.equals(this.deviceName, other.deviceName)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String toString() {
        // Example: name Phone with model X1 gives Phone (X1); with no model but serial S9 it gives
        // Phone (S9); with no name, model X1 and serial S9 give X1 (S9).
        if (!TextUtils.isEmpty(this.deviceName)) {
            return !TextUtils.isEmpty(this.deviceModel) ? this.deviceName + " (" + this.deviceModel + ")" : (!TextUtils.isEmpty(this.serialNumber) ? this.deviceName + " (" + this.serialNumber + ")" : this.deviceName);
        } else {
            return !TextUtils.isEmpty(this.serialNumber) ? this.deviceModel + " (" + this.serialNumber + ")" : this.deviceModel;
        }
    }
}
