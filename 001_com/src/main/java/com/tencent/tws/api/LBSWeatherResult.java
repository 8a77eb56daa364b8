/*
 * Holds the weather answer for one request and moves it between processes as a Parcelable. It
 * carries an array of WeatherInfo entries, the request id LbsManager uses to find the waiting
 * listener, and a result code. The array is written with writeTypedArray and rebuilt with
 * WeatherInfo.CREATOR, so WeatherInfo's own parcel layout is part of this one.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LBSWeatherResult implements Parcelable {
	
	/**
	 * Leaves mWeatherInfos null, which then parcels and prints as an absent array.
	 */
	public LBSWeatherResult() {
	}
	
	
	public LBSWeatherResult(WeatherInfo[] weathInfos, long requestId, int errCode) {
		
		mWeatherInfos = weathInfos;
		mRequestId = requestId;
		mResultCode = errCode;
	}
	
	
	/**
	 * Returns the stored array itself, which may be null.
	 */
	public WeatherInfo[] getWeatherInfos() {
		return mWeatherInfos;
	}
	
	
	private WeatherInfo[] mWeatherInfos;
	
	public long mRequestId = 0;
	
	//ErrorCode.
	public int mResultCode = 0;
	
	
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		
		// This order must match the Parcel constructor: typed array, then request id, then result
		// code. A null array is written as absent and read back as null.
		dest.writeTypedArray(mWeatherInfos,flags);
		dest.writeLong(mRequestId);
		dest.writeInt(mResultCode);
	}

	public static final Parcelable.Creator<LBSWeatherResult> CREATOR = new Parcelable.Creator<LBSWeatherResult>() {
		
		@Override
		public LBSWeatherResult[] newArray(int size) {
			return new LBSWeatherResult[size];
		}
		
		@Override
		public LBSWeatherResult createFromParcel(Parcel source) {
			return new LBSWeatherResult(source);
		}
	};
	
	private LBSWeatherResult(Parcel source) {
		
		
		
		mWeatherInfos = source.createTypedArray(WeatherInfo.CREATOR);
		mRequestId = source.readLong();
		mResultCode = source.readInt();
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("LBSWeatherResult[");


		{
			// With a null array nothing is added here, so the text continues straight into the
			// request id part, giving "LBSWeatherResult[, mRequestId:…".
			if (mWeatherInfos != null) 
			{
				for (int i=0; i<mWeatherInfos.length; i++) {
					
					
					sb.append (((i==0) ? ("WeatherInfo:") : ", WeatherInfo")).append(mWeatherInfos[i].toString());
				}
			}			
		}
		
		sb.append(", mRequestId:").append(mRequestId);
		
		sb.append(", mResultCode:").append(mResultCode);
		
		sb.append("]");
		return sb.toString();
	}
}
