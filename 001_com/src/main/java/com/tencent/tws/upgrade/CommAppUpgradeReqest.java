/*
 * A JCE request struct that carries one RomBaseInfo as field tag 0. writeTo and readFrom use the
 * same tag, so a request written by one side decodes into the versionInfo field on the other.
 * display and displaySimple print that single field through JceDisplayer.
 */
package com.tencent.tws.upgrade;

import TRom.RomBaseInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class CommAppUpgradeReqest extends JceStruct implements Cloneable, Serializable {

    private static final long serialVersionUID = -2395417647888087728L;

    public String className() {
        return CommAppUpgradeReqest.class.getSimpleName();
    }

    public String fullClassName() {
        return CommAppUpgradeReqest.class.getName();
    }

    public CommAppUpgradeReqest() {

    }

    /**
     * Shared instance passed to the stream's read call so it knows which struct type to decode at
     * tag 0.
     */
    static RomBaseInfo sCachedVersionInfo = new RomBaseInfo();

    public CommAppUpgradeReqest(RomBaseInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * 版本信息
     */
    private RomBaseInfo versionInfo;

    public RomBaseInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(RomBaseInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional (false), so a stream without it does not raise an error here.
        versionInfo = (RomBaseInfo) _is.read(sCachedVersionInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null versionInfo writes nothing, leaving tag 0 absent from the output.
        if (null != versionInfo) {
            _os.write(versionInfo, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(versionInfo, "versionInfo");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(versionInfo, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;

        CommAppUpgradeReqest t = (CommAppUpgradeReqest) o;
        return (JceUtil.equals(versionInfo, t.versionInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
