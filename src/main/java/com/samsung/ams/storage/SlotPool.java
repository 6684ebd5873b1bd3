/*
 * Creates ten PoolSlot objects at construction, each holding a back reference to this pool, in a
 * fixed-size array.
 */
package com.samsung.ams.storage;

/**
 * Fixed pool of ten slots
 */
public final class SlotPool {
    private PoolSlot[] slots;

    public SlotPool() {
        initSlots();
    }

    private void initSlots() {
        slots = null;
        slots = new PoolSlot[10];
        for (int i = 0; i < 10; i++) {
            slots[i] = new PoolSlot(this);
        }
    }
}
