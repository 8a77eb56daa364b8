/*
 * Holds one weather report for a city as a Parcelable value object, so it can be passed between
 * Android components. Every field is a public String except mQueryTime, which is a long. The
 * public constructor, or the static factory that forwards to it, fills all fields at once.
 * writeToParcel writes the fields in one fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Adding, removing or reordering a field
 * therefore means changing both methods identically, or every later value is read into the wrong
 * field.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherInfo implements Parcelable {
    /**
     * Weather category codes numbered 0 to 16. Nothing in this class converts between these ints
     * and the String index fields, so any mapping is left to callers.
     */
    public static final int INDEX_SUNNY = 0;
    public static final int INDEX_CLOUDY = 1;
    public static final int INDEX_OVERCAST = 2;
    public static final int INDEX_LIGHT_RAIN = 3;
    public static final int INDEX_MODERATE_RAIN = 4;
    public static final int INDEX_HEAVY_RAIN = 5;
    public static final int INDEX_RAIN_STORM = 6;
    public static final int INDEX_THUNDER_SHOWER = 7;
    public static final int INDEX_SHOWER = 8;
    public static final int INDEX_SLIGHT_SNOW = 9;
    public static final int INDEX_SNOW = 10;
    public static final int INDEX_HEAVY_SNOW = 11;
    public static final int INDEX_BLIZZARD = 12;
    public static final int INDEX_FOG = 13;
    public static final int INDEX_DUST = 14;
    public static final int INDEX_RAIN_AND_SNOW = 15;
    public static final int INDEX_TYPHOON = 16;

    public String mCityName;
    public String mMaxT;
    public String mMinT;
    // 天气code以字符串存储
    public String mDayWeatherIndex;
    public String mDayWeatherDesc;
    public String mDayWind;
    public String mDayWindPower;
    public String mWeatherDescription;
    public String mDay;
    public String mWeek;
    public String mLunarYear;
    /**
     * The only non-String field. It is parceled with writeLong rather than writeString, and the
     * no-argument constructor leaves it at 0.
     */
    public long mQueryTime;
    public String mAQIDes;
    public String mAQI;

    public String mHoliday;
    public String mNewCurT;
    public String mClothing;
    public String mSunUp;
    public String mSunDown;

    public String mPm25;

    /**
     * The night fields mirror the day fields above and are set and parceled the same way.
     */
    public String mNightWeatherIndex;
    public String mNightWeatherDesc;
    public String mNightWind;
    public String mNightWindPower;

    /**
     * Passes its arguments unchanged, in the same order, to the public constructor. Every argument
     * except mQueryTime is a String, so swapping two of them still compiles and silently fills the
     * wrong fields.
     */
    public static WeatherInfo createWeatherInfo(String mNightWindPower, String mNightWind,
            String mNightWeatherDesc, String mNightWeatherIndex, String mPm25, String mSunDown,
            String mSunUp, String mClothing, String mNewCurT, String mHoliday, String mCityName,
            String mMaxT, String mMinT, String mWeatherIndex, String mWeather, String mWind,
            String mWindPower, String mWeatherDescription, String mDay,  String mWeek,
            String mLunarYear, long mQueryTime, String mAQIDes, String mAQI) {
        WeatherInfo oInfo=new WeatherInfo(mNightWindPower,  mNightWind,
                 mNightWeatherDesc,  mNightWeatherIndex,  mPm25,  mSunDown,
                mSunUp,  mClothing,  mNewCurT,  mHoliday,  mCityName,  mMaxT,  mMinT,
                 mWeatherIndex,  mWeather,  mWind,  mWindPower,  mWeatherDescription,
                 mDay,   mWeek,  mLunarYear,  mQueryTime,  mAQIDes,  mAQI);
        return oInfo;
    }
    
    /**
     * Leaves every String field null and mQueryTime at 0, so callers must assign the public fields
     * directly.
     */
    public WeatherInfo() {

    }

    /**
     * The parameter order starts with the night fields and does not follow the field declaration
     * order. The parameters mWeatherIndex, mWeather, mWind and mWindPower fill mDayWeatherIndex,
     * mDayWeatherDesc, mDayWind and mDayWindPower.
     */
    public WeatherInfo(String mNightWindPower, String mNightWind, String mNightWeatherDesc,
            String mNightWeatherIndex, String mPm25, String mSunDown, String mSunUp,
            String mClothing, String mNewCurT, String mHoliday, String mCityName, String mMaxT,
            String mMinT, String mWeatherIndex, String mWeather, String mWind, String mWindPower,
            String mWeatherDescription, String mDay,  String mWeek,
                    String mLunarYear, long mQueryTime, String mAQIDes,String mAQI) {
        this.mNightWindPower = mNightWindPower;
        this.mNightWind = mNightWind;
        this.mNightWeatherDesc = mNightWeatherDesc;
        this.mNightWeatherIndex = mNightWeatherIndex;
        this.mPm25 = mPm25;
        this.mSunDown = mSunDown;
        this.mSunUp = mSunUp;
        this.mClothing = mClothing;
        this.mNewCurT = mNewCurT;
        this.mHoliday = mHoliday;
        this.mCityName = mCityName;
        this.mMaxT = mMaxT;
        this.mMinT = mMinT;
        this.mDayWeatherIndex = mWeatherIndex;
        this.mDayWeatherDesc = mWeather;
        this.mDayWind = mWind;
        this.mDayWindPower = mWindPower;
        this.mWeatherDescription = mWeatherDescription;
        this.mDay = mDay;
        this.mWeek = mWeek;
        this.mLunarYear = mLunarYear;
        this.mQueryTime = mQueryTime;
        this.mAQIDes = mAQIDes;
        this.mAQI = mAQI;

    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, with readLong at the same
     * position as writeLong. The parcel's null marker restores a null String as null.
     */
    private WeatherInfo(Parcel source) {
        mNightWindPower = source.readString();
        mNightWind = source.readString();
        mNightWeatherDesc = source.readString();
        mNightWeatherIndex = source.readString();
        mPm25 = source.readString();
        mSunDown = source.readString();
        mSunUp = source.readString();
        mClothing = source.readString();
        mNewCurT = source.readString();
        mHoliday = source.readString();
        mCityName = source.readString();
        mMaxT = source.readString();
        mMinT = source.readString();
        mDayWeatherIndex = source.readString();
        mDayWeatherDesc = source.readString();
        mDayWind = source.readString();
        mDayWindPower = source.readString();
        mWeatherDescription = source.readString();
        mDay = source.readString();
        mWeek = source.readString();
        mLunarYear = source.readString();
        mQueryTime = source.readLong();
        mAQIDes = source.readString();
        mAQI = source.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. A null String is written with the parcel's null marker, so
     * it reads back as null rather than failing.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNightWindPower);
        dest.writeString(mNightWind);
        dest.writeString(mNightWeatherDesc);
        dest.writeString(mNightWeatherIndex);
        dest.writeString(mPm25);
        dest.writeString(mSunDown);
        dest.writeString(mSunUp);
        dest.writeString(mClothing);
        dest.writeString(mNewCurT);
        dest.writeString(mHoliday);
        dest.writeString(mCityName);
        dest.writeString(mMaxT);
        dest.writeString(mMinT);
        dest.writeString(mDayWeatherIndex);
        dest.writeString(mDayWeatherDesc);
        dest.writeString(mDayWind);
        dest.writeString(mDayWindPower);
        dest.writeString(mWeatherDescription);
        dest.writeString(mDay);
        dest.writeString(mWeek);
        dest.writeString(mLunarYear);
        // This single long sits between mLunarYear and mAQIDes, and the reading side must keep it
        // there.
        dest.writeLong(mQueryTime);
        dest.writeString(mAQIDes);
        dest.writeString(mAQI);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. It only delegates to the
     * private constructor.
     */
    public static final Parcelable.Creator<WeatherInfo> CREATOR =
            new Parcelable.Creator<WeatherInfo>() {
                public WeatherInfo createFromParcel(Parcel source) {
                    return new WeatherInfo(source);
                }

                // The array returned has the requested size and holds only null entries.
                public WeatherInfo[] newArray(int size) {
                    return new WeatherInfo[size];
                }
            };

    /**
     * Prints all 24 fields, in a different order from the parcel layout. A null field appears as
     * the text "null" because of string concatenation.
     */
    @Override
    public String toString() {
        return "WeatherInfo [mCityName=" + mCityName + ", mMaxT=" + mMaxT + ", mMinT=" + mMinT
                + ", mDayWeatherIndex=" + mDayWeatherIndex + ", mDayWeatherDesc=" + mDayWeatherDesc
                + ", mDayWind=" + mDayWind + ", mDayWindPower=" + mDayWindPower
                + ", mWeatherDescription=" + mWeatherDescription + ", mDay=" + mDay + ", mWeek="
                + mWeek + ", mLunarYear=" + mLunarYear + ", mQueryTime=" + mQueryTime + ", mAQIDes="
                + mAQIDes + ", mAQI=" + mAQI + ", mHoliday=" + mHoliday + ", mNewCurT=" + mNewCurT
                + ", mClothing=" + mClothing + ", mSunUp=" + mSunUp + ", mSunDown=" + mSunDown
                + ", mPm25=" + mPm25 + ", mNightWeatherIndex=" + mNightWeatherIndex
                + ", mNightWeatherDesc=" + mNightWeatherDesc + ", mNightWind=" + mNightWind
                + ", mNightWindPower=" + mNightWindPower + "]";
    }

}
