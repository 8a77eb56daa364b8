/*
 * Reduces the default locale to one of two language codes, Chinese or English.
 */
package com.tencent.qrom.feedback.config;

import java.util.Locale;

public class SupportedLanguages {
    public static final String CHINIESE = "zh";
    public static final String ENGLISH = "en";

    public static String getCurrentLanguage() {
        Locale locale = Locale.getDefault();
        if(locale == null) {
            return ENGLISH;
        } else {
            // Uses endsWith, so "zh" yields Chinese; any other language, such as "fr", falls back
            // to English.
            return (locale.getLanguage().endsWith(CHINIESE))?CHINIESE:ENGLISH;
        }
    }
}
