/*
 * Holds one device's identity and environment values as a JCE struct that is encoded by tag
 * number. writeTo writes tags 0 to 12 in order, readFrom decodes the same tags back through the
 * setters, and display renders every field for logging. createUserInfo builds a filled instance
 * from the platform TelephonyManager, the context's package name and the GUID and QUA values of
 * the QWearWupManager singleton. The static cache arrays are shared by all instances and serve
 * only as type templates for the decoder.
 */
package OPT;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.weather.wup.QWearWupManager;

public final class UserInfo extends JceStruct implements Cloneable {

	/**
	 * Tag 0, read as required. It is written without the null check that guards the optional
	 * string and array fields.
	 */
	public byte vGUID[] = null;
	public String sQUA = "";
	public String sIMEI = "";
	public String sLC = "";
	public int iRomVersion = 0;
	public String sUA = "";
	public int iCoreVersion = 0;
	public int iScreenWidth = 0;
	public int iScreenHeight = 0;
	public String sQIMEI = "";
	public String sPackageName = "";
	public byte vOtherGUID[] = null;
	/**
	 * Defaults to the value of E_QUBE_LANG_ZH, written at tag 12.
	 */
	public int eQubeLang = E_QUBE_LANG.E_QUBE_LANG_ZH.value();


	public String className() {
		return "OPT.UserInfo";
	}

	public String fullClassName() {
		return "OPT.UserInfo";
	}

	/**
	 * Passes each field's declared initializer back through its setter, so a default instance
	 * carries exactly the values declared above.
	 */
	public UserInfo() {
		setVGUID(vGUID);
		setSQUA(sQUA);
		setSIMEI(sIMEI);
		setSLC(sLC);
		setIRomVersion(iRomVersion);
		setSUA(sUA);
		setICoreVersion(iCoreVersion);
		setIScreenWidth(iScreenWidth);
		setIScreenHeight(iScreenHeight);
		setSQIMEI(sQIMEI);
		setSPackageName(sPackageName);
		setVOtherGUID(vOtherGUID);
		setEQubeLang(eQubeLang);
	}

	public UserInfo(byte vGUID[], String sQUA, String sIMEI, String sLC, int iRomVersion, String sUA, int iCoreVersion, int iScreenWidth, int iScreenHeight, String sQIMEI, String sPackageName, byte vOtherGUID[], int eQubeLang)
	{
		setVGUID(vGUID);
		setSQUA(sQUA);
		setSIMEI(sIMEI);
		setSLC(sLC);
		setIRomVersion(iRomVersion);
		setSUA(sUA);
		setICoreVersion(iCoreVersion);
		setIScreenWidth(iScreenWidth);
		setIScreenHeight(iScreenHeight);
		setSQIMEI(sQIMEI);
		setSPackageName(sPackageName);
		setVOtherGUID(vOtherGUID);
		setEQubeLang(eQubeLang);
	}

	public byte[] getVGUID() {
		return vGUID;
	}

	public void setVGUID(byte vGUID[]) {
		this.vGUID = vGUID;
	}

	public String getSQUA() {
		return sQUA;
	}

	public void setSQUA(String sQUA) {
		this.sQUA = sQUA;
	}

	public String getSIMEI() {
		return sIMEI;
	}

	public void setSIMEI(String sIMEI) {
		this.sIMEI = sIMEI;
	}

	public String getSLC() {
		return sLC;
	}

	public void setSLC(String sLC) {
		this.sLC = sLC;
	}

	public int getIRomVersion() {
		return iRomVersion;
	}

	public void setIRomVersion(int iRomVersion) {
		this.iRomVersion = iRomVersion;
	}

	public String getSUA() {
		return sUA;
	}

	public void setSUA(String sUA) {
		this.sUA = sUA;
	}

	public int getICoreVersion() {
		return iCoreVersion;
	}

	public void setICoreVersion(int iCoreVersion) {
		this.iCoreVersion = iCoreVersion;
	}

	public int getIScreenWidth() {
		return iScreenWidth;
	}

	public void setIScreenWidth(int iScreenWidth) {
		this.iScreenWidth = iScreenWidth;
	}

	public int getIScreenHeight() {
		return iScreenHeight;
	}

	public void setIScreenHeight(int iScreenHeight) {
		this.iScreenHeight = iScreenHeight;
	}

	public String getSQIMEI() {
		return sQIMEI;
	}

	public void setSQIMEI(String sQIMEI) {
		this.sQIMEI = sQIMEI;
	}

	public String getSPackageName() {
		return sPackageName;
	}

	public void setSPackageName(String sPackageName) {
		this.sPackageName = sPackageName;
	}

	public byte[] getVOtherGUID() {
		return vOtherGUID;
	}

	public void setVOtherGUID(byte vOtherGUID[]) {
		this.vOtherGUID = vOtherGUID;
	}

	public int getEQubeLang() {
		return eQubeLang;
	}

	public void setEQubeLang(int eQubeLang) {
		this.eQubeLang = eQubeLang;
	}

