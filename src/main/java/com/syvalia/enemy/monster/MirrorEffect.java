/*
 * A full-screen actor that draws one region in the four screen quadrants: as is, flipped
 * vertically, flipped horizontally, and flipped both ways. show starts a 2 s cycle in which act
 * makes the actor visible, holds full alpha for one second, fades it linearly to zero over the
 * next, and then hides it.
 */
package com.syvalia.enemy.monster;

import com.syvalia.chat.data.GameConfig;

public final class MirrorEffect extends com.badlogic.gdx.scenes.scene2d.Actor {
	private com.badlogic.gdx.graphics.g2d.TextureRegion sourceRegion,flippedRegion;
	/**
	 * Starting at 2 keeps the effect hidden until show resets the timer.
	 */
	private float showTimer=2f;
	private float alpha=1;
	{
		this.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
	}
	public final void hide(){
		this.setVisible(false);
		this.showTimer=2f;
	}
	public final void setRegion(com.badlogic.gdx.graphics.g2d.TextureRegion sourceRegion){
		this.sourceRegion=sourceRegion;
		this.setSize(GameConfig.screenWidth, GameConfig.screenHeight);
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha){
		com.badlogic.gdx.graphics.Color col=this.getColor();
		// The alpha computed in act replaces the colour's own alpha.
		batch.setColor(col.r,col.g,col.b,alpha);
		// Both fields refer to the same region object, so each flip below is undone right after
		// its draw to leave the caller's region as it was.
		this.flippedRegion=this.sourceRegion;
		float w=this.getWidth();
		float h=this.getHeight();
		float x=this.getX();
		float y=this.getY();
		batch.draw(flippedRegion, x,y+h/2, w/2, h/2);
		flippedRegion.flip(false, true);
		batch.draw(flippedRegion, x,y, w/2, h/2);
		flippedRegion.flip(false, true);
		
		flippedRegion.flip(true, false);
		batch.draw(flippedRegion, x+w/2,y+h/2, w/2, h/2);
		flippedRegion.flip(true, false);
		
		flippedRegion.flip(true, true);
		batch.draw(flippedRegion, x+w/2,y, w/2, h/2);
		flippedRegion.flip(true, true);
	}
	@Override
	public final void act(float dt){
		super.act(dt);
		if(this.showTimer<2f){
			showTimer+=dt;
			if(!this.isVisible()){
				this.setVisible(true);
			}
			if(showTimer<1f){
				alpha=1f;
			}
			else{
				// At showTimer 1.5 alpha is 0.5.
				alpha=2-showTimer;
			}
			if(alpha<0) alpha=0;
		}
		else{
			if(this.isVisible()) this.setVisible(false);
		}
	}
	public final void show(){
		this.showTimer=0f;
	}
}
