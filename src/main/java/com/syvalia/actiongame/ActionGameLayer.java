/*
 * Builds and drives the action mini-game's heads-up display on top of a Layer. The constructor
 * creates the hero actor, the HP, progress and ammo readouts, the weapon menu, the fire and
 * fireball buttons, the hit effects, the tutorial overlay and the combo counter. Combat code then
 * calls onHeroHurt, updateProgress, addEnergy and the combo methods. These change the shared
 * fields damageTaken, arrowsUsed, fireEnergy and paused, and redraw the matching widgets. Reaching
 * zero HP or full progress pauses play and opens the result window one second later, and restart
 * puts every field and widget back for a new round. The package-private fields are read and
 * written directly by the listener and runnable classes of this package.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.syvalia.audio.Layer;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.assets.WorldScreen;
import com.syvalia.enemy.monster.MirrorEffect;
import com.syvalia.enemy.monster.RotatingRegionActor;
import com.syvalia.enemy.monster.TutorialOverlay;
import com.syvalia.ui.city.control.button.ActionButton;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.ui.city.common.widget.ProgressMeter;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.scene.ScaleTouchListener;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.city.widget.util.BackgroundPicker;

/**
 * HUD and combat state for the action mini-game. Shown HP is battle HP minus damageTaken.
 * fireEnergy runs from 0 to 100, and each fireball costs 25.
 */
