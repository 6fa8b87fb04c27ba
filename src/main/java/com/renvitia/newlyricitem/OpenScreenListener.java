/*
 * Action that stops playback, clears the title label, and switches the canvas to a new MainScreen
 * built for the target player screen.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class OpenScreenListener implements Action {
  private PlayerScreen screen;
  private final PlayerScreen target;

  OpenScreenListener(PlayerScreen parent, PlayerScreen targetItem) {
    screen = parent;
    target = targetItem;
  }

  public final void run() {
    // Playback stops before the switch, so nothing keeps playing behind the new screen.
    screen.stopPlayback();
    PlayerScreen.getTitleLabel(screen).setText(null);
    MainScreen nextScreen = new MainScreen(screen.canvasRef, target);
    screen.canvasRef.setScreen(nextScreen);
  }
}
