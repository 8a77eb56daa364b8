/*
 * JCE struct pairing a long lCmdIdRespondTo with an int nCmdCanNotHandle. writeTo sends them under
 * tags 0 and 1, and readFrom reads the same tags in the same order, both required. equals compares
 * both fields, clone makes a field copy, and the display methods print both values. Keeping the
 * tag numbers fixed keeps the encoded form readable by the other side.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CmdCanNotHandleInfo extends JceStruct implements Cloneable{

    /**
     * The long field at tag 0; writeTo and readFrom both use that tag for it.
     */
    public long lCmdIdRespondTo = 0;

    /**
     * The int field at tag 1.
     */
    public int nCmdCanNotHandle = 0;

    public CmdCanNotHandleInfo() {
    }

    public CmdCanNotHandleInfo(long lCmdIdRespondTo,  int nCmdCanNotHandle) {
        this.lCmdIdRespondTo = lCmdIdRespondTo;
        this.nCmdCanNotHandle = nCmdCanNotHandle;
    }

    public String className() {
        return "proto.CmdCanNotHandleInfo";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.CmdCanNotHandleInfo";
    }

    public  long getLCmdIdRespondTo() {
        return lCmdIdRespondTo;
    }

    public  void setLCmdIdRespondTo( long lCmdIdRespondTo ) {
        this.lCmdIdRespondTo = lCmdIdRespondTo;
    }

    public  int getNCmdCanNotHandle() {
        return nCmdCanNotHandle;
    }

    public  void setNCmdCanNotHandle( int nCmdCanNotHandle ) {
        this.nCmdCanNotHandle = nCmdCanNotHandle;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o==null)
            return false;
        CmdCanNotHandleInfo t=(CmdCanNotHandleInfo) o;
        // Both fields must match for two instances to compare equal.
        return (JceUtil.equals(this.lCmdIdRespondTo, t.lCmdIdRespondTo)&&
                JceUtil.equals(this.nCmdCanNotHandle, t.nCmdCanNotHandle));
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
            // Both fields are primitives, so the shallow copy shares nothing with the original.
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
        // Writes tag 0 before tag 1, the same order readFrom expects.
        _os.write(this.lCmdIdRespondTo, 0);
        _os.write(this.nCmdCanNotHandle, 1);
    }

    public void readFrom( JceInputStream _is)
    {
        // Each read uses the current value as the default and true as the required flag, so both
        // tags must be in the stream.
        this.lCmdIdRespondTo = _is.read(this.lCmdIdRespondTo,0, true);
        this.nCmdCanNotHandle = _is.read(this.nCmdCanNotHandle,1, true);
    }

    public void display( StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        _ds.display(this.lCmdIdRespondTo, "lCmdIdRespondTo");
        _ds.display(this.nCmdCanNotHandle, "nCmdCanNotHandle");
    }

    public void displaySimple( StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        // true after the first field and false after the last, marking whether another field
        // follows.
        _ds.displaySimple(this.lCmdIdRespondTo, true);
        _ds.displaySimple(this.nCmdCanNotHandle, false);
    }
}
