/*
 * Part of the media-player stand-in (see Manager): a player for a WAV file
 * that runs the media clock only and plays no sound.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

final class WavPlayer implements Player {

    private final Object lock = new Object();
    private final Vector listeners = new Vector();
    private final long duration;

    private int state = UNREALIZED;
    /* media time (microseconds) when the clock was last started or stopped */
    private long position;
    /* wall-clock time (milliseconds) when the clock was last started */
    private long startedAt;
    /* bumped whenever a pending end of media becomes invalid */
    private int generation;

    WavPlayer(InputStream in) throws IOException, MediaException {
        try {
            duration = readDuration(in);
        } finally {
            in.close();
        }
    }

    private static long readDuration(InputStream in) throws IOException, MediaException {
        if (readId(in) != id("RIFF")) {
            throw new MediaException();
        }
        readInt(in);
        if (readId(in) != id("WAVE")) {
            throw new MediaException();
        }
        long byteRate = 0;
        while (true) {
            int chunk = readId(in);
            long size = readInt(in) & 0xFFFFFFFFL;
            if (chunk == id("data")) {
                if (byteRate == 0) {
                    throw new MediaException();
                }
                return size * 1000000L / byteRate;
            }
            if (chunk == id("fmt ")) {
                if (size < 12) {
                    throw new MediaException();
                }
                readInt(in);
                readInt(in);
                byteRate = readInt(in) & 0xFFFFFFFFL;
                size -= 12;
            }
            skip(in, size + (size & 1));
        }
    }

    private static int id(String s) {
        return (s.charAt(0) << 24) | (s.charAt(1) << 16) | (s.charAt(2) << 8) | s.charAt(3);
    }

    private static int readByte(InputStream in) throws IOException, MediaException {
        int b = in.read();
        if (b < 0) {
            throw new MediaException();
        }
        return b;
    }

    private static int readId(InputStream in) throws IOException, MediaException {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) | readByte(in);
        }
        return v;
    }

    private static int readInt(InputStream in) throws IOException, MediaException {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v |= readByte(in) << (8 * i);
        }
        return v;
    }

    private static void skip(InputStream in, long n) throws IOException, MediaException {
        while (n > 0) {
            long k = in.skip(n);
            if (k > 0) {
                n -= k;
            } else {
                readByte(in);
                n--;
            }
        }
    }

    /* callers hold lock */
    private long now() {
        if (state != STARTED) {
            return position;
        }
        long t = position + (System.currentTimeMillis() - startedAt) * 1000L;
        return t < duration ? t : duration;
    }

    /* callers hold lock */
    private void checkOpen() {
        if (state == CLOSED) {
            throw new IllegalStateException();
        }
    }

    /* callers hold lock: starts the clock from position and watches for its end */
    private void runClock() {
        startedAt = System.currentTimeMillis();
        generation++;
        lock.notifyAll();
        Thread t = new Thread(new EndWatch(generation));
        t.setDaemon(true);
        t.start();
    }

    /* callers hold lock */
    private void stopClock() {
        position = now();
        state = PREFETCHED;
        generation++;
        lock.notifyAll();
    }

    public void realize() throws MediaException {
        synchronized (lock) {
            checkOpen();
            if (state == UNREALIZED) {
                state = REALIZED;
            }
        }
    }

    public void prefetch() throws MediaException {
        synchronized (lock) {
            checkOpen();
            if (state == UNREALIZED || state == REALIZED) {
                state = PREFETCHED;
            }
        }
    }

    public void start() throws MediaException {
        synchronized (lock) {
            checkOpen();
            if (state == STARTED) {
                return;
            }
            if (position >= duration) {
                position = 0;
            }
            state = STARTED;
            runClock();
        }
    }

    public void stop() throws MediaException {
        synchronized (lock) {
            checkOpen();
            if (state == STARTED) {
                stopClock();
            }
        }
    }

    /**
     * From STARTED this stops the clock and leaves the player PREFETCHED, and otherwise it does
     * nothing, whereas a JSR-135 deallocate returns the player to REALIZED.
     */
    public void deallocate() {
        synchronized (lock) {
            if (state == STARTED) {
                stopClock();
            }
        }
    }

    public void close() {
        synchronized (lock) {
            if (state == STARTED) {
                position = now();
            }
            state = CLOSED;
            generation++;
            lock.notifyAll();
        }
    }

    public long setMediaTime(long now) throws MediaException {
        synchronized (lock) {
            checkOpen();
            if (now < 0) {
                now = 0;
            }
            if (now > duration) {
                now = duration;
            }
            position = now;
            if (state == STARTED) {
                runClock();
            }
            return now;
        }
    }

    public long getMediaTime() {
        synchronized (lock) {
            return now();
        }
    }

    public int getState() {
        synchronized (lock) {
            return state;
        }
    }

    /**
     * Answers even after close, where a JSR-135 player throws IllegalStateException, as it also
     * does for getMediaTime.
     */
    public long getDuration() {
        return duration;
    }

    public String getContentType() {
        return "audio/x-wav";
    }

    /**
     * The count is ignored, so media plays once, whereas JSR-135 loops the given number of times
     * and rejects zero with IllegalArgumentException.
     */
    public void setLoopCount(int count) {
    }

    /**
     * Listeners only ever get END_OF_MEDIA, from EndWatch, while a JSR-135 player also posts
     * STARTED, STOPPED, CLOSED and other events.
     */
    public void addPlayerListener(PlayerListener listener) {
        if (listener != null) {
            listeners.addElement(listener);
        }
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * No controls are offered, and neither this nor getControl throws the IllegalStateException
     * that JSR-135 requires for an unrealized or closed player.
     */
    public Control[] getControls() {
        return new Control[0];
    }

    public Control getControl(String type) {
        return null;
    }

    /* Waits for the end of media of one start; gives up once generation moves on. */
    private final class EndWatch implements Runnable {

        private final int gen;

        EndWatch(int gen) {
            this.gen = gen;
        }

        public void run() {
            PlayerListener[] targets;
            synchronized (lock) {
                while (true) {
                    if (generation != gen || state != STARTED) {
                        return;
                    }
                    long left = duration - now();
                    if (left <= 0) {
                        break;
                    }
                    try {
                        lock.wait((left + 999) / 1000);
                    } catch (InterruptedException e) {
                        // check again
                    }
                }
                position = duration;
                state = PREFETCHED;
                generation++;
                synchronized (listeners) {
                    targets = new PlayerListener[listeners.size()];
                    listeners.copyInto(targets);
                }
            }
            Long end = new Long(duration);
            for (int i = 0; i < targets.length; i++) {
                targets[i].playerUpdate(WavPlayer.this, PlayerListener.END_OF_MEDIA, end);
            }
        }
    }
}
