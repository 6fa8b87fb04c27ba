package com.lingate.j2me.unit;

import java.util.Vector;

/**
 * Replaces the missing com.lingate.j2me UI library: the lines a TextSplitter gives.
 */
public class TextLines {
    final Vector lines = new Vector();

    public int count() {
        return lines.size();
    }

    public String get(int i) {
        return (String) lines.elementAt(i);
    }
}
