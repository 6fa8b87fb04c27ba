/*
 * Drives the player screen of one MIDlet started for the whole class. Each check writes silent WAV
 * files, hands them over through setPlaylist, and walks the focus with the left and right keys. It
 * then checks the media Player's state, the title, time and lyric views, and which buttons stay
 * enabled. Since the screen is shared, each check starts from whatever the one before left, apart
 * from the Player that the @After method closes.
 */
package com.renvitia.newlyricitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lingate.j2me.ui.Component;

/** Job 4: the player screen. */
public class PlayerTest {
    private static PlayerScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        screen = Phone.startAccepted();
    }

    @After
    public void stop() {
        // getPlayer is null until a song has been opened.
        if (PlayerScreen.getPlayer(screen) != null) {
            PlayerScreen.getPlayer(screen).close();
        }
    }

    /**
     * Paths become file URLs, and the settle lets the screen finish handling the new list before
     * the check goes on.
     */
    private static void showSongs(String... paths) {
        Vector songs = new Vector();
        for (int i = 0; i < paths.length; i++) {
            songs.addElement(Phone.url(paths[i]));
        }
        screen.setPlaylist(songs);
        Phone.settle();
    }

    private static Component button(String name) {
        return (Component) Phone.field(screen, name);
    }

    /** Moves the focus with the left and right keys onto the button and selects it. */
    private static void press(String name) {
        Component target = button(name);
        // A song that starts moves the focus to pause on the way: walk again then.
        for (int walk = 0; walk < 3 && !target.isFocused(); walk++) {
            // Right up to six times, then left up to six times, covers the buttons from either
            // side. The assertion names the button if the focus never lands on it.
            for (int i = 0; i < 6 && !target.isFocused(); i++) {
                Phone.key(-4);
            }
            for (int i = 0; i < 6 && !target.isFocused(); i++) {
                Phone.key(-3);
            }
        }
        assertTrue(name, target.isFocused());
        Phone.key(-5);
    }

    private static Object playing() {
        Player player = PlayerScreen.getPlayer(screen);
        // Only a STARTED Player counts, so a paused or stopped song reads as null. The selected
        // entry of the song list stands for the song that plays.
        return player != null && player.getState() == Player.STARTED
            ? PlayerScreen.getSongList(screen).getSelected() : null;
    }

    @Test
    public void playPlaysTheSongUnderTheCursorWithTitleTimeAndPointer() throws Exception {
        Phone.song("c/p/one.wav", 3000);
        Phone.song("c/p/two.wav", 3000);
        showSongs("c/p/one.wav", "c/p/two.wav");
        // After a new playlist the focus sits on play, so select plays the first song.
        assertTrue(button("playButton").isFocused());
        Phone.key(-5);
        assertEquals(Phone.url("c/p/one.wav"), playing());
        Thread.sleep(1300);
        assertEquals("one.wav", PlayerScreen.getTitleLabel(screen).caption);
        // After 1.3 s the time shows whole seconds only, and the progress pointer has passed x =
        // 20.
        assertEquals("00:00:01", PlayerScreen.getTimeText(screen).caption);
        assertTrue(PlayerScreen.getProgressBar(screen).x > 20);
    }

    @Test
    public void lyricsFollowTheSongAndTheLyricButtonSwitchesToThePlaylist() throws Exception {
        Phone.song("c/l/sing.wav", 3000);
        // An .lrc file with the song's name, beside it, is loaded and shown in place of the song
        // list.
        Phone.file("c/l/sing.lrc", "[00:00.00]一\n[00:01.00]二\n[00:02.00]三\n".getBytes("UTF-8"));
        showSongs("c/l/sing.wav");
        Phone.key(-5);
        LyricCanvas lyrics = PlayerScreen.getLyricCanvas(screen);
        assertTrue(lyrics.isVisible());
        assertFalse(PlayerScreen.getSongList(screen).isVisible());
        // The first painted string is the current line and the second is the next line, in its own
        // colour. About a second in, the second line moves up to be current.
        assertTrue(Phone.waitUntil(() -> Phone.painted(lyrics).elementAt(1).equals("777f86 二")));
        assertEquals("86caff 一", Phone.painted(lyrics).elementAt(0));
        assertTrue(Phone.waitUntil(() -> Phone.painted(lyrics).elementAt(0).equals("86caff 二")));

        // The lyric button hides the lyrics and shows the song list. Select again, with the focus
        // still on that button, brings the lyrics back.
        press("lyricButton");
        assertFalse(lyrics.isVisible());
        assertTrue(PlayerScreen.getSongList(screen).isVisible());
        Phone.key(-5);
        assertTrue(lyrics.isVisible());
    }

    @Test
    public void pauseKeepsThePositionAndStopClearsTimeAndTitle() throws Exception {
        Phone.song("c/s/long.wav", 5000);
        showSongs("c/s/long.wav");
        Phone.key(-5);
        Thread.sleep(1100);
        press("pauseButton");
        Player player = PlayerScreen.getPlayer(screen);
        long paused = player.getMediaTime();
        // Pause leaves the Player PREFETCHED and keeps the time text. The media time stays put for
        // the 300 ms after.
        assertEquals(Player.PREFETCHED, player.getState());
        assertEquals("00:00:01", PlayerScreen.getTimeText(screen).caption);
        Thread.sleep(300);
        assertEquals(paused, player.getMediaTime());

        press("playButton");
        assertEquals(Player.STARTED, player.getState());
        // Play resumes from the paused position rather than from the start, within 300000 µs, or
        // 0.3 s.
        assertTrue(player.getMediaTime() >= paused && player.getMediaTime() < paused + 300000);

        press("stopButton");
        // Stop also leaves PREFETCHED but empties the time text at once. The title may clear a
        // little later, hence the wait for it.
        assertEquals(Player.PREFETCHED, player.getState());
        assertEquals("", PlayerScreen.getTimeText(screen).caption);
        assertTrue(Phone.waitUntil(() -> "".equals(PlayerScreen.getTitleLabel(screen).caption)));
    }

    @Test
    public void playModeDecidesWhatPlaysAtTheEndOfASong() throws Exception {
        String first = Phone.url("c/m/first.wav");
        String last = Phone.url("c/m/last.wav");
        Phone.song("c/m/first.wav", 800);
        Phone.song("c/m/last.wav", 800);
        showSongs("c/m/first.wav", "c/m/last.wav");
        CycleButton mode = (CycleButton) button("playModeButton");

        // 0: the next song, and nothing after the last
        press("playButton");
        // Mode 0 plays the next song, then nothing; the 300 ms pause confirms that no song starts
        // after the last one.
        assertTrue(Phone.waitUntil(() -> last.equals(playing())));
        assertTrue(Phone.waitUntil(() -> playing() == null));
        Thread.sleep(300);
        assertEquals(null, playing());

        // 1: the list again, from the first song after the last
        press("playModeButton");
        assertEquals(1, mode.getState());
        press("playButton");
        assertTrue(Phone.waitUntil(() -> last.equals(playing())));
        Player ended = PlayerScreen.getPlayer(screen);
        // In mode 1 the first song follows the last, and the last song's Player is left at its end
        // instead of being started again.
        assertTrue(Phone.waitUntil(() -> first.equals(playing())));
        // the song that ended was not started once more
        assertEquals(ended.getDuration(), ended.getMediaTime());

        // 2: the same song again
        press("playModeButton");
        assertEquals(2, mode.getState());
        // In mode 2 the first song repeats: after 1.2 s, longer than its 800 ms, it is still the
        // one playing.
        Thread.sleep(1200);
        assertEquals(first, playing());

        // 3: nothing more
        press("playModeButton");
        assertEquals(3, mode.getState());
        // In mode 3 playback ends with the current song. A fourth press wraps the mode back to 0.
        assertTrue(Phone.waitUntil(() -> playing() == null));
        Thread.sleep(1000);
        assertEquals(null, playing());
        press("playModeButton");
        assertEquals(0, mode.getState());
    }

    @Test
    public void aFileThatCannotBePlayedShowsTheNoFilePanel() throws Exception {
        Phone.file("c/n/noextension", new byte[] {1, 2, 3, 4});
        Phone.file("c/n/fake.wav", "not a wave file".getBytes("UTF-8"));
        // A file with no extension and a .wav with no valid contents both fail to play.
        String[] songs = {"c/n/noextension", "c/n/fake.wav"};
        for (int i = 0; i < songs.length; i++) {
            showSongs(songs[i]);
            Phone.key(-5);
            Component panel = button("scrollBar");
            // A failure shows the panel held in scrollBar, gives it the focus and disables play,
            // pause, stop and lyrics.
            assertTrue(panel.isVisible());
            assertTrue(panel.isFocused());
            assertFalse(button("playButton").isEnabled());
            assertFalse(button("pauseButton").isEnabled());
            assertFalse(button("stopButton").isEnabled());
            assertFalse(button("lyricButton").isEnabled());
        }
    }

    @Test
    public void anEmptyPlaylistLeavesOnlyListAndPlayMode() {
        // With an empty playlist only list and play mode stay enabled, and the focus moves to
        // list.
        showSongs();
        assertFalse(button("playButton").isEnabled());
        assertFalse(button("pauseButton").isEnabled());
        assertFalse(button("stopButton").isEnabled());
        assertFalse(button("lyricButton").isEnabled());
        assertTrue(button("listButton").isEnabled());
        assertTrue(button("playModeButton").isEnabled());
        assertTrue(button("listButton").isFocused());
    }

    @Test
    public void rightSoftKeyOpensTheMoreMenu() {
        Phone.key(-7);
        assertTrue(Phone.screen() instanceof MoreScreen);
        // The right soft key opens More, and pressing it again returns to this same screen object.
        Phone.key(-7);
        assertSame(screen, Phone.screen());
    }
}
