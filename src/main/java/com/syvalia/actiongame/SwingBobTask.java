/*
 * Asks the game stage to bob the camera; the idle loop runs it at the start of each 2.5 s cycle.
 */
package com.syvalia.actiongame;

final class SwingBobTask implements Runnable {
    private SwingActor owner;

    SwingBobTask(SwingActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().bobCamera();
    }
}
