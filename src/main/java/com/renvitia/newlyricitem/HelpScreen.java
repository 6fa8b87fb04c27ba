package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.item.PictureItem;
import com.lingate.j2me.unit.ImageLoader;
import com.lingate.j2me.unit.MainCanvas;

public final class HelpScreen
  extends BaseScreen
{
  private BaseScreen returnScreen;
  
  public HelpScreen(MainCanvas canvas, BaseScreen returnScreen)
  {
    super(canvas);
    this.returnScreen = returnScreen;
    
    add(new PictureItem(ImageLoader.load("/res/skin/helpback.png"), 0, 0));
    add(new PictureItem(ImageLoader.load("/res/btns/return.png"), 117, 203));
    add(new HelpPageItem(this));
  }



  
  protected final boolean onOk()
  {
    canvasRef.setScreen(returnScreen);
    return true;
  }
}
