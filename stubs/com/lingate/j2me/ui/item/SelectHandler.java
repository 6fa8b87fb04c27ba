package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Event;

/**
 * Replaces the missing com.lingate.j2me UI library: on the select key, hands a list's focused row to
 * the list, which must be a SelectListener.
 */
public class SelectHandler implements EventHandler {
    private final ScrollList list;

    public SelectHandler(ScrollList list) {
        this.list = list;
    }

    public boolean handleEvent(Event event) {
        Object item = list.model.focusedItem();
        if (!KeyEvent.isSelect(event) || item == null) {
            return false;
        }
        ((SelectListener) list).onSelect(item);
        return true;
    }
}
