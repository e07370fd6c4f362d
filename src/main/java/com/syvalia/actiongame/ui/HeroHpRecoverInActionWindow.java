package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.actiongame.ActionGameLayer;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.api.GameNetwork;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.game.city.control.view.InfoPanel;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.text.FontLoader;

/**
 * The hero HP window of a running action game: the HP the hero lacks and what a refill costs in
 * diamonds. Like the pause window, the run is held while it shows and goes on when it is left;
 * a refill puts the run's HP back to full.
 */
public final class HeroHpRecoverInActionWindow extends PauseInActionWindow {
    /** Heal time bought by one diamond; a refill costs the heal time at this rate, rounded up. */
    static final long HEAL_SECONDS_PER_DIAMOND = 60;

    private final TextLabel lackLabel = new TextLabel();
    private final TextLabel costLabel = new TextLabel();
    private final TextLabel messageLabel = new TextLabel();
    private final InfoPanel refillButton = new InfoPanel();
    /** The cost shown, which the refill charges. */
    private long cost;

    public HeroHpRecoverInActionWindow() {
        root.addActor(lackLabel);
        root.addActor(costLabel);
        root.addActor(messageLabel);
        root.addActor(refillButton);
        refillButton.setClickListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                refill();
            }
        });
    }

    @Override
    public void show(ActionGameLayer stage, boolean animated) {
        super.show(stage, animated);
        long hp = Math.max(0, GameState.hero.getBattleHp() - stage.getDamageTaken());
        cost = (GameState.hero.getHealTimeAfter(stage.getDamageTaken()) + HEAL_SECONDS_PER_DIAMOND - 1) / HEAL_SECONDS_PER_DIAMOND;
        windowTitle.setText(FontLoader.getText(3570));
        lackLabel.setText(FontLoader.getText(3571, GameState.hero.getMaxHp() - hp));
        costLabel.setText(FontLoader.getText(3572, cost));
        messageLabel.setText("");
        refillButton.setText(FontLoader.getText(3573));
    }

    private void refill() {
        // Diamonds are the last resource slot, which buyHitpointRefill takes them from.
        if (GameState.resources.getAmount(5) < cost) {
            messageLabel.setText(FontLoader.getText(146));
            return;
        }
        GameNetwork.heroApi.buyHitpointRefill(cost);
        stage.resetDamageTaken(0);
        stage.refreshHp();
        onExit();
    }

    @Override
    public void applyTheme(GameAssets assets) {
        super.applyTheme(assets);
        LabelStyle style = new LabelStyle(assets.textFont, GameConfig.brownColor);
        lackLabel.setStyle(style);
        lackLabel.setFontScale(0.7f);
        lackLabel.setAlignment(Align.center);
        lackLabel.setBounds(200, 300, 400, 30);
        costLabel.setStyle(style);
        costLabel.setFontScale(0.7f);
        costLabel.setAlignment(Align.center);
        costLabel.setBounds(200, 260, 400, 30);
        messageLabel.setStyle(new LabelStyle(assets.textFont, Color.RED));
        messageLabel.setFontScale(0.6f);
        messageLabel.setAlignment(Align.center);
        messageLabel.setBounds(200, 220, 400, 30);
        refillButton.setTextures(assets.buttonFont, assets.buttonUp, assets.buttonDown);
        refillButton.setLabelScale(0.8f);
        refillButton.setPosition((GameConfig.screenWidth - refillButton.getWidth()) / 2, 120);
    }
}
