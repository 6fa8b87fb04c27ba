package com.renvitia.newlyricitem;

final class ListItem {
  public Object value;
  public boolean selected;
  public boolean enabled;

    public ListItem(Object item, boolean marked, boolean clickable) {
        value = item;
        selected = marked;
        enabled = clickable;
    }

    /**
     * value must not be null.
     */
    public final String toString() {
        return value.toString();
    }
}
