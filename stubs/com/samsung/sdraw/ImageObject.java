/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): an image.
 */
package com.samsung.sdraw;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class ImageObject extends CanvasObject {
  public Bitmap bitmap;
  public RectF bounds;
  public float rotation;

  public ImageObject(Bitmap bitmap, RectF bounds, float rotation) {
    this.bitmap = bitmap;
    this.bounds = bounds;
    this.rotation = rotation;
  }
}
