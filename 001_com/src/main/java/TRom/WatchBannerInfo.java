/*
 * Describes one banner (a type code, an id, a picture URL and a target URL) and encodes it as JCE
 * tags 0 to 3. writeTo always emits the two int fields and emits the strings only when they are
 * non-null, while readFrom reads all four tags as optional.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchBannerInfo extends JceStruct implements Cloneable {
 static int cache_eBannerType;
 public int eBannerType = 0;
 /**
  * id starts at -1 rather than 0; readFrom passes the current value as the fallback, so a fresh
  * object read from a stream lacking tag 1 keeps id at -1.
  */
 public int id = -1;
 public String sPicUrl = "";
 public String sUrl = "";

 public String className() { return "TRom.WatchBannerInfo"; } 
 public String fullClassName() {
 return "TRom.WatchBannerInfo"; } 
 public WatchBannerInfo() {
 } 
 /**
  * Stores the given values directly, with no checks on them.
  */
 public WatchBannerInfo(int eBannerType, int id, String sPicUrl, String sUrl) { this.eBannerType = eBannerType; this.id = id; this.sPicUrl = sPicUrl; this.sUrl = sUrl; } 
 public int getEBannerType() { return this.eBannerType; } 
 public void setEBannerType(int eBannerType) { this.eBannerType = eBannerType; } 
 public int getId() { return this.id; } 
 public void setId(int id) { this.id = id; } 
 public String getSPicUrl() { return this.sPicUrl; } 
 public void setSPicUrl(String sPicUrl) { this.sPicUrl = sPicUrl; } 
 public String getSUrl() { return this.sUrl; } 
 public void setSUrl(String sUrl) { this.sUrl = sUrl; } 
 /**
  * Matches only when all four fields are equal under JceUtil.equals.
  */
 public boolean equals(Object o) {
 if (o == null) return false;
 WatchBannerInfo t = (WatchBannerInfo)o;
 return (
 JceUtil.equals(this.eBannerType, t.eBannerType)) && 
 (JceUtil.equals(this.id, t.id)) && 
 (JceUtil.equals(this.sPicUrl, t.sPicUrl)) && 
 (JceUtil.equals(this.sUrl, t.sUrl)); 
 }
 public int hashCode() {
 try {
 throw new Exception("Need define key first!");
 } catch (Exception ex) { 
 ex.printStackTrace();
 } return 0;
 }

 public Object clone()
 {
 Object o = null;
 try {
 // Every field is an int or an immutable String, so the shallow copy from Object.clone leaves the
 // two objects with no shared mutable state.
 o = super.clone(); } catch (CloneNotSupportedException ex) { 
 assert (false);
 }
 return o;
 }

 public void writeTo(JceOutputStream _os) {
 _os.write(this.eBannerType, 0);

 _os.write(this.id, 1);
 if (null != this.sPicUrl) {
 _os.write(this.sPicUrl, 2);
 }

 if (null != this.sUrl) {
 _os.write(this.sUrl, 3); } 
 }

 /**
  * The tag numbers must mirror writeTo: 0 eBannerType, 1 id, 2 sPicUrl, 3 sUrl.
  */
 public void readFrom(JceInputStream _is) { this.eBannerType = _is.read(this.eBannerType, 0, false);

 this.id = _is.read(this.id, 1, false);

 this.sPicUrl = _is.readString(2, false);

 this.sUrl = _is.readString(3, false); } 
 public void display(StringBuilder _os, int _level) {
 JceDisplayer _ds = new JceDisplayer(_os, _level);
 _ds.display(this.eBannerType, "eBannerType");
 _ds.display(this.id, "id");
 _ds.display(this.sPicUrl, "sPicUrl");
 _ds.display(this.sUrl, "sUrl"); }

 /**
  * Every call passes true except the last, so no separator is appended after sUrl.
  */
 public void displaySimple(StringBuilder _os, int _level) {
 JceDisplayer _ds = new JceDisplayer(_os, _level);
 _ds.displaySimple(this.eBannerType, true);
 _ds.displaySimple(this.id, true);
 _ds.displaySimple(this.sPicUrl, true);
 _ds.displaySimple(this.sUrl, false); 
 }
}
