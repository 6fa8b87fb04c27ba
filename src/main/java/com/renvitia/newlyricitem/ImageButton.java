/*
 * A selectable component that paints one image at its position. The SelectAdapter registered in
 * the constructor routes selection to onSelect, which asks SplashScreen to open the main screen
 * for the owning splash screen.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.item.Selectable;
import com.lingate.j2me.ui.item.SelectAdapter;

final class ImageButton
  extends Component
  implements Selectable
{
  private Image image;
  private SplashScreen owner;
  
  public ImageButton(SplashScreen screen, Image icon)
  {
    owner = screen;
    image = icon;
    addHandler(new SelectAdapter(this));
  }


  
  public final void paint(Painter g)
  {
    g.drawImage(image, x, y, 0);
  }



  
  public final void onSelect()
  {
    SplashScreen.openMain(owner);
  }
}
