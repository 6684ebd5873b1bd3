/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * hears every change of the canvas.
 */
package com.samsung.sdraw;

public interface ChangeListener {
  void onChanged();
}
