/*
 * Backed by a plain HashMap: adding a key again replaces its value, and an absent key reads back
 * as null.
 */
package qrom.component.wup;

import java.util.HashMap;
import java.util.Map;

/**
 * Values a caller attaches to a request; they come back with its reply or error.
 */
public class QRomWupReqExtraData {
    private final Map<String, Object> extraData = new HashMap<String, Object>();

    public void addWupReqExtraData(String key, Object value) {
        extraData.put(key, value);
    }

    public Object getWupExtraData(String key) {
        return extraData.get(key);
    }
}
