package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: an item that does something when it is selected.
 */
public interface Selectable {
    void onSelect();
}
