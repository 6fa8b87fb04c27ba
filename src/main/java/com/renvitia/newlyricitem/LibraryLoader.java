/*
 * Background job that builds the song list from MainScreen.buildSongs and adds it to the screen.
 * Only then does it hide the wait icon.
 */
package com.renvitia.newlyricitem;

final class LibraryLoader implements Runnable {
  private MainScreen player;
  
  LibraryLoader(MainScreen main) {
    player = main;
  }

  public final void run() {
      MainScreen.setSongList(player, new SongListItem(player, MainScreen.buildSongs(player)));
      player.add(MainScreen.getSongList(player));
      // Hidden only after the list is added, so the icon stays visible for the whole build.
      MainScreen.getWaitIcon(player).setVisible(false);
  }
}
