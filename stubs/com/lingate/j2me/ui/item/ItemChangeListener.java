package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: told of the row a list's user picks.
 */
public interface ItemChangeListener {
    void notifyChange(Object item);
}
