/*
 * A MoreScreen entry that, when selected, opens a HelpScreen on the canvas it was given; OK on
 * that screen returns to the target screen passed to the constructor.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.unit.MainCanvas;

final class ScreenLink
  extends ImageTextButton
{
  private final MainCanvas canvas;
  
  ScreenLink(MoreScreen screen, Image icon, String label, int y, BaseScreen target, MainCanvas canvas)
  {
    super(screen, icon, label, 50, target);
    this.canvas = canvas;
  }
  
  public final void onSelect()
  {
    canvas.setScreen(new HelpScreen(canvas, nextScreen));
  }
}
