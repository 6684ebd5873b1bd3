/*
 * One-method callback that PenModeController.setDoneListener hands to the mode's text-setting
 * slot.
 */
package com.samsung.spensdk.listeners;

public abstract interface SpenDoneListener
{
  public abstract void onDone();
}
