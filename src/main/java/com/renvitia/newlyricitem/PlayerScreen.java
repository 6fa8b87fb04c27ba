/*
 * Main player screen: a seek bar, time and title labels, a song list that can be swapped for a
 * lyric view, and a row of play, pause, stop, lyric, list and play-mode buttons. playItem,
 * pausePlayback and stopPlayback drive a single MMAPI Player, then call showEmpty, showReady,
 * showPaused or showPlaying to set which buttons are enabled and which has focus. A paused
 * position is kept in mediaTime with its item in resumeItem, so playing that item again resumes
 * instead of rewinding. END_OF_MEDIA from the player picks what plays next according to the
 * play-mode button, and the static methods expose fields and actions of a given screen to other
 * classes.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Event;
import com.lingate.j2me.ui.item.EventDispatcher;
import com.lingate.j2me.ui.item.EventHandler;
import com.lingate.j2me.ui.item.KeyEvent;
import com.lingate.j2me.ui.item.ImageItem;
import com.lingate.j2me.ui.item.ItemEvent;
import com.lingate.j2me.unit.Utils;
import com.lingate.j2me.unit.MainCanvas;

public final class PlayerScreen
    extends BaseScreen
    implements EventHandler, PlayerListener {
    private ProgressBar seekBar;
    private PlaylistView playlist;
    /**
     * Not added to the screen; it is shared with the playlist and every control button.
     */
    private ProgressBar trackBar;
    private Component playButton;
    private Component pauseButton;
    private Component stopButton;
    private CycleButton lyricButton;
    private Component listButton;
    private CycleButton playModeButton;
    private LyricCanvas lyricCanvas;
    private Player player;
    /**
     * Position in microseconds saved by pausePlayback and cleared once playItem has used it.
     */
    private long mediaTime;
    private Thread updater;
    private ScrollLabel titleLabel;
    private TextLabel timeLabel;
    private NoFileItem scrollBar;
    /**
     * Item that was selected when playback was paused; null means the next play of the selected
     * item rewinds to the start.
     */
    private Object resumeItem;
    /**
     * Class resolved on first use, which handleOther compares event payloads against.
     */
    private static Class cachedClass;

    public PlayerScreen(MainCanvas canvas, Vector playlistItems) {
        super(canvas);

        addHandler(new EventDispatcher(this));

        prevKeys = new int[]{
            -3
        };

        nextKeys = new int[]{
            -4
        };


        trackBar = new ProgressBar(62, 203);


        add(new ImageItem(Utils.loadImage("/res/skin/playback.png"), 0, 0));


        add(new ImageItem(Utils.loadImage("/res/skin/process.png"), 20, 6));


        seekBar = new ProgressBar(Utils.loadImage("/res/skin/pointer.png"), 20, 3);


        add(seekBar);


        titleLabel = new ScrollLabel();
        add(titleLabel);

        playlist = new PlaylistView(playlistItems, trackBar, new ChoiceListener(this), new SelectionListener(this));


        // The stored favourites are applied to the list straight after it is built from the items
        // passed in.
        playlist.setItems(LyricUtils.loadFavorites());


        add(playlist);

        lyricCanvas = new LyricCanvas();
        add(lyricCanvas);

        timeLabel = new TextLabel("", 100, 1, 100, 255, 255, 255);

        add(timeLabel);


        add(new ImageItem(Utils.loadImage("/res/btns/more.png"), 117, 203));


        scrollBar = new NoFileItem(0, 50, new ActionListener(this));


        add(scrollBar);


        playButton = new ImageButton2("play", trackBar, 8, 170, new OpenListener(this));


        add(playButton);

        pauseButton = new ImageButton2("pause", trackBar, 35, 170, new PauseListener(this));


        add(pauseButton);

        stopButton = new ImageButton2("stop", trackBar, 62, 170, new ResetListener(this));


        add(stopButton);

        lyricButton = new CycleButton("lyric", trackBar, 89, 170, 0, 1, new ToggleListener(this));


        add(lyricButton);

        listButton = new ImageButton2("list", trackBar, 116, 170, new OpenScreenListener(this, this));


        add(listButton);

        playModeButton = new CycleButton("playmode", trackBar, 143, 170, 0, 3, null);

        add(playModeButton);


        // Runs only after every control exists, since the show methods enable, disable and focus
        // all of them.
        refreshControls();

        // Started last so the updater thread sees a fully built screen.
        updater = new Thread(new PlayerUpdater(this));
        updater.start();
    }

    private void refreshControls() {
        if (playlist.count() == 0) {
            showEmpty();
        } else {
            showReady();
        }
    }

    /**
     * Static accessors that read one field of the given screen for code outside this class.
     */
    static Player getPlayer(PlayerScreen screen) {
        return screen.player;
    }

    static LyricCanvas getLyricCanvas(PlayerScreen screen) {
        return screen.lyricCanvas;
    }

    static ProgressBar getProgressBar(PlayerScreen screen) {
        return screen.seekBar;
    }

    static TextLabel getTimeText(PlayerScreen screen) {
        return screen.timeLabel;
    }

    static String formatMediaTime(PlayerScreen screen, long time) {
        return screen.formatTime(time);
    }

    static ScrollLabel getTitleLabel(PlayerScreen screen) {
        return screen.titleLabel;
    }

    static PlaylistView getSongList(PlayerScreen screen) {
        return screen.playlist;
    }

    static CycleButton getLyricButton(PlayerScreen screen) {
        return screen.lyricButton;
    }

    static Object getCurrentItem(PlayerScreen screen) {
        return screen.playlist.getCurrent();
    }

    // Plays the song under the cursor.
    static void startPlayback(PlayerScreen screen) {
        // The focused row may differ from the selected song; in that case playItem switches to it
        // instead of resuming.
        screen.playItem(screen.playlist.getCurrent());
    }

    // Pauses while playing, else plays.
    static void togglePause(PlayerScreen screen) {
        // Any state other than STARTED, including having no player yet, goes to startPlayback, so
        // a paused song resumes only while the cursor is still on it.
        if (screen.player != null && screen.player.getState() == Player.STARTED) {
            screen.pausePlayback();
        } else {
            startPlayback(screen);
        }
    }

    static void showPlaylist(PlayerScreen screen) {
        // Passing false to showLyrics always shows the song list.
        screen.showLyrics(false);
    }

    static void clearPlayback(PlayerScreen screen) {
        screen.stopPlayback();
    }

    public final Vector getPlaylistItems() {
        return playlist.getItems();
    }

    // Formats a media time in microseconds as hh:mm:ss
    private String formatTime(long microseconds) {
        // Integer division drops fractions: 3725000000 µs is 3725 s, so hours 1, minutes 125/60 =
        // 2, seconds 125%60 = 5, giving "01:02:05". Anything under a second, including -1 for an
        // unknown time, prints "00:00:00".
        long totalSeconds = microseconds / 1000000L;

        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 3600L % 60L;

        return new StringBuffer(String.valueOf(twoDigits(hours))).append(":").append(twoDigits(minutes)).append(":").append(twoDigits(seconds)).toString();
    }

    private static String twoDigits(long value) {
        // Pads single digits only; hours of 100 or more print in full.
        if (value < 10L) {
            return new StringBuffer("0").append(value).toString();
        }
        return new StringBuffer().append(value).toString();
    }

    protected final boolean onRight() {
        // A right press is fired again as a KeyEvent with code -5 through this screen's handlers.
        fireEvent(new KeyEvent(-5));

        return true;
    }

    public final boolean handleOther(Event event) {
        ItemEvent notify = (ItemEvent) event;

        // The payload's class is compared with the cached class; a failed lookup is rethrown as
        // NoClassDefFoundError.
        Class aClass = notify.data.getType();
        Class expected = cachedClass;
        if (expected == null) {
            try {
                expected = Class.forName("");
            } catch (ClassNotFoundException localClassNotFoundException) {
                throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
            }
            cachedClass = expected;
        }
        if (aClass.equals(expected)) {
            // The list moves one row per key event only while it is visible, so the same keys do
            // nothing while lyrics are shown.
            if (playlist.isShown()) {
                KeyEvent key = (KeyEvent) notify.data;

                if (key.keyCode == -1) {
                    playlist.move(-1);
                }

                if (key.keyCode == -2) {
                    playlist.move(1);
                }


            }

        }


        return true;
    }

    protected final void showLyrics(boolean state) {
        // Lyrics appear only when requested and the lyric canvas has lines; otherwise the list
        // shows. The lyric button's state follows: 0 for lyrics, 1 for the list.
        if ((state) && (lyricCanvas.hasLines())) {
            playlist.setVisible(false);
            lyricCanvas.setVisible(true);
            lyricButton.setState(0);
        } else {
            playlist.setVisible(true);
            lyricCanvas.setVisible(false);
            lyricButton.setState(1);
        }
    }

    protected final void pausePlayback() {
        // Position, selection and duration are read before stopPlayback clears the time label and
        // seek bar, and the lines after it redraw both with the saved values. stopPlayback leaves
        // mediaTime and resumeItem alone while a player exists.
        mediaTime = player.getMediaTime();
        resumeItem = playlist.getSelected();

        long time = player.getDuration();

        stopPlayback();

        seekBar.update(time, mediaTime);

        timeLabel.setText(formatTime(mediaTime));

        showPaused();
    }

    protected final void playItem(Object fileItem) {
        try {
            // Stops the old player and resets the controls before any switch.
            stopPlayback();

            // A different item closes the old player, marks the new item as playing, loads the
            // lyric file for its path and creates a fresh player.
            if (fileItem != playlist.getSelected()) {
                if (player != null) {
                    player.close();
                    player = null;
                }

                playlist.setSelected(fileItem);
                String fileName = fileItem.toString();

                lyricCanvas.loadLrc(fileName);


                player = PlayerFactory.createPlayer(fileName, this);
            } else if (resumeItem == null) {
                player.setMediaTime(0L);
            } else if ((mediaTime > 0L) && (playlist.getSelected() == resumeItem)) {
                player.setMediaTime(mediaTime);
            }

            // The controls show the playing state only while focus is on the playing song.
            if (playlist.getCurrent() == playlist.getSelected()) {
                showPlaying();
            } else {
                showReady();
            }

            titleLabel.setText(LyricUtils.getFileName(playlist.getSelected().toString()));


            // Cleared after use, so a later play of the same item rewinds unless it is paused
            // again first.
            mediaTime = 0L;
            resumeItem = null;


            player.start();
            // Once playback starts, lyrics replace the list if any lines were loaded.
            showLyrics(true); } catch (Exception ex) {
            // Any failure, such as an unsupported or missing file, disables the playback controls,
            // shows the list, and makes the scrollBar item visible and focused.
            playButton.setEnabled(false);
            pauseButton.setEnabled(false);
            stopButton.setEnabled(false);
            lyricButton.setEnabled(false);
            showLyrics(false);

            scrollBar.setVisible(true);
            scrollBar.setEnabled(true);
            setFocus(scrollBar);
        }
    }

    protected final void stopPlayback() {
        showReady();

        timeLabel.setText("");
        // Position 0 against a total of 1 moves the bar back to its start.
        seekBar.update(1L, 0L);
        // The player is stopped but kept open so playItem can resume or rewind the same item; only
        // when there is no player are the saved position and item reset. Exceptions from stop are
        // ignored.
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ex) {
            }
        } else {
            resumeItem = null;
            mediaTime = 0L;
        }
    }


    public final void playerUpdate(Player source, String event, Object eventData) {
        // Only END_OF_MEDIA is handled; other player events are ignored.
        if (event == PlayerListener.END_OF_MEDIA) {

            stopPlayback();

            // Play mode 0 moves to the next song and stops after the last one. Mode 1 wraps to the
            // first song, or resets the controls if the list is empty. Mode 2 replays the selected
            // song, and any other state leaves playback stopped.
            if (playModeButton.getState() == 0) {
                Object file = playlist.getNext();

                if (file != null) {
                    playItem(file);
                }
            }

            if (playModeButton.getState() == 1) {
                Object file = playlist.getNext();

                if (file != null) {
                    playItem(file);
                } else {
                    file = playlist.getFirst();

                    if (file != null) {
                        playItem(playlist.getFirst());
                    } else {
                        refreshControls();
                    }
                }
            }
            if (playModeButton.getState() == 2) {

                playItem(playlist.getSelected());
            }

            canvasRef.repaint();
        }
    }

    protected final boolean onOk() {
        // Opens the MoreScreen with this screen as the one to return to.
        super.canvasRef.setScreen(new MoreScreen(super.canvasRef, this));

        return true;
    }

    /**
     * With no songs, only the list and play-mode buttons stay enabled, and focus goes to the list
     * button.
     */
    private void showEmpty() {
        playButton.setEnabled(false);
        pauseButton.setEnabled(false);
        stopButton.setEnabled(false);
        lyricButton.setEnabled(false);
        showLyrics(false);

        listButton.setEnabled(true);
        playModeButton.setEnabled(true);

        scrollBar.setVisible(false);
        scrollBar.setEnabled(false);

        setFocus(listButton);
    }

    /**
     * Idle state: play is enabled, pause and stop are not, and the lyric button depends on whether
     * lyrics are loaded. The list is shown and focus ends on the play button.
     */
    private void showReady() {
        playButton.setEnabled(true);
        pauseButton.setEnabled(false);
        stopButton.setEnabled(false);
        lyricButton.setEnabled(lyricCanvas.hasLines());
        showLyrics(false);

        listButton.setEnabled(true);
        playModeButton.setEnabled(true);

        scrollBar.setVisible(false);
        scrollBar.setEnabled(false);

        setFocus(listButton);

        setFocus(playButton);
    }

    /**
     * Like the idle state, but stop is enabled and the current lyric or list view is left as it
     * is.
     */
    private void showPaused() {
        playButton.setEnabled(true);
        pauseButton.setEnabled(false);
        stopButton.setEnabled(true);
        lyricButton.setEnabled(lyricCanvas.hasLines());

        listButton.setEnabled(true);
        playModeButton.setEnabled(true);

        scrollBar.setVisible(false);
        scrollBar.setEnabled(false);

        setFocus(playButton);
    }

    /**
     * Playing state: pause and stop are enabled, play is not, and focus goes to pause.
     */
    private void showPlaying() {
        playButton.setEnabled(false);
        pauseButton.setEnabled(true);
        stopButton.setEnabled(true);
        lyricButton.setEnabled(lyricCanvas.hasLines());

        listButton.setEnabled(true);
        playModeButton.setEnabled(true);

        scrollBar.setVisible(false);
        scrollBar.setEnabled(false);

        setFocus(pauseButton);
    }

    /**
     * The new list is stored with saveFavorites, which the constructor reads back through
     * loadFavorites; the controls are then set for an empty or non-empty list.
     */
    public final void setPlaylist(Vector items) {
        playlist.setItems(items);
        LyricUtils.saveFavorites(items);

        refreshControls();
    }
}
