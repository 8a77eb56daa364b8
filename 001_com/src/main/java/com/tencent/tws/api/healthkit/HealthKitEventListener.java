/*
 * Declares two callbacks; neither carries arguments, so implementers receive no event data.
 */
package com.tencent.tws.api.healthkit;

public interface HealthKitEventListener {

    void onAccuracyChanged();

    void onHealthEventChanged();

}
