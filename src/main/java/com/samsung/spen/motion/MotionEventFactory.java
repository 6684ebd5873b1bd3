/*
 * Wraps a MotionEvent in a MotionEventInfo, and throws IllegalArgumentException for null instead
 * of wrapping it.
 */
package com.samsung.spen.motion;

import android.view.MotionEvent;

public final class MotionEventFactory
{
  public static MotionEventInfo wrap(MotionEvent event)
  {
    if (event == null)
    {
      throw new IllegalArgumentException("Event can't be null.");
    }
    return new MotionEventInfo(event);
  }
}
