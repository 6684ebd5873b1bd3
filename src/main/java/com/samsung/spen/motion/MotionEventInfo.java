package com.samsung.spen.motion;

import android.os.Build;
import android.view.MotionEvent;

public final class MotionEventInfo
{
  private final MotionEvent event;
  private int metaState;
  private int toolState = 0;

  private String osRelease = Build.VERSION.RELEASE;

  MotionEventInfo(MotionEvent event) {
    this.event = event;

    // If the release string is null, metaState stays 0 and isEraser returns false.
    if (this.osRelease != null) {
      // on 4.x the tool type of the last pointer is mapped to meta state values
      if (this.osRelease.startsWith("4.")) {
        // The last pointer's tool type is mapped to a meta value: a stylus gives 512, an eraser
        // 1024, a finger or any other tool 0.
        if (event.getToolType(event.getPointerCount() - 1) == MotionEvent.TOOL_TYPE_FINGER)
          this.metaState = 0;
        else if (event.getToolType(event.getPointerCount() - 1) == MotionEvent.TOOL_TYPE_STYLUS)
          this.metaState = 512;
        else if (event.getToolType(event.getPointerCount() - 1) == MotionEvent.TOOL_TYPE_ERASER)
          this.metaState = 1024;
        else
          this.metaState = 0;
      } else
        this.metaState = event.getMetaState();
    }
  }

  public final float getPressure()
  {
    return this.event.getPressure();
  }

  public final boolean isEraser()
  {
    // With the 4.x mapping only 512 can match; 2560 can only come from getMetaState.
    return (this.metaState == 512) || (this.metaState == 2560);
  }
}
