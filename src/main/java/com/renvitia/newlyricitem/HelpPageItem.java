/*
 * A help text box with three tab pages. Each page has a skin tab image and a text from
 * HelpText.helpTexts, all indexed by pageIndex, so the image array, the tab boxes and the text
 * table must each hold maxPage + 1 entries. Keys -3 and -4 step pages backward and forward with
 * wraparound, up and down keys scroll by one screen, and a tap on a tab jumps to it. Every page
 * change goes through showHelp, which replaces the text. paint draws the tab image, the visible
 * lines and a page counter.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class HelpPageItem extends com.lingate.j2me.ui.item.TextBox implements com.lingate.j2me.ui.item.InputListener {

    private Image[] pageImages;
    /**
     * One {x1, y1, x2, y2} hit box per tab, filled by layoutPages.
     */
    private int[][] pageRects;
    private int pageIndex = 0;
    /**
     * Index of the last page, not the page count.
     */
    private int maxPage = 2;
    private int[] nextKeys = {-4};
    private int[] prevKeys = {-3};

    public HelpPageItem(HelpScreen helpScreen) {
        super(168, new com.lingate.j2me.unit.FontMeasurer(UiConstants.defaultFont), 8);
        this.pageImages = new Image[this.maxPage + 1];
        for (int i = 0; i < this.pageImages.length; i++) {
            this.pageImages[i] = com.lingate.j2me.unit.Utils.loadImage(new StringBuffer("/res/skin/help").append(i).append(".png").toString());
        }
        // Needs the images already loaded, since tab widths come from them.
        layoutPages();
        this.textX = 6;
        this.textY = 20;
        // Setting the step to the visible line count makes each up or down press move a whole
        // screen.
        this.scrollStep = this.visibleLines;
        addHandler(new com.lingate.j2me.ui.item.KeyHandler(this));
        addHandler(new com.lingate.j2me.ui.item.PointerHandler(this));
        this.pageIndex = 0;
        showHelp();
    }

    // Page tabs are laid out side by side from x = 14.
    private void layoutPages() {
        this.pageRects = new int[3][4];
        // With tabs 60 px wide, tab 0 spans x 14 to 74 and tab 1 spans 74 to 134, each 25 px tall.
        int x = 14;
        int y = 0;
        for (int i = 0; i < this.pageImages.length; i++) {
            int x2 = x + this.pageImages[i].getWidth();
            this.pageRects[i] = new int[] {
                x, y, x2, y + 25
            };
            x = x2;
        }
    }

    public final boolean handleKey(int keyCode) {
        // Keys outside the four sets return false, so they count as unhandled.
        if (!com.lingate.j2me.unit.Utils.containsKey(keyCode, com.lingate.j2me.unit.Utils.mergeKeys(new int[][] {
                this.upKeys, this.downKeys, this.prevKeys, this.nextKeys
            })))
            return false;
        if (com.lingate.j2me.unit.Utils.containsKey(keyCode, this.downKeys)) {
            scroll(this.scrollStep);
        }
        if (com.lingate.j2me.unit.Utils.containsKey(keyCode, this.upKeys)) {
            scroll(-this.scrollStep);
        }
        if (com.lingate.j2me.unit.Utils.containsKey(keyCode, this.prevKeys) || com.lingate.j2me.unit.Utils.containsKey(keyCode, this.nextKeys)) {
            if (com.lingate.j2me.unit.Utils.containsKey(keyCode, this.prevKeys)) {
                this.pageIndex--;
            }
            if (com.lingate.j2me.unit.Utils.containsKey(keyCode, this.nextKeys)) {
                this.pageIndex++;
            }
            // Prev on page 0 wraps to page 2, and next on page 2 wraps to page 0.
            if (this.pageIndex < 0) {
                this.pageIndex = this.maxPage;
            }
            if (this.pageIndex > this.maxPage) {
                this.pageIndex = 0;
            }
            showHelp();
        }
        return true;
    }

    public final void paint(com.lingate.j2me.ui.Painter graphics) {
        // The tab image is drawn at its own tab's left edge, at the top.
        graphics.drawImage(this.pageImages[this.pageIndex], this.pageRects[this.pageIndex][0], 0, 0);
        graphics.setColor(16777215);
        Vector visibleItems = new Vector();
        // Collects at most visibleLines lines from topLine on and stops early at the end of the
        // text.
        for (int i = 0; i < this.visibleLines && i + this.topLine < this.lines.count(); i++) {
            visibleItems.addElement(this.lines.get(i + this.topLine));
        }
        for (int i = 0; i < visibleItems.size(); i++) {
            String text = (String) visibleItems.elementAt(i);
            graphics.drawString(text, this.textX, this.textY + i * 22, 0);
        }
        // The counter at (82, 198) uses LyricUtils.ceilDiv of topLine and of the line count by
        // visibleLines, with one added to the first value.
        graphics.drawString(new StringBuffer().append(LyricUtils.ceilDiv(this.topLine, this.visibleLines) + 1).append("/").append(LyricUtils.ceilDiv(this.lines.count(), this.visibleLines)).toString(), 82, 198, 0);
    }

    public final boolean onPointerPressed(int x, int y) {
        // The first tab whose box holds the point wins, and taps elsewhere return false.
        for (int i = 0; i < this.pageRects.length; i++) {
            if (LyricUtils.inRegion(x, y, this.pageRects[i])) {
                this.pageIndex = i;
                showHelp();
                return true;
            }
        }
        return false;
    }

    private void showHelp() {
        setText(HelpText.helpTexts[this.pageIndex]);
    }
}
