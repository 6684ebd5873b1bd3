package com.samsung.ams.storage;

/**
 * Abstract base class for entries kept by an EntryIndex.
 */
public abstract class CacheEntry {
    /**
     * Null until a subclass sets it, so lookups that compare paths rely on every subclass setting
     * it.
     */
    protected String path;
    private EntryIndex index;

    public CacheEntry(EntryIndex owner) {
        // Path starts null; subclasses assign it after this constructor returns.
        this.index = owner;
        this.path = null;
    }
}
