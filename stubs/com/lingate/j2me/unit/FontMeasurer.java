package com.lingate.j2me.unit;

import javax.microedition.lcdui.Font;

/**
 * Replaces the missing com.lingate.j2me UI library: measures text in a font.
 */
public class FontMeasurer implements TextMeasurer {
    private final Font font;

    public FontMeasurer(Font font) {
        this.font = font;
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }
}
