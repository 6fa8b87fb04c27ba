/*
 * Builds a fixed about page from images and labels added at set coordinates: a backdrop, a title
 * image centred across a 176-pixel width, a return button image and two text labels centred the
 * same way. Pressing OK gives the canvas back to the screen passed to the constructor, so the
 * caller decides where the page returns to.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.item.ImageItem;
import com.lingate.j2me.ui.item.Label;
import com.lingate.j2me.unit.Utils;
import com.lingate.j2me.unit.MainCanvas;

public final class AboutScreen
  extends BaseScreen
{
  private BaseScreen returnScreen;
  
  public AboutScreen(MainCanvas canvas, BaseScreen returnScreen)
  {
    super(canvas);
    this.returnScreen = returnScreen;
    
    add(new ImageItem(Utils.loadImage("/res/skin/back.png"), 0, 0));
    Image title = Utils.loadImage("/res/skin/abouttitle.png");
    
    add(new ImageItem(title, LyricUtils.centerImageX(title, 176), 0));
    
    add(new ImageItem(Utils.loadImage("/res/btns/return.png"), 117, 203));
    
    String line = "";
    
    add(new Label(line, LyricUtils.centerTextX(line, UiConstants.defaultFont, 176), 70, 255, 255, 255));
    
    String lrc = "";
    
    add(new Label(lrc, LyricUtils.centerTextX(lrc, UiConstants.defaultFont, 176), 130, 255, 255, 255));
  }



  
  protected final boolean onOk()
  {
    canvasRef.setScreen(returnScreen);
    return true;
  }
}
