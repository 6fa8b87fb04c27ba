package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: a list told when its focus or page moves.
 */
public interface ResetListener {
    void onReset(Object item);
}
