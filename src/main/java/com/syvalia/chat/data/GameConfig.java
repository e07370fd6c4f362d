/*
 * Static client settings: server and CDN addresses, a debug flag, the design screen size and a
 * shared color palette, all set when the class loads.
 */
package com.syvalia.chat.data;

import com.badlogic.gdx.graphics.Color;

public final class GameConfig {
    /**
     * Holds host and port together in one string, separated by a colon.
     */
    public static String serverAddress;
    /** Host and port of the CDN the CSV tables come from. */
    public static String cdnAddress = "cdn.example";
    /**
     * Set to true by the static block below.
     */
    public static boolean debugMode;

    /**
     * The design resolution, 800 by 480, is set in the static block.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * These references are final, but a libGDX Color has public mutable fields, so a caller that
     * changes one changes it for every user.
     */
    public static final Color brownColor;
    public static final Color blueColor;
    public static final Color redColor;
    public static final Color greenColor;
    public static final Color creamColor;
    public static final Color royalBlueColor;
    public static final Color purpleColor;
    public static final Color orangeColor;
    public static final Color goldColor;
    public static final Color beigeColor;

    static {
        serverAddress = "server.example:8081";
        debugMode = true;
        screenWidth = 800;
        screenHeight = 480;
        // Each color takes red, green, blue and alpha in the 0 to 1 range; every alpha is 1, so
        // the whole palette is opaque.
        brownColor = new Color(0.43137255f, 0.28627452f, 0.19607843f, 1.0f);
        blueColor = new Color(0.16862746f, 0.34509805f, 0.6039216f, 1.0f);
        redColor = new Color(0.81960785f, 0.101960786f, 0.101960786f, 1.0f);
        greenColor = new Color(0.28235295f, 0.9411765f, 0.12156863f, 1.0f);
        creamColor = new Color(1.0f, 0.98039216f, 0.7647059f, 1.0f);
        royalBlueColor = new Color(0.19215687f, 0.24705882f, 0.7607843f, 1.0f);
        purpleColor = new Color(0.654902f, 0.0f, 0.654902f, 1.0f);
        orangeColor = new Color(0.84705883f, 0.5058824f, 0.0f, 1.0f);
        goldColor = new Color(0.972549f, 0.78039217f, 0.0f, 1.0f);
        beigeColor = new Color(0.9529412f, 0.9411765f, 0.8392157f, 1.0f);
    }

    /**
     * Shortcut to the newbie guide state held by GameState.
     */
    public static boolean isGuideFinished() {
        return GameState.newbieGuide.isGuideFinished();
    }
}
