/*
 * Holds one response as a JceStruct made of the request id and command it answers, a result code
 * and a text result. writeTo and readFrom serialize these under tags 0 to 3, and the display
 * methods render them for logging. A default-constructed response reports success.
 */
package com.tencent.tws.didi.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DidiBusinessResponse extends JceStruct implements Cloneable {
    
    private static final long serialVersionUID = 9194569254240849830L;
    public String className() {
        return "model.DidiBusinessResponse";
    }
    public String fullClassName() {
        return "com.tencen.tws.didi.model.DidiBusinessResponse";
    }
    
    /**
     * Values for resultCode: 0 means success and -1 means failure.
     */
    public static final int RSP_SUCC = 0;
    public static final int RSP_FAILED = -1;
    
    
    public long requestId = 0L;
    public int cmd = 0;
    /**
     * Starts at RSP_SUCC, so a response built with the no-argument constructor reports success
     * until a caller sets it.
     */
    public int resultCode = RSP_SUCC;
    public String resultInfo = "";
    
     
    public DidiBusinessResponse(){
        
    }
    
    public DidiBusinessResponse(long requestId, int cmd, 
            int resultCode, String resultInfo){
        this.requestId = requestId;
        this.cmd = cmd;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * Compares all four serialized fields through JceUtil.equals, so responses match only when id,
     * command, result code and result text all agree.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        DidiBusinessResponse t = (DidiBusinessResponse) o;
        return (JceUtil.equals(this.requestId, t.requestId))
                && (JceUtil.equals(this.cmd, t.cmd))
                && (JceUtil.equals(this.resultCode, t.resultCode))
                && (JceUtil.equals(this.resultInfo, t.resultInfo));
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
     * Object.clone gives a shallow copy, and the resultInfo String is shared. The catch is not
     * reached because the class implements Cloneable.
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
     * Tags 0 to 2 are always written, and tag 3 is left out when resultInfo is null, matching the
     * optional read of tag 3 in readFrom. For example, a failed response with null text still
     * carries id, cmd and -1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.requestId, 0);
        _os.write(this.cmd, 1);
        _os.write(this.resultCode, 2);
        if (null != this.resultInfo) {
            _os.write(this.resultInfo, 3);
        }
    }
    
    /**
     * Tags 0 to 2 are required, so a stream without the result code fails in the reader rather
     * than silently keeping RSP_SUCC.
     */
    public void readFrom(JceInputStream _is) {
        this.requestId = _is.read(this.requestId, 0, true);
        this.cmd = _is.read(this.cmd, 1, true);
        this.resultCode = _is.read(this.resultCode, 2, true);
        this.resultInfo = _is.readString(3, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.requestId, "requestId");
        _ds.display(this.cmd, "cmd");
        _ds.display(this.resultCode, "resultCode");
        _ds.display(this.resultInfo, "resultInfo");
    }
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, and new fields must keep that pattern.
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.cmd, true);
        _ds.displaySimple(this.resultCode, true);
        _ds.displaySimple(this.resultInfo, false);
    }
}
