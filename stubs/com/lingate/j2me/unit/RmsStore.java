package com.lingate.j2me.unit;

import javax.microedition.rms.RecordStore;

/**
 * Replaces the missing com.lingate.j2me UI library: numbered records in one record store.
 */
public class RmsStore {
    private final String name;

    public RmsStore(String name) {
        this.name = name;
    }

    /** The record's bytes, an empty array where there is no record yet. */
    public byte[] read(int id) {
        byte[] data = null;
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            try {
                if (id < store.getNextRecordID()) {
                    data = store.getRecord(id);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            // An unreadable store reads as empty.
        }
        return data == null ? new byte[0] : data;
    }

    /** Writes the record, adding empty records up to its number where they are missing. */
    public void write(int id, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            try {
                while (store.getNextRecordID() <= id) {
                    store.addRecord(null, 0, 0);
                }
                store.setRecord(id, data, 0, data.length);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            // A store that cannot be written keeps what it had.
        }
    }
}
