/*
 * An image button that steps through numbered states from 0 to maxState and swaps its icon, focus
 * icon and info picture for each state. Both picture strips are loaded once in the constructor
 * from /res/btns/ by button name. setState crops the slices for a state and hands the info slice
 * to the owner. Each run advances the state, wrapping after maxState, and then calls the listener,
 * which can read the new state through getState.
 */
package com.renvitia.newlyricitem;

import javax.microedition.lcdui.Image;

public final class CycleButton extends ImageButton2 {
    private Image iconImage;
    private Image infoImage2;
    private int initialState;
    private int state;
    private int maxState;
    private com.lingate.j2me.ui.item.Action listener2;

    public CycleButton(String btnName, ProgressBar progressBar, int z, int x,
            int y, int r, com.lingate.j2me.ui.item.Action listener) {
        super(progressBar, z, 170);
        this.maxState = r;
        this.initialState = 0;
        this.name = btnName;
        this.listener2 = listener;
        this.iconImage = com.lingate.j2me.unit.Utils.loadImage(new StringBuffer().append("/res/btns/").append(btnName).append(".png").toString());
        this.infoImage2 = com.lingate.j2me.unit.Utils.loadImage(new StringBuffer().append("/res/btns/").append(btnName).append("info.png").toString());
        setState(0);
    }

    public final int getState() {
        return this.state;
    }

    // Each state uses a 48 px wide slice of the icon strip: normal and focused halves.
    public final void setState(int i) {
        this.state = i;
        this.normalImage = com.lingate.j2me.unit.Utils.cropImage(this.iconImage, i * 48, 0, 24, 24);
        this.focusImage = com.lingate.j2me.unit.Utils.cropImage(this.iconImage, i * 48 + 24, 0, 24, 24);
        this.infoImage = com.lingate.j2me.unit.Utils.cropImage(this.infoImage2, i * 54, 0, 54, 15);
        this.owner.setImage(this.infoImage);
    }

    public final void run() {
        // With maxState 2, successive runs give 1, 2, then 0 again.
        if (this.state == this.maxState) {
            setState(this.initialState);
        } else {
            setState(this.state + 1);
        }
        if (this.listener2 != null)
            this.listener2.run();
    }
}
