/*
 * Holds one request as a JceStruct made of a numeric request id, a command code and a text
 * payload. writeTo and readFrom serialize it by Jce tags 0, 1 and 2, and display and displaySimple
 * render the same fields for logging.
 */
package com.tencent.tws.didi.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DidiBusinessRequest extends JceStruct implements Cloneable {
    
    private static final long serialVersionUID = -3819720043796561267L;
    public String className() {
        return "model.DidiBusinessRequest";
    }
    public String fullClassName() {
        return "com.tencen.tws.didi.model.DidiBusinessRequest";
    }
    
    public long requestId = 0L;
    public int cmd = 0;
    public String requestInfo = "";
    
    public DidiBusinessRequest(){
    }
    
    public DidiBusinessRequest(long requestId, int cmd, String requestInfo){
        this.requestId = requestId;
        this.cmd = cmd;
        this.requestInfo = requestInfo;
    }
    
    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * Compares all three serialized fields through JceUtil.equals, so two requests match only when
     * id, command and payload all agree.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        DidiBusinessRequest t = (DidiBusinessRequest) o;
        return (JceUtil.equals(this.requestId, t.requestId))
                && (JceUtil.equals(this.cmd, t.cmd))
                && (JceUtil.equals(this.requestInfo, t.requestInfo));
    }
    
    /**
     * Always prints a stack trace and returns 0, so every instance shares one hash code, which
     * still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Object.clone gives a shallow copy; the payload String is shared, which is harmless because
     * strings are immutable. The catch is not reached because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // impossible
        }
        return o;
    }
    
    /**
     * Tags 0 and 1 are always written, and tag 2 is left out when requestInfo is null. readFrom
     * treats tag 2 as optional, so both shapes can be read back. Tag numbers must stay in step
     * with readFrom and with the peer that decodes them.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.requestId, 0);
        _os.write(this.cmd, 1);
        if (null != this.requestInfo) {
            _os.write(this.requestInfo, 2);
        }        
    }
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are required, so a stream missing either fails inside the Jce reader; the
        // current field value only selects the type to read.
        this.requestId = _is.read(this.requestId, 0, true);
        this.cmd = _is.read(this.cmd, 1, true);
        this.requestInfo = _is.readString(2, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.requestId, "requestId");
        _ds.display(this.cmd, "cmd");
        _ds.display(this.requestInfo, "requestInfo");
    }
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The boolean is true for every field but the last, and a field added later must keep that
        // pattern.
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.cmd, true);
        _ds.displaySimple(this.requestInfo, false);
    }
}
