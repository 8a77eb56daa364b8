/*
 * Base for a request's statistics record: subclasses supply the payload and request type, callers
 * fill the public fields, and buildReportParams turns them into a string map for reporting.
 */
package qrom.component.wup.stat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import qrom.component.wup.base.net.ConnectInfo;
import qrom.component.wup.base.net.NetType;
import qrom.component.wup.base.utils.StringUtil;
import qrom.component.wup.core.request.RequestType;

public abstract class RequestReport {
    public String stateName;
    public String functionName;
    public ConnectInfo primaryConnection;
    public ConnectInfo secondaryConnection;
    /**
     * Package-private so StatReporter can read its last byte for sampling.
     */
    byte[] payload;
    private RequestType requestType;
    
    protected RequestReport(byte[] payload, RequestType type) {
        this.payload = payload;
        this.requestType = type;
    }
    
    public final Map<String, String> buildReportParams() {
        Map map = new HashMap();
        map.put("VER", "150826.09.39");
        // A new random UUID on each call, so two builds of one report differ in SEN.
        map.put("SEN", UUID.randomUUID().toString());

        // Normal requests give ET "0", asymmetric encrypted ones "1", and any other type, null
        // included, "9".
        if (this.requestType == RequestType.NORMAL_REQUEST) {
            map.put("ET", "0");
        } else if (this.requestType == RequestType.ASYM_ENCRPT_REQUEST) {
            map.put("ET", "1");
        } else {
            map.put("ET", "9");
        }

        map.put("ST", this.stateName == null ? "" : this.stateName);
        map.put("FN", this.functionName == null ? "" : this.functionName);
        // A connected Wi-Fi primary with no secondary gives "wifi_--".
        map.put("NWT", describeConnection(this.primaryConnection) + "_" + describeConnection(this.secondaryConnection));
        // Called last, so a subclass may overwrite any key set above.
        fillExtraParams(map);

        return map;
    }
    
    /**
     * Null gives "--", disconnected "na", Wi-Fi "wifi"; otherwise the extra info, or "--" when
     * that is empty.
     */
    private static String describeConnection(ConnectInfo connectInfo) {
        return connectInfo == null ? "--" : !connectInfo.isConnected() ? 
                "na" : connectInfo.getNetType() == NetType.NET_WIFI ? 
                        "wifi" : StringUtil.isEmpty(connectInfo.getExtraInfo()) ? 
                                "--" : connectInfo.getExtraInfo();
    }
    protected abstract void fillExtraParams(Map<String, String> map);
}
