/*
 * A flying monster on top of MonsterBase. The constructor loads walk, attack and death frame
 * sequences from a texture atlas. updateAnimation then picks a sequence and a frame period from
 * the current MonsterState and steps frameIndex on a timer. onStateChange resets that counter when
 * an attack, hit or death sequence starts, so the frame-11 damage check in onAttackFrame and the
 * held last death frame both count from the start. zoneAt maps the region on screen back to its
 * frame id and tests a point against that frame's rectangles in zoneBounds.
 */
package com.syvalia.enemy.monster;

import com.syvalia.ui.action.event.Action;
import com.syvalia.ui.action.event.ArrowFleeEvent;
import com.syvalia.ui.action.event.ArrowHitEvent;
import com.syvalia.ui.action.event.ArrowStunEvent;
import com.syvalia.ui.action.event.FireHit;
import com.syvalia.ui.action.event.SwordHitEvent;

import java.util.HashMap;

public final class BatMonster extends MonsterBase {
	/**
	 * Set on each attacking tick that is not at frame 11 and cleared at frame 11, so the hero is
	 * hurt once per pass through that frame, however many ticks it lasts.
	 */
	private boolean hitPending=false;
	private com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] walkRegions;
	private com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] attackRegions;
	private com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] hitRegions;
	private com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] deathRegions;
	/**
	 * Maps a frame id to 12 ints: head, body and leg rectangles, each as minimum x, maximum y,
	 * maximum x, minimum y in the space zoneAt converts to.
	 */
	private static HashMap<String, int[]> zoneBounds;
	private int frameIndex;
	private float frameTimer;
	private com.syvalia.assets.WorldScreen screen;
	/**
	 * Each id is appended to "batQ0" to form an atlas region name.
	 */
	private static final String[] walkFrameIds={
			"002","004","006","007","008","010","012","014"
	};
	/**
	 * Twelve attack frames followed by the walk ids twice, 28 entries in all; index 11 is "030",
	 * the frame where onAttackFrame applies damage.
	 */
	private static final String[] attackFrameIds={
			"016","018","019","020","021","022","023","024","027","028","029","030","002","004","006","007","008","010",
			"012","014","002","004","006","007","008","010","012","014"};
	private static final String[] deathFrameIds={
		"031","032","034","035","036","037","040","042"
	};
	public BatMonster(com.syvalia.assets.WorldScreen screen) {
		super(screen);
		this.screen=screen;
		
		// The atlas must already be loaded by the asset manager, because get fails for an asset
		// that is not loaded.
		com.badlogic.gdx.graphics.g2d.TextureAtlas atlas=screen.getGame().getAssetManager().get("action/monster_shibing_bat_actions.atlas");
		// These locals shadow the fields of the same name and are copied into them once all three
		// arrays are filled.
		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[]
				walkRegions=new com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[walkFrameIds.length];
		
		for(int idx=0;idx<walkRegions.length;idx++){
			walkRegions[idx]=atlas.findRegion("batQ0"+walkFrameIds[idx]);
		}
		
		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] attackRegions=
				new com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[attackFrameIds.length];
		for(int idx=0;idx<attackRegions.length;idx++){
			attackRegions[idx]=atlas.findRegion("batQ0"+attackFrameIds[idx]);
		}
		
		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] deathRegions=
				new com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[deathFrameIds.length];
		for(int idx=0;idx<deathRegions.length;idx++){
			deathRegions[idx]=atlas.findRegion("batQ0"+deathFrameIds[idx]);
		}
		
		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion first=walkRegions[0];
		this.walkRegions=walkRegions;
		this.attackRegions=attackRegions;
		this.deathRegions=deathRegions;
		this.hitRegions=new com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[1];
		// The one hit frame reuses attack index 7, id "024", so zoneAt finds it in the attack
		// loop.
		hitRegions[0]=this.attackRegions[7];
		this.setRegion(first);
		// The health bar is half the first walk frame's width and sits 100 units above its top,
		// both scaled.
		this.bloodWidth=this.scale*first.getRegionWidth()/2f;
		this.bloodOffsetY=this.scale*first.getRegionHeight()+100f;
		this.moveSpeed=0.2f;
		this.fireballImmune=true;
	}
	@Override
	public final void loadConfig(int typeId){
		super.loadConfig(typeId);
		this.frameTimer=0;
		this.frameIndex=0;
		// MathUtils.random(4) returns 0 to 4 inclusive, so the flying height is 24, 26, 28, 30 or
		// 32.
		float y=24+com.badlogic.gdx.math.MathUtils.random(4)*2f;
		this.setMotionHeight(y);
	}
	@Override
	public final void onStateChange(MonsterState from,MonsterState to){
		super.onStateChange(from, to);
		if(from==MonsterState.walking&&to==MonsterState.attacking){
			this.frameTimer=0f;
			this.frameIndex=0;
		}
		if(to==MonsterState.hitOver||to==MonsterState.hitStop){
			this.frameTimer=0f;
			this.frameIndex=0;
		}
		if(to==MonsterState.dying){
			this.frameTimer=0;
			this.frameIndex=0;
		}
	}
	
	@Override
	public final void updateAnimation(float dt){
		if(this.isVisible()){
			
			com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion[] frames = null;
			// Hit states keep this 0.06 s period; states that match no branch leave frames null
			// and the shown region unchanged.
			float sec=0.06f;
			if(this.getState()==MonsterState.appearing||
					this.getState()==MonsterState.walking){
				sec=0.08f;
				frames = walkRegions;
			}
			else if(this.getState()==MonsterState.attacking){
				sec=0.05f;
				frames = attackRegions;
			}
			else if(this.getState()==MonsterState.hitOver){
				frames = hitRegions;
			}
			else if(this.getState()==MonsterState.hitStop){
				frames = hitRegions;
			}
			else if(this.getState()==MonsterState.dying){
				sec=0.06f;
				frames = deathRegions;
			}
			
			if(frames!=null){
				frameTimer+=dt;
				// Whole periods are dropped from the timer, but frameIndex moves by one per call,
				// so a long tick skips no frames; with sec 0.05 and a timer of 0.12 the timer
				// becomes 0.02 and the index rises by one.
				if(frameTimer>=sec){
					while(frameTimer>=sec) frameTimer-=sec;
					frameIndex++;
				}
				// Other sequences loop back to 0; dying holds its last frame instead, so index 8
				// of the 8 death frames becomes 7.
				if(frameIndex>=frames.length){
					while(frameIndex>=frames.length) frameIndex-=frames.length;
					if(this.getState()==MonsterState.dying){
						frameIndex=frames.length-1;
					}
				}
				this.setRegion(frames[frameIndex]);
			}
		}
	}
	@Override
	public final void onAttackFrame(){
		// Frame 11 is id "030" in the attack sequence.
		if(frameIndex==11){
			//攻击命中
			if(hitPending){
				screen.getActionGameLayer().onHeroHurt(damage, this.getX());
			}
			hitPending=false;
		}
		else{
			hitPending=true;
		}
	}
	@Override
	public final HitZone zoneAt(float ux,float uy){
		// Walk, death and attack frames are searched in that order; an unmatched region gives "",
		// which misses the table and falls back to "default".
		String idStr=null;
		for(int i=0;i<walkRegions.length;i++){
			if(region==walkRegions[i]){
				idStr=walkFrameIds[i];
				break;
			}
		}
		if(idStr==null){
			for(int i=0;i<deathRegions.length;i++){
				if(region==deathRegions[i]){
					idStr=deathFrameIds[i];
					break;
				}
			}
		}
		if(idStr==null){
			for(int i=0;i<attackRegions.length;i++){
				if(region==attackRegions[i]){
					idStr=attackFrameIds[i];
					break;
				}
			}
		}
		if(idStr==null){
			idStr="";
		}
		
		int[] arr=zoneBounds.containsKey(idStr)?zoneBounds.get(idStr):zoneBounds.get("default");
		
		// Converts to the table's space by shifting x by 400 and flipping y; with ux 0 and uy 170,
		// x is 400 and y is 210, which lies inside the default head rectangle.
		float x=400f+ux;
		float y=480f-(100f+uy);
		// The head is tested first, so where it overlaps the body rectangle the head wins.
		if(x>arr[0]&&y<arr[1]&&x<arr[2]&&y>arr[3]){
			return headZone;
		}
		else if(x>arr[4]&&y<arr[5]&&x<arr[6]&&y>arr[7]){
			return bodyZone;
		}
		else if(x>arr[8]&&y<arr[9]&&x<arr[10]&&y>arr[11]){
			return legZone;
		}
		return null;
	}
	
	@Override
	public final boolean isAtAttackPosition(){
		// Depth falls as the monster approaches, so this stops the bat and starts its attack
		// earlier than the base threshold of 0.7.
		return this.getMotion().depth<=0.97999996f;
	}
	
	static{
		// Filled once when the class is initialised; ids not listed here use "default".
		zoneBounds=new HashMap<String, int[]>();
		zoneBounds.put("default",new int[]{381,230,421,185, 352,290,451,180, 0,0,0,0});
		zoneBounds.put("006",new int[]{382,240,422,195, 352,290,451,180, 0,0,0,0});
		zoneBounds.put("021",new int[]{382,240,422,195, 240,260,560,180, 0,0,0,0});
		zoneBounds.put("022",new int[]{380,263,422,218, 330,400,470,220, 0,0,0,0});
		zoneBounds.put("023",new int[]{380,280,420,218, 340,360,460,220, 0,0,0,0});
		zoneBounds.put("024",new int[]{380,280,420,218, 340,330,460,220, 0,0,0,0});
		zoneBounds.put("027",new int[]{380,262,420,200, 320,310,480,210, 0,0,0,0});
	}
	@Override
	public final void handleAction(Action e){
		// Stun and flee arrows give hitStop, which has no knockback; the other events handled here
		// give hitOver, which gets knockback in MonsterBase.onStateChange.
		if(e instanceof ArrowHitEvent){
			this.setState(MonsterState.hitOver);
		}
		else if(e instanceof ArrowStunEvent){
			this.setState(MonsterState.hitStop);
		}
		else if(e instanceof ArrowFleeEvent){
			this.setState(MonsterState.hitStop);
		}
		else if(e instanceof SwordHitEvent){
			this.setState(MonsterState.hitOver);
		}
		else if(e instanceof FireHit){
			this.setState(MonsterState.hitOver);
		}
	}
}