public final class ActionGameLayer
        extends Layer {
    /**
     * Kept at or below the hero's battle HP by the clamp in onHeroHurt, so the HP shown never goes
     * negative and reaches exactly 0 on a lethal hit; restart clears it.
     */
    private long damageTaken;
    /**
     * Subtracted from the hero's arrow count by updateAmmoLabel; package access lets other classes
     * here change it, and restart zeroes it.
     */
    long arrowsUsed;
    /**
     * Flipped only together with the stage pause in togglePause, so pause and resume can test it
     * to avoid toggling twice.
     */
    boolean paused;
    /**
     * Weapon code handed to hero.setState; 1 is the value SwordSelectListener also sets.
     */
    int weaponType = 1;
    WorldScreen screen;
    HeroActions hero;
    /**
     * addEnergy caps it at 100 and consumeEnergy floors it at 0; SkillButton and
     * SkillClickListener read it directly against the fireball cost of 25.
     */
    long fireEnergy;
    private ProgressMeter hpBar;
    private TextLabel hpLabel;
    private ProgressMeter progressBar;
    private HintImage progressIndicator;
    private TextLabel ammoLabel;
    /**
     * Kept as fields, unlike the sword and bow buttons, so restart can gray out and lock them and
     * the select listeners can reach them through the layer.
     */
    ActionButton maceButton;
    ActionButton crossbowButton;
    ActionButton fireBallButton;
    private RotatingRegionActor fireBallGauge;
    /**
     * Fixed pool of five splats: a hidden entry is free for onHeroHurt to use, and
     * HideBloodRunnable hides it again after its fade.
     */
    HintImage[] bloodSplats;
    HintImage hurtIndicator;
    private MirrorEffect centerEffect;
    TutorialOverlay tutorialOverlay;
    private ComboCounter comboCounter;
    /**
     * Invisible actor that only carries the delayed result-window action, so restart can cancel a
     * pending result with clearActions without touching any other actor's actions.
     */
    private Actor actionHolder;

    /**
     * Actors draw in the order they are added, so the hero comes first and sits under the HUD,
     * while the hit effects, tutorial overlay and combo counter come last and draw over the
     * buttons.
     */
    public ActionGameLayer(WorldScreen screen) {
        super(screen);
        this.screen = screen;
        TextureAtlas atlas = screen.getGame().getAssetManager().get("action/action.atlas");
        screen.gameAssets.loadActionHud();
        this.hero = new HeroActions(this, screen);
        addActor(this.hero);
        ActionButton pauseButton = new ActionButton();
        pauseButton.setRegion(screen.gameAssets.pauseRegion);
        pauseButton.setCenter(40.0F, 440.0F);
        pauseButton.setOnClick(new PauseClickListener(this));
        addActor(pauseButton);
        ActorGroup hpGroup = new ActorGroup();
        ActorGroup hpBarGroup = new ActorGroup();
        this.hpBar = new ProgressMeter();
        this.hpBar.setPosition(72.0F, 432.0F);
        this.hpBar.setRegions(screen.gameAssets.barBackground, screen.gameAssets.barForeground);
        hpBarGroup.addActor(this.hpBar);
        // The 1.2 horizontal stretch is applied to an inner group holding only the bar, so the
        // icon, plus button and label keep their normal size.
        hpBarGroup.setScale(1.2F, 1.0F);
        hpGroup.addActor(hpBarGroup);
        HintImage hpIcon = new HintImage();
        hpIcon.setPosition(68.0F, 430.0F);
        hpIcon.setRegion(atlas.findRegion("hp_label"));
        hpGroup.addActor(hpIcon);
        ActorGroup hpAddGroup = new ActorGroup();
        HintImage hpAddImage = new HintImage();
        hpAddImage.setRegion(screen.gameAssets.addButtonRegion);
        // The group is sized to the plus image and its origin is set to the image center, so any
        // scale applied to the group pivots about its middle.
        hpAddGroup.setBounds(184.0F, 426.0F, hpAddImage.getWidth(), hpAddImage
                .getHeight());
        hpAddGroup.setOrigin(hpAddImage.getWidth() / 2.0F, hpAddImage
                .getHeight() / 2.0F);
        hpAddGroup.addActor(hpAddImage);
        hpAddGroup.addListener(new ScaleTouchListener(hpAddGroup));
        hpAddGroup.addListener(new HeroHpRecoverListener(this));
        hpGroup.addActor(hpAddGroup);
        this.hpLabel = new TextLabel();
        this.hpLabel.applyStyle(new Label.LabelStyle(screen.gameAssets.font, Color.WHITE));
        this.hpLabel.setTextScale(0.45F);
        this.hpLabel.setBounds(92.0F, 429.0F, 100.0F, 40.0F);
        this.hpLabel.setTextAlignment(Align.center);
        hpGroup.addActor(this.hpLabel);
        addActor(hpGroup);
        ActorGroup progressGroup = new ActorGroup();
        this.progressBar = new ProgressMeter(true);
        this.progressBar.setRegions(atlas.findRegion("prgress_bg"), atlas.findRegion("progress_front"));
        this.progressBar.setCenter(400.0F, 447.0F);
        progressGroup.addActor(this.progressBar);
        // Only the region is set here; updateProgress moves the indicator to the bar's filled
        // edge.
        this.progressIndicator = new HintImage();
        this.progressIndicator.setRegion(atlas.findRegion("progress_indicator"));
        progressGroup.addActor(this.progressIndicator);
        addActor(progressGroup);
        ActorGroup ammoGroup = new ActorGroup();
        HintImage ammoBackground = new HintImage();
        ammoBackground.setRegion(screen.gameAssets.barBackground);
        ammoBackground.setPosition(660.0F, 432.0F);
        addActor(ammoBackground);
        HintImage ammoIcon = new HintImage();
        ammoIcon.setRegion(atlas.findRegion("ammunition_label"));
        ammoIcon.setPosition(637.0F, 435.0F);
        addActor(ammoIcon);
        this.ammoLabel = new TextLabel();
        this.ammoLabel.applyStyle(new Label.LabelStyle(screen.gameAssets.font, Color.WHITE));
        this.ammoLabel.setTextScale(0.45F);
        this.ammoLabel.setBounds(650.0F, 429.0F, 100.0F, 40.0F);
        this.ammoLabel.setTextAlignment(Align.center);
        addActor(this.ammoLabel);
        ActorGroup ammoAddGroup = new ActorGroup();
        HintImage ammoAddImage = new HintImage();
        ammoAddImage.setRegion(screen.gameAssets.addButtonRegion);
        ammoAddGroup.addActor(ammoAddImage);
        ammoAddGroup.setBounds(730.0F, 426.0F, ammoAddImage.getWidth(), ammoAddImage
                .getHeight());
        ammoAddGroup.setOrigin(ammoAddImage.getWidth() / 2.0F, ammoAddImage
                .getHeight() / 2.0F);
        ammoAddGroup.addListener(new ScaleTouchListener(ammoAddGroup));
        ammoAddGroup.addListener(new AddArrowListener(this));
        addActor(ammoAddGroup);
        addActor(ammoGroup);
        // Each of the four weapon buttons sits in its own group at the change button's center
        // (700,180), with origin (0,-100). Rotating or scaling a group therefore pivots about
        // stage point (700,80), which is the fire button's center.
        ActionButton changeButton = new ActionButton();
        ActorGroup swordGroup = new ActorGroup();
        ActorGroup maceGroup = new ActorGroup();
        ActorGroup bowGroup = new ActorGroup();
        ActorGroup crossbowGroup = new ActorGroup();
        ActionButton swordButton = new ActionButton();
        this.maceButton = new ActionButton();
        ActionButton bowButton = new ActionButton();
        this.crossbowButton = new ActionButton();
        swordButton.setRegion(atlas.findRegion("fireBtnChangeSword"));
        swordGroup.setPosition(700.0F, 180.0F);
        swordGroup.setOrigin(0.0F, -100.0F);
        // Offsetting by minus half the size centers the button on its group's position, and the
        // origin at its own center makes it scale about the middle.
        swordButton.setPosition(-swordButton.getWidth() / 2.0F, -swordButton.getHeight() / 2.0F);
        swordButton.setOrigin(swordButton.getWidth() / 2.0F, swordButton.getHeight() / 2.0F);
        // Weapon choices start hidden, so only the change button shows until the menu is opened.
        swordButton.setVisible(false);
        // The select listeners get only the change, sword and bow buttons, because the mace and
        // crossbow buttons are reached through the layer fields.
        swordButton.setOnClick(new SwordSelectListener(this, changeButton, swordButton, bowButton));
        this.maceButton.setRegions(atlas.findRegion("fireBtnChangeMace"), atlas.findRegion("fireBtnChangeMace"));
        maceGroup.setPosition(700.0F, 180.0F);
        maceGroup.setOrigin(0.0F, -100.0F);
        this.maceButton.setPosition(-this.maceButton.getWidth() / 2.0F, -this.maceButton
                .getHeight() / 2.0F);
        this.maceButton.setOrigin(this.maceButton.getWidth() / 2.0F, this.maceButton
                .getHeight() / 2.0F);
        this.maceButton.setVisible(false);
        this.maceButton.setOnClick(new MaceSelectListener(this, changeButton, swordButton, bowButton));
        bowButton.setRegion(atlas.findRegion("fireBtnChangeBow"));
        bowGroup.setPosition(700.0F, 180.0F);
        bowGroup.setOrigin(0.0F, -100.0F);
        bowButton.setPosition(-bowButton.getWidth() / 2.0F, -bowButton.getHeight() / 2.0F);
        bowButton.setOrigin(bowButton.getWidth() / 2.0F, bowButton.getHeight() / 2.0F);
        bowButton.setVisible(false);
        bowButton.setOnClick(new BowSelectListener(this, changeButton, swordButton, bowButton));
        this.crossbowButton.setRegions(atlas.findRegion("fireBtnChangeCrossbow"), atlas.findRegion("fireBtnChangeCrossbow"));
        crossbowGroup.setPosition(700.0F, 180.0F);
        crossbowGroup.setOrigin(0.0F, -100.0F);
        this.crossbowButton.setPosition(-this.crossbowButton.getWidth() / 2.0F, -this.crossbowButton
                .getHeight() / 2.0F);
        this.crossbowButton.setOrigin(this.crossbowButton.getWidth() / 2.0F, this.crossbowButton
                .getHeight() / 2.0F);
        this.crossbowButton.setVisible(false);
        this.crossbowButton.setOnClick(new CrossbowSelectListener(this, changeButton, swordButton, bowButton));
        swordGroup.addActor(swordButton);
        addActor(swordGroup);
        maceGroup.addActor(this.maceButton);
        addActor(maceGroup);
        bowGroup.addActor(bowButton);
        addActor(bowGroup);
        crossbowGroup.addActor(this.crossbowButton);
        addActor(crossbowGroup);
        changeButton.setRegion(atlas.findRegion("fireBtnChange"));
        changeButton.setCenter(700.0F, 180.0F);
        changeButton.setOnClick(new WeaponMenuListener(this, changeButton, swordButton, bowButton, swordGroup, crossbowGroup, maceGroup, bowGroup));
        addActor(changeButton);
        TextureAtlas.AtlasRegion fireRegion = atlas.findRegion("fireBtn");
        TextureAtlas.AtlasRegion fireDisabledRegion = atlas.findRegion("fireBtnUn");
        ActionButton fireButton = new TouchableUpdater(this);
        fireButton.setRegions(fireRegion, fireDisabledRegion);
        fireButton.setCenter(700.0F, 80.0F);
        fireButton.setOnClick(new FireButtonListener(this, changeButton, swordButton, bowButton));
        addActor(fireButton);
        // The fireball gauge and button share the center (100,80), and the gauge is drawn
        // underneath. The gauge group stays at (0,0) with origin (100,80), so when SkillScaleGroup
        // copies the button's scale each frame, the gauge scales about the same center.
        this.fireBallButton = new SkillButton(this);
        this.fireBallGauge = new RotatingRegionActor();
        this.fireBallGauge.setRegions(atlas.findRegion("fireBallBtn2"), atlas.findRegion("fireBallBtn3"));
        this.fireBallGauge.setCenter(100.0F, 80.0F);
        this.fireBallButton.setRegions(atlas.findRegion("fireBallBtn1"), atlas.findRegion("fireBallBtn1"));
        this.fireBallButton.setCenter(100.0F, 80.0F);
        this.fireBallButton.setOnClick(new SkillClickListener(this, screen));
        ActorGroup gaugeGroup = new SkillScaleGroup(this);
        gaugeGroup.addActor(this.fireBallGauge);
        gaugeGroup.setOrigin(100.0F, 80.0F);
        addActor(gaugeGroup);
        // Added after the gauge group so the button draws on top of the gauge.
        addActor(this.fireBallButton);
        this.bloodSplats = new HintImage[5];
        for (int i = 0; i < 5; i++) {
            HintImage splat = this.bloodSplats[i] = new HintImage();
            splat.setRegion(atlas.findRegion("hero_hurt_blood"));
            splat.setVisible(false);
            // Center origin makes the random rotation and scale set in onHeroHurt pivot about the
            // splat's middle.
            splat.setOrigin(splat.getWidth() / 2.0F, splat.getHeight() / 2.0F);
            addActor(splat);
        }
        this.hurtIndicator = new HintImage();
        this.hurtIndicator.setRegion(atlas.findRegion("hurt_indicator"));
        this.hurtIndicator.setVisible(false);
        // The indicator is centered on (400,340). Its origin lies one full height below its bottom
        // edge, so the rotation in onHeroHurt swings it like a pointer around a point below the
        // screen center.
        this.hurtIndicator.setPosition(400.0F - this.hurtIndicator.getWidth() / 2.0F, 340.0F - this.hurtIndicator
                .getHeight() / 2.0F);
        this.hurtIndicator.setOrigin(this.hurtIndicator.getWidth() / 2.0F, -this.hurtIndicator
                .getHeight());
        addActor(this.hurtIndicator);
        this.centerEffect = new MirrorEffect();
        this.centerEffect.setRegion(screen.gameAssets.hurtEffectRegion);
        // Centered on the screen using GameConfig's screen size.
        this.centerEffect.setPosition((GameConfig.screenWidth - this.centerEffect.getWidth()) / 2.0F, (GameConfig.screenHeight - this.centerEffect
                .getHeight()) / 2.0F);
        addActor(this.centerEffect);
        this.actionHolder = new Actor();
        addActor(this.actionHolder);
        this.tutorialOverlay = new TutorialOverlay(this);
        addActor(this.tutorialOverlay);
        this.comboCounter = new ComboCounter(this);
        addActor(this.comboCounter);
        // Registers a Condition whose isAllowed always returns true.
        addCondition(new AlwaysAllowedCondition(this));
    }

    public final WorldScreen getScreen() {
        return this.screen;
    }

    public final long getDamageTaken() {
        return this.damageTaken;
    }

    /**
     * Clears damage without redrawing anything; refreshHp must be called afterwards for the bar
     * and label to show full HP.
     */
    public final void resetDamageTaken(int unused) {
        this.damageTaken = 0L;
    }

    public final TutorialOverlay getTutorialOverlay() {
        return this.tutorialOverlay;
    }

    /**
     * Puts the battle back to full HP, zero progress, no arrows used and zero energy. It also
     * clears hit effects and any pending result window.
     */
    public final void restart() {
        this.hero.selectStartWeapon();
        this.damageTaken = 0L;
        this.arrowsUsed = 0L;
        this.comboCounter.reset();
        // damageTaken is already 0 here, so this shows full battle HP.
        updateHp(GameState.hero.getBattleHp());
        updateProgress(0.0F);
        updateAmmoLabel();
        for (int j = 0; j < 5; j++) this.bloodSplats[j].setVisible(false);
        this.hurtIndicator.setVisible(false);
        this.centerEffect.hide();
        this.tutorialOverlay.reset();
        // Runs after updateHp and updateProgress, so a result queued by them or still pending from
        // the last round is dropped before play resumes.
        this.actionHolder.clearActions();
        // showResult leaves the stage paused, so a new round must unpause it.
        resume();
        // During the tutorial every weapon stays available; afterwards only unlocked ones.
        int crossbowEnabled;
        if (GameState.newbieGuide.isGuideFinished() && !GameState.hero.hasCrossbow()) {
            crossbowEnabled = 0;
        } else {
            crossbowEnabled = 1;
        }
        int maceEnabled;
        if (GameState.newbieGuide.isGuideFinished() && !GameState.hero.hasMace()) {
            maceEnabled = 0;
        } else {
            maceEnabled = 1;
        }
        // Same rule for the fireball, but only touchability is set here, because SkillButton
        // recolors itself every frame.
        int fireBallEnabled = !GameState.newbieGuide.isGuideFinished() || GameState.hero.hasFireBall() ? 1 : 0;
        this.crossbowButton.setColor(crossbowEnabled != 0 ? Color.WHITE : Color.GRAY);
        this.crossbowButton.setTouchable(crossbowEnabled != 0 ? Touchable.enabled : Touchable.disabled);
        this.maceButton.setColor(maceEnabled != 0 ? Color.WHITE : Color.GRAY);
        this.maceButton.setTouchable(maceEnabled != 0 ? Touchable.enabled : Touchable.disabled);
        this.fireBallButton.setTouchable(fireBallEnabled != 0 ? Touchable.enabled : Touchable.disabled);
        this.fireEnergy = 0L;
        this.fireBallGauge.setProgress(this.fireEnergy / 100.0F);
    }

    /**
     * Flips the local flag and the stage pause together, so a direct call always inverts the
     * state; pause and resume call it only when the flag differs, so repeated calls have no
     * further effect.
     */
    public final void togglePause() {
        this.paused = (!this.paused);
        this.screen.getGameStage().togglePause();
    }

    public final void pause() {
        if (!this.paused) togglePause();
    }

    public final void resume() {
        if (this.paused) {
            togglePause();
        }
    }

    /**
     * Receives battle HP minus damageTaken from every caller. Example: 30 with a max of 120 shows
     * "30/120" and a bar fraction of 0.25, while exactly 0 starts a loss.
     */
    private void updateHp(long hp) {
        long max = GameState.hero.getMaxHp();
        this.hpLabel.showText(hp + "/" + max);
        // The float cast keeps the division from truncating to 0 for any hp below max.
        this.hpBar.setProgress((float) hp / GameState.hero.getMaxHp());
        if (hp == 0L) {
            showResult(false);
        }
    }

    /**
     * percent is a fraction of the bar. The indicator is centered at the bar's x plus width times
     * percent, so a bar at x 300 with width 200 and percent 0.5 puts it at 400. Any value of 1 or
     * more ends the round as a win.
     */
    public final void updateProgress(float percent) {
        this.progressBar.setProgress(percent);
        this.progressIndicator.setCenter(this.progressBar.getX() + this.progressBar.getWidth() * percent, this.progressBar
                .getCenterY());
        if (percent >= 1.0F) {
            showResult(true);
        }
    }

    /**
     * Pauses only if running, then opens the result window one second later through actionHolder,
     * where restart can still cancel it.
     */
    private void showResult(boolean success) {
        if (!this.paused) {
            togglePause();
        }
        this.actionHolder.addAction(Actions.delay(1.0F, Actions.run(new ResultWindowRunnable(this, success))));
    }

    /**
     * Shows the arrows left. Example: 50 arrows with 12 used displays "38".
     */
    public final void updateAmmoLabel() {
        this.ammoLabel.showText("" + (GameState.hero.getArrowCount() - this.arrowsUsed));
    }

    public final long getArrowsUsed() {
        return this.arrowsUsed;
    }

    public final void addComboHit() {
        this.comboCounter.addHit();
    }

    public final void breakCombo() {
        this.comboCounter.resetTimerNow();
    }

    public final int getMaxCombo() {
        return this.comboCounter.getMaxCombo();
    }

    /**
     * Example: 97 + 2 gives 99, and 99 + 2 gives 101, which is capped to 100, so the gauge shows
     * 1.0.
     */
    public final void addEnergy(int value) {
        this.fireEnergy += value;
        if (this.fireEnergy > 100L) this.fireEnergy = 100L;
        this.fireBallGauge.setProgress(this.fireEnergy / 100.0F);
    }

    /**
     * Spends one fireball's cost: 60 becomes 35 and the gauge shows 0.35, while 10 would clamp to
     * 0 rather than go negative.
     */
    public final void consumeEnergy() {
        this.fireEnergy -= 25L;
        if (this.fireEnergy < 0L) this.fireEnergy = 0L;
        this.fireBallGauge.setProgress(this.fireEnergy / 100.0F);
    }

    public final void onHeroHurt(int damage, float hitX) {
        // Defense is subtracted first: 40 damage against 15 defense takes 25, while 10 against 15
        // leaves nothing, so a random amount from BackgroundPicker.random(5) is taken instead.
        long reduced = damage - GameState.hero.getDefense();
        long taken;
        if (reduced <= 0L) {
            taken = BackgroundPicker.random(5);
        } else {
            taken = reduced;
        }
        this.damageTaken += taken;
        long battleHp = GameState.hero.getBattleHp();
        // Clamping to battle HP makes the HP shown reach exactly 0, which is the value updateHp
        // tests for a loss.
        if (this.damageTaken >= battleHp) {
            this.damageTaken = battleHp;
        }
        // The hero takes no lasting damage during the tutorial.
        if (!GameState.newbieGuide.isGuideFinished()) {
            this.tutorialOverlay.beginSwitch();
            this.damageTaken = 0L;
        }
        // Converts the hit into an offset from the screen's horizontal center of 400. With the
        // stage root at x -200 and hitX 800, the offset is 200.
        hitX = this.screen.getGameStage().getRoot().getX() + hitX - 400.0F;
        // Uses the first hidden splat and stops after one; if all five are still fading, the hit
        // shows no new splat.
        for (int i = 0; i < this.bloodSplats.length; i++) {
            if (this.bloodSplats[i].isVisible()) continue;
            this.bloodSplats[i].setVisible(true);
            float x = BackgroundPicker.random(600) + 100;
            float y = BackgroundPicker.random(300) + 90;
            this.bloodSplats[i].setPosition(x - this.bloodSplats[i].getWidth() / 2.0F, y - this.bloodSplats[i].getHeight() / 2.0F);
            this.bloodSplats[i].setRotation(BackgroundPicker.random(360));
            Color c = this.bloodSplats[i].getColor();
            // Alpha is reset to 1 because the previous fade on this splat left it at 0.
            this.bloodSplats[i].setColor(c.r, c.g, c.b, 1.0F);
            float scale = 1.0F + BackgroundPicker.random(2) / 2.0F;
            this.bloodSplats[i].setScale(scale);
            // Fades over two seconds, then HideBloodRunnable hides the splat so its slot becomes
            // free again.
            this.bloodSplats[i].addAction(Actions.sequence(Actions.alpha(0.0F, 2.0F), Actions.run(new HideBloodRunnable(this, i))));
            break;
        }
        // A hit during the indicator's 1.2-second run (1 s at full alpha, then a 0.2 s fade) does
        // not restart or re-aim it.
        if (!this.hurtIndicator.isVisible()) {
            this.hurtIndicator.setVisible(true);
            Color indicatorColor = this.hurtIndicator.getColor();
            this.hurtIndicator.setColor(indicatorColor.r, indicatorColor.g, indicatorColor.b, 1.0F);
            // Tilts toward the hit side: the offset of 200 from the example gives -(90 × 200 /
            // 800) = -22.5 degrees.
            this.hurtIndicator.setRotation(-(90.0F * hitX / 800.0F));
            this.hurtIndicator.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.alpha(0.0F, 0.2F), Actions.run(new HideIndicatorRunnable(this))));
        }
        this.centerEffect.show();
        // Redraws HP from the clamped damage, which starts a loss when the hit was lethal.
        updateHp(battleHp - this.damageTaken);
        this.hero.showCurrentAction();
        GameStage stage = this.screen.getGameStage();
        // Shake the stage, never pushing it below its lower limit.
        float shake;
        // Example: with the root at y -250, a full 30 drop would reach -280, so the shake is 262 +
        // (-250) = 12 and the root lands exactly at -262.
        if (stage.getRoot().getY() - 30.0F < -262.0F) shake = 262.0F + stage.getRoot().getY();
        else {
            shake = 30.0F;
        }
        // A fast drop over 0.1 s and a 0.2 s return by the same amount, so the root ends where it
        // started.
        stage.getRoot().addAction(Actions.sequence(Actions.moveBy(0.0F, -shake, 0.1F, Interpolation.exp10Out), Actions.moveBy(0.0F, shake, 0.2F)));
        // Being hit resets the combo timer as breakCombo does, and still earns 2 energy.
        this.comboCounter.resetTimerNow();
        addEnergy(2);
    }

    /**
     * Redraws HP after battle HP or damageTaken changed outside onHeroHurt; a result of 0 starts a
     * loss here too.
     */
    public final void refreshHp() {
        updateHp(GameState.hero.getBattleHp() - this.damageTaken);
    }

    /**
     * Tops energy up to exactly one fireball's cost: 10 becomes 25, while 60 is left unchanged.
     */
    public final void ensureMinEnergy() {
        if (this.fireEnergy < 25L) {
            this.fireEnergy = 25L;
            this.fireBallGauge.setProgress(this.fireEnergy / 100.0F);
        }
    }
}
