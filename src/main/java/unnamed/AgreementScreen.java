/*
 * Builds the license agreement screen from a background, accept and decline images and a scrolling
 * text panel, then registers an EventDispatcher around itself so input arrives at handleEvent.
 * Soft keys and taps on the button areas lead either to recording acceptance and notifying the
 * listener, or to asking the MIDlet to destroy itself.
 */
package unnamed;

import com.lingate.j2me.ui.Event;
import com.lingate.j2me.ui.item.ImageItem;
import com.lingate.j2me.ui.item.KeyHandler;
import com.lingate.j2me.ui.item.ItemEvent;
import com.lingate.j2me.ui.item.EventDispatcher;
import com.lingate.j2me.ui.item.EventHandler;
import com.lingate.j2me.ui.item.PointerHandler;
import com.lingate.j2me.ui.item.KeyEvent;
import com.lingate.j2me.ui.item.Container;
import com.lingate.j2me.ui.item.PointerInput;
import com.lingate.j2me.unit.Utils;
import com.renvitia.newlyricitem.LyricUtils;

import javax.microedition.midlet.MIDlet;

public final class AgreementScreen extends Container implements EventHandler {
    /**
     * Holds the AgreementLayout array itself, not a copy, so writing into it changes that shared
     * rectangle too.
     */
    private int[] agreeArea;
    private int[] scrollArea;
    private int[] exitArea;
    private MIDlet midlet;
    /**
     * May be null; acceptance is still recorded and the event is still consumed.
     */
    private AgreementListener listener;
    
    public AgreementScreen(MIDlet mid, AgreementListener l) {
        this.listener = l;
        this.midlet = mid;
        this.agreeArea = AgreementLayout.agreeRect;
        this.scrollArea = new int[4];
        this.exitArea = AgreementLayout.exitRect;
        add(new ImageItem(Utils.loadImage("/res/agreementback.png"), 0, 0));
        add(new ImageItem(Utils.loadImage("/res/agree.png"), 6, 196));
        add(new ImageItem(Utils.loadImage("/res/disagree.png"), 123, 196));
        add(new AgreementTextPanel(this, Utils.loadImage("/res/agreementbar.png"), 6, 162, 176));
        addHandler(new EventDispatcher(this));
    }
    
    private static boolean hitTest(PointerInput projection, int[] area) {
        return LyricUtils.inRegion(projection.x, projection.y, area);
    }
    
    /**
     * Returns true when the event is consumed and false to pass it on. The node must be an ItemEvent.
     */
    public final boolean handleEvent(Event node) {
        // The cast fails with ClassCastException for any other Event type.
        ItemEvent event = (ItemEvent) node;
        // Key events: left soft key accepts, right soft key exits, select is consumed
        if (event.data.getType().equals(KeyHandler.class)) {
            KeyEvent key = (KeyEvent) event.data;
            if (key.keyCode == -6) {
                return acceptAgreement();
            }
            if (key.keyCode == -7) {
                return exitApp();
            }
            if (key.keyCode == -5) {
                return true;
            }
        }
        // Pointer events: checked against the button areas
        if (event.data.getType().equals(PointerHandler.class)) {
            PointerInput pointer = (PointerInput) event.data;
            // Areas are tested agree, exit, then scroll, so where they overlap the earlier one
            // wins.
            if (hitTest(pointer, this.agreeArea)) {
                return acceptAgreement();
            }
            if (hitTest(pointer, this.exitArea)) {
                return exitApp();
            }
            if (hitTest(pointer, this.scrollArea)) {
                return true;
            }
        }
        // Other keys and pointer misses return false so the event is passed on.
        return false;
    }
    
    private boolean exitApp() {
        // An exception from notifyDestroyed is swallowed; the event counts as handled either way.
        try {
            this.midlet.notifyDestroyed();
            return true;
        } catch (Exception e) {
            return true;
        }
    }
    
    private boolean acceptAgreement() {
        // Runs before the listener check, so acceptance is recorded even when no listener is set
        // or the callback throws.
        UiUtil.recordAcceptance();
        if (this.listener != null) {
            this.listener.onAgreementAccepted();
            return true;
        }
        return true;
    }
}
