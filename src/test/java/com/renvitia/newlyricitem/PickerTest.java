/*
 * Checks the song picker and the playlist it saves. Each check starts the MIDlet on a fresh home
 * and writes WAV, LRC and other files under the emulated roots c and e. It then opens the picker
 * from the player's list button and reads rows, marks and the page caption from the picker's song
 * list model. LrcFileCollector's sorting of found paths and the round trip of saved favourites are
 * checked directly, without the picker.
 */
package com.renvitia.newlyricitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.lingate.j2me.ui.Component;

/** Job 5: the song picker and the saved playlist. */
public class PickerTest {
    /** Opens the picker from the player's list button and waits for the scan. */
    private static MainScreen openPicker(PlayerScreen player) {
        // Right (-4) moves the focus along the player's buttons, at most six presses, until the
        // list button has it. The wait icon going invisible marks the end of the scan, and the
        // assertion fails if that takes over five seconds.
        Component list = (Component) Phone.field(player, "listButton");
        for (int i = 0; i < 6 && !list.isFocused(); i++) {
            Phone.key(-4);
        }
        Phone.key(-5);
        MainScreen picker = (MainScreen) Phone.screen();
        assertTrue(Phone.waitUntil(() -> !MainScreen.getWaitIcon(picker).isVisible()));
        return picker;
    }

    /**
     * Matches on the file name alone and returns the first such row, or null.
     */
    private static ListItem row(MainScreen picker, String name) {
        Vector items = MainScreen.getSongList(picker).model.allItems();
        for (int i = 0; i < items.size(); i++) {
            if (LyricUtils.getFileName(items.elementAt(i).toString()).equals(name)) {
                return (ListItem) items.elementAt(i);
            }
        }
        return null;
    }

    private static Vector names(Vector songs) {
        Vector names = new Vector();
        for (int i = 0; i < songs.size(); i++) {
            names.addElement(LyricUtils.getFileName(songs.elementAt(i).toString()));
        }
        return names;
    }

    @Test
    public void markedSongsBecomeTheSortedPlaylistAndComeBackAfterARestart() throws Exception {
        PlayerScreen player = Phone.startAccepted();
        // A fresh home has no saved playlist.
        assertEquals(0, player.getPlaylistItems().size());
        Phone.song("c/music/beta.wav", 1000);
        Phone.song("c/music/alpha.wav", 1000);
        Phone.file("c/music/alpha.lrc", "[00:00.00]a".getBytes("UTF-8"));
        // notes.txt is neither a song nor lyrics, so it gets no row: two songs here and one under
        // e make three rows.
        Phone.file("c/music/notes.txt", "x".getBytes("UTF-8"));
        Phone.song("e/more/gamma.wav", 1000);

        // Scanning closes every file connection it opens, so the count of open connections is the
        // same before and after.
        int open = Phone.openFiles();
        MainScreen picker = openPicker(player);
        assertEquals(open, Phone.openFiles());
        SongListItem list = MainScreen.getSongList(picker);
        assertEquals(3, list.model.size());
        // alpha.lrc beside alpha.wav gives that row its lyrics flag.
        assertTrue(row(picker, "alpha.wav").hasLyrics);
        assertFalse(row(picker, "beta.wav").hasLyrics);
        assertEquals("1/1", MainScreen.getProgress(picker).caption);

        // The row order is not asserted, so the names of the second and third rows are read back
        // from the model.
        String second = LyricUtils.getFileName(list.model.itemAt(1).toString());
        String third = LyricUtils.getFileName(list.model.itemAt(2).toString());
        // Select (-5) and the left soft key (-6) both toggle the mark of the cursor row. Row 1 is
        // marked, then row 2 is marked, unmarked and marked again.
        Phone.key(-2);
        Phone.key(-5);
        Phone.key(-2);
        Phone.key(-6);
        assertTrue(row(picker, second).marked);
        assertTrue(row(picker, third).marked);
        Phone.key(-6);
        assertFalse(row(picker, third).marked);
        Phone.key(-5);

        // Going back to the player hands it the marked songs sorted by name, not in the order they
        // were marked.
        Phone.key(-7);
        assertSame(player, Phone.screen());
        Vector expected = new Vector();
        expected.addElement(second.compareTo(third) < 0 ? second : third);
        expected.addElement(second.compareTo(third) < 0 ? third : second);
        assertEquals(expected, names(player.getPlaylistItems()));

        // A restart on the same home finds the accepted agreement and the saved playlist again.
        Phone.start();
        PlayerScreen restarted = (PlayerScreen) Phone.waitForScreen(PlayerScreen.class);
        assertEquals(expected, names(restarted.getPlaylistItems()));
    }

