package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.item.PictureItem;
import com.lingate.j2me.ui.item.TextItem;
import com.lingate.j2me.unit.ImageLoader;
import com.lingate.j2me.unit.MainCanvas;

public final class AboutScreen
  extends BaseScreen
{
  private BaseScreen returnScreen;
  
  public AboutScreen(MainCanvas canvas, BaseScreen returnScreen)
  {
    super(canvas);
    this.returnScreen = returnScreen;
    
    add(new PictureItem(ImageLoader.load("/res/skin/back.png"), 0, 0));
    Image title = ImageLoader.load("/res/skin/abouttitle.png");
    
    add(new PictureItem(title, LyricUtils.centerX(title, 176), 0));
    
    add(new PictureItem(ImageLoader.load("/res/btns/return.png"), 117, 203));
    
    String line = "";
    
    add(new TextItem(line, LyricUtils.textX(line, UiConstants.defaultFont, 176), 70, 255, 255, 255));
    
    String lrc = "";
    
    add(new TextItem(lrc, LyricUtils.textX(lrc, UiConstants.defaultFont, 176), 130, 255, 255, 255));
  }



  
  protected final boolean onOk()
  {
    canvasRef.setScreen(returnScreen);
    return true;
  }
}
