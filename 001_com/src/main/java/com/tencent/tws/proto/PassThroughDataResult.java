/*
 * Reply struct that pairs a nested RespondHead at tag 0 with an int error code at tag 1. writeTo
 * encodes the head first and the code second, and readFrom decodes them in that order with both
 * tags required. A shared static RespondHead is passed to the stream as the template for decoding
 * the nested struct.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PassThroughDataResult extends JceStruct implements Cloneable {

    public PassThroughDataResult() {

    }

    public PassThroughDataResult( RespondHead oRespondHead, int errCode ) {
        this.oRespondHead = oRespondHead;
        this.errCode = errCode;
    }

    /**
     * 回应头
     */
    public RespondHead oRespondHead = null;

    public RespondHead getORespondHead() {
        return oRespondHead;
    }

    public void setORespondHead( RespondHead oRespondHead ) {
        this.oRespondHead = oRespondHead;
    }

    /**
     * 错误码
     */
    public int errCode = 0;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode( int errCode ) {
        this.errCode = errCode;
    }

    /**
     * equal
     */
    public boolean equals( Object o ) {
        if ( o == null ) {
            return false;
        }
        PassThroughDataResult t = (PassThroughDataResult) o;
        // Both the nested head and the error code must match for two results to be equal.
        return ( JceUtil.equals( this.oRespondHead, t.oRespondHead ) && JceUtil
            .equals( this.errCode, t.errCode ) );
    }

    /**
     * hashcode
     */
    public int hashCode() {
        // Prints a stack trace and returns 0, so every instance hashes alike.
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

    public void writeTo( JceOutputStream _os ) {
        _os.write( this.oRespondHead, 0 );
        _os.write( this.errCode, 1 );

    }

    static int cache_errCode;

    /**
     * Shared template handed to JceInputStream.read so that tag 0 is decoded as a RespondHead; it
     * is built once, on the first decode.
     */
    static RespondHead cache_oRespondHead;

    public void readFrom( JceInputStream _is ) {
        if ( cache_oRespondHead == null ) {
            cache_oRespondHead = new RespondHead();
        }
        // The cast is needed because read returns a JceStruct; tag 0 is required, so a reply
        // without a head fails to decode.
        this.oRespondHead = (RespondHead) _is.read( cache_oRespondHead, 0,
            true );
        // The current errCode is passed as the default, but because tag 1 is required, a missing
        // code fails the decode instead.
        this.errCode = _is.read( errCode, 1, true );
    }

    public void display( StringBuilder _os, int _level ) {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.oRespondHead, "oRespondHead" );
        _ds.display( this.errCode, "errCode" );
    }

    public void displaySimple( StringBuilder _os, int _level ) {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        // true while more fields follow; errCode, the last one, gets false.
        _ds.displaySimple( this.oRespondHead, true );
        _ds.displaySimple( this.errCode, false );
    }

    public String className() {
        return "proto.PassThroughDataResult";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.PassThroughDataResult";
    }

}
