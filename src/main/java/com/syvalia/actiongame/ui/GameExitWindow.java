package com.syvalia.actiongame.ui;

public final class GameExitWindow extends BaseWindow {
}
