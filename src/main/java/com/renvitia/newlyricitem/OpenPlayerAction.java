package com.renvitia.newlyricitem;

/**
 * Action that opens the player by way of a new splash screen.
 */
final class OpenPlayerAction implements unnamed.Action {

    private MidletEX midlet;

    OpenPlayerAction(MidletEX midletEX) {
        this.midlet = midletEX;
    }

    public final void onAction() {
        // A fresh SplashScreen is built on every call, never reused.
        MidletEX.getScreenManager(this.midlet).show(new SplashScreen(MidletEX.getScreenManager(this.midlet)));
    }
}
