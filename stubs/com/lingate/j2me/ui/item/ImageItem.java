package com.lingate.j2me.ui.item;

import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Painter;

/**
 * Replaces the missing com.lingate.j2me UI library: a picture at a place; it takes no focus.
 */
public class ImageItem extends Component {
    private Image image;

    public ImageItem(Image image, int x, int y) {
        this(x, y);
        this.image = image;
    }

    public ImageItem(int x, int y) {
        this.x = x;
        this.y = y;
        setFocusable(false);
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void paint(Painter painter) {
        if (image != null) {
            painter.drawImage(image, x, y, 0);
        }
    }
}
