package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class PauseListener implements Action {
  private PlayerScreen screen;
  PauseListener(PlayerScreen parent) {
    screen = parent;
  }

  /**
   * Delegates to pausePlayback on the owning screen.
   */
  public final void run() {
    screen.pausePlayback();
  }
}
