/*
 * JCE struct holding a single int animation type. writeTo sends it under tag 0 and readFrom reads
 * it back from the same tag as a required field. The display methods print it, and clone makes a
 * field copy.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AnimationPost extends JceStruct implements Cloneable{

    /**
     * The only field; its tag 0 is shared by writeTo and readFrom.
     */
    public int iAnimaType = 0;

    public AnimationPost() {
    }

    public AnimationPost(int iAnimaType) {
        this.iAnimaType = iAnimaType;
    }

    public String className() {
        return "proto.AnimationPost";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.AnimationPost";
    }

    public  int getIAnimaType() {
        return iAnimaType;
    }

    public  void setIAnimaType( int iAnimaType ) {
        this.iAnimaType = iAnimaType;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o==null)
            return false;
        AnimationPost t=(AnimationPost) o;
        // Equality depends only on the one int field, compared through JceUtil.equals.
        return (JceUtil.equals(this.iAnimaType, t.iAnimaType));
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
            // The only field is a primitive, so the shallow copy holds an independent value.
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
        _os.write(this.iAnimaType, 0);
    }

    public void readFrom( JceInputStream _is)
    {
        // The current value is the read default and true marks tag 0 as required; tag 0 must match
        // writeTo.
        this.iAnimaType = _is.read(this.iAnimaType,0, true);
    }

    public void display( StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        _ds.display(this.iAnimaType, "iAnimaType");
    }

    public void displaySimple( StringBuilder _os, int _level)
    {
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        // false because this is the last and only field, so nothing follows it.
        _ds.displaySimple(this.iAnimaType, false);
    }
}
