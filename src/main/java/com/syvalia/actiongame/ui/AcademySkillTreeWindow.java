/*
 * Adds nothing to BaseWindow, so the plain popup steps apply unchanged.
 */
package com.syvalia.actiongame.ui;

public final class AcademySkillTreeWindow extends BaseWindow {
}
