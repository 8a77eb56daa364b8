/*
 * Stores the extra data a statistics report request carries: the wifi flag, request data type and
 * stat packages, plus optional data from other devices. Each value sits under a string key in the
 * inherited store.
 */
package qrom.component.statistic.basic.report;

import java.util.ArrayList;
import java.util.List;

import qrom.component.wup.QRomWupReqExtraData;

public final class StatReportExtraData extends QRomWupReqExtraData {
    public StatReportExtraData(boolean isWifiReport, int nReqDataType, ArrayList statPackages) {
        addWupReqExtraData("isWifiReport", isWifiReport);
        addWupReqExtraData("reqDataTye", nReqDataType);
        addWupReqExtraData("statPackages", statPackages);
    }

    public final void setOtherDeviceStatDatas(List otherDeviceStatDatas) {
        addWupReqExtraData("otherDeviceStatDatas", otherDeviceStatDatas);
    }

    public final int getReqDataType()  {
        // Reads back what the constructor stored under the same "reqDataTye" key, so both keys
        // must match; the cast fails if that entry is not an Integer.
        return ((Integer)getWupExtraData("reqDataTye")).intValue();
    }
}
