/*
 * Contract for handling a touch described by type, width and color, plus an enabled check.
 */
package com.samsung.spen.pentool;

public abstract interface PenInputListener
{
  public abstract boolean handleTouch(int type, float width, int color);

  public abstract boolean isEnabled();
}
