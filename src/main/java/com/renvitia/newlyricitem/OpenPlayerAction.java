/*
 * When the agreement is accepted, replaces the current screen with a new SplashScreen bound to the
 * midlet's screen manager.
 */
package com.renvitia.newlyricitem;

final class OpenPlayerAction implements unnamed.AgreementListener {

    private MidletEX midlet;

    OpenPlayerAction(MidletEX midletEX) {
        this.midlet = midletEX;
    }

    public final void onAgreementAccepted() {
        MidletEX.getScreenManager(this.midlet).setScreen(new SplashScreen(MidletEX.getScreenManager(this.midlet)));
    }
}
