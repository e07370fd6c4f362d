// Stand-in for the game server and its CDN (the real ones are not rebuilt): one port on
// 127.0.0.1 speaks the Msg protocol over WebSocket, answers Msg over HTTP POST
// (WarClient.postMessage) and serves assets/csv files and StandInFeatures' paths over HTTP GET.
// It keeps one player in memory (and the other players it knows by name) and builds every answer
// from the request and that state.
package com.syvalia.host;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.net.Connection;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$Chat;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage$LoginRequest;
import com.syvalia.protobuf.WarMessage.MailRequest;
import com.syvalia.protobuf.WarMessage.MailResponse;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.types.SceneKind;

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
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class StandInServer implements AutoCloseable {
	/** The folder the CDN serves and whose csv_md5 list prelogin announces. */
	public File csvDir = new File("assets/csv");
	public String csvVersion = "1";
	/** Lowest client version that may log in; older ones are refused as the client checks. */
	public int minClientVersion = 0;
	public boolean shuttingDown;
	/** The time its login reply tells; 0 for its own clock. */
	public long loginTime;
	/** The Facebook sessions it accepts; a login with another one is refused. */
	public final List<String> facebookSessions = new CopyOnWriteArrayList<String>();
	/** While set, leaderboard requests are answered as failed. */
	public volatile boolean leaderboardDown;
	/** While set, requests get no answer (for the client's timeouts). */
	public volatile boolean silent;
	public final StandInPlayer player = new StandInPlayer();
	/** Everyone the server knows, the player first: mail recipients, the leaderboards, the map. */
	public final List<StandInPlayer> players = new CopyOnWriteArrayList<StandInPlayer>();
	public int mailPageSize = 10;
	public int blockListPageSize = 20;
	/** Every request received, in order. */
	public final List<Msg> received = new CopyOnWriteArrayList<Msg>();

	private final Map<GeneratedExtension<Msg, ?>, Function<Msg, Msg.Builder>> handlers = new HashMap<GeneratedExtension<Msg, ?>, Function<Msg, Msg.Builder>>();
	private final List<OutputStream> sockets = new CopyOnWriteArrayList<OutputStream>();
	private final ServerSocket server;

	public StandInServer() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		handle(WarMessage.preLoginRequest, r -> reply(WarMessage.preLoginResponse, WarMessage.PreLoginResponse.newBuilder()
				.setLastCSVmd5Md5(md5(readCsv("csv_md5"))).setLastCSVUpdateTime(csvVersion).build()));
		handle(WarMessage.loginRequest, r -> reply(WarMessage.loginResponse, login(r.getExtension(WarMessage.loginRequest))));
		handle(WarMessage.mailRequest, r -> reply(WarMessage.mailResponse, mail(r.getExtension(WarMessage.mailRequest))));
		handle(WarMessage.leaderboardRequest, r -> reply(WarMessage.leaderboardResponse, leaderboard(r.getExtension(WarMessage.leaderboardRequest).getType())));
		handle(WarMessage.teleportRequest, r -> reply(WarMessage.teleportResponse, teleport(r.getExtension(WarMessage.teleportRequest))));
		handle(WarMessage.quitWorldMapRequest, r -> {
			player.onWorldMap = false;
			return null;
		});
		handle(WarMessage.enterSceneRequest, r -> {
			// The client reports the tutorial's end by entering the action game scene.
			if (r.getExtension(WarMessage.enterSceneRequest).getScene() == SceneKind.action_game.ordinal()) player.finishGuide();
			return castleReply(null);
		});
		handle(WarMessage.trainActionRequest, r -> castleReply(player.train(r.getExtension(WarMessage.trainActionRequest))));
		handle(WarMessage.itemActionRequest, r -> castleReply(player.item(r.getExtension(WarMessage.itemActionRequest))));
		handle(WarMessage.heroInfoActionRequest, r -> castleReply(player.hero(r.getExtension(WarMessage.heroInfoActionRequest))));
		handle(WarMessage.vipActionRequest, r -> castleReply(player.vip(r.getExtension(WarMessage.vipActionRequest))));
		handle(WarMessage.loginGiftCollectRequest, r -> castleReply(player.collectLoginGift()));
		handle(WarMessage.actionGameResultRequest, r -> castleReply(player.actionGameResult(r.getExtension(WarMessage.actionGameResultRequest))));
		// Google Play's orders cannot be checked from here, so no purchase is ever paid.
		handle(WarMessage.billingVerification, r -> castleReply("purchase not verified"));
		handle(WarMessage.chatRequest, r -> {
			WarMessage.ChatRequest chat = r.getExtension(WarMessage.chatRequest);
			if (!chat.getToAlliance() || !player.guildName.isEmpty()) {
				pushAll(reply(chat.getToAlliance() ? WarMessage.allianceChatPush : WarMessage.worldChatPush, CastleMessage$Chat.newBuilder()
						.setWho(ranked(player)).setMsg(chat.getMsg()).setTime(System.currentTimeMillis()).build()).build());
			}
			return null;
		});
		handle(WarMessage.blockListRequest, r -> reply(WarMessage.blockListResponse, blockList(r.getExtension(WarMessage.blockListRequest))));
		players.add(player);
		Thread accept = new Thread(this::acceptLoop, "stand-in-server");
		accept.setDaemon(true);
		accept.start();
	}

	/** Answers each request carrying the extension with what the handler builds. */
	public <T> void handle(GeneratedExtension<Msg, T> extension, Function<Msg, Msg.Builder> handler) {
		handlers.put(extension, handler);
	}

	public static <T> Msg.Builder reply(GeneratedExtension<Msg, T> extension, T value) {
		return Msg.newBuilder().setExtension(extension, value);
	}

	/** host:port, as GameConfig.serverAddress takes it. */
	public String address() {
		return "127.0.0.1:" + server.getLocalPort();
	}

	/** Another player the server knows, placed on the map. */
	public StandInPlayer addPlayer(String name) {
		StandInPlayer p = new StandInPlayer();
		p.name = name;
		p.id = players.size() + 1;
		p.x = player.x + 10 * p.id;
		players.add(p);
		return p;
	}

	public void push(Msg msg) throws IOException {
		for (OutputStream out : sockets) {
			writeFrame(out, msg.toByteArray());
		}
	}

	/** Closes every WebSocket connection, as a server that goes away does. */
	public void dropConnections() throws IOException {
		for (OutputStream out : sockets) {
			out.close();
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private WarMessage.LoginResponse login(WarMessage$LoginRequest request) {
		WarMessage.LoginResponse.Builder b = WarMessage.LoginResponse.newBuilder();
		if (request.getVersion() < minClientVersion) {
			return b.setSuccess(false).setReason("too low client version!").build();
		}
		if (shuttingDown) {
			return b.setSuccess(false).setReason("server is shutting down!").build();
		}
		if (request.hasFacebookSession() && !facebookSessions.contains(request.getFacebookSession())) {
			return b.setSuccess(false).setReason("facebook issue: unknown session " + request.getFacebookSession()).build();
		}
		return b.setSuccess(true).setTotalPartitionSize(StandInPlayer.PARTITIONS)
				.setServerTimeStamp(loginTime != 0 ? loginTime : System.currentTimeMillis()).setData(player.userData()).build();
	}

	/** The answer to one request, or null when there is none. */
	Msg answer(Msg request) {
		received.add(request);
		Function<Msg, Msg.Builder> handler = handlers.get(Connection.findExtension(request));
		if (silent || handler == null) {
			return null;
		}
		Msg.Builder reply = handler.apply(request);
		if (reply == null) {
			return null;
		}
		return (request.hasIndex() ? reply.setIndex(request.getIndex()) : reply).build();
	}

	private void pushAll(Msg msg) {
		try {
			push(msg);
		} catch (IOException e) {
			// the client went away
		}
	}

	/** A castle action's answer: the player's castle after it, or why it was refused. */
	private Msg.Builder castleReply(String failure) {
		if (player.rewards != null) {
			pushAll(reply(WarMessage.randomRewardsResultPush, player.rewards.build()).build());
			player.rewards = null;
		}
		CastleMessage.DefaultCastleInfoResponse.Builder b = CastleMessage.DefaultCastleInfoResponse.newBuilder()
				.setSuccess(failure == null).setCastleInfo(player.castleInfo());
		return reply(WarMessage.defaultCastleInfoResponse, (failure == null ? b : b.setFailReason(failure)).build());
	}

	private StandInPlayer find(String name) {
		for (StandInPlayer p : players) {
			if (p.name.equals(name)) return p;
		}
		return null;
	}

	private long lastMailKey;

	/** Mails are keyed by their time stamp, unique on this server. */
	private synchronized long nextMailKey() {
		return lastMailKey = Math.max(System.currentTimeMillis(), lastMailKey + 1);
	}

	private MailResponse mail(MailRequest r) {
		MailResponse.Builder b = MailResponse.newBuilder().setSuccess(true);
		switch (r.getRequestType()) {
			case compose: {
				Mail mail = r.getMailsList().get(0);
				StandInPlayer to = find(mail.getMailToName());
				if (to == null) {
					return b.setSuccess(false).setFailReason("no such guy!").setMailInfo(player.mailInfo()).build();
				}
				Mail stored = Mail.newBuilder(mail).setMailFromName(player.name).setMailFromAvatar(player.avatar)
						.setType(Mail.MailType.normal).setIsRead(false).setIsStarred(false).setTimeStamp(nextMailKey()).build();
				to.received.add(stored);
				player.sent.add(Mail.newBuilder(stored).setIsRead(true).build());
				b.addMails(stored);
				break;
			}
			case load: {
				List<Mail> box = new ArrayList<Mail>();
				for (Mail m : r.getLoadType() == MailRequest.MailLoadType.sent ? player.sent : player.received) {
					boolean starred = r.getLoadType() == MailRequest.MailLoadType.starred;
					if (starred ? m.getIsStarred() : r.getLoadType() == MailRequest.MailLoadType.sent
							|| m.getType().name().equals(r.getLoadType().name())) {
						box.add(m);
					}
				}
				box.sort(Comparator.comparingLong(Mail::getTimeStamp).reversed());
				if (r.hasExclusiveStartingKey()) {
					box.removeIf(m -> m.getTimeStamp() >= r.getExclusiveStartingKey());
				}
				for (int i = 0; i < box.size() && i < mailPageSize; i++) {
					b.addMails(box.get(i));
				}
				if (box.size() > mailPageSize) {
					b.setExclusiveStartingKey(box.get(mailPageSize - 1).getTimeStamp());
				}
				break;
			}
			case read:
			case markAsRead:
			case star:
			case delete:
				for (Mail m : r.getMailsList()) {
					for (List<Mail> box : List.of(player.received, player.sent)) {
						for (int i = box.size() - 1; i >= 0; i--) {
							Mail stored = box.get(i);
							if (stored.getTimeStamp() != m.getTimeStamp()) continue;
							if (r.getRequestType() == MailRequest.MailRequestType.delete) box.remove(i);
							else if (r.getRequestType() == MailRequest.MailRequestType.star) box.set(i, Mail.newBuilder(stored).setIsStarred(m.getIsStarred()).build());
							else box.set(i, Mail.newBuilder(stored).setIsRead(true).build());
						}
					}
				}
				break;
		}
		return b.setMailInfo(player.mailInfo()).build();
	}

	/** What the leaderboards and chats show of a player. */
	private static CastleMessage.CastleInfo ranked(StandInPlayer p) {
		return CastleMessage.CastleInfo.newBuilder().setName(p.name).setGuildName(p.guildName).setPower(p.power)
				.setHasGuild(!p.guildName.isEmpty()).build();
	}

	private WarMessage.LeaderboardResponse leaderboard(WarMessage.LeaderboardRequest.LeaderboardRequestType type) {
		WarMessage.LeaderboardResponse.Builder b = WarMessage.LeaderboardResponse.newBuilder().setSuccess(!leaderboardDown);
		List<StandInPlayer> ranking = new ArrayList<StandInPlayer>(players);
		switch (type) {
			case player:
				ranking.sort(Comparator.comparingLong((StandInPlayer p) -> p.power).reversed());
				ranking.forEach(p -> b.addTopPlayers(ranked(p)));
				break;
			case npcKill:
				ranking.sort(Comparator.comparingLong((StandInPlayer p) -> p.npcKills).reversed());
				ranking.forEach(p -> b.addTopScoredPlayers(CastleMessage.ScoredCastleInfo.newBuilder().setWho(ranked(p)).setScore(p.npcKills).build()));
				break;
			case guild:
				Map<String, Long> guilds = new TreeMap<String, Long>();
				for (StandInPlayer p : ranking) {
					if (!p.guildName.isEmpty()) guilds.merge(p.guildName, p.power, Long::sum);
				}
				guilds.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
						.forEach(g -> b.addTopGuilds(CastleMessage$GuildInfo.newBuilder().setName(g.getKey()).setPower(g.getValue()).build()));
				break;
		}
		return b.build();
	}

	private final Random random = new Random();

	/** Moves the player to a free place (a random one, paid with the random teleport item). */
	private WarMessage.TeleportResponse teleport(WarMessage.TeleportRequest r) {
		WarMessage.TeleportResponse.Builder b = WarMessage.TeleportResponse.newBuilder().setSuccess(false);
		int p = r.getDp(), x = r.getDx(), y = r.getDy();
		if (r.getIsRandom()) {
			if (!player.removeItem(StandInPlayer.itemWithEffect("teleport_random"), 1)) return b.build();
			do {
				p = random.nextInt(StandInPlayer.PARTITIONS);
				x = random.nextInt(StandInPlayer.MAP_SIZE);
				y = random.nextInt(StandInPlayer.MAP_SIZE);
			} while (occupant(p, x, y) != null);
		}
		if (p < 0 || p >= StandInPlayer.PARTITIONS || x < 0 || x >= StandInPlayer.MAP_SIZE || y < 0 || y >= StandInPlayer.MAP_SIZE
				|| occupant(p, x, y) != null) {
			return b.build();
		}
		player.partition = p;
		player.x = x;
		player.y = y;
		if (player.onWorldMap) {
			pushAll(reply(WarMessage.mapInfoUpdatesPush, WarMessage.MapInfoUpdatesPush.newBuilder().addCastles(WarMessage.MapCastle.newBuilder()
					.setName(player.name).setPartition(p).setX(x).setY(y).setLevel(player.level).build()).build()).build());
		}
		return b.setSuccess(true).setUserData(player.userData()).build();
	}

	private StandInPlayer occupant(int partition, int x, int y) {
		for (StandInPlayer p : players) {
			if (p.partition == partition && p.x == x && p.y == y) return p;
		}
		return null;
	}

	/** Blocks or unblocks the name the request carries; then the blocked names in order, one page after the filter name. */
	private WarMessage.BlockListResponse blockList(WarMessage.BlockListRequest r) {
		if (r.hasBlock() && !player.blocked.contains(r.getBlock())) player.blocked.add(r.getBlock());
		if (r.hasUnblock()) player.blocked.remove(r.getUnblock());
		WarMessage.BlockListResponse.Builder b = WarMessage.BlockListResponse.newBuilder();
		player.blocked.stream().sorted().filter(n -> !r.hasFilter() || n.compareTo(r.getFilter()) > 0)
				.limit(blockListPageSize).forEach(b::addNames);
		return b.build();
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
				// The body length comes only from Content-Length. A POST without it is read as
				// empty, and a chunked body is not decoded here, unlike a full HTTP server.
				byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
				in.readFully(body);
				Msg answer = answer(Msg.parseFrom(body, Connection.getExtensionRegistry()));
				httpReply(out, 200, answer == null ? new byte[0] : answer.toByteArray());
			} else {
				String path = requestLine.split(" ")[1];
				byte[] feature = StandInFeatures.answer(path, headers.get("host"));
				byte[] file = feature != null ? feature : readCsv(path.substring(path.lastIndexOf('/') + 1));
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
				// Only the opcode is kept and the FIN bit is ignored, so each frame stands alone
				// here, unlike RFC 6455, which joins fragments. Continuation frames (0x0) and text
				// frames (0x1) are read and dropped without an answer. Each binary frame must hold
				// one whole Msg.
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
						// The close reply is an empty close frame with no status code. RFC 6455
						// has the endpoint echo the status code it received.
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
		// The reason phrase is "OK" even when the status is 404. The body length is always sent,
		// and each connection is closed after this one reply, so keep-alive is not supported.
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
