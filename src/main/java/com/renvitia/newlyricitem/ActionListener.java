/*
 * Action that starts playback on the player screen it was built with, each time it runs.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class ActionListener implements Action {
  private PlayerScreen screen;

  ActionListener(PlayerScreen player) {
    screen = player;
  }

  public final void run() {
    PlayerScreen.startPlayback(screen);
  }
}
