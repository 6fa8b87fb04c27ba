/*
 * A song picker screen that builds its background, mark button, submit image, progress label and
 * wait icon, then starts a library-loading thread and a repaint thread. buildSongs scans every
 * file system root through an LrcFileCollector and pairs each found song with two name-match
 * flags, one against lyric files and one against the player's playlist. Static accessors give
 * other classes in the package access to the private fields. songList stays null until setSongList
 * is called, and onOk and onCancel swallow the resulting exceptions. onOk passes the marked songs,
 * sorted, to the player screen and switches to it.
 */
package com.renvitia.newlyricitem;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;

import com.lingate.j2me.ui.item.ImageItem;

public final class MainScreen extends BaseScreen {

    /**
     * The player screen supplies the current playlist and is the target of onOk.
     */
    private PlayerScreen songStore;
    private SongListItem songList;
    private Image markImage;
    private Image unmarkImage;
    private ImageItem markButton;
    private ImageItem waitIcon;
    private TimeLabel progressBar;
    /**
     * Scroll offset of the focused song name, read and written by SongListItem.paint.
     */
    private int scanCount;

    public MainScreen(com.lingate.j2me.unit.MainCanvas canvas, PlayerScreen songStore) {
        super(canvas);
        this.songStore = songStore;
        // markImage is loaded from nomark.png and unmarkImage from mark.png, and SongListItem
        // shows markImage for a marked focused row.
        this.markImage = com.lingate.j2me.unit.Utils.loadImage("/res/btns/nomark.png");
        this.unmarkImage = com.lingate.j2me.unit.Utils.loadImage("/res/btns/mark.png");
        add(new ImageItem(com.lingate.j2me.unit.Utils.loadImage("/res/skin/selback.png"), 0, 0));
        this.markButton = new ImageItem(this.markImage, 0, 203);
        add(markButton);
        add(new ImageItem(com.lingate.j2me.unit.Utils.loadImage("/res/btns/submit.png"), 117, 203));
        this.progressBar = new TimeLabel(this, 100, 296);
        add(progressBar);
        this.waitIcon = new ImageItem(com.lingate.j2me.unit.Utils.loadImage("/res/skin/wait.png"), 0, 40);
        add(waitIcon);
        // Both threads start last, once every field reachable through the static accessors has
        // been assigned.
        new Thread(new LibraryLoader(this)).start();
        new Thread(new RepaintTimer(this, canvas)).start();
    }

    // Compares names without their extensions.
    private boolean containsSong(Vector songList, Object song) {
        // For example, a.mp3 and a.lrc both reduce to a and therefore match.
        String songName = stripExtension(song.toString());
        for (int i = 0; i < songList.size(); i++) {
            String name = stripExtension(songList.elementAt(i).toString());
            if (name.equals(songName))
                return true;
        }
        return false;
    }

    private static void scanRoots(PathCallback callback) {
        Enumeration roots = FileSystemRegistry.listRoots();
        while (roots.hasMoreElements()) {
            String root = roots.nextElement().toString();
            LyricUtils.walkPaths(new StringBuffer("file:///").append(root).toString(), callback);
        }
    }

    private static String stripExtension(String filename) {
        // Cuts at the last dot, so a.b.mp3 gives a.b, and a name with no dot gives an empty
        // string.
        int dot = filename.lastIndexOf('.');
        if (dot >= 0)
            return filename.substring(0, dot);
        return "";
    }

    protected final boolean onOk() {
        // Any exception, such as songList not yet being set, skips the playlist update, but the
        // screen still switches.
        try {
            Vector selected = this.songList.getSelectedSongs();
            LyricUtils.sortSongs(selected);
            this.songStore.setPlaylist(selected);
        } catch (Exception e) {
        }
        this.canvasRef.setScreen(this.songStore);
        return true;
    }

    protected final boolean onCancel() {
        try {
            // Flips the focused row's mark, and exceptions such as an unset songList are ignored.
            this.songList.toggleMark();
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * These static accessors let other classes in the package reach the private fields.
     */
    static TimeLabel getProgress(MainScreen mainScreen) {
        return mainScreen.progressBar;
    }

    static int getScanCount(MainScreen mainScreen) {
        return mainScreen.scanCount;
    }

    static void setScanCount(MainScreen mainScreen, int count) {
        mainScreen.scanCount = count;
    }

    static ImageItem getMarkButton(MainScreen mainScreen) {
        return mainScreen.markButton;
    }

    static Image getMarkImage(MainScreen mainScreen) {
        return mainScreen.markImage;
    }

    static Image getUnmarkImage(MainScreen mainScreen) {
        return mainScreen.unmarkImage;
    }

    static SongListItem getSongList(MainScreen mainScreen) {
        return mainScreen.songList;
    }

    /**
     * Scans every root, then builds one list item for each song the collector gathers.
     */
    static Vector buildSongs(MainScreen mainScreen) {
        // The songs already in the player's playlist, matched by name for the third ListItem
        // argument.
        Vector selectedSongs = mainScreen.songStore.getPlaylistItems();
        Vector lrcFiles = new Vector();
        String[] extensions = PlayerFactory.getSupportedTypes();
        Vector songPaths = new Vector();
        // The collector receives both vectors and the supported types, and after scanRoots,
        // songPaths holds the entries that become list items, in scan order.
        LrcFileCollector collector = new LrcFileCollector(mainScreen, lrcFiles, extensions, songPaths);
        scanRoots(collector);
        Vector result = new Vector();
        for (int i = 0; i < songPaths.size(); i++) {
            Object key = songPaths.elementAt(i);
            // The two flags record whether a lyric file and a playlist entry share that name,
            // ignoring extensions.
            ListItem item = new ListItem(key, mainScreen.containsSong(lrcFiles, key), mainScreen.containsSong(selectedSongs, key));
            result.addElement(item);
        }
        return result;
    }

    static void setSongList(MainScreen mainScreen, SongListItem songListItem) {
        mainScreen.songList = songListItem;
    }

    static ImageItem getWaitIcon(MainScreen mainScreen) {
        return mainScreen.waitIcon;
    }
}
