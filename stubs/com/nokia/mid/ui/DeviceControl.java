/*
 * Plain stand-in for Nokia's DeviceControl (a device API that no registry
 * serves). This host has no backlight, so it only keeps the level last asked
 * for in lightLevel, where the MIDlet's tests can see that it asked.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static int lightLevel = -1;

    public static void setLights(int num, int level) {
        lightLevel = level;
    }
}
