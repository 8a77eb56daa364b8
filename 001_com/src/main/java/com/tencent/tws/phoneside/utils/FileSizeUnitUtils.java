package com.tencent.tws.phoneside.utils;

import java.util.Locale;

public final class FileSizeUnitUtils {

    /**
     * @param bytes
     * @param si
     *            if true the unit suffix has no "i" (the unit is always 1024)
     * @return Human readable byte count
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = 1024;
        if (bytes < unit)
            return bytes + " B";
        // exp is floor(log base 1024 of bytes): 1536 gives exp 1 and 1.5, printed "1.50KiB", or
        // "1.50KB" when si is true.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // Long.MAX_VALUE gives exp 6, "E", so the index stays within "KMGTPE".
        String pre = "KMGTPE".charAt(exp - 1) + (si ? "" : "i");
        float humanReadableValue = (float) (bytes / Math.pow(unit, exp));

        String retFormat = "%.1f";
        // Two decimals below 10, one below 100, none above: 150000 bytes is 146.48 KiB, shown as
        // "146KiB". The default locale may print a comma as the decimal mark.
        if (humanReadableValue < 10) {
            retFormat = "%.2f";
        } else if (humanReadableValue < 100) {
            retFormat = "%.1f";
        } else {
            retFormat = "%.0f";
        }
        retFormat += "%sB";
        return String.format(Locale.getDefault(), retFormat, humanReadableValue, pre);
    }

}
