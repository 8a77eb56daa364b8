/*
 * Holds a caller token, an internal response header, an integer error code and a list of
 * package-name strings as a JCE struct at tags 0 to 3. writeTo and readFrom use the same tag
 * order, and readFrom treats all four fields as required. Static templates, built lazily on the
 * first read and shared by all instances, tell the stream which types to decode. The error code is
 * kept as a plain int, and nothing here limits it to the values defined in
 * WatchfaceDeleteResultErrCode.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchfaceDeleteRsp extends JceStruct implements Cloneable {
    static int cache_enumErrCode;
    static InternalRespondHead cache_internalRespondHead;
    static TwsCallerToken cache_oToken;
    static ArrayList<String> cache_pkgNameList;
    /**
     * Holds the raw int code, which starts at 0 until a constructor argument, the setter or
     * readFrom replaces it.
     */
    public int enumErrCode;
    public InternalRespondHead internalRespondHead = null;
    /**
     * Both the list and the token start as null, so a response built with the no-argument
     * constructor carries neither until they are set or read.
     */
    public ArrayList<String> pkgNameList = null;
    public TwsCallerToken oToken = null;

    public String className() {
        return "proto.WatchfaceDeleteRsp";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceDeleteRsp";
    }

    public WatchfaceDeleteRsp() {
        this.enumErrCode = 0;
    }

    /**
     * The parameters follow tag order, token first, although the fields are declared in a
     * different order. Each argument is stored as given, with no check.
     */
    public WatchfaceDeleteRsp(TwsCallerToken oToken, InternalRespondHead internalRespondHead, int enumErrCode, ArrayList<String> pkgNameList) {
        this.enumErrCode = 0;
        this.oToken = oToken;
        this.internalRespondHead = internalRespondHead;
        this.enumErrCode = enumErrCode;
        this.pkgNameList = pkgNameList;
    }

    public TwsCallerToken getOToken() {
        return this.oToken;
    }

    public void setOToken(TwsCallerToken oToken) {
        this.oToken = oToken;
    }

    public InternalRespondHead getInternalRespondHead() {
        return this.internalRespondHead;
    }

    public void setInternalRespondHead(InternalRespondHead internalRespondHead) {
        this.internalRespondHead = internalRespondHead;
    }

    public int getEnumErrCode() {
        return this.enumErrCode;
    }

    public void setEnumErrCode(int enumErrCode) {
        this.enumErrCode = enumErrCode;
    }

    public ArrayList<String> getPkgNameList() {
        return this.pkgNameList;
    }

    public void setPkgNameList(ArrayList<String> pkgNameList) {
        this.pkgNameList = pkgNameList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WatchfaceDeleteRsp t = (WatchfaceDeleteRsp) o;
        // All four fields must match through JceUtil.equals; a mismatch in any one of them makes
        // the whole result false.
        if (JceUtil.equals(this.oToken, t.oToken) && JceUtil.equals(this.internalRespondHead, t.internalRespondHead) && JceUtil.equals(this.enumErrCode, t.enumErrCode) && JceUtil.equals(this.pkgNameList, t.pkgNameList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The tags follow the constructor order rather than the field declarations: oToken is declared
     * last but goes out as tag 0. readFrom must keep these same numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.oToken, 0);
        _os.write(this.internalRespondHead, 1);
        _os.write(this.enumErrCode, 2);
        _os.write(this.pkgNameList, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The same check-then-create pattern appears before each struct or list read, so every
        // template exists before its first use.
        if (cache_oToken == null) {
            cache_oToken = new TwsCallerToken();
        }
        this.oToken = (TwsCallerToken) _is.read(cache_oToken, 0, true);
        if (cache_internalRespondHead == null) {
            cache_internalRespondHead = new InternalRespondHead();
        }
        this.internalRespondHead = (InternalRespondHead) _is.read(cache_internalRespondHead, 1, true);
        // The current enumErrCode only tells the stream to read an int; the decoded value then
        // replaces it.
        this.enumErrCode = _is.read(this.enumErrCode, 2, true);
        if (cache_pkgNameList == null) {
            // The single empty string only tells the decoder that the list holds strings.
            cache_pkgNameList = new ArrayList();
            cache_pkgNameList.add("");
        }
        // Because this tag is required, a response with no list at tag 3 is not accepted as an
        // empty list.
        this.pkgNameList = (ArrayList) _is.read(cache_pkgNameList, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oToken, "oToken");
        _ds.display(this.internalRespondHead, "internalRespondHead");
        _ds.display(this.enumErrCode, "enumErrCode");
        _ds.display(this.pkgNameList, "pkgNameList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.oToken, true);
        _ds.displaySimple(this.internalRespondHead, true);
        _ds.displaySimple(this.enumErrCode, true);
        // Only the last field passes false, so no separator follows the list.
        _ds.displaySimple(this.pkgNameList, false);
    }
}
