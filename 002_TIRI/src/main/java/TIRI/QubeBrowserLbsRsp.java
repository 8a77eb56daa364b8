/*
 * Carries a latitude, longitude and accuracy triple as a JCE struct, encoded as doubles under tags
 * 0, 1 and 2. writeTo and readFrom use the same tag order, so a written struct reads back field
 * for field, and display and displaySimple turn it into text. Equality compares all three doubles.
 * hashCode returns 0 for every instance after printing a stack trace, so equal instances still
 * hash alike.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QubeBrowserLbsRsp extends JceStruct implements Cloneable {
    public double iAccuracy = 0.0;
    public double iLat = 0.0;
    public double iLon = 0.0;

    public final String className() {
        return "TIRI.QubeBrowserLbsRsp";
    }

    public final String fullClassName() {
        return "TIRI.QubeBrowserLbsRsp";
    }

    public QubeBrowserLbsRsp() {
    }

    public QubeBrowserLbsRsp(double iLat, double iLon, double iAccuracy) {
        this.iLat = iLat;
        this.iLon = iLon;
        this.iAccuracy = iAccuracy;
    }

    public final double getILat() {
        return this.iLat;
    }

    public final void setILat(double iLat) {
        this.iLat = iLat;
    }

    public final double getILon() {
        return this.iLon;
    }

    public final void setILon(double iLon) {
        this.iLon = iLon;
    }

    public final double getIAccuracy() {
        return this.iAccuracy;
    }

    public final void setIAccuracy(double iAccuracy) {
        this.iAccuracy = iAccuracy;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A non-null argument of another type throws ClassCastException here rather than returning
        // false.
        QubeBrowserLbsRsp qubeBrowserLbsRsp = (QubeBrowserLbsRsp) obj;
        if (!JceUtil.equals(this.iLat, qubeBrowserLbsRsp.iLat) || !JceUtil.equals(this.iLon, qubeBrowserLbsRsp.iLon) || !JceUtil.equals(this.iAccuracy, qubeBrowserLbsRsp.iAccuracy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        try {
            // Object.clone copies field by field, and with only double fields the copy shares
            // nothing with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        // Doubles are written even when 0.0, since primitives have no null to skip.
        jceOutputStream.write(this.iLat, 0);
        jceOutputStream.write(this.iLon, 1);
        jceOutputStream.write(this.iAccuracy, 2);
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Each read is marked not required and takes the current value as its default, so a tag
        // missing from the input leaves that field unchanged instead of failing.
        this.iLat = jceInputStream.read(this.iLat, 0, false);
        this.iLon = jceInputStream.read(this.iLon, 1, false);
        this.iAccuracy = jceInputStream.read(this.iAccuracy, 2, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLat, "iLat");
        jceDisplayer.display(this.iLon, "iLon");
        jceDisplayer.display(this.iAccuracy, "iAccuracy");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The true flags put a separator after latitude and longitude; false on accuracy leaves no
        // trailing separator.
        jceDisplayer.displaySimple(this.iLat, true);
        jceDisplayer.displaySimple(this.iLon, true);
        jceDisplayer.displaySimple(this.iAccuracy, false);
    }
}
