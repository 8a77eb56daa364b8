/*
 * Models one smart SMS record and encodes it in the JCE tagged binary form, with a readable dump
 * through display and displaySimple. Thirteen public fields hold the data, tagged 0 to 12 in
 * declaration order, including a list of ScenseAction objects at tag 9 and an icon byte array at
 * tag 11. writeTo and readFrom must agree on each field's tag and type. The static cache_actions
 * and cache_scenseIcon are shared by all instances, and readFrom passes them as templates when it
 * decodes tags 9 and 11.
 */
package com.tencent.tws.scensesms;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 
 * 智能短信实体，采用jce序列化的方式
 *
 */
public final class ScenseSms extends JceStruct implements Cloneable {
	private static final long serialVersionUID = 558390909767572557L;

	// 智能短信分类
	public String scenseNumber = "";

	// 智能短信名称
	public String scenseName = "";

	// 原始短信内容
	public String orgSmsContent = "";

	// 短信日期
	public String date = "";

	// 智能短信内容
	public String scenseInfo = "";

	// 智能短信主信息
	public String mainInfo = "";

	// 智能短信次信息
	public String secondaryInfo = "";

	// 智能短信第三信息
	public String thirdInfo = "";

	// 智能短信对应的号码
	public String smsNumber = "";

	// 智能短信的动作列表
	public ArrayList<ScenseAction> actions = new ArrayList<ScenseAction>();
	/**
	 * Holds one default ScenseAction so the decoder knows the element type of the list at tag 9.
	 */
	static ArrayList<ScenseAction> cache_actions = new ArrayList<ScenseAction>();
	static {
		ScenseAction defaultaction = new ScenseAction();
		cache_actions.add(defaultaction);
		
	}

	// 智能短信提醒类型
	public int alartType = 0;

	// 智能短信图标
	public byte[] scenseIcon = null;

	// 智能短信隐私类型
	public int privateMode = 0;
	
	static byte[] cache_scenseIcon;

	static {
		// A one-byte array that tells the decoder tag 11 holds a byte array.
		cache_scenseIcon = new byte[1];
		cache_scenseIcon[0] = 0;
	}

	public String className() {
		return "model.ScenseSms";
	}

	public String fullClassName() {
		return "com.tencent.tws.scensesms.model.ScenseSms";
	}

	public ScenseSms() {

	}

	/**
	 * Leaves privateMode at 0; the constructor below takes it as an extra argument.
	 */
	public ScenseSms(String scenseNumber, String scenseName,
			String orgSmsContent, String date, String scenseInfo,
			String mainInfo, String secondaryInfo, String thirdInfo,
			String smsNumber, ArrayList<ScenseAction> actions, int alartType,
			byte[] scenseIcon) {
		super();
		this.scenseNumber = scenseNumber;
		this.scenseName = scenseName;
		this.orgSmsContent = orgSmsContent;
		this.date = date;
		this.scenseInfo = scenseInfo;
		this.mainInfo = mainInfo;
		this.secondaryInfo = secondaryInfo;
		this.thirdInfo = thirdInfo;
		this.smsNumber = smsNumber;
		// The list and icon array are stored as given, so the caller and this object share them.
		this.actions = actions;
		this.alartType = alartType;
		this.scenseIcon = scenseIcon;
	}

	/**
	 * Same as the constructor above, plus privateMode.
	 */
	public ScenseSms(String scenseNumber, String scenseName,
			String orgSmsContent, String date, String scenseInfo,
			String mainInfo, String secondaryInfo, String thirdInfo,
			String smsNumber, ArrayList<ScenseAction> actions, int alartType,
			byte[] scenseIcon, int privateMode) {
		super();
		this.scenseNumber = scenseNumber;
		this.scenseName = scenseName;
		this.orgSmsContent = orgSmsContent;
		this.date = date;
		this.scenseInfo = scenseInfo;
		this.mainInfo = mainInfo;
		this.secondaryInfo = secondaryInfo;
		this.thirdInfo = thirdInfo;
		this.smsNumber = smsNumber;
		this.actions = actions;
		this.alartType = alartType;
		this.scenseIcon = scenseIcon;
		this.privateMode = privateMode;
	}

	public String getScenseNumber() {
		return scenseNumber;
	}

	public void setScenseNumber(String scenseNumber) {
		this.scenseNumber = scenseNumber;
	}

	public String getScenseName() {
		return scenseName;
	}

	public void setScenseName(String scenseName) {
		this.scenseName = scenseName;
	}

	public String getOrgSmsContent() {
		return orgSmsContent;
	}

