package com.syvalia.network.ssl;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.ssl.SSLContexts;

/** The https factory over the system's own TLS context and trust store, with host name checks. */
public class HttpsSocketFactory extends SSLSocketFactory {
	public HttpsSocketFactory() {
		super(SSLContexts.createSystemDefault(), STRICT_HOSTNAME_VERIFIER);
	}
}
