/*
 * Wraps a single RomAccountInfo so it can travel as a nested JCE struct under tag 0. writeTo
 * writes it only when it is set, readFrom decodes it using a shared blank RomAccountInfo as the
 * type template, and the display methods hand the struct to JceDisplayer for rendering.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserAuthInfo extends JceStruct implements Cloneable {
    static RomAccountInfo cache_stRomAccountInfo;
    public RomAccountInfo stRomAccountInfo;

    public UserAuthInfo() {
        this.stRomAccountInfo = null;
    }

    public UserAuthInfo(final RomAccountInfo stRomAccountInfo) {
        this.stRomAccountInfo = stRomAccountInfo;
    }

    public final String className() {
        return "TRom.UserAuthInfo";
    }

    public final String fullClassName() {
        return "TRom.UserAuthInfo";
    }

    public final RomAccountInfo getStRomAccountInfo() {
        return this.stRomAccountInfo;
    }

    public final void setStRomAccountInfo(final RomAccountInfo stRomAccountInfo) {
        this.stRomAccountInfo = stRomAccountInfo;
    }

    public final boolean equals(final Object o) {
        // Equality depends only on the account info, compared through JceUtil.equals; a null
        // argument gives false.
        return o != null && JceUtil.equals(this.stRomAccountInfo, ((UserAuthInfo)o).stRomAccountInfo);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so both instances point at the same RomAccountInfo object.
     */
    public final Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public final void writeTo(final JceOutputStream jceOutputStream) {
        // With no account set nothing is written, leaving the encoded struct empty.
        if (this.stRomAccountInfo != null) {
            jceOutputStream.write(this.stRomAccountInfo, 0);
        }
    }

    public final void readFrom(final JceInputStream jceInputStream) {
        // The template is built on the first decode and shared by all instances; it tells the
        // reader which struct type to decode at tag 0.
        if (UserAuthInfo.cache_stRomAccountInfo == null) {
            UserAuthInfo.cache_stRomAccountInfo = new RomAccountInfo();
        }
        this.stRomAccountInfo = (RomAccountInfo)jceInputStream.read((JceStruct)UserAuthInfo.cache_stRomAccountInfo, 0, false);
    }

    public final void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display((JceStruct)this.stRomAccountInfo, "stRomAccountInfo");
    }

    public final void displaySimple(final StringBuilder sb, final int n) {
        // false means no separator follows the single nested struct.
        new JceDisplayer(sb, n).displaySimple((JceStruct)this.stRomAccountInfo, false);
    }
}
