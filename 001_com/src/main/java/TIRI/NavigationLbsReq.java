/*
 * Carries a navigation location request made of a list of string parameters and a raw byte
 * payload, serialized under JCE tags 0 and 1. writeTo omits any null field. readFrom reads both
 * tags as optional and uses static samples, built on first use, to tell the stream the expected
 * types.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NavigationLbsReq extends JceStruct implements Cloneable
{
    /**
     * Shared read samples: a one-element list holding an empty string for tag 0, and a one-byte
     * array for tag 1. Both are created lazily in readFrom.
     */
    static ArrayList<String> cache_vsParam;
    static byte[] cache_vLBSKeyData;
    public ArrayList<String> vsParam;
    public byte[] vLBSKeyData;
    
    public final String className() {
        return "TIRI.NavigationLbsReq";
    }
    
    public final String fullClassName() {
        return "TIRI.NavigationLbsReq";
    }
    
    /**
     * Both fields default to null, so a new request writes no tags at all until one of them is
     * set.
     */
    public NavigationLbsReq() {
        this.vsParam = null;
        this.vLBSKeyData = null;
    }
    
    public NavigationLbsReq(final ArrayList<String> vsParam, final byte[] vLBSKeyData) {
        this.vsParam = null;
        this.vLBSKeyData = null;
        this.vsParam = vsParam;
        this.vLBSKeyData = vLBSKeyData;
    }
    
    public final ArrayList<String> getVsParam() {
        return this.vsParam;
    }
    
    public final void setVsParam(final ArrayList<String> vsParam) {
        this.vsParam = vsParam;
    }
    
    public final byte[] getVLBSKeyData() {
        return this.vLBSKeyData;
    }
    
    public final void setVLBSKeyData(final byte[] vLBSKeyData) {
        this.vLBSKeyData = vLBSKeyData;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final NavigationLbsReq navigationLbsReq = (NavigationLbsReq)o;
        // Compares the parameter list and then the byte payload through JceUtil.equals; a null
        // argument gives false before any field is checked.
        return JceUtil.equals(this.vsParam, navigationLbsReq.vsParam) && JceUtil.equals(this.vLBSKeyData, navigationLbsReq.vLBSKeyData);
    }
    
    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    @Override
    public final Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }
    
    @Override
    public final void writeTo(final JceOutputStream jceOutputStream) {
        // A null list or array leaves its tag out. With both fields set, tag 0 is written and then
        // tag 1.
        if (this.vsParam != null) {
            jceOutputStream.write(this.vsParam, 0);
        }
        if (this.vLBSKeyData != null) {
            jceOutputStream.write(this.vLBSKeyData, 1);
        }
    }
    
    static {
        NavigationLbsReq.cache_vsParam = null;
        NavigationLbsReq.cache_vLBSKeyData = null;
    }
    
    @Override
    public final void readFrom(final JceInputStream jceInputStream) {
        // The sample list holds one empty string so the stream decodes tag 0 as a list of strings.
        if (NavigationLbsReq.cache_vsParam == null) {
            NavigationLbsReq.cache_vsParam = new ArrayList<String>();
            NavigationLbsReq.cache_vsParam.add("");
        }
        this.vsParam = (ArrayList)jceInputStream.read((Object)NavigationLbsReq.cache_vsParam, 0, false);
        if (NavigationLbsReq.cache_vLBSKeyData == null) {
            (NavigationLbsReq.cache_vLBSKeyData = new byte[1])[0] = 0;
        }
        // The one-byte sample only marks tag 1 as a byte array. Because required is false, an
        // absent tag does not fail the read.
        this.vLBSKeyData = jceInputStream.read(NavigationLbsReq.cache_vLBSKeyData, 1, false);
    }
    
    @Override
    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.vsParam, "vsParam");
        jceDisplayer.display(this.vLBSKeyData, "vLBSKeyData");
    }
    
    @Override
    public final void displaySimple(final StringBuilder sb, final int n) {
        // The list is displayed with a flag of true, and the payload, which comes last, with
        // false.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.vsParam, true);
        jceDisplayer.displaySimple(this.vLBSKeyData, false);
    }
}
