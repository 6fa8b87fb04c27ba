package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Records that the agreement was accepted.
 */
final class UiUtil {
    /**
     * Creates the "LyricShow2" record store, whose existence Storage.exists finds at later starts.
     */
    static void recordAcceptance() {
        try {
            RecordStore.openRecordStore("LyricShow2", true).closeRecordStore();
        } catch (Exception e) {
            // Not recorded: the agreement is shown again at the next start.
        }
    }
}
