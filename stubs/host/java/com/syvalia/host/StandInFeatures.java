// Stand-in for the publisher's feature server (the cross-promotion banner's country check, game
// list and game icons; the real service is not rebuilt). StandInServer's HTTP GET hands it each
// path; it answers from the games below, and draws each icon from its game's name.
package com.syvalia.host;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class StandInFeatures {
	/** Package name and description of each promoted game, in priority order. */
	public static final String[][] GAMES = {
			{"com.example.castlerush", "Castle Rush: build and defend"},
			{"com.example.dragonsiege", "Dragon Siege: tame the skies"},
	};
	/** Countries where the country check says banner ads may be shown. */
	public static final String[] AD_COUNTRIES = {"US", "GB", "DE"};

	/** The answer to a GET of path sent to host (host:port), or null when the path is not one of these. */
	public static byte[] answer(String path, String host) {
		int query = path.indexOf('?');
		path = query < 0 ? path : path.substring(0, query);
		if (path.equals("/feature_server/geo-ip/test.php")) {
			// The request comes from this machine, which no geo-ip table places: retcode 1 tells
			// the client to use its own locale's country.
			StringBuilder countries = new StringBuilder();
			for (String c : AD_COUNTRIES) countries.append(countries.length() == 0 ? "" : ",").append(quote(c));
			return utf8("{\"retcode\":1,\"message\":\"local address\",\"country\":\"\",\"adMobCountries\":[" + countries + "]}");
		}
		if (path.equals("/featureview/getfeatureview/")) {
			StringBuilder list = new StringBuilder("[");
			for (int i = 0; i < GAMES.length; i++) {
				list.append(i == 0 ? "" : ",").append("{\"pkgname\":").append(quote(GAMES[i][0]))
						.append(",\"description\":").append(quote(GAMES[i][1]))
						.append(",\"marketurl\":").append(quote("market://details?id=" + GAMES[i][0]))
						.append(",\"imageurl\":").append(quote("http://" + host + "/featureview/image/" + GAMES[i][0] + ".png"))
						.append(",\"priority\":").append(GAMES.length - i).append('}');
			}
			return utf8("{\"data\":" + quote(list.append(']').toString()) + "}");
		}
		if (path.startsWith("/featureview/image/") && path.endsWith(".png")) {
			return icon(path.substring("/featureview/image/".length(), path.length() - 4));
		}
		return null;
	}

	/** A 48x48 icon in a colour taken from the game's name. */
	private static byte[] icon(String name) {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(name.hashCode() | 0x404040).getRGB();
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static byte[] utf8(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
