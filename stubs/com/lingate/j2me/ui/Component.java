package com.lingate.j2me.ui;

import java.util.Vector;

import com.lingate.j2me.ui.item.EventHandler;
import com.lingate.j2me.ui.item.FocusDispatcher;
import com.lingate.j2me.ui.item.ItemEvent;

/**
 * Replaces the missing com.lingate.j2me UI library: an item of a screen, with its place, its
 * state and the handlers that take its events.
 */
public class Component {
    public int x;
    public int y;
    public int width;
    public int height;
    protected final Vector handlers = new Vector();
    private boolean visible = true;
    private boolean enabled = true;
    private boolean focusable = true;
    private boolean focused;

    public void paint(Painter painter) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** A screen paints every visible item, so a visible item is shown. */
    public boolean isShown() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean canFocus() {
        return visible && enabled && focusable;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.elementAt(i) instanceof FocusDispatcher) {
                ((FocusDispatcher) handlers.elementAt(i)).focusChanged(focused);
            }
        }
    }

    public void addHandler(EventHandler handler) {
        handlers.addElement(handler);
    }

    /** Offers the input to the handlers in the order they were added, until one takes it. */
    public boolean dispatch(Event input) {
        ItemEvent event = new ItemEvent(input);
        for (int i = 0; i < handlers.size(); i++) {
            if (((EventHandler) handlers.elementAt(i)).handleEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
