/*
 * Callback that receives a checked or unchecked state through one setter.
 */
package com.samsung.spensdk.listeners;

public abstract interface SpenCheckListener
{
  public abstract void setChecked(boolean checked);
}
