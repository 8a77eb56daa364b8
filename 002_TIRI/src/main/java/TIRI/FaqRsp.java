/*
 * Carries one int, iFaqType, as a JCE struct. writeTo encodes it under tag 0 and readFrom decodes
 * the same tag, so the two methods must keep that tag number in step.
 */
package TIRI;

public final class FaqRsp extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public FaqRsp() {
	}

	public String className() {
		return "TIRI.FaqRsp";
	}

	public String fullClassName() {
		return "TIRI.FaqRsp";
	}

	public FaqRsp(int iFaqType) {
		this.iFaqType = iFaqType;
	}

	public void setIFaqType(int value) {
		this.iFaqType = value;
	}

	public int getIFaqType() {
		return this.iFaqType;
	}

	/**
	 * Compares the field through JceUtil.equals, and a null argument yields false.
	 */
	public boolean equals(Object o) {
	    if (o == null) {
	      return false;
	    }
	    FaqRsp t = (FaqRsp) o;
	    return (
			  com.qq.taf.jce.JceUtil.equals(this.iFaqType, t.iFaqType)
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

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(iFaqType, 0);
	}

	/**
	 * The false flag marks tag 0 as optional, and the field's current value is passed in as the
	 * default for the read.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		this.iFaqType = _is.read(this.iFaqType, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(iFaqType, "iFaqType");
	}
	/**
	 * The flag is false here because iFaqType is the only field, and so also the last one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(iFaqType, false);
	}

	public int	iFaqType = 0;
}
