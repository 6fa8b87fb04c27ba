/*
 * Action listener that picks a player screen action for an activated list item.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.ItemActionListener;

final class SelectionListener implements ItemActionListener {
  private PlayerScreen screen;
  SelectionListener(PlayerScreen parent) {
    screen = parent;
  }

  public final void notifyAction(Object item) {
    // Checked in order. A player with the selected item shows the playlist. The current item
    // toggles pause. Any other item starts playback. A null item clears playback.
    if (PlayerScreen.getPlayer(screen) != null
        && item == PlayerScreen.getSongList(screen).getSelected())
      PlayerScreen.showPlaylist(screen);
    else if (PlayerScreen.getCurrentItem(screen) == item && item != null)
      PlayerScreen.togglePause(screen);
    else if (item != null)
      PlayerScreen.startPlayback(screen);
    else
      PlayerScreen.clearPlayback(screen);
  }
}
