package com.lingate.j2me.unit;

/**
 * Replaces the missing com.lingate.j2me UI library: what measures text for line splitting.
 */
public interface TextMeasurer {
    int stringWidth(String text);
}
