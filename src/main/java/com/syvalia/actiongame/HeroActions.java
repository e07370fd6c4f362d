/*
 * Holds the hero's four weapon actors and the arrow scatter group, and treats whichever weapon
 * actor is visible as the active one. isActionReady, performAction and showCurrentAction check
 * visibility in the same order (bow, sword, mace, crossbow) and act on the first match. Each
 * branch of setState shows exactly one weapon actor, which keeps that dispatch unambiguous.
 * setState also records the weapon type on the owning layer. act is skipped while the layer is
 * paused, which freezes every child's animation.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.city.widget.ActorGroup;

final class HeroActions extends ActorGroup
{

    final ActionGameLayer owner;
    BowActor bowHand;
    SwingActor swordHand;
    SwingActor maceHand;
    StrikeActor crossbow;
    /**
     * Shared by the bow and the crossbow: performAction scatters it before either fires, and
     * setState shows it only for those two weapons.
     */
    ScatterGroup arrow;

    final boolean isActionReady()
    {
        // With no weapon actor visible this reports not ready.
        return bowHand.isVisible() ? bowHand.isReady()
                : swordHand.isVisible() ? swordHand.isDone()
                : maceHand.isVisible() ? maceHand.isDone()
                : crossbow.isVisible() ? crossbow.isReady() : false;
    }

    final void performAction()
    {
        // Both ranged weapons scatter the arrow group before firing; the melee weapons only swing.
        if (bowHand.isVisible())
        {
            arrow.scatter();
            bowHand.release();
        }
        else if (swordHand.isVisible())
            swordHand.swing();
        else if (maceHand.isVisible())
            maceHand.swing();
        else if (crossbow.isVisible())
        {
            arrow.scatter();
            crossbow.strike();
        }
    }

    public HeroActions(ActionGameLayer owner, WorldScreen screen)
    {
        this.owner = owner;
        TextureAtlas atlas = screen.getGame().getAssetManager().get("action/action.atlas");
        TextureAtlas.AtlasRegion region = atlas.findRegion("hero_actions2/hand");
        TextureAtlas.AtlasRegion frames[] = {
            atlas.findRegion("hero_actions2/arrow1"), atlas.findRegion("hero_actions2/arrow2"), atlas.findRegion("hero_actions2/arrow3"), atlas.findRegion("hero_actions2/arrow4"), atlas.findRegion("hero_actions2/arrow5")
        };
        TextureAtlas.AtlasRegion stringFrames[] = {
            atlas.findRegion("hero_actions2/string1"), atlas.findRegion("hero_actions2/string2"), atlas.findRegion("hero_actions2/string3"), atlas.findRegion("hero_actions2/string4"), atlas.findRegion("hero_actions2/string5")
        };
        // The bow starts visible and the other weapons hidden until setState picks one.
        bowHand = new BowActor(this, region, frames, stringFrames);
        addActor(bowHand);
        region = atlas.findRegion("hero_actions2/sword_hand");
        frames = (new TextureAtlas.AtlasRegion[] {
            atlas.findRegion("hero_actions2/sword_hand1"), atlas.findRegion("hero_actions2/sword_hand2")
        });
        swordHand = new SwingActor(this, region, frames);
        swordHand.setVisible(false);
        addActor(swordHand);


        region = atlas.findRegion("hero_actions2/mace_hand");
        frames = (new TextureAtlas.AtlasRegion[] {
            atlas.findRegion("hero_actions2/mace_hand1"), atlas.findRegion("hero_actions2/mace_hand2")
        });
        maceHand = new SwingActor(this, region, frames);
        maceHand.setVisible(false);

        maceHand.request();
        addActor(maceHand);
        region = atlas.findRegion("hero_actions2/crossbow");
        TextureAtlas.AtlasRegion crossbowFrames[] = new TextureAtlas.AtlasRegion[5];
        TextureAtlas.AtlasRegion boltFrames[] = new TextureAtlas.AtlasRegion[5];
        for (int i = 0; i < 5; i++)
        {
        	crossbowFrames[i] = atlas.findRegion("hero_actions2/crossbow" + (i + 1));
        	boltFrames[i] = atlas.findRegion("hero_actions2/crossbowarrow" + (i + 1));
        }

        // The fifth crossbow frame repeats the fourth, so the fifth crossbow region loaded above
        // is not used.
        crossbowFrames[4] = crossbowFrames[3];

        crossbow = new StrikeActor(this, region, crossbowFrames, boltFrames);
        crossbow.setVisible(false);
        addActor(crossbow);

        TextureAtlas.AtlasRegion leftArrow = atlas.findRegion("arrow1");
        TextureAtlas.AtlasRegion bottomArrow = atlas.findRegion("arrow2");
        TextureAtlas.AtlasRegion topArrow = atlas.findRegion("arrow3");
        // Flipping a new TextureRegion mirrors only this copy horizontally; leftArrow stays
        // unflipped.
        TextureRegion flippedArrow = new TextureRegion(leftArrow);
        flippedArrow.flip(true, false);
        arrow = new ScatterGroup(this, leftArrow, bottomArrow, topArrow, flippedArrow);
        // Centred on the screen using GameConfig's size.
        arrow.setPosition(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2);
        addActor(arrow);
    }

    public final void showCurrentAction()
    {
        // Bow and crossbow use reset here, while the two swinging weapons use launch.
        if (bowHand.isVisible())
            bowHand.reset();
        else if (swordHand.isVisible())
            swordHand.launch();
        else if (maceHand.isVisible())
            maceHand.launch();
        else if (crossbow.isVisible())
            crossbow.reset();
    }

    @Override
    public final void act(float delta)
    {
        // While the layer is paused, none of the children's actions or animations advance.
        if (!owner.paused)
            super.act(delta);
    }

    public final void selectStartWeapon()
    {
        // The crossbow is the starting weapon during the newbie guide, and the bow once the guide
        // is finished.
        if (!GameState.newbieGuide.isFinished())
            setState(4);
        else
            setState(3);
    }

    // Weapon types: 1 sword, 2 mace, 3 bow, anything else crossbow
    final void setState(int weaponType)
    {
        // WeaponMenuListener reads this field to decide which three buttons to fan out.
        owner.weaponType = weaponType;
        if (weaponType == 1)
        {
            bowHand.setVisible(false);
            swordHand.setVisible(true);
            swordHand.resetPose();
            maceHand.setVisible(false);
            arrow.setVisible(false);
            crossbow.setVisible(false);
        }
        else if (weaponType == 2)
        {
            bowHand.setVisible(false);
            swordHand.setVisible(false);
            maceHand.setVisible(true);
            maceHand.resetPose();
            arrow.setVisible(false);
            crossbow.setVisible(false);
        }
        else if (weaponType == 3)
        {
            bowHand.setVisible(true);
            arrow.setVisible(true);
            bowHand.shoot();
            swordHand.setVisible(false);
            maceHand.setVisible(false);
            crossbow.setVisible(false);
        }
        else
        {
            bowHand.setVisible(false);
            swordHand.setVisible(false);
            maceHand.setVisible(false);
            crossbow.setVisible(true);
            // Shown before the reset, which switches to the sword (hiding the arrow) when no
            // arrows are left.
            arrow.setVisible(true);
            crossbow.resetTask.run();
            // The crossbow snaps to 20 degrees, then eases back to 0 over 0.4 s with a sharp
            // exponential ease.
            crossbow.addAction(Actions.sequence(
                Actions.rotateTo(20.0F), Actions.rotateTo(0.0F, 0.4F, Interpolation.exp10Out)
            ));
        }
    }
}
