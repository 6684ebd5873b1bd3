/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): a text.
 */
package com.samsung.sdraw;

import android.graphics.RectF;
import android.text.Layout;

public final class TextObject extends CanvasObject {
  public int color;
  public int size;
  public String fontName;
  public RectF bounds;
  public float rotation;
  public int style;
  public Layout.Alignment alignment;
  public String typeface;

  public TextObject(int color, int size, String fontName, RectF bounds, int style,
      Layout.Alignment alignment, String typeface) {
    this.color = color;
    this.size = size;
    this.fontName = fontName;
    this.bounds = bounds;
    this.style = style;
    this.alignment = alignment;
    this.typeface = typeface;
  }
}
