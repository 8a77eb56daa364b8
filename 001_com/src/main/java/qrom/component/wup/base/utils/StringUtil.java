/*
 * Treats null and the zero-length string alike as empty; whitespace counts as content.
 */
package qrom.component.wup.base.utils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