    @Test
    public void pagesTurnAndTapsPickRows() throws Exception {
        PlayerScreen player = Phone.startAccepted();
        for (int i = 0; i < 9; i++) {
            Phone.song("c/many/song" + i + ".wav", 100);
        }
        MainScreen picker = openPicker(player);
        SongListItem list = MainScreen.getSongList(picker);
        // Nine rows make two pages. Right moves the cursor to index 7, the top of page two, which
        // fits a page of seven rows.
        assertEquals("1/2", MainScreen.getProgress(picker).caption);
        Phone.key(-4);
        assertEquals("2/2", MainScreen.getProgress(picker).caption);
        assertEquals(7, list.model.position());
        Phone.key(-3);
        assertEquals("1/2", MainScreen.getProgress(picker).caption);

        // The tap is 5 pixels into the third 25-pixel row below y = 25, which puts the cursor on
        // index 2.
        Phone.tap(50, 25 + 2 * 25 + 5);
        assertEquals(2, list.model.position());
        // This tap near the right edge moves the cursor to the last song, index 8, and the caption
        // follows it to page two.
        Phone.tap(174, 15 + 170);
        assertEquals(8, list.model.position());
        assertEquals("2/2", MainScreen.getProgress(picker).caption);
    }

    @Test
    public void theCollectorKeepsSongsOfRegisteredTypesAndLyricsApart() throws Exception {
        Phone.startAccepted();
        Vector lyrics = new Vector();
        Vector songs = new Vector();
        // Extensions match whatever their case: ".Lrc" counts as lyrics and ".WAV" as a song,
        // ".txt" is dropped, and songs keep the order in which they were found.
        LrcFileCollector collector = new LrcFileCollector(null, lyrics, PlayerFactory.getSupportedTypes(), songs);
        collector.onPathFound("file:///c/a.Lrc");
        collector.onPathFound("file:///c/a.WAV");
        collector.onPathFound("file:///c/b.wav");
        collector.onPathFound("file:///c/c.txt");
        assertEquals(1, lyrics.size());
        assertEquals(2, songs.size());
        assertEquals("file:///c/b.wav", songs.elementAt(1));
    }

    @Test
    public void thePlaylistMarksSongsWhateverTheirExtension() throws Exception {
        PlayerScreen player = Phone.startAccepted();
        Phone.song("c/x/tune.wav", 100);
        Phone.song("c/x/other.wav", 100);
        Vector playlist = new Vector();
        // The playlist holds tune.mp3, yet tune.wav is marked: the picker matches songs by path
        // without the extension.
        playlist.addElement(Phone.url("c/x/tune.mp3"));
        player.setPlaylist(playlist);
        MainScreen picker = openPicker(player);
        assertTrue(row(picker, "tune.wav").marked);
        assertFalse(row(picker, "other.wav").marked);
    }

    @Test
    public void favouritesReadBackAsSaved() throws Exception {
        Phone.startAccepted();
        Vector songs = new Vector();
        // Non-ASCII path names survive saving and loading, and an empty list reads back as empty.
        songs.addElement("file:///c/歌曲/一.wav");
        songs.addElement("file:///e/b.wav");
        LyricUtils.saveFavorites(songs);
        assertEquals(songs, LyricUtils.loadFavorites());
        LyricUtils.saveFavorites(new Vector());
        assertEquals(new Vector(), LyricUtils.loadFavorites());
    }
}
