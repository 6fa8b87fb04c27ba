package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: hands a screen's events to an EventHandler.
 */
public class EventDispatcher implements EventHandler {
    private final EventHandler target;

    public EventDispatcher(EventHandler target) {
        this.target = target;
    }

    public boolean handleEvent(Event event) {
        return target.handleEvent(event);
    }
}
