/*
 * A non-focusable picture of the no-file skin image placed at (0, 50). The registered
 * ActionDispatcher drives run, which forwards to the listener, so the listener must not be null.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

public final class NoFileItem extends com.lingate.j2me.ui.Component implements com.lingate.j2me.ui.item.Action {

    private Image noFileImage;

    private com.lingate.j2me.ui.item.Action listener;

    public NoFileItem(int x, int y, com.lingate.j2me.ui.item.Action listener) {
        addHandler(new com.lingate.j2me.ui.item.ActionDispatcher(this));
        this.listener = listener;
        this.x = 0;
        this.y = 50;
        // It takes no focus, so it stays a passive picture.
        setFocusable(false);
        this.noFileImage = com.lingate.j2me.unit.Utils.loadImage("/res/skin/nofile.png");
    }

    public final void paint(com.lingate.j2me.ui.Painter graphics) {
        graphics.drawImage(this.noFileImage, this.x, this.y, 0);
    }

    public final void run() {
        this.listener.run();
    }
}
