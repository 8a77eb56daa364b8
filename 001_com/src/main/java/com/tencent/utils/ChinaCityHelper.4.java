package com.tencent.utils;

import android.text.TextUtils;
import com.tencent.tws.framework.global.GlobalObj;

public class ChinaCityHelper {

    /**
     * A null argument is appended as the text "null".
     */
    public static String toUserSetCity(String Province,String City,String Area) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Province); // province
        buffer.append(",");
        buffer.append(City); // city
        buffer.append(",");
        buffer.append(Area); // area
        return buffer.toString();
    }

    private String getString(int id) {
        return GlobalObj.g_appContext.getString(id);
    }
    public static class City {
        public final String province;

        public final String city;

        /** may be null if no county is set */
        public final String area;

        /** indexing properties city name py */
        public final String city_py;

        /** indexing properties city name pinyin */
        public final String city_pinyin;

        /** indexing properties county name py */
        public final String area_py;

        /** indexing properties county name pinyin */
        public final String area_pinyin;

        public City(String province, String city, String city_py, String city_pinyin) {
            this(province, city, city_py, city_pinyin, null, null, null);
        }

        public City(String province, String city, String city_py, String city_pinyin, String area,
                String area_py, String area_pinyin) {
            super();
            this.province = province;
            this.city = city;
            this.area = area;
            this.city_py = city_py;
            this.city_pinyin = city_pinyin;
            this.area_py = area_py;
            this.area_pinyin = area_pinyin;
        }

        public City(String province, String city, String area) {
            this(province, city, null, null, area, null, null);
        }

        public boolean match(String searchText) {
            boolean ret = false;
            // The first character alone picks the mode. A CJK character searches the Chinese
            // names; anything else searches the py/pinyin fields. An empty query always gives
            // false.
            if (!TextUtils.isEmpty(searchText)
                    && isChinese(searchText.charAt(0))) {
                if (!TextUtils.isEmpty(this.area)) {
                    ret = (this.area.contains(searchText));
                } else {
                    ret = (this.city.contains(searchText));
                }
            } else if (!TextUtils.isEmpty(searchText)) {
                // The area is searched only when both of its indexing fields are set; otherwise
                // the city indexing fields are used.
                if (!TextUtils.isEmpty(this.area_py)
                        && !TextUtils.isEmpty(this.area_pinyin)) {
                    ret = (this.area_py.contains(searchText) || this.area_pinyin.contains(searchText));
                } else {
                    ret = (this.city_py.contains(searchText) || this.city_pinyin.contains(searchText));
                }
            }
            return ret;
        }

        /**
         * Empty fields are written as a single space so every saved string has exactly three
         * comma-separated parts. This matters because split(",") drops trailing empty strings, so
         * "A,B," would split into only two parts and restore() would reject it.
         */
        public String save() {
            StringBuilder result = new StringBuilder();
            result.append(!TextUtils.isEmpty(province) ? province : " ").append(",");
            result.append(!TextUtils.isEmpty(city) ? city : " ").append(",");
            result.append(!TextUtils.isEmpty(area) ? area : " ");
            return result.toString();
        }

        /**
         * Returns null for empty input or anything not splitting into exactly three parts,
         * including values that themselves contain a comma. After trimming, a placeholder space
         * becomes "" rather than null.
         */
        public static City restore(String saved) {
            if (!TextUtils.isEmpty(saved)) {
                String[] parts = saved.split(",");
                if (parts != null && parts.length == 3) {
                    return new City(parts[0].trim(), parts[1].trim(), parts[2].trim());
                }
            }
            return null;
        }

        @Override
        public int hashCode() {
            // Fields are added without weighting, and empty or null fields are skipped. Equal
            // objects therefore always hash alike.
            int hash = 0;
            if (!TextUtils.isEmpty(province)) {
                hash += province.hashCode();
            }
            if (!TextUtils.isEmpty(city)) {
                hash += city.hashCode();
            }
            if (!TextUtils.isEmpty(area)) {
                hash += area.hashCode();
            }
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (!(o instanceof City)) {
                return false;
            }
            City other = (City) o;
            return TextUtils.equals(province, other.province) && TextUtils.equals(city, other.city)
                    && TextUtils.equals(area, other.area);
        }

        public String toQueryString() {
            // Parts are joined with no separator, and a null part is appended as the text "null".
            StringBuilder sb = new StringBuilder(48);
            sb.append(province);
            sb.append(city);
            sb.append(area);
            return sb.toString();
        }

        @Override
        public String toString() {
            String result;
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(city)) {
                    result = area + " (" + city + ")";
                } else if (!TextUtils.isEmpty(province)) {
                    result = area + " (" + province + ")";
                } else {
                    result = area;
                }
            } else {
                // With no area, the city is shown even when it is empty.
                if (!TextUtils.isEmpty(province)) {
                    result = city + " (" + province + ")";
                } else {
                    result = city;
                }
            }
            return result;
        }
        public String toSimplegetString(){
            return TextUtils.isEmpty(area) ? city : area;
        }

        /**
         * Besides ideographs, this also accepts CJK punctuation, general punctuation and
         * half/full-width forms, so a full-width Latin letter counts as Chinese here.
         */
        private boolean isChinese(char c) {
            boolean ret = false;
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
            if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                    ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    ||
                    ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                    ||
                    ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
                ret = true;
            }
            return ret;
        }
    }
}
