/*
 * Shows a help backdrop, a return button image and a HelpPageItem that is given this screen. OK
 * switches the canvas back to the screen passed to the constructor.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.ImageItem;
import com.lingate.j2me.unit.Utils;
import com.lingate.j2me.unit.MainCanvas;

public final class HelpScreen
  extends BaseScreen
{
  private BaseScreen returnScreen;
  
  public HelpScreen(MainCanvas canvas, BaseScreen returnScreen)
  {
    super(canvas);
    this.returnScreen = returnScreen;
    
    add(new ImageItem(Utils.loadImage("/res/skin/helpback.png"), 0, 0));
    add(new ImageItem(Utils.loadImage("/res/btns/return.png"), 117, 203));
    add(new HelpPageItem(this));
  }



  
  protected final boolean onOk()
  {
    canvasRef.setScreen(returnScreen);
    return true;
  }
}
