package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: what an item runs when it is selected.
 */
public interface Action {
    void run();
}
