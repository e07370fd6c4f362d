/*
 * Shared monster behaviour. updateState runs a state machine through preparing (wait), appearing
 * (fade in), walking toward the hero by lowering depth, attacking, the hit reactions hitOver and
 * hitStop, and dying (fall, fade, then a DeathAction). handleEvent takes queued actions:
 * SpawnAction schedules the entry, and hit events subtract damage less defense before handleAction
 * in the subclass chooses the hit state. draw overlays a health bar for 0.9 s after a hit, a
 * rising chest and a shake offset, and act advances those timers and calls updateAnimation.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalia.core.state.Hero;
import com.syvalia.core.state.NewbieGuide;
import com.syvalia.ui.action.event.Action;
import com.syvalia.ui.action.event.ArrowFleeEvent;
import com.syvalia.ui.action.event.ArrowHitEvent;
import com.syvalia.ui.action.event.ArrowStunEvent;
import com.syvalia.ui.action.event.DeathAction;
import com.syvalia.ui.action.event.FireHit;
import com.syvalia.ui.action.event.FireballHitEvent;
import com.syvalia.ui.action.event.SwordHitEvent;
import com.syvalia.ui.action.event.SpawnAction;

public abstract class MonsterBase extends EventQueueGroup implements ZoneSelector {
	protected float moveSpeed = 0.1f;
	private float fallSpeed = 0;
	protected boolean fireballImmune;
	private com.syvalia.assets.WorldScreen screen;
	private float shakeDuration=0.3f;
	/**
	 * Height when the hit began, restored when the hit state ends.
	 */
	private float hitBaseY;
	private float knockVelX;
	private float knockVelY;
	private float hitTimer;
	protected float bloodOffsetY;
	protected int damage;
	private int defense;
	private int maxHp,hp;
	private float appearDelay,spawnSlot;
	/**
	 * Below 0.9 the health bar is drawn; a hit resets it to 0.
	 */
	private float hitFlashTimer;
	private boolean rewardable,dropsChest;
	private TextureRegion bloodRegion,chestRegion;
	private boolean chestVisible;
	private float chestY,chestRise;
	protected float bloodWidth;
	public MonsterBase(com.syvalia.assets.WorldScreen screen) {
		this.screen=screen;
		TextureAtlas actionAtlas = screen.getGame().getAssetManager().get("action/action.atlas");
		bloodRegion = actionAtlas.findRegion("monsterblood");
		chestRegion = actionAtlas.findRegion("chest");
		this.enlarge(2f);
	}
	/**
	 * Hidden until a SpawnAction arrives. hp is refilled, and hitFlashTimer at 0.9 keeps the
	 * health bar hidden. rewardable and dropsChest are not reset here.
	 */
	public void loadConfig(int typeId){
		this.setVisible(false);
		com.syvalia.game.data.model.MonsterConfig config = com.syvalia.i18n.title.MonsterConfigs.get(typeId);
		this.damage=config.getDamage();
		this.defense=config.getDefense();
		this.maxHp=config.getMaxHp();
		this.hp=maxHp;
		this.hitFlashTimer=0.9f;
		this.chestVisible=false;
	}
	public final void resetDrop(boolean dropsChest){
		this.dropsChest=dropsChest;
	}
	public final void enableReward(){
		this.rewardable=true;
	}
	private void startChestDrop(){
		// The chest starts at the sprite's top edge, height times scale above its y.
		this.chestY=this.getY()+this.getHeight()*this.getScaleX();
		this.chestRise=0f;
		this.chestVisible=true;
	}
	@Override
	public final void updateState(MonsterState state, float dt, float stateTime) {
		if(state==MonsterState.preparing){
			//等待
			if(stateTime>appearDelay){
				// Slot 0 enters at -1.75 and slot 1 at 1.75 on the lateral axis, both at depth 8.
				this.setMotion(3.5f*spawnSlot-1.75f, 8f, getMotion().height);
				this.setState(MonsterState.appearing);
				this.setAlpha(0f);
				this.setVisible(true);
			}
		}
		else if(state==MonsterState.appearing){
			//进场
			moveTowardTarget(dt);
			if(stateTime>0.5f){
				this.setState(MonsterState.walking);
				this.setAlpha(1f);
			}
			else{
				// At stateTime 0.25 alpha is 0.5.
				this.setAlpha(stateTime/0.5f);
			}
		}
		else if(state==MonsterState.walking){
			//行走 或 靠近目标
			if(this.hp<=0){
				this.setState(MonsterState.dying);
				this.fallSpeed=0;
				if(dropsChest) startChestDrop();
			}
			moveTowardTarget(dt);
			if(isAtAttackPosition()){
				this.setState(MonsterState.attacking);
			}
		}
		else if(state==MonsterState.attacking){
			//靠近目标后 攻击
			if(this.hp<=0){
				this.setState(MonsterState.dying);
				this.fallSpeed=0;
				if(dropsChest) startChestDrop();
			}
			else{
				this.onAttackFrame();
			}
		}
		else if(state==MonsterState.hitOver){
			// hitBaseY - 0.1 marks landing, since the branch below stores exactly that expression;
			// after landing the monster waits out hitTimer before going back to walking or dying.
			if(this.motion.height==hitBaseY-0.1f){
				hitTimer-=dt;
				if(hitTimer<0){
					this.setMotionHeight(hitBaseY);
					if(this.hp<=0){
						this.setState(MonsterState.dying);
					}
					else{
						this.setState(MonsterState.walking);
					}
				}
			}
			else{
				//击退效果
				knockVelY-=800*dt;
				knockVelX+=30*dt;
				if(knockVelX>0) knockVelX=0;
				float depth=this.getMotion().depth-knockVelX*dt;
				float height=this.getMotion().height+knockVelY*dt;
				if(height<hitBaseY) height=hitBaseY-0.1f;
				this.setMotionDepth(depth);
				this.setMotionHeight(height);
			}
		}
		else if(state==MonsterState.hitStop){
			hitTimer-=dt;
			if(hitTimer<0){
				this.setMotionHeight(hitBaseY);
				if(this.hp<=0){
					this.setState(MonsterState.dying);
				}
				else{
					this.setState(MonsterState.walking);
				}
			}
		}
		else if(state==MonsterState.dying){
			if(this.getMotion().height>0){
				// The fall speeds up by 200 per second each second while height stays above 0.
				this.fallSpeed+=200*dt;
				this.getMotion().height-=(this.fallSpeed*dt-dt*dt*200/2);
			}
			if(stateTime>2f){
				// The DeathAction is sent only while still visible, and the actor is hidden right
				// after, so it is sent once; the parent must be a FireballSkillGroup or the cast
				// fails.
				if(this.isVisible()){
					((FireballSkillGroup)this.getParent()).postEvent(new DeathAction());
				}
				this.setVisible(false);
				if(rewardable&&!NewbieGuide.isFinished()){
					screen.getActionGameLayer().getTutorialOverlay().readyMagic();
				}
			}
			else if(stateTime>1f){
				// Fades out over the second second: at stateTime 1.5 alpha is 0.5.
				this.setAlpha(2-stateTime);
			}
		}
	}
	private void moveTowardTarget(float dt){
		if(!this.isAtAttackPosition()){
			float scaleX=this.getScaleX();
			// The step is divided by scaleX - 0.7 * scaleX squared; at scaleX 1 that is 0.3, so a
			// moveSpeed of 0.1 lowers depth by about 0.33 per second.
			float speed=scaleX*scaleX*0.7f;
			float effectiveSpeed=scaleX-speed;
			float newDepth=getMotion().depth-moveSpeed*dt/effectiveSpeed;
			this.setMotionDepth(newDepth);
		}
	}
	public boolean isAtAttackPosition(){
		return this.getMotion().depth<=0.7f;
	}
	public void onAttackFrame(){}
	
	public abstract void updateAnimation(float dt);
	
	@Override
	public final void handleEvent(Action e) {
		if(e instanceof SpawnAction){
			this.setState(MonsterState.preparing);
			SpawnAction action=(SpawnAction)e;
			//入场延迟 = 序号*0.8 + 随机值
			appearDelay=action.order*0.8f+com.syvalia.ui.city.widget.util.BackgroundPicker.randomFloat(0.5f);
			this.spawnSlot=action.slot;
		}
		else if(e instanceof ArrowHitEvent||e instanceof ArrowStunEvent||e instanceof ArrowFleeEvent||
				e instanceof SwordHitEvent||e instanceof FireHit||e instanceof FireballHitEvent){
			// A dying monster ignores further hits.
			if(this.getState()==MonsterState.dying) return;
			long dmg=Hero.getAttack();
			// When blind, arrow hits do no damage and trigger no reaction, yet hitFlashTimer is
			// still reset so the bar shows.
			boolean blind=false;
			float ratio=1f;
			
			if(e instanceof ArrowHitEvent){
				blind=rewardable;
				ratio=1.5f;
			}
			else if(e instanceof ArrowStunEvent){
				blind=rewardable;
				ratio=0.8f;
			}
			else if(e instanceof ArrowFleeEvent){
				blind=rewardable;
				ratio=0.5f;
			}
			else if(e instanceof SwordHitEvent){
				//默认倍率
			}
			else if(e instanceof FireHit){
				ratio=0.8f;
			}
			else if(e instanceof FireballHitEvent){
				dmg=Hero.getFireballAttack();
			}
			// With attack 100, an ArrowHitEvent and defense 20: 150 - 20 = 130, tripled to 390
			// while the tutorial is unfinished; a result of 0 or less is replaced by a random
			// value.
			int dmgRealOrFake=(int)(ratio*dmg)-defense;
			if(dmgRealOrFake<=0) dmgRealOrFake=com.syvalia.ui.city.widget.util.BackgroundPicker.randomInt(5);
			
			//新手引导阶段 伤害为3倍
			if(!NewbieGuide.isFinished()){
				dmgRealOrFake*=3;
			}
			
			int dmgReal=blind?0:dmgRealOrFake;
			
			this.hp-=dmgReal;
			this.hitFlashTimer=0f;
			if(this.hp<=0) this.hp=0;
			if(!blind){
				handleAction(e);
				// Shaking applies only if handleAction left the state walking or hitStop, so a
				// stun shakes but a knockback does not.
				if(this.getState()==MonsterState.walking||this.getState()==MonsterState.hitStop){
					this.shaking=true;
					this.shakeTimer=0f;
					this.shakeAngle=com.syvalia.ui.city.widget.util.BackgroundPicker.randomInt(360);
				}
			}
		}
	}
	@Override
	public void onStateChange(MonsterState from,MonsterState to){
		super.onStateChange(from, to);
		if(to==MonsterState.hitOver){
			// Knockback starts with an upward speed of 50 and a negative depth speed, which
			// updateState turns into a backward hop.
			knockVelX=-2.5f+com.syvalia.ui.city.widget.util.BackgroundPicker.randomInt(1)*-2.5f;
			knockVelY=50;
			hitTimer=0.2f;
			hitBaseY=this.getMotion().height;
		}
		else if(to==MonsterState.hitStop){
			hitTimer=0.2f;
			hitBaseY=this.getMotion().height;
		}
	}
	public abstract void handleAction(Action e);
	
	private float shakeTimer;
	private boolean shaking;
	private float shakeAngle;
	@Override
	public void draw(Batch batch, float parentAlpha){
		if(this.isVisible()){
			// A dark translucent full-width bar is drawn first, then a bar filled to hp / maxHp in
			// the batch's own colour; 30 of 120 hp fills a quarter, and no bar is drawn at 0 hp.
			if(hitFlashTimer<0.9f){
				float max=maxHp;
				float v=hp;
				float ratio=v/max;
				if(!(ratio<=0)){
					float scale=this.getScaleX();
					// The colour is copied so it can be restored after the grey backing bar.
					Color col=batch.getColor().cpy();
					batch.setColor(0.2f, 0.2f, 0.2f, 0.2f);
					batch.draw(bloodRegion,this.getX()-bloodWidth/2*scale,
							this.getY()+this.bloodOffsetY*scale,
							bloodWidth*scale,
							bloodRegion.getRegionHeight()*scale
					);
					batch.setColor(col);
					
					batch.draw(bloodRegion,this.getX()-bloodWidth/2*scale,
							this.getY()+this.bloodOffsetY*scale,
							bloodWidth*ratio*(scale),
							bloodRegion.getRegionHeight()*scale
					);
				}
			}
			if(chestVisible){
				float scale=this.getScaleX();
				// The chest is drawn 1.5 times larger, centred on x and on its risen height.
				float y=chestY+chestRise*scale;
				float zoom=1.5f;
				scale=scale*zoom;
				batch.draw(chestRegion, this.getX()-chestRegion.getRegionWidth()*scale/2f, y-chestRegion.getRegionHeight()*scale/2f,
						chestRegion.getRegionWidth()*scale,
						chestRegion.getRegionHeight()*scale);
			}
			if(shaking){
				float x=this.getX();
				float y=this.getY();
				float shift=0;
				// The shift is a triangle wave over shakeDuration: 0 up to 2 in the first quarter,
				// back to 0 by half, down to -2 by three quarters, and back to 0 at the end.
				if(shakeTimer<shakeDuration/4){
					shift=shakeTimer*8/shakeDuration;
				}
				else if(shakeTimer<shakeDuration/2){
					shift=4-shakeTimer*8/shakeDuration;
				}
				else if(shakeTimer<shakeDuration*3/4){
					shift=4-shakeTimer*8/shakeDuration;
				}
				else{
					shift=-8+shakeTimer*8/shakeDuration;
				}
				
				// The shift is scaled by 6 times scaleX and moved along shakeAngle in degrees.
				x+=shift*6*this.getScaleX()*com.syvalia.ui.city.widget.util.BackgroundPicker.cosDeg(shakeAngle);
				y+=shift*6*this.getScaleX()*com.syvalia.ui.city.widget.util.BackgroundPicker.sinDeg(shakeAngle);
				this.setPosition(x,y);
			}
			
		}
		// Children are drawn after the overlays.
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float dt){
		super.act(dt);
		this.updateAnimation(dt);
		if(this.hitFlashTimer<0.9f){
			this.hitFlashTimer+=dt;
		}
		// The chest rises 100 units per second until chestRise reaches 100.
		if(this.chestVisible&&this.chestRise<100){
			this.chestRise+=dt*100;
		}
		
		if(this.shaking){
			if(shakeTimer<shakeDuration){
				shakeTimer+=dt;
			}
			else{
				this.shaking=false;
			}
		}
	}
}
