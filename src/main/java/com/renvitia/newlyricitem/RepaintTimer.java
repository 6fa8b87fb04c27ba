/*
 * Endless loop that adds one to the main screen's scan counter every 300 ms and repaints the
 * canvas. Exceptions in a tick are ignored.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.unit.MainCanvas;

final class RepaintTimer implements Runnable {
  private MainScreen player;
  private final MainCanvas canvas;
  
  RepaintTimer(MainScreen main, MainCanvas c) {
    player = main;
    canvas = c;
  }

  public final void run() {
      do {
          try {
              Thread.sleep(300L);
              // One step per tick, so the counter rises by about three a second.
              MainScreen.setScanCount(player, MainScreen.getScanCount(player) + 1);
              canvas.repaint();
          } catch(Exception _ex) { }
      } while(true);
  }
}
