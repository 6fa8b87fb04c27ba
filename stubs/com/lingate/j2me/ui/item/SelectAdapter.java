package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: calls a Selectable on the select key.
 */
public class SelectAdapter implements EventHandler {
    private final Selectable item;

    public SelectAdapter(Selectable item) {
        this.item = item;
    }

    public boolean handleEvent(Event event) {
        if (!KeyEvent.isSelect(event)) {
            return false;
        }
        item.onSelect();
        return true;
    }
}
