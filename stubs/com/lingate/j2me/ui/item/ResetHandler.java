package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: tells a ResetListener when its list's focus or
 * page moves; it takes no input.
 */
public class ResetHandler implements EventHandler {
    private final ResetListener listener;

    public ResetHandler(ResetListener listener) {
        this.listener = listener;
    }

    public boolean handleEvent(Event event) {
        return false;
    }

    public void reset(Object item) {
        listener.onReset(item);
    }
}
