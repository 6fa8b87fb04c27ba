/*
 * Label that shows only the first line of its text, wrapped to 100 px in the default font.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.Label;

public final class TextLabel extends Label {
  private String text;
  private int width;
  private int scrollOffset;

  public TextLabel(String label, int x, int y, int alignment, int red,
      int green, int blue) {
    super(label, 100, 1, 255, 255, 255);
    width = 100;
    setText(label);
  }

  public final void setText(String newText) {
    text = newText;
    scrollOffset = 0;
    // Empty text gives no wrapped lines, so without this check elementAt(0) would throw. A null
    // text throws on length().
    caption = text.length() == 0 ? "" : LyricUtils.wrapText(text, 0, width, UiConstants.defaultFont).elementAt(0).toString();
  }
}
