/*
 * JCE struct with a long alarm alert time and two int type fields. writeTo puts them under tags 0,
 * 1 and 2, and readFrom reads the same tags in the same order with each one required. Copies are
 * made with a shallow clone, and the display methods print the three fields. The tag numbers are
 * the wire contract, so reordering fields or renumbering tags changes what a peer reads.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AlarmAlertReq extends JceStruct implements Cloneable{

    /**
     * The only long field; it is written under tag 0 and read with a long default, so its tag
     * stays tied to a 64-bit value.
     */
    public long longAlarmAlertTime = 0;

    public int intMsgType = 0;

    public int intAlarmType = 0;

    public AlarmAlertReq() {
    }

    public AlarmAlertReq(long longAlarmAlertTime,  int intMsgType,  int intAlarmType) {
        this.longAlarmAlertTime = longAlarmAlertTime;
        this.intMsgType = intMsgType;
        this.intAlarmType = intAlarmType;
    }

    public String className() {
        return "proto.AlarmAlertReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.AlarmAlertReq";
    }

    public  long getLongAlarmAlertTime() {
        return longAlarmAlertTime;
    }

    public  void setLongAlarmAlertTime( long longAlarmAlertTime ) {
        this.longAlarmAlertTime = longAlarmAlertTime;
    }

    public  int getIntMsgType() {
        return intMsgType;
    }

    public  void setIntMsgType( int intMsgType ) {
        this.intMsgType = intMsgType;
    }

    public  int getIntAlarmType() {
        return intAlarmType;
    }

    public  void setIntAlarmType( int intAlarmType ) {
        this.intAlarmType = intAlarmType;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o==null)
            return false;
        AlarmAlertReq t=(AlarmAlertReq) o;
        // Equal only when all three fields match, each compared through JceUtil.equals.
        return (JceUtil.equals(this.longAlarmAlertTime, t.longAlarmAlertTime)&&
                JceUtil.equals(this.intMsgType, t.intMsgType)&&
                JceUtil.equals(this.intAlarmType, t.intAlarmType));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o=null;
        try
        {
            // All fields are primitives, so the shallow copy is fully independent of the original.
            o=super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo( JceOutputStream _os)
    {
        // Tag order 0, 1, 2 here must match readFrom below; changing a tag in only one of them
        // breaks decoding.
        _os.write(this.longAlarmAlertTime, 0);
        _os.write(this.intMsgType, 1);
        _os.write(this.intAlarmType, 2);
    }

    public void readFrom( JceInputStream _is)
    {
        // Each read passes the current value as the default and true as the required flag, so the
        // three tags are expected in the stream.
        this.longAlarmAlertTime = _is.read(this.longAlarmAlertTime,0, true);
        this.intMsgType = _is.read(this.intMsgType,1, true);
        this.intAlarmType = _is.read(this.intAlarmType,2, true);
    }

    public void display( StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        _ds.display(this.longAlarmAlertTime, "longAlarmAlertTime");
        _ds.display(this.intMsgType, "intMsgType");
        _ds.display(this.intAlarmType, "intAlarmType");
    }

    public void displaySimple( StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        // The boolean is true for the first two fields and false for the last, marking whether
        // another field follows.
        _ds.displaySimple(this.longAlarmAlertTime, true);
        _ds.displaySimple(this.intMsgType, true);
        _ds.displaySimple(this.intAlarmType, false);
    }
}
