/*
 * Drives the More menu with key codes and taps on the emulated phone. Before each check a fresh
 * accepted start opens the menu with the right soft key. The entries are told apart by type: a
 * ScreenLink to help, a ShowDialogItem to about and a NavigateItem to exit, focused in that order.
 */
package com.renvitia.newlyricitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 6: the More menu, help, about and exit. */
public class MenuTest {
    private PlayerScreen player;
    private MoreScreen more;

    @Before
    public void openMenu() throws Exception {
        player = Phone.startAccepted();
        // -7 is the right soft key: it opens this menu from the player and leaves it again.
        Phone.key(-7);
        more = (MoreScreen) Phone.screen();
    }

    /** The menu entry with the focus. */
    private ImageTextButton focused() {
        // Only the first entry of each of the three types is checked, and null means none of them
        // has the focus.
        for (Class type : new Class[] {ScreenLink.class, ShowDialogItem.class, NavigateItem.class}) {
            ImageTextButton entry = (ImageTextButton) Phone.item(more, type);
            if (entry.isFocused()) {
                return entry;
            }
        }
        return null;
    }

    @Test
    public void upAndDownMoveTheFocusAndRightSoftKeyReturns() {
        // The focus starts on the first entry. Down (-2) moves it one entry on and up (-1) moves
        // it back.
        assertTrue(focused() instanceof ScreenLink);
        Phone.key(-2);
        assertTrue(focused() instanceof ShowDialogItem);
        Phone.key(-1);
        assertTrue(focused() instanceof ScreenLink);
        Phone.key(-7);
        assertSame(player, Phone.screen());
    }

    @Test
    public void helpSwitchesTabsScrollsAndCountsPages() {
        // Select (-5) on the first entry opens the help screen.
        Phone.key(-5);
        HelpScreen help = (HelpScreen) Phone.screen();
        HelpPageItem page = (HelpPageItem) Phone.item(help, HelpPageItem.class);
        String first = page.lines.get(0);
        assertTrue(HelpText.helpTexts[0].startsWith(first));
        // Help pages hold eight lines each and the counter is painted last, in colour ffffff. For
        // example, 20 lines give "1/3".
        assertEquals("ffffff 1/" + LyricUtils.ceilDiv(page.lines.count(), 8), Phone.painted(page).lastElement());
        for (int i = 0; i < page.lines.count(); i++) {
            // The help text is wrapped so that every line fits in 168 pixels of the default font.
            assertTrue(UiConstants.defaultFont.stringWidth(page.lines.get(i)) <= 168);
        }

        // Down scrolls a whole page, from topLine 0 to 8, and up scrolls back.
        Phone.key(-2);
        assertEquals(8, page.topLine);
        assertTrue(((String) Phone.painted(page).lastElement()).startsWith("ffffff 2/"));
        Phone.key(-1);
        assertEquals(0, page.topLine);

        // Left (-3) shows another tab's text and right (-4) returns to the first tab.
        Phone.key(-3);
        assertEquals("添加歌曲", page.lines.get(0));
        assertTrue(HelpText.helpTexts[2].indexOf("播放歌曲") > 0);
        Phone.key(-4);
        assertEquals(first, page.lines.get(0));
        // A tap 10 pixels past x = 14 + 50 lands on the tab that shows helpTexts[1].
        Phone.tap(14 + 50 + 10, 10);
        assertTrue(HelpText.helpTexts[1].startsWith(page.lines.get(0)));
        // The right soft key returns to the menu, not to the player.
        Phone.key(-7);
        assertSame(more, Phone.screen());
    }

    @Test
    public void aboutOpensAndReturns() {
        Phone.key(-2);
        Phone.key(-5);
        assertTrue(Phone.screen() instanceof AboutScreen);
        Phone.key(-7);
        assertSame(more, Phone.screen());
    }

    @Test
    public void exitEndsTheMidlet() {
        // Exit is the third entry. After it the current MIDlet is no longer MidletEX.
        Phone.key(-2);
        Phone.key(-2);
        Phone.key(-5);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MidletEX);
    }
}
