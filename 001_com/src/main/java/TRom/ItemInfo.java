/*
 * Describes one item by a URL, an icon URL, a name and an int id, and serializes it with JCE tags
 * 0 to 3. The three strings start as "" and are written only when non-null, so a null string
 * leaves its tag out of the stream, while the id is always written. On read, the strings are
 * optional but the id is read with the required flag set. A message is therefore expected to carry
 * tag 3 even when every string tag is missing.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ItemInfo extends JceStruct implements Cloneable {
    public int iItemId = 0;
    public String sItemIconUrl = "";
    public String sItemName = "";
    public String sItemUrl = "";

    public String className() {
        return "TRom.ItemInfo";
    }

    public String fullClassName() {
        return "TRom.ItemInfo";
    }

    public ItemInfo() {
    }

    /**
     * The argument order (url, icon, name, id) follows the tag numbers, not the field declaration
     * order.
     */
    public ItemInfo(String sItemUrl, String sItemIconUrl, String sItemName, int iItemId) {
        this.sItemUrl = sItemUrl;
        this.sItemIconUrl = sItemIconUrl;
        this.sItemName = sItemName;
        this.iItemId = iItemId;
    }

    public String getSItemUrl() {
        return this.sItemUrl;
    }

    public void setSItemUrl(String sItemUrl) {
        this.sItemUrl = sItemUrl;
    }

    public String getSItemIconUrl() {
        return this.sItemIconUrl;
    }

    public void setSItemIconUrl(String sItemIconUrl) {
        this.sItemIconUrl = sItemIconUrl;
    }

    public String getSItemName() {
        return this.sItemName;
    }

    public void setSItemName(String sItemName) {
        this.sItemName = sItemName;
    }

    public int getIItemId() {
        return this.iItemId;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ItemInfo t = (ItemInfo) o;
        // Items are equal only when all three strings and the id match under JceUtil.equals, which
        // compares content rather than references.
        if (!JceUtil.equals(this.sItemUrl, t.sItemUrl) || !JceUtil.equals(this.sItemIconUrl, t.sItemIconUrl) || !JceUtil.equals(this.sItemName, t.sItemName) || !JceUtil.equals(this.iItemId, t.iItemId)) {
            return false;
        }
        return true;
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
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * A null string is skipped instead of written, so its tag is simply absent from the output.
     * The reader then treats it as a missing optional field.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sItemUrl != null) {
            _os.write(this.sItemUrl, 0);
        }
        if (this.sItemIconUrl != null) {
            _os.write(this.sItemIconUrl, 1);
        }
        if (this.sItemName != null) {
            _os.write(this.sItemName, 2);
        }
        _os.write(this.iItemId, 3);
    }

    public void readFrom(JceInputStream _is) {
        // readString takes no default argument, so its result replaces whatever the field held
        // before, including the "" initializer.
        this.sItemUrl = _is.readString(0, false);
        this.sItemIconUrl = _is.readString(1, false);
        this.sItemName = _is.readString(2, false);
        // This is the only read in this class with the required flag set to true. The other three
        // fields pass false.
        this.iItemId = _is.read(this.iItemId, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sItemUrl, "sItemUrl");
        _ds.display(this.sItemIconUrl, "sItemIconUrl");
        _ds.display(this.sItemName, "sItemName");
        _ds.display(this.iItemId, "iItemId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The separator flag is true for every value except the last one, iItemId.
        _ds.displaySimple(this.sItemUrl, true);
        _ds.displaySimple(this.sItemIconUrl, true);
        _ds.displaySimple(this.sItemName, true);
        _ds.displaySimple(this.iItemId, false);
    }
}