	public void setOrgSmsContent(String orgSmsContent) {
		this.orgSmsContent = orgSmsContent;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getScenseInfo() {
		return scenseInfo;
	}

	public void setScenseInfo(String scenseInfo) {
		this.scenseInfo = scenseInfo;
	}

	public String getMainInfo() {
		return mainInfo;
	}

	public void setMainInfo(String mainInfo) {
		this.mainInfo = mainInfo;
	}

	public String getSecondaryInfo() {
		return secondaryInfo;
	}

	public void setSecondaryInfo(String secondaryInfo) {
		this.secondaryInfo = secondaryInfo;
	}

	public String getThirdInfo() {
		return thirdInfo;
	}

	public void setThirdInfo(String thirdInfo) {
		this.thirdInfo = thirdInfo;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public void setSmsNumber(String smsNumber) {
		this.smsNumber = smsNumber;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
	public ArrayList<ScenseAction> getActions() {
		return actions;
	}

	public void setActions(ArrayList<ScenseAction> actions) {
		this.actions = actions;
	}

	public byte[] getScenseIcon() {
		return scenseIcon;
	}

	public void setScenseIcon(byte[] scenseIcon) {
		this.scenseIcon = scenseIcon;
	}

	public int getAlartType() {
		return alartType;
	}

	public void setAlartType(int alartType) {
		this.alartType = alartType;
	}

	public int getPrivateMode() {
		return privateMode;
	}

	public void setPrivateMode(int privateMode) {
		this.privateMode = privateMode;
	}

	@Override
	public boolean equals(Object o) {
		// Compares all thirteen fields, including the actions list and icon bytes, through
		// JceUtil.equals.
		if (null != o) {
			ScenseSms t = (ScenseSms) o;
			return JceUtil.equals(this.scenseNumber, t.scenseNumber)
					&& JceUtil.equals(this.scenseName, t.scenseName)
					&& JceUtil.equals(this.orgSmsContent, t.orgSmsContent)
					&& JceUtil.equals(this.date, t.date)
					&& JceUtil.equals(this.scenseInfo, t.scenseInfo)
					&& JceUtil.equals(this.mainInfo, t.mainInfo)
					&& JceUtil.equals(this.secondaryInfo, t.secondaryInfo)
					&& JceUtil.equals(this.thirdInfo, t.thirdInfo)
					&& JceUtil.equals(this.smsNumber, t.smsNumber)
					&& JceUtil.equals(this.actions, t.actions)
					&& JceUtil.equals(this.alartType, t.alartType)
					&& JceUtil.equals(this.scenseIcon, t.scenseIcon)
					&& JceUtil.equals(this.privateMode, t.privateMode);
		}

		return false;
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 3 are always written, matching their required reads in readFrom.
		_os.write(this.scenseNumber, 0);
		_os.write(this.scenseName, 1);
		_os.write(this.orgSmsContent, 2);
		_os.write(this.date, 3);
		// A null optional field is left out of the output, so readFrom sees that tag as absent.
		if (null != this.scenseInfo)
			_os.write(this.scenseInfo, 4);
		if (null != this.mainInfo)
			_os.write(this.mainInfo, 5);
		if (null != this.secondaryInfo)
			_os.write(this.secondaryInfo, 6);
		if (null != this.thirdInfo)
			_os.write(this.thirdInfo, 7);
		if (null != this.smsNumber)
			_os.write(this.smsNumber, 8);
		if (null != this.actions)
			_os.write(this.actions, 9);
		// The int fields alartType and privateMode are always written, whatever their value.
		_os.write(this.alartType, 10);
		if (null != this.scenseIcon)
			_os.write(this.scenseIcon, 11);
		_os.write(this.privateMode, 12);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readFrom(JceInputStream _is) {

		// Tags 0 to 3 are required; tags 4 to 12 are optional, so input lacking any of them still
		// decodes.
		this.scenseNumber = _is.readString(0, true);
		this.scenseName = _is.readString(1, true);
		this.orgSmsContent = _is.readString(2, true);
		this.date = _is.readString(3, true);
		this.scenseInfo = _is.readString(4, false);
		this.mainInfo = _is.readString(5, false);
		this.secondaryInfo = _is.readString(6, false);
		this.thirdInfo = _is.readString(7, false);
		this.smsNumber = _is.readString(8, false);
		// cache_actions supplies the element type; the result is cast back to
		// ArrayList<ScenseAction>, hence the unchecked-warning suppression above.
		this.actions = (ArrayList<ScenseAction>) _is.read(cache_actions, 9,
				false);
		// When tag 10 is absent, the current alartType passed in is kept.
		this.alartType = _is.read(this.alartType, 10, false);
		this.scenseIcon = _is.read(cache_scenseIcon, 11, false);
		// When tag 12 is absent, privateMode keeps the value passed in, 0 on a new instance.
		this.privateMode = _is.read(this.privateMode, 12, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Lists every field with its name at indent level _level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.scenseNumber, "scenseNumber");
		_ds.display(this.scenseName, "scenseName");
		_ds.display(this.orgSmsContent, "orgSmsContent");
		_ds.display(this.date, "date");
		_ds.display(this.scenseInfo, "scenseInfo");
		_ds.display(this.mainInfo, "mainInfo");
		_ds.display(this.secondaryInfo, "secondaryInfo");
		_ds.display(this.thirdInfo, "thirdInfo");
		_ds.display(this.smsNumber, "smsNumber");
		_ds.display(this.actions, "actions");
		_ds.display(this.alartType, "alartType");
		_ds.display(this.scenseIcon, "scenseIcon");
		_ds.display(this.privateMode, "privateMode");

    }

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Prints the values only, without field names, in tag order.
		_ds.displaySimple(this.scenseNumber, true);
		_ds.displaySimple(this.scenseName, true);
		_ds.displaySimple(this.orgSmsContent, true);
		_ds.displaySimple(this.date, true);
		_ds.displaySimple(this.scenseInfo, true);
		_ds.displaySimple(this.mainInfo, true);
		_ds.displaySimple(this.secondaryInfo, true);
		_ds.displaySimple(this.thirdInfo, true);
		_ds.displaySimple(this.smsNumber, true);
		_ds.displaySimple(this.actions, true);
		_ds.displaySimple(this.alartType, true);
		_ds.displaySimple(this.scenseIcon, false);
		_ds.displaySimple(this.privateMode, true);

    }
}
