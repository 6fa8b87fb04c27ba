/*
 * A 24 by 24 button drawn from a two-frame sprite sheet. It shows the normal frame, or the focused
 * frame plus its owner progress bar when focused. Focus and action dispatchers are registered in
 * the base constructor. A run is forwarded to the callback. setSelected(true) puts the button's
 * info image onto the owner progress bar.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.ui.item.Action;
import com.lingate.j2me.ui.item.ActionDispatcher;
import com.lingate.j2me.ui.item.FocusDispatcher;
import com.lingate.j2me.ui.item.FocusHandler;
import com.lingate.j2me.unit.Utils;

public class ImageButton2 extends Component implements FocusHandler, Action {
  protected Image normalImage;
  protected Image focusImage;
  protected Image infoImage;
  protected String name;
  protected ProgressBar owner;
  private Action listener;

  public ImageButton2(
      String imageName, ProgressBar parent, int x, int y,
      Action callback) {
    // The chained constructor registers the dispatchers, sets x, y and the 24 by 24 size, and
    // stores the owner.
    this(parent, x, 170);
    // Both frames are cropped from the same /res/btns/<name>.png. Pixels 0 to 23 give the normal
    // frame and 24 to 47 the focused frame. The info image is a separate <name>info.png.
    normalImage = Utils.cropImage(
        new StringBuffer("/res/btns/").append(imageName).append(".png")
            .toString(), 0, 0, 24, 24);
    focusImage = Utils.cropImage(
        new StringBuffer("/res/btns/").append(imageName).append(".png")
            .toString(), 24, 0, 24, 24);
    infoImage = Utils.loadImage(
        new StringBuffer("/res/btns/").append(imageName).append("info.png")
            .toString());
    listener = callback;
    name = imageName;
  }

  public ImageButton2(ProgressBar parent, int x, int y) {
    addHandler(new FocusDispatcher(this));
    addHandler(new ActionDispatcher(this));
    this.x = x;
    this.y = y;
    width = 24;
    height = 24;
    owner = parent;
  }

  public final void paint(Painter painter) {
    if (isFocused()) {
      painter.drawImage(focusImage, x, y, 0);
      // The owner is painted after the button, so it draws on top of it.
      owner.paint(painter);
    } else {
      painter.drawImage(normalImage, x, y, 0);
    }
  }

  public void run() {
    listener.run();
  }

  public String toString() {
    return name;
  }

  /**
   * Passing false leaves the owner's image as it was; only true replaces it.
   */
  public final void setSelected(boolean flag) {
    LyricUtils.setImageIf(owner, infoImage, flag);
  }
}