	/**
	 * Two instances are equal only when all thirteen fields match one by one through
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			UserInfo t = (UserInfo)o;
			result = (JceUtil.equals(vGUID, t.vGUID) 
					&& JceUtil.equals(sQUA, t.sQUA) 
					&& JceUtil.equals(sIMEI, t.sIMEI) 
					&& JceUtil.equals(sLC, t.sLC) 
					&& JceUtil.equals(iRomVersion, t.iRomVersion) 
					&& JceUtil.equals(sUA, t.sUA) 
					&& JceUtil.equals(iCoreVersion, t.iCoreVersion) 
					&& JceUtil.equals(iScreenWidth, t.iScreenWidth) 
					&& JceUtil.equals(iScreenHeight, t.iScreenHeight) 
					&& JceUtil.equals(sQIMEI, t.sQIMEI) 
					&& JceUtil.equals(sPackageName, t.sPackageName) 
					&& JceUtil.equals(vOtherGUID, t.vOtherGUID) 
					&& JceUtil.equals(eQubeLang, t.eQubeLang) 
					);
		}

		return result;
	}

	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try{
			o = (UserInfo)super.clone();
		}catch(CloneNotSupportedException e)
		{
			assert(false);
		}
		return o;
	}

	/**
	 * Tag numbers here must match those in readFrom. Tags 0, 1, 4, 6, 7, 8 and 12 are always
	 * written. The string and array fields at tags 2, 3, 5, 9, 10 and 11 are skipped when null, so
	 * a reader sees them as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(vGUID, 0);
		_os.write(sQUA, 1);
		if (null != sIMEI) {
			_os.write(sIMEI, 2);
		}
		if (null != sLC) {
			_os.write(sLC, 3);
		}
		_os.write(iRomVersion, 4);
		if (null != sUA) {
			_os.write(sUA, 5);
		}
		_os.write(iCoreVersion, 6);
		_os.write(iScreenWidth, 7);
		_os.write(iScreenHeight, 8);
		if (null != sQIMEI) {
			_os.write(sQIMEI, 9);
		}
		if (null != sPackageName) {
			_os.write(sPackageName, 10);
		}
		if (null != vOtherGUID) {
			_os.write(vOtherGUID, 11);
		}
		_os.write(eQubeLang, 12);
	}

	/**
	 * Each one-element prototype is shared by every instance and is built lazily on the first
	 * readFrom. The decoder uses it only to learn the expected element type, and its content is
	 * never stored in a field.
	 */
	static byte cache_vGUID[];

	static int cache_eQubeLang;
	static byte cache_vOtherGUID[];

	/**
	 * Only tags 0 and 1 are required. Every numeric read passes the field's current value as the
	 * fallback for a missing tag. For example, a stream without tag 12 leaves eQubeLang at
	 * whatever it held before the call.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_vGUID) {
			cache_vGUID = new byte[1];
			cache_vGUID[0] = (byte) 0;
		}
		setVGUID((byte[])_is.read(cache_vGUID, 0, true));
		setSQUA(_is.readString(1, true));
		setSIMEI(_is.readString(2, false));
		setSLC(_is.readString(3, false));
		setIRomVersion(_is.read(iRomVersion, 4, false));
		setSUA(_is.readString(5, false));
		setICoreVersion(_is.read(iCoreVersion, 6, false));
		setIScreenWidth(_is.read(iScreenWidth, 7, false));
		setIScreenHeight(_is.read(iScreenHeight, 8, false));
		setSQIMEI(_is.readString(9, false));
		setSPackageName(_is.readString(10, false));
		if (null == cache_vOtherGUID) {
			cache_vOtherGUID = new byte[1];
			cache_vOtherGUID[0] = (byte) 0;
		}
		// The optional second GUID uses its own prototype, built the same way as the one for tag
		// 0.
		setVOtherGUID((byte[])_is.read(cache_vOtherGUID, 11, false));
		setEQubeLang(_is.read(eQubeLang, 12, false));
	}

	/**
	 * Lists the fields in tag order under their field names, at the indent level given by _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vGUID, "vGUID");
		_ds.display(sQUA, "sQUA");
		_ds.display(sIMEI, "sIMEI");
		_ds.display(sLC, "sLC");
		_ds.display(iRomVersion, "iRomVersion");
		_ds.display(sUA, "sUA");
		_ds.display(iCoreVersion, "iCoreVersion");
		_ds.display(iScreenWidth, "iScreenWidth");
		_ds.display(iScreenHeight, "iScreenHeight");
		_ds.display(sQIMEI, "sQIMEI");
		_ds.display(sPackageName, "sPackageName");
		_ds.display(vOtherGUID, "vOtherGUID");
		_ds.display(eQubeLang, "eQubeLang");
	}

	/**
	 * Both sIMEI and sQIMEI receive the same device ID, and both vGUID and vOtherGUID receive GUID
	 * bytes from the same manager. The screen size is fixed at 400 by 400 instead of being
	 * measured. getDeviceId is a permission-guarded platform call, so it can throw a
	 * SecurityException when the app lacks phone-state access.
	 */
	public static UserInfo createUserInfo(Context context){
		// "phone" is the string value of Context.TELEPHONY_SERVICE, so the cast to
		// TelephonyManager holds.
		TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService("phone"));
		QWearWupManager wupManager = QWearWupManager.getInstance();
		UserInfo stUser = new UserInfo();
		stUser.setVGUID(wupManager.getGUIDBytes());
		stUser.setSQUA(wupManager.getQUA());
		stUser.setSIMEI(telephonyManager.getDeviceId());
		stUser.setSLC("");
		stUser.setIRomVersion(0);
		stUser.setSUA("");
		stUser.setICoreVersion(0);
		stUser.setIScreenHeight(400);
		stUser.setIScreenWidth(400);
		stUser.setSQIMEI(telephonyManager.getDeviceId());
		stUser.setSPackageName(context.getPackageName());
		stUser.setVOtherGUID(wupManager.getGUIDBytes());
		// Sets the language code to a plain 0, replacing the enum-derived default assigned at
		// construction.
		stUser.setEQubeLang(0);

		return stUser;
	}
}
