// Stand-in for the game server and its CDN (the real ones are not rebuilt): one port on
// 127.0.0.1 speaks the Msg protocol over WebSocket, answers Msg over HTTP POST
// (WarClient.postMessage) and serves data/csv files over HTTP GET. It keeps one player in
// memory and builds every answer from the request and that state.
package com.syvalia.host;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.net.Connection;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class StandInServer implements AutoCloseable {
	/** The folder the CDN serves and whose csv_md5 list prelogin announces. */
	public File csvDir = new File("data/csv");
	public String csvVersion = "1";
	/** Lowest client version that may log in; older ones are refused as the client checks. */
	public int minClientVersion = 0;
	public boolean shuttingDown;
	/** While set, requests get no answer (for the client's timeouts). */
	public volatile boolean silent;
	public final StandInPlayer player = new StandInPlayer();
	/** Every request received, in order. */
	public final List<Msg> received = new CopyOnWriteArrayList<Msg>();

	private final Map<GeneratedExtension<Msg, ?>, Function<Msg, Msg.Builder>> handlers = new HashMap<GeneratedExtension<Msg, ?>, Function<Msg, Msg.Builder>>();
	private final List<OutputStream> sockets = new CopyOnWriteArrayList<OutputStream>();
	private final ServerSocket server;

	public StandInServer() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		handlers.put(WarMessage.preLoginRequest, r -> reply(WarMessage.preLoginResponse, WarMessage.PreLoginResponse.newBuilder()
				.setLastCSVmd5Md5(md5(readCsv("csv_md5"))).setLastCSVUpdateTime(csvVersion).build()));
		handlers.put(WarMessage.loginRequest, r -> reply(WarMessage.loginResponse, login(r.getExtension(WarMessage.loginRequest).getVersion())));
		Thread accept = new Thread(this::acceptLoop, "stand-in-server");
		accept.setDaemon(true);
		accept.start();
	}

	/** host:port, as GameConfig.serverAddress takes it. */
	public String address() {
		return "127.0.0.1:" + server.getLocalPort();
	}

	public void push(Msg msg) throws IOException {
		for (OutputStream out : sockets) {
			writeFrame(out, msg.toByteArray());
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private WarMessage.LoginResponse login(int version) {
		WarMessage.LoginResponse.Builder b = WarMessage.LoginResponse.newBuilder();
		if (version < minClientVersion) {
			return b.setSuccess(false).setReason("too low client version!").build();
		}
		if (shuttingDown) {
			return b.setSuccess(false).setReason("server is shutting down!").build();
		}
		return b.setSuccess(true).setTotalPartitionSize(StandInPlayer.PARTITIONS)
				.setServerTimeStamp(System.currentTimeMillis()).setData(player.userData()).build();
	}

	private static <T> Msg.Builder reply(GeneratedExtension<Msg, T> extension, T value) {
		return Msg.newBuilder().setExtension(extension, value);
	}

	/** The answer to one request, or null when there is none. */
	Msg answer(Msg request) {
		received.add(request);
		Function<Msg, Msg.Builder> handler = handlers.get(Connection.findExtension(request));
		if (silent || handler == null) {
			return null;
		}
		Msg.Builder reply = handler.apply(request);
		return (request.hasIndex() ? reply.setIndex(request.getIndex()) : reply).build();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				Thread t = new Thread(() -> serve(socket), "stand-in-connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			String requestLine = readLine(in);
			Map<String, String> headers = new HashMap<String, String>();
			for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
				int colon = line.indexOf(':');
				headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
			if (headers.containsKey("sec-websocket-key")) {
				webSocket(in, out, headers.get("sec-websocket-key"));
			} else if (requestLine.startsWith("POST")) {
				byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
				in.readFully(body);
				Msg answer = answer(Msg.parseFrom(body, Connection.getExtensionRegistry()));
				httpReply(out, 200, answer == null ? new byte[0] : answer.toByteArray());
			} else {
				String path = requestLine.split(" ")[1];
				byte[] file = readCsv(path.substring(path.lastIndexOf('/') + 1));
				httpReply(out, file == null ? 404 : 200, file == null ? new byte[0] : file);
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private byte[] readCsv(String name) {
		try {
			return Files.readAllBytes(new File(csvDir, name).toPath());
		} catch (IOException e) {
			return null;
		}
	}

	private void webSocket(DataInputStream in, OutputStream out, String key) throws IOException {
		String accept = Base64.getEncoder().encodeToString(sha1(key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"));
		out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
				+ accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.flush();
		sockets.add(out);
		try {
			while (true) {
				int opcode = in.readUnsignedByte() & 0x0f;
				int second = in.readUnsignedByte();
				long length = second & 0x7f;
				if (length == 126) length = in.readUnsignedShort();
				else if (length == 127) length = in.readLong();
				byte[] mask = new byte[4];
				if ((second & 0x80) != 0) in.readFully(mask);
				byte[] payload = new byte[(int) length];
				in.readFully(payload);
				for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
				if (opcode == 0x8) {
					synchronized (out) {
						out.write(new byte[] {(byte) 0x88, 0});
						out.flush();
					}
					return;
				} else if (opcode == 0x9) {
					writeFrame(out, 0x8a, payload);
				} else if (opcode == 0x2) {
					Msg answer = answer(Msg.parseFrom(payload, Connection.getExtensionRegistry()));
					if (answer != null) writeFrame(out, answer.toByteArray());
				}
			}
		} finally {
			sockets.remove(out);
		}
	}

	private static void writeFrame(OutputStream out, byte[] payload) throws IOException {
		writeFrame(out, 0x82, payload);
	}

	private static void writeFrame(OutputStream out, int first, byte[] payload) throws IOException {
		synchronized (out) {
			out.write(first);
			if (payload.length < 126) {
				out.write(payload.length);
			} else if (payload.length < 65536) {
				out.write(126);
				out.write(payload.length >> 8);
				out.write(payload.length);
			} else {
				out.write(127);
				for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >> shift));
			}
			out.write(payload);
			out.flush();
		}
	}

	private static void httpReply(OutputStream out, int status, byte[] body) throws IOException {
		out.write(("HTTP/1.1 " + status + " OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
				.getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) throw new IOException("connection closed");
			if (c != '\r') line.append((char) c);
		}
		return line.toString();
	}

	public static String md5(byte[] data) {
		return hex(digest("MD5", data == null ? new byte[0] : data));
	}

	private static byte[] sha1(String text) {
		return digest("SHA-1", text.getBytes(StandardCharsets.US_ASCII));
	}

	private static byte[] digest(String algorithm, byte[] data) {
		try {
			return MessageDigest.getInstance(algorithm).digest(data);
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (byte b : bytes) s.append(String.format("%02x", b));
		return s.toString();
	}
}
