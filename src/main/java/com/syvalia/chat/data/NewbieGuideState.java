package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage.NewbieGuideInfo;

import java.util.HashSet;

/**
 * The newbie guide: finished or not, and which steps (guide.GuideStep ordinals) are done. Every
 * "guide finished" query of the game is isGuideFinished.
 */
public final class NewbieGuideState {
    private boolean finished;
    private final HashSet<Integer> doneSteps = new HashSet<>();

    public void update(NewbieGuideInfo info) {
        finished = info.getFinished();
        doneSteps.clear();
        doneSteps.addAll(info.getDoneStepsList());
    }

    public boolean isGuideFinished() {
        return finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStepDone(int step) {
        return doneSteps.contains(step);
    }
}
