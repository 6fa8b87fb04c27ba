/*
 * Action bound to a player screen that calls its startPlayback each time it runs.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class OpenListener implements Action {
  private PlayerScreen screen;
  OpenListener(PlayerScreen parent) {
    screen = parent;
  }

  /**
   * Plays the song under the cursor.
   */
  public final void run() {
    PlayerScreen.startPlayback(screen);
  }
}
