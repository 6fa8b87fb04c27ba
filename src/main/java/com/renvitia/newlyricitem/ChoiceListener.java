/*
 * Change listener that plays the newly chosen item on the player screen, unless it is already the
 * song list's selected item.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.ItemChangeListener;

final class ChoiceListener implements ItemChangeListener {
  private PlayerScreen screen;
  
  ChoiceListener(PlayerScreen parent) {
    screen = parent;
  }

  public final void notifyChange(Object chosenItem) {
    if (chosenItem != PlayerScreen.getSongList(screen).getSelected())
      screen.playItem(chosenItem);
  }
}
