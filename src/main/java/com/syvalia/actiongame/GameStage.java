/*
 * Builds the action-game scene and gives other code hooks to drive it. Children are added in draw
 * order: background sprite, scene manager, wave spawner, then the hidden hurt and headshot
 * overlays on top. Every input event first goes to a GestureDetector, whose pan callbacks move the
 * root actor within ±614 by ±262. The camera effects animate that same root, and reset() returns
 * it to the origin. Pausing stops all actor updates and blocks panning together.
 */
package com.syvalia.actiongame;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.action.event.ArrowShotEvent;
import com.syvalia.enemy.monster.FireballSkillGroup;
import com.syvalia.ui.city.widget.util.BackgroundPicker;
import com.syvalia.game.ui.widget.image.HintImage;

/**
 * 游戏舞台（场景）
 */
public final class GameStage extends Stage {
	/**
	 * Read by CameraPanListener on every drag. Set by togglePause, setPanLocked and reset.
	 */
	boolean panLocked = false;	// 拖动锁定

    /**
     * Clears root actions and moves the root back to (0,0).
     */
    private Runnable resetTask = new ResetRootTask(this); //重置舞台根节点任务
    WorldScreen screen;	// 主程序画面引用
    FireballSkillGroup sceneManager;
    private CameraPanListener gestureListener;
    private GestureDetector gestureDetector;
    /**
     * While true, act() skips every child actor, so animations and wave timing stop.
     */
    private boolean frozen;
    private MonsterWaveSpawner waveSpawner;
    
    private HintImage hurtBlood;
    private HintImage headshotLabel;

