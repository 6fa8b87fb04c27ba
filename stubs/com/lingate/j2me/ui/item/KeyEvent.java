package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: a key press, taken by a KeyHandler.
 */
public class KeyEvent extends Event {
    public final int keyCode;

    public KeyEvent(int keyCode) {
        this.keyCode = keyCode;
    }

    public Class getType() {
        return KeyHandler.class;
    }

    /** Whether the event is a press of the select key. */
    static boolean isSelect(Event event) {
        Event input = ((ItemEvent) event).data;
        return input instanceof KeyEvent && ((KeyEvent) input).keyCode == -5;
    }
}
