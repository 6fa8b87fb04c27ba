package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: tells a FocusHandler when its item gains or
 * loses the focus; it takes no input.
 */
public class FocusDispatcher implements EventHandler {
    private final FocusHandler target;

    public FocusDispatcher(FocusHandler target) {
        this.target = target;
    }

    public boolean handleEvent(Event event) {
        return false;
    }

    public void focusChanged(boolean focused) {
        target.setSelected(focused);
    }
}
