/*
 * Endless background loop that syncs the player screen's widgets with the media player every 300
 * ms and repaints the canvas. While a player exists and is started, it seeks the lyric canvas if
 * visible, moves the progress bar and updates the time text.
 */
package com.renvitia.newlyricitem;

import javax.microedition.media.Player;

final class PlayerUpdater implements Runnable {
  private PlayerScreen screen;

  PlayerUpdater(PlayerScreen player) {
    screen = player;
  }

  public final void run() {
      // The loop never exits. An exception in one tick is swallowed and the next tick still runs.
      do
          try {
              Thread.sleep(300L);
              if(PlayerScreen.getPlayer(screen) != null && PlayerScreen.getPlayer(screen).getState() == Player.STARTED) {
                  long mediaDuration = PlayerScreen.getPlayer(screen).getDuration();
                  long mediaTime = PlayerScreen.getPlayer(screen).getMediaTime();
                  if(PlayerScreen.getLyricCanvas(screen).isVisible())
                      PlayerScreen.getLyricCanvas(screen).seek(mediaTime);
                  PlayerScreen.getProgressBar(screen).update(mediaDuration, mediaTime);
                  PlayerScreen.getTimeText(screen).setText(PlayerScreen.formatMediaTime(screen, mediaTime));
                  // While the canvas is not shown, pausePlayback is called directly.
                  if(!screen.canvasRef.isShown())
                      screen.pausePlayback();
              }
              // These run on every tick, even with no player or when paused, so the title keeps
              // scrolling.
              PlayerScreen.getTitleLabel(screen).refresh();
              PlayerScreen.getSongList(screen).nudgeScroll();
              screen.canvasRef.repaint();
          } catch(Exception _ex) { }
      while(true);
  }
}
