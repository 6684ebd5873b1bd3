package com.samsung.ams.storage;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Index of entries mapping a string key to a slot number.
 */
public final class EntryIndex {
    /**
     * The list is created lazily on the first non-null put.
     */
    private LinkedList entries = null;

    public EntryIndex() {
    }

    /**
     * Puts a new or updates an existing entry.
     * @param path the key
     * @param slot the slot index
     * @return true if successful
     */
    public final boolean put(String path, int slot) {
        boolean success = false;

        // A null key is rejected and returns false.
        if (path != null) {
            if (entries == null) {
                entries = new LinkedList();
            }

            // Check if path already exists
            int index = 0;
            for (CacheEntry entry : (LinkedList<CacheEntry>) entries) {
                if (entry instanceof SlotEntry) {
                    // Stored paths are never null here, because put only adds entries with a
                    // non-null key.
                    if (entry.path.equals(path)) {
                        // Replace existing entry
                        entries.set(index, new SlotEntry(this, path, slot));
                        return true;
                    }
                }
                index++;
            }

            // Add new entry
            success = entries.add(new SlotEntry(this, path, slot));
        }

        return success;
    }

    /**
     * Gets the slot index for a key
     * @param filePath the key to look up
     * @return the associated slot index, or -1 if not found
     */
    public final int getIndex(String filePath) {
        // A null key, an empty index or an absent key all return -1, so -1 cannot be used as a
        // real slot.
        int result = -1;

        if (filePath != null) {
            if (entries != null) {
                for (CacheEntry entry : (LinkedList<CacheEntry>) entries) {
                    if (entry instanceof SlotEntry && entry.path.equals(filePath)) {
                        result = ((SlotEntry) entry).slot;
                        break;
                    }
                }
            }
        }

        return result;
    }
}
