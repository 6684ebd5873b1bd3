/*
 * Extends the touch contract with a swappable canvas mode, three listener setters, start, and
 * running and paused queries. PenModeController implements it by passing each call on to its
 * current SpenCanvasController under a different method name.
 */
package com.samsung.spen.pentool;

import com.samsung.spen.settingview.SpenCanvasController;
import com.samsung.spensdk.listeners.SpenDoneListener;
import com.samsung.spensdk.listeners.SpenEventListener;
import com.samsung.spensdk.listeners.SpenPenListener;

public abstract interface PenModeApi
  extends PenInputListener
{
  public abstract void setMode(SpenCanvasController mode);

  public abstract void setEventListener(SpenEventListener listener);

  public abstract void setDoneListener(SpenDoneListener listener);

  public abstract void setPenListener(SpenPenListener listener);

  public abstract void start();

  public abstract boolean isRunning();

  public abstract boolean isPaused();
}
