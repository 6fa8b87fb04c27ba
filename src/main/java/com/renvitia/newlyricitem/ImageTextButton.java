/*
 * Base class for menu entries on a MoreScreen. Each entry is centred across a 176-pixel width,
 * sized to its image, and routes selection through a SelectAdapter to the subclass's onSelect. The
 * image is painted only while the entry has focus, as a highlight, while the caption is painted on
 * every frame.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.ui.item.Selectable;
import com.lingate.j2me.ui.item.SelectAdapter;

abstract class ImageTextButton
  extends Component
  implements Selectable
{
  private Image image;
  private String text;
  protected BaseScreen nextScreen;
  
  public ImageTextButton(MoreScreen screen, Image image, String label, int y, BaseScreen target)
  {
    this.image = image;
    text = label;
    x = LyricUtils.centerImageX(image, 176);
    this.y = y;
    width = image.getWidth();
    height = image.getHeight();
    nextScreen = target;
    addHandler(new SelectAdapter(this));
  }
  

  public final void paint(Painter g)
  {
    g.setColor(16777215);
    if (isFocused()) {
      g.drawImage(image, x, y, 0);
    }
    g.drawString(text, LyricUtils.centerTextX(text, UiConstants.defaultFont, 176), y + 2, 0);
  }
  


  public abstract void onSelect();
}
