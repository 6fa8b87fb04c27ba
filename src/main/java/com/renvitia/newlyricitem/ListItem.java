/*
 * Song list entry pairing a value with lyric and mark flags. Its text is the value's toString, so
 * a null value throws there.
 */
package com.renvitia.newlyricitem;

final class ListItem {
  public Object value;
  public boolean hasLyrics;
  public boolean marked;

    public ListItem(Object item, boolean hasLyrics, boolean marked) {
        value = item;
        this.hasLyrics = hasLyrics;
        this.marked = marked;
    }

    public final String toString() {
        return value.toString();
    }
}
