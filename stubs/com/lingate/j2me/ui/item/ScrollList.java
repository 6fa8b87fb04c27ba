package com.lingate.j2me.ui.item;

import java.util.Vector;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.unit.Utils;

/**
 * Replaces the missing com.lingate.j2me UI library: a list of rows with a focused row that
 * upKeys and downKeys move and whole pages that prevPageKeys and nextPageKeys turn. Subclasses
 * paint it and map taps to rows in hitTest. A list that is an ItemActionListener is told of the
 * focused row on the select key, one that is an ItemChangeListener of the row a tap picks; every
 * ResetHandler among its handlers is told when the focus or the page moves.
 */
public class ScrollList extends Component implements InputListener {
    public ListModel model;
    public int[] upKeys = {-1};
    public int[] downKeys = {-2};
    public int[] prevPageKeys = new int[0];
    public int[] nextPageKeys = new int[0];
    /** Where the rows start; the subclasses place and paint them. */
    public int left;
    public int top;

    public ScrollList(int rows, Vector items) {
        model = new ListModel(rows, items);
        addHandler(new KeyHandler(this));
        addHandler(new PointerHandler(this));
    }

    public void setItems(Vector items) {
        model.setItems(items);
        reset();
    }

    public void move(int step) {
        model.setPosition(model.position() + step);
        reset();
    }

    /** The row on the page at (x, y), -2 when the subclass has moved the model itself, else -1. */
    protected int hitTest(int x, int y) {
        return -1;
    }

    public boolean handleKey(int keyCode) {
        if (Utils.containsKey(keyCode, upKeys)) {
            move(-1);
        } else if (Utils.containsKey(keyCode, downKeys)) {
            move(1);
        } else if (Utils.containsKey(keyCode, prevPageKeys)) {
            turnPage(-1);
        } else if (Utils.containsKey(keyCode, nextPageKeys)) {
            turnPage(1);
        } else if (keyCode == -5 && this instanceof ItemActionListener) {
            ((ItemActionListener) this).notifyAction(model.focusedItem());
        } else {
            return false;
        }
        return true;
    }

    public boolean onPointerPressed(int x, int y) {
        int row = hitTest(x, y);
        if (row == -1 || model.pageStart() + row >= model.size()) {
            return false;
        }
        if (row >= 0) {
            model.setPosition(model.pageStart() + row);
            if (this instanceof ItemChangeListener) {
                ((ItemChangeListener) this).notifyChange(model.focusedItem());
            }
        }
        reset();
        return true;
    }

    private void turnPage(int step) {
        int page = model.getCurrentPage() - 1 + step;
        if (page >= 0 && page < model.getPageCount()) {
            move(Math.min(step * model.rows(), model.size() - 1 - model.position()));
        }
    }

    private void reset() {
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.elementAt(i) instanceof ResetHandler) {
                ((ResetHandler) handlers.elementAt(i)).reset(model.focusedItem());
            }
        }
    }
}
