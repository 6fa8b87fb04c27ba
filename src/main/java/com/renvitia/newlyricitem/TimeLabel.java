/*
 * Label that shows progress as current/total, so setProgressText(10, 3) gives 3/10.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Label;

final class TimeLabel extends Label {
  public TimeLabel(MainScreen main, int x, int y) {
    super("", 100, 296, 255, 255, 255);
  }

  public final void setProgressText(int total, int current) {
    caption = new StringBuffer(String.valueOf(current)).append("/")
        .append(total)
        .toString();
  }
}
