/*
 * Holds one package's name, uid and signature; each value is set once in the constructor and only
 * read back through the getters.
 */
package com.tencent.tws.framework.common;

/**
 * A package's name, uid and signing MD5, as PkgInfoCache keeps them.
 */
public class PkgInfo2 {
	private String pkgName;
	private int uid;
	private String signature;

	public PkgInfo2(String pkgName, int uid, String signature) {
		this.pkgName = pkgName;
		this.uid = uid;
		this.signature = signature;
	}

	public String getPkgName() {
		return pkgName;
	}

	public int getUid() {
		return uid;
	}

	public String getSignature() {
		return signature;
	}
}
