package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: a pointer press, taken by a PointerHandler.
 */
public class PointerInput extends Event {
    public final int x;
    public final int y;

    public PointerInput(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Class getType() {
        return PointerHandler.class;
    }
}
