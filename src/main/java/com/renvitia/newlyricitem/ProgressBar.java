package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.item.ImageItem;

public final class ProgressBar extends ImageItem {
  private int progressStart;

  public ProgressBar(Image progressBarImage, int startX, int startY) {
    super(progressBarImage, 20, 3);
    progressStart = 20;
  }

  public ProgressBar(int x, int y) {
    super(62, 203);
  }

  /**
   * Maps position onto 64 px: 30 of 120 gives 16, so x becomes 36. An unknown (-1) or zero total
   * leaves the bar at its start.
   */
  public final void update(long total, long current) {
    long progress = total > 0 ? (current << 6) / total : 0;
    x = progressStart + (int) progress;
  }
}
