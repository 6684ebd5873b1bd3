package com.samsung.spen.pentool;

/**
 * Receives pen touches; the return value tells whether the touch was handled.
 */
public abstract interface PenInputListener
{
  public abstract boolean handleTouch(int paramInt1, float paramFloat, int paramInt2);

  public abstract boolean isEnabled();
}
