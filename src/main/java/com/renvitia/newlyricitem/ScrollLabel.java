/*
 * Label with a scrolling caption. Each refresh shows the text from a moving offset, clipped to 156
 * px, then advances the offset by one.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Label;

public final class ScrollLabel extends Label {
  private String text;
  private int scrollOffset;

  public ScrollLabel() {
    super("", 9, 18, 255, 255, 255);
  }
  
  public final void setText(String newText) {
    text = newText;
    scrollOffset = 0;
  }

  public final void refresh() {
    // The offset wraps to 0 at the text length. Text that fits is shown whole at any offset. A
    // null text gives an empty caption.
    if (text != null) {
      scrollOffset = LyricUtils.wrapIndex(scrollOffset, text);
      caption = LyricUtils.fitText(text, scrollOffset, 156);
      scrollOffset++;
    } else {
      caption = "";
    }
  }
}
