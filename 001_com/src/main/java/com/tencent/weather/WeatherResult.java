/*
 * Turns a weather response packet into an array of WeatherInfo objects, and also holds a
 * response's time, status and raw bytes. parse decodes the bytes, maps each QubeWeather entry
 * through toWeatherInfo with the response's city name, then sorts the array with WeatherManager's
 * day comparator.
 */
package com.tencent.weather;

import OPT.QubeWeather;
import OPT.QubeWeatherRes;

import android.util.Log;

import com.tencent.tws.api.WeatherInfo;
import com.tencent.weather.remote.WupPacketBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class WeatherResult {

    /**
     * Each stays at -1 or null until its setter is called.
     */
    private long time = -1;
    private int status = -1;
    private byte[] rawData = null;

    /**
     * Day fields are copied across directly, and night fields come from the entry's stDetail
     * sub-object.
     */
    public static WeatherInfo toWeatherInfo(QubeWeather data, String cityName) {
        WeatherInfo weatherInfo = new WeatherInfo();

        weatherInfo.mCityName = cityName;
        weatherInfo.mMinT = data.sMinT;
        weatherInfo.mMaxT = data.sMaxT;
        weatherInfo.mDay = data.sTim;
        weatherInfo.mDayWeatherDesc = data.sDweather;
        weatherInfo.mDayWind = data.sWind;
        weatherInfo.mDayWindPower = data.sWindPower;
        weatherInfo.mWeek = data.sWeek;
        weatherInfo.mLunarYear = data.sLunarYear;
        weatherInfo.mDayWeatherIndex = data.sDWeaIndex;
        // The three parts are joined with single spaces, so "Sunny", "NE" and "3" give "Sunny NE
        // 3".
        weatherInfo.mWeatherDescription = data.sDweather + " "
                + data.sWind + " " + data.sWindPower;
        // The query time is the current clock when the packet is converted, not a value taken from
        // the packet.
        weatherInfo.mQueryTime = System.currentTimeMillis();
        weatherInfo.mAQIDes = data.sAQIDes;
        weatherInfo.mAQI = data.sAQI;
        weatherInfo.mPm25 = data.sPm25;
        weatherInfo.mSunDown = data.sSunDown;
        weatherInfo.mSunUp = data.sSunUp;
        weatherInfo.mHoliday = data.sHoliday;
        weatherInfo.mNewCurT = data.sNewCurT;
        weatherInfo.mClothing = data.sClothing;
        weatherInfo.mNightWindPower = data.stDetail.sNightWindPower;
        weatherInfo.mNightWind = data.stDetail.sNightWind;
        weatherInfo.mNightWeatherDesc = data.stDetail.sNightWeather;
        // Appending an empty string turns the numeric night index into text, so 7 becomes "7".
        weatherInfo.mNightWeatherIndex = data.stDetail.nNightWeaIndex + "";
        Log.i("-->WeatherInfo ", weatherInfo.toString());
        return weatherInfo;
    }

    public static WeatherInfo[] parse(byte[] data) {
        QubeWeatherRes resp = (QubeWeatherRes) WupPacketBuilder.parseResponse(data, "stRsp");
        if(resp != null) {
            String cityName = resp.getSCityStr();
            ArrayList<QubeWeather> arrWeather = resp.getVcQubeWeather();
            if(arrWeather != null && !arrWeather.isEmpty()) {
                WeatherInfo[] weatherInfos = new WeatherInfo[arrWeather.size()];
                for(int i = 0; i < arrWeather.size(); i++) {
                    weatherInfos[i] = WeatherResult.toWeatherInfo(arrWeather.get(i), cityName);
                }
                // The sort runs in place after every slot is filled, so the comparator never sees
                // a null entry.
                Arrays.sort(weatherInfos, new WeatherManager.DayComparator());
                return weatherInfos;
            }
        }

        // Null comes back both when nothing decodes and when the forecast list is empty, so
        // callers get null and never an empty array.
        return null;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }


}
