package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class ToggleListener implements Action {
  private PlayerScreen screen;
  ToggleListener(PlayerScreen parent) {
    screen = parent;
  }

  public final void run() {
    // Calls setPlaying(true) only when index 0 is selected.
    screen.setPlaying(PlayerScreen.getTrackBar(screen).getState() == 0);
  }
}
