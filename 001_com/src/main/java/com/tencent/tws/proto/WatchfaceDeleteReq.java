/*
 * Carries one list of package-name strings as a JCE struct, written and read at tag 0. readFrom
 * decodes the list using a static template list that is built once and shared by all instances.
 * display and displaySimple only render the list for inspection.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchfaceDeleteReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance, created lazily on the first readFrom; it serves only as
     * a type template for decoding tag 0.
     */
    static ArrayList<String> cache_pkgNameList;
    /**
     * Starts as null, so a request built without arguments has no list until one is set or read.
     */
    public ArrayList<String> pkgNameList = null;

    public String className() {
        return "proto.WatchfaceDeleteReq";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceDeleteReq";
    }

    public WatchfaceDeleteReq() {
    }

    public WatchfaceDeleteReq(ArrayList<String> pkgNameList) {
        this.pkgNameList = pkgNameList;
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
        // Only the list is compared, through JceUtil, so two requests holding equal lists are
        // equal.
        return JceUtil.equals(this.pkgNameList, ((WatchfaceDeleteReq) o).pkgNameList);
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pkgNameList, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_pkgNameList == null) {
            // The single empty string only shows the decoder that the list elements are strings;
            // without an element the template would not carry that type.
            cache_pkgNameList = new ArrayList();
            cache_pkgNameList.add("");
        }
        // The required flag means a message lacking tag 0 is not accepted as an empty request.
        this.pkgNameList = (ArrayList) _is.read(cache_pkgNameList, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.pkgNameList, "pkgNameList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.pkgNameList, false);
    }
}
