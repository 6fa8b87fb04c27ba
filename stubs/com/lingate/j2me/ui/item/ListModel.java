package com.lingate.j2me.ui.item;

import java.util.Vector;

/**
 * Replaces the missing com.lingate.j2me UI library: the rows of a ScrollList, paged by the number of
 * rows it shows, with the focused row at position.
 */
public class ListModel {
    private final int rows;
    private Vector items;
    private int position;

    public ListModel(int rows, Vector items) {
        this.rows = rows;
        setItems(items);
    }

    void setItems(Vector items) {
        this.items = items;
        position = 0;
    }

    public int size() {
        return items.size();
    }

    public int position() {
        return position;
    }

    /** Focuses row i, kept within the rows. */
    public void setPosition(int i) {
        position = Math.max(0, Math.min(i, items.size() - 1));
    }

    /** The rows of the page that holds the focused row. */
    public Vector visibleItems() {
        Vector page = new Vector();
        for (int i = pageStart(); i < items.size() && page.size() < rows; i++) {
            page.addElement(items.elementAt(i));
        }
        return page;
    }

    /** The focused row's place on its page. */
    public int focusRow() {
        return position % rows;
    }

    public Object focusedItem() {
        return itemAt(position);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public Object itemAt(int i) {
        return i < items.size() ? items.elementAt(i) : null;
    }

    public Vector allItems() {
        return items;
    }

    /** Counted from 1. */
    public int getCurrentPage() {
        return position / rows + 1;
    }

    /** An empty list has one empty page. */
    public int getPageCount() {
        return Math.max(1, (items.size() + rows - 1) / rows);
    }

    int pageStart() {
        return position / rows * rows;
    }

    int rows() {
        return rows;
    }
}
