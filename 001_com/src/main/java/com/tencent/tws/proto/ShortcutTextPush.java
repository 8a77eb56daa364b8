/*
 * Carries one text push as an id, a text body and a command type in the JCE wire format, with tags
 * 0, 1 and 2 in that order on both write and read. Only cmdType is required when decoding, so id
 * and content may be missing from the stream.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ShortcutTextPush extends JceStruct implements Cloneable
{

    public String className()
    {
        return "proto.ShortcutTextPush";
    }

    public String fullClassName()
    {
        return "com.tencent.tws.proto.ShortcutTextPush";
    }

    /**
     * Content starts as an empty string rather than null, so a default instance always writes tag
     * 1.
     */
    public ShortcutTextPush()
    {
        id = 0;
        content = "";
        cmdType = 0;
    }

    public ShortcutTextPush(int id, String content, int cmdType)
    {
        this.id = id;
        this.content = content;
        this.cmdType = cmdType;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getCmdType()
    {
        return cmdType;
    }

    public void setCmdType(int cmdType)
    {
        this.cmdType = cmdType;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        ShortcutTextPush t = (ShortcutTextPush)o;
        return JceUtil.equals(id, t.id) && JceUtil.equals(content, t.content) && JceUtil.equals(cmdType, t.cmdType);
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        // A null content is skipped rather than written, which leaves tag 1 absent; readFrom reads
        // tag 1 as optional, so the record still decodes.
        if(null != content)
        {
            _os.write(content, 1);
        }
        _os.write(cmdType, 2);
    }

    static int cmdTypeCache;

    public void readFrom(JceInputStream _is)
    {
        // id is read as optional, with its current value passed in as the default.
        id = _is.read(id, 0, false);
        // readString takes no default, so content is overwritten on every call and no earlier
        // value is kept.
        content = _is.readString(1, false);
        // cmdType is the only required tag, so a stream without tag 2 fails at this read.
        cmdType = _is.read(cmdType, 2, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(content, "content");
        _ds.display(cmdType, "cmdType");
    }

    /**
     * Writes the values unlabelled in field order; false on cmdType marks it as the last entry.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(id, true);
        _ds.displaySimple(content, true);
        _ds.displaySimple(cmdType, false);
    }

    public int id;
    public String content;
    public int cmdType;
}
