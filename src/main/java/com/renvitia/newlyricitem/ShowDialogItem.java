/*
 * A menu entry that passes 90 to its parent and, when selected, opens an AboutScreen on the stored
 * canvas, handing it the inherited nextScreen.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

final class ShowDialogItem extends ImageTextButton {

    private final com.lingate.j2me.unit.MainCanvas canvas;

    ShowDialogItem(MoreScreen moreScreen, Image icon, String label, int index, BaseScreen nextScreen, com.lingate.j2me.unit.MainCanvas canvas) {
        super(moreScreen, icon, label, 90, nextScreen);
        this.canvas = canvas;
    }

    public final void onSelect() {
        canvas.setScreen(new AboutScreen(this.canvas, this.nextScreen));
    }
}
