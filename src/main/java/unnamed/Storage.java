package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Looks up the MIDlet's record stores.
 */
public final class Storage {
    /**
     * True when a record store of that name exists.
     */
    public static boolean exists(String name) {
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return true;
            }
        }
        return false;
    }
}
