/*
 * Pairs two strings, sGameID and sGameUrl, as a JCE struct. writeTo encodes sGameID under tag 0
 * and sGameUrl under tag 1, skipping either one if it is null. readFrom reads both tags back as
 * optional strings.
 */
package TIRI;

public final class GameRsp extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public GameRsp() {
	}

	public String className() {
		return "TIRI.GameRsp";
	}

	public String fullClassName() {
		return "TIRI.GameRsp";
	}

	public GameRsp(String sGameID, String sGameUrl) {
		this.sGameID = sGameID;
		this.sGameUrl = sGameUrl;
	}

	public void setSGameID(String value) {
		this.sGameID = value;
	}

	public String getSGameID() {
		return this.sGameID;
	}

	public void setSGameUrl(String value) {
		this.sGameUrl = value;
	}

	public String getSGameUrl() {
		return this.sGameUrl;
	}

	/**
	 * Compares both fields through JceUtil.equals, and a null argument returns false.
	 */
	public boolean equals(Object o) {
	    if (o == null) {
	      return false;
	    }
	    GameRsp t = (GameRsp) o;
	    return (
			  com.qq.taf.jce.JceUtil.equals(this.sGameID, t.sGameID)
			&&  com.qq.taf.jce.JceUtil.equals(this.sGameUrl, t.sGameUrl)
	            );
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Empty strings are still written and only null suppresses a tag, so a default instance emits
	 * both tags.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		if (null != this.sGameID) {
			_os.write(sGameID, 0);
		}

		if (null != this.sGameUrl) {
			_os.write(sGameUrl, 1);
		}

	}

	/**
	 * The tag numbers must match writeTo, and the false flag lets either tag be absent from the
	 * input.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		this.sGameID = _is.readString(0, false);
		this.sGameUrl = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(sGameID, "sGameID");
		_ds.display(sGameUrl, "sGameUrl");
	}
	/**
	 * sGameUrl passes false because it is the last field.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(sGameID, true);
		_ds.displaySimple(sGameUrl, false);
	}

	public String 	sGameID = "";
	public String 	sGameUrl = "";
}
