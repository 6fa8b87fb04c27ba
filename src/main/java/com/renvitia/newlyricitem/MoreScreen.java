package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.item.ImageItem;
import com.lingate.j2me.unit.AppCanvas;
import com.lingate.j2me.unit.Util;

/**
 * Menu screen opened over another screen; OK returns to that parent.
 */
public final class MoreScreen extends BaseScreen {
  private BaseScreen parentScreen;

  public MoreScreen(AppCanvas canvas, BaseScreen parent) {
    super(canvas);
    parentScreen = parent;
    add(new ImageItem(Util.loadImage("/res/skin/back.png"), 0, 0));
    add(new ImageItem(Util.loadImage("/res/btns/return.png"), 117, 203));
    final Image title = Util.loadImage("/res/skin/moretitle.png");
    // Centred within 176 px.
    add(new ImageItem(title, LyricUtils.centerImageX(title, 176), 2));
    final Image focusIcon = Util.loadImage("/res/skin/menufocus.png");
    // The three entries share one focus icon and sit at y 50, 90 and 130.
    add(new ScreenLink(this, focusIcon, "帮助", 50, this, canvas));
    add(new ShowDialogItem(this, focusIcon, "关于", 90, this, canvas));
    add(new NavigateItem(this, focusIcon, "退出", 130, this));
  }

  protected final boolean onOk() {
    canvasRef.show(parentScreen);
    return true;
  }
}
