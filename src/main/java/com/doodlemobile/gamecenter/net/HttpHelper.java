/*
 * getString appends each parameter, URL-encoded, to the address, starting with ? or & depending on
 * whether a query is already there, then decodes the body that getBytes returns as UTF-8. getBytes
 * opens a connection with 15-second connect and read timeouts, reads the whole body in 4 KB chunks
 * and disconnects in a finally block.
 */
package com.doodlemobile.gamecenter.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.NameValuePair;

/** Plain HTTP GETs; each gives null when the request fails or the answer is not 200. */
public final class HttpHelper {
	public static String getString(String url, NameValuePair... params) {
		try {
			// For example, "a?x=1" with one pair (k, v) becomes "a?x=1&k=v".
			String sep = url.indexOf('?') < 0 ? "?" : "&";
			for (NameValuePair p : params) {
				url += sep + URLEncoder.encode(p.getName(), "UTF-8") + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
				sep = "&";
			}
			byte[] body = getBytes(url);
			return body == null ? null : new String(body, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return null;
		}
	}

	public static byte[] getBytes(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			// Any failure, including a bad address or a timeout, becomes null.
			return null;
		}
	}
}
