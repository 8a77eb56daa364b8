/*
 * Carries one health-data answer across processes: the reqId it answers, a result type and a list
 * of Health records. The manager's receiver reads it from a broadcast extra and routes it by
 * reqId. A reqId of REQID_HEART_RATE_BROADCAST sends it to every heart-rate listener instead of
 * one request's listener.
 */
package com.tencent.tws.api.healthkit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HealthKitResponse implements Parcelable {

    public static final int REQID_STEP_COUNTER_BROADCAST = -3;
    public static final int REQID_HEART_RATE_BROADCAST = -4;
    public long reqId = 0;
    public int resultType = 0;
    public List<Health> datas = null;

    /**
     * Starts with an empty list so that readFromParcel has a list to fill.
     */
    public HealthKitResponse() {
        datas = new ArrayList<Health>();
    }

    /**
     * Keeps the given list as is; a null list leaves datas null, which toString tolerates.
     */
    public HealthKitResponse(long reqId, int resultType, List<Health> data) {
        this.reqId = reqId;
        this.resultType = resultType;
        this.datas = data;
    }

    public long getReqId() {
        return reqId;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public List<Health> getData() {
        return datas;
    }

    public void setData(List<Health> data) {
        this.datas = data;
    }

    /**
     * SUC is the code the manager's receiver passes to listeners along with every response.
     */
    public final static int SUC = 0;
    public final static int FAIL_WITH_NO_CONTENT = 1;

    public HealthKitResponse(Parcel source) {
        this();
        readFromParcel(source);
    }

    /**
     * Reads fields in the order writeToParcel writes them: long reqId, int resultType, then the
     * typed list. Changing one order without the other corrupts every field after the change.
     */
    private void readFromParcel(Parcel source) {
        reqId = source.readLong();
        resultType = source.readInt();
        source.readTypedList(datas, Health.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(reqId);
        dest.writeInt(resultType);
        dest.writeTypedList(datas);
    }
    
    public static final Parcelable.Creator<HealthKitResponse> CREATOR = new Parcelable.Creator<HealthKitResponse>() {

        @Override
        public HealthKitResponse createFromParcel(Parcel source) {
            return new HealthKitResponse(source);
        }

        @Override
        public HealthKitResponse[] newArray(int size) {
            return new HealthKitResponse[size];
        }

    };

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HealthKitResponse[");
        builder.append("reqId:").append(this.reqId);
        builder.append(", resultType:").append(this.resultType);
        if (this.datas != null) {
            for(int i = 0; i < datas.size(); i++) {
                builder.append(", data[" + i + "]:").append(datas.get(i).toString());
            }
        }
        builder.append("]");
        return builder.toString();
    }

}
