package com.lingate.j2me.ui.item;

import java.util.Vector;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Event;
import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.unit.Utils;

/**
 * Replaces the missing com.lingate.j2me UI library: a screen. It paints its items in the order they
 * were added and hands keys first to the focused item, then to its own focus keys, then to its
 * own handlers; pointer presses go to the items, the last added first, then to its handlers.
 */
public class Container extends Component {
    public int[] prevKeys = new int[0];
    public int[] nextKeys = new int[0];
    private final Vector items = new Vector();
    private Component focus;

    /** An item that can take the focus gets it when it is added while no item has it. */
    public void add(Component item) {
        items.addElement(item);
        if (focus == null && item.canFocus()) {
            setFocus(item);
        }
    }

    public void setFocus(Component item) {
        if (focus != null) {
            focus.setFocused(false);
        }
        focus = item;
        if (item != null) {
            item.setFocused(true);
        }
    }

    /** Hands the input to the focused item. */
    public boolean fireEvent(Event input) {
        return focus != null && focus.isEnabled() && focus.dispatch(input);
    }

    public void paint(Painter painter) {
        for (int i = 0; i < items.size(); i++) {
            Component item = (Component) items.elementAt(i);
            if (item.isVisible()) {
                item.paint(painter);
            }
        }
    }

    public void keyPressed(int keyCode) {
        KeyEvent key = new KeyEvent(keyCode);
        if (fireEvent(key)) {
            return;
        }
        if (Utils.containsKey(keyCode, prevKeys)) {
            moveFocus(-1);
        } else if (Utils.containsKey(keyCode, nextKeys)) {
            moveFocus(1);
        } else {
            dispatch(key);
        }
    }

    public void pointerPressed(int x, int y) {
        PointerInput pointer = new PointerInput(x, y);
        for (int i = items.size() - 1; i >= 0; i--) {
            Component item = (Component) items.elementAt(i);
            if (item.isVisible() && item.isEnabled() && item.dispatch(pointer)) {
                return;
            }
        }
        dispatch(pointer);
    }

    /** Moves the focus to the next item that can take it, in the given direction. */
    private void moveFocus(int step) {
        for (int i = items.indexOf(focus) + step; i >= 0 && i < items.size(); i += step) {
            Component item = (Component) items.elementAt(i);
            if (item.canFocus()) {
                setFocus(item);
                return;
            }
        }
    }
}
