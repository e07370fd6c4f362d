package com.syvalia.android.guard;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvalia.android.BlockListLayout;
import com.syvalia.war.R;

/**
 * Shows the block list when it is GONE. Otherwise it only starts the hide animation.
 */
final class BlockLayoutToggle implements Runnable{
	private Activity activity;
	BlockLayoutToggle(Activity activity){
		this.activity = activity;
	}
	@Override
	public final void run(){
		final BlockListLayout blockList = (BlockListLayout)activity.findViewById(R.id.block_layout);
		if(blockList.getVisibility() == View.GONE){
			// Both animations are loaded once and cached in GameHelper, then reused by every
			// toggle.
			if(GameHelper.showAnimation == null)
				GameHelper.showAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_show);
			blockList.startAnimation(GameHelper.showAnimation);
			blockList.setVisibility(View.VISIBLE);
			blockList.reload();
		}else{
			if(GameHelper.hideAnimation == null){
				GameHelper.hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_shut);
			}
			// The animation is shared, so its listener is set on each hide for the block list
			// shown now (a relaunched activity has another). This branch never changes visibility
			// itself.
			GameHelper.hideAnimation.setAnimationListener(new BlockLayoutHideListener(this, blockList));
			blockList.startAnimation(GameHelper.hideAnimation);
		}

	}
}
