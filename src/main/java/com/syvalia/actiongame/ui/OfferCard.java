/*
 * A pooled scene2d card that shows one timed sale offer with icon, title, countdown, price and a
 * rotated tag. The constructor builds the child actors and attaches press-scale and click
 * listeners. applyTheme lays out and styles the children once from GameAssets. setOffer fills the
 * texts and starts the countdown, which updateCountdown recomputes against server time. reset
 * prepares the card for pool reuse.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.syvalia.assets.GameAssets;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.scene.ScaleTouchListener;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.city.widget.image.ImageActor;
import com.syvalia.config.model.entry.Offer;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.util.NumberFormatter;

/**
 * 特惠卡片, 作为 {@link OfferCard#callback HotSaleWindow} 的子单位.
 */
public class OfferCard extends ActorGroup implements Poolable
{
    //<editor-fold defaultstate="collapsed" desc="fields">

    Offer offer;

    /**
     * 开始计时的时间戳
     */
    long startTime;

    /**
     * 倒计时时间长度, 以毫秒为单位
     */
    private long durationMillis;

    /**
     * 是否已设置样式
     */
    private boolean styled = false;

    private ImageActor background;
    private ImageActor badge;
    private ImageActor icon;
    private TextLabel titleLabel;
    private TextLabel countdownLabel;
    private TextLabel priceLabel;
    private ActorGroup tagGroup;
    private ImageActor tagIcon;
    private TextLabel tagLabel;

    /**
     * 图标的最大宽度和高度
     */
    private float maxIconWidth = 181, maxIconHeight = 147;

    HotSaleWindow callback;

    //</editor-fold>

    public OfferCard()
    {
        // Children are added back to front, so this drawing order keeps the background behind
        // everything and the tag group on top.
        background = new ImageActor();
        addActor(background);

        badge = new ImageActor();
        addActor(badge);

        icon = new ImageActor();
        addActor(icon);

        titleLabel = new TextLabel();
        addActor(titleLabel);

        countdownLabel = new TextLabel();
        addActor(countdownLabel);

        priceLabel = new TextLabel();
        addActor(priceLabel);

        tagGroup = new ActorGroup();
        addActor(tagGroup);

        tagIcon = new ImageActor();
        tagGroup.addActor(tagIcon);

        tagLabel = new TextLabel();
        tagGroup.addActor(tagLabel);

        // 点击动画, 缩小
        addListener(new ScaleTouchListener(this, 1.0f, 0.92f));

        // 点击事件
        addListener(new OfferCardClickListener(this));

        // 设置大小
        setSize(380, 260);
        // Must follow setSize, since the width is zero before it; a centered origin makes the
        // press scale to 0.92 shrink toward the middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * 更新倒计时
     *
     * @return 是否倒计时结束
     */
    final boolean updateCountdown()
    {
        // Remaining time is the duration minus the server time elapsed since start: for a 2-hour
        // offer (7,200,000 ms) started 7,000,000 ms ago this gives 200,000 ms. An overdue offer is
        // clamped to zero, so the label never shows a negative time.
        long millis = durationMillis - (GameState.getServerTime() - startTime);
        if (millis < 0)
        {
            millis = 0;
        }
        // Integer division truncates, so 1,999 ms remaining displays as 1 second.
        countdownLabel.setLabelText(NumberFormatter.formatSeconds(millis / 1000));
        // True from the moment the time reaches zero, and on every later call.
        return millis <= 0;
    }

    public final void setCallback(HotSaleWindow callback)
    {
        this.callback = callback;
    }

    public final void setOffer(Offer offer, long startTime)
    {
        this.offer = offer;
        // Converts hours to milliseconds, for example 24 hours becomes 86,400,000.
        this.durationMillis = offer.getDurationHours() * 3600 * 1000L;
        this.startTime = startTime;

        this.titleLabel.setLabelText(offer.getTitle());
        this.priceLabel.setLabelText(NumberFormatter.obtainBuilder()
                .append('$')
                .append(offer.getPrice()));
        this.tagLabel.setLabelText(offer.getTag());
        // Fills the countdown label right away, so it is not stale before the first periodic
        // update.
        updateCountdown();
    }

    /**
     * 更变图标.
     *
     * @param actorIcon 图标.
     */
    public final void setIcon(AtlasRegion actorIcon)
    {
        icon.setImageRegion(actorIcon);

        // Roughly centered on the card, shifted 10 left and 20 up, using the icon's size after the
        // new region is set.
        icon.setPosition((getWidth() - icon.getWidth()) / 2 - 10, (getHeight() - icon.getHeight()) / 2 + 20);

        icon.refresh();

        // Each axis is clamped on its own, so the aspect ratio can change: a 362 by 100 icon gets
        // scaleX 0.5 and keeps scaleY 1.
        if (icon.getWidth() > maxIconWidth)
        {
            icon.setScaleX(maxIconWidth / icon.getWidth());
        }
        if (icon.getHeight() > maxIconHeight)
        {
            icon.setScaleY(maxIconHeight / icon.getHeight());
        }
    }

    public final void applyTheme(GameAssets assets)
    {
        // Styling runs only once per card; reset does not clear this flag, so a card taken back
        // from the pool keeps its layout.
        if (!styled)
        {
            styled = true;
            // state card - bg
            background.setImageRegion(assets.cardBackground);
            background.setPosition((getWidth() - background.getWidth()) / 2, (getHeight() - background.getHeight()) / 2);
            background.refresh();

            // state card - badge
            badge.setImageRegion(assets.cardBadge);
            // Pins the badge to the top-right corner, 3 px in from the right edge and 1 px past
            // the top.
            badge.setPosition(getWidth() - badge.getWidth() - 3, getHeight() - badge.getHeight() + 1);

            // state card - text
            titleLabel.setLabelStyle(new LabelStyle(assets.font, Color.WHITE));
            titleLabel.setLabelAlignment(Align.center);
            titleLabel.setLabelScale(0.7f);
            titleLabel.setBounds(0, getHeight() - 50, getWidth(), 46);

            // state card - countdown
            countdownLabel.setLabelStyle(new LabelStyle(assets.font, GameConfig.orangeColor));
            countdownLabel.setLabelAlignment(Align.center);
            countdownLabel.setLabelScale(0.5f);
            countdownLabel.setBounds(0, getHeight() - 60, getWidth(), 20);

            priceLabel.setLabelStyle(new LabelStyle(assets.font, Color.WHITE));
            priceLabel.setLabelAlignment(Align.center);
            priceLabel.setLabelScale(0.7f);
            priceLabel.setBounds(0, 40, getWidth(), 40);

            // state card - tag label
            tagGroup.setBounds(35, 70, assets.tagBackground.originalWidth, assets.tagBackground.originalHeight);
            // The tag rotates 15 degrees around its own center instead of its corner.
            tagGroup.setOrigin(tagGroup.getWidth() / 2, tagGroup.getHeight() / 2);
            tagGroup.setRotation(15);

            tagIcon.setImageRegion(assets.tagBackground);
            tagIcon.setPosition(0, 0);

            tagLabel.setLabelStyle(new LabelStyle(assets.font, Color.WHITE));
            tagLabel.setLabelAlignment(Align.center);
            tagLabel.setLabelScale(0.8f);
            // The label fills the whole tag area, raised 2 px.
            tagLabel.setBounds(0, 2, tagGroup.getWidth(), tagGroup.getHeight());
        }

    }

    @Override
    public void reset()
    {
        callback = null;
        // setIcon only changes the scale for oversized icons, so without this a small icon would
        // inherit an earlier icon's shrink.
        icon.setScale(1);
    }
}
