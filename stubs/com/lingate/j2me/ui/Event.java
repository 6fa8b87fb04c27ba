package com.lingate.j2me.ui;

/**
 * Replaces the missing com.lingate.j2me UI library: the base of all events.
 */
public abstract class Event {
    /** The handler class that takes this event. */
    public abstract Class getType();
}
