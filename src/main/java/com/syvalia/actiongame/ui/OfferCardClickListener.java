/*
 * Forwards clicks on an offer card to HotSaleWindow and plays the button sound.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.audio.SoundManager;

/**
 * 点击特惠卡片时, 通知所属窗口并播放按钮音效.
 */
final class OfferCardClickListener extends ButtonClickListener
{
    /**
     * 卡片
     */
    private OfferCard card;

    OfferCardClickListener(OfferCard card)
    {
        this.card = card;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // Cards with no window set ignore the click, but the sound still plays.
        if (card.callback != null)
        {
            HotSaleWindow.onCardClicked(card);
        }
        SoundManager.queueSound("audio/generic_button.ogg");
    }

}
