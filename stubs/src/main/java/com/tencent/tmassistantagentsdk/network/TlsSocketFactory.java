// Stand-in for the app-store agent SDK's TLS socket factory for old platforms: the plain HTTP
// client SSL socket factory over the given trust store.
package com.tencent.tmassistantagentsdk.network;

import java.security.KeyStore;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
	public TlsSocketFactory(KeyStore trustStore) throws Exception {
		super(trustStore);
	}
}
