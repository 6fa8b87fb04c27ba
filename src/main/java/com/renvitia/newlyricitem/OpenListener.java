package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Action;

final class OpenListener implements Action {
  private PlayerScreen screen;
  OpenListener(PlayerScreen parent) {
    screen = parent;
  }

  /**
   * Replaces the playlist with the songs selected in the song list.
   */
  public final void run() {
    screen.setPlaylist(PlayerScreen.getSongList(screen).getSelectedSongs());
  }
}
