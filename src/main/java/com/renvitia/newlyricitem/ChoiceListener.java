package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.ChoiceHandler;

final class ChoiceListener implements ChoiceHandler {
  private PlayerScreen screen;
  
  ChoiceListener(PlayerScreen parent) {
    screen = parent;
  }

  /**
   * Choosing the already active item does nothing.
   */
  public final void choose(Object chosenItem) {
    if (chosenItem != PlayerScreen.getSongList(screen).getActiveItem())
      screen.playItem(chosenItem);
  }
}
