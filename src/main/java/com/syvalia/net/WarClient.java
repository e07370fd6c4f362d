/*
 * Static entry point for talking to the game server, holding one shared Connection and one lazily
 * built HTTP client. connect closes any existing connection before opening a new one. send checks
 * the connection, reports a lost connection to the global handler as a synthetic serverException
 * message, and otherwise hands the work to a SendTask. sendSync and postMessage bypass the socket
 * and exchange a single Msg over an HTTP POST.
 */
package com.syvalia.net;

import com.syvalia.chat.data.GameConfig;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.protobuf.WarMessage.ServerException;
import com.syvalia.util.GameLogger;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public final class WarClient {
	static Connection connection;
	private static HttpClient httpClient;

	public static boolean connect(String serverUrl) {
		// Tries to connect at most twice; the second attempt runs only when the first returns
		// false.
		return connectInternal(serverUrl) || connectInternal(serverUrl);
	}

	private static boolean connectInternal(String serverUrl) {
		disconnect();
		connection = new Connection(serverUrl);
		return connection.connectAndWait();
	}

	public static void disconnect() {
		if (connection != null) {
			connection.close();
		}
	}

	public static boolean isConnected() {
		if ((connection == null) || !connection.isOpen()) {
			return false;
		}
		return true;
	}

	public static void send(Msg msg) {
		send(msg, null);
	}

	public static void send(Msg msg, ResponseHandler callback) {
		if (!isConnected()) {
			GameLogger.error("you must call connect/2 before send");
			// The synthetic message lets the global handler treat a send without a connection like
			// a server exception; the callback passed in is not called.
			if (Connection.globalHandler != null) {
				Msg m = Msg.newBuilder()
						.setExtension(
								WarMessage.serverException,
								ServerException.newBuilder()
										.setReason("client lost connection!")
										.build()).build();
				Connection.globalHandler.onResponse(WarMessage.serverException, m);
			}
		} else {
			new SendTask(msg, callback).execute();
		}
	}

	/**
	 * Posts the message over HTTP and passes the parsed response to the
	 * callback.
	 */
	public static void sendSync(Msg msg, ResponseHandler callback) throws IOException {
		Msg response = postMessage(msg);
		if (response != null) {
			callback.onResponse(Connection.findExtension(response), response);
		}
	}

	public static Msg postMessage(Msg msg) throws IOException {
		if (httpClient == null) {
			/* Create a new HttpClient and Post Header */
			BasicHttpParams httpParameters = new BasicHttpParams();
			// The connect and read timeouts are both 25000 ms, matching Connection's 25-second
			// response timeout.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 25000); // ms
			// Set the default socket timeout (SO_TIMEOUT) // in
			// milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, 25000); // ms
			httpClient = new DefaultHttpClient(httpParameters);
		}

		HttpPost httppost = new HttpPost("http://" + GameConfig.serverAddress);

		httppost.setEntity(new ByteArrayEntity(msg.toByteArray()));

		/* Execute HTTP Post Request */
		HttpResponse response = httpClient.execute(httppost);

		// A response with no entity returns null, which sendSync treats as no reply and so skips
		// the callback.
		if (response.getEntity() == null) {
			return null;
		}

		return Msg.parseFrom(
				EntityUtils.toByteArray(response.getEntity()),
				Connection.getExtensionRegistry());
	}

}
