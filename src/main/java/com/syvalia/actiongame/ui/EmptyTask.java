/*
 * Supplies the Runnable that CastleRankPage stores as its pending reload; its run method does
 * nothing.
 */
package com.syvalia.actiongame.ui;

final class EmptyTask implements Runnable {
   EmptyTask(CastleRankPage page) {
   }

   @Override
   public final void run() {
   }
}
