/*
 * Stand-in for the phone's media player (JSR-135). This host's player cannot
 * play here, so a WAV file gets a player that runs its media clock with no sound.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;

public final class Manager {

    private Manager() {
    }

    public static Player createPlayer(InputStream stream, String type)
            throws IOException, MediaException {
        if (!"audio/x-wav".equals(type)) {
            throw new MediaException();
        }
        Player player = new WavPlayer(stream);
        MIDletBridge.addMediaPlayer(player);
        return player;
    }
}
