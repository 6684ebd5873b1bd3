package com.samsung.ams.storage;

/**
 * Entry binding a key string to a slot number.
 */
public final class SlotEntry extends CacheEntry {
    private EntryIndex owner;
    int slot;

    public SlotEntry(EntryIndex index, String filePath, int slotIndex) {
        super(index);
        // The owner reference is kept here as well as in the CacheEntry base, which holds it
        // privately.
        this.owner = index;
        this.path = filePath;
        this.slot = slotIndex;
    }
}
