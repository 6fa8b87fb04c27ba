/*
 * A seven-row scrolling list of song ListItems for MainScreen, whose progress label must already
 * exist because the constructor updates it. onSelect and MainScreen.onCancel toggle the focused
 * row's mark. onReset zeroes the owner's scanCount and refreshes the page counter. paint draws
 * rows 25 px apart, scrolls the focused name and sets the owner's mark button picture to match the
 * focused row. getSelectedSongs returns the marked items in list order for MainScreen.onOk.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

public final class SongListItem extends com.lingate.j2me.ui.item.ScrollList implements com.lingate.j2me.ui.item.SelectListener, com.lingate.j2me.ui.item.ResetListener {

    private int listHeight;
    private int listWidth;
    private int listTop;
    private int padding;
    private int markX;
    private MainScreen owner;

    public SongListItem(MainScreen owner, Vector items) {
        super(7, items);
        this.owner = owner;
        this.listHeight = 180;
        this.listWidth = 170;
        this.listTop = 15;
        this.padding = 6;
        addHandler(new com.lingate.j2me.ui.item.SelectHandler(this));
        addHandler(new com.lingate.j2me.ui.item.ResetHandler(this));
        this.prevPageKeys = new int[] {-3};
        this.nextPageKeys = new int[] {-4};
        this.markX = 5;
        this.left = 12;
        this.top = 25;
        updateProgress();
    }

    private void updateProgress() {
        MainScreen.getProgress(owner).setProgressText(this.model.getPageCount(), this.model.getCurrentPage());
    }

    // Returns -2 after a tap on the scrollbar, the row index for a tap on a row, else -1.
    protected final int hitTest(int x, int y) {
        // The scrollbar strip spans x 170 to 182 and y 15 to 195, and a tap there jumps in
        // proportion: with 40 songs, a tap at y 105 sets position (105 - 15) * 40 / 180 = 20.
        if (LyricUtils.inRegion(x, y, new int[] {
                this.listWidth, this.listTop, this.listWidth + this.padding + 6, this.listTop + this.listHeight
            })) {
            this.model.setPosition((y - this.listTop) * this.model.size() / this.listHeight);
            return -2;
        }
        // Rows accept taps only strictly between x 12 and 170, which is the 158 px text width.
        if (x <= this.left || x >= this.left + 158) {
            return -1;
        }
        // Rows are 25 px tall starting at y 25, so y 80 gives row 2, and an index of 7 or more
        // returns -1.
        int itemIndex = (y - this.top) / 25;
        return itemIndex < 7 ? itemIndex : -1;
    }

    public final void paint(com.lingate.j2me.ui.Painter graphics) {
        Vector items = this.model.visibleItems();
        // The caller's color is restored after the rows are drawn.
        int savedColor = graphics.getColor();
        for (int i = 0; i < items.size(); i++) {
            int y = this.top + i * 25;
            ListItem item = (ListItem) items.elementAt(i);
            Object obj = item.value;
            String displayText = LyricUtils.getFileName(obj.toString());
            String displayText2;
            if (i == this.model.focusRow()) {
                graphics.setColor(9557759);
                // The focused row scrolls its text.
                int scanCount = MainScreen.getScanCount(this.owner);
                MainScreen.setScanCount(this.owner, LyricUtils.wrapIndex(scanCount, displayText));
                displayText2 = LyricUtils.fitText(displayText, MainScreen.getScanCount(this.owner), 158);
                // The bottom mark button picture follows the focused row's mark state.
                if (item.marked) {
                    MainScreen.getMarkButton(this.owner).setImage(MainScreen.getMarkImage(this.owner));
                } else {
                    MainScreen.getMarkButton(this.owner).setImage(MainScreen.getUnmarkImage(this.owner));
                }
            } else {
                // Unfocused rows are colored by whether a lyric file matched, and their names are
                // cut from offset 0.
                if (item.hasLyrics) {
                    graphics.setColor(11657566);
                } else {
                    graphics.setColor(16777215);
                }
                displayText2 = LyricUtils.fitText(displayText, 0, 158);
            }
            if (item.marked) {
                // Marked rows also get a mark icon at x 5, left of the text.
                graphics.drawImage(com.lingate.j2me.unit.Utils.loadImage("/res/skin/mark.png"), this.markX, y, 0);
            }
            graphics.drawString(displayText2, this.left, y, 0);
        }
        graphics.setColor(savedColor);
        if (this.model.size() == 0) {
        }
    }

    public final void onSelect(Object obj) {
        // Goes through the owner's stored list, which is this same item once
        // MainScreen.setSongList has received it.
        MainScreen.getSongList(this.owner).toggleMark();
    }

    public final Vector getSelectedSongs() {
        Vector items = this.model.allItems();
        Vector selected = new Vector();
        for (int i = 0; i < items.size(); i++) {
            if (((ListItem) items.elementAt(i)).marked) {
                selected.addElement(items.elementAt(i));
            }
        }
        return selected;
    }

    public final void toggleMark() {
        ListItem item = (ListItem) this.model.focusedItem();
        item.marked = !item.marked;
    }

    public final void onReset(Object obj) {
        // After a reset, the focused name scrolls again from its start.
        MainScreen.setScanCount(this.owner, 0);
        updateProgress();
    }
}
