/*
 * A timer task that, on each run, calls DeviceControl.setLights with light 0 and level 65.
 */
package com.renvitia.newlyricitem;

import com.nokia.mid.ui.DeviceControl;

import java.util.TimerTask;

final class LightFlashTask extends TimerTask {

    LightFlashTask(MidletEX midletEX) {
    }

    public final void run() {
        DeviceControl.setLights(0, 65);
    }
}
