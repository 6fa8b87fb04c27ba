package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: what takes the events of a component or a screen.
 */
public interface EventHandler {
    /** Returns true when the event is taken, false to pass it on. */
    boolean handleEvent(Event event);
}
