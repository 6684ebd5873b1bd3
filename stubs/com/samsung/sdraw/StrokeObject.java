/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): a stroke.
 */
package com.samsung.sdraw;

import android.graphics.PointF;
import android.graphics.RectF;

public final class StrokeObject extends CanvasObject {
  public int penType;
  public int color;
  public int alpha;
  public float size;
  public float[] pressures;
  public PointF[] points;
  public int resolution;
  public RectF bounds;

  public StrokeObject(int penType, int color, int alpha, float size, float[] pressures,
      PointF[] points, int resolution, RectF bounds) {
    this.penType = penType;
    this.color = color;
    this.alpha = alpha;
    this.size = size;
    this.pressures = pressures;
    this.points = points;
    this.resolution = resolution;
    this.bounds = bounds;
  }
}
