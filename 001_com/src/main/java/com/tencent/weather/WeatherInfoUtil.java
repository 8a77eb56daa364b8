/*
 * Turns a weather service reply into WeatherInfo objects. getWeatherInfos unpacks the struct
 * stored under "stRsp" and maps each QubeWeather entry through getWeatherInfo, giving every entry
 * the reply's city name. It then sorts the entries by day with WeatherManager.MyComparator.
 * createWeatherInfos builds a one-entry blank array instead.
 */
package com.tencent.weather;

import OPT.QubeWeather;
import OPT.QubeWeatherRes;

import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.api.WeatherInfo;
import com.tencent.weather.wup.QubeWupDataFactory;

import java.util.ArrayList;
import java.util.Arrays;

public class WeatherInfoUtil {
    public static WeatherInfo[] getWeatherInfos(byte[] respone) {
        WeatherInfo[] data = null;
        JceStruct resData = QubeWupDataFactory.parseWupResponseByFlg(respone, "stRsp");
        // The parsed struct is cast to QubeWeatherRes. A null parse result leaves data null, and
        // so does a missing or empty entry list, so callers get null rather than an empty array.
        QubeWeatherRes weatherRes = (QubeWeatherRes) resData;
        if (weatherRes != null) {
            String cityName = weatherRes.getSCityStr();

            ArrayList<QubeWeather> weatherList = weatherRes.getVcQubeWeather();
            if (weatherList != null && !weatherList.isEmpty()) {
                data = new WeatherInfo[weatherList.size()];
                for (int i = 0; i < weatherList.size(); i++) {
                    data[i] = getWeatherInfo(weatherList.get(i), cityName);
                }
                Arrays.sort(data, new WeatherManager.MyComparator());
            }
        }
        return data;
    }

    public static WeatherInfo[] createWeatherInfos() {
        WeatherInfo[] data = new WeatherInfo[1];
        // Every text field is a single space and the long field is -1, giving one blank entry.
        data[0] = new WeatherInfo(" ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ",
                " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", -1L, " ", " ");
        return data;
    }

    public static WeatherInfo getWeatherInfo(QubeWeather qubeWeather, String cityName) {
        WeatherInfo weatherInfo = new WeatherInfo();
        weatherInfo.mCityName = cityName;
        weatherInfo.mMinT = qubeWeather.sMinT;
        weatherInfo.mMaxT = qubeWeather.sMaxT;
        weatherInfo.mDay = qubeWeather.sTim;
        weatherInfo.mDayWeatherDesc = qubeWeather.sDweather;
        weatherInfo.mDayWind = qubeWeather.sWind;
        weatherInfo.mDayWindPower = qubeWeather.sWindPower;
        weatherInfo.mWeek = qubeWeather.sWeek;
        weatherInfo.mLunarYear = qubeWeather.sLunarYear;
        weatherInfo.mDayWeatherIndex = qubeWeather.sDWeaIndex;
        // Joins day weather, wind and wind power with single spaces; for example "Sunny", "NE" and
        // "3" give "Sunny NE 3".
        weatherInfo.mWeatherDescription = qubeWeather.sDweather + " " + qubeWeather.sWind + " " + qubeWeather.sWindPower;
        // Each entry is stamped with the time it is converted, not a time taken from the reply.
        weatherInfo.mQueryTime = System.currentTimeMillis();
        weatherInfo.mAQIDes = qubeWeather.sAQIDes;
        weatherInfo.mAQI = qubeWeather.sAQI;
        weatherInfo.mPm25 = qubeWeather.sPm25;
        weatherInfo.mSunDown = qubeWeather.sSunDown;
        weatherInfo.mSunUp = qubeWeather.sSunUp;
        weatherInfo.mHoliday = qubeWeather.sHoliday;
        weatherInfo.mNewCurT = qubeWeather.sNewCurT;
        weatherInfo.mClothing = qubeWeather.sClothing;

        // Night fields come from the nested stDetail struct, which must be non-null here.
        weatherInfo.mNightWindPower = qubeWeather.stDetail.sNightWindPower;
        weatherInfo.mNightWind = qubeWeather.stDetail.sNightWind;
        weatherInfo.mNightWeatherDesc = qubeWeather.stDetail.sNightWeather;
        // The int index becomes text through string concatenation, so 7 becomes "7".
        weatherInfo.mNightWeatherIndex = "" + qubeWeather.stDetail.nNightWeaIndex;

        Log.i("-->WeatherInfo ", weatherInfo.toString());
        return weatherInfo;
    }

}
