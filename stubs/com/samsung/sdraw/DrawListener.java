/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * the draw callback.
 */
package com.samsung.sdraw;

public interface DrawListener {
  void onDraw();
}
