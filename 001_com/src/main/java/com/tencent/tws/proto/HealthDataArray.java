/*
 * Wraps a list of HealthData readings so the whole list can be sent as one JCE struct under tag 0.
 * readFrom decodes the list using a static one-element template list. The tag is required, so an
 * absent list fails to decode. equals delegates to JceUtil.equals on the two lists.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HealthDataArray extends JceStruct implements Cloneable
{
    public HealthDataArray()
    {
    }

    public HealthDataArray(ArrayList<HealthData> healthDatas)
    {
        // The list is stored by reference, so later changes made by the caller show through this
        // object.
        this.healthDatas = healthDatas;
    }

    public ArrayList<HealthData> getHealthDatas()
    {
        return healthDatas;
    }

    public void setHealthDatas(ArrayList<HealthData> healthDatas)
    {
        this.healthDatas = healthDatas;
    }

    public String className()
    {
        return "proto.HealthDataArray";
    }

    public String fullClassName()
    {
        return "com.tencent.tws.proto.HealthDataArray";
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            HealthDataArray t = (HealthDataArray)o;
            return JceUtil.equals(healthDatas, t.healthDatas);
        }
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
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(healthDatas, 0);
    }

    /**
     * Static template shared by all instances and built on the first readFrom. Its single
     * HealthData entry tells the stream the element type of the list.
     */
    static ArrayList<HealthData> cache_healthDatas;

    public void readFrom(JceInputStream _is)
    {
        if(cache_healthDatas == null)
        {
            cache_healthDatas = new ArrayList<HealthData>();
            // The stream takes the element type from this entry, so the template list must not be
            // empty.
            HealthData template = new HealthData();
            cache_healthDatas.add(template);
        }
        healthDatas = (ArrayList<HealthData>)_is.read(cache_healthDatas, 0, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(healthDatas, "healthDatas");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(healthDatas, false);
    }

    /**
     * No initializer: an instance built with no arguments holds null until readFrom or
     * setHealthDatas assigns a list.
     */
    public ArrayList<HealthData> healthDatas;
}
