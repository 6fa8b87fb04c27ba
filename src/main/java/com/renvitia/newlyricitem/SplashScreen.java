/*
 * Splash screen showing a single image that starts a SplashDelay thread from its constructor.
 * After the delay, it replaces itself with a PlayerScreen built with an empty Vector.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

import com.lingate.j2me.unit.MainCanvas;
import com.lingate.j2me.unit.Utils;

public final class SplashScreen extends BaseScreen {
  public SplashScreen(MainCanvas canvas) {
    super(canvas);
    add(new ImageButton(this, Utils.loadImage("/res/splash/splash.gif")));
    new Thread(new SplashDelay(this)).start();
  }

  static void openMain(SplashScreen splash) {
    splash.canvasRef.setScreen(new PlayerScreen(splash.canvasRef, new Vector()));
  }
}
