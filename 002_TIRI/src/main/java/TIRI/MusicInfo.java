/*
 * Describes one music item: its title, singer and album, a list of URLs and a page URL string. It
 * moves the item through the JCE tagged format at tags 0 to 4. readFrom relies on a static
 * prototype list, cache_vcUrl, built on the first read and shared by every instance after that, to
 * tell the decoder that tag 3 holds a list of strings. writeTo, readFrom, display and
 * displaySimple all walk the fields in the same order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MusicInfo extends JceStruct implements Cloneable {
    /**
     * Prototype list whose single empty-string element marks the element type used to decode
     * vcUrl; it is filled once and this class never changes it afterwards.
     */
    static ArrayList cache_vcUrl;
    public String sMusicName = "";
    public String sSingerName = "";
    public String sAlbumName = "";
    /**
     * The list defaults to null, so unlike the string fields it is left out of the stream until a
     * list is set.
     */
    public ArrayList vcUrl = null;
    public String sH5Url = "";

    public final String className() {
        return "TIRI.MusicInfo";
    }

    public final String fullClassName() {
        return "TIRI.MusicInfo";
    }

    public MusicInfo() {
    }

    public MusicInfo(String sMusicName, String sSingerName, String sAlbumName, ArrayList vcUrl, String sH5Url) {
        this.sMusicName = sMusicName;
        this.sSingerName = sSingerName;
        this.sAlbumName = sAlbumName;
        this.vcUrl = vcUrl;
        this.sH5Url = sH5Url;
    }

    public final String getSMusicName() {
        return this.sMusicName;
    }

    public final void setSMusicName(String sMusicName) {
        this.sMusicName = sMusicName;
    }

    public final String getSSingerName() {
        return this.sSingerName;
    }

    public final void setSSingerName(String sSingerName) {
        this.sSingerName = sSingerName;
    }

    public final String getSAlbumName() {
        return this.sAlbumName;
    }

    public final void setSAlbumName(String sAlbumName) {
        this.sAlbumName = sAlbumName;
    }

    public final ArrayList getVcUrl() {
        return this.vcUrl;
    }

    public final void setVcUrl(ArrayList vcUrl) {
        this.vcUrl = vcUrl;
    }

    public final String getSH5Url() {
        return this.sH5Url;
    }

    public final void setSH5Url(String sH5Url) {
        this.sH5Url = sH5Url;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MusicInfo t = (MusicInfo) o;
        return JceUtil.equals(this.sMusicName, t.sMusicName) && JceUtil.equals(this.sSingerName, t.sSingerName) && JceUtil.equals(this.sAlbumName, t.sAlbumName) && JceUtil.equals(this.vcUrl, t.vcUrl) && JceUtil.equals(this.sH5Url, t.sH5Url);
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Each field is written only when non-null, under the tag readFrom expects: the three names at
     * 0 to 2, the URL list at 3 and sH5Url at 4.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.sMusicName != null) {
            _os.write(this.sMusicName, 0);
        }
        if (this.sSingerName != null) {
            _os.write(this.sSingerName, 1);
        }
        if (this.sAlbumName != null) {
            _os.write(this.sAlbumName, 2);
        }
        if (this.vcUrl != null) {
            _os.write(this.vcUrl, 3);
        }
        if (this.sH5Url != null) {
            _os.write(this.sH5Url, 4);
        }
    }

    public final void readFrom(JceInputStream _is) {
        this.sMusicName = _is.readString(0, false);
        this.sSingerName = _is.readString(1, false);
        this.sAlbumName = _is.readString(2, false);
        // The JCE reader decodes list elements by the type of the prototype's first element, so
        // the list must hold one String before tag 3 is read.
        if (cache_vcUrl == null) {
            cache_vcUrl = new ArrayList();
            cache_vcUrl.add("");
        }
        // Because the required flag is false, a missing tag 3 is not an error.
        this.vcUrl = (ArrayList) _is.read(cache_vcUrl, 3, false);
        this.sH5Url = _is.readString(4, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMusicName, "sMusicName");
        _ds.display(this.sSingerName, "sSingerName");
        _ds.display(this.sAlbumName, "sAlbumName");
        _ds.display(this.vcUrl, "vcUrl");
        _ds.display(this.sH5Url, "sH5Url");
    }

    /**
     * Every value except sH5Url passes true, which puts a separator between the five values but
     * none after the last.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sMusicName, true);
        _ds.displaySimple(this.sSingerName, true);
        _ds.displaySimple(this.sAlbumName, true);
        _ds.displaySimple(this.vcUrl, true);
        _ds.displaySimple(this.sH5Url, false);
    }
}
