/*
 * Receives the visible, enabled and selected flags through three separate boolean setters.
 */
package com.samsung.spensdk.listeners;

public abstract interface SpenViewStateListener
{
  public abstract void setVisible(boolean visible);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSelected(boolean selected);

}
