package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Font;

/**
 * Shared UI constants.
 */
public final class UiConstants {

    /** Default font for text rendering */
    public static final Font defaultFont = Font.getDefaultFont();

    /** First bottom button rectangle {x1, y1, x2, y2} */
    public static final int[] bottomBarRect = {
        0, 280, 79, 320
    };

    /** Second bottom button rectangle {x1, y1, x2, y2} */
    public static final int[] leftButtonRect = {
        80, 280, 159, 320
    };

    /** Third bottom button rectangle {x1, y1, x2, y2} */
    public static final int[] rightButtonRect = {
        160, 280, 239, 320
    };
}
