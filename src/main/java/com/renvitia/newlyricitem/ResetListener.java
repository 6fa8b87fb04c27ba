/*
 * Action that stops playback on the player screen and clears its title label.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class ResetListener implements Action {
  private PlayerScreen screen;
  ResetListener(PlayerScreen parent) {
    screen = parent;
  }

  public final void run() {
    screen.stopPlayback();
    PlayerScreen.getTitleLabel(screen).setText(null);
  }
}
