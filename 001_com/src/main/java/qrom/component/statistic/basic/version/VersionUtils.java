/*
 * Orders version strings for callers that need a sign; the first part that differs decides the
 * result.
 */
package qrom.component.statistic.basic.version;

/**
 * Compares dotted versions ("1.2.10") part by part as numbers.
 */
public class VersionUtils {
    /** -1, 0 or 1 as v1 is lower than, equal to or higher than v2; an empty version is lowest. */
    public static int compare(String v1, String v2) {
        String[] a = v1 == null || v1.length() == 0 ? new String[0] : v1.split("\\.");
        String[] b = v2 == null || v2.length() == 0 ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as -1, below any parsed part, so "1.2" against "1.2.0" gives
            // -1 at i = 2. A part that is not a number reads as 0, so "1.a" equals "1.0".
            long x = i < a.length ? parse(a[i]) : -1;
            long y = i < b.length ? parse(b[i]) : -1;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
