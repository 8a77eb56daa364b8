/*
 * Models a generic command exchanged as a JCE struct, with an integer message type at tag 0 and up
 * to five string parameters at tags 1 to 5. Every tag is optional on both sides: writeTo leaves
 * out null parameters and readFrom reads each tag as not required, so a sender can fill only the
 * parameters a given message type uses. Result codes are kept as strings and message type codes as
 * ints.
 */
package com.tencent.tws.bluephone;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class BluephoneCommand extends JceStruct implements Cloneable,Serializable {
	
	private static final long serialVersionUID = -8544705646772188024L;
	//命令结果
	public static final String RET_SUCCEED = "2000";
	public static final String RET_FAILED = "2001";
	public static final String RET_NOTIFICATION_OFF = "2011";
	public static final String RET_SIM_NOT_READY = "2012";
	public static final String RET_AIR_MODE = "2013";
	public static final String RET_PERMISSION_DISABLE = "2014";
	/**
	 * Message type codes 1000 to 1002 go in msgType and are distinct from the state codes 17 to 20
	 * in BluePhoneConstants.
	 */
	public static final int MSGTYPE_CONNECT_HEADSET = 1000;
	public static final int MSGTYPE_DISCONNECT_HEADSET = 1001;
	public static final int MSGTYPE_DIALOUT_FAILD = 1002;

	public int getMsgType() {
		return msgType;
	}
	
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	
	private int msgType = 0;
	
	public String getParam1() {
		return param1;
	}
	public void setParam1(String param1) {
		this.param1 = param1;
	}
	public String getParam2() {
		return param2;
	}
	public void setParam2(String param2) {
		this.param2 = param2;
	}
	public String getParam3() {
		return param3;
	}
	public void setParam3(String param3) {
		this.param3 = param3;
	}
	public String getParam4() {
		return param4;
	}
	public void setParam4(String param4) {
		this.param4 = param4;
	}
	public String getParam5() {
		return param5;
	}
	public void setParam5(String param5) {
		this.param5 = param5;
	}
	
	private String param1;
	private String param2;
	private String param3;
	private String param4;
	private String param5;

	public String className() {
		return "BluephoneCommand";
	}

	public String fullClassName() {
		return "com.tencent.tws.bluephone.BluephoneCommand";
	}

	@Override
	public void readFrom(JceInputStream stream) {
		// The current msgType is passed as the default value for an absent tag 0, which is 0 for a
		// freshly built object.
		msgType = stream.read(msgType, 0, false);
		param1 = stream.readString(1, false);
		param2 = stream.readString(2, false);
		param3 = stream.readString(3, false);
		param4 = stream.readString(4, false);
		param5 = stream.readString(5, false);
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		stream.write(msgType, 0);
		// Null parameters are skipped so their tags are absent; the optional reads in readFrom
		// accept that gap.
		if(param1 != null){
			stream.write(param1, 1);
		}
		if(param2 != null){
			stream.write(param2, 2);
		}
		if(param3 != null){
			stream.write(param3, 3);
		}
		if(param4 != null){
			stream.write(param4, 4);
		}
		if(param5!= null){
			stream.write(param5, 5);
		}
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(msgType, "msgType");
		_ds.display(param1, "param1");
		_ds.display(param2, "param2");
		_ds.display(param3, "param3");
		_ds.display(param4, "param4");
		_ds.display(param5, "param5");
	}
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Passes true for every field except param5, the last one printed.
		_ds.displaySimple(msgType, true);
		_ds.displaySimple(param1, true);
		_ds.displaySimple(param2, true);
		_ds.displaySimple(param3, true);
		_ds.displaySimple(param4, true);
		_ds.displaySimple(param5, false);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
	        BluephoneCommand t = (BluephoneCommand) o;
	        // Unlike the call structs, equality checks msgType and all five parameters, and the
	        // argument is cast directly, so it must be a BluephoneCommand.
	        return (JceUtil.equals(this.msgType, t.msgType)
	                && JceUtil.equals(this.param1, t.param1)&&JceUtil.equals(this.param2, t.param2)
	                &&JceUtil.equals(this.param3, t.param3)&&JceUtil.equals(this.param4, t.param4)
	                &&JceUtil.equals(this.param5, t.param5));
	}
	
	@Override
	public int hashCode() {
		try {
	            throw new Exception("Need define key first!");
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return 0;
	}
}
