package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: the event handlers get, wrapping the input in data.
 */
public class ItemEvent extends Event {
    public final Event data;

    public ItemEvent(Event data) {
        this.data = data;
    }

    public Class getType() {
        return data.getType();
    }
}
