/*
 * Forwards each colour, string, image and rectangle call unchanged to the wrapped MIDP Graphics.
 */
package com.lingate.j2me.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Replaces the missing com.lingate.j2me UI library: what components paint with, over the
 * host's Graphics.
 */
public class Painter {
    private final Graphics graphics;

    public Painter(Graphics graphics) {
        this.graphics = graphics;
    }

    public int getColor() {
        return graphics.getColor();
    }

    public void setColor(int rgb) {
        graphics.setColor(rgb);
    }

    public void setColor(int red, int green, int blue) {
        graphics.setColor(red, green, blue);
    }

    public void drawString(String text, int x, int y, int anchor) {
        graphics.drawString(text, x, y, anchor);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        graphics.drawImage(image, x, y, anchor);
    }

    public void fillRect(int x, int y, int width, int height) {
        graphics.fillRect(x, y, width, height);
    }
}
