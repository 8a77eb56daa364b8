/*
 * Parses key=value lines from a stream into one flat map. Section headers are skipped, so equal
 * keys in different sections overwrite each other and the last one read wins. get and getString
 * look the key up and fall back to the given default.
 */
package com.tencent.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an ini file (for example an asset's manifest.ini): "key=value" lines; blank lines,
 * [section] lines and lines starting with ';' or '#' are skipped.
 */
public class QubeIniEditor {
    /** A value read from the file. */
    public interface Value {
    }

    /**
     * Filled by load; a second load adds to it and overwrites keys it shares with the first.
     */
    private final Map<String, String> values = new HashMap<String, String>();

    public void load(InputStream in) throws IOException {
        // The reader isn't closed here; the caller owns the stream and closes it.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // A comment mark counts only at the start of a line, so a ';' after a value stays part
            // of the value.
            if (line.length() == 0 || line.startsWith(";") || line.startsWith("#") || line.startsWith("[")) {
                continue;
            }
            // The split is at the first '=', so "a=b=c" maps a to "b=c". The check eq > 0 skips
            // lines without '=' and lines with an empty key such as "=x".
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
    }

    public String get(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }
}
