/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * the touch listener.
 */
package com.samsung.sdraw;

public interface TouchListener {
}
