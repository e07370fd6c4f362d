/*
 * Shared static Rectangles giving x, y, width and height for each chat overlay part; Rectangle
 * fields are mutable, so a change to one is seen by every reader.
 */
package com.syvalia.util;

import com.badlogic.gdx.math.Rectangle;

/**
 * Where each part of the chat overlay sits, in 800x480 design units measured from the top left
 * (ChatPanel scales them to the screen). The simple bar's parts are relative to the bar, the
 * detail panel's to the screen, and a message row's to the row.
 */
public final class ChatLayout {
	/**
	 * The simple bar spans x 200 to 600, centered in the 800-wide design, and its 40-unit height
	 * ends at the bottom edge (440 + 40 = 480).
	 */
	public static final Rectangle simpleChatView = new Rectangle(200, 440, 400, 40);
	public static final Rectangle simpleArrowShow = new Rectangle(200, 440, 40, 40);
	public static final Rectangle simpleShowHideButton = new Rectangle(0, 0, 40, 40);
	public static final Rectangle simpleArrowBg = new Rectangle(0, 0, 40, 40);
	public static final Rectangle simpleArrow = new Rectangle(8, 8, 24, 24);
	/**
	 * Bar-relative: the background starts right after the 40-unit arrow and runs to the bar's end
	 * (40 + 360 = 400).
	 */
	public static final Rectangle simpleBg = new Rectangle(40, 0, 360, 40);
	public static final Rectangle simpleBorderLeft = new Rectangle(40, 0, 8, 40);
	/**
	 * The three border pieces tile the background: 8 + 344 + 8 = 360, from x 40 to 400.
	 */
	public static final Rectangle simpleBorderMiddle = new Rectangle(48, 0, 344, 40);
	public static final Rectangle simpleBorderRight = new Rectangle(392, 0, 8, 40);
	public static final Rectangle simpleMsgIcon = new Rectangle(48, 8, 24, 24);
	public static final Rectangle simpleText1 = new Rectangle(76, 2, 292, 18);
	public static final Rectangle simpleText2 = new Rectangle(76, 20, 292, 18);
	public static final Rectangle simpleNewMsgButton = new Rectangle(40, 0, 360, 40);
	public static final Rectangle simpleNewMsgIcon = new Rectangle(372, 4, 20, 20);
	public static final Rectangle detailChatBg = new Rectangle(0, 0, 400, 480);
	public static final Rectangle detailCloseButton = new Rectangle(352, 4, 44, 44);
	public static final Rectangle detailBorderLeft = new Rectangle(0, 0, 8, 480);
	public static final Rectangle detailBorderRight = new Rectangle(392, 0, 8, 480);
	public static final Rectangle worldTabArea = new Rectangle(10, 8, 120, 44);
	public static final Rectangle worldTab = new Rectangle(14, 12, 112, 36);
	/**
	 * Selected tab rectangles equal the tab areas; the plain tab insets 4 on each side (10 + 4 =
	 * 14, 120 - 8 = 112).
	 */
	public static final Rectangle worldTabSelected = new Rectangle(10, 8, 120, 44);
	public static final Rectangle allianceTabArea = new Rectangle(134, 8, 120, 44);
	public static final Rectangle allianceTab = new Rectangle(138, 12, 112, 36);
	public static final Rectangle allianceTabSelected = new Rectangle(134, 8, 120, 44);
	public static final Rectangle worldNewMsgHint = new Rectangle(112, 6, 16, 16);
	public static final Rectangle allianceNewMsgHint = new Rectangle(236, 6, 16, 16);
	public static final Rectangle detailLine = new Rectangle(8, 52, 384, 4);
	/**
	 * The list fills the space between the divider line, which ends at 56, and the input row at
	 * 430: 58 + 366 = 424.
	 */
	public static final Rectangle messageListView = new Rectangle(8, 58, 384, 366);
	public static final Rectangle messageEditText = new Rectangle(8, 430, 300, 44);
	public static final Rectangle sendButton = new Rectangle(312, 430, 80, 44);
	/**
	 * Row-relative: member info and send time share the top line, and the message fills the lower
	 * 30 units.
	 */
	public static final Rectangle chatItemFrame = new Rectangle(0, 0, 384, 60);
	public static final Rectangle chatMemberInfo = new Rectangle(8, 4, 250, 20);
	public static final Rectangle chatSendTime = new Rectangle(260, 4, 116, 20);
	public static final Rectangle chatMessage = new Rectangle(8, 26, 368, 30);
}
