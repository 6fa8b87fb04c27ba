/*
 * MIDlet entry point. On the first startApp it builds the single MainCanvas, publishes itself
 * through LyricUtils.midlet, schedules a LightFlashTask every ten seconds after a ten-second
 * delay, and picks the first screen. Later startApp calls, for example after a pause, do nothing
 * because the canvas already exists.
 */
package com.renvitia.newlyricitem;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import com.lingate.j2me.unit.MainCanvas;

public class MidletEX
  extends MIDlet
{
  private MainCanvas canvas;
  
  protected void destroyApp(boolean unconditional) {}
  
  protected void pauseApp() {}
  
  protected void startApp()
  {
    if (canvas == null)
    {
      canvas = new MainCanvas();
      LyricUtils.midlet = this;
      
      new Timer().schedule(new LightFlashTask(this), 10000L, 10000L);
      
      // The agreement screen is shown until the "LyricShow2" entry exists
      if (unnamed.Storage.exists("LyricShow2"))
      {
        canvas.setScreen(new SplashScreen(canvas));
      }
      else
      {
        canvas.setScreen(new unnamed.AgreementScreen(this, new OpenPlayerAction(this)));
      }
      Display.getDisplay(this).setCurrent(canvas);
    }
  }

  
  static MainCanvas getScreenManager(MidletEX midlet)
  {
    return midlet.canvas;
  }

  public final void quit(boolean unconditional)
  {
    try
    {
      // Exceptions from destroyApp are ignored, so notifyDestroyed is always reached.
      destroyApp(true);
    }
    catch (Exception localException) {}
    notifyDestroyed();
  }
}
