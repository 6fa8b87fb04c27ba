package com.lingate.j2me.unit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.ui.item.Container;

/**
 * Replaces the missing com.lingate.j2me UI library: the MIDlet's one full-screen canvas. It paints
 * the current screen and hands it every key and pointer press.
 */
public class MainCanvas extends Canvas {
    private Container screen;

    public MainCanvas() {
        setFullScreenMode(true);
    }

    public void setScreen(Container screen) {
        this.screen = screen;
        repaint();
    }

    protected void paint(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, getWidth(), getHeight());
        if (screen != null) {
            screen.paint(new Painter(graphics));
        }
    }

    protected void keyPressed(int keyCode) {
        if (screen != null) {
            screen.keyPressed(keyCode);
            repaint();
        }
    }

    protected void pointerPressed(int x, int y) {
        if (screen != null) {
            screen.pointerPressed(x, y);
            repaint();
        }
    }
}
