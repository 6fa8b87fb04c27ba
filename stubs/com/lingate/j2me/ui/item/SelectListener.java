package com.lingate.j2me.ui.item;

/**
 * Replaces the missing com.lingate.j2me UI library: a list told of its focused row on the select key.
 */
public interface SelectListener {
    void onSelect(Object item);
}
