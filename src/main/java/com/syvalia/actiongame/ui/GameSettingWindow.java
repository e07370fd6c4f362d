package com.syvalia.actiongame.ui;

public final class GameSettingWindow extends BaseWindow {
}
