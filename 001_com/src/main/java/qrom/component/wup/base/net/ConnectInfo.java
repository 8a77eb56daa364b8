/*
 * An immutable snapshot: type, connected flag and extra text are set once, so a holder keeps the
 * state as it was when built.
 */
package qrom.component.wup.base.net;

/**
 * The state of one network connection as a request saw it.
 */
public class ConnectInfo {
    private final NetType netType;
    private final boolean connected;
    private final String extraInfo;

    public ConnectInfo(NetType netType, boolean connected, String extraInfo) {
        this.netType = netType;
        this.connected = connected;
        this.extraInfo = extraInfo;
    }

    public NetType getNetType() {
        return netType;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
