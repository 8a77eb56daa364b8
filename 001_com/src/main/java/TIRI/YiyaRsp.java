/*
 * Moves the answer's fields to and from JCE under tags 0 to 9. iOpCMD, iScene and iSecretType are
 * always written; the strings, the byte vectors and the paging struct go out only when non-null.
 * vcRes and vcOtherOption stay raw bytes here.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The assistant's answer: the operation and scene, the text to show (sPrintStr), to speak
 * (sReadStr) and as recognised (sOStr), the session, the scene's own struct as bytes (vcRes), and
 * extra bytes such as an image (vcOtherOption), and the paging of a long answer. The fields come in
 * the order of TiriRsp's.
 */
public final class YiyaRsp extends JceStruct implements Cloneable {

	public int iOpCMD = 0;
	public String sPrintStr = "";
	public String sOStr = "";
	public String sSessionID = "";
	public int iScene = 0;
	public byte[] vcRes = null;
	public String sReadStr = "";
	public int iSecretType = 0;
	public byte[] vcOtherOption = null;
	/**
	 * Starts as a blank YiyaPagingOption, so a newly built reply writes tag 9 with both flags
	 * false.
	 */
	public YiyaPagingOption stYiyaPagingOption = new YiyaPagingOption();

	static byte[] cache_vcRes;
	static byte[] cache_vcOtherOption;
	/**
	 * Unlike the other caches, this template is created when the class loads, which is why
	 * readFrom reads through it with no null check first.
	 */
	static YiyaPagingOption cache_stYiyaPagingOption = new YiyaPagingOption();

	public String className() {
		return "TIRI.YiyaRsp";
	}

	public String fullClassName() {
		return "TIRI.YiyaRsp";
	}

	/**
	 * Example: an iOpCMD of 0 is still sent as tag 0, while a null vcRes leaves tag 5 out.
	 * readFrom must keep the same tag for each field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iOpCMD, 0);
		if (null != sPrintStr) {
			_os.write(sPrintStr, 1);
		}
		if (null != sOStr) {
			_os.write(sOStr, 2);
		}
		if (null != sSessionID) {
			_os.write(sSessionID, 3);
		}
		_os.write(iScene, 4);
		if (null != vcRes) {
			_os.write(vcRes, 5);
		}
		if (null != sReadStr) {
			_os.write(sReadStr, 6);
		}
		_os.write(iSecretType, 7);
		if (null != vcOtherOption) {
			_os.write(vcOtherOption, 8);
		}
		if (null != stYiyaPagingOption) {
			_os.write(stYiyaPagingOption, 9);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Primitive reads use the current field value as the fallback, so an absent tag 0, 4 or 7
		// keeps that field's value.
		iOpCMD = _is.read(iOpCMD, 0, false);
		sPrintStr = _is.readString(1, false);
		sOStr = _is.readString(2, false);
		sSessionID = _is.readString(3, false);
		iScene = _is.read(iScene, 4, false);
		if (null == cache_vcRes) {
			// The one-byte arrays only name the byte-vector type to read. Both are built once and
			// shared.
			cache_vcRes = new byte[1];
		}
		vcRes = _is.read(cache_vcRes, 5, false);
		sReadStr = _is.readString(6, false);
		iSecretType = _is.read(iSecretType, 7, false);
		if (null == cache_vcOtherOption) {
			cache_vcOtherOption = new byte[1];
		}
		vcOtherOption = _is.read(cache_vcOtherOption, 8, false);
		stYiyaPagingOption = (YiyaPagingOption) _is.read(cache_stYiyaPagingOption, 9, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iOpCMD, "iOpCMD");
		_ds.display(sPrintStr, "sPrintStr");
		_ds.display(sOStr, "sOStr");
		_ds.display(sSessionID, "sSessionID");
		_ds.display(iScene, "iScene");
		_ds.display(vcRes, "vcRes");
		_ds.display(sReadStr, "sReadStr");
		_ds.display(iSecretType, "iSecretType");
		_ds.display(vcOtherOption, "vcOtherOption");
		_ds.display(stYiyaPagingOption, "stYiyaPagingOption");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iOpCMD, true);
		_ds.displaySimple(sPrintStr, true);
		_ds.displaySimple(sOStr, true);
		_ds.displaySimple(sSessionID, true);
		_ds.displaySimple(iScene, true);
		_ds.displaySimple(vcRes, true);
		_ds.displaySimple(sReadStr, true);
		_ds.displaySimple(iSecretType, true);
		_ds.displaySimple(vcOtherOption, true);
		// The paging struct comes last, so it passes false and no separator trails it.
		_ds.displaySimple(stYiyaPagingOption, false);
	}
}
