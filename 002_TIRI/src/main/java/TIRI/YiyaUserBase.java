/*
 * Holds a device and client profile as eight string fields and converts it to and from the JCE
 * tagged binary format. writeTo writes the fields under tags 0 to 7 in declaration order, and
 * readFrom reads the same tags back, so the two methods must change together if a tag is added or
 * renumbered. Tags 0 to 5 are always written and are required when read. Tags 6 and 7 are optional
 * in both directions. display renders each field with its name for debug output.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaUserBase extends JceStruct implements Cloneable {
    public String sIMEI = "";
    public String sGUID = "";
    public String sModelNumber = "";
    public String sSystemVersion = "";
    public String sResolution = "";
    public String sCellphone = "";
    public String sChannel = "";
    public String sQUA = "";

    public final String className() {
        return "TIRI.YiyaUserBase";
    }

    public final String fullClassName() {
        return "TIRI.YiyaUserBase";
    }

    /**
     * The setters are plain assignments, so passing each field its own value leaves every field at
     * its declared initial value; the result matches an empty constructor.
     */
    public YiyaUserBase() {
        setSIMEI(this.sIMEI);
        setSGUID(this.sGUID);
        setSModelNumber(this.sModelNumber);
        setSSystemVersion(this.sSystemVersion);
        setSResolution(this.sResolution);
        setSCellphone(this.sCellphone);
        setSChannel(this.sChannel);
        setSQUA(this.sQUA);
    }

    /**
     * Arguments are stored as given, nulls included, and only sChannel and sQUA get a null test
     * later in writeTo.
     */
    public YiyaUserBase(String imei, String guid, String modelNumber, String systemVersion, String resolution, String cellphone, String channel, String qua) {
        setSIMEI(imei);
        setSGUID(guid);
        setSModelNumber(modelNumber);
        setSSystemVersion(systemVersion);
        setSResolution(resolution);
        setSCellphone(cellphone);
        setSChannel(channel);
        setSQUA(qua);
    }

    public final String getSIMEI() {
        return this.sIMEI;
    }

    public final void setSIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public final String getSGUID() {
        return this.sGUID;
    }

    public final void setSGUID(String sGUID) {
        this.sGUID = sGUID;
    }

    public final String getSModelNumber() {
        return this.sModelNumber;
    }

    public final void setSModelNumber(String sModelNumber) {
        this.sModelNumber = sModelNumber;
    }

    public final String getSSystemVersion() {
        return this.sSystemVersion;
    }

    public final void setSSystemVersion(String sSystemVersion) {
        this.sSystemVersion = sSystemVersion;
    }

    public final String getSResolution() {
        return this.sResolution;
    }

    public final void setSResolution(String sResolution) {
        this.sResolution = sResolution;
    }

    public final String getSCellphone() {
        return this.sCellphone;
    }

    public final void setSCellphone(String sCellphone) {
        this.sCellphone = sCellphone;
    }

    public final String getSChannel() {
        return this.sChannel;
    }

    public final void setSChannel(String sChannel) {
        this.sChannel = sChannel;
    }

    public final String getSQUA() {
        return this.sQUA;
    }

    public final void setSQUA(String sQUA) {
        this.sQUA = sQUA;
    }

    /**
     * Compares all eight fields pairwise with JceUtil.equals and stops at the first mismatch; a
     * null argument yields false.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        YiyaUserBase yiyaUserBase = (YiyaUserBase) obj;
        return JceUtil.equals(this.sIMEI, yiyaUserBase.sIMEI) && JceUtil.equals(this.sGUID, yiyaUserBase.sGUID) && JceUtil.equals(this.sModelNumber, yiyaUserBase.sModelNumber) && JceUtil.equals(this.sSystemVersion, yiyaUserBase.sSystemVersion) && JceUtil.equals(this.sResolution, yiyaUserBase.sResolution) && JceUtil.equals(this.sCellphone, yiyaUserBase.sCellphone) && JceUtil.equals(this.sChannel, yiyaUserBase.sChannel) && JceUtil.equals(this.sQUA, yiyaUserBase.sQUA);
    }

    /**
     * The exception is thrown and caught locally, so each call prints a stack trace and returns 0
     * for every instance.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    /**
     * Tags 0 to 5 are written unconditionally; tags 6 and 7 are skipped when null, so a receiver
     * sees them as absent.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.sIMEI, 0);
        jceOutputStream.write(this.sGUID, 1);
        jceOutputStream.write(this.sModelNumber, 2);
        jceOutputStream.write(this.sSystemVersion, 3);
        jceOutputStream.write(this.sResolution, 4);
        jceOutputStream.write(this.sCellphone, 5);
        if (this.sChannel != null) {
            jceOutputStream.write(this.sChannel, 6);
        }
        if (this.sQUA != null) {
            jceOutputStream.write(this.sQUA, 7);
        }
    }

    /**
     * The true flag makes tags 0 to 5 mandatory, so the stream raises a decode error if any of
     * them is missing. Tags 6 and 7 are optional, and readString returns null for an absent tag,
     * so sChannel or sQUA can be null after decoding even though both start with a non-null
     * initializer.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.sIMEI = jceInputStream.readString(0, true);
        this.sGUID = jceInputStream.readString(1, true);
        this.sModelNumber = jceInputStream.readString(2, true);
        this.sSystemVersion = jceInputStream.readString(3, true);
        this.sResolution = jceInputStream.readString(4, true);
        this.sCellphone = jceInputStream.readString(5, true);
        this.sChannel = jceInputStream.readString(6, false);
        this.sQUA = jceInputStream.readString(7, false);
    }

    /**
     * Writes the fields in tag order, so the text follows the wire layout.
     */
    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sIMEI, "sIMEI");
        jceDisplayer.display(this.sGUID, "sGUID");
        jceDisplayer.display(this.sModelNumber, "sModelNumber");
        jceDisplayer.display(this.sSystemVersion, "sSystemVersion");
        jceDisplayer.display(this.sResolution, "sResolution");
        jceDisplayer.display(this.sCellphone, "sCellphone");
        jceDisplayer.display(this.sChannel, "sChannel");
        jceDisplayer.display(this.sQUA, "sQUA");
    }
}
