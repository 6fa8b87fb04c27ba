/*
 * Covers the first start: the agreement, the splash and the backlight. Acceptance is recorded as a
 * record store named "LyricShow2", which accepted() looks for directly. Each check that needs a
 * first start makes a new home, so that no store is left from an earlier check.
 */
package com.renvitia.newlyricitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.lingate.j2me.ui.item.TextBox;
import com.nokia.mid.ui.DeviceControl;

import unnamed.AgreementScreen;

/** Jobs 1 to 3: the agreement, the splash and the backlight. */
public class StartTest {
    private static boolean accepted() {
        // listRecordStores answers null when the MIDlet has no stores.
        String[] stores = RecordStore.listRecordStores();
        return stores != null && Arrays.asList(stores).contains("LyricShow2");
    }

    @Test
    public void acceptingOpensThePlayerThroughTheSplashAndLaterStartsSkipTheAgreement()
            throws Exception {
        Phone.newHome();
        Phone.start();
        assertTrue(Phone.screen() instanceof AgreementScreen);
        assertFalse(accepted());
        // The left soft key accepts, which leads through the splash to the player and creates the
        // store.
        Phone.key(-6);
        assertTrue(Phone.screen() instanceof SplashScreen);
        assertTrue(Phone.waitForScreen(PlayerScreen.class) instanceof PlayerScreen);
        assertTrue(accepted());

        // A restart on the same home skips the agreement and opens straight on the splash.
        Phone.start();
        assertTrue(Phone.screen() instanceof SplashScreen);
    }

    @Test
    public void tapsOnTheButtonsAndTheBarWorkAsKeysAndSelectSkipsTheSplashWait() throws Exception {
        Phone.newHome();
        Phone.start();
        AgreementScreen agreement = (AgreementScreen) Phone.screen();
        TextBox text = (TextBox) Phone.item(agreement, TextBox.class);
        // The agreement shows six lines a page. For example, 14 lines give 3 pages.
        int pages = LyricUtils.ceilDiv(text.lines.count(), 6);
        Phone.key(-2);
        assertEquals(6, text.topLine);
        Phone.key(-1);
        assertEquals(0, text.topLine);
        Phone.tap(170, 43 + 150 / pages * 2 + 1);
        assertEquals(12, text.topLine);
        Phone.tap(170, 43);
        assertEquals(0, text.topLine);

        // This tap works like the accept key, and select then cuts the splash short.
        Phone.tap(20, 200);
        assertTrue(Phone.screen() instanceof SplashScreen);
        Phone.key(-5);
        assertTrue(Phone.screen() instanceof PlayerScreen);
        assertTrue(accepted());
    }

    @Test
    public void theBacklightIsAskedForEveryTenSeconds() throws Exception {
        Phone.startAccepted();
        // The DeviceControl stub records the level it was last given. Resetting it to -1 and
        // waiting up to 11 s catches the next request within one ten-second period.
        DeviceControl.lightLevel = -1;
        for (int i = 0; i < 110 && DeviceControl.lightLevel == -1; i++) {
            Thread.sleep(100);
        }
        assertEquals(65, DeviceControl.lightLevel);
    }

    @Test
    public void decliningEndsTheMidletAndRecordsNothing() throws Exception {
        Phone.newHome();
        Phone.start();
        // This tap declines, and so does the right soft key after a restart. Neither records
        // anything, so a third start shows the agreement again.
        Phone.tap(150, 200);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MidletEX);
        Phone.start();
        Phone.key(-7);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MidletEX);
        assertFalse(accepted());
        Phone.start();
        assertTrue(Phone.screen() instanceof AgreementScreen);
    }
}
