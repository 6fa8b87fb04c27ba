/*
 * Menu screen with a background, a return button image, a centred title, and three entries sharing
 * one focus icon. The entries sit at y 50, 90 and 130: help, about and exit. Its ok hook goes back
 * to the screen it was opened from.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.item.ImageItem;
import com.lingate.j2me.unit.MainCanvas;
import com.lingate.j2me.unit.Utils;

public final class MoreScreen extends BaseScreen {
  private BaseScreen parentScreen;

  public MoreScreen(MainCanvas canvas, BaseScreen parent) {
    super(canvas);
    parentScreen = parent;
    add(new ImageItem(Utils.loadImage("/res/skin/back.png"), 0, 0));
    add(new ImageItem(Utils.loadImage("/res/btns/return.png"), 117, 203));
    final Image title = Utils.loadImage("/res/skin/moretitle.png");
    add(new ImageItem(title, LyricUtils.centerImageX(title, 176), 2));
    final Image focusIcon = Utils.loadImage("/res/skin/menufocus.png");
    add(new ScreenLink(this, focusIcon, "帮助", 50, this, canvas));
    add(new ShowDialogItem(this, focusIcon, "关于", 90, this, canvas));
    add(new NavigateItem(this, focusIcon, "退出", 130, this));
  }

  /**
   * Per BaseScreen, this runs on key code -7 or a tap in the right button rectangle.
   */
  protected final boolean onOk() {
    canvasRef.setScreen(parentScreen);
    return true;
  }
}
