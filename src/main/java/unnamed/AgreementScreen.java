package unnamed;

import com.lingate.j2me.ui.g;
import com.lingate.j2me.ui.item.aa;
import com.lingate.j2me.ui.item.ab;
import com.lingate.j2me.ui.item.aj;
import com.lingate.j2me.ui.item.j;
import com.lingate.j2me.ui.item.l;
import com.lingate.j2me.ui.item.o;
import com.lingate.j2me.ui.item.r;
import com.lingate.j2me.ui.item.v;
import com.lingate.j2me.ui.item.z;

import javax.microedition.midlet.MIDlet;

/**
 * Agreement view: accepting records it and notifies the listener, while declining ends the MIDlet.
 */
public final class AgreementScreen extends v implements l {
    private int[] agreeArea;
    private int[] scrollArea;
    private int[] exitArea;
    private MIDlet midlet;
    private AgreementListener listener;
    
    public AgreementScreen(MIDlet mid, AgreementListener l) {
        this.listener = l;
        this.midlet = mid;
        // Shares the AgreementLayout arrays rather than copying them, so edits there move these
        // hit areas.
        this.agreeArea = AgreementLayout.agreeRect;
        this.scrollArea = new int[4];
        this.exitArea = AgreementLayout.exitRect;
        a(new aa(com.lingate.j2me.unit.b.a("/res/agreementback.png"), 0, 0));
        a(new aa(com.lingate.j2me.unit.b.a("/res/agree.png"), 6, 196));
        a(new aa(com.lingate.j2me.unit.b.a("/res/disagree.png"), 123, 196));
        a(new AgreementTextPanel(this, com.lingate.j2me.unit.b.a("/res/agreementbar.png"), 6, 162, 176));
        a(new j(this));
    }
    
    private static boolean hitTest(z projection, int[] area) {
        return UiUtil.contains(projection.a, projection.b, area);
    }
    
    /**
     * Returns true when the event is consumed and false to pass it on. The node must be an aj.
     */
    public final boolean a(g node) {
        aj event = (aj) node;
        // Key events: left soft key accepts, right soft key exits, select is consumed
        if (event.a.a().equals(ab.class)) {
            r key = (r) event.a;
            if (key.a == -6) {
                return acceptAgreement();
            }
            if (key.a == -7) {
                return exitApp();
            }
            // Select is swallowed so that no other handler receives it.
            if (key.a == -5) {
                return true;
            }
        }
        // Pointer events: checked against the button areas
        if (event.a.a().equals(o.class)) {
            z pointer = (z) event.a;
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
        return false;
    }
    
    /**
     * Reports the event as handled even when notifyDestroyed throws.
     */
    private boolean exitApp() {
        try {
            this.midlet.notifyDestroyed();
            return true;
        } catch (Exception e) {
            return true;
        }
    }
    
    private boolean acceptAgreement() {
        // Acceptance is recorded before the listener check and regardless of its outcome.
        UiUtil.recordAcceptance();
        if (this.listener != null) {
            this.listener.onAgreementAccepted();
            return true;
        }
        return true;
    }
}
