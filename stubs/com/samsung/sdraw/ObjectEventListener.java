/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * hears objects being added, removed, changed and selected, and may take a stroke as a gesture.
 */
package com.samsung.sdraw;

public interface ObjectEventListener {
  void onObjectAdded(CanvasObject obj);

  void onObjectRemoved(CanvasObject obj, boolean permanent);

  void onObjectChanged(CanvasObject obj);

  void onObjectSelected(CanvasObject obj, boolean selected);

  /** True when the stroke is a gesture, so it is not added to the canvas. */
  boolean filterStroke(StrokeObject stroke);
}
