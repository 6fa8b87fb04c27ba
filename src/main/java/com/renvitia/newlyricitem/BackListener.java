package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class BackListener implements Action {
  private PlayerScreen screen;
  BackListener(PlayerScreen parent) {
    screen = parent;
  }

  /**
   * Delegates to pausePlayback on the owning screen.
   */
  public final void run() {
    screen.pausePlayback();
  }
}
