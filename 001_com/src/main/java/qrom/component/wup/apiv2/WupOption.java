/*
 * Holds mutable per-call settings that start as the UTF-8 charset, a 0 ms timeout and 0 retries.
 * Every option answers true to isUseUniPacketV3.
 */
package qrom.component.wup.apiv2;

/**
 * Options of one call: charset of the packet, timeout and number of tries.
 */
public class WupOption {
    public enum WupType {
        WUP_NORMAL_REQUEST
    }

    private String charset = "UTF-8";
    private int timeoutMs;
    private int retryTimes;

    public WupOption(WupType wupType) {
    }

    /**
     * Copies every setting field by field; AsyncWupOption relies on this to carry an existing
     * option's values over.
     */
    public WupOption(WupOption other) {
        this.charset = other.charset;
        this.timeoutMs = other.timeoutMs;
        this.retryTimes = other.retryTimes;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * Another name for setCharset; both write the same field.
     */
    public void setEncodeName(String charset) {
        setCharset(charset);
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    /** Replies are read with typed getByClass. */
    public boolean isUseUniPacketV3() {
        return true;
    }
}
