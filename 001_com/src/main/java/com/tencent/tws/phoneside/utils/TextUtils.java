/*
 * Treats null, empty and whitespace-only text, and the literal string "null", as empty, extending
 * the platform isEmpty check.
 */
package com.tencent.tws.phoneside.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence text){
        boolean isEmpty = android.text.TextUtils.isEmpty(text);

        if(!isEmpty && text != null && text.length()>0) {
            if (text.toString().equals("null")) {
                isEmpty = true;
            } else if (text.toString().trim().equals("")) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }
}
