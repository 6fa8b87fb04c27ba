package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: hands key presses to an InputListener.
 */
public class KeyHandler implements EventHandler {
    private final InputListener listener;

    public KeyHandler(InputListener listener) {
        this.listener = listener;
    }

    public boolean handleEvent(Event event) {
        if (event.getType() != KeyHandler.class) {
            return false;
        }
        return listener.handleKey(((KeyEvent) ((ItemEvent) event).data).keyCode);
    }
}
