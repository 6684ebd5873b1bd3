/*
 * Predicate over PathShape objects that a canvas controller takes through setGestureListener.
 */
package com.samsung.spensdk.listeners;

import com.samsung.drawing.shape.PathShape;

public abstract interface SpenSelectionFilter
{
  public abstract boolean matches(PathShape shape);
}
