package com.samsung.ams.storage;

/**
 * One slot of a SlotPool.
 */
public final class PoolSlot {
    private SlotPool pool;

    /**
     * The owning pool is fixed here; no method of this class changes it.
     */
    public PoolSlot(SlotPool pool) {
        this.pool = pool;
    }
}
