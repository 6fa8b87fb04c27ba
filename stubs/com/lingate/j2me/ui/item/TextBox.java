package com.lingate.j2me.ui.item;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.unit.TextLines;
import com.lingate.j2me.unit.TextMeasurer;
import com.lingate.j2me.unit.TextSplitter;
import com.lingate.j2me.unit.Utils;

/**
 * Replaces the missing com.lingate.j2me UI library: text split into lines no wider than its width,
 * showing visibleLines of them from topLine; upKeys and downKeys scroll it by scrollStep.
 * Subclasses paint it.
 */
public class TextBox extends Component implements InputListener {
    public int textX;
    public int textY;
    public int scrollStep = 1;
    public int[] upKeys = {-1};
    public int[] downKeys = {-2};
    public int visibleLines;
    public int topLine;
    public TextLines lines;
    private final int width;
    private final TextMeasurer measurer;

    public TextBox(int width, TextMeasurer measurer, int visibleLines) {
        this.width = width;
        this.measurer = measurer;
        this.visibleLines = visibleLines;
        setText("");
        addHandler(new KeyHandler(this));
    }

    public void setText(String text) {
        lines = new TextSplitter(measurer, width, new char[0], new char[0]).split(text);
        topLine = 0;
    }

    /** Moves topLine by step lines, as long as it stays within the text. */
    public void scroll(int step) {
        int line = Math.max(0, topLine + step);
        if (line < lines.count()) {
            topLine = line;
        }
    }

    public boolean handleKey(int keyCode) {
        if (Utils.containsKey(keyCode, upKeys)) {
            scroll(-scrollStep);
        } else if (Utils.containsKey(keyCode, downKeys)) {
            scroll(scrollStep);
        } else {
            return false;
        }
        return true;
    }

    public boolean onPointerPressed(int x, int y) {
        return false;
    }
}
