/*
 * Models one action attached to a smart SMS and moves it between three forms: a JSON object read
 * by a constructor, the tagged JCE binary form written by writeTo and read back by readFrom, and a
 * readable dump from display and displaySimple. Seven public fields carry the data behind plain
 * getters and setters. Each field has a fixed JCE tag from 0 to 6, and writeTo and readFrom must
 * use the same tag for the same field. ScenseSms keeps a list of these actions and decodes it
 * through readFrom.
 */
package com.tencent.tws.scensesms;

import android.util.Log;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 
 * 智能短信动作，采用jce序列化的方式
 * 
 */
public final class ScenseAction extends JceStruct implements Cloneable {

	private static final long serialVersionUID = -5960417851822013237L;

	/**
	 * JSON keys read by the JSONObject constructor, compared ignoring case; btn_name fills
	 * actionName and action fills action.
	 */
	private static final String KEY_ACTION_ACTION_TYPE = "action_type";

	private static final String KEY_ACTION_DATA = "action_data";

	private static final String KEY_ACTION_BTN_NAME = "btn_name";

	private static final String KEY_ACTION_NAME = "action";

	private static final String KEY_ACTION_GROUP = "group";

	private static final String KEY_ACTION_PRIORITY = "priority";

	private static final String KEY_ACTION_EGNAME = "egName";

	private static final String TAG = "ScenseAction";

	// 动作
	public String action = "";

	// 动作名称
	public String actionName = "";

	// 动作参数
	public String actionData = "";

	// 动作类型
	public int actionType = 0;

	// 动作组
	public int group = 0;

	// 动作优先级
	public int priority = 0;

	/**
	 * Written only when not null and read back as optional tag 6, so data without this tag still
	 * decodes.
	 */
	public String egName = "";

	public String className() {
		return "model.ScenseAction";
	}

	public String fullClassName() {
		return "com.tencent.tws.sms.scensesms.model.ScenseAction";
	}

	public ScenseAction() {
	}

	public ScenseAction(String action, String actionName, String actionData, int actionType, int group, int priority,
			String egName) {
		super();
		this.action = action;
		this.actionName = actionName;
		this.actionData = actionData;
		this.actionType = actionType;
		this.group = group;
		this.priority = priority;
		this.egName = egName;
	}

	/**
	 * Fills fields key by key; unknown keys are skipped and fields with no key keep their
	 * defaults. Example: {"action":"call","priority":"2"} gives action "call" and priority 2, with
	 * every other field left empty or 0.
	 */
	public ScenseAction(JSONObject object){
		try {
			Iterator<?> ite = object.keys();
			while (ite.hasNext()) {
				String key = (String) ite.next();
				// getString yields the value as text, so a JSON number 2 reaches the Integer
				// parsing below as "2".
				String value = object.getString(key);
				Log.d(TAG, "ScenseSms  key = " + key + ", value = " + value);

				if (key.equalsIgnoreCase(KEY_ACTION_NAME)) {
					action = value;
				} else if (key.equalsIgnoreCase(KEY_ACTION_PRIORITY)) {
					// Integer.valueOf throws on text that is not a whole number, which ends the
					// loop through the catch below; the same holds for actionType and group.
					priority = Integer.valueOf(value);
				} else if (key.equalsIgnoreCase(KEY_ACTION_EGNAME)) {
					egName = value;
				} else if (key.equalsIgnoreCase(KEY_ACTION_BTN_NAME)) {
					actionName = value;
				} else if (key.equalsIgnoreCase(KEY_ACTION_DATA)) {
					actionData = value;
				} else if (key.equalsIgnoreCase(KEY_ACTION_ACTION_TYPE)) {
					actionType = Integer.valueOf(value);
				} else if (key.equalsIgnoreCase(KEY_ACTION_GROUP)) {
					group = Integer.valueOf(value);
				}
			}
		} catch (Exception e) {
			// After a failure, fields set from earlier keys stay and later keys are never read, so
			// the iterator's key order decides what was applied.
			Log.e(TAG, "traversal parsed result failed." + e.toString());
		} finally {
			// Runs on success and failure alike, logging the object as built.
			Log.i(TAG, "construct ScenseAction:" + toString());
		}
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionData() {
		return actionData;
	}

	public void setActionData(String actionData) {
		this.actionData = actionData;
	}

	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getEgName() {
		return egName;
	}

	public void setEgName(String egName) {
		this.egName = egName;
	}

	@Override
	public boolean equals(Object o) {
		// Equal when all seven fields match through JceUtil.equals.
		if (null != o) {
			ScenseAction t = (ScenseAction) o;
			return JceUtil.equals(this.action, t.action)
					&& JceUtil.equals(this.actionName, t.actionName)
					&& JceUtil.equals(this.actionData, t.actionData)
					&& JceUtil.equals(this.actionType, t.actionType)
					&& JceUtil.equals(this.group, t.group)
					&& JceUtil.equals(this.priority, t.priority)
					&& JceUtil.equals(this.egName, t.egName);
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
		_os.write(this.action, 0);
		_os.write(this.actionName, 1);
		_os.write(this.actionData, 2);
		_os.write(this.actionType, 3);
		_os.write(this.group, 4);
		_os.write(this.priority, 5);
		if (null != this.egName) {
			_os.write(this.egName, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 4 are read as required and tags 5 and 6 as optional, so input must carry
		// action, actionName, actionData, actionType and group.
		this.action = _is.readString(0, true);
		this.actionName = _is.readString(1, true);
		this.actionData = _is.readString(2, true);
		this.actionType = _is.read(this.actionType, 3, true);
		this.group = _is.read(this.group, 4, true);
		// When tag 5 is absent, the value passed in, the current priority, is kept.
		this.priority = _is.read(this.priority, 5, false);
		this.egName = _is.readString(6, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.action, "action");
		_ds.display(this.actionName, "actionName");
		_ds.display(this.actionData, "actionData");
		_ds.display(this.actionType, "actionType");
		_ds.display(this.group, "group");
		_ds.display(this.priority, "priority");
		_ds.display(this.egName, "egName");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.action, true);
		_ds.displaySimple(this.actionName, true);
		_ds.displaySimple(this.actionData, true);
		_ds.displaySimple(this.actionType, true);
		_ds.displaySimple(this.group, true);
		_ds.displaySimple(this.priority, true);
		// The flag is false only for egName, the last field.
		_ds.displaySimple(this.egName, false);
	}

}
