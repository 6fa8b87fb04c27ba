package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: runs an Action on the select key.
 */
public class ActionDispatcher implements EventHandler {
    private final Action action;

    public ActionDispatcher(Action action) {
        this.action = action;
    }

    public boolean handleEvent(Event event) {
        if (!KeyEvent.isSelect(event)) {
            return false;
        }
        action.run();
        return true;
    }
}
