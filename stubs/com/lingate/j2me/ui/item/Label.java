package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Painter;

/**
 * Replaces the missing com.lingate.j2me UI library: one line of text in a colour; it takes no focus.
 */
public class Label extends Component {
    public String caption;
    private final int color;

    public Label(String caption, int x, int y, int red, int green, int blue) {
        this.caption = caption;
        this.x = x;
        this.y = y;
        color = (red << 16) | (green << 8) | blue;
        setFocusable(false);
    }

    public void paint(Painter painter) {
        int oldColor = painter.getColor();
        painter.setColor(color);
        painter.drawString(caption, x, y, 0);
        painter.setColor(oldColor);
    }
}
