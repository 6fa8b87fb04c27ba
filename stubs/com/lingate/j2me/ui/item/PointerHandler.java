package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: hands pointer presses to an InputListener.
 */
public class PointerHandler implements EventHandler {
    private final InputListener listener;

    public PointerHandler(InputListener listener) {
        this.listener = listener;
    }

    public boolean handleEvent(Event event) {
        if (event.getType() != PointerHandler.class) {
            return false;
        }
        PointerInput pointer = (PointerInput) ((ItemEvent) event).data;
        return listener.onPointerPressed(pointer.x, pointer.y);
    }
}
