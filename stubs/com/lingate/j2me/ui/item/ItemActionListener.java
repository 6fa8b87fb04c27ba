package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: told of the row selected in a list.
 */
public interface ItemActionListener {
    void notifyAction(Object item);
}