	public GameStage(WorldScreen screen) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight),
				screen.getGame().getBatch());
        this.screen = screen;

        // 创建相机平移处理器
        gestureListener = new CameraPanListener(this);
        // GestureDetector arguments: a 20-unit tap square, 0.5 s between taps, a 2 s long press,
        // and a 0.15 s fling delay. Only pans are acted on.
        gestureDetector = new GestureDetector(20f, 0.5f, 2f, 0.15f, gestureListener);
        
		AssetManager manager = screen.getGame().getAssetManager();
		TextureAtlas atlas = manager.get("action/action.atlas");
		Texture texture = manager.get(GameAssets.currentBackgroundPath);
        // Added first so it is drawn beneath everything else.
        addActor(new CenterSprite(this, texture));

        // 创建情景动画管理器
        sceneManager = new FireballSkillGroup(screen);
        addActor(sceneManager);
        
        // 创建怪物波次生成器
        waveSpawner = new MonsterWaveSpawner(this);
        addActor(waveSpawner);
        
        hurtBlood = new HintImage();
        hurtBlood.setRegion(atlas.findRegion("hero_hurt_blood"));
        hurtBlood.setCenter(400f, 240f);
        Color color = hurtBlood.getColor();
        // Alpha starts at 0, so the image stays invisible until showHurt fades it in.
        hurtBlood.setColor(color.r, color.g, color.b, 0f);
        addActor(hurtBlood);
        
        headshotLabel = new HintImage();
        headshotLabel.setRegion(atlas.findRegion("headshot"));
        headshotLabel.setCenter(400f, 240f);
        color = headshotLabel.getColor();
        headshotLabel.setColor(color.r, color.g, color.b, 0f);
        addActor(headshotLabel);
	}

    /**
     * 重置场景
     */
    public final void reset() {
    	// Clears the pause lock but not the frozen flag.
    	panLocked = false;
    	sceneManager.reset();
    	waveSpawner.reset();
    	resetTask.run();
	}

	@Override
	public final void act(float delta) {
		if (!frozen) {
			super.act(delta);
		}
	}

	/**
	 * 切换暂停状态（暂停时同时锁定拖动）
	 */
	public final void togglePause() {
		if (frozen) {
			frozen = false;
			panLocked = false;
		}
		else {
			frozen = true;
			panLocked = true;
		}
	}

	public final FireballSkillGroup getSceneManager() {
		return sceneManager;
	}
	
	/**
	 * 主角受伤动画
	 */
	public final void showHurt(float value) {
		hurtBlood.clearActions();
		// The root's offset is subtracted so the image stays at screen point 400,240 whatever the
		// pan. For example, with the root at (100,-50) the centre becomes (300,290).
		hurtBlood.setCenter(400f - getRoot().getX(), 240f - getRoot().getY());
		hurtBlood.centerOrigin();
		hurtBlood.setScale(2f * value);
		// Pops to full opacity in 0.1 s, then fades out over 0.5 s. clearActions above restarts
		// the effect if it is still running.
		hurtBlood.addAction(sequence(alpha(1f, 0.1f), alpha(0f, 0.5f)));
	}
	
	/**
	 * 爆头动画
	 */
	public final void showHeadshot(float countRatio) {
		headshotLabel.clearActions();
		// Larger ratios place the label higher and draw it bigger. A ratio of 1 puts it 100 units
		// above centre at normal scale.
		headshotLabel.setCenter(400f - getRoot().getX(), 240f - getRoot().getY() + countRatio * 100f);
		headshotLabel.centerOrigin();
		headshotLabel.setScale(countRatio);
		// The label stays opaque for 0.6 s while drifting up by half the ratio times 100. At the
		// end it disappears at once.
		headshotLabel.addAction(parallel(sequence(alpha(1f, 0.1f), alpha(1f, 0.5f), alpha(0f)), moveBy(0f, countRatio * 50f, 0.6f)));
	}

	/**
	 * 设置是否锁定拖动
	 */
	public final void setPanLocked(boolean locked) {
		panLocked = locked;
	}
	
	/**
	 * 发出射箭事件
	 */
	public final void postArrowShot() {
		sceneManager.postEvent(new ArrowShotEvent());
	}

	/**
	 * 镜头后坐效果
	 */
	public final void recoilCamera() {
		float xDistance = 100f;
		float yDistance = 50f;
		float rightDistance = 50f;
		float upDistance = 25f;
		// Clears any pan-independent root animation still running, so each effect starts from the
		// root's current position.
		getRoot().clearActions();
		
		// Each distance is shortened so the motion never passes the pan limits. For example, at x
		// -550 the dip of 100 would reach -650, so it becomes 64 and the root stops at -614.
		if (getRoot().getX() - xDistance < -614f) {
			xDistance = getRoot().getX() + 614f;
		}
		if (getRoot().getY() - yDistance < -262f) {
			yDistance = getRoot().getY() + 262f;
		}
		if (getRoot().getX() + rightDistance > 614f) {
			rightDistance = -getRoot().getX() + 614f;
		}
		if (getRoot().getY() + upDistance > 262f) {
			upDistance = -getRoot().getY() + 262f;
		}
		
        // Dips down-left, overshoots up-right, then settles. The three moves sum to zero, so the
        // root ends where it started.
        getRoot().addAction( // 地图震动效果
    		sequence(
    			moveBy(-xDistance, -yDistance, 0.15f, Interpolation.pow2Out),
    			moveBy(xDistance + rightDistance, yDistance + upDistance, 0.3f, Interpolation.exp5Out),
    			moveBy(-rightDistance, -upDistance, 0.2f)
    		));
	}

	/**
	 * 震动地图
	 */
	public final void shakeMap() {
		float xDistance = 100f;
		float yDistance = 20f;
		getRoot().clearActions();

		// snapBackX and snapBackY are nonzero only if the root already sits beyond the upper limit;
		// the first move snaps it back.
		float snapBackX = 0f;
		// With an offset of 0 this tests whether the root is already past +614 or +262.
		if (getRoot().getX() + snapBackX > 614f) {
			snapBackX = -getRoot().getX() + 614f;
		}
		float snapBackY = 0f;
		if (getRoot().getY() + snapBackY > 262f) {
			snapBackY = -getRoot().getY() + 262f;
		}
		
		// As in recoilCamera, the dip is cut short at -614 or -262.
		if (getRoot().getX() - xDistance < -614f) {
			xDistance = getRoot().getX() + 614f;
		}
		if (getRoot().getY() - yDistance < -262f) {
			yDistance = getRoot().getY() + 262f;
		}

		// The three moves sum to zero, so the root ends at its starting position.
		getRoot().addAction(
			sequence(
				moveBy(snapBackX, snapBackY), // 防止边界外越界
				moveBy(-xDistance, -yDistance, 0.25f, Interpolation.exp5Out),
				moveBy(-snapBackX + xDistance, -snapBackY + yDistance, 0.2f)
			));
	}

    /**
     * 屏幕抖动效果
     */
    public final void shakeScreen() {
    	// Offset of 5 units along a direction built from a random value via BackgroundPicker, out
    	// and back in 0.1 s. Actions are not cleared, so this stacks on any running camera motion.
    	float angle = BackgroundPicker.random(360);
    	float x = BackgroundPicker.cosDeg(angle) * 5f;
    	float y = BackgroundPicker.sinDeg(angle) * 5f;
		getRoot().addAction(
				sequence(
					moveBy(x, y, 0.05f),
					moveBy(-x, -y, 0.05f)
				));
    }

    /**
     * 镜头俯仰效果
     */
    public final void bobCamera() {
		// Sinks 3 units over 1.5 s and rises back over 1 s. It also stacks on running root
		// actions.
		getRoot().addAction(
			sequence(
				moveBy(0f, -3f, 1.5f, Interpolation.pow2Out),
				moveBy(0f, 3f, 1f, Interpolation.pow2Out)
			));
	}

	@Override
	public final boolean keyDown(int keyCode) {
		// Each input override below feeds the gesture detector first and ignores its result, so
		// stage actors still receive every event.
		gestureDetector.keyDown(keyCode);
		return super.keyDown(keyCode);
	}

	@Override
	public final boolean keyUp(int keyCode) {
		gestureDetector.keyUp(keyCode);
		return super.keyUp(keyCode);
	}

	@Override
	public final boolean keyTyped(char character) {
        gestureDetector.keyTyped(character);
		return super.keyTyped(character);
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		gestureDetector.touchDown(x, y, pointer, button);
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		gestureDetector.touchUp(x, y, pointer, button);
		return super.touchUp(x, y, pointer, button);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
        gestureDetector.touchDragged(x, y, pointer);
		return super.touchDragged(x, y, pointer);
	}

	@Override
	public final boolean mouseMoved(int x, int y) {
		gestureDetector.mouseMoved(x, y);
		return super.mouseMoved(x, y);
	}

	@Override
	public final boolean scrolled(float amountX, float amountY) {
		gestureDetector.scrolled(amountX, amountY);
		return super.scrolled(amountX, amountY);
	}
}
