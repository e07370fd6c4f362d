/*
 * Drives the action mini-game end to end on Robolectric through ActionRun. Each test starts a run
 * with its own waves, steps 20 ms frames, taps HUD actors found by their listener class, and reads
 * private state by reflection. The shoot helper aims by moving the stage root so the fixed
 * crosshair falls on a chosen hit-box point. The window helper looks windows up in WindowManager's
 * fields and counts them only while they are on a stage. Tests cover damage by zone, wave timing,
 * victory and defeat results with the request sent to the server, combo and energy rules, pause,
 * the tutorial's steps, and HP and arrow refills.
 */
package com.syvalia.actiongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.syvalia.actiongame.ui.ActionGamePrepareScreen;
import com.syvalia.actiongame.ui.BaseWindow;
import com.syvalia.actiongame.ui.HeroHpRecoverInActionWindow;
import com.syvalia.actiongame.ui.ItemListScreen;
import com.syvalia.actiongame.ui.ItemWindow;
import com.syvalia.actiongame.ui.PauseInActionWindow;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.StringTable;
import com.syvalia.audio.Hud;
import com.syvalia.audio.WindowManager;
import com.syvalia.chat.data.GameState;
import com.syvalia.core.state.Hero;
import com.syvalia.enemy.monster.Fireball;
import com.syvalia.enemy.monster.FireballSkillGroup;
import com.syvalia.enemy.monster.MonsterBase;
import com.syvalia.enemy.monster.MonsterState;
import com.syvalia.enemy.monster.StatefulSprite;
import com.syvalia.enemy.monster.TutorialOverlay;
import com.syvalia.host.GameHost;
import com.syvalia.host.ShadowAndroidGraphics;
import com.syvalia.host.StandInServer;
import com.syvalia.protobuf.ActionGameMessage.ActionGameResultRequest;
import com.syvalia.protobuf.CastleMessage.DefaultCastleInfoResponse;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.ui.city.widget.TextLabel;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public class ActionGameTest {
	/** Points (in hit-box table space) inside only the head, only the body, only the leg box. */
	private static final float[][] ZONES = {{425, 100}, {430, 180}, {430, 300}};
	// Damage multipliers on the hero's attack for the head, body and leg, in the same order as
	// ZONES.
	private static final float[] RATIOS = {1.5f, 0.8f, 0.5f};

	@Test
	public void shotsAtHeadBodyAndLegDoTheRuleDamage() throws Exception {
		// One wave at 100 ms holding monster 64, as ActionRun reads {timeLast ms, monster ids...}.
		try (ActionRun run = new ActionRun(true, new long[] {100, 64})) {
			MonsterBase mob = firstWalking(run);
			int defense = ActionRun.field(mob, MonsterBase.class, "defense");
			for (int zone = 0; zone < 3; zone++) {
				int hp = ActionRun.field(mob, MonsterBase.class, "hp");
				shoot(run, mob, ZONES[zone]);
				// Each zone should take (int)(ratio × attack) − defense. If attack were 20 and
				// defense 5, the head shot would take 30 − 5 = 25 and the leg 10 − 5 = 5.
				assertEquals(hp - ((int) (RATIOS[zone] * Hero.getAttack()) - defense),
						(int) ActionRun.field(mob, MonsterBase.class, "hp"));
			}
			assertEquals(1, run.monsters().getHitCount());
			// No shot missed, so the hit rate is 100.
			assertEquals(100, run.monsters().getHitRate());
			assertEquals(3, run.layer.getArrowsUsed());
		}
	}

	@Test
	public void waveSpawnsAtItsTime() throws Exception {
		// A single wave at 1500 ms with two monsters (ids 1 and 22). None exist after 1 s, and
		// both must appear within the next 2 s.
		try (ActionRun run = new ActionRun(true, new long[] {1500, 1, 22})) {
			run.frames(1.0f);
			assertEquals(0, monsterChildren(run));
			assertTrue(run.until(() -> monsterChildren(run) == 2, 2));
		}
	}

	@Test
	public void killingEveryMonsterOpensTheVictoryResultAndSendsItAndTheCastleShowsTheReply() throws Exception {
		// One wave of one monster, so a single head shot that kills it ends the run as a victory.
		try (ActionRun run = new ActionRun(true, new long[] {100, 1})) {
			MonsterBase mob = firstWalking(run);
			shoot(run, mob, ZONES[0]);
			assertTrue(run.until(() -> window(ActionGamePrepareScreen.class, "actionGameResultWindow") != null, 6));
			ActionGamePrepareScreen result = window(ActionGamePrepareScreen.class, "actionGameResultWindow");
			assertEquals(1, run.monsters().getProgress());
			assertTrue(run.layer.paused);
			assertTrue((Boolean) ActionRun.field(result, ActionGamePrepareScreen.class, "victory"));
			assertEquals(1L, (long) (Long) ActionRun.field(result, ActionGamePrepareScreen.class, "arrowsUsed"));

			long hp = GameState.hero.getBattleHp();
			// The reply to the result request is pushed by hand below, once the castle is shown.
			run.host.server.silent = true;
			GameHost.tap(ActionRun.field(result, ActionGamePrepareScreen.class, "startButton"));
			BooleanSupplier sent = () -> sentResult(run) != null;
			assertTrue(run.until(sent, 5));
			ActionGameResultRequest request = sentResult(run);
			assertTrue(request.getWinOrLose());
			assertEquals(1L, request.getArrowUsed());
			// The HP sent is the battle HP read before the result was confirmed.
			assertEquals(hp, request.getHeroHitPoint());
			assertTrue(run.until(() -> run.game.getSceneType() == SceneType.castle, 5));

			// The reply comes once the castle shows; the top bar shows its resources.
			run.host.server.player.resources[0] = 4321;
			Msg resultMsg = run.host.server.received.stream().filter(m -> m.hasExtension(WarMessage.actionGameResultRequest)).findFirst().get();
			// The reply carries the index of the received result request, tying it to that
			// request.
			run.host.server.push(StandInServer.reply(WarMessage.defaultCastleInfoResponse, DefaultCastleInfoResponse.newBuilder()
					.setSuccess(true).setCastleInfo(run.host.server.player.castleInfo()).build()).setIndex(resultMsg.getIndex()).build());
			// Child 1 of the top bar is read as the food label, which should show resources[0].
			TextLabel food = (TextLabel) run.screen.getTopBar().getActors().get(1);
			assertTrue(food.getText(), run.until(() -> food.getText().equals("4321"), 2));
		}
	}

	@Test
	public void zeroHpOpensTheDefeatResult() throws Exception {
		try (ActionRun run = new ActionRun(true, new long[] {100, 64})) {
			long battleHp = GameState.hero.getBattleHp();
			// With damage taken as amount minus defense, this first hit leaves 1 HP. For 1000 HP
			// and defense 10, 1009 deals 999. The next hit of defense + 1 deals the last point.
			run.layer.onHeroHurt((int) (battleHp + GameState.hero.getDefense() - 1), 400f);
			run.frames(1.5f);
			assertEquals(null, window(ActionGamePrepareScreen.class, "actionGameResultWindow"));
			run.layer.onHeroHurt((int) (GameState.hero.getDefense() + 1), 400f);
			assertTrue(run.until(() -> window(ActionGamePrepareScreen.class, "actionGameResultWindow") != null, 3));
			ActionGamePrepareScreen result = window(ActionGamePrepareScreen.class, "actionGameResultWindow");
			assertFalse((Boolean) ActionRun.field(result, ActionGamePrepareScreen.class, "victory"));
			// The defeat result reports the hero at 0 HP.
			assertEquals(0, (int) (Integer) ActionRun.field(result, ActionGamePrepareScreen.class, "heroHp"));
		}
	}

	@Test
	public void comboCountsHitsAndAMissEndsIt() throws Exception {
		try (ActionRun run = new ActionRun(true, new long[] {100, 64})) {
			MonsterBase mob = firstWalking(run);
			// Leg shots at the same monster count as two hits in a row.
			shoot(run, mob, ZONES[2]);
			shoot(run, mob, ZONES[2]);
			ComboCounter combo = ActionRun.field(run.layer, ActionGameLayer.class, "comboCounter");
			assertEquals(2, combo.comboCount);
			assertEquals(3L, run.layer.fireEnergy);
			// A point far off the monster puts the crosshair on empty world, making the shot a
			// miss.
			shoot(run, mob, new float[] {-2000, -2000});
			run.frames(0.1f);
			assertEquals(0, combo.comboCount);
			assertEquals(2, run.layer.getMaxCombo());
			// Two hits out of three shots give 2 × 100 / 3 = 66 after integer truncation.
			assertEquals(66, run.monsters().getHitRate());
		}
	}

	@Test
	public void fireballNeeds25Energy() throws Exception {
		try (ActionRun run = new ActionRun(true, new long[] {100, 64})) {
			Actor fireball = run.withListener(SkillClickListener.class);
			// 24 is one short of the 25 the fireball needs, so the first tap neither spends energy
			// nor launches anything.
			run.layer.addEnergy(24);
			GameHost.tap(fireball);
			run.frames(0.3f);
			assertEquals(24L, run.layer.fireEnergy);
			assertEquals(0, flying(run));
			run.layer.addEnergy(1);
			GameHost.tap(fireball);
			// The 25th point lets the tap launch a fireball, which spends all the energy.
			assertTrue(run.until(() -> flying(run) > 0, 1));
			assertEquals(0L, run.layer.fireEnergy);
		}
	}

	@Test
	public void pauseFreezesTheWorld() throws Exception {
		try (ActionRun run = new ActionRun(true, new long[] {100, 64})) {
			MonsterBase mob = firstWalking(run);
			GameHost.tap(run.withListener(PauseClickListener.class));
			run.frames(0.2f);
			// Sampled 0.2 s after the tap so the pause has already taken hold; the depth must not
			// change over the next 0.5 s.
			float depth = mob.getMotion().depth;
			run.frames(0.5f);
			assertTrue(run.layer.paused);
			assertEquals(depth, mob.getMotion().depth, 0f);
			assertNotNull(window(PauseInActionWindow.class, "pauseWindowInActionGame"));
		}
	}

	@Test
	public void tutorialAdvancesStepByStep() throws Exception {
		// Without the guide finished, the server offers no waves and the run is the tutorial.
		try (ActionRun run = new ActionRun(false)) {
			TutorialOverlay guide = run.layer.getTutorialOverlay();
			assertEquals("not_begin", step(guide));
			assertTrue(run.until(() -> step(guide).equals("to_scrolle"), 3));
			// Drags 100 pixels to the right from the screen centre to satisfy the scroll step.
			run.pan(400, 240, 100, 0);
			assertEquals("wait_to_fire", step(guide));
			assertTrue(run.until(() -> step(guide).equals("to_fire"), 3));
			GameHost.tap(run.withListener(FireButtonListener.class));
			assertEquals("wait_to_stwitch", step(guide));
			run.layer.onHeroHurt(100, 400f);
			assertEquals("to_switch", step(guide));
			// Damage during the tutorial's hurt step is not counted.
			assertEquals(0L, run.layer.getDamageTaken());
			GameHost.tap(run.withListener(WeaponMenuListener.class));
			assertEquals("to_switch_mace", step(guide));
			run.frames(0.5f);
			// The mace button is tapped only after 0.5 s, once the weapon menu has opened; the
			// weapon type then becomes 2.
			GameHost.tap(run.layer.maceButton);
			assertEquals("wait_mace_over", step(guide));
			assertEquals(2, run.layer.weaponType);
		}
	}

	@Test
	public void hpRefillTakesTheDiamondsAndFillsTheHudOrIsRefusedWithoutEnough() throws Exception {
		StandInServer server = new StandInServer();
		server.player.resources[5] = 100;
		// 100 diamonds in resources[5]. The only wave comes after 100 s, so no monster disturbs
		// the refill.
		try (ActionRun run = new ActionRun(server, true, new long[] {100000, 1})) {
			TextLabel hp = ActionRun.field(run.layer, ActionGameLayer.class, "hpLabel");
			run.layer.onHeroHurt((int) (100 + GameState.hero.getDefense()), 400f);
			HeroHpRecoverInActionWindow window = openHpWindow(run);
			// 100 HP lacking heal in 1000 s at 360 HP an hour: 17 diamonds at 60 s a diamond.
			assertEquals(StringTable.format(3571, 100), text(window, "lackLabel"));
			assertEquals(StringTable.format(3572, 17), text(window, "costLabel"));
			GameHost.tap(ActionRun.field(window, HeroHpRecoverInActionWindow.class, "refillButton"));
			run.frames(0.3f);
			assertEquals("1000/1000", hp.getText());
			// 100 − 17 = 83 diamonds remain on the client.
			assertEquals(83, GameState.resources.getAmount(5));
			assertFalse(run.layer.paused);
			// The server's count must reach 83 too, proving the request was sent and applied.
			assertTrue(run.host.drawUntil(() -> server.player.resources[5] == 83, 5000));

			// 900 lacking cost 150: refused, nothing sent, the HP stays.
			run.layer.onHeroHurt((int) (900 + GameState.hero.getDefense()), 400f);
			openHpWindow(run);
			// The window instance from the first opening is tapped again, since the same window is
			// reopened.
			GameHost.tap(ActionRun.field(window, HeroHpRecoverInActionWindow.class, "refillButton"));
			run.frames(0.3f);
			assertEquals(StringTable.text(146), text(window, "messageLabel"));
			assertEquals("100/1000", hp.getText());
			assertEquals(83, GameState.resources.getAmount(5));
			// Only the first refill's request reached the server.
			assertEquals(1, server.received.stream().filter(m -> m.hasExtension(WarMessage.heroInfoActionRequest)).count());
			assertNotNull(window(HeroHpRecoverInActionWindow.class, "heroHpRecoverInActionWindow"));
		}
	}

	@Test
	public void anArrowCardAddsItsArrowsToTheHudsAmmo() throws Exception {
		StandInServer server = new StandInServer();
		// The player owns two arrow cards (item 60025).
		server.player.addItem(60025, 2);
		try (ActionRun run = new ActionRun(server, true, new long[] {100000, 1})) {
			GameHost.tap(run.withListener(AddArrowListener.class));
			run.frames(0.3f);
			ItemListScreen window = window(ItemListScreen.class, "addArrowWindowInActionGame");
			Group cards = ActionRun.field(window, ItemListScreen.class, "listGroup");
			GameHost.tap(cards.getChildren().first());
			// One card was used, so the card's count drops to x1.
			assertEquals("x1", text(cards.getChildren().first(), "amountLabel"));
			GameHost.tap(ActionRun.field(window, BaseWindow.class, "closeButton"));
			run.frames(0.3f);
			assertNull(window(ItemWindow.class, "itemWindow"));
			// Item 60025 holds 50 arrows (misc table), on top of the hero's 50.
			assertEquals("100", text(run.layer, "ammoLabel"));
			// The server must end with 100 arrows and one card left.
			assertTrue(run.host.drawUntil(() -> server.player.arrows == 100 && server.player.amount(60025) == 1, 5000));
			assertEquals(100, GameState.hero.getArrowCount());
			// The list's back button leads on to the item shop.
			GameHost.tap(run.withListener(AddArrowListener.class));
			run.frames(0.3f);
			GameHost.tap(ActionRun.field(window, ItemListScreen.class, "backButton"));
			run.frames(0.3f);
			assertNotNull(window(ItemWindow.class, "itemWindow"));
		}
	}

	@Test
	public void theTutorialsResultButtonFinishesTheGuideAndTheEntranceThenLeadsToTheServersRun() throws Exception {
		try (ActionRun run = new ActionRun(false)) {
			// Stands for the tutorial's monsters all killed.
			run.layer.updateProgress(1f);
			assertTrue(run.until(() -> window(ActionGamePrepareScreen.class, "actionGameResultWindow") != null, 3));
			ActionGamePrepareScreen result = window(ActionGamePrepareScreen.class, "actionGameResultWindow");
			run.frames(0.3f);
			GameHost.tap(ActionRun.field(result, ActionGamePrepareScreen.class, "startButton"));
			assertTrue(run.until(() -> run.game.getSceneType() == SceneType.castle, 5));
			// Past the guide the entrance, once it shows, leads to the server's run, with its waves.
			Actor entrance = ActionRun.field(run.screen.getHud(), Hud.class, "toAction");
			assertTrue(run.host.drawUntil(() -> GameState.newbieGuide.isGuideFinished() && entrance.isVisible(), 5000));
			GameHost.tap(entrance);
			assertTrue(run.until(() -> run.screen.isActionMode(), 5));
			// The client's wave count matches the list of waves the server holds for this run.
			assertEquals(run.host.server.player.actionGame.getMonsterWaveInfosList().size(), GameState.actionGame.getWaveCount());
			assertTrue(GameState.actionGame.getWaveCount() > 0);
		}
	}

	// Taps the HUD's HP button, lets its window open for 0.3 s, and returns it, or null if it is
	// not on the stage.
	private static HeroHpRecoverInActionWindow openHpWindow(ActionRun run) {
		GameHost.tap(run.withListener(HeroHpRecoverListener.class));
		run.frames(0.3f);
		return window(HeroHpRecoverInActionWindow.class, "heroHpRecoverInActionWindow");
	}

	/** The text of a label field of the actor. */
	private static String text(Object owner, String label) throws Exception {
		// Looks the field up on the owner's own runtime class, so it cannot reach fields declared
		// in a superclass. closeButton is read through BaseWindow for that reason.
		return ((TextLabel) ActionRun.field(owner, owner.getClass(), label)).getText();
	}

	/** The window the manager holds under that name, if it is on the stage. */
	private static <T extends Actor> T window(Class<T> type, String name) {
		try {
			T window = ActionRun.field(WindowManager.getInstance(), WindowManager.class, name);
			// A window the manager still holds but that has left the stage counts as absent.
			return window != null && window.getStage() != null ? window : null;
		} catch (Exception e) {
			// Reflection failures become AssertionError so the helper can run inside
			// BooleanSupplier lambdas that may not throw checked exceptions.
			throw new AssertionError(e);
		}
	}

	private static String step(TutorialOverlay guide) {
		try {
			// The current step value as its text, compared against step names as they stand.
			return ActionRun.field(guide, TutorialOverlay.class, "step").toString();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static MonsterState state(MonsterBase mob) {
		try {
			// The state field is declared on StatefulSprite, not on MonsterBase.
			return ActionRun.field(mob, StatefulSprite.class, "state");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	// Counts every MonsterBase child, visible or not, unlike spawned(), which counts only visible
	// ones.
	private static int monsterChildren(ActionRun run) {
		int n = 0;
		for (Actor a : run.monsters().getChildren()) {
			if (a instanceof MonsterBase) n++;
		}
		return n;
	}

	// Counts fireballs that are visible in the monster group, taken here as those in flight.
	private static int flying(ActionRun run) {
		int n = 0;
		for (Actor a : run.monsters().getChildren()) {
			if (a instanceof Fireball && a.isVisible()) n++;
		}
		return n;
	}

	private static MonsterBase firstWalking(ActionRun run) throws InterruptedException {
		// Waits up to 5 s for the first visible monster to be walking, then returns it.
		assertTrue(run.until(() -> !run.spawned().isEmpty() && state(run.spawned().get(0)) == MonsterState.walking, 5));
		return run.spawned().get(0);
	}

	/**
	 * Waits until the monster walks and the weapon is ready, taps fire, and keeps the world's root
	 * where the crosshair (400, 240) falls on the table point (x, y) of the monster until the shot.
	 */
	private static void shoot(ActionRun run, MonsterBase mob, float[] point) throws Exception {
		assertTrue(run.until(() -> state(mob) == MonsterState.walking && run.layer.hero.isActionReady(), 5));
		// The shot counter is sampled before firing; the loop below runs frames until it changes.
		int shots = ActionRun.field(run.monsters(), FireballSkillGroup.class, "shotCount");
		GameHost.tap(run.withListener(FireButtonListener.class));
		for (int i = 0; (int) ActionRun.field(run.monsters(), FireballSkillGroup.class, "shotCount") == shots; i++) {
			// Gives up after 100 frames (2 s of game time) if the shot never lands.
			assertTrue(i < 100);
			float s = mob.getScaleX();
			// The table point sits at ((px − 400)·s, (380 − py)·s) from the monster's position.
			// For the head zone (425, 100) with s = 1 and the monster at (0, 0), the root goes to
			// (375, −40), which puts that point under the crosshair (400, 240).
			run.stage.getRoot().setPosition(400 - mob.getX() - (point[0] - 400) * s, 240 - mob.getY() - (380 - point[1]) * s);
			run.frame();
		}
	}

	// Returns the first result request the server received, or null while none has arrived.
	private static ActionGameResultRequest sentResult(ActionRun run) {
		for (Msg msg : run.host.server.received) {
			if (msg.hasExtension(WarMessage.actionGameResultRequest)) return msg.getExtension(WarMessage.actionGameResultRequest);
		}
		return null;
	}
}
