/*
 * Action that shows or hides lyrics on the player screen according to the lyric button's current
 * state.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class ToggleListener implements Action {
  private PlayerScreen screen;
  ToggleListener(PlayerScreen parent) {
    screen = parent;
  }

  public final void run() {
    // Calls showLyrics(true) only when index 0 is selected.
    screen.showLyrics(PlayerScreen.getLyricButton(screen).getState() == 0);
  }
}
