package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据删除回复
 */
public final class DelRsp extends com.qq.taf.jce.JceStruct implements Cloneable
{
    /**
     * 数据项结果返回, key：表示item内的key, value： 返回码error
     */
    public Map<String, Integer> mDelResult = null;

    /**
     * Returns the same fixed name as fullClassName.
     */
    public String className() {
        return "TRom.DelRsp";
    }

    public String fullClassName() {
        return "TRom.DelRsp";
    }

    public DelRsp() {
    }

    /**
     * Constructor
     * 
     * @param mDelResult
     *            数据项结果返回, key：表示item内的key, value： 返回码error
     */
    public DelRsp(Map<String,Integer> mDelResult) {
        this.mDelResult = mDelResult;
    }

    /**
     * This method returns the value of the 'mDelResult' field.
     * 数据项结果返回, key：表示item内的key, value： 返回码error
     * 
     * @return The value of the 'mDelResult' field.
     */
    public Map<String,Integer> getMDelResult() {
        return mDelResult;
    }

    /**
     * This method sets the value of the 'mDelResult' field.
     * 数据项结果返回, key：表示item内的key, value： 返回码error
     * 
     * @param mDelResult
     *            The value for the 'mDelResult' field.
     */
    public void setMDelResult( Map<String,Integer>  mDelResult) {
        this.mDelResult = mDelResult;
    }

    /**
     * This method is nonbusiness.
     * 
     * @param o
     * @return boolean
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DelRsp t = (DelRsp) o;
        return (JceUtil.equals(this.mDelResult, t.mDelResult));
    }

    /**
     * This method is nonbusiness.
     * 
     * @return int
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
     * This method is nonbusiness.
     * 
     * @return Object
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone shares the same mDelResult map with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * writeTo
     * 
     * @param _os
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // A null map is left out of the stream. Tag 1 here must match the tag read in readFrom.
        if (null != this.mDelResult) {
            _os.write(this.mDelResult, 1);
        }
    }

    /**
     * Shared decoding template for mDelResult. It is built on the first readFrom and then reused
     * by every instance.
     */
    static Map<String,Integer>  cache_mDelResult;

    /**
     * readFrom
     * 
     * @param _is
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        if (null == cache_mDelResult) {
            cache_mDelResult = new HashMap<String,Integer>();
            // This single entry is there only to give the decoder the String key and Integer value
            // types of the map.
            String __key = "";
            Integer __value = 0;
            cache_mDelResult.put(__key, __value);
        }
        // The false flag makes tag 1 optional, so a stream without it is still accepted.
        this.mDelResult = (Map<String,Integer> ) _is.read(cache_mDelResult, 1, false);
    }

    /**
     * display
     * 
     * @param _os
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mDelResult, "mDelResult");
    }
    
    /**
     * displaySimple
     * 
     * @param _os StringBuilder
     * @param _level int
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.mDelResult, false);
    }
    
}
