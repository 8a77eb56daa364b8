/*
 * Forwards straight to TmsConfigParser.getTmsVersion, so both calls always give the same value.
 */
package qrom.component.statistic.basic.tms;

import android.content.Context;

/**
 * The TMS version under the name that App2RomDataManager calls: TmsConfigParser.
 */
public class TmsUtils {
    public static String getTmsVersion(Context context) {
        return TmsConfigParser.getTmsVersion(context);
    }
}
