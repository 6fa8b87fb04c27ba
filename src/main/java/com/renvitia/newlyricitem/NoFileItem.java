package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

/**
 * Placeholder image shown when there are no files; it only forwards its action to the listener.
 */
public final class NoFileItem extends com.lingate.j2me.ui.item.BaseItem implements com.renvitia.newlyricitem.ActionListener {

    private Image noFileImage;

    private com.renvitia.newlyricitem.ActionListener listener;

    public NoFileItem(int x, int y, com.renvitia.newlyricitem.ActionListener listener) {
        addHandler(new com.lingate.j2me.ui.item.ActionHandler(this));
        this.listener = listener;
        // The position is always (0, 50), whatever x and y are passed.
        this.x = 0;
        this.y = 50;
        // It takes no focus and draws no border, so it stays a passive picture.
        setFocusable(false);
        setBorderVisible(false);
        this.noFileImage = com.lingate.j2me.unit.Utils.loadImage("/res/skin/nofile.png");
    }

    public final void paintItem(com.lingate.j2me.ui.GraphicsContext graphics) {
        graphics.drawImage(this.noFileImage, this.x, this.y, 0);
    }

    public final void fireAction() {
        // Delegates to the listener given at construction.
        this.listener.fireAction();
    }
}
