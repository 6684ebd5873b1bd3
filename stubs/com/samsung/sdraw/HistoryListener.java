/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * the history listener.
 */
package com.samsung.sdraw;

public interface HistoryListener {
}
