/*
 * A menu entry that passes 130 to its parent and, when selected, closes the application through
 * LyricUtils.closeMidlet.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

final class NavigateItem extends ImageTextButton {

    NavigateItem(MoreScreen moreScreen, Image icon, String label, int index, BaseScreen nextScreen) {
        super(moreScreen, icon, label, 130, nextScreen);
    }

    public final void onSelect() {
        LyricUtils.closeMidlet();
    }
}
