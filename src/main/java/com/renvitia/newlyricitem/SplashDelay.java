/*
 * Waits 1.5 s on its own thread, then opens the main screen. An interrupted sleep skips the switch
 * silently.
 */
package com.renvitia.newlyricitem;

final class SplashDelay implements Runnable {
  private SplashScreen splash;

  SplashDelay(SplashScreen splashScreen) {
    splash = splashScreen;
  }

  public final void run() {
    try {
      Thread.sleep(1500);
      SplashScreen.openMain(splash);
    } catch (Exception e) {
    }
  }
}
