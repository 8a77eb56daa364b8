/*
 * Request that passes an opaque byte payload from a named sender to a named receiver, also
 * carrying a receiver signature string, encoded as a JCE struct. writeTo emits the three strings
 * at tags 0 to 2 and the bytes at tag 3, in that order, and readFrom reads the same tags back, all
 * as required fields. equals compares all four fields, and display and displaySimple print them in
 * the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PassThroughDataReq extends JceStruct implements Cloneable {

    public PassThroughDataReq() {

    }

    /**
     * The array reference is stored as given, so later changes the caller makes to it show up in
     * this request.
     */
    public PassThroughDataReq( String strReceiverName, String strSenderName,
        String strReceiverSignature, byte[] byteData ) {
        this.strReceiverName = strReceiverName;
        this.strSenderName = strSenderName;
        this.strReceiverSignature = strReceiverSignature;
        this.byteData = byteData;
    }

    /**
     * 接收方的名字
     */
    public String strReceiverName = "";

    public String getStrReceiverName() {
        return strReceiverName;
    }

    public void setStrReceiverName( String strReceiverName ) {
        this.strReceiverName = strReceiverName;
    }

    /**
     * 发送方的名字
     */
    public String strSenderName = "";

    public String getStrSenderName() {
        return strSenderName;
    }

    public void setStrSenderName( String strSenderName ) {
        this.strSenderName = strSenderName;
    }

    /**
     * 接收方的签名
     */
    public String strReceiverSignature = "";

    public String getStrReceiverSignature() {
        return strReceiverSignature;
    }

    public void setStrReceiverSignature( String strReceiverSignature ) {
        this.strReceiverSignature = strReceiverSignature;
    }

    /**
     * 数据
     */
    public byte[] byteData = null;

    public byte[] getByteData() {
        return byteData;
    }

    public void setByteData( byte[] byteData ) {
        this.byteData = byteData;
    }

    /**
     * equal
     */
    public boolean equals( Object o ) {
        if ( o == null ) {
            return false;
        }
        PassThroughDataReq t = (PassThroughDataReq) o;
        // All four fields must match; the && chain stops at the first mismatch, in the order
        // receiver, sender, signature, payload.
        return ( JceUtil.equals( this.strReceiverName, t.strReceiverName )
            && JceUtil.equals( this.strSenderName, t.strSenderName )
            && JceUtil.equals( this.strReceiverSignature,
                t.strReceiverSignature ) && JceUtil
                .equals( this.byteData, t.byteData ) );
    }

    /**
     * hashcode
     */
    public int hashCode() {
        try {
            throw new Exception( "Need define key first!" );
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * clone object
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex ) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * These tags must line up with the ones readFrom uses. No field is null-checked before it is
     * written.
     */
    public void writeTo( JceOutputStream _os ) {
        _os.write( this.strReceiverName, 0 );
        _os.write( this.strSenderName, 1 );
        _os.write( this.strReceiverSignature, 2 );
        _os.write( this.byteData, 3 );

    }

    /**
     * Shared by all instances; it is passed to JceInputStream.read only so that the byte[]
     * overload is chosen for tag 3.
     */
    static byte[] cache_byteData;

    public void readFrom( JceInputStream _is ) {
        this.strReceiverName = _is.readString( 0, true );
        this.strSenderName = _is.readString( 1, true );
        this.strReceiverSignature = _is.readString( 2, true );
        // Created on the first readFrom call and reused by every later one.
        if ( cache_byteData == null ) {
            cache_byteData = new byte[1];
            byte defaultByte = 0;
            cache_byteData[0] = defaultByte;
        }
        // Tag 3 is required, so a payload without data fails to decode rather than leaving
        // byteData null.
        this.byteData = _is.read( cache_byteData, 3, true );

    }

    public void display( StringBuilder _os, int _level ) {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.strReceiverName, "strReceiverName" );
        _ds.display( this.strSenderName, "strSenderName" );
        _ds.display( this.strReceiverSignature, "strReceiverSignature" );
        _ds.display( this.byteData, "byteData" );
    }

    public void displaySimple( StringBuilder _os, int _level ) {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        // true for each field that has another after it, false for byteData, the last.
        _ds.displaySimple( this.strReceiverName, true );
        _ds.displaySimple( this.strSenderName, true );
        _ds.displaySimple( this.strReceiverSignature, true );
        _ds.displaySimple( this.byteData, false );
    }

    public String className() {
        return "proto.PassThroughDataReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.PassThroughDataReq";
    }

}
