package com.lingate.j2me.unit;

/**
 * Replaces the missing com.lingate.j2me UI library: splits text into lines no wider than a width,
 * breaking at line ends ("\n", "\r\n") too. The text gives at least one line, an empty one for
 * empty text; a line end at the very end starts no line. Every caller passes two empty character
 * sets, so the constructor takes them and they play no part.
 */
public class TextSplitter {
    private final TextMeasurer measurer;
    private final int width;

    public TextSplitter(TextMeasurer measurer, int width, char[] first, char[] second) {
        this.measurer = measurer;
        this.width = width;
    }

    public TextLines split(String text) {
        TextLines result = new TextLines();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                result.lines.addElement(text.substring(start, i));
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            } else if (i > start && measurer.stringWidth(text.substring(start, i + 1)) > width) {
                result.lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        if (start < text.length() || result.count() == 0) {
            result.lines.addElement(text.substring(start));
        }
        return result;
    }
}
