/*
 * Adds nothing to BaseWindow; all behaviour is inherited unchanged, and it is final.
 */
package com.syvalia.actiongame.ui;

public final class BattleReportWindow extends BaseWindow {
}
