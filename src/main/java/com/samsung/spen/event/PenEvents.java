/*
 * Public class with only an empty no-argument constructor and no state.
 */
package com.samsung.spen.event;

public final class PenEvents {
    public PenEvents() {
    }
}
