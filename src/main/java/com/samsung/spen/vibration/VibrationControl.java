/*
 * Contract for starting, stopping and ending sound effects chosen by integer id, for level effects
 * driven by a force value, and for default effects, each reporting a boolean.
 */
package com.samsung.spen.vibration;

public abstract interface VibrationControl
{
  public abstract boolean stopDefaultEffect();

  public abstract boolean stopLevelEffect(float force);

  public abstract boolean endEffect(int effect);

  public abstract boolean stopEffect(int effect, float force);

  public abstract boolean startDefaultEffect();

  public abstract boolean startLevelEffect(float force);

  public abstract boolean startEffect(int effect, float force);

  public abstract boolean stopSecondaryEffect(int effect, float force);
}
