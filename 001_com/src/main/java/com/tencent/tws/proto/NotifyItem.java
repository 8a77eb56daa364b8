/*
 * Holds one app's notification settings as a JCE struct: label, package, map_app, signature, uin,
 * two flags and a status int that defaults to 1. The eight fields occupy tags 0 to 7. readFrom
 * requires every one of them, and writeTo writes each one unconditionally.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class NotifyItem extends JceStruct{
	
	private static final long serialVersionUID = -5283553513198269288L;
	
	public String label = "";
	public String pkg = "";
	public boolean isWatchApp = false;
	public boolean isPostWatch = false;
	public String map_app = "";
	public String signature = "";
	public String uin = "";
	public int status = 1;

	/**
	 * Builds a one-line debug text. Status 1 is printed with one fixed label, and any other value
	 * is printed with the other.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(" watch app : ")
		.append(label)
		.append(",")
		.append(pkg)
		.append("->")
		.append(map_app)
		.append(",")
		.append(signature)
		.append(",")
		.append(uin)
		.append(",")
		.append(",send post=")
		.append(isPostWatch)
		.append(",is watchapp=")
		.append(isWatchApp)
		.append(status == 1? "允许" : "禁止");
		return builder.toString();
	}
	
	public NotifyItem(){
		
	}
	

	@Override
	public void readFrom(JceInputStream is) {
		label = is.read(label, 0, true);
		pkg = is.read(pkg, 1, true);
		isWatchApp = is.read(isWatchApp, 2, true);
		isPostWatch = is.read(isPostWatch, 3, true);
		map_app = is.read(map_app, 4, true);
		signature = is.read(signature, 5, true);
		uin = is.read(uin, 6, true);
		status = is.read(status, 7, true);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(label, 0);
		os.write(pkg, 1);
		os.write(isWatchApp, 2);
		os.write(isPostWatch, 3);
		os.write(map_app, 4);
		os.write(signature, 5);
		os.write(uin, 6);
		os.write(status, 7);
	}
}
