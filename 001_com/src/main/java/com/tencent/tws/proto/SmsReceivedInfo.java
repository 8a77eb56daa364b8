/*
 * Carries one received SMS as a JCE struct: an int id plus the number, contact name, body and
 * date, all as strings. writeTo puts the five fields under tags 0 to 4, and readFrom requires
 * every one of them, so a record missing any tag fails to decode. clone copies the fields, and
 * display and displaySimple print them in the same tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SmsReceivedInfo extends JceStruct implements Cloneable
{

    public String className()
    {
        return "proto.SmsReceivedInfo";
    }

    public String fullClassName()
    {
        return "com.tencent.tws.proto.SmsReceivedInfo";
    }

    /**
     * All strings start empty rather than null, so a default instance has a value for every string
     * tag that writeTo emits.
     */
    public SmsReceivedInfo()
    {
        intSmsId = 0;
        strSmsNumber = "";
        strSmsContactName = "";
        strSmsBody = "";
        strSmsDate = "";
    }

    /**
     * Arguments are stored as given, without any checks.
     */
    public SmsReceivedInfo(int intSmsId, String strSmsNumber, String strSmsContactName, String strSmsBody, String strSmsDate)
    {
        this.intSmsId = intSmsId;
        this.strSmsNumber = strSmsNumber;
        this.strSmsContactName = strSmsContactName;
        this.strSmsBody = strSmsBody;
        this.strSmsDate = strSmsDate;
    }

    public int getIntSmsId()
    {
        return intSmsId;
    }

    public void setIntSmsId(int intSmsId)
    {
        this.intSmsId = intSmsId;
    }

    public String getStrSmsNumber()
    {
        return strSmsNumber;
    }

    public void setStrSmsNumber(String strSmsNumber)
    {
        this.strSmsNumber = strSmsNumber;
    }

    public String getStrSmsContactName()
    {
        return strSmsContactName;
    }

    public void setStrSmsContactName(String strSmsContactName)
    {
        this.strSmsContactName = strSmsContactName;
    }

    public String getStrSmsBody()
    {
        return strSmsBody;
    }

    public void setStrSmsBody(String strSmsBody)
    {
        this.strSmsBody = strSmsBody;
    }

    public String getStrSmsDate()
    {
        return strSmsDate;
    }

    public void setStrSmsDate(String strSmsDate)
    {
        this.strSmsDate = strSmsDate;
    }

    /**
     * Compares all five fields with JceUtil.equals; two records are equal only when the id and all
     * four strings match.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        SmsReceivedInfo t = (SmsReceivedInfo)o;
        return JceUtil.equals(intSmsId, t.intSmsId) && JceUtil.equals(strSmsNumber, t.strSmsNumber) && JceUtil.equals(strSmsContactName, t.strSmsContactName) && JceUtil.equals(strSmsBody, t.strSmsBody) && JceUtil.equals(strSmsDate, t.strSmsDate);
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

    /**
     * super.clone copies each field, and since the strings are immutable and the id is a
     * primitive, the copy shares no mutable state with the source.
     */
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

    /**
     * Writes every field in tag order 0 to 4 with no null checks; the date goes out as a string,
     * not as a number.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(intSmsId, 0);
        _os.write(strSmsNumber, 1);
        _os.write(strSmsContactName, 2);
        _os.write(strSmsBody, 3);
        _os.write(strSmsDate, 4);
    }

    /**
     * All five reads are required and run in ascending tag order. readString takes no default, so
     * each string is replaced on every decode.
     */
    public void readFrom(JceInputStream _is)
    {
        intSmsId = _is.read(intSmsId, 0, true);
        strSmsNumber = _is.readString(1, true);
        strSmsContactName = _is.readString(2, true);
        strSmsBody = _is.readString(3, true);
        strSmsDate = _is.readString(4, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(intSmsId, "intSmsId");
        _ds.display(strSmsNumber, "strSmsNumber");
        _ds.display(strSmsContactName, "strSmsContactName");
        _ds.display(strSmsBody, "strSmsBody");
        _ds.display(strSmsDate, "strSmsDate");
    }

    /**
     * Writes the values unlabelled in field order; false on the date marks it as the last entry.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(intSmsId, true);
        _ds.displaySimple(strSmsNumber, true);
        _ds.displaySimple(strSmsContactName, true);
        _ds.displaySimple(strSmsBody, true);
        _ds.displaySimple(strSmsDate, false);
    }

    public int intSmsId;
    public String strSmsNumber;
    public String strSmsContactName;
    public String strSmsBody;
    public String strSmsDate;
}
