package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: what is told when its item gains or loses the focus.
 */
public interface FocusHandler {
    void setSelected(boolean selected);
}
