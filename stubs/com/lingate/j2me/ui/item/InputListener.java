package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: what a KeyHandler or a PointerHandler hands the presses to.
 */
public interface InputListener {
    boolean handleKey(int keyCode);

    boolean onPointerPressed(int x, int y);
}
